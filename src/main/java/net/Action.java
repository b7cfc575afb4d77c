package net;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An action of a block or item: one of the Minecraft methods its class overrides. The events of
 * the action are the code that method runs.
 */
public class Action {

	/**
	 * The arguments each action type's method has, by type code: 0 onItemRightClick, 1
	 * onBlockActivated, 2 onBlockClicked, 3 onEntityWalking, 4 onFoodEaten.
	 */
	private static final String[][] applicableArgs = {
		{"itemstack", "world", "player"},
		{"world", "x", "y", "z", "player"},
		{"world", "x", "y", "z", "player"},
		{"world", "x", "y", "z", "entity"},
		{"itemstack", "world", "player"}
	};

	private int actionType;
	private String name;
	private Object superType;

	public static ArrayList<Action> actionsList = new ArrayList<Action>(); //all actions of all blocks and items

	/**
	 * kind 0 is a block action and 1 an item action; an element of the other kind, or none, leaves
	 * the super type null.
	 */
	public Action(int type, String name, int kind, Object element) {
		actionType = type;
		this.name = name;
		if((kind == 0 && element instanceof Blocks) || (kind == 1 && element instanceof Items))
			setSuperType(element);
	}

	public String toString() {
		return getName();
	}

	public static void addAction(Action action) {
		actionsList.add(action);
	}

	public List<String> getApplicableArgs() {
		return Arrays.asList(applicableArgs[actionType]);
	}

	public int getActionType() {
		return actionType;
	}
	public String getName() {
		return name;
	}
	/** The block or item the action belongs to. */
	public Object getSuperType() {
		return superType;
	}

	public void setSuperType(Object value) {
		superType = value;
	}
}
