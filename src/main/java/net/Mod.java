/*
 * Saves and loads whole projects as text, one line per element. save walks each class's static
 * list in a fixed order (blocks, items, recipes, furnace recipes, mobs, models, tool materials,
 * structures, armor, biomes, actions, events) and turns each element into a line through line,
 * join and arg. The constructor reads a file back into this object's own lists, and
 * addLoadedModToList then clears the open project and fills the static lists from them. Actions
 * find their block or item by name and events their action by index, so both must come after what
 * they refer to.
 */
package net;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The project file. It is plain UTF-8 text: the mod name on the first line, then one element a
 * line, its kind first and its fields joined by SEP.
 */
public class Mod {

	public static boolean isLoaded = true;

	/** Joins the fields; a control character, which no text field can hold. */
	private static final String SEP = "\u001F";
	/**
	 * Joins the parts of an array field (texture paths, recipe slots, boxes, event args). A tab
	 * cannot be typed into any text field of the program, as Tab moves the focus.
	 */
	private static final String IN = "\t";
	/** Stands for a null string; no field can hold the NUL character. */
	private static final String NULL = "\0";

	/**
	 * Left null when the file cannot be read, since the constructor returns before setting it.
	 */
	private String modName;
	private ArrayList<Blocks> blocksList = new ArrayList<Blocks>();
	private ArrayList<Items> itemsList = new ArrayList<Items>();
	private ArrayList<Recipes> recipesList = new ArrayList<Recipes>();
	private ArrayList<FurnaceRecipes> furnaceRecipesList = new ArrayList<FurnaceRecipes>();
	private ArrayList<Mobs> mobsList = new ArrayList<Mobs>();
	/**
	 * The only list filled when the constructor runs with opening false.
	 */
	ArrayList<Models> modelsList = new ArrayList<Models>();
	private ArrayList<ToolMaterials> toolMaterialsList = new ArrayList<ToolMaterials>();
	private ArrayList<Structures> structuresList = new ArrayList<Structures>();
	private ArrayList<Armor> armorList = new ArrayList<Armor>();
	private ArrayList<Biomes> biomesList = new ArrayList<Biomes>();
	private ArrayList<Action> actionsList = new ArrayList<Action>();
	private ArrayList<Event> eventsList = new ArrayList<Event>();

	public static String getVersion() {
		return "v0.143";
	}

	/**
	 * Empties every list; each clearList redraws its own tab.
	 */
	public static void newOne() {
		Blocks.clearList();
		Items.clearList();
		Recipes.clearList();
		FurnaceRecipes.clearList();
		Mobs.clearList();
		Models.clearList();
		ToolMaterials.clearList();
		Structures.clearList();
		Armor.clearList();
		Biomes.clearList();
		// Actions and events are cleared directly, without the tab refresh the other lists'
		// clearList calls make.
		Action.actionsList.clear();
		Event.eventsList.clear();
	}

