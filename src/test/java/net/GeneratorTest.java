/*
 * Generates a small mod from blocks, items, a tool material, an armor material and crafting and
 * smelting recipes, then checks the files written under dir/minecraftdotjar. Before each test, a
 * fresh project and a blank 16 x 16 texture are made in a new temporary directory. The tests cover
 * a plain build and a rebuild in debug mode, a problem check that stops the build before any
 * output folder exists, a compile failure reported after the build, and a mod name refused for its
 * space.
 */
package net;

import static net.UiTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Generating blocks, items, materials and recipes. */
public class GeneratorTest {

	/**
	 * New for each test, so no build ever finds another test's output.
	 */
	@TempDir
	File dir;
	private File texture;

	@BeforeEach
	void project() throws IOException {
		startMain();
		texture = new File(dir, "tex.png");
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", texture);
		String t = texture.getPath();
		onEdt(() -> {
			WindowMain.modName.setText("Gems");
			// These values reappear in the same order in EnumToolMaterialLink, as new
			// EnumToolMaterial(2, 500, 6.5F, 3, 14).
			ToolMaterials ruby = new ToolMaterials("RubyTool", 2, 500, 6.5F, 3, 14);
			ToolMaterials.addToolMaterial(ruby);
			// Expected back as GemArmor(15, new int[] { 2, 6, 5, 2 }, 9): the name, then 15 and
			// the array, then 9.
			Armor gem = new Armor(t, t, 9, "GemArmor", 15, new int[] { 2, 6, 5, 2 });
			Armor.addArmor(gem);
			// Two textures give RubyOre0.png and RubyOre1.png; 40, 8 and 6 come out as 8 clumps of
			// size 6 below height 40 in generateSurface.
			Blocks.addBlock(new Blocks("RubyOre", new String[] { t, t, "", "" }, 2.5, 6.0, 0.5, false, 500, 3, true, 40,
					8, 6, "红宝石矿", 0, 500, 1, 4, false, false, "方块", "普通", 0));
			// Crate is expected as 20 single blocks per chunk set on the ground surface, and as
			// fuel that returns 300.
			Blocks.addBlock(new Blocks("Crate", new String[] { t, "", "", "" }, 1.0, 1.0, 0, false, 501, 2, true, 128,
					20, 1, "箱", 1.5, 264, 3, 1, true, false, "装饰", "板", 0));
			// Food value 4 and 1.2F become super(par1, 4, 1.2F, false).
			Items.addItem(new Items("Berry", "浆果", t, 4, 502, 0, -1, null, 16, "食物", -1, null, 1.2F));
			Items.addItem(new Items("RubySword", "红宝石剑", t, 0, 503, 0, 1, ruby, 1, "战斗", -1, null, 0.5F));
			Items.addItem(new Items("GemHelmet", "宝石头盔", t, 0, 504, 0, -1, null, 1, "战斗", 0, gem, 0.5F));
			// The grid 0,503,0 / 0,503,0 / 0,280,0 turns into rows " A ", " A ", " B ", where A is
			// 503 and B is 280.
			Recipes.addRecipe(new Recipes("sword", new int[] { 0, 503, 0, 0, 503, 0, 0, 280, 0 }, 1, 503, false,
					new int[9], 0));
			// Shapeless: two Berries give 2 of item 351 with damage 1.
			Recipes.addRecipe(new Recipes("berries", new int[] { 502, 502, 0, 0, 0, 0, 0, 0, 0 }, 2, 351, true,
					new int[9], 1));
			FurnaceRecipes.addFurnaceRecipe(new FurnaceRecipes("smelt", 500, 503, 1, 0, 0));
		});
	}

	private void generate() {
		// A good build's closing dialog starts with 完成生成 and a newline.
		String said = answerDialog(() -> WindowMain.fileWrite(dir), null);
		assertTrue(said.startsWith("完成生成\n"), said);
	}

	private File out(String name) {
		return new File(dir, "minecraftdotjar/" + name);
	}

