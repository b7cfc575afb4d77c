package net;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import net.Pelvedor.DummieWriterAdvanced;

/**
 * Generates the mod into <folder>/minecraftdotjar/: the stubs, one source per element, the
 * textures, then compiles them with javac and removes the stubs (and the sources unless debug
 * mode is on). One method per kind of element writes its source or its part of the mod file.
 */
public class FileWriter extends ClassList {

	private File folder;
	private String mod;

	public FileWriter(File file) throws IOException {
		folder = new File(file, "minecraftdotjar");
		mod = "mod_" + WindowMain.modName.getText();
		if (folder.exists() && !delete(folder))
			throw new FileNotFoundException(folder.getAbsolutePath());
		folder.mkdirs();
		GenerationDebugWindow.main(folder);

		step("正在写入虚拟类");
		DummieWriterAdvanced.writeFiles(folder);
		step("正在写入" + mod + ".java");
		writeModFile();
		for (Blocks b : Blocks.blocksList) {
			step("正在写入Block" + b.getName() + ".java");
			writeBlock(b);
		}
		for (Items i : Items.itemsList) {
			step("正在写入Item" + i.getName() + ".java");
			writeItem(i);
		}
		step("正在写入" + EnumToolMaterialLink + ".java");
		writeToolMaterials();
		if (Armor.armorList.size() > 0) {
			step("正在写入" + EnumArmorMaterial + ".java");
			writeArmorMaterials();
		}

		step("正在编译");
		compile();
		step("正在删除虚拟类");
		DummieWriterAdvanced.deleteDummies(folder);
		if (!WindowMain.debugMode.isSelected()) {
			step("正在删除源文件");
			DummieWriterAdvanced.deleteSource(folder);
		}
		WindowMain.finished();
	}

	/** Deletes a file or a folder with everything in it; false when something stays. */
	private static boolean delete(File file) {
		File[] inside = file.listFiles();
		if (inside != null)
			for (File f : inside)
				delete(f);
		return file.delete();
	}

	/** Shows a step in the debug window and as the progress note. */
	private void step(String note) {
		WindowMain.setProgressNote(note);
		GenerationDebugWindow.addToOutputPane(note + "\r\n");
	}

	/** Writes a source into the folder with the platform's default charset, which javac reads with. */
	private void writeSource(String fileName, String text) throws FileNotFoundException {
		PrintWriter out = new PrintWriter(new File(folder, fileName));
		out.print(text);
		out.close();
	}

