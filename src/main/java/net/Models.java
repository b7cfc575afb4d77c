/*
 * Holds custom mob models: each Models has a name and a list of Box objects, and the static
 * methods keep modelsList and modelNames in step. Mod's save writes each box's eleven values in
 * the Box constructor's parameter order, and its reader rebuilds them the same way. ProblemsWindow
 * looks up a mob's model name in modelNames.
 */
package net;

import java.util.ArrayList;

/**
 * A custom mob model: a name and the boxes it is made of. All models are kept in two static
 * lists that must stay index-aligned; every change to them also refreshes tab 5.
 */
public class Models {

	private String name;
	private ArrayList<Box> boxes;

	/** The list of all models. */
	public static ArrayList<Models> modelsList=new ArrayList<Models>();
	/**
	 * Parallel to modelsList; entry i names model i.
	 */
	public static ArrayList<String> modelNames=new ArrayList<String>();

	public static void clearList(){
		modelsList.clear();
		modelNames.clear();
		WindowMain.listsUpdateAndRemove(5);
	}

	public static void addModel(Models model){
		modelsList.add(model);
		modelNames.add(model.getName());
		WindowMain.listsUpdateAndRemove(5);
	}

	/**
	 * The name argument is stored in modelNames apart from the model, so it has to equal
	 * model.getName() for the lists to match; unlike items, no action is repointed.
	 */
	public static void changeModel(int index,Models model,String name){
		modelsList.set(index,model);
		modelNames.set(index,name);
		WindowMain.listsUpdateAndRemove(5);
	}

	/**
	 * Mobs are left as they are; a mob still naming a deleted model is reported by ProblemsWindow.
	 */
	public static void deleteModel(int index){
		modelsList.remove(index);
		modelNames.remove(index);
		WindowMain.listsUpdateAndRemove(5);
	}

	/**
	 * No tab refresh here, unlike Items and Recipes; only the static methods redraw.
	 */
	public Models(String name,ArrayList<Box> boxes){
		setName(name);
		setBoxes(boxes);
	}

	public String toString() {
		return getName();
	}

	public String getName() {return name;}
	public ArrayList<Box> getBoxes() {return boxes;}

	public void setName(String name) {this.name=name;}
	/**
	 * The list is kept as given, so later changes to the caller's list show in the model.
	 */
	public void setBoxes(ArrayList<Box> boxes) {this.boxes=boxes;}

	/**
	 * One box of a model: its offset, size, texture offset and rotation point.
	 */
	public static class Box {

		private float offsetX;
		private float offsetY;
		private float offsetZ;
		private int width;
		private int height;
		private int depth;
		private int textureU;
		private int textureV;
		private float rotationX;
		private float rotationY;
		private float rotationZ;

		/**
		 * Mod writes and parses these in this order: three float offsets, five ints, three float
		 * rotations.
		 */
		public Box(float offsetX,float offsetY,float offsetZ,int width,int height,int depth,int textureU,int textureV,
				float rotationX,float rotationY,float rotationZ){
			setOffsetX(offsetX);
			setOffsetY(offsetY);
			setOffsetZ(offsetZ);
			setWidth(width);
			setHeight(height);
			setDepth(depth);
			setTextureU(textureU);
			setTextureV(textureV);
			setRotationX(rotationX);
			setRotationY(rotationY);
			setRotationZ(rotationZ);
		}

		public float getOffsetX() {return offsetX;}
		public float getOffsetY() {return offsetY;}
		public float getOffsetZ() {return offsetZ;}
		public int getWidth() {return width;}
		public int getHeight() {return height;}
		public int getDepth() {return depth;}
		public int getTextureU() {return textureU;}
		public int getTextureV() {return textureV;}
		public float getRotationX() {return rotationX;}
		public float getRotationY() {return rotationY;}
		public float getRotationZ() {return rotationZ;}

		public void setOffsetX(float offsetX) {this.offsetX=offsetX;}
		public void setOffsetY(float offsetY) {this.offsetY=offsetY;}
		public void setOffsetZ(float offsetZ) {this.offsetZ=offsetZ;}
		public void setWidth(int width) {this.width=width;}
		public void setHeight(int height) {this.height=height;}
		public void setDepth(int depth) {this.depth=depth;}
		public void setTextureU(int textureU) {this.textureU=textureU;}
		public void setTextureV(int textureV) {this.textureV=textureV;}
		public void setRotationX(float rotationX) {this.rotationX=rotationX;}
		public void setRotationY(float rotationY) {this.rotationY=rotationY;}
		public void setRotationZ(float rotationZ) {this.rotationZ=rotationZ;}
	}
}
