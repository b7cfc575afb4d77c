/*
 * Holds one block definition with its properties, and keeps every defined block in two static
 * lists, blocksList and blockNames, aligned by index. addBlock, changeBlock and deleteBlock each
 * change both lists together and then call WindowMain.listsUpdateAndRemove(0) to refresh the main
 * window's lists. Replacing a block also updates Action.actionsList: changeBlock points matching
 * actions at the new block. Deleting a block removes matching actions together with the events
 * that use them. Instances are plain property holders, filled by the constructor and read through
 * the getters.
 */
package net;

import java.util.ArrayList;

public class Blocks { //class that holds all versions of blocks and their methods for adding and changing

	public Blocks(String name, String[] texPathOnPC, double hardness, double resistance, double emittance,
			boolean doesPower, int ID, int material, boolean doesGenNaturally, int genHeight, int rarity,
			int clump, String displayName, double fuelValue, int dropped, int amountDropped, int breakSound,
			boolean genOnSurface, boolean genInNether, String creativeList, String blockModel, int dropDamage) {
		
		setName(name);
		setTexPath(texPathOnPC);
		setHardness(hardness);
		setResistance(resistance);
		setEmittance(emittance);
		setDoesPower(doesPower);
		setID(ID);
		setMaterial(material);
		setDoesGenNaturally(doesGenNaturally);
		// When the block does not generate naturally, height, rarity and clump are stored as 0
		// whatever was passed; EditBlockWindow turns those zeros back into its defaults of 128, 20
		// and 1 when it reopens the block.
		if(doesGenNaturally == true){
			setDoesGenNaturally(doesGenNaturally);
			setGenHeight(genHeight);
			setRarity(rarity);
			setClump(clump);
		}else{
			setDoesGenNaturally(doesGenNaturally);
			setGenHeight(0);
			setRarity(0);
			setClump(0);
		}
		setDisplayName(displayName);
		setFuelValue(fuelValue);
		setDropped(dropped);
		setAmountDropped(amountDropped);
		setBreakSound(breakSound);
		setGenOnSurface(genOnSurface);
		setGenInNether(genInNether);
		setCreativeList(creativeList);
		setBlockModel(blockModel);
		setDropDamage(dropDamage);
		
		// Refreshes the main window lists on every construction, before the caller adds the block
		// to blocksList or places it there.
		WindowMain.listsUpdateAndRemove(0);
	}
	
	/**
	 * Returns the block name; changeBlock matches actions by comparing this string.
	 */
	public String toString() { //define what 'blockname'.toString() returns
		return getName();
	}
	public static String[] creativeLists = {"无", "方块", "酿造", "战斗", "装饰", "食物", "材料", "其他", "红石", "工具", "运输"};
	public static String[] blockModels = {"普通", "花", "板", "小麦"};
	
	private String name;
	/**
	 * Four texture paths in the order side, top, bottom, front, as EditBlockWindow builds and
	 * reads them.
	 */
	private String[] texPathOnPC;
	private double hardness;
	private double resistance;
	private double emittance;
	private boolean doesPower;
	private int ID;
	private int material;
	private boolean doesGenNaturally;
	private int genHeight;
	private int rarity;
	private int clump;
	private String displayName;
	private double fuelValue;
	private int dropped;
	private int amountDropped;
	private int breakSound;
	private boolean genOnSurface;
	private boolean genInNether;
	/**
	 * Stored as label text rather than as a position, as is blockModel below; EditBlockWindow
	 * shows a null value as None or Normal.
	 */
	private String creativeList;
	private String blockModel;
	private int dropDamage;

	/**
	 * Position i in blocksList and blockNames describes the same block as long as both are changed
	 * together, as the add, change and delete methods below do.
	 */
	public static ArrayList<Blocks> blocksList = new ArrayList<Blocks>(); //a list containing all the versions of blocks
	public static ArrayList<String> blockNames = new ArrayList<String>(); //the names of those blocks
	
	/**
	 * Empties both lists and refreshes the window; actions and events that refer to the removed
	 * blocks are left in place.
	 */
	public static void clearList(){ //clear the block array and name array
		blocksList.clear();
		blockNames.clear();
		WindowMain.listsUpdateAndRemove(0);
	}
	
	public static void addBlock(Blocks block){ //add a block
		blocksList.add(block);
		blockNames.add(block.getName());
		WindowMain.listsUpdateAndRemove(0);
	}
	
