/*
 * Drives the event editor window through its lists and buttons, and checks the shared
 * Action.actionsList and Event.eventsList that its edits change. Before each test the main window
 * starts with one block, Ruby, and one item, Gem, and then the editor opens, so the elements list
 * shows Ruby in row 0 and Gem in row 1. The helpers select rows by index in the editor's three
 * JLists, taken in component order. They also fill and save the event window and read a list as
 * text joined with semicolons.
 */
package net;

import static net.UiTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The event editor, with a block and an item in the project. */
public class EventEditorTest {

	/**
	 * The editor window found after 编辑事件 is clicked; every list lookup in the helpers searches
	 * inside it.
	 */
	private Container editor;
	private Blocks block;
	private Items item;

	@BeforeEach
	void start() {
		startMain();
		// Runs on the event thread and before the editor opens, so the editor's elements list
		// already holds both entries when it is first shown.
		onEdt(() -> {
			block = new Blocks("Ruby", new String[] { "", "", "", "" }, 1, 1, 0, false, 500, 0, false, 0, 0, 0,
					"Ruby", 0, 500, 1, 0, false, false, "无", "普通", 0);
			Blocks.addBlock(block);
			item = new Items("Gem", "Gem", "", 0, 501, 0, -1, null, 64, "无", -1, null, 0.5f);
			Items.addItem(item);
		});
		click(window("Orvenko's Mod Maker v0.143 汉化版 by_阿木"), "编辑事件");
		editor = window("事件编辑器");
	}

	/** Clicks a row of the elements (0), actions (1) or events (2) list, -1 for no row. */
	private void pick(int list, int row) {
		onEdt(() -> {
			JList<?> l = all(editor, JList.class).get(list);
			// A negative index is also cleared outright, and the synthetic MOUSE_CLICKED is sent
			// only after the selection changes, so a click listener sees the new row or no row at
			// all.
			l.setSelectedIndex(row);
			if (row < 0)
				l.clearSelection();
			l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		});
	}

