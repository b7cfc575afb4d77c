/*
 * Keeps structures in two parallel static lists, structuresList and structureNames, changed
 * together and followed by WindowMain.listsUpdateAndRemove(7), which the constructor also calls.
 * Each structure points to a .schematic file, which ProblemsWindow checks for and Schematic reads,
 * and carries a rarity, a maximum height, surface, nether and air flags and a biome name.
 */
package net;

import java.util.ArrayList;

public class Structures {

	private String name;
	/**
	 * A file path; ProblemsWindow reports the structure when no file exists there.
	 */
	private String schematicPath;
	private int rarity;
	private int maxHeight;
	private boolean surface;
	private boolean nether;
	private boolean generateAir;
	private String biome; //the biome name as shown, or "All Biomes"

	public static ArrayList<Structures> structuresList=new ArrayList<Structures>();
	public static ArrayList<String> structureNames=new ArrayList<String>();

	public static void clearList(){
		structuresList.clear();
		structureNames.clear();
		WindowMain.listsUpdateAndRemove(7);
	}

	public static void addStructure(Structures structure){
		structuresList.add(structure);
		structureNames.add(structure.getName());
		WindowMain.listsUpdateAndRemove(7);
	}

	/**
	 * The name is stored in structureNames apart from the structure, so it has to equal
	 * structure.getName() for the lists to match.
	 */
	public static void changeStructure(int index,Structures structure,String name){
		structuresList.set(index,structure);
		structureNames.set(index,name);
		WindowMain.listsUpdateAndRemove(7);
	}

	/**
	 * An index out of range throws at the first remove, before either list changes.
	 */
	public static void deleteStructure(int index){
		structuresList.remove(index);
		structureNames.remove(index);
		WindowMain.listsUpdateAndRemove(7);
	}

	/**
	 * Mod writes and reads these in this order as fields 1 to 8 of a Structure line.
	 */
	public Structures(String name,String schematicPath,int rarity,int maxHeight,boolean surface,boolean nether,
			boolean generateAir,String biome){
		setName(name);
		setSchematicPath(schematicPath);
		setRarity(rarity);
		setMaxHeight(maxHeight);
		setSurface(surface);
		setNether(nether);
		setGenerateAir(generateAir);
		setBiome(biome);
		WindowMain.listsUpdateAndRemove(7);
	}

	public String toString() {return getName();}

	public String getName() {return name;}
	public String getSchematicPath() {return schematicPath;}
	public int getRarity() {return rarity;}
	public int getMaxHeight() {return maxHeight;}
	public boolean getSurface() {return surface;}
	public boolean getNether() {return nether;}
	public boolean getGenerateAir() {return generateAir;}
	public String getBiome() {return biome;}

	public void setName(String name) {this.name=name;}
	public void setSchematicPath(String schematicPath) {this.schematicPath=schematicPath;}
	public void setRarity(int rarity) {this.rarity=rarity;}
	public void setMaxHeight(int maxHeight) {this.maxHeight=maxHeight;}
	public void setSurface(boolean surface) {this.surface=surface;}
	public void setNether(boolean nether) {this.nether=nether;}
	public void setGenerateAir(boolean generateAir) {this.generateAir=generateAir;}
	public void setBiome(String biome) {this.biome=biome;}

}
