/*
 * Keeps every item of the open project in two static lists, the Items objects and their names,
 * which each static method changes together before calling WindowMain.listsUpdateAndRemove(1), as
 * Models does with 5 for its tab. Replacing an item repoints matching actions to the new object,
 * and deleting one drops its actions together with their events. Mod writes the fields out in
 * constructor order and builds items back through the same constructor.
 */
package net;

import java.util.ArrayList;

/**
 * Holds all items in two static lists that must stay index-aligned, like Blocks. The tool and
 * armor materials are the objects chosen in the item windows, null for none.
 */
public class Items {

	private String name;
	private String displayName;
	private String texPath;
	private int foodLevel;
	private int ID;
	private double fuelValue;
	private int toolType; //index into NewItemWindow.toolTypes, -1 none
	/**
	 * Null for none; Mod saves it by name and links it only after the whole file is read, and
	 * ProblemsWindow reports a tool type above 0 that has none.
	 */
	private ToolMaterials toolMaterial;
	private int maxStackSize;
	private String creativeTab;
	private int armorType; //0 helmet, 1 plate, 2 legs, 3 boots, -1 none
	/**
	 * Null for none; ProblemsWindow reports any armor type of 0 or more left without one.
	 */
	private Armor armorMaterial;
	private float saturation;

	public static ArrayList<Items> itemsList=new ArrayList<Items>();
	public static ArrayList<String> itemNames=new ArrayList<String>();

	public static void clearList(){
		itemsList.clear();
		itemNames.clear();
		WindowMain.listsUpdateAndRemove(1);
	}

	public static void addItem(Items item){
		itemsList.add(item);
		itemNames.add(item.getName());
		WindowMain.listsUpdateAndRemove(1);
	}

	/**
	 * The loop runs before the set because it needs the old item at index i; an action matches
	 * when its super type's string is the old item's name. The name argument goes into itemNames
	 * on its own, so it has to equal item.getName() for the two lists to agree.
	 */
	public static void changeItem(int i,Items item,String name){
		for(Action a : Action.actionsList){ //point actions of the old item to the new one
			if(a.getSuperType().toString() == itemsList.get(i).toString())
				a.setSuperType(item);
		}

		itemsList.set(i,item);
		itemNames.set(i,name);
		WindowMain.listsUpdateAndRemove(1);
	}

	public static void deleteItem(int index){
		// After a removal the next action shifts into slot i, so i-- makes the loop test it: with
		// actions [A of X, B of X, C], A goes at i=0, i becomes -1 then 0, and B is checked and
		// removed too.
		for(int i = 0; i < Action.actionsList.size(); i++){ //remove the actions of the deleted item and their events
			if(Action.actionsList.get(i).getSuperType() instanceof Items){
				if(((Items)Action.actionsList.get(i).getSuperType()).getName() == itemsList.get(index).getName()){
					final Action removed = Action.actionsList.remove(i);
					Event.eventsList.removeIf(e -> e.getAction() == removed);
					i--;
				}
			}
		}
		// The item lists shrink only after the loop, which still reads the name at index.
		itemsList.remove(index);
		itemNames.remove(index);
		WindowMain.listsUpdateAndRemove(1);
	}

	public Items(String name,String displayName,String texPath,int foodLevel,int ID,double fuelValue,int toolType,
			ToolMaterials toolMaterial,int maxStackSize,String creativeTab,int armorType,Armor armorMaterial,float saturation){
		setName(name);
		setDisplayName(displayName);
		setTexPath(texPath);
		setFoodLevel(foodLevel);
		setID(ID);
		setFuelValue(fuelValue);
		setToolType(toolType);
		setToolMaterial(toolMaterial);
		setMaxStackSize(maxStackSize);
		setCreativeTab(creativeTab);
		setArmorType(armorType);
		setArmorMaterial(armorMaterial);
		setSaturation(saturation);
		// Even building an item, as Mod's reader does, refreshes the tab.
		WindowMain.listsUpdateAndRemove(1);
	}

	public String toString() {return getName();}

	public String getName() {return name;}
	public String getDisplayName() {return displayName;}
	public String getTexPath() {return texPath;}
	public int getFoodLevel() {return foodLevel;}
	public int getID() {return ID;}
	public double getFuelValue() {return fuelValue;}
	public int getToolType() {return toolType;}
	public ToolMaterials getToolMaterial() {return toolMaterial;}
	public int getMaxStackSize() {return maxStackSize;}
	public String getCreativeTab() {return creativeTab;}
	public int getArmorType() {return armorType;}
	public Armor getArmorMaterial() {return armorMaterial;}
	public float getSaturation() {return saturation;}

	public void setName(String name) {this.name=name;}
	public void setDisplayName(String displayName) {this.displayName=displayName;}
	public void setTexPath(String texPath) {this.texPath=texPath;}
	public void setFoodLevel(int foodLevel) {this.foodLevel=foodLevel;}
	public void setID(int ID) {this.ID=ID;}
	public void setFuelValue(double fuelValue) {this.fuelValue=fuelValue;}
	public void setToolType(int toolType) {this.toolType=toolType;}
	public void setToolMaterial(ToolMaterials toolMaterial) {this.toolMaterial=toolMaterial;}
	public void setMaxStackSize(int maxStackSize) {this.maxStackSize=maxStackSize;}
	public void setCreativeTab(String creativeTab) {this.creativeTab=creativeTab;}
	public void setArmorType(int armorType) {this.armorType=armorType;}
	public void setArmorMaterial(Armor armorMaterial) {this.armorMaterial=armorMaterial;}
	public void setSaturation(float saturation) {this.saturation=saturation;}

}
