/*
 * Builds a fixed-layout Swing form for defining a new block, checks it when Create is pressed, and
 * passes a Blocks object to Blocks.addBlock. It then refreshes the main window with
 * WindowMain.listsUpdateAndRemove(0) and closes the frame. The constructor runs initialize, which
 * places every control at absolute coordinates and wires listeners that share state through
 * instance fields. Texture paths for four faces are held in side, top, bottom and front. A popup
 * on the path field switches currentFace, and Browse, the clear item and the static setTex all
 * write to the face that currentFace names.
 */
package net;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

public class NewBlockWindow {

	protected JFrame frmNewBlock;
	/**
	 * One chooser per window, so it keeps its last directory between Browse clicks; initialize
	 * turns off accept-all and sets PNGFilter as its only filter.
	 */
	private JFileChooser fc = new JFileChooser();
	protected JTextField displayName;
	/**
	 * These three boxes are built as field initializers rather than in initialize, so each
	 * listener that reads another box finds it non-null however the listeners are ordered.
	 */
	protected JCheckBox generateNaturally = new JCheckBox("自然生成");
	protected JCheckBox chckbxSurface = new JCheckBox("地面");
	protected JCheckBox chckbxNether = new JCheckBox("地狱");
	/**
	 * Selects which of the four face paths below Browse, clear and setTex write to. Each window
	 * has its own and starts on the side face.
	 */
	protected String currentFace = "Side";
	/**
	 * Each window has its own four face paths and starts with no textures. Only side is required
	 * by Create; top, bottom and front may stay empty.
	 */
	String side = "";
	String top = "";
	String bottom = "";
	String front = "";
	protected JFormattedTextField blockName;
	protected JSpinner hardness;
	protected JSpinner resistance;
	protected JSpinner lightValue;
	protected JFormattedTextField ID;
	protected JComboBox<String> materialBox;
	protected JSpinner rarity;
	protected JSpinner clump;
	protected JSpinner maxGenHeight;
	protected BlockItemComboBox dropid;
	protected JCheckBox chckbxCustomDrop;
	protected JSpinner amountDropped;
	protected JSpinner fuelValue;
	protected JComboBox<String> breakSound;
	protected JComboBox<Object> creativeList;
	protected JComboBox<Object> blockModel;
	protected JButton btnCreate;
	/**
	 * breakSound's model is built from this array and Create passes the selected index, so the
	 * position here is the sound number the block gets; for example, "Stone" is 4.
	 */
	public static String[] sounds = { "Powder", "Wood", "Gravel", "Grass", "Stone", "Metal", "Glass", "Cloth", "Sand",
			"Snow", "Ladder", "Anvil" };
	
