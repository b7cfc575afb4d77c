/*
 * JUnit 5 tests that drive the Swing main window and the element windows it opens. Each test
 * starts from startMain, then creates, edits and deletes one kind of element through the windows'
 * controls, checking the static lists and the main window's tab titles. Components are found by
 * type and order rather than by name, with spinner editor fields left out, and Swing calls go
 * through onEdt. Helpers open windows, pick popup entries, fill fields, and press the main
 * window's edit or delete button for a chosen row. Later tests check that two open edit windows
 * each save their own entry, that bad input gets the window's error message, and that the
 * schematic reader returns what a generated file holds.
 */
package net;

import static net.UiTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The element windows driven from the main window. */
public class ElementWindowsTest {

	/**
	 * These are the tooltip texts that press looks for among the main window's buttons.
	 */
	private static final String EDIT = "编辑当前元素", DELETE = "删除当前元素";
	/**
	 * Being static, JUnit creates one directory for the whole class, so the texture written in
	 * writeTexture is shared by every test.
	 */
	@TempDir
	static File dir;
	private static File texture;
	private Container main;

	@BeforeAll
	static void writeTexture() throws IOException {
		texture = new File(dir, "tex.png");
		// A blank 16 by 16 ARGB image, so every pixel is fully transparent. The preview test and
		// the editor test rely on this width of 16.
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", texture);
	}

	@BeforeEach
	void start() {
		startMain();
		// main is the container that open, popup and press search for their buttons.
		main = (Container) window("Orvenko's Mod Maker v0.143 汉化版 by_阿木");
	}

	// --- helpers ---

	private Container open(String button, String title) {
		click(main, button);
		return window(title);
	}

	/** Opens an entry of the items button's popup menu. */
	private void popup(String entry) {
		// The item popups used here (物品, 工具材料, 护甲材料) all hang off the 物品 button.
		popup(button(main, "物品"), entry);
	}

