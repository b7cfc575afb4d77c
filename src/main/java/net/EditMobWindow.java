/*
 * A Swing window that edits one existing mob entry. The static main stores the target mob and its
 * list index in static fields and then builds the window on the event thread. initialize reads
 * those fields to fill each control with the mob's current values. The save button checks the
 * name, works out the drop id and damage, and builds a new Mobs from the controls. It passes that
 * to Mobs.changeMob at the stored index, refreshes the main window's lists and closes the editor,
 * so main must run before any window is constructed.
 */
package net;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

public class EditMobWindow extends NewMobWindow {

	
	private JFrame frmEditMob;
	private JTextField nameField;
	private JSpinner probability;
	private JTextField texturefield;
	private JFileChooser fc = new JFileChooser();
	/**
	 * Shared by every instance; main sets both before the window is built, and opening another
	 * editor overwrites them.
	 */
	private static Mobs mob;
	private static int index;
	/**
	 * Launch the application.
	 */
	public static void main(Mobs targetMob, int targetIndex) {
		mob = targetMob;
		index = targetIndex;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EditMobWindow window = new EditMobWindow();
					window.frmEditMob.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public EditMobWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		final int index = EditMobWindow.index; // saving replaces this window's entry, whatever a later edit sets
		// If the look-and-feel class cannot be loaded, the exception is ignored and the window is
		// built with whatever look is already active.
		try {
		    UIManager.setLookAndFeel(
		        "com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		    
		}
		catch (Exception e) {}
		frmEditMob = new JFrame();
		frmEditMob.setResizable(false);
		frmEditMob.setTitle("编辑生物");
		frmEditMob.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmEditMob.getContentPane().setLayout(null);
		frmEditMob.setIconImage(WindowMain.icon);
		
		nameField = new JTextField();
		nameField.setBounds(10, 28, 116, 20);
		// The name is shown but read-only, so the name checks on save always test the mob's
		// existing name.
		nameField.setText(mob.getName()); nameField.setEditable(false);
		frmEditMob.getContentPane().add(nameField);
		nameField.setColumns(10);
		
		JLabel lblMobName = new JLabel("生物名称：");
		lblMobName.setBounds(10, 15, 98, 14);
		frmEditMob.getContentPane().add(lblMobName);
		
		probability = new JSpinner();
		// Counts run from 1 to 99 in steps of 1, and the mob's stored value is then placed into
		// the spinner.
		probability.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		probability.setValue(mob.getSpawnProb());
		probability.setBounds(10, 72, 98, 20);
		frmEditMob.getContentPane().add(probability);
		
		JLabel lblSpawnProbability = new JLabel("产生几率：");
		lblSpawnProbability.setBounds(10, 59, 116, 14);
		frmEditMob.getContentPane().add(lblSpawnProbability);
		
		JSpinner minChunk = new JSpinner();
		minChunk.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		minChunk.setValue(mob.getMinPerChunk());
		minChunk.setBounds(10, 119, 98, 20);
		frmEditMob.getContentPane().add(minChunk);
		
		JLabel lblMinamumPerChunk = new JLabel("每个区域最少有几只：");
		lblMinamumPerChunk.setBounds(10, 106, 124, 14);
		frmEditMob.getContentPane().add(lblMinamumPerChunk);
		
		JSpinner maxChunk = new JSpinner();
		maxChunk.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		maxChunk.setValue(mob.getMaxPerChunk());
		maxChunk.setBounds(10, 166, 98, 20);
		frmEditMob.getContentPane().add(maxChunk);
		
		JLabel lblMaximumPerChunk = new JLabel("每个区域最多有几只：");
		lblMaximumPerChunk.setBounds(10, 153, 124, 14);
		frmEditMob.getContentPane().add(lblMaximumPerChunk);
		
		JComboBox<Object> creatureType = new JComboBox<Object>();
		creatureType.setModel(new DefaultComboBoxModel<Object>(Mobs.creatureTypes));
		// The mob's creature type is used directly as a position in Mobs.creatureTypes, so it must
		// be a valid index into that array.
		creatureType.setSelectedIndex(mob.getCreatureType());
		creatureType.setBounds(168, 28, 108, 24);
		frmEditMob.getContentPane().add(creatureType);
		
		JLabel lblCreatureType = new JLabel("生物类型：");
		lblCreatureType.setBounds(168, 15, 98, 14);
		frmEditMob.getContentPane().add(lblCreatureType);

		JComboBox<Object> model = new JComboBox<Object>();
		// built-in model types first, then the custom models
		String[] models = new String[Models.modelsList.size() + Mobs.modelTypes.length];
		for (int i = 0; i < Mobs.modelTypes.length; i++) {
			models[i] = Mobs.modelTypes[i];
		}
		for (int i = 0; i < Models.modelsList.size(); i++) {
			models[i + Mobs.modelTypes.length] = Models.modelsList.get(i).getName();
		}
		model.setModel(new DefaultComboBoxModel<Object>(models));
		// Selection is by matching text; if the mob's model name is not in the list, the combo box
		// keeps its default selection.
		model.setSelectedItem(mob.getModelType());
		model.setBounds(168, 71, 108, 24);
		frmEditMob.getContentPane().add(model);
		
		JLabel lblModelType = new JLabel("模版类型：");
		lblModelType.setBounds(168, 58, 98, 14);
		frmEditMob.getContentPane().add(lblModelType);
		
		JSpinner speed = new JSpinner();
		// Speed is a Float from 0 to 10 in steps of 0.1, and save reads it back through
		// Float.parseFloat on the value's text.
		speed.setModel(new SpinnerNumberModel(new Float(0.5), new Float(0), new Float(10), new Float(0.1)));
		speed.setValue(mob.getMoveSpeed());
		speed.setBounds(168, 166, 98, 20);
		frmEditMob.getContentPane().add(speed);
		
		JLabel lblSpeed = new JLabel("速度：");
		lblSpeed.setBounds(168, 153, 81, 14);
		frmEditMob.getContentPane().add(lblSpeed);
		
		JSpinner health = new JSpinner();
		health.setModel(new SpinnerNumberModel(1, 1, 500, 1));
		health.setBounds(310, 29, 73, 20);
		health.setValue(mob.getMaxHealth());
		frmEditMob.getContentPane().add(health);
		
		JLabel lblMaxHealth = new JLabel("最大生命值：");
		lblMaxHealth.setBounds(310, 16, 81, 14);
		frmEditMob.getContentPane().add(lblMaxHealth);
		
		// allIds runs before the names are copied, so both item lists below are built from the
		// state it leaves in EnumIDModel.names.
		EnumIDModel.allIds();
		ArrayList<String> compoundModel = new ArrayList<String>();
		for (int i = 0; i < EnumIDModel.names.size(); i++) {
			// An out-of-bounds exception while copying ends the copy early and keeps the names
			// already added.
			try {
				compoundModel.add(EnumIDModel.names.get(i));
			} catch (ArrayIndexOutOfBoundsException e1) {
				break;
			}
		}
		JComboBox<Object> drops = new JComboBox<Object>();
		drops.setFont(new Font("微软雅黑", Font.PLAIN, 9));
		drops.setModel(new DefaultComboBoxModel<Object>(compoundModel
				.toArray()));
		// EnumIDModel.getIndex turns the mob's drop id and damage value into a position in the
		// drop list.
		drops.setSelectedIndex(EnumIDModel.getIndex(mob.getDropID(),
				mob.getDamageDropped()));
		drops.setBounds(310, 72, 113, 43);
		frmEditMob.getContentPane().add(drops);
		
		JLabel lblMobDrop = new JLabel("掉落物品：");
		lblMobDrop.setBounds(310, 59, 98, 14);
		frmEditMob.getContentPane().add(lblMobDrop);

		JCheckBox chckbxDespawnable = new JCheckBox("可重生");
		chckbxDespawnable.setSelected(mob.getCanDespawn());
		chckbxDespawnable.setBounds(310, 125, 113, 27);
		frmEditMob.getContentPane().add(chckbxDespawnable);
		
		texturefield = new JTextField();
		// The path field is disabled, so the texture path can change only through the browse
		// button.
		texturefield.setEnabled(false);
		texturefield.setBounds(10, 210, 191, 20);
		texturefield.setText(mob.getTexPath());
		frmEditMob.getContentPane().add(texturefield);
		texturefield.setColumns(10);
		
		// The chooser offers only files that PNGFilter accepts, because the all-files option is
		// turned off.
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(new PNGFilter());
		
		JButton btnBrowse = new JButton("浏览");
		btnBrowse.setBackground(UIManager.getColor("Button.shadow"));
		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// On approval the chosen file's absolute path replaces the field text; on cancel
				// the field keeps its old path.
				int returnVal = fc.showOpenDialog(frmEditMob);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = fc.getSelectedFile();
					texturefield.setText(file.getAbsolutePath());
					System.out.println("打开： " + file.getName() + ".");
				} else {
					System.out.println("打开的命令被用户取消了");
				}
			}
		});
		btnBrowse.setBounds(212, 210, 86, 21);
		frmEditMob.getContentPane().add(btnBrowse);
		
		JLabel lblTexturePath = new JLabel("材质路径：");
		lblTexturePath.setBounds(10, 197, 116, 14);
		frmEditMob.getContentPane().add(lblTexturePath);
		frmEditMob.setBounds(100, 100,  448, 279);
		// Closing the frame disposes only this editor, and the mob is left unchanged unless save
		// was pressed.
		frmEditMob.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);		
		JComboBox<Object> heldItem = new JComboBox<Object>();
		heldItem.setFont(new Font("微软雅黑", Font.PLAIN, 9));
		heldItem.setModel(new DefaultComboBoxModel<Object>(compoundModel
				.toArray()));
		
		// If no name matches the held-item text, the combo box stays on its first item.
		for (int i = 0; i < EnumIDModel.names.size(); i++) {
			// This selects the first name equal to the held-item text.
			if (EnumIDModel.names.get(i).equals(mob.getHeldItem())) {
				heldItem.setSelectedIndex(i);
				break;
			}
		}
		heldItem.setBounds(310, 166, 113, 43);
		// The inherited biome selector is set to the mob's enabled biomes and added straight to
		// the frame.
		biome.setSelectedItem(mob.getEnabledBiomes());
		frmEditMob.add(biome);
		
		JCheckBox chckbxSpawnNaturally = new JCheckBox(
				"自然生成");
		chckbxSpawnNaturally.setSelected(mob.getSpawnNaturally());
		chckbxSpawnNaturally.setBounds(310, 155, 129, 24);
		frmEditMob.getContentPane().add(chckbxSpawnNaturally);

		
		JButton btnCreate = new JButton("保存");
		btnCreate.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The name checks run in order: letters-only pattern, then not empty, then no
				// spaces. Each failure shows its own error dialog and saves nothing.
				if (nameField.getText().matches("^[a-zA-Z]+$")) {
					if (!nameField.getText().isEmpty()) {
						if (!nameField.getText().contains(" ")) {
							// Saving stops with an error if no model is selected.
							if (model.getSelectedItem() == null) {
								JOptionPane.showMessageDialog(frmEditMob,
										"No Model Selected", "编辑生物", JOptionPane.ERROR_MESSAGE);
								return;
							}
							// Without a match, the drop id stays 0.
							int dropid = 0;
							// The scan compares by object identity against the drop items, which
							// were copied from EnumIDModel.names. It keeps the id of the last
							// matching position.
							for (int j = 0; j < EnumIDModel.names.size(); j++) {
								if (drops.getSelectedItem() == EnumIDModel.names
										.get(j)) {
									dropid = EnumIDModel.num.get(j);
								}
							}
							
							// The damage value is looked up from the selected drop's text, with 0
							// passed as the second argument.
							int damage = EnumIDModel.getDamage(
									drops.getSelectedItem().toString(), 0);
							// The entry at the index captured when the window opened is replaced
							// by a new Mobs built from the controls. Numbers are parsed from the
							// spinners' text, and the argument after the drop id is always an
							// empty string.
							Mobs.changeMob(index, new Mobs(nameField.getText(),
									Integer.parseInt(probability.getValue().toString()),
									Integer.parseInt(minChunk.getValue().toString()),
									Integer.parseInt(maxChunk.getValue().toString()),
									creatureType.getSelectedIndex(),
									model.getSelectedItem().toString(),
									texturefield.getText(),
									Float.parseFloat(speed.getValue().toString()),
									Integer.parseInt(health.getValue().toString()),
									dropid, "", 
									chckbxDespawnable.isSelected(), damage, heldItem.getSelectedItem().toString(), biome.getSelectedItem().toString(),chckbxSpawnNaturally.isSelected()),
									nameField.getText());
							// The main window's lists are refreshed with code 4 only after the
							// entry has been replaced.
							WindowMain.listsUpdateAndRemove(4);
							
							// The editor closes only after a successful save; every error path
							// above leaves it open.
							frmEditMob.dispose();
						} else {
							JOptionPane
									.showMessageDialog(frmEditMob,
											"无效的名称(含有空格)", "编辑生物", JOptionPane.ERROR_MESSAGE);
						}
					} else {
						JOptionPane.showMessageDialog(frmEditMob, "无效的名称(空的)",
								"编辑生物", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					JOptionPane.showMessageDialog(frmEditMob, "无效的名称(无效的字符串)",
							"编辑生物", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(320, 205, 101, 27);
		frmEditMob.getContentPane().add(btnCreate);
		
		JLabel label = new JLabel("拿着的物品：");
		label.setBounds(310, 153, 98, 14);
		
		JLabel lblBiomeSpawn = new JLabel("生成的生物群系：");
		// The label sits above the biome selector that was placed earlier.
		lblBiomeSpawn.setBounds(168, 100, 98, 16);
		frmEditMob.getContentPane().add(lblBiomeSpawn);
	}
}
