/*
 * Builds a model in the modeler window, edits it from the models tab, finds it offered in the mob
 * window and deletes it, then checks the name rules that refuse a save. Helpers set a window's
 * spinners in component order and its plain text fields. Main-window buttons are pressed by tool
 * tip after the first row of tab 5, the models tab, is selected.
 */
package net;

import static net.UiTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Models made in the modeler window, and its save rules. */
public class ModelerTest {

	private Container main;

	@BeforeEach
	void start() {
		startMain();
		main = (Container) window("Orvenko's Mod Maker v0.143 汉化版 by_阿木");
	}

	/** The spinners of the selected box: offset x,y,z, size w,h,d, texture u,v, rotation x,y,z. */
	private static List<JSpinner> spinners(Container w) {
		return onEdt(() -> all(w, JSpinner.class));
	}

	/**
	 * Only the first values.length spinners are set, the rest keep their values; each value must
	 * suit its spinner, floats for offsets and rotation, ints for size and texture.
	 */
	private static void setBox(Container w, Object... values) {
		List<JSpinner> s = spinners(w);
		onEdt(() -> {
			for (int i = 0; i < values.length; i++)
				s.get(i).setValue(values[i]);
		});
	}

	/**
	 * Text fields inside a spinner's editor are skipped, so only the name field is set.
	 */
	private static void name(Container w, String name) {
		onEdt(() -> {
			for (JTextField t : all(w, JTextField.class))
				if (SwingUtilities.getAncestorOfClass(JSpinner.class, t) == null)
					t.setText(name);
		});
	}

	/** Selects the row of the models tab and presses the main window's button with this tip. */
	private void press(String tip) {
		onEdt(() -> {
			JTabbedPane tabs = WindowMain.itemTabbedPane;
			// Tab 5 holds the models list in a scroll pane, and selecting row 0 makes the edit and
			// delete buttons act on the first model.
			tabs.setSelectedIndex(5);
			((JList<?>) ((JScrollPane) tabs.getComponentAt(5)).getViewport().getView()).setSelectedIndex(0);
			for (JButton b : all(main, JButton.class))
				if (tip.equals(b.getToolTipText()))
					b.doClick(0);
		});
	}

	@Test
	void model() {
		click(main, "模型");
		Container w = window("创建新的模型");
		name(w, "Golem");
		click(w, "添加方块");
		// Offset -4, -8, -2, size 8 x 12 x 4, texture 0, 16, rotation 0, 24, 0.
		setBox(w, -4f, -8f, -2f, 8, 12, 4, 0, 16, 0f, 24f, 0f);
		click(w, "添加方块");
		setBox(w, 1f, 2f, 3f, 2, 2, 2, 32, 0, 0f, 12f, 0f);
		click(w, "保存");
		assertEquals("模型 (1)", onEdt(() -> WindowMain.itemTabbedPane.getTitleAt(5)));

		press("编辑当前元素");
		Container e = window("编辑模型");
		JList<?> boxes = onEdt(() -> all(e, JList.class).get(0));
		assertEquals(2, onEdt(() -> boxes.getModel().getSize()));
		onEdt(() -> boxes.setSelectedIndex(0));
		// Selecting a box loads its values back into the spinners in that same order.
		assertEquals(List.of(-4f, -8f, -2f, 8, 12, 4, 0, 16, 0f, 24f, 0f),
				onEdt(() -> spinners(e).stream().map(JSpinner::getValue).toList()));
		onEdt(() -> boxes.setSelectedIndex(1));
		assertEquals("Golem", onEdt(() -> all(e, JTextField.class).get(0).getText()));
		// Only the second box's offset and width change, so the first box keeps its width of 8.
		setBox(e, 1f, 2f, 3f, 10);
		click(e, "保存");
		assertEquals(1, Models.modelsList.size());
		Models golem = Models.modelsList.get(0);
		assertEquals("Golem", golem.getName());
		assertEquals(8, golem.getBoxes().get(0).getWidth());
		assertEquals(10, golem.getBoxes().get(1).getWidth());
		assertEquals(12f, golem.getBoxes().get(1).getRotationY());

		click(main, "生物");
		Container mob = window("创建新的生物");
		ArrayList<Object> offered = onEdt(() -> {
			ArrayList<Object> items = new ArrayList<Object>();
			for (JComboBox<?> c : all(mob, JComboBox.class))
				if (c.getItemCount() > 0 && Mobs.modelTypes[0].equals(c.getItemAt(0)))
					for (int i = 0; i < c.getItemCount(); i++)
						items.add(c.getItemAt(i));
			return items;
		});
		// Built-in model types come first in the list, so the project model sits right after them,
		// at index modelTypes.length.
		assertEquals(Mobs.modelTypes.length, offered.indexOf("Golem"));
		closeOtherWindows();

		press("删除当前元素");
		assertEquals("模型 (0)", onEdt(() -> WindowMain.itemTabbedPane.getTitleAt(5)));
		// The delete also empties the name list that the mob window reads.
		assertTrue(Models.modelNames.isEmpty());
	}

	@Test
	void saveRefusesBadNames() {
		onEdt(() -> Models.addModel(new Models("Golem", new ArrayList<Models.Box>())));
		click(main, "模型");
		Container w = window("创建新的模型");
		// Each name is refused with its own message: empty, Golem2 and one with a space as invalid
		// strings, and a name already used. The window stays open and no model is added.
		String[][] cases = { { "", "无效的名称(空的)" }, { "Golem2", "无效的名称(无效的字符串)" },
				{ "Stone Golem", "无效的名称(无效的字符串)" }, { "Golem", "不能用重复的名称" } };
		for (String[] c : cases) {
			name(w, c[0]);
			assertTrue(answerDialog(() -> click(w, "保存"), null).contains(c[1]), c[0]);
		}
		assertEquals(1, Models.modelsList.size());
		assertTrue(onEdt(() -> w.isShowing()));
	}
}
