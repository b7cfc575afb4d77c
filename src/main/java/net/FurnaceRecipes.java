/*
 * Represents a recipe made of an input, an output, an output count and two damage values. It also
 * keeps a static registry of recipes as two parallel lists, one of objects and one of names. Each
 * registry method changes both lists at the same index, then calls
 * WindowMain.listsUpdateAndRemove(3).
 */
package net;

import java.util.ArrayList;

public class FurnaceRecipes {

	private String name;
	private int input;
	private int output;
	private int outputNumber;
	private int inputDamage;
	private int outputDamage;

	/**
	 * Index i here pairs with index i of furnaceRecipeNames; changing one list directly breaks
	 * that pairing.
	 */
	public static ArrayList<FurnaceRecipes> furnaceRecipesList=new ArrayList<FurnaceRecipes>();
	public static ArrayList<String> furnaceRecipeNames=new ArrayList<String>();

	public static void clearList(){
		furnaceRecipesList.clear();
		furnaceRecipeNames.clear();
		WindowMain.listsUpdateAndRemove(3);
	}

	public static void addFurnaceRecipe(FurnaceRecipes recipe){
		furnaceRecipesList.add(recipe);
		furnaceRecipeNames.add(recipe.getName());
		WindowMain.listsUpdateAndRemove(3);
	}

	/**
	 * The names list gets the name argument, not recipe.getName(); a bad index throws before
	 * either list changes.
	 */
	public static void changeFurnaceRecipe(int index,FurnaceRecipes recipe,String name){
		furnaceRecipesList.set(index,recipe);
		furnaceRecipeNames.set(index,name);
		WindowMain.listsUpdateAndRemove(3);
	}

	/**
	 * Later entries shift down by one in both lists, so older indexes may point at other recipes.
	 */
	public static void deleteFurnaceRecipe(int index){
		furnaceRecipesList.remove(index);
		furnaceRecipeNames.remove(index);
		WindowMain.listsUpdateAndRemove(3);
	}

	/**
	 * The list refresh runs even for a recipe that is never added to the registry.
	 */
	public FurnaceRecipes(String name,int input,int output,int outputNumber,int inputDamage,int outputDamage){
		setName(name);
		setInput(input);
		setOutput(output);
		setOutputNumber(outputNumber);
		setInputDamage(inputDamage);
		setOutputDamage(outputDamage);
		WindowMain.listsUpdateAndRemove(3);
	}

	public String toString() {return getName();}

	public String getName() {return name;}
	public int getInput() {return input;}
	public int getOutput() {return output;}
	public int getOutputNumber() {return outputNumber;}
	public int getInputDamage() {return inputDamage;}
	public int getOutputDamage() {return outputDamage;}

	public void setName(String name) {this.name=name;}
	public void setInput(int input) {this.input=input;}
	public void setOutput(int output) {this.output=output;}
	public void setOutputNumber(int outputNumber) {this.outputNumber=outputNumber;}
	public void setInputDamage(int inputDamage) {this.inputDamage=inputDamage;}
	public void setOutputDamage(int outputDamage) {this.outputDamage=outputDamage;}

}
