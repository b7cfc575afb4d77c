/*
 * Builds one project holding mobs, a model, two structures, a biome and an action of each type
 * with events, generates it once in debug mode, then reads the generated sources and class files.
 * Generation runs in @BeforeAll into a static temporary directory, so every test reads the same
 * output and none of them changes the project. Debug mode keeps the .java files next to the
 * compiled classes, which lets the tests search the source text; the closing dialog's text is kept
 * in said.
 */
package net;

import static net.UiTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.sandrohc.schematic4j.nbt.io.NBTUtil;
import net.sandrohc.schematic4j.nbt.tag.CompoundTag;

/** Generating mobs, models, structures, biomes and events, once, in debug mode. */
public class GeneratorKindsTest {

	@TempDir
	static File dir;
	private static String said;

	@BeforeAll
	static void generate() throws IOException {
		startMain();
		File texture = new File(dir, "tex.png");
		// A blank 64 x 32 texture, shared by the mobs, the altar and the wand.
		ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", texture);
		CompoundTag nbt = new CompoundTag(); // 2 x 1 x 2: stone, air, cobblestone, wool of colour 14
		nbt.putShort("Width", (short) 2);
		nbt.putShort("Height", (short) 1);
		nbt.putShort("Length", (short) 2);
		// One entry per position in each array, 2 x 1 x 2 = 4, and Data stays in step with Blocks;
		// the Hut test later finds these same numbers written as space-separated text.
		nbt.putByteArray("Blocks", new byte[] { 1, 0, 4, 35 });
		nbt.putByteArray("Data", new byte[] { 0, 0, 0, 14 });
		File schematic = new File(dir, "hut.schematic");
		// compressed(true) writes the NBT gzipped.
		NBTUtil.Writer.write(nbt).compressed(true).to(schematic);
		String t = texture.getPath(), s = schematic.getPath();
		onEdt(() -> {
			WindowMain.modName.setText("Gems");
			WindowMain.debugMode.setSelected(true);
			// The colour 0x56621 is expected back in the source padded to six digits, as 0x056621.
			Biomes.addBiome(new Biomes("Moor", new Color(0x56621), 2, 3, 0.1F, 0.4F, 0.7F, 0.2F, true, 1, 4, 9));
			ArrayList<Models.Box> boxes = new ArrayList<Models.Box>();
			// Offset -4, -8, -4, an 8 x 8 x 8 size and texture 0, 16; the last three values
			// reappear as setRotationPoint(0.0F, 2.0F, 0.0F).
			boxes.add(new Models.Box(-4, -8, -4, 8, 8, 8, 0, 16, 0, 2, 0));
			Models.addModel(new Models("Skull", boxes));
			// Calf uses the built-in Cow model, extends EntityCreature and is not given a spawn;
			// Ghoul uses the Skull model, extends EntityMob and spawns in Moor.
			Mobs.addMob(new Mobs("Calf", 5, 1, 2, 0, "Cow", t, 0.3F, 12, 334, "", false, 0, "(空的)", "All Biomes", false));
			Mobs.addMob(new Mobs("Ghoul", 7, 1, 3, 1, "Skull", t, 0.6F, 30, 351, "", true, 4, "苹果", "Moor", true));
			// Hut and Cave share one schematic but differ in their three flags. Hut lands in
			// generateSurface, tied to Moor, and places air; Cave lands in generateNether and
			// skips air positions.
			Structures.addStructure(new Structures("Hut", s, 20, 128, true, false, true, "Moor"));
			Structures.addStructure(new Structures("Cave", s, 3, 60, false, true, false, "All Biomes"));
			Blocks altar = new Blocks("Altar", new String[] { t, "", "", "" }, 1, 1, 0, false, 500, 3, false, 0, 0, 0,
					"祭坛", 0, 500, 1, 0, false, false, "无", "普通", 0);
			Blocks.addBlock(altar);
			Items wand = new Items("Wand", "魔杖", t, 0, 501, 0, -1, null, 1, "工具", -1, null, 0.5F);
			Items.addItem(wand);
			// The third argument is 0 for an action on a block and 1 for one on an item, matching
			// the altar or wand passed last.
			Action activated = new Action(1, "Action 1 - onBlockActivated", 0, altar);
			Action.addAction(activated);
			// The arguments are offsets 0, 1, -2, then block 4 with damage 0, traced into
			// setBlock(x + 0, y + 1, z + -2, 4, 0, 3) in onBlockActivated.
			Event.addEvent(new Event(0, activated, "place", new Object[] { 0, 1, -2, 4, 0 }));
			// The quotes must come out escaped inside the Java string literal.
			Event.addEvent(new Event(8, activated, "say", new Object[] { "你好 \"Steve\"" }));
			Action rightClick = new Action(0, "Action 2 - onItemRightClick", 1, wand);
			Action.addAction(rightClick);
			// An xp of 5.0F is written as addExperience(5).
			Event.addEvent(new Event(5, rightClick, "xp", new Object[] { 5.0F }));
			// the other actions and event types, to be compiled in the same run
			Action clicked = new Action(2, "Action 3 - onBlockClicked", 0, altar);
			Action.addAction(clicked);
			Event.addEvent(new Event(1, clicked, "spawn", new Object[] { "Ghoul", 0, 2, 0 }));
			Event.addEvent(new Event(3, clicked, "boom", new Object[] { 0, 0, 0, 4 }));
			Event.addEvent(new Event(4, clicked, "hut", new Object[] { "Hut", 1, 0, 1 }));
			Event.addEvent(new Event(9, clicked, "jump", new Object[] {}));
			Action.addAction(new Action(3, "Action 4 - onEntityWalking", 0, altar));
			Action eaten = new Action(4, "Action 5 - onFoodEaten", 1, wand);
			Action.addAction(eaten);
			// The -1 here shows up as stackSize += -1.
			Event.addEvent(new Event(2, eaten, "stack", new Object[] { true, 0, -1 }));
			Event.addEvent(new Event(6, eaten, "drop", new Object[] {}));
			Event.addEvent(new Event(7, eaten, "destroy", new Object[] {}));
			// 创造 becomes EnumGameType.CREATIVE.
			Event.addEvent(new Event(10, eaten, "mode", new Object[] { "创造" }));
		});
		// fileWrite ends with a message dialog, and its text is kept for everyKindIsCompiled.
		said = answerDialog(() -> WindowMain.fileWrite(dir), null);
	}

