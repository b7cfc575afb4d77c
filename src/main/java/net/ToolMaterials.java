/*
 * Keeps the registry of tool materials as two public static lists that the methods here keep
 * index-aligned, one holding the objects and one their names. Each of these methods, and the
 * constructor, ends with a call to WindowMain.listsUpdateAndRemove. Editing or deleting a material
 * also rewrites the tool material held by entries in Items.itemsList.
 */
package net;

import java.util.ArrayList;

public class ToolMaterials {

	private String name;
	private int harvestLevel; //0 wood, 1 stone, 2 iron, 3 diamond
	private int maxUses;
	private float efficiency;
	private int damageVsEntity;
	private int enchantability;

	/**
	 * Index i here and index i in toolMaterialNames describe the same material; each static method
	 * below changes both lists at the same index.
	 */
	public static ArrayList<ToolMaterials> toolMaterialsList=new ArrayList<ToolMaterials>();
	public static ArrayList<String> toolMaterialNames=new ArrayList<String>();

	public static void clearList(){
		toolMaterialsList.clear();
		toolMaterialNames.clear();
		WindowMain.listsUpdateAndRemove(6);
	}

	public static void addToolMaterial(ToolMaterials material){
		toolMaterialsList.add(material);
		toolMaterialNames.add(material.getName());
		WindowMain.listsUpdateAndRemove(6);
	}

	public static void changeToolMaterial(int index,ToolMaterials material,String name){
		for(Items item : Items.itemsList){ //items that use the old material now use the new one
			// The comparison is by identity, so only items holding this exact object are moved to
			// the new one. It must run before the set below, while get(index) still returns the
			// old material.
			if(item.getToolMaterial() == toolMaterialsList.get(index))
				item.setToolMaterial(material);
		}
		toolMaterialsList.set(index,material);
		// The name comes from the caller rather than from material.getName(), so the two lists can
		// disagree if a different name is passed.
		toolMaterialNames.set(index,name);
		WindowMain.listsUpdateAndRemove(6);
	}

	/**
	 * Every item's tool material goes back to none (null), as the main window's confirm dialog
	 * warns.
	 */
	public static void deleteToolMaterial(int index){
		// An index out of range makes ArrayList.remove throw here, before either list or any item
		// is changed.
		toolMaterialsList.remove(index);
		toolMaterialNames.remove(index);
		for(Items item : Items.itemsList)
			item.setToolMaterial(null);
		// Passes 1 before 6, while the other methods here pass only 6.
		WindowMain.listsUpdateAndRemove(1);
		WindowMain.listsUpdateAndRemove(6);
	}

	/**
	 * Building a material already calls listsUpdateAndRemove(6), even before it is added to the
	 * lists.
	 */
	public ToolMaterials(String name,int harvestLevel,int maxUses,float efficiency,int damageVsEntity,int enchantability){
		setName(name);
		setHarvestLevel(harvestLevel);
		setMaxUses(maxUses);
		setEfficiency(efficiency);
		setDamageVsEntity(damageVsEntity);
		setEnchantability(enchantability);
		WindowMain.listsUpdateAndRemove(6);
	}

	/**
	 * Anything that turns a material into text, such as a Swing list or combo box with the default
	 * renderer, shows its name.
	 */
	public String toString() {return getName();}

	public String getName() {return name;}
	public int getHarvestLevel() {return harvestLevel;}
	public int getMaxUses() {return maxUses;}
	public float getEfficiency() {return efficiency;}
	public int getDamageVsEntity() {return damageVsEntity;}
	public int getEnchantability() {return enchantability;}

	public void setName(String name) {this.name=name;}
	public void setHarvestLevel(int harvestLevel) {this.harvestLevel=harvestLevel;}
	public void setMaxUses(int maxUses) {this.maxUses=maxUses;}
	public void setEfficiency(float efficiency) {this.efficiency=efficiency;}
	public void setDamageVsEntity(int damageVsEntity) {this.damageVsEntity=damageVsEntity;}
	public void setEnchantability(int enchantability) {this.enchantability=enchantability;}

}
