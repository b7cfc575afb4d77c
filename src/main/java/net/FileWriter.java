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
		writeOtherKinds();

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

	/**
	 * Runs the javac line in the folder; every line it prints goes to the debug window. When
	 * javac fails the mod class is removed, so WindowMain's check reports the failure.
	 */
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
			if (p.waitFor() != 0)
				new File(folder, mod + ".class").delete();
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
		fields += biomeFields();
		load += kindsLoad();
		surface += structureGeneration(false);
		nether += structureGeneration(true);

		writeSource(mod + ".java", "import java.util.Random;\r\n\r\npublic class " + mod + " extends " + BaseMod
				+ " {\r\n\r\n" + fields
				+ "\r\n\tpublic String getVersion() {\r\n\t\treturn \"1.0\";\r\n\t}\r\n"
				+ "\r\n\tpublic void load() {\r\n" + load + "\t}\r\n"
				+ "\r\n\tpublic int addFuel(int par1, int par2) {\r\n" + fuel + "\t\treturn 0;\r\n\t}\r\n"
				+ "\r\n\tpublic void generateSurface(" + World + " par1, Random par2, int par3, int par4) {\r\n" + surface + "\t}\r\n"
				+ "\r\n\tpublic void generateNether(" + World + " par1, Random par2, int par3, int par4) {\r\n" + nether + "\t}\r\n"
				+ renderers() + "}\r\n");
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

	/**
	 * Places the block in a chunk: clumps below the maximum height underground (neither box
	 * ticked) or in the nether, single blocks on the ground for 地面.
	 */
	private static String blockGeneration(Blocks b, boolean nether) {
		if (!b.getDoesGenNaturally() || nether != b.getGenInNether())
			return "";
		if (b.getGenOnSurface())
			return "\t\tfor (int i = 0; i < " + b.getRarity() + "; i++) {\r\n"
					+ "\t\t\tint x = par3 + par2.nextInt(16), z = par4 + par2.nextInt(16);\r\n"
					+ "\t\t\tpar1.setBlock(x, par1.getHeightValue(x, z), z, " + id(b.getID()) + ", 0, 2);\r\n\t\t}\r\n";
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
				+ model + actions(b) + "}\r\n");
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
				+ "\");\r\n\t}\r\n" + actions(i) + "}\r\n");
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

	/** The mobs, models, structures and biomes: a source each, and the mobs' textures. */
	private void writeOtherKinds() throws IOException {
		for (Mobs m : Mobs.mobsList) {
			step("正在写入实体" + m.getName() + ".java");
			writeMob(m);
		}
		for (Models m : Models.modelsList) {
			step("正在写入模型" + m.getName() + ".java");
			writeModel(m);
		}
		for (Structures s : Structures.structuresList) {
			step("正在写入世界生成器" + s.getName() + ".java");
			writeStructure(s);
		}
		for (Biomes b : Biomes.biomesList) {
			step("正在写入生物群系生成器" + b.getName() + ".java");
			writeBiome(b);
		}
	}

	/** The mod's field of each biome; their IDs follow the game's, 0 to 22. */
	private static String biomeFields() {
		String fields = "";
		for (int i = 0; i < Biomes.biomesList.size(); i++)
			fields += "\tpublic static final " + BiomeGenBase + " biome" + Biomes.biomesList.get(i).getName()
					+ " = new 生物群系生成器" + Biomes.biomesList.get(i).getName() + "(" + (23 + i) + ");\r\n";
		return fields;
	}

	/** The mod's field of the biome a mob or structure keeps to; null for "All Biomes". */
	private static String biome(String name) {
		return Biomes.biomeNames.contains(name) ? "biome" + name : null;
	}

	/** Creature, Mob or WaterMob, by the mob's creature type. */
	private static String mobType(Mobs m) {
		return ValueFigurer.figureMobType(Mobs.creatureTypes[m.getCreatureType()]);
	}

	/** load(): each biome is added, each mob registered and, when it spawns naturally, its spawn added. */
	private static String kindsLoad() {
		String load = "";
		for (Biomes b : Biomes.biomesList)
			load += "\t\t" + ModLoader + ".addBiome(biome" + b.getName() + ");\r\n";
		for (Mobs m : Mobs.mobsList) {
			load += "\t\t" + ModLoader + ".registerEntityID(实体" + m.getName() + ".class, \"" + m.getName() + "\", "
					+ ModLoader + ".getUniqueEntityId());\r\n";
			String type = mobType(m).equals("Mob") ? "monster" : mobType(m).equals("WaterMob") ? "waterCreature" : "creature";
			String biome = biome(m.getEnabledBiomes());
			if (m.getSpawnNaturally())
				load += "\t\t" + ModLoader + ".addSpawn(实体" + m.getName() + ".class, " + m.getSpawnProb() + ", "
						+ m.getMinPerChunk() + ", " + m.getMaxPerChunk() + ", " + EnumCreatureType + "."
						+ getObfusField(type, "EnumCreatureType", "public static final", EnumCreatureType)
						+ (biome == null ? "" : ", " + biome) + ");\r\n";
		}
		return load;
	}

	/** The mod's addRenderer, which gives each mob its renderer; none without mobs. */
	private static String renderers() {
		if (Mobs.mobsList.isEmpty())
			return "";
		String put = "";
		for (Mobs m : Mobs.mobsList)
			put += "\t\tpar1.put(实体" + m.getName() + ".class, new 给予" + m.getName() + "());\r\n";
		return "\r\n\tpublic void addRenderer(java.util.Map par1) {\r\n" + put + "\t}\r\n";
	}

	/**
	 * The structures of the surface or of the nether: in rarity of 200 chunks, at a spot of the
	 * chunk in its biome, on the ground on the surface, below the maximum height in the nether.
	 */
	private static String structureGeneration(boolean nether) {
		String gen = "";
		for (Structures s : Structures.structuresList) {
			if (nether ? !s.getNether() : !s.getSurface())
				continue;
			String biome = biome(s.getBiome());
			gen += "\t\tif (par2.nextInt(200) < " + s.getRarity() + ") {\r\n"
					+ "\t\t\tint x = par3 + par2.nextInt(16), z = par4 + par2.nextInt(16);\r\n"
					+ (biome == null ? "" : "\t\t\tif (par1.getBiomeGenForCoords(x, z) == " + biome + ")\r\n\t")
					+ "\t\t\tnew 世界生成器" + s.getName() + "().generate(par1, par2, x, "
					+ (nether ? "par2.nextInt(" + s.getMaxHeight() + ")" : "par1.getHeightValue(x, z)") + ", z);\r\n\t\t}\r\n";
		}
		return gen;
	}

	/** 实体<Name>.java, the mob, and 给予<Name>.java, its renderer with a built-in or custom model. */
	private void writeMob(Mobs m) throws IOException {
		copyTexture(m.getTexPath(), "mob/" + m.getName() + ".png");
		String superClass = mobType(m).equals("Mob") ? EntityMob : mobType(m).equals("WaterMob") ? EntityWaterMob : EntityCreature;
		String methods = "";
		if (m.getDropID() != 0)
			methods += "\r\n\tprotected void dropFewItems(boolean par1, int par2) {\r\n\t\tentityDropItem("
					+ stack(m.getDropID(), 1, m.getDamageDropped()) + ", 0.0F);\r\n\t}\r\n";
		EnumIDModel.allIds(false);
		int held = EnumIDModel.names.indexOf(m.getHeldItem());
		if (held > 0)
			methods += "\r\n\tpublic " + ItemStack + " getHeldItem() {\r\n\t\treturn "
					+ stack(EnumIDModel.num.get(held), 1, EnumIDModel.damages.get(held)) + ";\r\n\t}\r\n";
		if (!m.getSoundSet().isEmpty())
			for (String[] s : new String[][] { { "getLivingSound", "say" }, { "getHurtSound", "hurt" },
					{ "getDeathSound", "death" } })
				methods += "\r\n\tprotected String " + s[0] + "() {\r\n\t\treturn \"mob." + m.getSoundSet() + "." + s[1]
						+ "\";\r\n\t}\r\n";
		writeSource("实体" + m.getName() + ".java", "public class 实体" + m.getName() + " extends " + superClass
				+ " {\r\n\r\n\tpublic 实体" + m.getName() + "(" + World + " par1) {\r\n\t\tsuper(par1);\r\n"
				+ "\t\t" + getObfusField("texture", "EntityLiving", "protected", "String") + " = \"/mob/" + m.getName() + ".png\";\r\n"
				+ "\t\t" + getObfusField("moveSpeed", "EntityLiving", "protected", "float") + " = " + m.getMoveSpeed() + "F;\r\n\t}\r\n"
				+ "\r\n\tpublic int getMaxHealth() {\r\n\t\treturn " + m.getMaxHealth() + ";\r\n\t}\r\n"
				+ "\r\n\tprotected boolean canDespawn() {\r\n\t\treturn " + m.getCanDespawn() + ";\r\n\t}\r\n" + methods + "}\r\n");
		String model = Models.modelNames.contains(m.getModelType()) ? "模型" + m.getModelType() : "Model" + m.getModelType();
		writeSource("给予" + m.getName() + ".java", "public class 给予" + m.getName() + " extends " + RenderLiving
				+ " {\r\n\r\n\tpublic 给予" + m.getName() + "() {\r\n\t\tsuper(new " + model + "(), 0.5F);\r\n\t}\r\n}\r\n");
	}

	/** 模型<Name>.java: a model part per box, its texture offset, offset, size and rotation point. */
	private void writeModel(Models m) throws FileNotFoundException {
		String fields = "", parts = "", render = "";
		for (int i = 0; i < m.getBoxes().size(); i++) {
			Models.Box b = m.getBoxes().get(i);
			fields += "\tpublic " + ModelRenderer + " box" + i + ";\r\n";
			parts += "\t\tbox" + i + " = new " + ModelRenderer + "(this, " + b.getTextureU() + ", " + b.getTextureV() + ");\r\n"
					+ "\t\tbox" + i + ".addBox(" + b.getOffsetX() + "F, " + b.getOffsetY() + "F, " + b.getOffsetZ() + "F, "
					+ b.getWidth() + ", " + b.getHeight() + ", " + b.getDepth() + ");\r\n"
					+ "\t\tbox" + i + ".setRotationPoint(" + b.getRotationX() + "F, " + b.getRotationY() + "F, "
					+ b.getRotationZ() + "F);\r\n";
			render += "\t\tbox" + i + ".render(par7);\r\n";
		}
		writeSource("模型" + m.getName() + ".java", "public class 模型" + m.getName() + " extends " + ModelBase
				+ " {\r\n\r\n" + fields + "\r\n\tpublic 模型" + m.getName() + "() {\r\n" + parts + "\t}\r\n"
				+ "\r\n\tpublic void render(" + Entity + " par1, float par2, float par3, float par4, float par5, float par6, float par7) {\r\n"
				+ render + "\t}\r\n}\r\n");
	}

	/**
	 * 世界生成器<Name>.java: the schematic's blocks and data in its order (x, then z, then y),
	 * placed from the spot; air only when 在空中生成 is set.
	 */
	private void writeStructure(Structures s) throws FileNotFoundException {
		short[] size = Schematic.getXYZLength(s.getSchematicPath());
		byte[] blocks = Schematic.getBlocks(s.getSchematicPath()), data = Schematic.getData(s.getSchematicPath());
		StringBuilder b = new StringBuilder(), d = new StringBuilder();
		for (int i = 0; i < blocks.length; i++) {
			b.append(i == 0 ? "" : " ").append(blocks[i] & 255);
			d.append(i == 0 ? "" : " ").append(data[i]);
		}
		writeSource("世界生成器" + s.getName() + ".java", "import java.util.Random;\r\n\r\npublic class 世界生成器" + s.getName()
				+ " extends " + WorldGenerator + " {\r\n\r\n\tprivate static final String blocks = \"" + b + "\";\r\n"
				+ "\tprivate static final String data = \"" + d + "\";\r\n"
				+ "\r\n\tpublic boolean generate(" + World + " par1, Random par2, int par3, int par4, int par5) {\r\n"
				+ "\t\tString[] b = blocks.split(\" \"), d = data.split(\" \");\r\n"
				+ "\t\tfor (int y = 0; y < " + size[1] + "; y++)\r\n\t\t\tfor (int z = 0; z < " + size[2] + "; z++)\r\n"
				+ "\t\t\t\tfor (int x = 0; x < " + size[0] + "; x++) {\r\n"
				+ "\t\t\t\t\tint i = (y * " + size[2] + " + z) * " + size[0] + " + x;\r\n"
				+ (s.getGenerateAir() ? "" : "\t\t\t\t\tif (!b[i].equals(\"0\"))\r\n\t")
				+ "\t\t\t\t\tpar1.setBlock(par3 + x, par4 + y, par5 + z, Integer.parseInt(b[i]), Integer.parseInt(d[i]), 2);\r\n"
				+ "\t\t\t\t}\r\n\t\treturn true;\r\n\t}\r\n}\r\n");
	}

	/** 生物群系生成器<Name>.java: its name, colour, top and fill blocks, heights, temperature and rainfall, decoration. */
	private void writeBiome(Biomes b) throws FileNotFoundException {
		String decorator = "\t\t" + getObfusField("theBiomeDecorator", "BiomeGenBase", "public", "BiomeDecorator") + ".";
		writeSource("生物群系生成器" + b.getName() + ".java", "public class 生物群系生成器" + b.getName() + " extends "
				+ BiomeGenBase + " {\r\n\r\n\tpublic 生物群系生成器" + b.getName() + "(int par1) {\r\n\t\tsuper(par1);\r\n"
				+ "\t\tsetBiomeName(\"" + b.getName() + "\");\r\n"
				+ "\t\tsetColor(" + String.format("0x%06X", b.getColor().getRGB() & 0xFFFFFF) + ");\r\n"
				+ "\t\t" + getObfusField("topBlock", "BiomeGenBase", "public", "byte") + " = (byte) " + id(b.getTopBlock()) + ";\r\n"
				+ "\t\t" + getObfusField("fillerBlock", "BiomeGenBase", "public", "byte") + " = (byte) " + id(b.getFillBlock()) + ";\r\n"
				+ "\t\t" + getObfusField("minHeight", "BiomeGenBase", "public", "float") + " = " + b.getMinHeight() + "F;\r\n"
				+ "\t\t" + getObfusField("maxHeight", "BiomeGenBase", "public", "float") + " = " + b.getMaxHeight() + "F;\r\n"
				+ "\t\t" + getObfusField("temperature", "BiomeGenBase", "public", "float") + " = " + b.getMinTemperature() + "F;\r\n"
				+ "\t\t" + getObfusField("rainfall", "BiomeGenBase", "public", "float") + " = " + b.getMaxTemperature() + "F;\r\n"
				+ decorator + getObfusField("treesPerChunk", "BiomeDecorator", "protected", "int") + " = " + b.getTreesPerChunk() + ";\r\n"
				+ decorator + getObfusField("flowersPerChunk", "BiomeDecorator", "protected", "int") + " = " + b.getFlowersPerChunk() + ";\r\n"
				+ decorator + getObfusField("grassPerChunk", "BiomeDecorator", "protected", "int") + " = " + b.getGrassPerChunk() + ";\r\n\t}\r\n"
				// rain falls where lightning can strike
				+ (b.getDisableRain() ? "\r\n\tpublic boolean canSpawnLightningBolt() {\r\n\t\treturn false;\r\n\t}\r\n" : "")
				+ "}\r\n");
	}

	/**
	 * The methods of a block's or item's actions, by type code (0 onItemRightClick, 1
	 * onBlockActivated, 2 onBlockClicked, 3 onEntityWalking, 4 onFoodEaten), each once with the
	 * events of every action of that type. Their arguments are named as Action's applicable ones.
	 */
	private static String actions(Object element) {
		String[] heads = { ItemStack + " onItemRightClick(" + ItemStack + " itemstack, " + World + " world, " + EntityPlayer + " player)",
				"boolean onBlockActivated(" + World + " world, int x, int y, int z, " + EntityPlayer
						+ " player, int par6, float par7, float par8, float par9)",
				"void onBlockClicked(" + World + " world, int x, int y, int z, " + EntityPlayer + " player)",
				"void onEntityWalking(" + World + " world, int x, int y, int z, " + Entity + " entity)",
				ItemStack + " onFoodEaten(" + ItemStack + " itemstack, " + World + " world, " + EntityPlayer + " player)" };
		String[] ends = { "\t\treturn super.onItemRightClick(itemstack, world, player);\r\n", "\t\treturn true;\r\n", "", "",
				"\t\treturn super.onFoodEaten(itemstack, world, player);\r\n" };
		String methods = "";
		for (int type = 0; type < heads.length; type++) {
			String events = null;
			for (Action a : Action.actionsList)
				if (a.getSuperType() == element && a.getActionType() == type) {
					events = events == null ? "" : events;
					for (Event e : Event.eventsList)
						if (e.getAction() == a)
							events += "\t\t" + event(e.getEventType(), e.getArgs()) + "\r\n";
				}
			if (events != null)
				methods += "\r\n\tpublic " + heads[type] + " {\r\n" + events + ends[type] + "\t}\r\n";
		}
		return methods;
	}

	/** The code of an event by its type code, with its arguments as its editor stores them. */
	private static String event(int type, Object[] a) {
		switch (type) {
		case 0:
			return "world.setBlock(" + at(a, 0) + ", " + id(num(a[3])) + ", " + num(a[4]) + ", 3);";
		case 1:
			return "{\r\n\t\t\t实体" + a[0] + " mob = new 实体" + a[0] + "(world);\r\n\t\t\tmob.setPosition(" + at(a, 1)
					+ ");\r\n\t\t\tworld.spawnEntityInWorld(mob);\r\n\t\t}";
		case 2:
			return "itemstack." + getObfusField("stackSize", "ItemStack", "public", "int")
					+ (Boolean.parseBoolean(a[0].toString()) ? " += " + num(a[2]) : " = " + num(a[1])) + ";";
		case 3:
			return "world.createExplosion(null, " + at(a, 0) + ", " + num(a[3]) + "F, true);";
		case 4:
			return "new 世界生成器" + a[0] + "().generate(world, world." + getObfusField("rand", "World", "public", "Random")
					+ ", " + at(a, 1) + ");";
		case 5:
			return "player.addExperience(" + num(a[0]) + ");";
		case 6:
			return "player.dropOneItem(true);";
		case 7:
			return "player.destroyCurrentEquippedItem();";
		case 8:
			return "player.addChatMessage(\"" + a[0].toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\");";
		case 9:
			return "player.jump();";
		}
		String mode = a[0].equals("创造") ? "CREATIVE" : a[0].equals("冒险") ? "ADVENTURE" : "SURVIVAL";
		return "player.setGameType(" + EnumGameType + "." + getObfusField(mode, "EnumGameType", "public static final", EnumGameType) + ");";
	}

	/** x, y and z moved by the event's offsets, its arguments from i on. */
	private static String at(Object[] a, int i) {
		return "x + " + num(a[i]) + ", y + " + num(a[i + 1]) + ", z + " + num(a[i + 2]);
	}

	/** A whole-number argument; a project saved before can hold an edited amount as a Float. */
	private static int num(Object arg) {
		return (int) Double.parseDouble(arg.toString());
	}
}
