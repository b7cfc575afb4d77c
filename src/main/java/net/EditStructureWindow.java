/*
 * Opens a fixed-layout Swing dialog prefilled from one existing Structures entry and saves the
 * edited values back in its place. The static main method stores the chosen structure and its
 * index in static fields, then builds the window on the event thread, where initialize reads them
 * to fill every widget. The Browse button takes a schematic path from a file chooser and warns
 * when the model is large. The surface and nether check boxes exclude each other through their
 * listeners. The save button checks the name and path, builds a new Structures from the widgets,
 * passes it to Structures.changeStructure with the captured index, refreshes the main window's
 * list and closes.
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

/**
 * The biomeSpawn combo box used below is a field inherited from NewStructureWindow, not one
 * declared here.
 */
public class EditStructureWindow extends NewStructureWindow {

	private JFrame frmEditStructure;
	private JTextField nameField;
	private JSpinner maxHeight;
	private JTextField pathField;
	private JFileChooser fc = new JFileChooser();
	/**
	 * Static hand-off slots: main writes them and initialize reads them, so they must be set
	 * before the constructor runs, and a later call to main overwrites them for any window built
	 * afterwards.
	 */
	private static int index;
	private static Structures structure;
	
	public static void main(Structures selectedStruture, int selectedIndex) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					index = selectedIndex;
					structure = selectedStruture;
					EditStructureWindow window = new EditStructureWindow();
					window.frmEditStructure.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public EditStructureWindow() {
		initialize();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void initialize() {
		final int index = EditStructureWindow.index; // saving replaces this window's entry, whatever a later edit sets
		try {
			// If the look and feel class can't be loaded, the exception is swallowed and the
			// current look and feel stays in use.
			UIManager.setLookAndFeel ("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
			} 
		catch (Exception e1) {
		}
		frmEditStructure = new JFrame();
		frmEditStructure.setResizable(false);
		frmEditStructure.setIconImage(WindowMain.icon);
		frmEditStructure.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		// With a null layout every component is placed by its own setBounds, so moving or resizing
		// one means adjusting those numbers by hand.
		frmEditStructure.getContentPane().setLayout(null);
		
		// Created ahead of the surface box because the surface listener captures this local and
		// toggles it.
		JCheckBox nether = new JCheckBox("地狱");
		
		nameField = new JTextField();
		nameField.setToolTipText("<html>名称必须使用小写字母</html>");
		nameField.setBounds(10, 20, 120, 20);
		nameField.setText(structure.getName());
		frmEditStructure.getContentPane().add(nameField);
		nameField.setColumns(10);
		
		JSpinner rarity = new JSpinner();
		rarity.setToolTipText("<html>5或5以下比较稀有！</html>");
		// Rarity is limited to 1..200 in steps of 1, and maxHeight below to 1..128.
		rarity.setModel(new SpinnerNumberModel(1, 1, 200, 1));
		rarity.setValue(structure.getRarity());
		rarity.setBounds(148, 20, 51, 20);
		frmEditStructure.getContentPane().add(rarity);
		
		maxHeight = new JSpinner();
		maxHeight.setToolTipText("<html>可生成最高的高度</html>");
		maxHeight.setModel(new SpinnerNumberModel(128, 1, 128, 1));
		maxHeight.setValue(structure.getMaxHeight());
		maxHeight.setBounds(214, 20, 51, 20);
		frmEditStructure.getContentPane().add(maxHeight);
		
		pathField = new JTextField();
		pathField.setToolTipText("<html>导入一个MCEdit模型文件</html>");
		// Disabled so the path can only come from the stored entry or the Browse dialog, never
		// from typing.
		pathField.setEnabled(false);
		pathField.setBounds(10, 59, 175, 21);
		pathField.setText(structure.getSchematicPath());
		frmEditStructure.getContentPane().add(pathField);
		pathField.setColumns(10);
		// With the accept-all filter off, the chooser offers only the files SCHEMATICFilter
		// accepts.
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(new SCHEMATICFilter());
		this.biomeSpawn = new JComboBox();
		
		// Slot 0 holds the catch-all entry and each biome name is shifted up by one; with three
		// names the array has four entries and the third name sits at index 3.
		String[] biomes = new String[Biomes.biomeNames.size()+1];
		biomes[0] = "All Biomes";
		for (int i = 0; i < Biomes.biomeNames.size(); i++) {
			biomes[i+1] = Biomes.biomeNames.get(i);
		}
		
		biomeSpawn.setModel(new DefaultComboBoxModel(biomes));
		// A non-editable combo box ignores a value that isn't in its list, so an unknown stored
		// biome leaves the first entry, All Biomes, selected.
		biomeSpawn.setSelectedItem(structure.getBiome());
		biomeSpawn.setBounds(195, 97, 101, 22);
		frmEditStructure.getContentPane().add(biomeSpawn);
		
		JButton btnBrowse = new JButton("浏览");
		btnBrowse.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				int returnVal = fc.showOpenDialog(frmEditStructure);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = fc.getSelectedFile();
					short[] xyz = Schematic.getXYZLength(file.getAbsolutePath());
					// The short dimensions are widened to int before multiplying; 20 x 10 x 25
					// gives 5000, which passes the 4999 test and triggers the warning.
					int volume = (xyz[0] * xyz[1] * xyz[2]);
					// An oversized model only gets a warning, and both branches store the path in
					// the same way.
					if (volume > 4999) {
						JOptionPane.showMessageDialog(
							    frmEditStructure,
							    "<html>所选择的建筑物太大了 (超过 5000 方块)<br>这可能会造成编译/游戏时运行缓慢</html>");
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
		frmEditStructure.getContentPane().add(btnBrowse);
		
		final JCheckBox surface = new JCheckBox("地面");
		// Checking surface clears and disables nether and disables maxHeight, while unchecking
		// re-enables both but leaves nether unchecked; the prefill click below must come after
		// this listener is attached, or it would not lock those controls.
		surface.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if(surface.isSelected()){
	                nether.setEnabled(false);
	                nether.setSelected(false);
	                maxHeight.setEnabled(false);
	            }else{
	                nether.setEnabled(true);
	                maxHeight.setEnabled(true);
	            }
	        }
	    });
		if (structure.getSurface()) surface.doClick(0); // the listener locks nether and max height
		surface.setToolTipText("<html>在地表生成</html>");
		surface.setBounds(10, 84, 87, 27);
		frmEditStructure.getContentPane().add(surface);
		
		JLabel lblStructureName = new JLabel("建筑物名：");
		lblStructureName.setBounds(10, 7, 120, 14);
		frmEditStructure.getContentPane().add(lblStructureName);
		
		JLabel lblRarity = new JLabel("罕见度：");
		lblRarity.setBounds(148, 7, 46, 14);
		frmEditStructure.getContentPane().add(lblRarity);
		
		JLabel lblMaxHeight = new JLabel("最大高度：");
		lblMaxHeight.setBounds(213, 7, 74, 14);
		frmEditStructure.getContentPane().add(lblMaxHeight);
		
		JLabel lblSchematicFile = new JLabel("模型文件：");
		lblSchematicFile.setBounds(10, 46, 102, 14);
		frmEditStructure.getContentPane().add(lblSchematicFile);
		
		// The mirror rule: checking nether clears and disables surface, and unchecking re-enables
		// it. It is attached after the surface prefill click, so that click never reached this
		// listener.
		nether.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            if(nether.isSelected()){
	                surface.setEnabled(false);
	                surface.setSelected(false);
	            }else{
	                surface.setEnabled(true);
	            }
	        }
	    });
		if (structure.getNether()) nether.doClick(0); // the listener locks surface
		nether.setToolTipText("<html>在地狱生成</html>");
		nether.setBounds(10, 108, 87, 27);
		frmEditStructure.getContentPane().add(nether);
		
		JLabel lblBiomeSpawn = new JLabel("所生成的生物群系：");
		lblBiomeSpawn.setBounds(195, 83, 101, 16);
		frmEditStructure.getContentPane().add(lblBiomeSpawn);
		
		final JCheckBox generateAir = new JCheckBox("在空中生成");
		generateAir.setToolTipText("<html>在空中生成方块<br>给予\\\"buried\\\" 特效</html>");
		generateAir.setSelected(structure.getGenerateAir());
		generateAir.setBounds(10, 131, 113, 27);
		frmEditStructure.getContentPane().add(generateAir);
		
		JButton btnCreate = new JButton("创建");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The name must be one or more ASCII letters, so an empty name or one like castle2
				// is rejected before anything is saved.
				if (!nameField.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(frmEditStructure ,
							"无效的名称(无效的字符串)",
						    "创建一个新的建筑物",
						    JOptionPane.ERROR_MESSAGE);
					return;
				}
				// A structure can't be saved without a schematic path.
				if (pathField.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmEditStructure ,
							"没有模型被选择",
						    "创建一个新的建筑物",
							JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Spinner values are read back through toString and parsed, and the biome is
				// stored as the selected label text, All Biomes included.
				Structures newStructure = new Structures(nameField.getText(), pathField.getText(), Integer.parseInt(rarity.getValue().toString()), Integer.parseInt(maxHeight.getValue().toString()), surface.isSelected(), nether.isSelected(), generateAir.isSelected(), biomeSpawn.getSelectedItem().toString());
	    		// Uses the index captured at the start of initialize, so the entry this window
	    		// opened is the one handed to changeStructure.
	    		Structures.changeStructure(index, newStructure, nameField.getText());
	    		// The main window's list 7 is refreshed while this frame still exists, and
	    		// disposal comes last.
	    		WindowMain.listsUpdateAndRemove(7);
	    		frmEditStructure.dispose();
			}
		});
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(195, 126, 101, 27);
		frmEditStructure.getContentPane().add(btnCreate);
		
		frmEditStructure.setTitle("编辑建筑物");
		frmEditStructure.setBounds(100, 100, 308, 194);
		// Closing through the title bar discards the edits without saving and leaves the rest of
		// the application running.
		frmEditStructure.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
}
