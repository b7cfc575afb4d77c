/*
 * Builds a fixed-layout Swing form for editing one existing item, fills it from the item passed to
 * main, and on save builds a new Items object from the widgets and hands it to Items.changeItem at
 * the index this window kept. main stores the item and index in static fields before it queues
 * construction on the event thread, so initialize reads them while building. The Browse button and
 * the static setTex both write the texture path field; setTex reaches the window through the
 * latest reference. Save runs a fixed chain of checks, and each failure shows an error dialog and
 * stops. Only when every check passes does it replace the item, refresh the main window's lists
 * and dispose the frame.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

/**
 * Swing window for editing one existing item. The item and its list index arrive through static
 * fields set by main; initialize keeps the index, so each window saves to its own item.
 */
public class EditItemWindow {

	private JFrame frmEditItem;
	private JTextField itemName;
	private JTextField displayName;
	private JTextField texturePath;
	/**
	 * The most recently built window, which setTex writes to; null until one is built.
	 */
	private static EditItemWindow latest;
	/**
	 * Each window has its own chooser, so the directory last browsed is kept between Browse clicks
	 * within that window; initialize limits it to PNGFilter.
	 */
	private JFileChooser fc = new JFileChooser();
	/**
	 * Item shown by the next window to be built; main overwrites it, and only construction reads
	 * it, because the save listener rebuilds the item from the widgets instead.
	 */
	private static Items item;
	/**
	 * List position for the next window; initialize copies it into a local that the save listener
	 * captures.
	 */
	private static int index;
	/**
	 * Read-only field showing the item's ID; save parses it back with Integer.parseInt, so the ID
	 * passes through unchanged.
	 */
	private JTextField Id;