	public static void save(String path) throws FileNotFoundException {
		// Adds the extension when missing, so "mymod" is written to "mymod.lksyi".
		if(!path.endsWith(".lksyi")) path = path + ".lksyi";
		// UTF-8 is set here and in the reader's Files.readAllLines, so Chinese names come back
		// unchanged.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8));
		// The first line is the mod name; the constructor reads it as lines.get(0) and starts
		// elements from line two.
		out.println(WindowMain.modName.getText());

		// The field order here must match the f[1]..f[22] indexes the constructor passes to the
		// Blocks constructor; the texture paths become one field joined by tabs.
		for(Blocks b : Blocks.blocksList)
			line(out, "Block", b.getName(), join(b.getTexPath()), b.getHardness(), b.getResistance(), b.getEmittance(),
					b.getDoesPower(), b.getID(), b.getMaterial(), b.getDoesGenNaturally(), b.getGenHeight(), b.getRarity(),
					b.getClump(), b.getDisplayName(), b.getFuelValue(), b.getDropped(), b.getAmountDropped(),
					b.getBreakSound(), b.getGenOnSurface(), b.getGenInNether(), b.getCreativeList(), b.getBlockModel(),
					b.getDropDamage());
		// Materials go out by name, null becoming NULL through line; on reading they are f[8] and
		// f[12] and are linked only after the whole file, as tool material and armor lines come
		// after items.
		for(Items i : Items.itemsList)
			line(out, "Item", i.getName(), i.getDisplayName(), i.getTexPath(), i.getFoodLevel(), i.getID(), i.getFuelValue(),
					i.getToolType(), i.getToolMaterial() == null ? null : i.getToolMaterial().getName(), i.getMaxStackSize(),
					i.getCreativeTab(), i.getArmorType(), i.getArmorMaterial() == null ? null : i.getArmorMaterial().getArmorName(),
					i.getSaturation());
		for(Recipes r : Recipes.recipesList){
			// Always nine slots; "" + value turns each ID or damage into decimal text that ints
			// parses back, so contents {5,0,...,0} become 5, tab, 0 and so on.
			String[] contents = new String[9], damages = new String[9];
			for(int s = 0; s < 9; s++){
				contents[s] = "" + r.getTableContents(s);
				damages[s] = "" + r.getTableDamages(s);
			}
			line(out, "Recipe", r.getName(), join(contents), r.getOutputNumber(), r.getOutput(), r.getIsShapeless(),
					join(damages), r.getOutputDamage());
		}
		for(FurnaceRecipes f : FurnaceRecipes.furnaceRecipesList)
			line(out, "FurnaceRecipe", f.getName(), f.getInput(), f.getOutput(), f.getOutputNumber(), f.getInputDamage(),
					f.getOutputDamage());
		for(Mobs m : Mobs.mobsList)
			line(out, "Mob", m.getName(), m.getSpawnProb(), m.getMinPerChunk(), m.getMaxPerChunk(), m.getCreatureType(),
					m.getModelType(), m.getTexPath(), m.getMoveSpeed(), m.getMaxHealth(), m.getDropID(), m.getSoundSet(),
					m.getCanDespawn(), m.getDamageDropped(), m.getHeldItem(), m.getEnabledBiomes(), m.getSpawnNaturally());
		for(Models m : Models.modelsList){
			// one field a box, its eleven values joined by IN
			Object[] fields = new Object[m.getBoxes().size() + 1];
			fields[0] = m.getName();
			for(int b = 0; b < m.getBoxes().size(); b++){
				Models.Box x = m.getBoxes().get(b);
				fields[b + 1] = join(new String[] {"" + x.getOffsetX(), "" + x.getOffsetY(), "" + x.getOffsetZ(),
						"" + x.getWidth(), "" + x.getHeight(), "" + x.getDepth(), "" + x.getTextureU(), "" + x.getTextureV(),
						"" + x.getRotationX(), "" + x.getRotationY(), "" + x.getRotationZ()});
			}
			line(out, "Model", fields);
		}
		for(ToolMaterials t : ToolMaterials.toolMaterialsList)
			line(out, "ToolMaterial", t.getName(), t.getHarvestLevel(), t.getMaxUses(), t.getEfficiency(),
					t.getDamageVsEntity(), t.getEnchantability());
		for(Structures s : Structures.structuresList)
			line(out, "Structure", s.getName(), s.getSchematicPath(), s.getRarity(), s.getMaxHeight(), s.getSurface(),
					s.getNether(), s.getGenerateAir(), s.getBiome());
		for(Armor a : Armor.armorList){
			String[] reduction = new String[a.getReduction().length];
			for(int r = 0; r < reduction.length; r++)
				reduction[r] = "" + a.getReduction()[r];
			line(out, "Armor", a.getRenderPath1(), a.getRenderPath2(), a.getEnchantability(), a.getArmorName(),
					a.getResistance(), join(reduction));
		}
		for(Biomes b : Biomes.biomesList)
			line(out, "Biome", b.getName(), b.getColor() == null ? null : "" + b.getColor().getRGB(), b.getTopBlock(),
					b.getFillBlock(), b.getMinHeight(), b.getMaxHeight(), b.getMinTemperature(), b.getMaxTemperature(),
					b.getDisableRain(), b.getTreesPerChunk(), b.getFlowersPerChunk(), b.getGrassPerChunk());
		// kind 0 a block, 1 an item, -1 none; the element by name
		for(Action a : Action.actionsList){
			Object s = a.getSuperType();
			// On reading, kind 0 searches the blocks and every other value searches the items.
			line(out, "Action", a.getActionType(), a.getName(), s instanceof Blocks ? 0 : s instanceof Items ? 1 : -1,
					s == null ? null : s.toString());
		}
		// The action is written as its index in the actions above: action names can repeat.
		for(Event e : Event.eventsList){
			String[] args = new String[e.getArgs().length];
			for(int i = 0; i < args.length; i++)
				args[i] = arg(e.getArgs()[i]);
			// indexOf gives -1 for an event with no action, which the reader turns back into null.
			line(out, "Event", e.getEventType(), Action.actionsList.indexOf(e.getAction()), e.getObjName(), join(args));
		}
		out.close();
	}