	private static String source(String name) throws IOException {
		// Reads a generated file under dir/minecraftdotjar, decoded with the platform charset.
		return new String(Files.readAllBytes(new File(dir, "minecraftdotjar/" + name).toPath()));
	}

	/**
	 * On failure, the message names the missing value and prints the whole source.
	 */
	private static void assertHas(String source, String... values) {
		for (String value : values)
			assertTrue(source.contains(value), value + " in\n" + source);
	}

	@Test
	void everyKindIsCompiled() {
		assertTrue(said.contains("完成生成"), said);
		// mob is the folder for mob textures, where each mob's texture is copied under its own
		// name.
		String[] left = new File(dir, "minecraftdotjar").list();
		for (String f : new String[] { "mod_Gems.class", "实体Calf.class", "给予Calf.class", "实体Ghoul.class",
				"给予Ghoul.class", "模型Skull.class", "世界生成器Hut.class", "世界生成器Cave.class", "生物群系生成器Moor.class",
				"BlockAltar.class", "ItemWand.class", "mob" })
			assertTrue(Arrays.asList(left).contains(f), f + " in " + Arrays.toString(left));
		assertTrue(new File(dir, "minecraftdotjar/mob/Ghoul.png").exists());
	}

	@Test
	void mobsTakeTheirTypeModelAndSpawns() throws IOException {
		// Calf takes speed 0.3F, returns 12, and drops 334 with damage 0; its held item is (空的),
		// so it has no getHeldItem at all.
		assertHas(source("实体Calf.java"), "extends EntityCreature", "moveSpeed = 0.3F;", "return 12;", "return false;",
				"texture = \"/mob/Calf.png\"", "entityDropItem(new ItemStack(334, 1, 0), 0.0F)");
		assertFalse(source("实体Calf.java").contains("getHeldItem"));
		// 苹果 as the held item comes out as id 260 in Ghoul's getHeldItem.
		assertHas(source("实体Ghoul.java"), "extends EntityMob", "return 30;", "return true;",
				"entityDropItem(new ItemStack(351, 1, 4), 0.0F)", "getHeldItem() {\r\n\t\treturn new ItemStack(260, 1, 0);");
		// A built-in model name maps to its Model class, and a project model maps to its generated
		// 模型 class.
		assertHas(source("给予Calf.java"), "super(new ModelCow(), 0.5F);");
		assertHas(source("给予Ghoul.java"), "super(new 模型Skull(), 0.5F);");
		assertHas(source("模型Skull.java"), "box0 = new ModelRenderer(this, 0, 16);", "box0.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8);",
				"box0.setRotationPoint(0.0F, 2.0F, 0.0F);", "box0.render(par7);");
		String mod = source("mod_Gems.java");
		assertHas(mod, "registerEntityID(实体Calf.class, \"Calf\", ModLoader.getUniqueEntityId());",
				"addSpawn(实体Ghoul.class, 7, 1, 3, EnumCreatureType.monster, biomeMoor);",
				"par1.put(实体Ghoul.class, new 给予Ghoul());");
		assertFalse(mod.contains("addSpawn(实体Calf"), "Calf does not spawn naturally");
	}