	@Test
	void generatesTheModTwiceAndDebugModeKeepsTheSources() throws IOException {
		// A plain build leaves only classes and textures: no .java file and none of the four class
		// files listed below.
		generate();
		for (String f : new String[] { "mod_Gems.class", "BlockRubyOre.class", "BlockCrate.class", "ItemBerry.class",
				"ItemRubySword.class", "ItemGemHelmet.class", "EnumToolMaterialLink.class", "EnumArmorMaterial.class",
				"textures/blocks/RubyOre0.png", "textures/blocks/RubyOre1.png", "textures/items/Berry.png",
				"armor/GemArmor_1.png" })
			assertTrue(out(f).exists(), f);
		String[] left = out("").list();
		assertFalse(Arrays.stream(left).anyMatch(f -> f.endsWith(".java")), Arrays.toString(left));
		for (String stub : new String[] { "aig.class", "rh.class", "ItemStack.class", "BaseMod.class" })
			assertFalse(out(stub).exists(), stub);
		// The armor's name is stored as a string constant in the compiled class, so it can be
		// found in the raw bytes.
		assertTrue(new String(Files.readAllBytes(out("EnumArmorMaterial.class").toPath())).contains("GemArmor"));
		// The debug pane logs each javac command run.
		assertTrue(GenerationDebugWindow.outputPane.getText().contains("javac -g mod_Gems.java"));

		// Generating again into the same dir must also succeed, and debug mode keeps the sources
		// for the text checks.
		onEdt(() -> WindowMain.debugMode.setSelected(true));
		generate();
		assertTrue(out("mod_Gems.class").exists());
		String block = new String(Files.readAllBytes(out("BlockRubyOre.java").toPath()));
		// registerIcon uses RubyOre1, the second texture.
		for (String value : new String[] { "setHardness(2.5F)", "setResistance(6.0F)", "setLightValue(0.5F)",
				"aig.soundStoneFootstep", "CreativeTabs.tabBlock", "registerIcon(\"RubyOre1\")" })
			assertTrue(block.contains(value), value);
		String mod = new String(Files.readAllBytes(out("mod_Gems.java").toPath()));
		// the underground ore in clumps below its height, the 地面 block alone on the ground
		String surface = mod.substring(mod.indexOf("generateSurface"), mod.indexOf("generateNether"));
		for (String value : new String[] { "i < 8; i++)\r\n\t\t\tnew WorldGenMinable(mod_Gems.RubyOre.blockID, 6).generate(par1, par2, par3 + par2.nextInt(16), par2.nextInt(40)",
				"i < 20; i++) {\r\n\t\t\tint x = par3 + par2.nextInt(16), z = par4 + par2.nextInt(16);\r\n\t\t\tpar1.setBlock(x, par1.getHeightValue(x, z), z, mod_Gems.Crate.blockID, 0, 2);" })
			assertTrue(surface.contains(value), value);
		// Neither block is placed in the nether.
		assertFalse(mod.substring(mod.indexOf("generateNether")).contains("mod_Gems"));
		for (String value : new String[] { "new BlockRubyOre(500, Material.rock)", "\"红宝石矿\"",
				"par1 == mod_Gems.Crate.blockID)\r\n\t\t\treturn 300;",
				"addRecipe(new ItemStack(mod_Gems.RubySword, 1, 0), new Object[] { \" A \", \" A \", \" B \", 'A', new ItemStack(mod_Gems.RubySword, 1, 0), 'B', new ItemStack(280, 1, 0) })",
				"addShapelessRecipe(new ItemStack(351, 2, 1), new Object[] { new ItemStack(mod_Gems.Berry, 1, 0), new ItemStack(mod_Gems.Berry, 1, 0) })",
				"addSmelting(mod_Gems.RubyOre.blockID, new ItemStack(mod_Gems.RubySword, 1, 0), 0.1F)" })
			assertTrue(mod.contains(value), value);
		assertTrue(new String(Files.readAllBytes(out("ItemBerry.java").toPath())).contains("super(par1, 4, 1.2F, false)"));
		assertTrue(new String(Files.readAllBytes(out("EnumToolMaterialLink.java").toPath()))
				.contains("RubyTool = new EnumToolMaterial(2, 500, 6.5F, 3, 14)"));
		assertTrue(new String(Files.readAllBytes(out("EnumArmorMaterial.java").toPath()))
				.contains("GemArmor(15, new int[] { 2, 6, 5, 2 }, 9)"));
	}