	/**
	 * Joins every row's text with a trailing ';', so an empty list gives "" and two events give
	 * "xp;jump;".
	 */
	private String rows(int list) {
		return onEdt(() -> {
			JList<?> l = all(editor, JList.class).get(list);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < l.getModel().getSize(); i++)
				sb.append(l.getModel().getElementAt(i)).append(';');
			return sb.toString();
		});
	}

	/** Fills the open event window's name field and spinners, then presses 保存. */
	private void save(String name, Object... spins) {
		// The event window is looked up with an empty title; the name goes to each text field that
		// is not a spinner's own editor, and values fill the first spinners in component order.
		Container w = window("");
		onEdt(() -> {
			for (JTextField t : all(w, JTextField.class))
				if (SwingUtilities.getAncestorOfClass(JSpinner.class, t) == null)
					t.setText(name);
			List<JSpinner> s = all(w, JSpinner.class);
			for (int i = 0; i < spins.length; i++)
				s.get(i).setValue(spins[i]);
		});
		click(w, "保存");
	}

	private String answer(String button) {
		// Presses an editor button that should open a message dialog and gives back that dialog's
		// text for the caller to check.
		return answerDialog(() -> click(editor, button), null);
	}

	@Test
	void addEditDeleteActionsAndEvents() {
		assertEquals("Ruby;Gem;", rows(0));
		pick(0, 1);
		// Gem is selected, so the block action is refused and no action is made.
		assertTrue(answer("激活方块").contains("动作不能应用到"));
		pick(0, 0);
		click(editor, "激活方块");
		pick(0, 1);
		click(editor, "右击物品");
		pick(0, 0);
		click(editor, "实体行走");
		// With Ruby selected, only Ruby's actions are listed. Action 2, made on Gem, is missing,
		// and the numbers follow the order in which the actions were added: 1, 2, 3.
		assertEquals("Action 1 - onBlockActivated;Action 3 - onEntityWalking;", rows(1));

		pick(1, 0);
		click(editor, "放置方块");
		// The place-block window's first spinner is set to 2.
		save("place", 2);
		assertEquals("place;", rows(2));
		pick(2, 0);
		click(editor, "编辑");
		// Editing replaces the event in place: the list still holds one event, and its first two
		// arguments become 5 and 6.
		save("place", 5, 6);
		assertEquals(1, Event.eventsList.size());
		assertEquals(5, Event.eventsList.get(0).getArgs()[0]);
		assertEquals(6, Event.eventsList.get(0).getArgs()[1]);
		pick(2, 0);
		click(editor, "删除");
		assertEquals("", rows(2));

		click(editor, "加经验");
		save("xp");
		click(editor, "做跳跃");
		save("jump");
		assertEquals("xp;jump;", rows(2));
		pick(1, 0);
		// The delete asks for confirmation; removing Action 1 also removes its xp and jump events,
		// which leaves Action 2 on Gem and Action 3, two in all.
		answer("删除");
		assertEquals("Action 3 - onEntityWalking;", rows(1));
		assertEquals(2, Action.actionsList.size());
		assertTrue(Event.eventsList.isEmpty());
	}

	@Test
	void placeBlockTakesBlocksWithTheirDamageAndRefusesItems() {
		pick(0, 0);
		click(editor, "激活方块");
		pick(1, 0);
		click(editor, "放置方块");
		Container w = window("");
		BlockItemComboBox block = all(w, BlockItemComboBox.class).get(0);
		onEdt(() -> block.setSelection("Gem"));
		// Gem is an item, so the save is refused with a dialog and no event is made; Ruby then
		// saves its own id, 500, as argument 3.
		assertTrue(answerDialog(() -> save("gem"), null).contains("Selection needs to be a block."));
		onEdt(() -> block.setSelection("Ruby"));
		save("ruby");
		click(editor, "放置方块");
		// 红色羊毛 is a built-in block; its id, 35, and its damage, 14, land in arguments 3 and 4.
		onEdt(() -> all(window(""), BlockItemComboBox.class).get(0).setSelection("红色羊毛"));
		save("wool");
		assertEquals("ruby;wool;", rows(2));
		assertEquals(500, Event.eventsList.get(0).getArgs()[3]);
		assertEquals(35, Event.eventsList.get(1).getArgs()[3]);
		assertEquals(14, Event.eventsList.get(1).getArgs()[4]);
	}

	@Test
	void experienceArrowsAndNothingSelected() {
		pick(0, 0);
		click(editor, "激活方块");
		pick(1, 0);
		click(editor, "加经验");
		JSpinner amount = all(window(""), JSpinner.class).get(0);
		// getNextValue steps by the spinner's own step, as its up arrow would, which takes it to
		// 2.
		onEdt(() -> amount.setValue(amount.getNextValue())); // as its arrow steps it
		save("xp");
		assertEquals(2, Event.eventsList.get(0).getArgs()[0]);

		// With no event selected, 编辑 and 删除 do nothing, so xp stays.
		pick(2, -1);
		click(editor, "编辑");
		click(editor, "删除");
		assertEquals("xp;", rows(2));
		pick(1, -1);
		// The click is queued on the event thread and then waited for. No dialog is left showing
		// and the action count is unchanged, so with no action selected 删除 neither asks nor
		// deletes.
		SwingUtilities.invokeLater(() -> click(editor, "删除"));
		waitForEdt();
		assertFalse(onEdt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing())));
		assertEquals(1, Action.actionsList.size());
	}

	@Test
	void eventsFitOnlyActionsWithWhatTheyNeed() {
		// No element is selected yet, so an action button answers with an error.
		assertTrue(answer("激活方块").contains("未选择的元素"));
		pick(0, 0);
		click(editor, "实体行走");
		pick(1, 0);
		assertTrue(answer("新增聊天消息").contains("事件与这个动作不兼容"));
		assertTrue(answer("设置堆叠大小").contains("事件与这个动作不兼容"));
		click(editor, "放置方块");
		Container w = window("");
		// An event without a name is refused and not stored.
		assertTrue(answerDialog(() -> click(w, "保存"), null).contains("事件必须要有名称"));
		assertTrue(Event.eventsList.isEmpty());
		closeOtherWindows();

		// fits[a] holds one character for each event type from 0 to 10, with '1' where action type
		// a supplies every argument that the event needs; for example, fits[3] is 11011000000, so
		// action 3 fits only events 0, 1, 3 and 4.
		String[] fits = { "00100111111", "11011111111", "11011111111", "11011000000", "00100111111" };
		for (int a = 0; a < 5; a++)
			for (int e = 0; e <= 10; e++)
				assertEquals(fits[a].charAt(e) == '1', new Action(a, "", 0, null).getApplicableArgs()
						.containsAll(List.of(new Event(e, null, "", null).getNecessaryArgs())), a + "/" + e);
	}
}