	/** Copies a texture to a path under the folder, e.g. "textures/blocks/Ruby0.png". */
	private void copyTexture(String from, String to) throws IOException {
		File target = new File(folder, to);
		target.getParentFile().mkdirs();
		Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Runs the javac line in the folder; every line it prints goes to the debug window. */
	private void compile() throws IOException {
		String line = DummieWriterAdvanced.getCompilerText();
		GenerationDebugWindow.addToOutputPane(line.trim() + "\r\n");
		ProcessBuilder pb = new ProcessBuilder(line.trim().split("\\s+"));
		pb.directory(folder);
		pb.redirectErrorStream(true);
		Process p = pb.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		String out;
		while ((out = in.readLine()) != null) {
			GenerationDebugWindow.addToOutputPane(out + "\r\n");
			System.out.println(out);
		}
		in.close();
		try {
			p.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** An ItemStack of a block or item of the mod or of the game. */
	private static String stack(int ID, int amount, int damage) {
		return "new " + ItemStack + "(" + EnumIDModel.getIDOrFieldName(ID) + ", " + amount + ", " + damage + ")";
	}

	/** The expression for the ID of a block or item of the mod or of the game. */
	private static String id(int ID) {
		String name = EnumIDModel.getIDOrFieldName(ID);
		if (EnumIDModel.getObType(ID) == "Block")
			return name + "." + getObfusField("blockID", "Block", "public", "int");
		if (EnumIDModel.getObType(ID) == "Item")
			return name + "." + getObfusField("itemID", "Item", "public", "int");
		return name;
	}

	private void writeModFile() throws FileNotFoundException {
		String fields = "", load = "", fuel = "", surface = "", nether = "";
		for (Blocks b : Blocks.blocksList) {
			fields += blockField(b);
			load += blockLoad(b);
			fuel += fuel(b.getID(), b.getFuelValue());
			surface += blockGeneration(b, false);
			nether += blockGeneration(b, true);
		}
		for (Items i : Items.itemsList) {
			fields += itemField(i);
			load += itemLoad(i);
			fuel += fuel(i.getID(), i.getFuelValue());
		}
		for (Recipes r : Recipes.recipesList)
			load += recipeLoad(r);
		for (FurnaceRecipes f : FurnaceRecipes.furnaceRecipesList)
			load += furnaceRecipeLoad(f);

		writeSource(mod + ".java", "import java.util.Random;\r\n\r\npublic class " + mod + " extends " + BaseMod
				+ " {\r\n\r\n" + fields
				+ "\r\n\tpublic String getVersion() {\r\n\t\treturn \"1.0\";\r\n\t}\r\n"
				+ "\r\n\tpublic void load() {\r\n" + load + "\t}\r\n"
				+ "\r\n\tpublic int addFuel(int par1, int par2) {\r\n" + fuel + "\t\treturn 0;\r\n\t}\r\n"
				+ "\r\n\tpublic void generateSurface(" + World + " par1, Random par2, int par3, int par4) {\r\n" + surface + "\t}\r\n"
				+ "\r\n\tpublic void generateNether(" + World + " par1, Random par2, int par3, int par4) {\r\n" + nether + "\t}\r\n"
				+ "}\r\n");
	}

	private static String blockField(Blocks b) {
		return "\tpublic static final " + Block + " " + b.getName() + " = new Block" + b.getName() + "(" + b.getID()
				+ ", " + Material + "." + getObfusField(materials[b.getMaterial()], "Material", "public static final", Material)
				+ ");\r\n";
	}

	private static String blockLoad(Blocks b) {
		return "\t\t" + ModLoader + ".registerBlock(" + b.getName() + ");\r\n\t\t" + ModLoader + ".addName(" + b.getName()
				+ ", \"" + b.getDisplayName() + "\");\r\n";
	}

	/** Places clumps of the block in a chunk of the surface or of the nether, as chosen. */
	private static String blockGeneration(Blocks b, boolean nether) {
		if (!b.getDoesGenNaturally() || (nether ? !b.getGenInNether() : !b.getGenOnSurface()))
			return "";
		return "\t\tfor (int i = 0; i < " + b.getRarity() + "; i++)\r\n\t\t\tnew " + WorldGenMinable + "(" + id(b.getID())
				+ ", " + b.getClump() + (nether ? ", " + EnumIDModel.getID("netherrack") : "")
				+ ").generate(par1, par2, par3 + par2.nextInt(16), par2.nextInt(" + b.getGenHeight()
				+ "), par4 + par2.nextInt(16));\r\n";
	}

	/** Burn time: the fuel value is the number of items it smelts, 200 ticks each. */
	private static String fuel(int ID, double fuelValue) {
		if (fuelValue <= 0)
			return "";
		return "\t\tif (par1 == " + id(ID) + ")\r\n\t\t\treturn " + (int) (fuelValue * 200) + ";\r\n";
	}

	private static String itemField(Items i) {
		return "\tpublic static final " + Item + " " + i.getName() + " = new Item" + i.getName() + "(" + i.getID()
				+ " - 256);\r\n";
	}

	private static String itemLoad(Items i) {
		return "\t\t" + ModLoader + ".addName(" + i.getName() + ", \"" + i.getDisplayName() + "\");\r\n";
	}

	/** A shaped recipe gets a letter per different ingredient; a shapeless one lists them. */
	private static String recipeLoad(Recipes r) {
		String out = stack(r.getOutput(), r.getOutputNumber(), r.getOutputDamage());
		if (r.getIsShapeless()) {
			String in = "";
			for (int s = 0; s < 9; s++)
				if (r.getTableContents(s) != 0)
					in += (in.isEmpty() ? "" : ", ") + stack(r.getTableContents(s), 1, r.getTableDamages(s));
			return "\t\t" + ModLoader + ".addShapelessRecipe(" + out + ", new Object[] { " + in + " });\r\n";
		}
		ArrayList<String> ingredients = new ArrayList<String>();
		String rows = "", keys = "";
		for (int s = 0; s < 9; s++) {
			String ingredient = stack(r.getTableContents(s), 1, r.getTableDamages(s));
			if (r.getTableContents(s) != 0 && !ingredients.contains(ingredient)) {
				ingredients.add(ingredient);
				keys += ", '" + (char) ('A' + ingredients.size() - 1) + "', " + ingredient;
			}
			rows += (s % 3 == 0 ? (s == 0 ? "\"" : ", \"") : "")
					+ (r.getTableContents(s) == 0 ? ' ' : (char) ('A' + ingredients.indexOf(ingredient)))
					+ (s % 3 == 2 ? "\"" : "");
		}
		return "\t\t" + ModLoader + ".addRecipe(" + out + ", new Object[] { " + rows + keys + " });\r\n";
	}

	/** ModLoader's smelting takes the input's ID; the output carries its damage value. */
	private static String furnaceRecipeLoad(FurnaceRecipes f) {
		return "\t\t" + ModLoader + ".addSmelting(" + id(f.getInput()) + ", "
				+ stack(f.getOutput(), f.getOutputNumber(), f.getOutputDamage()) + ", 0.1F);\r\n";
	}

	/** Block<Name>.java: its values, its faces (side, top, bottom, front) and its drop. */
	private void writeBlock(Blocks b) throws IOException {
		String icons = "";
		for (int f = 0; f < 4; f++) {
			String tex = b.getTexPath()[f].isEmpty() ? b.getName() + "0" : b.getName() + f;
			if (!b.getTexPath()[f].isEmpty())
				copyTexture(b.getTexPath()[f], "textures/blocks/" + tex + ".png");
			icons += "\t\ticons[" + f + "] = par1.registerIcon(\"" + tex + "\");\r\n";
		}
		String tab = ValueFigurer.getCreativeTab(b.getCreativeList());
		String model = "";
		if (!b.getBlockModel().contains("普通"))
			model = "\r\n\tpublic boolean isOpaqueCube() {\r\n\t\treturn false;\r\n\t}\r\n"
					+ "\r\n\tpublic boolean renderAsNormalBlock() {\r\n\t\treturn false;\r\n\t}\r\n";
		writeSource("Block" + b.getName() + ".java", "import java.util.Random;\r\n\r\npublic class Block" + b.getName()
				+ " extends " + Block + " {\r\n\r\n\tprivate " + Icon + "[] icons = new " + Icon + "[4];\r\n"
				+ "\r\n\tpublic Block" + b.getName() + "(int par1, " + Material + " par2) {\r\n\t\tsuper(par1, par2);\r\n"
				+ "\t\tsetHardness(" + (float) b.getHardness() + "F);\r\n"
				+ "\t\tsetResistance(" + (float) b.getResistance() + "F);\r\n"
				+ "\t\tsetLightValue(" + (float) b.getEmittance() + "F);\r\n"
				+ "\t\tsetStepSound(" + Block + "." + ValueFigurer.getRealStepSound(b.getBreakSound()) + ");\r\n"
				+ "\t\tsetUnlocalizedName(\"" + b.getName() + "\");\r\n"
				+ (tab.isEmpty() ? "" : "\t\tsetCreativeTab(" + tab + ");\r\n")
				+ (b.getBlockModel().contains("板") ? "\t\tsetBlockBounds(0F, 0F, 0F, 1F, 0.5F, 1F);\r\n" : "")
				+ "\t}\r\n"
				+ "\r\n\tpublic void registerIcons(" + IconRegister + " par1) {\r\n" + icons + "\t}\r\n"
				+ "\r\n\tpublic " + Icon + " getIcon(int par1, int par2) {\r\n\t\tif (par1 == 1)\r\n\t\t\treturn icons[1];\r\n"
				+ "\t\tif (par1 == 0)\r\n\t\t\treturn icons[2];\r\n\t\tif (par1 == 2)\r\n\t\t\treturn icons[3];\r\n"
				+ "\t\treturn icons[0];\r\n\t}\r\n"
				+ "\r\n\tpublic int idDropped(int par1, Random par2, int par3) {\r\n\t\treturn " + id(b.getDropped()) + ";\r\n\t}\r\n"
				+ "\r\n\tpublic int quantityDropped(Random par1) {\r\n\t\treturn " + b.getAmountDropped() + ";\r\n\t}\r\n"
				+ "\r\n\tpublic int damageDropped(int par1) {\r\n\t\treturn " + b.getDropDamage() + ";\r\n\t}\r\n"
				+ "\r\n\tpublic int getRenderType() {\r\n\t\treturn " + ValueFigurer.getRenderType(b.getBlockModel()) + ";\r\n\t}\r\n"
				+ model + "}\r\n");
	}

	/** Item<Name>.java: a plain item, a food, a tool of its tool material or an armor piece. */
	private void writeItem(Items i) throws IOException {
		copyTexture(i.getTexPath(), "textures/items/" + i.getName() + ".png");
		String superClass = Item, superCall = "par1";
		if (i.getArmorType() >= 0) {
			superClass = ItemArmor;
			superCall = "par1, " + EnumArmorMaterial + "." + i.getArmorMaterial().getArmorName() + ", " + ModLoader
					+ ".addArmor(\"" + i.getArmorMaterial().getArmorName() + "\"), " + i.getArmorType();
		} else if (i.getToolType() > 0) {
			superClass = ValueFigurer.getItemToolType(i.getToolType());
			superCall = "par1, " + EnumToolMaterialLink + "." + i.getToolMaterial().getName();
		} else if (i.getFoodLevel() > 0) {
			superClass = ItemFood;
			superCall = "par1, " + i.getFoodLevel() + ", " + i.getSaturation() + "F, false";
		}
		String tab = ValueFigurer.getCreativeTab(i.getCreativeTab());
		writeSource("Item" + i.getName() + ".java", "public class Item" + i.getName() + " extends " + superClass
				+ " {\r\n\r\n\tpublic Item" + i.getName() + "(int par1) {\r\n\t\tsuper(" + superCall + ");\r\n"
				+ "\t\tsetMaxStackSize(" + i.getMaxStackSize() + ");\r\n"
				+ "\t\tsetUnlocalizedName(\"" + i.getName() + "\");\r\n"
				+ (tab.isEmpty() ? "" : "\t\tsetCreativeTab(" + tab + ");\r\n") + "\t}\r\n"
				+ "\r\n\tpublic void registerIcons(" + IconRegister + " par1) {\r\n\t\t"
				+ getObfusField("itemIcon", "Item", "protected", Icon) + " = par1.registerIcon(\"" + i.getName()
				+ "\");\r\n\t}\r\n}\r\n");
	}

	/** EnumToolMaterialLink.java: each tool material with its harvest level, uses, efficiency, damage and enchantability. */
	private void writeToolMaterials() throws FileNotFoundException {
		String materials = "";
		for (ToolMaterials t : ToolMaterials.toolMaterialsList)
			materials += "\tpublic static final " + EnumToolMaterial + " " + t.getName() + " = new " + EnumToolMaterial
					+ "(" + t.getHarvestLevel() + ", " + t.getMaxUses() + ", " + t.getEfficiency() + "F, "
					+ t.getDamageVsEntity() + ", " + t.getEnchantability() + ");\r\n";
		writeSource(EnumToolMaterialLink + ".java", "public class " + EnumToolMaterialLink + " {\r\n\r\n" + materials + "}\r\n");
	}

	/**
	 * EnumArmorMaterial.java, which replaces the game's: its materials and the mod's, each with its
	 * durability factor, reduction per piece and enchantability. The armor textures go to
	 * armor/<Name>_1.png and _2.png, where ModLoader.addArmor looks.
	 */
	private void writeArmorMaterials() throws IOException {
		String materials = "\tCLOTH(5, new int[] { 1, 3, 2, 1 }, 15),\r\n\tCHAIN(15, new int[] { 2, 5, 4, 1 }, 12),\r\n"
				+ "\tIRON(15, new int[] { 2, 6, 5, 2 }, 9),\r\n\tGOLD(7, new int[] { 2, 5, 3, 1 }, 25),\r\n"
				+ "\tDIAMOND(33, new int[] { 3, 8, 6, 3 }, 10)";
		for (Armor a : Armor.armorList) {
			int[] r = a.getReduction();
			materials += ",\r\n\t" + a.getArmorName() + "(" + a.getResistance() + ", new int[] { " + r[0] + ", " + r[1]
					+ ", " + r[2] + ", " + r[3] + " }, " + a.getEnchantability() + ")";
			copyTexture(a.getRenderPath1(), "armor/" + a.getArmorName() + "_1.png");
			copyTexture(a.getRenderPath2(), "armor/" + a.getArmorName() + "_2.png");
		}
		writeSource(EnumArmorMaterial + ".java", "public enum " + EnumArmorMaterial + " {\r\n\r\n" + materials
				+ ";\r\n\r\n\tpublic int maxDamageFactor;\r\n\tpublic int[] damageReductionAmountArray;\r\n\tpublic int enchantability;\r\n"
				+ "\r\n\tprivate " + EnumArmorMaterial + "(int par1, int[] par2, int par3) {\r\n\t\tmaxDamageFactor = par1;\r\n"
				+ "\t\tdamageReductionAmountArray = par2;\r\n\t\tenchantability = par3;\r\n\t}\r\n}\r\n");
	}
}
