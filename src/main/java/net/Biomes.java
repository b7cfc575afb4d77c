/*
 * Holds one biome's settings and keeps all biomes in two static lists, biomesList and biomeNames,
 * matched by index. Each static add, change, delete and clear updates both lists and calls
 * WindowMain.listsUpdateAndRemove(9); the constructor also makes that call, before the biome is
 * listed. The generator turns list position i into biome ID 23 + i, so deleting a biome shifts the
 * ID of every later one: deleting index 1 of three moves the last biome from ID 25 to 24. The
 * generator searches biomeNames to match a mob's or structure's biome name.
 */
package net;

import java.awt.Color;
import java.util.ArrayList;

public class Biomes {

	private String name;
	/**
	 * Written into the generated source as its low 24 bits in hex, so alpha is dropped; new
	 * Color(255, 128, 0) becomes 0xFF8000.
	 */
	private Color color;
	private int topBlock; //block IDs
	private int fillBlock;
	private float minHeight;
	private float maxHeight;
	private float minTemperature;
	/**
	 * The generator writes minTemperature to the game's temperature field and maxTemperature to
	 * its rainfall field.
	 */
	private float maxTemperature;
	/**
	 * When true, the generated biome overrides canSpawnLightningBolt to return false.
	 */
	private boolean disableRain;
	private int treesPerChunk;
	private int flowersPerChunk;
	private int grassPerChunk;

	public static ArrayList<Biomes> biomesList=new ArrayList<Biomes>();
	public static ArrayList<String> biomeNames=new ArrayList<String>();

	public static void clearList(){
		biomesList.clear();
		biomeNames.clear();
		WindowMain.listsUpdateAndRemove(9);
	}

	public static void addBiome(Biomes biome){
		biomesList.add(biome);
		biomeNames.add(biome.getName());
		WindowMain.listsUpdateAndRemove(9);
	}

	/**
	 * Unlike Armor's change, nothing else is repointed. Lookups in biomeNames use the name passed
	 * here, not biome.getName().
	 */
	public static void changeBiome(int index,Biomes biome,String name){
		biomesList.set(index,biome);
		biomeNames.set(index,name);
		WindowMain.listsUpdateAndRemove(9);
	}

	public static void deleteBiome(int index){
		biomesList.remove(index);
		biomeNames.remove(index);
		WindowMain.listsUpdateAndRemove(9);
	}

	public Biomes(String name,Color color,int topBlock,int fillBlock,float minHeight,float maxHeight,float minTemperature,
			float maxTemperature,boolean disableRain,int treesPerChunk,int flowersPerChunk,int grassPerChunk){
		setName(name);
		setColor(color);
		setTopBlock(topBlock);
		setFillBlock(fillBlock);
		setMinHeight(minHeight);
		setMaxHeight(maxHeight);
		setMinTemperature(minTemperature);
		setMaxTemperature(maxTemperature);
		setDisableRain(disableRain);
		setTreesPerChunk(treesPerChunk);
		setFlowersPerChunk(flowersPerChunk);
		setGrassPerChunk(grassPerChunk);
		WindowMain.listsUpdateAndRemove(9);
	}

	public String toString() {return getName();}

	public String getName() {return name;}
	public Color getColor() {return color;}
	public int getTopBlock() {return topBlock;}
	public int getFillBlock() {return fillBlock;}
	public float getMinHeight() {return minHeight;}
	public float getMaxHeight() {return maxHeight;}
	public float getMinTemperature() {return minTemperature;}
	public float getMaxTemperature() {return maxTemperature;}
	public boolean getDisableRain() {return disableRain;}
	public int getTreesPerChunk() {return treesPerChunk;}
	public int getFlowersPerChunk() {return flowersPerChunk;}
	public int getGrassPerChunk() {return grassPerChunk;}

	public void setName(String name) {this.name=name;}
	public void setColor(Color color) {this.color=color;}
	public void setTopBlock(int topBlock) {this.topBlock=topBlock;}
	public void setFillBlock(int fillBlock) {this.fillBlock=fillBlock;}
	public void setMinHeight(float minHeight) {this.minHeight=minHeight;}
	public void setMaxHeight(float maxHeight) {this.maxHeight=maxHeight;}
	public void setMinTemperature(float minTemperature) {this.minTemperature=minTemperature;}
	public void setMaxTemperature(float maxTemperature) {this.maxTemperature=maxTemperature;}
	public void setDisableRain(boolean disableRain) {this.disableRain=disableRain;}
	public void setTreesPerChunk(int treesPerChunk) {this.treesPerChunk=treesPerChunk;}
	public void setFlowersPerChunk(int flowersPerChunk) {this.flowersPerChunk=flowersPerChunk;}
	public void setGrassPerChunk(int grassPerChunk) {this.grassPerChunk=grassPerChunk;}

}