	@Test
	void problemsStopGeneration() throws IOException {
		// The starting project has nothing wrong, so the check returns false.
		assertFalse(onEdt(() -> ProblemsWindow.checkForProblems()));
		onEdt(() -> {
			// Each change makes one listed problem. RubySword loses its tool material, GemHelmet
			// its armor, Hut points at a schematic that does not exist, and Ghoul names Skull
			// after Skull is deleted; removing the texture then breaks RubyOre, Berry and
			// GemArmor.
			ToolMaterials.deleteToolMaterial(0);
			Items.itemsList.get(2).setArmorMaterial(null);
			Structures.addStructure(new Structures("Hut", new File(dir, "hut.schematic").getPath(), 20, 128, true, false, true, "All Biomes"));
			Models.addModel(new Models("Skull", new ArrayList<Models.Box>()));
			Mobs.addMob(new Mobs("Ghoul", 7, 1, 3, 1, "Skull", texture.getPath(), 0.6F, 30, 351, "", true, 4, "苹果", "All Biomes", true));
			Models.deleteModel(0);
		});
		Files.delete(texture.toPath());
		onEdt(() -> WindowMain.fileWrite(dir));
		// No output folder is made; the problems window lists one line per problem.
		assertFalse(out("").exists());
		JList<?> list = all((JFrame) window("无法生成"), JList.class).get(0);
		String shown = onEdt(() -> {
			String all = "";
			for (int i = 0; i < list.getModel().getSize(); i++)
				all += list.getModel().getElementAt(i) + "\n";
			return all;
		});
		for (String problem : new String[] { "方块 RubyOre 的材质文件不存在", "物品 Berry 的材质文件不存在",
				"工具 RubySword 没有工具材料", "护甲 GemHelmet 没有护甲材料", "护甲材料 GemArmor 的材质文件不存在",
				"建筑物 Hut 的schematic文件不存在", "生物 Ghoul 的模型不存在: Skull" })
			assertTrue(shown.contains(problem), shown);
	}

	@Test
	void aFailedCompileIsReported() {
		// The armor has empty texture paths and a new name; the build still closes with 完成生成, and
		// a second dialog reports the compile.
		onEdt(() -> Items.itemsList.get(2).setArmorMaterial(new Armor("", "", 9, "Lost", 15, new int[4])));
		Container main = (Container) window("Orvenko's Mod Maker v0.143 汉化版 by_阿木");
		// 生成 opens a file chooser, so the click runs on its own thread while chooseFile answers
		// with dir and answerDialog waits for the closing message.
		String said = answerDialog(() -> new Thread(() -> chooseFile(() -> click(main, "生成"), dir)).start(), null);
		assertTrue(said.startsWith("完成生成\n"), said);
		JDialog error = (JDialog) window("Orvenko's ModMaker");
		assertTrue(onEdt(() -> all(error.getContentPane(), JOptionPane.class).get(0).getMessage().toString())
				.contains("Mod Compilation May Have Failed"));
		onEdt(() -> error.dispose());
	}

	@Test
	void refusesAModNameWithASpace() {
		Container main = (Container) window("Orvenko's Mod Maker v0.143 汉化版 by_阿木");
		onEdt(() -> WindowMain.modName.setText("my mod"));
		// doClick(0) presses the button without a pause; the space in the name is refused with
		// Invalid Mod Name.
		assertTrue(answerDialog(() -> button(main, "生成").doClick(0), null).contains("Invalid Mod Name"));
	}
}
