package net;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows from tests, under Xvfb. Every test starts from the main window with
 * an empty project; modal dialogs are answered by a watcher thread.
 */
public class UiTestSupport {

	private static boolean started = false;

	/** Opens the main window once per test run (with no update dialog) and empties the project. */
	public static void startMain() {
		onEdt(() -> {
			if (!started) {
				WindowMain.newVersion = "v0.143";
				WindowMain.currentVersion = "v0.143";
				new WindowMain();
				for (Frame f : Frame.getFrames()) // shown as WindowMain.main shows it
					if (f.getTitle().startsWith("Orvenko's Mod Maker v"))
						f.setVisible(true);
				started = true;
			}
			closeOtherWindows();
			Mod.newOne();
			WindowMain.modName.setText("");
			WindowMain.debugMode.setSelected(false);
		});
	}

	/** Disposes every window but the main frame, as if the user had closed them. */
	public static void closeOtherWindows() {
		onEdt(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && !(w instanceof Frame && ((Frame) w).getTitle().startsWith("Orvenko's Mod Maker v")))
					w.dispose();
		});
	}

	public static void onEdt(Runnable r) {
		onEdt(() -> {
			r.run();
			return null;
		});
	}

	public static <T> T onEdt(Callable<T> c) {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
		Runnable r = () -> {
			try {
				result.set(c.call());
			} catch (Throwable t) {
				thrown.set(t);
			}
		};
		try {
			if (SwingUtilities.isEventDispatchThread())
				r.run();
			else
				SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (thrown.get() != null)
			throw new RuntimeException(thrown.get());
		return result.get();
	}

	/** The newest showing window whose title equals the given one, waiting up to five seconds. */
	public static Window window(String title) {
		for (int i = 0; i < 100; i++) {
			Window found = onEdt(() -> {
				Window last = null;
				for (Window w : Window.getWindows())
					if (w.isShowing() && title.equals(titleOf(w)))
						last = w;
				return last;
			});
			if (found != null)
				return found;
			sleep(50);
		}
		throw new AssertionError("no window titled " + title);
	}

	private static String titleOf(Window w) {
		if (w instanceof Frame)
			return ((Frame) w).getTitle();
		if (w instanceof JDialog)
			return ((JDialog) w).getTitle();
		return null;
	}

	/** Every component of this type inside the container, in tree order. */
	public static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	/** The first button or menu item with this text, searched through menus too. */
	public static AbstractButton button(Container root, String text) {
		return onEdt(() -> {
			List<Component> roots = new ArrayList<Component>(Arrays.asList(root));
			if (root instanceof javax.swing.JFrame && ((javax.swing.JFrame) root).getJMenuBar() != null)
				roots.add(((javax.swing.JFrame) root).getJMenuBar());
			for (Component r : roots)
				for (AbstractButton b : all((Container) r, AbstractButton.class)) {
					if (text.equals(b.getText()))
						return b;
					if (b instanceof javax.swing.JMenu)
						for (Component m : ((javax.swing.JMenu) b).getMenuComponents())
							if (m instanceof AbstractButton) {
								AbstractButton found = findIn((AbstractButton) m, text);
								if (found != null)
									return found;
							}
				}
			throw new AssertionError("no button " + text);
		});
	}

	private static AbstractButton findIn(AbstractButton b, String text) {
		if (text.equals(b.getText()))
			return b;
		if (b instanceof javax.swing.JMenu)
			for (Component m : ((javax.swing.JMenu) b).getMenuComponents())
				if (m instanceof AbstractButton && findIn((AbstractButton) m, text) != null)
					return findIn((AbstractButton) m, text);
		return null;
	}

	/** Clicks the button or menu item with this text and waits for the click to be handled. */
	public static void click(Container root, String text) {
		AbstractButton b = button(root, text);
		onEdt(() -> b.doClick(0));
	}

	/**
	 * Runs the action, which opens a modal option dialog, and answers it with the button of this
	 * text (or the first button when null). Returns the dialog's texts joined by newlines.
	 */
	public static String answerDialog(Runnable action, String buttonText) {
		JDialog dialog = openDialog(action, JOptionPane.class);
		String texts = onEdt(() -> {
			StringBuilder sb = new StringBuilder();
			for (JOptionPane p : all(dialog.getContentPane(), JOptionPane.class))
				sb.append(p.getMessage()).append('\n');
			for (JLabel l : all(dialog.getContentPane(), JLabel.class))
				sb.append(l.getText()).append('\n');
			return sb.toString();
		});
		onEdt(() -> {
			List<AbstractButton> buttons = all(dialog.getContentPane(), AbstractButton.class);
			for (AbstractButton b : buttons)
				if (buttonText == null || buttonText.equals(b.getText())) {
					b.doClick(0);
					return;
				}
			throw new AssertionError("no button " + buttonText + " in " + texts);
		});
		waitForEdt();
		return texts;
	}

	/** Runs the action, which opens a file chooser dialog, and chooses this file (null cancels). */
	public static void chooseFile(Runnable action, File file) {
		JDialog dialog = openDialog(action, JFileChooser.class);
		onEdt(() -> {
			JFileChooser chooser = all(dialog.getContentPane(), JFileChooser.class).get(0);
			if (file == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		waitForEdt();
	}

	private static JDialog openDialog(Runnable action, Class<? extends Component> content) {
		List<Window> before = onEdt(() -> visibleDialogs(content));
		SwingUtilities.invokeLater(action);
		for (int i = 0; i < 200; i++) {
			sleep(25);
			List<Window> now = onEdt(() -> visibleDialogs(content));
			now.removeAll(before);
			if (!now.isEmpty())
				return (JDialog) now.get(0);
		}
		throw new AssertionError("no dialog opened");
	}

	private static List<Window> visibleDialogs(Class<? extends Component> content) {
		List<Window> found = new ArrayList<Window>();
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JDialog && !all(((JDialog) w).getContentPane(), content).isEmpty())
				found.add(w);
		return found;
	}

	/** Waits until the events queued so far, and those they queue at once, have run. */
	public static void waitForEdt() {
		for (int i = 0; i < 3; i++) {
			onEdt(() -> {
			});
			sleep(20);
		}
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
