/*
 * Runs a Swing window that edits a working list of boxes and saves it into Models. start copies
 * the static isEditing flag, builds the window, registers it as current and shows it.
 * setActiveModel can then fill the current window from a model. Picking a row calls showBox to
 * fill the spinners from that box. Any spinner change calls storeBox, which writes all spinner
 * values back into the selected box. Saving checks the name, builds a Models from the box list,
 * then replaces the entry at index or adds a new one.
 */
package net.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.Models;
import net.WindowMain;

/**
 * Window that builds a model out of boxes and saves it into Models, as a new model or in place of
 * the one being edited.
 */
public class Modeler {

	/** Read when the window starts; setActiveModel sets it for the model it loads. */
	public static boolean isEditing;
	/** The window started last. setActiveModel loads the model into it. */
	private static Modeler current;

	/**
	 * Copied from isEditing in start and overwritten by setActiveModel. It decides whether save
	 * replaces the model at index or adds a new one, and whether the duplicate-name check runs.
	 */
	private boolean editing;
	/**
	 * The position in Models that save passes to changeModel; it is only read when editing is
	 * true.
	 */
	private int index;
	/** Copies of the boxes, so closing without saving leaves the model unchanged. */
	private ArrayList<Models.Box> boxes = new ArrayList<Models.Box>();
	/** True while a box's values are put into the spinners, so they are not written back. */
	private boolean loading;

	private JFrame frmModeler;
	private JTextField modelName;
	private DefaultListModel<String> boxNames = new DefaultListModel<String>();
	private JList<String> boxList;
	private JSpinner offsetX, offsetY, offsetZ, width, height, depth, textureU, textureV, rotationX, rotationY, rotationZ;

	/**
	 * setActiveModel works on the window registered here as current, so call it after start.
	 * Before any start, current is null and setActiveModel throws a NullPointerException.
	 */
	public void start() {
		editing = isEditing;
		initialize();
		current = this;
		frmModeler.setVisible(true);
	}

	public static void setActiveModel(Models model, boolean editing, int index) {
		// Also updates the static flag, so a window started later copies the same mode.
		isEditing = editing;
		current.editing = editing;
		current.index = index;
		if(editing)
			current.frmModeler.setTitle("编辑模型");
		current.modelName.setText(model.getName());
		current.boxes.clear();
		for(Models.Box b : model.getBoxes()) {
			// The arguments follow the constructor order: offsets, size, texture u and v, then the
			// rotation point. btnAddBox uses the same order for its default box.
			current.boxes.add(new Models.Box(b.getOffsetX(), b.getOffsetY(), b.getOffsetZ(), b.getWidth(), b.getHeight(),
					b.getDepth(), b.getTextureU(), b.getTextureV(), b.getRotationX(), b.getRotationY(), b.getRotationZ()));
		}
		// Selecting row 0 fires the list listener, which fills the spinners from the first box. An
		// empty model selects nothing.
		current.refreshList(current.boxes.isEmpty() ? -1 : 0);
	}

