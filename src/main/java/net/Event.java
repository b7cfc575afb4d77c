package net;

import java.util.ArrayList;

/**
 * An event: code run by its action's method. The args are laid out as the event editor of its
 * type stores them.
 */
public class Event {

	/**
	 * What each event type's code needs from its action, by type code: 0 set block, 1 spawn
	 * entity, 2 set stack size, 3 explosion, 4 structure, 5 add experience, 6 drop current item, 7
	 * destroy current item, 8 chat message, 9 jump, 10 game mode.
	 */
	private static final String[][] necessaryArgs = {
		{"world", "x", "y", "z"},
		{"world", "x", "y", "z"},
		{"itemstack"},
		{"world", "x", "y", "z"},
		{"world", "x", "y", "z"},
		{"player"},
		{"player"},
		{"player"},
		{"player"},
		{"player"},
		{"player"}
	};

	private int eventType;
	private Action action;
	private String objName;
	private Object[] args;

	public static ArrayList<Event> eventsList = new ArrayList<Event>(); //all events of all actions

	public Event(int type, Action action, String name, Object[] args) {
		eventType = type;
		this.action = action;
		objName = name;
		this.args = args;
	}

	public String toString() {
		return getObjName();
	}

	public static void addEvent(Event event) {
		eventsList.add(event);
	}

	public String[] getNecessaryArgs() {
		return necessaryArgs[eventType];
	}

	public int getEventType() {
		return eventType;
	}
	public Action getAction() {
		return action;
	}
	public String getObjName() {
		return objName;
	}
	public Object[] getArgs() {
		return args;
	}
}
