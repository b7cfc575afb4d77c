/*
 * Keeps crafting recipes in two parallel static lists, recipesList and recipeNames, changed
 * together and followed by WindowMain.listsUpdateAndRemove(2). Each recipe holds nine slot IDs and
 * nine slot damages, the output ID, count and damage, and a shapeless flag; Mod saves both arrays
 * as nine tab-joined numbers.
 */
package net;

import java.util.ArrayList;

/**
 * A crafting recipe. The nine table slots run row by row from the upper left; an empty slot
 * holds ID 0.
 */
public class Recipes {

	private String name;
	/**
	 * Index 0 is the upper left and 8 the lower right; getTableContents reads one slot and throws
	 * for a slot outside the array.
	 */
	private int[] tableContents;
	private int outputNumber;
	private int output;
	private boolean isShapeless;
	/**
	 * Parallel to tableContents: the damage for slot s sits at index s.
	 */
	private int[] tableDamages;
	private int outputDamage;

	public static ArrayList<Recipes> recipesList=new ArrayList<Recipes>();
	public static ArrayList<String> recipeNames=new ArrayList<String>();

	public static void clearList(){
		recipesList.clear();
		recipeNames.clear();
		WindowMain.listsUpdateAndRemove(2);
	}

	public static void addRecipe(Recipes recipe){
		recipesList.add(recipe);
		recipeNames.add(recipe.getName());
		WindowMain.listsUpdateAndRemove(2);
	}

	/**
	 * The name is stored in recipeNames apart from the recipe, so it has to equal recipe.getName()
	 * for the lists to match.
	 */
	public static void changeRecipe(int index,Recipes recipe,String name){
		recipesList.set(index,recipe);
		recipeNames.set(index,name);
		WindowMain.listsUpdateAndRemove(2);
	}

	public static void deleteRecipe(int index){
		recipesList.remove(index);
		recipeNames.remove(index);
		WindowMain.listsUpdateAndRemove(2);
	}

	public Recipes(String name,int[] tableContents,int outputNumber,int output,boolean isShapeless,int[] tableDamages,int outputDamage){
		setName(name);
		setTableContents(tableContents);
		setOutputNumber(outputNumber);
		setOutput(output);
		setIsShapeless(isShapeless);
		setTableDamages(tableDamages);
		setOutputDamage(outputDamage);
		// Building a recipe, as Mod's reader does, also refreshes the tab.
		WindowMain.listsUpdateAndRemove(2);
	}

	public String toString() {return getName();}

	public String getName() {return name;}
	public int getTableContents(int slot) {return tableContents[slot];}
	public int getOutputNumber() {return outputNumber;}
	public int getOutput() {return output;}
	public boolean getIsShapeless() {return isShapeless;}
	public int getTableDamages(int slot) {return tableDamages[slot];}
	public int getOutputDamage() {return outputDamage;}

	public void setName(String name) {this.name=name;}
	public void setTableContents(int[] tableContents) {this.tableContents=tableContents;}
	public void setOutputNumber(int outputNumber) {this.outputNumber=outputNumber;}
	public void setOutput(int output) {this.output=output;}
	public void setIsShapeless(boolean isShapeless) {this.isShapeless=isShapeless;}
	public void setTableDamages(int[] tableDamages) {this.tableDamages=tableDamages;}
	public void setOutputDamage(int outputDamage) {this.outputDamage=outputDamage;}

}