	/** Opens an entry of the popup menu that a press on this component shows. */
	private static void popup(Component b, String entry) {
		onEdt(() -> {
			// The final true flags the press as a popup trigger. Searching in the same EDT task
			// checks the menu this press built before other queued events run.
			b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, true));
			for (Window w : Window.getWindows())
				for (JMenuItem m : all(w, JMenuItem.class))
					if (m.isShowing() && entry.equals(m.getText())) {
						// doClick(0) fires the item's action without the usual visible press
						// delay.
						m.doClick(0);
						return;
					}
			throw new AssertionError("no menu entry " + entry);
		});
	}

	/** The newest showing window that the test accepts (for windows whose title is escaped). */
	private static Window shown(Predicate<Window> test) {
		// Polls up to 100 times at 50 ms, about five seconds, because a window opened by a click
		// may only appear once queued events have run. Each look runs on the EDT.
		for (int i = 0; i < 100; i++) {
			Window found = onEdt(() -> {
				Window last = null;
				for (Window w : Window.getWindows())
					if (w.isShowing() && test.test(w))
						last = w;
				return last;
			});
			if (found != null)
				return found;
			sleep(50);
		}
		throw new AssertionError("window not shown");
	}

	@SuppressWarnings("unchecked")
	private static <T extends Window> T shown(Class<T> type) {
		// The class must match exactly, so a window whose class is a subclass of type is not
		// found.
		return (T) shown(w -> w.getClass() == type);
	}

	/** The i-th component of this type, leaving out the text fields inside spinners. */
	private static <T extends Component> T nth(Container w, Class<T> type, int i) {
		return onEdt(() -> {
			List<T> found = all(w, type);
			// A JSpinner's editor holds its own text field. Dropping those keeps text index 0 on
			// the first real field, even in windows that also have spinners.
			found.removeIf(c -> SwingUtilities.getAncestorOfClass(JSpinner.class, c) != null);
			return found.get(i);
		});
	}

	private static void text(Container w, int i, String s) {
		JTextComponent t = nth(w, JTextComponent.class, i);
		onEdt(() -> t.setText(s));
	}

	private static void spin(Container w, int i, Object value) {
		JSpinner s = nth(w, JSpinner.class, i);
		onEdt(() -> s.setValue(value));
	}

	private static void pick(Container w, int i, int index) {
		JComboBox<?> c = nth(w, JComboBox.class, i);
		onEdt(() -> c.setSelectedIndex(index));
	}

	/** Selects the row of the tab and presses the main window's edit or delete button. */
	private void press(String tip, int tab, int row) {
		// Tab choice, row selection and button click run in one EDT task, so the buttons act on
		// the row just selected. Every button with a matching tooltip is clicked.
		onEdt(() -> {
			JTabbedPane tabs = WindowMain.itemTabbedPane;
			tabs.setSelectedIndex(tab);
			((JList<?>) ((JScrollPane) tabs.getComponentAt(tab)).getViewport().getView()).setSelectedIndex(row);
			for (JButton b : all(main, JButton.class))
				if (tip.equals(b.getToolTipText()))
					b.doClick(0);
		});
	}

	private static String tab(int i) {
		return onEdt(() -> WindowMain.itemTabbedPane.getTitleAt(i));
	}

	private static void run(Runnable r) {
		onEdt(r);
	}

	private void makeBlock(String name) {
		Container w = open("方块", "创新的方块");
		// Field 0 takes the display name and field 1 the internal name; block() and
		// badInputIsRefusedWithTheWindowsMessage rely on this order.
		text(w, 0, "Shown " + name);
		text(w, 1, name);
		chooseFile(() -> click(w, "浏览..."), texture);
		click(w, "创建");
	}

	private static File schematic(int width, int height, int length) throws IOException {
		// The file name joins the sizes, so 3, 2, 1 gives s321.schematic in the shared directory.
		File f = new File(dir, "s" + width + height + length + ".schematic");
		// Writes a gzipped NBT compound named Schematic. It holds short tags (type 2) Width,
		// Height and Length, then byte-array tags (type 7) Blocks and Data, each
		// width*height*length long, and closes with an end tag (0).
		try (DataOutputStream o = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(f)))) {
			o.writeByte(10);
			o.writeUTF("Schematic");
			for (String tag : new String[] { "Width", "Height", "Length" }) {
				o.writeByte(2);
				o.writeUTF(tag);
				// Comparing with == works here because tag holds one of the same interned literals
				// it is compared against.
				o.writeShort(tag == "Width" ? width : tag == "Height" ? height : length);
			}
			for (String tag : new String[] { "Blocks", "Data" }) {
				o.writeByte(7);
				o.writeUTF(tag);
				o.writeInt(width * height * length);
				// Blocks gets i+1 at each index, so index 4 holds 5. Data is all zeros.
				for (int i = 0; i < width * height * length; i++)
					o.writeByte(tag == "Blocks" ? i + 1 : 0);
			}
			o.writeByte(0);
		}
		return f;
	}

	// --- one test per job ---

	@Test
	void block() {
		// Opens the top-face popup on the third text field and then throws that window away;
		// makeBlock opens a fresh block window for the real block.
		Container top = open("方块", "创新的方块");
		popup(nth(top, JTextComponent.class, 2), "顶部(选配)");
		run(() -> ((Window) top).dispose());
		makeBlock("ruby");
		assertEquals("方块 (1)", tab(0));
		// Only face 0 got a file, so its path is absolute and face 1 stays empty.
		assertEquals(texture.getAbsolutePath(), Blocks.blocksList.get(0).getTexPath()[0]);
		assertEquals("", Blocks.blocksList.get(0).getTexPath()[1]);
		press(EDIT, 0, 0);
		// The edit window reuses the creation window's title.
		Container w = window("创新的方块");
		text(w, 0, "Red Ruby");
		click(w, "保存");
		assertEquals("Red Ruby", Blocks.blocksList.get(0).getDisplayName());
		press(DELETE, 0, 0);
		assertEquals("方块 (0)", tab(0));
		assertTrue(Blocks.blockNames.isEmpty());
	}

	/**
	 * The tool material and armor are added straight to the lists. Combo index 1 then maps to list
	 * index 0, as the assertSame checks show, and picking index 0 for a tool is refused on save.
	 */
	@Test
	void toolAndArmorItems() {
		run(() -> {
			ToolMaterials.addToolMaterial(new ToolMaterials("ruby", 2, 300, 6f, 2, 10));
			Armor.addArmor(new Armor("a.png", "b.png", 9, "rubyArmor", 15, new int[] { 2, 6, 5, 2 }));
		});
		popup("物品");
		Container w = window("创建一个新的物品");
		text(w, 0, "pick");
		text(w, 1, "Ruby Pick");
		chooseFile(() -> click(w, "浏览..."), texture);
		pick(w, 1, 4);
		pick(w, 0, 1);
		click(w, "创建");
		popup("物品");
		Container a = window("创建一个新的物品");
		text(a, 0, "helm");
		text(a, 1, "Ruby Helmet");
		chooseFile(() -> click(a, "浏览..."), texture);
		// The armor fields are on the window's second tab, where combo 3 at index 1 picks the only
		// armor.
		run(() -> nth(a, JTabbedPane.class, 0).setSelectedIndex(1));
		pick(a, 3, 1);
		click(a, "创建");
		assertEquals("物品 (2)", tab(1));
		Items tool = Items.itemsList.get(0), helmet = Items.itemsList.get(1);
		assertEquals(4, tool.getToolType());
		assertSame(ToolMaterials.toolMaterialsList.get(0), tool.getToolMaterial());
		assertEquals(0, helmet.getArmorType());
		assertSame(Armor.armorList.get(0), helmet.getArmorMaterial());

		press(EDIT, 1, 0);
		Container e = window("编辑物品");
		text(e, 1, "Ruby Pickaxe");
		pick(e, 0, 0);
		assertTrue(answerDialog(() -> click(e, "保存"), null).contains("选择一个工具材料"));
		pick(e, 0, 1);
		click(e, "保存");
		assertEquals("Ruby Pickaxe", Items.itemsList.get(0).getDisplayName());
		assertSame(ToolMaterials.toolMaterialsList.get(0), Items.itemsList.get(0).getToolMaterial());
		press(DELETE, 1, 0);
		assertEquals("物品 (1)", tab(1));
		assertEquals("helm", Items.itemNames.get(0));
	}

	/**
	 * Creates a material through the window and makes an item use it. It then checks that editing
	 * moves the item to the new material object, and that deleting leaves the item with none.
	 */
	@Test
	void toolMaterialFollowsEditAndDeleteDefaultsItems() {
		popup("工具材料");
		Container w = window("创建新的工具材料");
		text(w, 0, "ruby");
		spin(w, 1, 100);
		click(w, "创建");
		assertEquals("工具材料 (1)", tab(6));
		run(() -> Items.addItem(new Items("pick", "Pick", texture.getPath(), 0, 600, 0, 4,
				ToolMaterials.toolMaterialsList.get(0), 1, "工具", -1, null, 0.5f)));

		press(EDIT, 6, 0);
		Container e = window("编辑工具制作材料");
		spin(e, 1, 200);
		click(e, "保存");
		assertEquals(200, ToolMaterials.toolMaterialsList.get(0).getMaxUses());
		// changeToolMaterial puts a new object into the list, so assertSame shows the item was
		// re-pointed to it.
		assertSame(ToolMaterials.toolMaterialsList.get(0), Items.itemsList.get(0).getToolMaterial());

		// Delete shows a dialog first; the assertions after it show the delete went through with
		// this answer.
		answerDialog(() -> press(DELETE, 6, 0), null);
		assertEquals("工具材料 (0)", tab(6));
		assertNull(Items.itemsList.get(0).getToolMaterial());
	}

	/**
	 * The armor windows are found by class and driven through their fields rather than by title.
	 */
	@Test
	void armorMaterial() {
		popup("护甲材料");
		NewArmorWindow w = shown(NewArmorWindow.class);
		run(() -> w.name.setText("ruby"));
		// The first two buttons open file choosers for the two render textures; both get the same
		// file.
		chooseFile(() -> nth(w.getContentPane(), JButton.class, 0).doClick(0), texture);
		chooseFile(() -> nth(w.getContentPane(), JButton.class, 1).doClick(0), texture);
		run(() -> w.btnCreate.doClick(0));
		assertEquals("护甲 (1)", tab(8));
		assertEquals(texture.getAbsolutePath(), Armor.armorList.get(0).getRenderPath2());
		press(EDIT, 8, 0);
		EditArmorWindow e = shown(EditArmorWindow.class);
		run(() -> {
			e.drHelmet.setValue(5);
			e.btnCreate.doClick(0);
		});
		// Only the helmet value was changed, and the other three stay 1.
		assertArrayEquals(new int[] { 5, 1, 1, 1 }, Armor.armorList.get(0).getReduction());
		run(() -> Items.addItem(new Items("helm", "Helm", texture.getPath(), 0, 600, 0, -1, null, 1, "无", 0,
				Armor.armorList.get(0), 0.5f)));
		press(DELETE, 8, 0);
		assertEquals("护甲 (0)", tab(8));
		assertNull(Items.itemsList.get(0).getArmorMaterial());
	}

	/**
	 * EnumIDModel.getIndex turns ids 260 and 262 into combo indexes. Combo 0 is the first grid
	 * slot and combo 9 the output; the loop makes a shaped recipe, then a shapeless one.
	 */
	@Test
	void shapedAndShapelessRecipes() {
		int apple = EnumIDModel.getIndex(260), arrow = EnumIDModel.getIndex(262);
		for (boolean shapeless : new boolean[] { false, true }) {
			Container w = open("合成配方", "创建新的合成配方");
			text(w, 0, shapeless ? "loose" : "arrows");
			pick(w, 0, apple);
			pick(w, 9, arrow);
			run(() -> nth(w, JCheckBox.class, 0).setSelected(shapeless));
			click(w, "创建");
		}
		assertEquals("合成配方 (2)", tab(2));
		Recipes shaped = Recipes.recipesList.get(0);
		assertEquals(260, shaped.getTableContents(0));
		assertEquals(262, shaped.getOutput());
		assertFalse(shaped.getIsShapeless());
		assertTrue(Recipes.recipesList.get(1).getIsShapeless());

		press(EDIT, 2, 0);
		Container e = window("编辑合成配方");
		spin(e, 0, 4);
		// The recipe edit window's save button is labelled 创建. The grid must survive a change to
		// the output count.
		click(e, "创建");
		assertEquals(4, Recipes.recipesList.get(0).getOutputNumber());
		assertEquals(260, Recipes.recipesList.get(0).getTableContents(0));
		press(DELETE, 2, 0);
		assertEquals("合成配方 (1)", tab(2));
		assertEquals("loose", Recipes.recipeNames.get(0));
	}

	/**
	 * The new furnace window saves with 保存, while its edit window, which shares the new window's
	 * title, saves with 创建.
	 */
	@Test
	void furnaceRecipe() {
		Container w = open("冶炼配方", "创建新的冶炼配方");
		text(w, 0, "bake");
		pick(w, 0, EnumIDModel.getIndex(260));
		pick(w, 1, EnumIDModel.getIndex(262));
		click(w, "保存");
		assertEquals("冶炼配方 (1)", tab(3));
		assertEquals(260, FurnaceRecipes.furnaceRecipesList.get(0).getInput());
		assertEquals(262, FurnaceRecipes.furnaceRecipesList.get(0).getOutput());
		press(EDIT, 3, 0);
		Container e = window("创建新的冶炼配方");
		spin(e, 0, 3);
		click(e, "创建");
		assertEquals(3, FurnaceRecipes.furnaceRecipesList.get(0).getOutputNumber());
		press(DELETE, 3, 0);
		assertEquals("冶炼配方 (0)", tab(3));
	}

	/**
	 * The held item is set on the object directly, so saving the edit window must keep a value the
	 * test never entered there.
	 */
	@Test
	void mob() {
		Container w = open("生物", "创建新的生物");
		text(w, 0, "ghoul");
		run(() -> button(w, "自然生成").setSelected(false));
		click(w, "创建");
		assertEquals("生物 (1)", tab(4));
		run(() -> Mobs.mobsList.get(0).setHeldItem("煤"));
		press(EDIT, 4, 0);
		Container e = window("编辑生物");
		assertFalse(button(e, "自然生成").isSelected());
		spin(e, 4, 20);
		click(e, "保存");
		assertEquals(20, Mobs.mobsList.get(0).getMaxHealth());
		assertFalse(Mobs.mobsList.get(0).getSpawnNaturally());
		assertEquals("煤", Mobs.mobsList.get(0).getHeldItem());
		press(DELETE, 4, 0);
		assertEquals("生物 (0)", tab(4));
	}

	/**
	 * A 3 by 2 by 1 schematic gives the structure window a real file to read. The browse button
	 * here is labelled without dots.
	 */
	@Test
	void structureFromSchematic() throws IOException {
		File file = schematic(3, 2, 1);
		Container w = open("建筑物", "创建新的建筑物");
		text(w, 0, "hut");
		chooseFile(() -> click(w, "浏览"), file);
		click(w, "创建");
		assertEquals("建筑物 (1)", tab(7));
		assertEquals(file.getAbsolutePath(), Structures.structuresList.get(0).getSchematicPath());
		press(EDIT, 7, 0);
		Container e = window("编辑建筑物");
		spin(e, 0, 50);
		click(e, "创建");
		assertEquals(50, Structures.structuresList.get(0).getRarity());
		press(DELETE, 7, 0);
		assertEquals("建筑物 (0)", tab(7));
	}

	/**
	 * disableRain must be showing, not only exist, before it is clicked. The trees value set at
	 * creation must outlive an edit that only changes grass.
	 */
	@Test
	void biome() {
		click(main, "生物群系");
		NewBiomeWindow w = shown(NewBiomeWindow.class);
		run(() -> {
			w.name.setText("glade");
			w.trees.setValue(3);
			assertTrue(w.disableRain.isShowing());
			w.disableRain.doClick(0);
			w.btnCreate.doClick(0);
		});
		assertEquals("生物群系 (1)", tab(9));
		assertTrue(Biomes.biomesList.get(0).getDisableRain());
		press(EDIT, 9, 0);
		EditBiomeWindow e = shown(EditBiomeWindow.class);
		run(() -> {
			e.grass.setValue(7);
			e.btnCreate.doClick(0);
		});
		assertEquals(7, Biomes.biomesList.get(0).getGrassPerChunk());
		assertEquals(3, Biomes.biomesList.get(0).getTreesPerChunk());
		press(DELETE, 9, 0);
		assertEquals("生物群系 (0)", tab(9));
	}

	/**
	 * With one block and one item added, the list must have five rows. Clicking the last row must
	 * show an icon 16 pixels wide, the texture's width.
	 */
	@Test
	void textureListShowsEveryFaceAndPreviews() {
		makeBlock("ruby");
		run(() -> Items.addItem(new Items("gem", "Gem", texture.getPath(), 0, 600, 0, -1, null, 64, "无", -1, null, 0.5f)));
		click(main, "查看使用的元件");
		Container w = window("可选元件列表");
		JList<?> list = nth(w, JList.class, 0);
		assertEquals(5, (int) onEdt(() -> list.getModel().getSize()));
		run(() -> {
			list.setSelectedIndex(4);
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		});
		assertTrue(onEdt(() -> all(w, JLabel.class).stream().anyMatch(l -> l.getIcon() != null && l.getIcon().getIconWidth() == 16)));
	}

	/**
	 * Draws in the pixel editor, saves a PNG and checks that the block window takes its path. A
	 * second save into a missing directory must leave the path alone and keep the editor open.
	 */
	@Test
	void imageEditorSavesPngIntoBlockWindow() throws IOException {
		Container w = open("方块", "创新的方块");
		click(w, "打开编辑器：");
		Window editor = shown(x -> !all(x, PixelPanel.class).isEmpty());
		run(() -> {
			// The assertions read the cells row by row in a grid 16 wide, so cell 17 is (1, 1) and
			// cell 34 is (2, 2). A press on 0, entering 17 while pressed and releasing, then a
			// full click on 34 paint that diagonal.
			List<PixelPanel> cells = all(editor, PixelPanel.class);
			cells.get(0).dispatchEvent(new MouseEvent(cells.get(0), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			cells.get(17).dispatchEvent(new MouseEvent(cells.get(17), MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
			cells.get(17).dispatchEvent(new MouseEvent(cells.get(17), MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				cells.get(34).dispatchEvent(new MouseEvent(cells.get(34), id, 0, 0, 1, 1, 1, false));
		});
		// The save button is the first button with non-empty text, so buttons without text are
		// skipped.
		JButton save = onEdt(() -> all(editor, JButton.class).stream().filter(b -> !b.getText().isEmpty()).findFirst().get());
		// The chooser gets a name without an extension, and the test expects the editor to write
		// drawn.png.
		chooseFile(() -> save.doClick(0), new File(dir, "drawn"));
		File png = new File(dir, "drawn.png");
		BufferedImage image = ImageIO.read(png);
		assertEquals(16, image.getWidth());
		for (int xy : new int[] { 0, 1, 2 })
			assertEquals(0xFF000000, image.getRGB(xy, xy));
		// (2, 1) was never painted, so its alpha stays 0.
		assertEquals(0, image.getRGB(2, 1) >>> 24);
		assertEquals(png.getAbsolutePath(), onEdt(() -> nth(w, JTextComponent.class, 2).getText()));

		click(w, "打开编辑器：");
		Window failing = shown(x -> !all(x, PixelPanel.class).isEmpty());
		JButton save2 = onEdt(() -> all(failing, JButton.class).stream().filter(b -> !b.getText().isEmpty()).findFirst().get());
		chooseFile(() -> save2.doClick(0), new File(dir, "missing/drawn"));
		assertEquals(png.getAbsolutePath(), onEdt(() -> nth(w, JTextComponent.class, 2).getText()));
		assertTrue(onEdt(() -> failing.isShowing()));
	}

	// --- rules ---

	private static Predicate<Window> titled(String title) {
		// Only Frames carry a title here, so dialogs and other windows never match.
		return w -> w instanceof Frame && title.equals(((Frame) w).getTitle());
	}

	/** Opens the edit windows of the tab's rows 0 and 1 and returns the first, still open. */
	private Window editBoth(int tab, Predicate<Window> test) {
		press(EDIT, tab, 0);
		Window first = shown(test);
		press(EDIT, tab, 1);
		shown(w -> w != first && test.test(w));
		return first;
	}

	/**
	 * Adds two entries of each kind directly, then opens both edit windows for each tab and saves
	 * only the first. Names must keep their order and row 0 its own texture, so saving the first
	 * window must not take the second window's entry or texture.
	 */
	@Test
	void eachOpenWindowKeepsItsOwnEntryAndTexture() throws IOException {
		File other = new File(dir, "other.png");
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", other);
		String schematic = schematic(1, 1, 1).getPath();
		run(() -> {
			for (int i = 0; i < 2; i++) {
				String tex = (i == 0 ? texture : other).getPath(), n = i == 0 ? "ruby" : "jade";
				// The two rounds differ in name and texture: ruby uses texture, jade uses other.
				Blocks.addBlock(new Blocks(n, new String[] { tex, "", "", "" }, 1, 1, 0, false, 500 + i, 0, false, 0, 0, 0,
						n, 0, 500 + i, 1, 0, false, false, "无", "普通", 0));
				Items.addItem(new Items(n + "gem", "Gem", tex, 0, 600 + i, 0, 0, null, 64, "无", -1, null, 0.5f));
				Mobs.addMob(new Mobs(n + "mob", 1, 1, 1, 0, "Biped", "", 0.5f, 10, 0, "", false, 0, "", "All Biomes", true));
				Recipes.addRecipe(new Recipes(n + "cut", new int[] { 260, 0, 0, 0, 0, 0, 0, 0, 0 }, 1, 262, false, new int[9], 0));
				FurnaceRecipes.addFurnaceRecipe(new FurnaceRecipes(n + "bake", 260, 262, 1, 0, 0));
				ToolMaterials.addToolMaterial(new ToolMaterials(n + "tool", 2, 300, 6f, 2, 10));
				Armor.addArmor(new Armor("a.png", "b.png", 9, n + "armor", 15, new int[] { 2, 6, 5, 2 }));
				Biomes.addBiome(new Biomes(n + "glade", Color.GREEN, 2, 3, 0f, 0.1f, 0f, 0f, false, 0, 0, 0));
				Structures.addStructure(new Structures(n + "hut", schematic, 10, 128, false, false, false, "All Biomes"));
			}
		});
		// Each call opens rows 0 and 1 and saves row 0's window with the button label that kind of
		// edit window has.
		click(editBoth(0, titled("创新的方块")), "保存");
		click(editBoth(1, titled("编辑物品")), "保存");
		click(editBoth(4, titled("编辑生物")), "保存");
		click(editBoth(2, titled("编辑合成配方")), "创建");
		click(editBoth(3, titled("创建新的冶炼配方")), "创建");
		click(editBoth(6, titled("编辑工具制作材料")), "保存");
		// The armor and biome windows are found by class and saved through their btnCreate fields
		// in one EDT task.
		EditArmorWindow armor = (EditArmorWindow) editBoth(8, w -> w instanceof EditArmorWindow);
		EditBiomeWindow biome = (EditBiomeWindow) editBoth(9, w -> w instanceof EditBiomeWindow);
		run(() -> {
			armor.btnCreate.doClick(0);
			biome.btnCreate.doClick(0);
		});
		click(editBoth(7, titled("编辑建筑物")), "创建");
		assertEquals(Arrays.asList("ruby", "jade"), Blocks.blockNames);
		assertEquals(texture.getPath(), Blocks.blocksList.get(0).getTexPath()[0]);
		assertEquals(Arrays.asList("rubygem", "jadegem"), Items.itemNames);
		assertEquals(texture.getPath(), Items.itemsList.get(0).getTexPath());
		assertEquals(Arrays.asList("rubymob", "jademob"), Mobs.mobNames);
		assertEquals(Arrays.asList("rubycut", "jadecut"), Recipes.recipeNames);
		assertEquals(Arrays.asList("rubybake", "jadebake"), FurnaceRecipes.furnaceRecipeNames);
		assertEquals(Arrays.asList("rubytool", "jadetool"), ToolMaterials.toolMaterialNames);
		assertEquals(Arrays.asList("rubyarmor", "jadearmor"), Armor.armorNames);
		assertEquals(Arrays.asList("rubyglade", "jadeglade"), Biomes.biomeNames);
		assertEquals(Arrays.asList("rubyhut", "jadehut"), Structures.structureNames);
	}

	/**
	 * Gives each window input it must refuse and checks each dialog's text. At the end only the
	 * block from makeBlock and the directly added material exist.
	 */
	@Test
	void badInputIsRefusedWithTheWindowsMessage() {
		makeBlock("ruby");
		Container b = open("方块", "创新的方块");
		assertTrue(answerDialog(() -> click(b, "创建"), null).contains("无效的名称(空的)"));
		text(b, 1, "jade");
		assertTrue(answerDialog(() -> click(b, "创建"), null).contains("没有面侧材质被选择"));

		popup("物品");
		Container i = window("创建一个新的物品");
		text(i, 0, "ruby");
		// An item may not take the name ruby, which the block made earlier already uses.
		assertTrue(answerDialog(() -> click(i, "创建"), null).contains("有其他的物品是这个名称"));
		text(i, 0, "pick");
		text(i, 1, "Pick");
		chooseFile(() -> click(i, "浏览..."), texture);
		// Tool type 4 with no material picked is refused.
		pick(i, 1, 4);
		assertTrue(answerDialog(() -> click(i, "创建"), null).contains("选择一个工具材料"));

		Container r = open("合成配方", "创建新的合成配方");
		text(r, 0, "nothing");
		assertTrue(answerDialog(() -> click(r, "创建"), null).contains("空的合成配方"));

		Container s = open("建筑物", "创建新的建筑物");
		text(s, 0, "hut");
		assertTrue(answerDialog(() -> click(s, "创建"), null).contains("没有选择模型"));

		// The taken name is added straight to the list, so the window's duplicate check is what
		// refuses it.
		run(() -> ToolMaterials.addToolMaterial(new ToolMaterials("ruby", 2, 300, 6f, 2, 10)));
		popup("工具材料");
		Container t = window("创建新的工具材料");
		text(t, 0, "ruby");
		assertTrue(answerDialog(() -> click(t, "创建"), null).contains("不能用重复的名称"));

		assertEquals(1, Blocks.blocksList.size());
		assertEquals(1, ToolMaterials.toolMaterialsList.size());
		assertTrue(Items.itemsList.isEmpty() && Recipes.recipesList.isEmpty() && Structures.structuresList.isEmpty());
	}

	/**
	 * 3*2*4 gives 24 entries in both arrays, and Blocks[4] holds 5 because schematic writes i+1 at
	 * each index.
	 */
	@Test
	void schematicSizeAndContentsAreRead() throws IOException {
		String path = schematic(3, 2, 4).getAbsolutePath();
		assertArrayEquals(new short[] { 3, 2, 4 }, Schematic.getXYZLength(path));
		assertEquals(24, Schematic.getBlocks(path).length);
		assertEquals(5, Schematic.getBlocks(path)[4]);
		assertEquals(24, Schematic.getData(path).length);
	}
}
