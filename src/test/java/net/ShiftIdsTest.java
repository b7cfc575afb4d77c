/*
 * These tests fill an empty project with one block with ID 512 and one item with ID 513, plus a
 * recipe, a furnace recipe, a mob, a biome and an event that refer to those IDs. They then open
 * the ID-shift window and set its first spinner to an offset. Saving with +10 must move both IDs
 * and every reference to them, while values that are not project IDs (264, 4, 3) stay put. Saving
 * with -1 must be refused by a dialog, leaving every ID unchanged and the window open.
 */
package net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JSpinner;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Edit > 改变物品ID moves the project's IDs and the references to them. */
public class ShiftIdsTest {

	@BeforeEach
	void project() {
		UiTestSupport.startMain();
		UiTestSupport.onEdt(() -> {
			// The block takes ID 512, and the tests also expect its dropped block to be 512, so
			// that reference must move with it.
			Blocks.addBlock(new Blocks("Ruby", new String[] { "", "", "", "", "", "" }, 1, 1, 0, false, 512, 0, false, 0,
					0, 0, "Ruby", 0, 512, 1, 0, false, false, "无", "普通", 0));
			Items.addItem(new Items("Gem", "Gem", "", 0, 513, 0, 0, null, 64, "无", 0, null, 0));
			// Grid slots 0 and 3 hold the project's block and item IDs, slots 1 and 4 hold the
			// non-project values 4 and 264, and the output is the item 513.
			Recipes.addRecipe(new Recipes("R", new int[] { 512, 4, 0, 513, 264, 0, 0, 0, 0 }, 1, 513, false,
					new int[9], 0));
			FurnaceRecipes.addFurnaceRecipe(new FurnaceRecipes("F", 512, 264, 1, 0, 0));
			Mobs.addMob(new Mobs("Golem", 10, 1, 2, 0, "Cow", "", 0.25F, 10, 513, "cow", true, 0, "", "", false));
			Biomes.addBiome(new Biomes("Moor", new Color(0x56621), 512, 3, 0.1F, 0.4F, 0.7F, 0.2F, true, 1, 4, 9));
			// Argument index 3 holds the block ID, so an event's arguments count as a reference
			// too.
			Event.addEvent(new Event(0, null, "place", new Object[] { 0, 1, 0, 512, 0 }));
		});
	}

	/**
	 * The caller still has to press 保存, because only the spinner is set here.
	 */
	private JFrame shiftBy(int offset) {
		UiTestSupport.click((JFrame) WindowMain.itemTabbedPane.getTopLevelAncestor(), "改变物品ID");
		UiTestSupport.waitForEdt();
		JFrame window = (JFrame) UiTestSupport.window("Exampleuser's ModMaker");
		// The spinner is changed on the event thread, like any other Swing state; the first
		// JSpinner in tree order is taken as the offset field.
		UiTestSupport.onEdt(() -> UiTestSupport.all(window.getContentPane(), JSpinner.class).get(0).setValue(offset));
		return window;
	}

	@Test
	void shiftMovesIdsAndTheirReferences() {
		JFrame window = shiftBy(10);
		UiTestSupport.click(window, "保存");
		assertEquals(522, Blocks.blocksList.get(0).getID());
		assertEquals(523, Items.itemsList.get(0).getID());
		int[] contents = new int[9];
		for (int j = 0; j < 9; j++)
			contents[j] = Recipes.recipesList.get(0).getTableContents(j);
		assertArrayEquals(new int[] { 522, 4, 0, 523, 264, 0, 0, 0, 0 }, contents);
		assertEquals(523, Recipes.recipesList.get(0).getOutput());
		assertEquals(522, FurnaceRecipes.furnaceRecipesList.get(0).getInput());
		assertEquals(264, FurnaceRecipes.furnaceRecipesList.get(0).getOutput());
		assertEquals(523, Mobs.mobsList.get(0).getDropID());
		assertEquals(522, Blocks.blocksList.get(0).getDropped());
		assertEquals(522, Biomes.biomesList.get(0).getTopBlock());
		// A fill block of 3 lies below the project range, so it is expected not to move even
		// though the top block does.
		assertEquals(3, Biomes.biomesList.get(0).getFillBlock());
		assertEquals(522, Event.eventsList.get(0).getArgs()[3]);
	}

	@Test
	void shiftBelowTheFirstIdIsRefused() {
		JFrame window = shiftBy(-1);
		// The refusal is a modal dialog, so the click goes through answerDialog, which queues it
		// and answers with the first button instead of blocking the test thread.
		String message = UiTestSupport.answerDialog(() -> UiTestSupport.button(window, "保存").doClick(0), null);
		assertTrue(message.contains("太多了=。="));
		assertEquals(512, Blocks.blocksList.get(0).getID());
		assertEquals(513, Items.itemsList.get(0).getID());
		assertEquals(512, FurnaceRecipes.furnaceRecipesList.get(0).getInput());
		assertTrue(window.isShowing());
	}
}
