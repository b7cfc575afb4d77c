/*
 * Builds a fixed-size dialog for defining a structure from a letters-only name, a rarity, a
 * maximum height, a schematic file picked through a filtered chooser, placement flags and a spawn
 * biome. The Browse listener fills the read-only path field and warns when the schematic's volume
 * reaches 5000 blocks. The surface and nether check boxes disable and clear each other. The Create
 * listener validates the name and path, builds a Structures object from the current control
 * values, passes it to Structures.addStructure, asks WindowMain to refresh its lists with argument
 * 7 and disposes the frame.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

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

public class NewStructureWindow {

	private JFrame frmNewStructure;
	private JTextField nameField;
	private JSpinner maxHeight;
	private JTextField pathField;
	/**
	 * One chooser serves for the window's lifetime; below it is limited to SCHEMATICFilter with
	 * the accept-all filter removed.
	 */
	private JFileChooser fc = new JFileChooser();
	/**
	 * Spawn biome choice; index 0 is the 'All Biomes' entry and the rest follow Biomes.biomeNames
	 * in order.
	 */
	protected JComboBox<Object> biomeSpawn;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewStructureWindow window = new NewStructureWindow();
					window.frmNewStructure.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public NewStructureWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		try { // 外观
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (Exception e1) {
			// 无法加载时保留默认外观
		}
		frmNewStructure = new JFrame();
		frmNewStructure.setResizable(false);
		frmNewStructure.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmNewStructure.setIconImage(WindowMain.icon);
		frmNewStructure.getContentPane().setLayout(null);

		// Declared before the surface listener so the two check-box listeners can each reach the
		// other box.
		final JCheckBox nether = new JCheckBox("地狱");

		nameField = new JTextField();
		nameField.setToolTipText("<html>名称必须使用小写字母</html>");
		nameField.setBounds(10, 20, 120, 20);
		frmNewStructure.getContentPane().add(nameField);
		nameField.setColumns(10);

		JSpinner rarity = new JSpinner();
		rarity.setToolTipText("<html>5或5以下比较稀有！</html>");
		// Rarity runs from 1 to 200 with a default of 1; the tooltip says values of 5 or less are
		// rare.
		rarity.setModel(new SpinnerNumberModel(1, 1, 200, 1));
		rarity.setBounds(148, 20, 51, 20);
		frmNewStructure.getContentPane().add(rarity);

		maxHeight = new JSpinner();
		maxHeight.setToolTipText("<html>可生成最高的高度</html>");
		// Maximum height defaults to the top of its 1 to 128 range.
		maxHeight.setModel(new SpinnerNumberModel(128, 1, 128, 1));
		maxHeight.setBounds(214, 20, 51, 20);
		frmNewStructure.getContentPane().add(maxHeight);

		pathField = new JTextField();
		pathField.setToolTipText("<html>导入一个MCEdit模型文件</html>");
		// Disabled so that the path can only be set through Browse.
		pathField.setEnabled(false);
		pathField.setBounds(10, 59, 175, 21);
		frmNewStructure.getContentPane().add(pathField);
		pathField.setColumns(10);
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(new SCHEMATICFilter());

		JButton btnBrowse = new JButton("浏览");
		btnBrowse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				int returnVal = fc.showOpenDialog(frmNewStructure);

				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = fc.getSelectedFile();
					// The warning uses the volume from the three lengths getXYZLength returns,
					// multiplied as ints. For example, 20 x 20 x 13 = 5200 exceeds 4999 and shows
					// the warning, but both branches store the path, so the file is accepted
					// either way.
					short[] xyz = Schematic.getXYZLength(file.getAbsolutePath());
					if (xyz[0] * xyz[1] * xyz[2] > 4999) {
						JOptionPane.showMessageDialog(frmNewStructure, "<html>所选择的建筑物太大了 (超过 5000 方块)<br>这可能会造成编译/游戏时运行缓慢</html>");
						pathField.setText(file.getAbsolutePath());
						System.out.println("打开： " + file.getName() + ".");
					} else {
						pathField.setText(file.getAbsolutePath());
						System.out.println("打开： " + file.getName() + ".");
					}
				}
			}

		});
		btnBrowse.setBackground(UIManager.getColor("Button.shadow"));
		btnBrowse.setBounds(195, 59, 101, 21);
		frmNewStructure.getContentPane().add(btnBrowse);

		final JCheckBox surface = new JCheckBox("地面");
		surface.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ticking surface clears and disables nether and disables the height spinner;
				// unticking re-enables both but does not restore the nether tick. The disabled
				// spinner's value is still read on Create.
				if (surface.isSelected()) {
					nether.setEnabled(false);
					nether.setSelected(false);
					maxHeight.setEnabled(false);
				} else {
					nether.setEnabled(true);
					maxHeight.setEnabled(true);
				}
			}
		});

		surface.setToolTipText("<html>在地表生成</html>");
		surface.setBounds(10, 84, 87, 27);
		frmNewStructure.getContentPane().add(surface);

		biomeSpawn = new JComboBox<Object>();
		// The array is one longer than the biome list so 'All Biomes' can take slot 0; with three
		// biome names it has four entries.
		String biomes[] = new String[(Biomes.biomeNames.size() + 1)];
		biomes[0] = "All Biomes";
		for (int i = 0; i < Biomes.biomeNames.size(); i++) {
			biomes[i + 1] = (Biomes.biomeNames.get(i));
		}
		biomeSpawn.setModel(new DefaultComboBoxModel<Object>(biomes));

		biomeSpawn.setBounds(195, 110, 101, 22);
		frmNewStructure.getContentPane().add(biomeSpawn);

		JLabel lblStructureName = new JLabel("建筑物名：");
		lblStructureName.setBounds(10, 7, 120, 14);
		frmNewStructure.getContentPane().add(lblStructureName);

		JLabel lblRarity = new JLabel("罕见度：");
		lblRarity.setBounds(148, 7, 46, 14);
		frmNewStructure.getContentPane().add(lblRarity);

		JLabel lblMaxHeight = new JLabel("最大高度：");
		lblMaxHeight.setBounds(213, 7, 74, 14);
		frmNewStructure.getContentPane().add(lblMaxHeight);

		JLabel lblSchematicFile = new JLabel("模型文件：");
		lblSchematicFile.setBounds(10, 46, 102, 14);
		frmNewStructure.getContentPane().add(lblSchematicFile);

		nether.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Mirror of the surface listener: ticking nether clears and disables surface, and
				// unticking only re-enables it.
				if(nether.isSelected()) {
					surface.setEnabled(false);
					surface.setSelected(false);
				}
				else {
					surface.setEnabled(true);
				}
			}
		});
		
		nether.setToolTipText("<html>在地狱生成</html>");
		nether.setBounds(10, 108, 87, 27);
		frmNewStructure.getContentPane().add(nether);

		JCheckBox generateAir = new JCheckBox("在空中生成"); // 在空中生成
		generateAir.setToolTipText("<html>在空中生成方块<br>给予\\\"buried\\\" 特效</html>");
		generateAir.setBounds(10, 131, 113, 27);
		frmNewStructure.getContentPane().add(generateAir);

		JButton btnCreate = new JButton("创建");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// The name must be one or more letters a to z in either case, so an empty field
				// fails too; the path check runs only after the name passes.
				if (!nameField.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(frmNewStructure, "无效的名称(无效的字符串)", "创建新的建筑物", JOptionPane.ERROR_MESSAGE);
				}

				else if (pathField.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmNewStructure, "没有选择模型", "创建新的建筑物", JOptionPane.ERROR_MESSAGE);
				}

				else {
					// Spinner values are read back as ints through their strings, and the biome is
					// passed as its display text, so the first entry reaches Structures as the
					// literal 'All Biomes'.
					Structures newStructure = new Structures(nameField.getText(), pathField.getText(), Integer.parseInt(rarity.getValue().toString()),
							Integer.parseInt(maxHeight.getValue().toString()), surface.isSelected(), nether.isSelected(), generateAir.isSelected(),
							biomeSpawn.getSelectedItem().toString());

					Structures.addStructure(newStructure);
					WindowMain.listsUpdateAndRemove(7);
					frmNewStructure.dispose();
				}
			}
		});
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(195, 145, 101, 27);
		frmNewStructure.getContentPane().add(btnCreate);

		JLabel lblBiomeSpawn = new JLabel("所生成的生物群系：");
		lblBiomeSpawn.setBounds(195, 96, 101, 16);
		frmNewStructure.getContentPane().add(lblBiomeSpawn);

		// Title and bounds are set last; with the null layout, the 308 by 213 frame is sized to
		// hold the controls placed above.
		frmNewStructure.setTitle("创建新的建筑物");
		frmNewStructure.setBounds(100, 100, 308, 213);
		frmNewStructure.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
}