	/**
	 * Launch the application.
	 */
	public static void main(final Items item1, final int index1) {
		// Both statics must be set before invokeLater queues construction, because the constructor
		// reads them later on the event thread.
		EditItemWindow.item = item1;
		EditItemWindow.index = index1;
		// Construction and showing run on the Swing event thread; an exception there is printed
		// and does not reach the caller of main.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					final EditItemWindow window = new EditItemWindow();
					window.frmEditItem.setVisible(true);
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public EditItemWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		final int index = EditItemWindow.index; // saving replaces this window's entry, whatever a later edit sets
		EditItemWindow.latest = this;
		// The look and feel is set through UIManager for the whole application; if loading fails,
		// the empty catch leaves the current one in place.
		try {
			UIManager
					.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (final Exception e1) {

		}
		this.frmEditItem = new JFrame();
		this.frmEditItem.setResizable(false);
		this.frmEditItem.getContentPane().setBackground(
				UIManager.getColor("Button.shadow"));
		this.frmEditItem.setTitle("编辑物品");
		this.frmEditItem.setBounds(100, 100, 483, 211);
		// With the null layout, every component below is placed by absolute setBounds inside the
		// 483x211 frame.
		this.frmEditItem.getContentPane().setLayout(null);
		this.frmEditItem.setIconImage(WindowMain.icon);

		this.itemName = new JTextField();
		this.itemName
				.setToolTipText("<html>编辑物品的名称<br>不能有空格</html>");
		this.itemName.setBounds(12, 25, 105, 20);
		this.itemName.setText(EditItemWindow.item.getName());
		// The internal name is shown but cannot be edited, so save submits the same name it
		// loaded.
		this.itemName.setEditable(false);
		this.frmEditItem.getContentPane().add(this.itemName);
		this.itemName.setColumns(10);

		final JLabel lblItemName = new JLabel("物品名称：");
		lblItemName.setBounds(13, 9, 79, 18);
		this.frmEditItem.getContentPane().add(lblItemName);

		this.displayName = new JTextField();
		this.displayName.setToolTipText("<html>物品显示的名称</html>");
		this.displayName.setBounds(129, 25, 105, 20);
		this.displayName.setText(EditItemWindow.item.getDisplayName());
		this.frmEditItem.getContentPane().add(this.displayName);
		this.displayName.setColumns(10);

		final JLabel lblDisplayName = new JLabel("显示名称：");
		lblDisplayName.setBounds(129, 9, 105, 18);
		this.frmEditItem.getContentPane().add(lblDisplayName);

		final JSpinner foodValue = new JSpinner();
		foodValue.setToolTipText("<html>半格饥饿值的补充点数</html>");
		// The spinner arrows stay within 0 to 18 in steps of 1; the item's value is set directly
		// afterwards.
		foodValue.setModel(new SpinnerNumberModel(0, 0, 18, 1));
		foodValue.setValue(EditItemWindow.item.getFoodLevel());
		foodValue.setBounds(386, 68, 81, 20);
		this.frmEditItem.getContentPane().add(foodValue);

		final JLabel lblFoodValue = new JLabel("食物值：");
		lblFoodValue.setBounds(386, 52, 105, 18);
		this.frmEditItem.getContentPane().add(lblFoodValue);

		this.texturePath = new JTextField();
		// The path can't be typed in; only Browse and setTex change it.
		this.texturePath.setEditable(false);
		this.texturePath.setBounds(12, 69, 125, 20);
		this.texturePath.setText(EditItemWindow.item.getTexPath());
		this.frmEditItem.getContentPane().add(this.texturePath);
		this.texturePath.setColumns(10);

		// With the accept-all filter removed, PNGFilter is the only choice in the dialog.
		this.fc.setAcceptAllFileFilterUsed(false);

		this.fc.setFileFilter(new PNGFilter());

		final JButton btnBrowse = new JButton("浏览...");
		btnBrowse.setBackground(UIManager.getColor("Button.shadow"));
		btnBrowse.addActionListener(new ActionListener() {

			public void actionPerformed(final ActionEvent event) {

				/*
				 * Handle open button action.
				 */

				final int returnVal = EditItemWindow.this.fc
						.showOpenDialog(EditItemWindow.this.frmEditItem);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					final File file = EditItemWindow.this.fc
							.getSelectedFile();
					// A chosen file is accepted only if ImageChecker.isSixteenSquared approves it;
					// otherwise the path field keeps its old value and a dialog explains.
					if (ImageChecker.isSixteenSquared(file)) {
						EditItemWindow.this.texturePath.setText(file
								.getAbsolutePath());
						System.out
								.println("打开： " + file.getName() + ".");
					} else {
						JOptionPane.showMessageDialog(
								EditItemWindow.this.frmEditItem, "选择的图片必须是16x16");
					}
				} else {
					// Cancel and error results leave the path unchanged and are only logged.
					System.out.println("打开的命令被用户取消了");
				}

			}
		});

		btnBrowse.setBounds(145, 69, 105, 21);
		this.frmEditItem.getContentPane().add(btnBrowse);

		final JLabel lblImageTexture = new JLabel("图片材质：");
		lblImageTexture.setBounds(12, 55, 125, 14);
		this.frmEditItem.getContentPane().add(lblImageTexture);

		this.Id = new JTextField();
		this.Id.setText(String.valueOf(EditItemWindow.item.getID()));
		this.Id.setEditable(false);
		this.Id.setBounds(12, 143, 62, 20);
		this.frmEditItem.getContentPane().add(this.Id);
		this.Id.setColumns(10);

		final JSpinner fuelValue = new JSpinner();
		fuelValue.setToolTipText("<html>这个物品可烧制物品的数量</html>");
		// This Double model starts at 0, has no maximum (null) and steps by 0.5; save reads the
		// value back through toString and parseDouble.
		fuelValue.setModel(new SpinnerNumberModel(new Double(0), new Double(0),
				null, new Double(.5)));
		fuelValue.setValue(EditItemWindow.item.getFuelValue());
		fuelValue.setBounds(12, 109, 62, 20);
		this.frmEditItem.getContentPane().add(fuelValue);

		final JTabbedPane bonusTabs = new JTabbedPane(JTabbedPane.TOP);
		bonusTabs.setBounds(257, 20, 113, 139);
		this.frmEditItem.getContentPane().add(bonusTabs);

		JPanel toolsPane = new JPanel();
		bonusTabs.addTab("工具", null, toolsPane, null);
		toolsPane.setLayout(null);

		// The array has one extra slot: index 0 holds null as the no-material choice and the list
		// entries shift up by one, so three materials give [null, m0, m1, m2].
		final ToolMaterials[] mats = new ToolMaterials[ToolMaterials.toolMaterialsList
				.size() + 1];
		mats[0] = null;

		for (int u = 0; u < ToolMaterials.toolMaterialsList.size(); u++) {
			mats[u + 1] = ToolMaterials.toolMaterialsList.get(u);
		}

		final JComboBox<ToolMaterials> toolMaterial = new JComboBox();
		toolMaterial.setBounds(12, 52, 81, 20);
		toolsPane.add(toolMaterial);
		toolMaterial.setToolTipText("<html>预置的工具材料</html>");
		toolMaterial.setModel(new DefaultComboBoxModel(mats));
		// When the item has a material, this walks the entries, skips the null slot, and on the
		// first entry whose name is == to the item material's name selects the item's material and
		// stops.
		for (final ToolMaterials mat : mats) {
			if ((EditItemWindow.item.getToolMaterial() != null)
					&& (mat != null)) {
				if ((EditItemWindow.item.getToolMaterial().getName() == mat
						.getName())) {
					toolMaterial.setSelectedItem(EditItemWindow.item
							.getToolMaterial());
					break;
				}
			}
		}

		final JComboBox<String> toolType = new JComboBox();
		toolType.setBounds(12, 16, 81, 20);
		toolsPane.add(toolType);
		toolType.setToolTipText("<html>工具的种类</html>");
		// Choosing the 无 entry resets the material to the null slot and disables it, and
		// re-enables food; any other tool type sets food to 0 and locks it, so from the controls
		// the item can't be both tool and food.
		toolType.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				if (toolType.getSelectedItem() == "无") {
					toolMaterial.setSelectedIndex(0);
					toolMaterial.setEnabled(false);
					foodValue.setEnabled(true);

				} else {
					toolMaterial.setEnabled(true);
					foodValue.setValue(0);
					foodValue.setEnabled(false);
				}
			}
		});
		toolType.setModel(new DefaultComboBoxModel(NewItemWindow.toolTypes));
		// The stored tool type is used directly as an index into NewItemWindow.toolTypes.
		toolType.setSelectedIndex(EditItemWindow.item.getToolType());
		// Repeats the 无 handling for the loaded selection so the material box starts disabled for
		// items that are not tools.
		if (toolType.getSelectedItem() == "无") {
			toolMaterial.setSelectedIndex(0);
			toolMaterial.setEnabled(false);
		}
		final JLabel lblToolType = new JLabel("工具类型：");
		lblToolType.setBounds(12, 3, 62, 14);
		toolsPane.add(lblToolType);

		final JLabel lblToolMaterial = new JLabel("工具材料：");
		lblToolMaterial.setBounds(12, 38, 84, 14);
		toolsPane.add(lblToolMaterial);

		final JPanel armorPane = new JPanel();
		bonusTabs.addTab("护甲", null, armorPane, null);
		armorPane.setLayout(null);
		// Picks the tools tab when the item has an armor material; the armor-type check further
		// down then sets the tab again either way.
		if (EditItemWindow.item.getArmorMaterial() != null) {
			bonusTabs.setSelectedIndex(0);
		}

		final JComboBox armorType = new JComboBox();
		armorType.setModel(new DefaultComboBoxModel(new String[] { "头盔",
				"胸甲", "护腿", "鞋子" }));
		// The item's armor type is used directly as an index into the four entries: helmet,
		// chestplate, leggings and boots, in that order.
		armorType.setSelectedIndex(EditItemWindow.item.getArmorType());
		armorType.setBounds(12, 17, 84, 24);
		armorPane.add(armorType);

		final JLabel lblArmorType = new JLabel("护甲类型");
		lblArmorType.setBounds(12, 3, 84, 14);
		armorPane.add(lblArmorType);

		// Same layout as mats: a null no-material slot at index 0, then Armor.armorList shifted up
		// by one.
		final Armor[] armorMats = new Armor[Armor.armorList.size() + 1];

		armorMats[0] = null;
		for (int u = 0; u < Armor.armorList.size(); u++) {
			armorMats[u + 1] = Armor.armorList.get(u);
		}

		final JComboBox<Armor> armorMaterial = new JComboBox();
		armorMaterial.setModel(new DefaultComboBoxModel(armorMats));
		armorMaterial.setSelectedItem(EditItemWindow.item.getArmorMaterial());
		armorMaterial.setBounds(12, 57, 84, 24);
		armorPane.add(armorMaterial);

		// Same matching as for tool materials, comparing getArmorName results with ==.
		for (final Armor armorEntry : armorMats) {
			if ((EditItemWindow.item.getArmorMaterial() != null)
					&& (armorEntry != null)) {
				if ((EditItemWindow.item.getArmorMaterial().getArmorName() == armorEntry
						.getArmorName())) {
					armorMaterial.setSelectedItem(EditItemWindow.item
							.getArmorMaterial());
					break;
				}
			}
		}

		// An armor type of 0 or more opens the armor tab; the tab showing at save time decides
		// whether armor material and type are required.
		if (EditItemWindow.item.getArmorType() > -1) {
			bonusTabs.setSelectedIndex(1);
		} else {
			bonusTabs.setSelectedIndex(0);
		}

		final JSpinner maxStack = new JSpinner();
		// Stack size is limited to 1 through 64 in steps of 1.
		maxStack.setModel(new SpinnerNumberModel(1, 1, 64, 1));
		maxStack.setValue(EditItemWindow.item.getMaxStackSize());
		maxStack.setBounds(386, 25, 81, 20);
		this.frmEditItem.getContentPane().add(maxStack);

		final JComboBox<Object> creativeTab = new JComboBox();
		// Tab choices come from Blocks.creativeLists; save stores the toString of the selection.
		creativeTab.setModel(new DefaultComboBoxModel(Blocks.creativeLists));
		creativeTab
				.setSelectedItem(EditItemWindow.item.getCreativeTab());
		creativeTab.setBounds(145, 139, 89, 20);
		this.frmEditItem.getContentPane().add(creativeTab);

		final JSpinner saturation = new JSpinner();
		// This Float model runs from 0.1 to 30 in steps of 0.1 and starts at 0.5 before the item's
		// saturation replaces it.
		saturation.setModel(new SpinnerNumberModel(new Float(0.5),
				new Float(.1), new Float(30), new Float(.1)));
		saturation.setValue(EditItemWindow.item.getSaturation());
		saturation.setBounds(386, 110, 81, 20);
		this.frmEditItem.getContentPane().add(saturation);

		final JButton btnSave = new JButton("保存");
		btnSave.setToolTipText("<html>预置的工具材料</html>");
		btnSave.setBackground(UIManager.getColor("Button.shadow"));
		btnSave.addActionListener(new ActionListener() {

					/**
					 * Save item button - validate the input before applying the changes.
					 */
					public void actionPerformed(final ActionEvent event) {

						// The name must be one or more ASCII letters and nothing else.
						if (EditItemWindow.this.itemName.getText().matches(
								"^[a-zA-Z]+$")) {
							// it's a valid name
							if (!(Integer.parseInt(foodValue.getValue()
									.toString()) != 0)
									|| !(toolType.getSelectedIndex() != 0)) {
								if (EditItemWindow.this.itemName.getText()
										.toString().isEmpty()) {
									JOptionPane
											.showMessageDialog(
													EditItemWindow.this.frmEditItem,
													"无效的名称(空的)",
													"编辑物品",
													JOptionPane.ERROR_MESSAGE);
								} else {
									if (EditItemWindow.this.texturePath.getText()
											.toString().isEmpty()) {
										JOptionPane.showMessageDialog(
												EditItemWindow.this.frmEditItem,
												"没有材质被选择", "编辑物品",
												JOptionPane.ERROR_MESSAGE);
									} else {

										final File file = new File(
												EditItemWindow.this.texturePath
														.getText());
										// The path must name an existing file at save time;
										// otherwise the branch at the end shows an error.
										if (file.exists()) {
											// A null material fails only while the box is enabled,
											// that is, while a tool type other than 无 is chosen.
											if (toolMaterial.getSelectedItem() == null
													&& toolMaterial.isEnabled()) {
												JOptionPane
														.showMessageDialog(
																EditItemWindow.this.frmEditItem,
																"选择一个工具材料",
																"创建新的物品",
																JOptionPane.ERROR_MESSAGE);
											} else {
												// Armor material and armor type are required only
												// when the armor tab is the one showing.
												if ((bonusTabs
														.getSelectedIndex() == 1)
														&& ((armorMaterial
																.getSelectedItem() == null) || (armorType
																.getSelectedItem() == null))) {
													JOptionPane
															.showMessageDialog(
																	EditItemWindow.this.frmEditItem,
																	"Select an Armor Material",
																	"创建新的物品",
																	JOptionPane.ERROR_MESSAGE);
												} else {
													if (EditItemWindow.this.itemName
															.getText()
															.contains(" ")
															|| EditItemWindow.this.itemName
																	.getText()
																	.contains(
																			">")) {
														JOptionPane
																.showMessageDialog(
																		EditItemWindow.this.frmEditItem,
																		"物品名称不能有空格",
																		"编辑物品",
																		JOptionPane.ERROR_MESSAGE);
													} else {
														if (EditItemWindow.this.displayName
																.getText()
																.isEmpty()) {
															JOptionPane
																	.showMessageDialog(
																			EditItemWindow.this.frmEditItem,
																			"无效的显示名称",
																			"编辑物品",
																			JOptionPane.ERROR_MESSAGE);
														} else {
															// Rejects the name if Blocks.blockNames already
															// contains it.
															if (Blocks.blockNames
																	.contains(EditItemWindow.this.itemName
																			.getText())) {
																JOptionPane
																		.showMessageDialog(
																				EditItemWindow.this.frmEditItem,
																				"不能有重复的方块/物品名称",
																				"编辑物品",
																				JOptionPane.ERROR_MESSAGE);
															} else {
																int toolTypeIndex = toolType
																		.getSelectedIndex();
																int armorTypeIndex = armorType
																		.getSelectedIndex();
																// Non-null entries in both material boxes would make
																// the item both tool and armor, so that case is
																// refused.
																if ((armorMaterial
																		.getSelectedItem() != null)
																		&& (toolMaterial
																				.getSelectedItem() != null)) {
																	JOptionPane
																			.showMessageDialog(
																					EditItemWindow.this.frmEditItem,
																					"Item Cannot be Armor and Tool",
																					"编辑物品",
																					JOptionPane.ERROR_MESSAGE);
																} else {
																	// Each spinner value goes through toString and then
																	// a parse, which turns the Integer, Double and Float
																	// models into the constructor's int, double and
																	// float arguments.
																	final Items newItem = new Items(
																			EditItemWindow.this.itemName
																					.getText(),
																			EditItemWindow.this.displayName
																					.getText(),
																			EditItemWindow.this.texturePath
																					.getText(),
																			Integer.parseInt(foodValue
																					.getValue()
																					.toString()),
																			Integer.parseInt(EditItemWindow.this.Id
																					.getText()),
																			Double.parseDouble(fuelValue
																					.getValue()
																					.toString()),
																			toolTypeIndex,
																			(ToolMaterials) toolMaterial
																					.getSelectedItem(),
																			Integer.parseInt(maxStack
																					.getValue()
																					.toString()),
																			creativeTab
																					.getSelectedItem()
																					.toString(),
																			armorTypeIndex,
																			(Armor) armorMaterial
																					.getSelectedItem(),
																			Float.parseFloat(saturation
																					.getValue()
																					.toString()));
																	// Uses the index captured when initialize ran, so
																	// later calls to main do not change which entry this
																	// window replaces.
																	Items
																			.changeItem(
																					index,
																					newItem,
																					EditItemWindow.this.itemName
																							.getText());
																	// The main window's lists are refreshed before the
																	// frame is disposed.
																	WindowMain
																			.listsUpdateAndRemove(1);
																	EditItemWindow.this.frmEditItem
																			.dispose();
																}
															}
														}
													}
												}
											}
										} else {
											JOptionPane.showMessageDialog(
													EditItemWindow.this.frmEditItem,
													"可以使用的材质", "编辑物品",
													JOptionPane.ERROR_MESSAGE);
										}
									}
								}

							} else {
								JOptionPane.showMessageDialog(
										EditItemWindow.this.frmEditItem,
										"此物品不能是食物和工具", "编辑物品",
										JOptionPane.ERROR_MESSAGE);
							}
						} else {
							JOptionPane.showMessageDialog(
									EditItemWindow.this.frmEditItem,
									"无效的名称(无效的字符串)", "编辑物品",
									JOptionPane.ERROR_MESSAGE);
						}
					}

		});

		btnSave.setBounds(386, 142, 81, 23);
		this.frmEditItem.getContentPane().add(btnSave);

		final JLabel lblBlockId = new JLabel("物品ID");
		lblBlockId.setBounds(80, 146, 46, 14);
		this.frmEditItem.getContentPane().add(lblBlockId);

		final JLabel lblFuelValue = new JLabel("炼制数量：");
		lblFuelValue.setBounds(12, 95, 80, 14);
		this.frmEditItem.getContentPane().add(lblFuelValue);

		final JLabel lblStackSize = new JLabel("堆积数量：");
		lblStackSize.setBounds(386, 9, 81, 18);
		this.frmEditItem.getContentPane().add(lblStackSize);

		final JButton btnEditor = new JButton("打开编辑器");
		btnEditor.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// Launches the image editor with the argument true.
				ImageEditor.main(true);
			}
		});

		btnEditor.setBounds(145, 97, 105, 21);
		this.frmEditItem.getContentPane().add(btnEditor);

		final JLabel lblCreativeTab = new JLabel("创建标签：");
		lblCreativeTab.setBounds(145, 126, 89, 14);
		this.frmEditItem.getContentPane().add(lblCreativeTab);

		final JLabel label = new JLabel("饱和度：");
		label.setBounds(386, 96, 81, 14);
		this.frmEditItem.getContentPane().add(label);
	}

	/**
	 * This sets the path on the most recently built window. It cannot work before any window
	 * exists, because latest is still null.
	 */
	public static void setTex(final String path) {
		// The path is written as given, without the 16x16 check that the Browse button applies.
		EditItemWindow.latest.texturePath.setText(path);
	}
}