	/**
	 * Replaces the block at index i; the entry in blockNames is taken from the name argument, not
	 * read from block.
	 */
	public static void changeBlock(int i, Blocks block, String name){ //change a block
		// This loop reads the old entry at i, so it must run before the set below; each action
		// whose super type has the same toString as the old block, which is its name, is moved to
		// the new block.
		for(Action a : Action.actionsList){ //point actions of the old block to the new one
			if(a.getSuperType().toString() == blocksList.get(i).toString())
				a.setSuperType(block);
		}

		blocksList.set(i, block);
		blockNames.set(i, name);
		WindowMain.listsUpdateAndRemove(0);
	}
	public static void deleteBlock(int index){ //delete a block
			
		// Removes the actions whose super type is the deleted block, and their events. The scan reads
		// blocksList.get(index), so it must run before the removal below.
		for(int i = 0; i < Action.actionsList.size(); i++){
			// Only actions whose super type is a Blocks are considered, and they are matched by
			// name.
			if(Action.actionsList.get(i).getSuperType() instanceof Blocks){
				if(((Blocks)Action.actionsList.get(i).getSuperType()).getName() == blocksList.get(index).getName()){
					// After the action is removed, every event pointing at that action object is
					// dropped too; i-- makes the next pass look at the action that shifted into
					// slot i. For example, with actions A, B, C and a match on A at 0, i returns
					// to 0 and B is checked next.
					final Action removed = Action.actionsList.remove(i);
					Event.eventsList.removeIf(e -> e.getAction() == removed);
					i--;
				};
			}
		}
		// Removing the same index from both lists keeps them aligned.
		blocksList.remove(index);
		blockNames.remove(index);
		WindowMain.listsUpdateAndRemove(0);
	}
	
	//below are get methods
	public String getName(){
            return name;
        }
	/**
	 * Returns the stored array itself, so changes to its elements change this block.
	 */
	public String[] getTexPath(){
            return texPathOnPC;
        }
	public double getHardness(){
            return hardness;
        }
	public double getResistance(){
            return resistance;
        }
	public double getEmittance(){
            return emittance;
        }
	public boolean getDoesPower(){
            return doesPower;
        }
	public int getID(){
            return ID;
        }
	public int getMaterial(){
            return material;
        }
	public boolean getDoesGenNaturally(){
            return doesGenNaturally;
        }
	public int getGenHeight(){
            return genHeight;
        }
	public int getRarity(){
            return rarity;
        }
	public int getClump(){
            return clump;
        }
	public String getDisplayName(){
            return displayName;
        }
	public double getFuelValue(){
            return fuelValue;
        }
	public int getDropped(){
            return dropped;
        }
	public int getAmountDropped(){
            return amountDropped;
        }
	public int getBreakSound(){
            return breakSound;
        }
	public boolean getGenOnSurface(){
            return genOnSurface;
        }
	public boolean getGenInNether(){
            return genInNether;
        }
	public String getCreativeList(){
            return creativeList;
        }
	public String getBlockModel(){
            return blockModel;
        }
	public int getDropDamage(){
            return dropDamage;
        }
	
	//below are set methods
	public void setName(String value){
            name = value;
        }
	public void setTexPath(String[] value){
            texPathOnPC = value;
        }
	public void setHardness(double value){
            hardness = value;
        }
	public void setResistance(double value){
            resistance = value;
        }
	public void setEmittance(double value){
            emittance = value;
        }
	public void setDoesPower(boolean value){
            doesPower = value;
        }
	public void setID(int value){
            ID = value;
        }
	public void setMaterial(int value){
            material = value;
        }
	public void setDoesGenNaturally(boolean value){
            doesGenNaturally = value;
        }
	public void setGenHeight(int value){
            genHeight = value;
        }
	public void setRarity(int value){
            rarity = value;
        }
	public void setClump(int value){
            clump = value;
        }
	public void setDisplayName(String value){
            displayName = value;
        }
	public void setFuelValue(double value){
            fuelValue = value;
        }
	public void setDropped(int value){
            dropped = value;
        }
	public void setAmountDropped(int value){
            amountDropped = value;
        }
	public void setBreakSound(int value){
            breakSound = value;
        }
	public void setGenOnSurface(boolean value){
            genOnSurface = value;
        }
	public void setGenInNether(boolean value){
            genInNether = value;
        }
	public void setCreativeList(String value){
            creativeList = value;
        }
	public void setBlockModel(String value){
            blockModel = value;
        }
	public void setDropDamage(int value){
            dropDamage = value;
        }
}
