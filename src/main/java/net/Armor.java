/*
 * Keeps the mod's armor materials in two static lists, armorList and armorNames, matched by index,
 * so every add, change and delete touches both at the same position and then calls
 * WindowMain.listsUpdateAndRemove(8). Items refer to a material by object identity, so changeArmor
 * and deleteArmor first repoint or clear each item holding the old material, and only then replace
 * or remove the list entry. The constructor also calls listsUpdateAndRemove(8), before the new
 * material is in any list.
 */
package net;

import java.util.ArrayList;

/**
 * An armor material. The name is armorName; resistance holds the damage factor of the armor
 * window and reduction the half-shields of helmet, plate, legs and boots, in that order.
 */
public class Armor {

	private String renderPath1;
	private String renderPath2;
	private int enchantability;
	private String armorName;
	private int resistance;
	/**
	 * Four values, one per piece. setReduction keeps the caller's array itself, so later edits to
	 * that array show through getReduction and in the generated EnumArmorMaterial source, which
	 * reads r[0] to r[3].
	 */
	private int[] reduction;

	public static ArrayList<Armor> armorList=new ArrayList<Armor>();
	public static ArrayList<String> armorNames=new ArrayList<String>();

	public static void clearList(){
		armorList.clear();
		armorNames.clear();
		WindowMain.listsUpdateAndRemove(8);
	}

	public static void addArmor(Armor armor){
		armorList.add(armor);
		armorNames.add(armor.getArmorName());
		WindowMain.listsUpdateAndRemove(8);
	}

	public static void changeArmor(int index,Armor armor,String name){
		for(Items item : Items.itemsList){ //items that use the old material now use the new one
			// The old entry must still be in the list while items are compared, so this loop runs
			// before set. The name comes in separately and is stored as given, not read from
			// armor.
			if(item.getArmorMaterial() == armorList.get(index))
				item.setArmorMaterial(armor);
		}
		armorList.set(index,armor);
		armorNames.set(index,name);
		WindowMain.listsUpdateAndRemove(8);
	}

	public static void deleteArmor(int index){
		for(Items item : Items.itemsList) //items that used the deleted material have none
			if(item.getArmorMaterial() == armorList.get(index))
				item.setArmorMaterial(null);
		armorList.remove(index);
		armorNames.remove(index);
		WindowMain.listsUpdateAndRemove(8);
	}

	public Armor(String renderPath1,String renderPath2,int enchantability,String armorName,int resistance,int[] reduction){
		setRenderPath1(renderPath1);
		setRenderPath2(renderPath2);
		setEnchantability(enchantability);
		setArmorName(armorName);
		setResistance(resistance);
		setReduction(reduction);
		WindowMain.listsUpdateAndRemove(8);
	}

	public String toString() {return getArmorName();}

	public String getRenderPath1() {return renderPath1;}
	public String getRenderPath2() {return renderPath2;}
	public int getEnchantability() {return enchantability;}
	public String getArmorName() {return armorName;}
	public int getResistance() {return resistance;}
	public int[] getReduction() {return reduction;}

	public void setRenderPath1(String renderPath1) {this.renderPath1=renderPath1;}
	public void setRenderPath2(String renderPath2) {this.renderPath2=renderPath2;}
	public void setEnchantability(int enchantability) {this.enchantability=enchantability;}
	public void setArmorName(String armorName) {this.armorName=armorName;}
	public void setResistance(int resistance) {this.resistance=resistance;}
	public void setReduction(int[] reduction) {this.reduction=reduction;}

}