	/**
	 * Shows the path for the face named by currentFace; it is disabled, so it cannot be typed into
	 * and changes only through Browse, the popup items and setTex.
	 */
	protected JTextField texturePath;
	/**
	 * Set on every initialize, so setTex writes into the most recently built window.
	 */
	static NewBlockWindow latest;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the window on the event dispatch thread, where Swing components are
		// meant to be created; an exception during construction is printed, not rethrown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewBlockWindow window = new NewBlockWindow();
					window.frmNewBlock.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public NewBlockWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Set first, so from here on setTex writes into this window instead of any earlier one.
		latest = this;
		try {
			// If this look and feel cannot be loaded, the error is ignored and Swing keeps the one
			// already in use.
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (Exception e1) {
		}
		frmNewBlock = new JFrame();
		frmNewBlock.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmNewBlock.setResizable(false);
		frmNewBlock.setTitle("创新的方块");
		frmNewBlock.setBounds(100, 100, 527, 292);
		// With a null layout, every control is placed only by its setBounds rectangle, and the
		// frame is not resizable, so moving a control means editing its coordinates by hand.
		frmNewBlock.getContentPane().setLayout(null);

		frmNewBlock.setIconImage(WindowMain.icon);

		JLabel lblBlockName = new JLabel("方块名称：");
		lblBlockName.setBounds(10, 11, 90, 14);
		frmNewBlock.getContentPane().add(lblBlockName);

		displayName = new JTextField();
		displayName.setToolTipText("<html>\u65B9\u5757\u663E\u793A\u7684\u540D\u79F0</html>");
		displayName.setBounds(167, 25, 141, 20);
		frmNewBlock.getContentPane().add(displayName);
		displayName.setColumns(10);

		blockName = new JFormattedTextField();
		blockName.setToolTipText("<html>\u7F16\u8F91\u65B9\u5757\u7684\u540D\u79F0<br>\u4E0D\u80FD\u6709\u7A7A\u683C</html>");
		blockName.setBounds(10, 25, 145, 20);
		frmNewBlock.getContentPane().add(blockName);

		hardness = new JSpinner();
		hardness.setToolTipText("<html>\u65B9\u5757\u7684\u7834\u574F\u901F\u5EA6</html>");
		// Hardness and resistance both run from 0 to 1000 in steps of 0.1; Create reads each value
		// back with toString and Double.parseDouble.
		hardness.setModel(new SpinnerNumberModel(0.0, 0.0, 1000.0, 0.1));
		hardness.setBounds(10, 70, 60, 20);
		frmNewBlock.getContentPane().add(hardness);

		JLabel lblHardnesss = new JLabel("硬度：");
		lblHardnesss.setBounds(10, 54, 90, 18);
		frmNewBlock.getContentPane().add(lblHardnesss);

		resistance = new JSpinner();
		resistance.setToolTipText("<html>\u963B\u6B62\u7206\u70B8\u7684\u80FD\u529B</html>");
		resistance.setModel(new SpinnerNumberModel(0.0, 0.0, 1000.0, 0.1));
		resistance.setBounds(95, 70, 60, 20);
		frmNewBlock.getContentPane().add(resistance);

		JLabel lblResistance = new JLabel("Resistance:");
		lblResistance.setBounds(95, 54, 73, 18);
		frmNewBlock.getContentPane().add(lblResistance);

		lightValue = new JSpinner();
		lightValue.setToolTipText("<html>\u65B9\u5757\u7684\u53D1\u5149\u91CF</html>");
		// Light runs from 0 to 1 in eighths, giving nine values: 0, 0.125, 0.25 and so on up to
		// 1.0.
		lightValue.setModel(new SpinnerNumberModel(0.0, 0.0, 1.0, 0.125));
		lightValue.setBounds(320, 25, 60, 20);
		frmNewBlock.getContentPane().add(lightValue);

		JLabel lblLightValue = new JLabel("亮度：");
		lblLightValue.setBounds(320, 9, 82, 18);
		frmNewBlock.getContentPane().add(lblLightValue);

		JButton btnOpenEditor = new JButton("打开编辑器：");
		btnOpenEditor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ImageEditor.main(true);
			}
		});
		btnOpenEditor.setBounds(235, 83, 89, 21);
		frmNewBlock.getContentPane().add(btnOpenEditor);

		texturePath = new JTextField();
		texturePath.setBounds(10, 114, 214, 20);
		texturePath.setEnabled(false);
		frmNewBlock.getContentPane().add(texturePath);

		JPopupMenu sideMenu = new JPopupMenu();
		// The face menu opens on a popup trigger over the path field.
		addPopup(texturePath, sideMenu);

		sideMenu.setBounds(0, 0, 200, 50);

		// Each face item below replaces this text with "Texture Path (<face>):"; choosing Top, for
		// example, gives "Texture Path (Top):".
		JLabel lblTexturePath = new JLabel("材质路径(面侧)：");
		lblTexturePath.setBounds(10, 97, 180, 18);
		frmNewBlock.getContentPane().add(lblTexturePath);
		JMenuItem faceSide = new JMenuItem("面侧");
		faceSide.setBounds(0, 0, 93, 21);
		sideMenu.add(faceSide);
		// Switching faces only changes which stored path is shown and which one later writes go
		// to; the paths of the other faces are kept.
		faceSide.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				currentFace = "Side";
				texturePath.setText(side);
				lblTexturePath.setText("Texture Path (" + currentFace + "):");
			}
		});

		JMenuItem faceTop = new JMenuItem("顶部(选配)");
		faceTop.setBounds(0, 0, 93, 21);
		sideMenu.add(faceTop);
		faceTop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				currentFace = "Top";
				texturePath.setText(top);
				lblTexturePath.setText("Texture Path (" + currentFace + "):");
			}
		});

		JMenuItem faceBottom = new JMenuItem("底部(选配)");
		faceBottom.setBounds(0, 0, 93, 21);
		sideMenu.add(faceBottom);
		faceBottom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				currentFace = "Bottom";
				texturePath.setText(bottom);
				lblTexturePath.setText("Texture Path (" + currentFace + "):");
			}
		});

		JMenuItem faceFront = new JMenuItem("前面(选配)");
		faceFront.setBounds(0, 0, 81, 21);
		sideMenu.add(faceFront);
		faceFront.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				currentFace = "Front";
				texturePath.setText(front);
				lblTexturePath.setText("Texture Path (" + currentFace + "):");
			}
		});
		
		JSeparator sep = new JSeparator();
		sideMenu.add(sep);
		
		JMenuItem clearSelected = new JMenuItem("清除所选");
		clearSelected.setBounds(0, 0, 81, 21);
		sideMenu.add(clearSelected);
		// Empties the field and the stored path of the current face only; after clearing Side,
		// Create refuses the block until a new side texture is chosen.
		clearSelected.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				texturePath.setText("");
				if (currentFace == "Side") {
					side = "";
				}if (currentFace == "Top") {
					top = "";
				}
				if (currentFace == "Bottom") {
					bottom = "";
				}
				if (currentFace == "Front") {
					front = "";
				}
			}
		});

		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(new PNGFilter());

		JButton btnBrowse = new JButton("浏览...");
		btnBrowse.setBackground(UIManager.getColor("Button.shadow"));
		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The dialog blocks until closed; any result other than approve, such as cancel,
				// prints a message and leaves every face path unchanged.
				int returnVal = fc.showOpenDialog(frmNewBlock);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = fc.getSelectedFile();
					// A file that fails ImageChecker.isSixteenSquared gets an error dialog and is
					// not stored.
					if (ImageChecker.isSixteenSquared(file)) {
						// The absolute path is stored for the face named by currentFace and shown
						// in the field.
						if (currentFace == "Side") {
							side = file.getAbsolutePath();
							texturePath.setText(side);
						}
						if (currentFace == "Top") {
							top = file.getAbsolutePath();
							texturePath.setText(top);
						}
						if (currentFace == "Bottom") {
							bottom = file.getAbsolutePath();
							texturePath.setText(bottom);
						}
						if (currentFace == "Front") {
							front = file.getAbsolutePath();
							texturePath.setText(front);
						}
						System.out.println("打开： " + file.getName() + ".");
					} else {
						JOptionPane.showMessageDialog(frmNewBlock, "选择的图片必须是16x16", "创建新的方块",
								JOptionPane.ERROR_MESSAGE);
					}
				} else {
					System.out.println("打开的命令被用户取消了");
				}
				
			}
		});
		btnBrowse.setBounds(235, 114, 89, 21);
		frmNewBlock.getContentPane().add(btnBrowse);

		JLabel lblBlockId = new JLabel("方块ID");
		lblBlockId.setBounds(74, 152, 58, 18);
		frmNewBlock.getContentPane().add(lblBlockId);

		ID = new JFormattedTextField();
		// Filled once, when the window is built, and read-only; Create parses it as the block ID
		// and, when no custom drop is chosen, also as the drop ID.
		ID.setText(String.valueOf(ValueFigurer.getAvailableID()));
		ID.setEditable(false);
		ID.setBounds(10, 152, 60, 20);
		frmNewBlock.getContentPane().add(ID);

		materialBox = new JComboBox<String>();
		materialBox.setToolTipText("<html>\u9884\u7F6E\u7684\u65B9\u5757\u6750\u8D28</html>");
		// Create passes getSelectedIndex, so the position in this list is the material number the
		// block gets; for example, "rock" is 3.
		materialBox.setModel(new DefaultComboBoxModel<String>(new String[] { "grass", "ground", "wood", "rock", "iron",
				"leaves", "plants", "vine", "sponge", "cloth", "fire", "sand", "circuits", "glass", "redstoneLight",
				"tnt", "unused", "ice", "snow", "pumpkin" }));
		materialBox.setBounds(392, 24, 102, 20);
		frmNewBlock.getContentPane().add(materialBox);

		rarity = new JSpinner();
		rarity.setToolTipText(
				"<html>\u751F\u6210\u65B9\u5757\u7684\u6570\u91CF<br>\u4EC5\u4F9B\u53C2\u8003\uFF1A\u94BB\u77F3\u662F2</html>");
		// Rarity starts at 20 with a minimum of 1 and no maximum, and stays disabled until natural
		// generation is ticked.
		rarity.setModel(new SpinnerNumberModel(new Integer(20), new Integer(1), null, new Integer(1)));
		rarity.setEnabled(false);
		rarity.setBounds(426, 114, 68, 20);
		frmNewBlock.getContentPane().add(rarity);

		clump = new JSpinner();
		clump.setToolTipText("<html>\u6BCF\u4E2A\u77FF\u8109\u7684\u6700\u5927\u77FF\u7269\u6570\u91CF.</html>");
		// Clump starts at 1 with a minimum of 1 and no maximum; it is enabled only while
		// generation is on and Surface is off.
		clump.setModel(new SpinnerNumberModel(new Integer(1), new Integer(1), null, new Integer(1)));
		clump.setEnabled(false);
		clump.setBounds(346, 114, 68, 20);
		frmNewBlock.getContentPane().add(clump);

		maxGenHeight = new JSpinner();
		maxGenHeight.setToolTipText("<html>\u751F\u6210\u65B9\u5757\u7684\u6700\u5927\u9AD8\u5EA6</html>");
		maxGenHeight.setEnabled(false);
		// Height is limited to 1 through 128 and starts at 128.
		maxGenHeight.setModel(new SpinnerNumberModel(128, 1, 128, 1));
		maxGenHeight.setBounds(346, 152, 68, 20);
		frmNewBlock.getContentPane().add(maxGenHeight);

		chckbxSurface.setEnabled(false);
		// Ticking Surface disables height, clump and Nether and unticks Nether; unticking it
		// enables them again only while natural generation is on.
		chckbxSurface.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (chckbxSurface.isSelected()) {
					maxGenHeight.setEnabled(false);
					clump.setEnabled(false);
					chckbxNether.setEnabled(false);
					// This programmatic untick fires Nether's own listener, which re-enables
					// Surface while generation is on.
					chckbxNether.setSelected(false);
				}
				if (!(chckbxSurface.isSelected()) && generateNaturally.isSelected()) {
					maxGenHeight.setEnabled(true);
					clump.setEnabled(true);
					chckbxNether.setEnabled(true);
				}
			}
		});

		chckbxSurface.setBounds(426, 150, 87, 23);
		frmNewBlock.getContentPane().add(chckbxSurface);

		generateNaturally.setToolTipText("<html>\u65B9\u5757\u5C06\u751F\u6210<br>\u5728\u81EA\u7136\u4E16\u754C</html>");
		// Turning generation on enables rarity and clump, then sets height, clump and Nether from
		// Surface's state, and enables Surface last. Turning it off disables every generation
		// control and unticks Surface and Nether.
		generateNaturally.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (generateNaturally.isSelected()) {
					rarity.setEnabled(true);
					clump.setEnabled(true);
					if (!(chckbxSurface.isSelected())) {
						maxGenHeight.setEnabled(true);
						clump.setEnabled(true);
						chckbxNether.setEnabled(true);
					}
					if (chckbxSurface.isSelected()) {
						maxGenHeight.setEnabled(false);
						clump.setEnabled(false);
						chckbxNether.setEnabled(false);
						chckbxNether.setSelected(false);
					}
					chckbxSurface.setEnabled(true);
				}

				if (!generateNaturally.isSelected()) {
					rarity.setEnabled(false);
					clump.setEnabled(false);
					maxGenHeight.setEnabled(false);
					chckbxSurface.setEnabled(false);
					chckbxSurface.setSelected(false);
					chckbxNether.setEnabled(false);
					chckbxNether.setSelected(false);
				}
			}
		});
		generateNaturally.setBounds(346, 66, 145, 27);
		frmNewBlock.getContentPane().add(generateNaturally);

		chckbxNether.setEnabled(false);
		if (generateNaturally.isSelected() && !chckbxSurface.isSelected()) {
			chckbxNether.setEnabled(true);
		}
		chckbxNether.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Selecting Nether clears and disables Surface; unselecting it enables Surface
				// again while natural generation is on.
				if (chckbxNether.isSelected()) {
					chckbxSurface.setEnabled(false);
					// Unticking Surface here fires Surface's listener, which, with generation on,
					// enables height, clump and Nether again.
					chckbxSurface.setSelected(false);
				}
				if (!chckbxNether.isSelected() && generateNaturally.isSelected()) {
					chckbxSurface.setEnabled(true);
				}
			}
		});
		chckbxNether.setBounds(426, 173, 87, 23);
		frmNewBlock.getContentPane().add(chckbxNether);

		// Stays disabled until Custom Drop is ticked; Create reads its ID only in that case, but
		// reads its damage value either way.
		dropid = new BlockItemComboBox();
		dropid.setEnabled(false);
		dropid.setBounds(10, 189, 109, 42);
		frmNewBlock.getContentPane().add(dropid);

		chckbxCustomDrop = new JCheckBox("自定义掉落物");
		// The box starts unticked, which matches dropid starting disabled.
		chckbxCustomDrop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (chckbxCustomDrop.isSelected()) {
					dropid.setEnabled(true);
				} else {
					dropid.setEnabled(false);
				}
			}
		});
		chckbxCustomDrop.setBounds(14, 228, 105, 23);
		frmNewBlock.getContentPane().add(chckbxCustomDrop);

		amountDropped = new JSpinner();
		// Drop amount runs from 0 to 64 and starts at 1.
		amountDropped.setModel(new SpinnerNumberModel(1, 0, 64, 1));
		amountDropped.setBounds(129, 200, 73, 20);
		frmNewBlock.getContentPane().add(amountDropped);

		fuelValue = new JSpinner();
		fuelValue.setToolTipText("<html>\u70BC\u5236\u7269\u54C1\u7684\u6570\u91CF</html>");
		// Fuel value starts at 0, steps by 0.5 and has no upper bound.
		fuelValue.setModel(new SpinnerNumberModel(new Double(0), new Double(0), null, new Double(0.5)));
		fuelValue.setBounds(129, 151, 73, 20);
		frmNewBlock.getContentPane().add(fuelValue);

		breakSound = new JComboBox<String>();
		breakSound.setModel(new DefaultComboBoxModel<String>(sounds));
		breakSound.setBounds(235, 152, 89, 20);
		frmNewBlock.getContentPane().add(breakSound);

		creativeList = new JComboBox<Object>();
		// Create passes the selected entry's toString, not its index, for both the creative tab
		// and the block model.
		creativeList.setModel(new DefaultComboBoxModel<Object>(Blocks.creativeLists));
		creativeList.setBounds(346, 200, 80, 20);
		frmNewBlock.getContentPane().add(creativeList);

		blockModel = new JComboBox<Object>();
		blockModel
				.setModel(new DefaultComboBoxModel<Object>(Blocks.blockModels));
		blockModel.setBounds(235, 200, 89, 20);
		frmNewBlock.getContentPane().add(blockModel);

		btnCreate = new JButton("创建");
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.addActionListener(new ActionListener() {
			// The checks run in a fixed order, and the first failure shows an error and returns,
			// leaving the window open and nothing added. The order is: empty name, no side
			// texture, side file missing, space or '>' in the name, empty display name, name
			// already used by a block or an item, then any character outside A–Z and a–z.
			public void actionPerformed(ActionEvent arg0) {
				if (blockName.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmNewBlock, "无效的名称(空的)", "创建新的方块", JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (side.isEmpty()) {
					JOptionPane.showMessageDialog(frmNewBlock, "没有面侧材质被选择", "创建新的方块", JOptionPane.ERROR_MESSAGE);
					return;
				}

				// Only the side file is checked for existence; the top, bottom and front paths are
				// passed on as stored.
				File file = new File(side);

				if (!(file.exists())) {
					JOptionPane.showMessageDialog(frmNewBlock, "可以使用的面侧材质", "创建新的方块", JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (blockName.getText().contains(" ") || blockName.getText().contains(">")) {
					JOptionPane.showMessageDialog(frmNewBlock, "方块名称不能有空格", "创建新的方块", JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (displayName.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmNewBlock, "无效的显示名称", "创建新的方块", JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (Blocks.blockNames.contains(blockName.getText())) {
					JOptionPane.showMessageDialog(frmNewBlock, "不能有重复的方块/物品名称", "创建新的方块",
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (Items.itemNames.contains(blockName.getText())) {
					JOptionPane.showMessageDialog(frmNewBlock, "不能有重复的方块/物品名称", "创建新的方块",
							JOptionPane.ERROR_MESSAGE);
					return;
				}

				// Letters only, at least one: "copperOre" passes, while "copper_ore" and "ore2"
				// fail here after passing every earlier check.
				if (!blockName.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(frmNewBlock, "无效的名称(无效的字符串)", "创建新的方块", JOptionPane.ERROR_MESSAGE);
					return;
				}

				// 计算掉落的ID
				EnumIDModel.allIds();
				int drop;
				// With a custom drop, the combo box supplies the ID; otherwise the block drops
				// itself, so an ID field of 180 gives a drop of 180.
				if (chckbxCustomDrop.isSelected()) {
					drop = dropid.getSelectedID();
				} else {
					drop = Integer.parseInt(ID.getText());
				}

				// The order is side, top, bottom, front; any path that starts with two spaces is
				// sent as an empty string.
				String[] texPaths = new String[] { side, top, bottom, front };
				for (int i = 0; i < 4; i++) {
					if (texPaths[i].startsWith("  ")) {
						texPaths[i] = "";
					}
				}

				System.out.println("ID" + drop);

				// Arguments follow the Blocks constructor's order, with a fixed false between
				// light value and ID. Material and sound go in as list positions, and the creative
				// tab and model as strings.
				Blocks newBlock = new Blocks(blockName.getText(), texPaths,
						Double.parseDouble(hardness.getValue().toString()),
						Double.parseDouble(resistance.getValue().toString()),
						Double.parseDouble(lightValue.getValue().toString()), false,
						Integer.parseInt(ID.getText()), materialBox.getSelectedIndex(),
						generateNaturally.isSelected(), Integer.parseInt(maxGenHeight.getValue().toString()),
						Integer.parseInt(rarity.getValue().toString()),
						Integer.parseInt(clump.getValue().toString()), displayName.getText(),
						Double.parseDouble(fuelValue.getValue().toString()), drop,
						Integer.parseInt(amountDropped.getValue().toString()), breakSound.getSelectedIndex(),
						chckbxSurface.isSelected(), chckbxNether.isSelected(),
						creativeList.getSelectedItem().toString(), blockModel.getSelectedItem().toString(),
						dropid.getDamage());

				// The block is added before the lists are refreshed, so the refresh sees it; the
				// frame is disposed last.
				Blocks.addBlock(newBlock);

				WindowMain.listsUpdateAndRemove(0);

				frmNewBlock.dispose();

			}
		});
		btnCreate.setBounds(424, 227, 89, 24);
		frmNewBlock.getContentPane().add(btnCreate);

		JLabel lblMaxHeight = new JLabel("最大高度：");
		lblMaxHeight.setBounds(346, 136, 80, 18);
		frmNewBlock.getContentPane().add(lblMaxHeight);

		JLabel lblDisplayName = new JLabel("显示名称：");
		lblDisplayName.setBounds(167, 9, 102, 18);
		frmNewBlock.getContentPane().add(lblDisplayName);

		JLabel lblFuelValue = new JLabel("燃烧值：");
		lblFuelValue.setBounds(129, 138, 73, 14);
		frmNewBlock.getContentPane().add(lblFuelValue);

		JLabel lblDropType = new JLabel("掉落类型：");
		lblDropType.setBounds(10, 175, 90, 14);
		frmNewBlock.getContentPane().add(lblDropType);

		JLabel lblAmountDropped = new JLabel("掉落数量：");
		lblAmountDropped.setBounds(129, 187, 136, 14);
		frmNewBlock.getContentPane().add(lblAmountDropped);

		JLabel lblBreakSound = new JLabel("方块声音：");
		lblBreakSound.setBounds(235, 139, 89, 14);
		frmNewBlock.getContentPane().add(lblBreakSound);

		JLabel lblCreativeTab = new JLabel("创建标签：");
		lblCreativeTab.setBounds(346, 187, 80, 14);
		frmNewBlock.getContentPane().add(lblCreativeTab);

		JLabel lblBlockModel = new JLabel("方块模版(Beta)：");
		lblBlockModel.setBounds(236, 186, 109, 14);
		frmNewBlock.getContentPane().add(lblBlockModel);

		JLabel lblRarity = new JLabel("稀有度：");
		lblRarity.setBounds(426, 97, 58, 18);
		frmNewBlock.getContentPane().add(lblRarity);

		JLabel lblClump = new JLabel("聚集：");
		lblClump.setBounds(346, 97, 58, 18);
		frmNewBlock.getContentPane().add(lblClump);

		JLabel lblMaterial = new JLabel("方块材质：");
		lblMaterial.setBounds(392, 9, 102, 18);
		frmNewBlock.getContentPane().add(lblMaterial);

	}

	/**
	 * Lets other classes set the current face's path in the most recently built window, which must
	 * exist since latest is set only in initialize. The string is stored as given, with no 16x16
	 * check.
	 */
	public static void setTex(String i) {
		latest.texturePath.setText(i);
		if (latest.currentFace == "Side") {
			latest.side = i;
		} if (latest.currentFace == "Top") {
			latest.top = i;
		} if (latest.currentFace == "Bottom") {
			latest.bottom = i;
		} if (latest.currentFace == "Front") {
			latest.front = i;
		}
	}

	/**
	 * Shows the popup at the mouse position over the component; it checks both press and release
	 * because platforms differ on which event isPopupTrigger reports true for.
	 */
	private static void addPopup(Component component, final JPopupMenu popup) {
		component.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (e.isPopupTrigger()) {
					showMenu(e);
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger()) {
					showMenu(e);
				}
			}

			private void showMenu(MouseEvent e) {
				popup.show(e.getComponent(), e.getX(), e.getY());
			}
		});
	}
}