	private void initialize() {
		try {
			// If the look-and-feel class can't be loaded or set, the exception is dropped and the
			// current look and feel stays.
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		}
		catch(Exception e) {}
		frmModeler = new JFrame();
		frmModeler.setTitle("创建新的模型");
		frmModeler.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		// With a null layout, every component is placed only by the setBounds pixel rectangles
		// below.
		frmModeler.getContentPane().setLayout(null);

		JLabel lblModelName = new JLabel("模型名称：");
		lblModelName.setBounds(10, 8, 130, 14);
		frmModeler.getContentPane().add(lblModelName);

		modelName = new JTextField();
		modelName.setBounds(10, 21, 130, 20);
		frmModeler.getContentPane().add(modelName);
		modelName.setColumns(10);

		JLabel lblBoxes = new JLabel("方块：");
		lblBoxes.setBounds(10, 48, 130, 14);
		frmModeler.getContentPane().add(lblBoxes);

		boxList = new JList<String>(boxNames);
		boxList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		boxList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// -1 arrives when refreshList clears the names, and then there is no box to show.
				if(boxList.getSelectedIndex() != -1)
					showBox(boxes.get(boxList.getSelectedIndex()));
			}
		});
		JScrollPane boxScrollPane = new JScrollPane(boxList);
		boxScrollPane.setBounds(10, 62, 130, 130);
		frmModeler.getContentPane().add(boxScrollPane);

		JButton btnAddBox = new JButton("添加方块");
		btnAddBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Adds a unit cube at the origin with zero texture offset and rotation point.
				// Selecting it puts these values into the spinners.
				boxes.add(new Models.Box(0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0));
				refreshList(boxes.size() - 1);
			}
		});
		btnAddBox.setBackground(UIManager.getColor("Button.shadow"));
		btnAddBox.setBounds(10, 198, 130, 23);
		frmModeler.getContentPane().add(btnAddBox);

		JButton btnRemoveBox = new JButton("删除方块");
		btnRemoveBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selected = boxList.getSelectedIndex();
				if(selected == -1)
					return;
				boxes.remove(selected);
				// Keeps the selection at the same row, or on the new last row. With three boxes,
				// removing row 2 selects row 1; removing row 0 selects row 0, the former second
				// box. Removing the only box gives -1, so nothing is selected.
				refreshList(Math.min(selected, boxes.size() - 1));
			}
		});
		btnRemoveBox.setBackground(UIManager.getColor("Button.shadow"));
		btnRemoveBox.setBounds(10, 226, 130, 23);
		frmModeler.getContentPane().add(btnRemoveBox);

		JLabel lblOffset = new JLabel("偏移 (x, y, z)：");
		lblOffset.setBounds(160, 8, 200, 14);
		frmModeler.getContentPane().add(lblOffset);
		offsetX = addSpinner(floatModel(), 160, 21);
		offsetY = addSpinner(floatModel(), 230, 21);
		offsetZ = addSpinner(floatModel(), 300, 21);

		JLabel lblSize = new JLabel("大小 (宽, 高, 深)：");
		lblSize.setBounds(160, 48, 200, 14);
		frmModeler.getContentPane().add(lblSize);
		// The size and texture spinners hold Integer values, while the offset and rotation
		// spinners use floatModel and hold Float values.
		width = addSpinner(new SpinnerNumberModel(1, 0, 64, 1), 160, 62);
		height = addSpinner(new SpinnerNumberModel(1, 0, 64, 1), 230, 62);
		depth = addSpinner(new SpinnerNumberModel(1, 0, 64, 1), 300, 62);

		JLabel lblTexture = new JLabel("纹理偏移 (u, v)：");
		lblTexture.setBounds(160, 89, 200, 14);
		frmModeler.getContentPane().add(lblTexture);
		textureU = addSpinner(new SpinnerNumberModel(0, 0, 256, 1), 160, 103);
		textureV = addSpinner(new SpinnerNumberModel(0, 0, 256, 1), 230, 103);

		JLabel lblRotation = new JLabel("旋转点 (x, y, z)：");
		lblRotation.setBounds(160, 130, 200, 14);
		frmModeler.getContentPane().add(lblRotation);
		rotationX = addSpinner(floatModel(), 160, 144);
		rotationY = addSpinner(floatModel(), 230, 144);
		rotationZ = addSpinner(floatModel(), 300, 144);

		JButton btnSave = new JButton("保存");
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Emptiness is checked before the pattern so it gets its own message. The pattern
				// allows only ASCII letters, so "box2" or "my box" is refused.
				if(modelName.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmModeler, "无效的名称(空的)", frmModeler.getTitle(), JOptionPane.ERROR_MESSAGE);
					return;
				}
				if(!modelName.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(frmModeler, "无效的名称(无效的字符串)", frmModeler.getTitle(), JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Only new models are checked for a taken name; when editing, the name may stay
				// the one the model at index already has.
				if(!editing && Models.modelNames.contains(modelName.getText())) {
					JOptionPane.showMessageDialog(frmModeler, "不能用重复的名称", frmModeler.getTitle(), JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Only the list is copied; its Box objects are the ones this window edited. The
				// window is disposed right after, so nothing changes them from here.
				Models model = new Models(modelName.getText(), new ArrayList<Models.Box>(boxes));
				if(editing)
					Models.changeModel(index, model, modelName.getText());
				else
					Models.addModel(model);
				frmModeler.dispose();
			}
		});
		btnSave.setBackground(UIManager.getColor("Button.shadow"));
		btnSave.setBounds(271, 226, 89, 23);
		frmModeler.getContentPane().add(btnSave);

		frmModeler.setResizable(false);
		frmModeler.setIconImage(WindowMain.icon);
		frmModeler.setBounds(100, 100, 386, 295);
		frmModeler.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Each call returns a new model, because spinners sharing one model would show and change the
	 * same value. The range is -64 to 64 in steps of 0.5.
	 */
	private SpinnerNumberModel floatModel() {
		return new SpinnerNumberModel(Float.valueOf(0), Float.valueOf(-64), Float.valueOf(64), Float.valueOf(0.5f));
	}

	/** Adds a spinner whose changes are written into the selected box. */
	private JSpinner addSpinner(SpinnerNumberModel spinnerModel, int x, int y) {
		JSpinner spinner = new JSpinner(spinnerModel);
		spinner.addChangeListener(new ChangeListener() {
			// storeBox writes all eleven spinner values into the selected box, not only the one
			// that changed.
			public void stateChanged(ChangeEvent e) {
				storeBox();
			}
		});
		spinner.setBounds(x, y, 63, 20);
		frmModeler.getContentPane().add(spinner);
		return spinner;
	}

	/**
	 * Labels follow position, so later boxes are renumbered after a removal. For example, removing
	 * box 2 of 3 relabels the old box 3 as "方块 2".
	 */
	private void refreshList(int select) {
		boxNames.clear();
		for(int i = 0; i < boxes.size(); i++)
			boxNames.addElement("方块 " + (i + 1));
		// Setting the selection fires the list listener, so the spinners show the chosen box. With
		// -1 nothing is selected after the clear: the spinners keep their last values and storeBox
		// does nothing.
		boxList.setSelectedIndex(select);
	}

	private void showBox(Models.Box box) {
		// Each setValue below fires that spinner's change listener. Without this flag, storeBox
		// would run right after offsetX is set and copy the other spinners' old values, taken from
		// the previous box, into this one.
		loading = true;
		offsetX.setValue(box.getOffsetX());
		offsetY.setValue(box.getOffsetY());
		offsetZ.setValue(box.getOffsetZ());
		width.setValue(box.getWidth());
		height.setValue(box.getHeight());
		depth.setValue(box.getDepth());
		textureU.setValue(box.getTextureU());
		textureV.setValue(box.getTextureV());
		rotationX.setValue(box.getRotationX());
		rotationY.setValue(box.getRotationY());
		rotationZ.setValue(box.getRotationZ());
		loading = false;
	}

	private void storeBox() {
		if(loading || boxList.getSelectedIndex() == -1)
			return;
		Models.Box box = boxes.get(boxList.getSelectedIndex());
		// Each value goes through toString and a parse, so both a Float and an Integer spinner
		// value can be read. For example, Float 0.5 gives "0.5" and then 0.5f, and Integer 3 gives
		// 3.
		box.setOffsetX(Float.parseFloat(offsetX.getValue().toString()));
		box.setOffsetY(Float.parseFloat(offsetY.getValue().toString()));
		box.setOffsetZ(Float.parseFloat(offsetZ.getValue().toString()));
		box.setWidth(Integer.parseInt(width.getValue().toString()));
		box.setHeight(Integer.parseInt(height.getValue().toString()));
		box.setDepth(Integer.parseInt(depth.getValue().toString()));
		box.setTextureU(Integer.parseInt(textureU.getValue().toString()));
		box.setTextureV(Integer.parseInt(textureV.getValue().toString()));
		box.setRotationX(Float.parseFloat(rotationX.getValue().toString()));
		box.setRotationY(Float.parseFloat(rotationY.getValue().toString()));
		box.setRotationZ(Float.parseFloat(rotationZ.getValue().toString()));
	}
}
