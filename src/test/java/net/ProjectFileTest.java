/*
 * Checks that a project saved through File > 保存 and read back through 打开 restores every element
 * with the same values and with its cross references rebuilt. It also checks that importing a
 * model from another saved project adds only that model to the open one. Values are compared by
 * reflection, calling each public instance getter on both copies and recursing into lists, arrays
 * and net classes. The tests use the main window's buttons and file choosers as a user would; the
 * element lists are shared static state that 新建 and 打开 replace.
 */
package net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ProjectFileTest {

	@TempDir
	Path dir;

	private static Container main() {
		return (Container) UiTestSupport.window("Orvenko's Mod Maker v0.143 汉化版 by_阿木");
	}

	/**
	 * Joins the titles of all ten tabs with spaces; each title carries its element count in
	 * brackets.
	 */
	private static String tabTitles() {
		return UiTestSupport.onEdt(() -> {
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < 10; i++)
				s.append(WindowMain.itemTabbedPane.getTitleAt(i)).append(' ');
			return s.toString();
		});
	}

	/**
	 * Two boxes where only the first box's y rotation varies, so Wing at -3 and Tail at 0 differ
	 * in value.
	 */
	private static Models model(String name, float rotation) {
		return new Models(name, new ArrayList<Models.Box>(Arrays.asList(
				new Models.Box(-4f, -8f, -4f, 8, 8, 8, 0, 0, 0f, rotation, 0f),
				new Models.Box(-1.5f, 0f, -2f, 3, 12, 4, 16, 16, 0.5f, 2f, -0.25f))));
	}

	/** File > 保存, 新建 and 打开 as a user does them, with one element of every kind. */
	@Test
	void savedProjectOpensWithEveryValue() throws Exception {
		UiTestSupport.startMain();
		Container main = main();
		List<Object> saved = UiTestSupport.onEdt(() -> {
			// The values include a null and empty textures, '>' in names and paths, and a colour
			// with an alpha byte, all of which must come back unchanged.
			Blocks block = new Blocks("Ruby", new String[] { "/t/side.png", null, "", "/t/front.png" }, 2.5, 10.0, 0.25,
					true, 600, 3, true, 64, 12, 4, "红宝石 > 块", 1.5, 600, 2, 1, true, false, "方块", "普通", 3);
			// Set through a setter, and checked like every other value through its getter.
			block.setDoesPower(true);
			Blocks.addBlock(block);
			ToolMaterials tool = new ToolMaterials("RubyTool", 2, 700, 7.5f, 3, 12);
			ToolMaterials.addToolMaterial(tool);
			Armor armor = new Armor("/t/a1.png", "/t/a2.png", 15, "RubyArmor", 20, new int[] { 2, 6, 5, 2 });
			Armor.addArmor(armor);
			Items item = new Items("RubyPick", "Ruby Pickaxe", "/t/pick.png", 0, 601, 0.5, 2, tool, 1, "工具", 1, armor, 0.6f);
			Items.addItem(item);
			Recipes.addRecipe(new Recipes("Pick > Recipe", new int[] { 600, 600, 600, 0, 280, 0, 0, 280, 0 }, 1, 601, true,
					new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, 2));
			FurnaceRecipes.addFurnaceRecipe(new FurnaceRecipes("Smelt>Ruby", 600, 264, 2, 1, 5));
			Mobs.addMob(new Mobs("Golem", 8, 1, 3, 1, "Zombie", "/t/go>lem.png", 0.3f, 30, 601, "zombie", true, 4, null, "forest", true));
			Models.addModel(model("Head", 1.5f));
			Structures.addStructure(new Structures("Tower", "/s/tower.schematic", 20, 80, true, false, true, "All Biomes"));
			Biomes.addBiome(new Biomes("RubyLand", new Color(0x11223344, true), 2, 3, 0.1f, 1.2f, 0.2f, 0.9f, true, 4, 2, 10));
			// two actions of one name, as the event editor gives after a delete
			Action.addAction(new Action(2, "Action 2 - onBlockClicked", 0, block));
			Action.addAction(new Action(2, "Action 2 - onBlockClicked", 0, block));
			Action.addAction(new Action(0, "Action 3 - onItemRightClick", 1, item));
			// The events point at the second of the two actions with the same name, so the file
			// must keep which object was meant; the assertSame checks at the end depend on this.
			Event.addEvent(new Event(0, Action.actionsList.get(1), "place > here", new Object[] { 1, 2, 3, 4, 5 }));
			Event.addEvent(new Event(2, Action.actionsList.get(2), "stack", new Object[] { true, 5, -2 }));
			Event.addEvent(new Event(5, Action.actionsList.get(2), "xp", new Object[] { 2.0f }));
			Event.addEvent(new Event(6, Action.actionsList.get(0), "drop", new Object[] {}));
			Event.addEvent(new Event(8, Action.actionsList.get(2), "chat", new Object[] { "hi > there" }));
			// a deleted block takes its actions' events with it
			Blocks.addBlock(new Blocks("Opal", new String[] { "", "", "", "" }, 1, 1, 0, false, 700, 0, false, 0, 0, 0,
					"Opal", 0, 700, 1, 0, false, false, "无", "普通", 0));
			Action.addAction(new Action(2, "Action 4 - onBlockClicked", 0, Blocks.blocksList.get(1)));
			Event.addEvent(new Event(6, Action.actionsList.get(3), "gone", new Object[] {}));
			// The delete takes Action 4 and its gone event with it, so three actions and five
			// events are saved.
			Blocks.deleteBlock(1);
			WindowMain.modName.setText("Gems");
			// Copies of every list, taken before 新建 clears them.
			return lists();
		});

		// a name without the extension gets it
		UiTestSupport.chooseFile(() -> UiTestSupport.click(main, "保存"), dir.resolve("gems").toFile());
		File file = dir.resolve("gems.lksyi").toFile();
		assertTrue(file.isFile());

		// 新建 opens a dialog, which answerDialog closes; after that every tab shows 0 and no
		// actions or events remain.
		UiTestSupport.answerDialog(() -> UiTestSupport.click(main, "新建"), null);
		assertEquals("方块 (0) 物品 (0) 合成配方 (0) 冶炼配方 (0) 生物 (0) 模型 (0) 工具材料 (0) 建筑物 (0) 护甲 (0) 生物群系 (0) ",
				tabTitles());
		assertEquals(0, Action.actionsList.size() + Event.eventsList.size());
		// Clearing the name means that reading Gems back later proves it came from the file.
		UiTestSupport.onEdt(() -> WindowMain.modName.setText(""));

		// 打开 opens a dialog before its file chooser, which chooseInShowingChooser then answers.
		UiTestSupport.answerDialog(() -> UiTestSupport.click(main, "打开"), null);
		chooseInShowingChooser(file);
		assertEquals("方块 (1) 物品 (1) 合成配方 (1) 冶炼配方 (1) 生物 (1) 模型 (1) 工具材料 (1) 建筑物 (1) 护甲 (1) 生物群系 (1) ",
				tabTitles());
		assertEquals("Gems", WindowMain.modName.getText());
		List<Object> opened = lists();
		for (int k = 0; k < saved.size(); k++) {
			List<?> before = (List<?>) saved.get(k), after = (List<?>) opened.get(k);
			assertEquals(before.size(), after.size());
			for (int i = 0; i < before.size(); i++) {
				// Each opened element is a new object with the same getter values.
				assertNotSame(before.get(i), after.get(i));
				assertSameValues(before.get(i), after.get(i));
			}
		}
		// cross references point at the opened project's own objects
		assertSame(ToolMaterials.toolMaterialsList.get(0), Items.itemsList.get(0).getToolMaterial());
		assertSame(Armor.armorList.get(0), Items.itemsList.get(0).getArmorMaterial());
		assertSame(Blocks.blocksList.get(0), Action.actionsList.get(1).getSuperType());
		assertSame(Items.itemsList.get(0), Action.actionsList.get(2).getSuperType());
		assertSame(Action.actionsList.get(1), Event.eventsList.get(0).getAction());
		assertSame(Action.actionsList.get(0), Event.eventsList.get(3).getAction());
	}

	/** File > 导入 > 模型: a model of another project joins the open project's models. */
	@Test
	void importedModelJoinsOpenProject() throws Exception {
		UiTestSupport.startMain();
		File other = dir.resolve("other.lksyi").toFile();
		// The other project holds a block and two models, saved straight through Mod.save.
		UiTestSupport.onEdt(() -> {
			Blocks.addBlock(new Blocks("Opal", new String[] { "", "", "", "" }, 1, 1, 0, false, 700, 0, false, 0, 0, 0,
					"Opal", 0, 700, 1, 0, false, false, "无", "普通", 0));
			Models.addModel(model("Wing", -3f));
			Models.addModel(model("Tail", 0f));
			Mod.save(other.getPath());
			return null;
		});
		// Starting again gives a fresh project holding only Head and a Golem that uses it.
		UiTestSupport.startMain();
		Models head = model("Head", 1.5f);
		UiTestSupport.onEdt(() -> {
			Models.addModel(head);
			Mobs.addMob(new Mobs("Golem", 8, 1, 3, 1, "Head", "/t/go>lem.png", 0.3f, 30, 0, "zombie", true, 0, "", "forest", true));
		});

		Container main = main();
		// the 模型 item of the 导入 menu, not the 模型 button that opens the modeler
		JMenuItem importModel = (JMenuItem) ((JMenu) UiTestSupport.button(main, "导入")).getMenuComponent(0);
		// The chosen file opens the 导入模型 window listing its two models, and row 0, Wing, is
		// imported.
		UiTestSupport.chooseFile(() -> importModel.doClick(0), other);
		Window window = UiTestSupport.window("导入模型");
		UiTestSupport.onEdt(() -> {
			@SuppressWarnings("unchecked")
			JList<Object> list = UiTestSupport.all((Container) window, JList.class).get(0);
			assertEquals(2, list.getModel().getSize());
			list.setSelectedIndex(0);
		});
		UiTestSupport.click(window, "导入");

		// Wing is appended after Head and Head keeps its identity; the other project's block and
		// Tail stay out, and Golem still uses Head.
		assertEquals(Arrays.asList("Head", "Wing"), Models.modelNames);
		assertSame(head, Models.modelsList.get(0));
		assertSameValues(model("Wing", -3f), Models.modelsList.get(1));
		assertEquals(0, Blocks.blocksList.size());
		assertEquals("Head", Mobs.mobsList.get(0).getModelType());
		assertTrue(tabTitles().contains("模型 (2)"));
	}

	/**
	 * Shallow copies of every element list in a fixed order, so the saved and opened lists line up
	 * by index.
	 */
	private static List<Object> lists() {
		return Arrays.asList(new ArrayList<Object>(Blocks.blocksList), new ArrayList<Object>(Items.itemsList),
				new ArrayList<Object>(Recipes.recipesList), new ArrayList<Object>(FurnaceRecipes.furnaceRecipesList),
				new ArrayList<Object>(Mobs.mobsList), new ArrayList<Object>(Models.modelsList),
				new ArrayList<Object>(ToolMaterials.toolMaterialsList), new ArrayList<Object>(Structures.structuresList),
				new ArrayList<Object>(Armor.armorList), new ArrayList<Object>(Biomes.biomesList),
				new ArrayList<Object>(Action.actionsList), new ArrayList<Object>(Event.eventsList));
	}

	/** Approves this file in the file chooser that the last click left open. */
	private static void chooseInShowingChooser(File file) {
		// Polls up to 100 times, 50 ms apart, for a showing dialog with a file chooser, and
		// approves the first one found. Then it waits for the event thread to finish what the
		// approval started.
		for (int i = 0; i < 100; i++) {
			boolean done = UiTestSupport.onEdt(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w instanceof JDialog)
						for (JFileChooser c : UiTestSupport.all(((JDialog) w).getContentPane(), JFileChooser.class)) {
							c.setSelectedFile(file);
							c.approveSelection();
							return true;
						}
				return false;
			});
			if (done) {
				UiTestSupport.waitForEdt();
				return;
			}
			UiTestSupport.sleep(50);
		}
		throw new AssertionError("no file chooser");
	}

	/** Every getter of the two objects gives equal values, element by element for arrays, lists and net objects. */
	private static void assertSameValues(Object expected, Object actual) throws Exception {
		// Lists become arrays so both are compared element by element, and an array needs an
		// actual value of the same length.
		if (expected instanceof List)
			expected = ((List<?>) expected).toArray();
		if (actual instanceof List)
			actual = ((List<?>) actual).toArray();
		if (expected != null && expected.getClass().isArray()) {
			assertEquals(Array.getLength(expected), Array.getLength(actual));
			for (int i = 0; i < Array.getLength(expected); i++)
				assertSameValues(Array.get(expected, i), Array.get(actual, i));
			return;
		}
		// null and values from outside net, such as strings, numbers and Colors, are compared with
		// equals.
		if (expected == null || !expected.getClass().getName().startsWith("net.")) {
			assertEquals(expected, actual);
			return;
		}
		assertEquals(expected.getClass(), actual.getClass());
		// Only public instance getters are read; getClass is skipped so the recursion never walks
		// into Class objects.
		for (Method m : expected.getClass().getMethods()) {
			if (!m.getName().startsWith("get") || Modifier.isStatic(m.getModifiers()) || m.getName().equals("getClass"))
				continue;
			// A getter that takes a parameter is called with each index from 0 to 8, and its
			// results are compared with equals rather than recursively.
			if (m.getParameterCount() == 0)
				assertSameValues(m.invoke(expected), m.invoke(actual));
			else
				for (int slot = 0; slot < 9; slot++)
					assertEquals(m.invoke(expected, slot), m.invoke(actual, slot), m.getName() + " " + slot);
		}
	}
}