	/**
	 * Reads a project file into this object's own lists. opening is false when only the models
	 * are wanted (File > 导入 > 模型).
	 */
	public Mod(File file, boolean opening) {
		List<String> lines;
		try {
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// On a read error the stack trace is printed and every list stays empty.
			e.printStackTrace();
			return;
		}
		modName = lines.get(0);
		// names of each item's materials, set once every material has been read
		ArrayList<String> toolNames = new ArrayList<String>(), armorNames = new ArrayList<String>();

		for(String l : lines.subList(1, lines.size())){
			// The -1 limit keeps trailing empty fields, so a line ending in an empty text field
			// still has all its indexes.
			String[] f = l.split(SEP, -1);
			// Models are handled before the opening check, so importing models alone still reads
			// them.
			if(f[0].equals("Model")){
				ArrayList<Models.Box> boxes = new ArrayList<Models.Box>();
				for(int b = 2; b < f.length; b++){
					String[] x = f[b].split(IN, -1);
					boxes.add(new Models.Box(Float.parseFloat(x[0]), Float.parseFloat(x[1]), Float.parseFloat(x[2]),
							Integer.parseInt(x[3]), Integer.parseInt(x[4]), Integer.parseInt(x[5]), Integer.parseInt(x[6]),
							Integer.parseInt(x[7]), Float.parseFloat(x[8]), Float.parseFloat(x[9]), Float.parseFloat(x[10])));
				}
				modelsList.add(new Models(str(f[1]), boxes));
			}
			if(!opening) continue;

			if(f[0].equals("Block")){
				Blocks b = new Blocks(str(f[1]), strs(f[2]), dbl(f[3]), dbl(f[4]), dbl(f[5]), bool(f[6]), in(f[7]), in(f[8]),
						bool(f[9]), in(f[10]), in(f[11]), in(f[12]), str(f[13]), dbl(f[14]), in(f[15]), in(f[16]), in(f[17]),
						bool(f[18]), bool(f[19]), str(f[20]), str(f[21]), in(f[22]));
				blocksList.add(b);
			}
			if(f[0].equals("Item")){
				itemsList.add(new Items(str(f[1]), str(f[2]), str(f[3]), in(f[4]), in(f[5]), dbl(f[6]), in(f[7]), null,
						in(f[9]), str(f[10]), in(f[11]), null, flt(f[13])));
				// These stay index-aligned with itemsList: entry i holds the material names of
				// item i.
				toolNames.add(str(f[8]));
				armorNames.add(str(f[12]));
			}
			if(f[0].equals("Recipe"))
				recipesList.add(new Recipes(str(f[1]), ints(f[2]), in(f[3]), in(f[4]), bool(f[5]), ints(f[6]), in(f[7])));
			if(f[0].equals("FurnaceRecipe"))
				furnaceRecipesList.add(new FurnaceRecipes(str(f[1]), in(f[2]), in(f[3]), in(f[4]), in(f[5]), in(f[6])));
			if(f[0].equals("Mob"))
				mobsList.add(new Mobs(str(f[1]), in(f[2]), in(f[3]), in(f[4]), in(f[5]), str(f[6]), str(f[7]), flt(f[8]),
						in(f[9]), in(f[10]), str(f[11]), bool(f[12]), in(f[13]), str(f[14]), str(f[15]), bool(f[16])));
			if(f[0].equals("ToolMaterial"))
				toolMaterialsList.add(new ToolMaterials(str(f[1]), in(f[2]), in(f[3]), flt(f[4]), in(f[5]), in(f[6])));
			if(f[0].equals("Structure"))
				structuresList.add(new Structures(str(f[1]), str(f[2]), in(f[3]), in(f[4]), bool(f[5]), bool(f[6]),
						bool(f[7]), str(f[8])));
			if(f[0].equals("Armor"))
				armorList.add(new Armor(str(f[1]), str(f[2]), in(f[3]), str(f[4]), in(f[5]), ints(f[6])));
			if(f[0].equals("Biome"))
				biomesList.add(new Biomes(str(f[1]), str(f[2]) == null ? null : new Color(in(f[2]), true), in(f[3]), in(f[4]),
						flt(f[5]), flt(f[6]), flt(f[7]), flt(f[8]), bool(f[9]), in(f[10]), in(f[11]), in(f[12])));
			if(f[0].equals("Action")){
				Object element = null;
				// Only blocks or items already read from this file can match; if several share the
				// name the last one wins, and no match leaves null.
				for(Object o : in(f[3]) == 0 ? blocksList : itemsList)
					if(o.toString().equals(str(f[4]))) element = o;
				actionsList.add(new Action(in(f[1]), str(f[2]), in(f[3]), element));
			}
			if(f[0].equals("Event")){
				// An empty field means no arguments: splitting "" would give one empty part, and
				// unArg cannot read a part without its type letter.
				String[] a = f[4].isEmpty() ? new String[0] : f[4].split(IN, -1);
				Object[] args = new Object[a.length];
				for(int i = 0; i < a.length; i++)
					args[i] = unArg(a[i]);
				// The index points into the actions read so far, which save writes before any
				// event.
				eventsList.add(new Event(in(f[1]), in(f[2]) == -1 ? null : actionsList.get(in(f[2])), str(f[3]), args));
			}
		}

		// No match leaves the material null; when material names repeat, the last in the list is
		// used.
		for(int i = 0; i < itemsList.size(); i++){
			for(ToolMaterials t : toolMaterialsList)
				if(t.getName().equals(toolNames.get(i))) itemsList.get(i).setToolMaterial(t);
			for(Armor a : armorList)
				if(a.getArmorName().equals(armorNames.get(i))) itemsList.get(i).setArmorMaterial(a);
		}
	}