	@Test
	void structuresAndBiomesKeepTheirPlaceAndValues() throws IOException {
		String mod = source("mod_Gems.java");
		// The surface method is the text between generateSurface and generateNether, and the
		// nether method is everything after it; Hut's 20 becomes a chance out of 200.
		String surface = mod.substring(mod.indexOf("generateSurface"), mod.indexOf("generateNether"));
		assertHas(surface, "par2.nextInt(200) < 20", "if (par1.getBiomeGenForCoords(x, z) == biomeMoor)",
				"new 世界生成器Hut().generate(par1, par2, x, par1.getHeightValue(x, z), z);");
		assertHas(mod.substring(mod.indexOf("generateNether")), "par2.nextInt(200) < 3",
				"new 世界生成器Cave().generate(par1, par2, x, par2.nextInt(60), z);");
		assertFalse(mod.substring(mod.indexOf("generateNether")).contains("getBiomeGenForCoords"));
		assertHas(mod, "BiomeGenBase biomeMoor = new 生物群系生成器Moor(23);", "ModLoader.addBiome(biomeMoor);");
		// air is placed only when 在空中生成 is set
		assertHas(source("世界生成器Hut.java"), "blocks = \"1 0 4 35\"", "data = \"0 0 0 14\"", "z < 2", "y < 1");
		// Hut places air, so its generator has no check for block 0.
		assertFalse(source("世界生成器Hut.java").contains("equals(\"0\")"));
		assertHas(source("世界生成器Cave.java"), "if (!b[i].equals(\"0\"))");
		assertHas(source("生物群系生成器Moor.java"), "setColor(0x056621);", "topBlock = (byte) 2;", "fillerBlock = (byte) 3;",
				"minHeight = 0.1F;", "maxHeight = 0.4F;", "temperature = 0.7F;", "rainfall = 0.2F;", "treesPerChunk = 1;",
				"flowersPerChunk = 4;", "grassPerChunk = 9;", "canSpawnLightningBolt() {\r\n\t\treturn false;");
	}

	@Test
	void eventsAreTheCodeOfTheirActionsMethods() throws IOException {
		// An action's events are written in the order they were added into its method, just before
		// the return.
		assertHas(source("BlockAltar.java"), "public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player",
				"world.setBlock(x + 0, y + 1, z + -2, 4, 0, 3);\r\n\t\tplayer.addChatMessage(\"你好 \\\"Steve\\\"\");\r\n\t\treturn true;");
		assertHas(source("ItemWand.java"), "public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer player) {\r\n"
				+ "\t\tplayer.addExperience(5);\r\n\t\treturn super.onItemRightClick(itemstack, world, player);");
		assertHas(source("ItemWand.java"), "itemstack.stackSize += -1;", "player.setGameType(EnumGameType.CREATIVE);");
	}
}
