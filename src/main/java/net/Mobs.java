/*
 * Holds the settings of one custom mob and keeps a static registry of mobs as two parallel lists:
 * the Mobs objects and their display names, which must stay index-aligned. Each registry change,
 * and each construction of a Mobs, ends with WindowMain.listsUpdateAndRemove(4). The static arrays
 * offer fixed choices for creature type, model and biome.
 */
package net;

import java.util.ArrayList;

public class Mobs {

	public static String[] creatureTypes={"被动","主动"};
	public static String[] modelTypes={"Biped","Cow","Creeper","Enderman","Pig","Sheep1","Skeleton","Zombie"};
	public static String[] biomes={"ocean","plains","desert","extremeHills","forest","taiga","swampland","river","hell",
		"mushroomIsland","jungle","beach","desert"};

	private String name;
	private int spawnProb;
	private int minPerChunk;
	private int maxPerChunk;
	private int creatureType; //0 Passive, 1 Hostile
	private String modelType;
	private String texPath;
	private float moveSpeed;
	private int maxHealth;
	private int dropID;
	private String soundSet;
	private boolean canDespawn;
	private int damageDropped;
	private String heldItem;
	private String enabledBiomes;
	private boolean spawnNaturally;

	/** The list of all mobs. */
	public static ArrayList<Mobs> mobsList=new ArrayList<Mobs>();
	/**
	 * Names for the registry, where position i names mobsList entry i. The static methods below
	 * change both lists together to keep them in step.
	 */
	public static ArrayList<String> mobNames=new ArrayList<String>();

	public static void clearList(){
		mobsList.clear();
		mobNames.clear();
		WindowMain.listsUpdateAndRemove(4);
	}

	/**
	 * The name is taken from the mob when it is added, so later setName calls on that mob do not
	 * change mobNames.
	 */
	public static void addMob(Mobs mob){
		mobsList.add(mob);
		mobNames.add(mob.getName());
		WindowMain.listsUpdateAndRemove(4);
	}

	/**
	 * Replaces the entry at index in both lists, storing the name argument rather than
	 * mob.getName(). An index outside the list throws from mobsList.set before mobNames is
	 * touched.
	 */
	public static void changeMob(int index,Mobs mob,String name){
		mobsList.set(index,mob);
		mobNames.set(index,name);
		WindowMain.listsUpdateAndRemove(4);
	}

	/**
	 * Removes by position, so the later entries of both lists shift down by one together. For
	 * example, deleting 1 from [A, B, C] leaves [A, C] in each list.
	 */
	public static void deleteMob(int index){
		mobsList.remove(index);
		mobNames.remove(index);
		WindowMain.listsUpdateAndRemove(4);
	}

	public Mobs(String name,int spawnProb,int minPerChunk,int maxPerChunk,int creatureType,String modelType,String texPath,
			float moveSpeed,int maxHealth,int dropID,String soundSet,boolean canDespawn,int damageDropped,String heldItem,
			String biome,boolean spawnNaturally){
		setName(name);
		setSpawnProb(spawnProb);
		setMinPerChunk(minPerChunk);
		setMaxPerChunk(maxPerChunk);
		setCreatureType(creatureType);
		setModelType(modelType);
		setTexPath(texPath);
		setMoveSpeed(moveSpeed);
		setMaxHealth(maxHealth);
		setDropID(dropID);
		setSoundSet(soundSet);
		setCanDespawn(canDespawn);
		setDamageDropped(damageDropped);
		setHeldItem(heldItem);
		// The biome argument is stored as enabledBiomes.
		setEnabledBiomes(biome);
		setSpawnNaturally(spawnNaturally);
		// Construction alone triggers this refresh before the object is in any list, and addMob
		// then calls it again.
		WindowMain.listsUpdateAndRemove(4);
	}

	public String getName() {return name;}
	public int getSpawnProb() {return spawnProb;}
	public int getMinPerChunk() {return minPerChunk;}
	public int getMaxPerChunk() {return maxPerChunk;}
	public int getCreatureType() {return creatureType;}
	public String getModelType() {return modelType;}
	public String getTexPath() {return texPath;}
	public float getMoveSpeed() {return moveSpeed;}
	public int getMaxHealth() {return maxHealth;}
	public int getDropID() {return dropID;}
	public String getSoundSet() {return soundSet;}
	public boolean getCanDespawn() {return canDespawn;}
	public int getDamageDropped() {return damageDropped;}
	public String getHeldItem() {return heldItem;}
	public String getEnabledBiomes() {return enabledBiomes;}
	public boolean getSpawnNaturally() {return spawnNaturally;}

	public void setName(String name) {this.name=name;}
	public void setSpawnProb(int spawnProb) {this.spawnProb=spawnProb;}
	public void setMinPerChunk(int minPerChunk) {this.minPerChunk=minPerChunk;}
	public void setMaxPerChunk(int maxPerChunk) {this.maxPerChunk=maxPerChunk;}
	public void setCreatureType(int creatureType) {this.creatureType=creatureType;}
	public void setModelType(String modelType) {this.modelType=modelType;}
	public void setTexPath(String texPath) {this.texPath=texPath;}
	public void setMoveSpeed(float moveSpeed) {this.moveSpeed=moveSpeed;}
	public void setMaxHealth(int maxHealth) {this.maxHealth=maxHealth;}
	public void setDropID(int dropID) {this.dropID=dropID;}
	public void setSoundSet(String soundSet) {this.soundSet=soundSet;}
	public void setCanDespawn(boolean canDespawn) {this.canDespawn=canDespawn;}
	public void setDamageDropped(int damageDropped) {this.damageDropped=damageDropped;}
	public void setHeldItem(String heldItem) {this.heldItem=heldItem;}
	public void setEnabledBiomes(String enabledBiomes) {this.enabledBiomes=enabledBiomes;}
	public void setSpawnNaturally(boolean spawnNaturally) {this.spawnNaturally=spawnNaturally;}

}