	/**
	 * Replaces the open project with the one read by the constructor.
	 */
	public void addLoadedModToList() {
		// newOne runs first, so the loaded project replaces the open one rather than joining it.
		newOne();
		for(Blocks b : blocksList) Blocks.addBlock(b);
		for(ToolMaterials t : toolMaterialsList) ToolMaterials.addToolMaterial(t);
		for(Armor a : armorList) Armor.addArmor(a);
		for(Items i : itemsList) Items.addItem(i);
		for(Recipes r : recipesList) Recipes.addRecipe(r);
		for(FurnaceRecipes f : furnaceRecipesList) FurnaceRecipes.addFurnaceRecipe(f);
		for(Mobs m : mobsList) Mobs.addMob(m);
		for(Models m : modelsList) Models.addModel(m);
		for(Structures s : structuresList) Structures.addStructure(s);
		for(Biomes b : biomesList) Biomes.addBiome(b);
		for(Action a : actionsList) Action.addAction(a);
		for(Event e : eventsList) Event.addEvent(e);
		WindowMain.modName.setText(modName);
	}

	private static void line(PrintWriter out, String kind, Object... fields) {
		StringBuilder s = new StringBuilder(kind);
		for(Object o : fields)
			s.append(SEP).append(o == null ? NULL : o.toString());
		out.println(s);
	}

	private static String join(String[] parts) {
		StringBuilder s = new StringBuilder();
		for(int i = 0; i < parts.length; i++)
			s.append(i == 0 ? "" : IN).append(parts[i] == null ? NULL : parts[i]);
		return s.toString();
	}

	/**
	 * An event argument with its type in front (i Integer, f Float, d Double, b Boolean, s String,
	 * n null), so that it reads back as the same object.
	 */
	private static String arg(Object o) {
		// Integer 5 becomes "i5" and the string "dirt" becomes "sdirt"; unArg reverses this from
		// the first letter.
		if(o == null) return "n";
		if(o instanceof Integer) return "i" + o;
		if(o instanceof Float) return "f" + o;
		if(o instanceof Double) return "d" + o;
		if(o instanceof Boolean) return "b" + o;
		return "s" + o;
	}

	private static Object unArg(String s) {
		String v = s.substring(1);
		switch(s.charAt(0)){
		case 'i': return Integer.parseInt(v);
		case 'f': return Float.parseFloat(v);
		case 'd': return Double.parseDouble(v);
		case 'b': return Boolean.parseBoolean(v);
		case 's': return v;
		}
		// The letter n, or any letter not listed, falls through to null.
		return null;
	}

	private static String str(String s) {
		// Only a field that is exactly the NUL character reads as null; an empty string stays an
		// empty string.
		return s.equals(NULL) ? null : s;
	}

	private static String[] strs(String s) {
		// The -1 limit keeps empty trailing parts, so the array length matches what join wrote.
		String[] parts = s.split(IN, -1);
		for(int i = 0; i < parts.length; i++)
			parts[i] = str(parts[i]);
		return parts;
	}

	private static int[] ints(String s) {
		String[] parts = s.split(IN, -1);
		int[] values = new int[parts.length];
		for(int i = 0; i < parts.length; i++)
			values[i] = Integer.parseInt(parts[i]);
		return values;
	}

	private static int in(String s) {return Integer.parseInt(s);}
	private static double dbl(String s) {return Double.parseDouble(s);}
	private static float flt(String s) {return Float.parseFloat(s);}
	private static boolean bool(String s) {return Boolean.parseBoolean(s);}
}
