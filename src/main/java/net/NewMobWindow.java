/*
 * Builds a fixed-layout Swing window where the user defines a new mob, then registers it when
 * Create is pressed. The window's option lists are filled from static collections: creature types
 * and built-in models from Mobs, custom models from Models.modelsList, biomes from
 * Biomes.biomeNames, and item names from EnumIDModel after EnumIDModel.allIds() runs. The Create
 * handler checks the name, resolves the drop's id and damage through EnumIDModel, and passes every
 * field value to Mobs.addMob. It then calls WindowMain.listsUpdateAndRemove(4) and disposes the
 * window.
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
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

public class NewMobWindow {


	private JFrame frmNewMob;
	private JTextField nameField;
	private JSpinner probability;
	private JTextField texturefield;
	/**
	 * One chooser instance is kept for the window's lifetime, so its PNG filter is set once in
	 * initialize and each Browse click reopens in the directory last visited.
	 */
	private JFileChooser fc=new JFileChooser();
	protected JSpinner minChunk;
	protected JSpinner maxChunk;
	protected JCheckBox customBiomes;
	protected JList<Object> allBiomes;
	protected JList<Object> selectedBiomes;
	protected JComboBox<Object> biome;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The window is built and shown on the Swing event thread; any exception during
		// construction is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewMobWindow window = new NewMobWindow();
					window.frmNewMob.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public NewMobWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {

		
		// If the named look and feel cannot be loaded, the exception is swallowed and the current
		// look and feel stays in effect.
		try {
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (Exception e) {
		}

		frmNewMob = new JFrame();
		frmNewMob.setResizable(false);
		frmNewMob.setTitle("创建新的生物");
		frmNewMob.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		// With a null layout, every component must get explicit setBounds; a component added
		// without bounds has zero size and does not show.
		frmNewMob.getContentPane().setLayout(null);
		frmNewMob.setIconImage(WindowMain.icon);

		nameField = new JTextField();
		nameField.setBounds(10, 28, 116, 20);
		frmNewMob.getContentPane().add(nameField);
		nameField.setColumns(10);

		probability = new JSpinner();
		// The chance and both per-chunk spinners accept whole numbers from 1 to 99 in steps of 1,
		// starting at 1.
		probability.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		probability.setBounds(10, 72, 98, 20);
		frmNewMob.getContentPane().add(probability);

		minChunk = new JSpinner();
		minChunk.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		minChunk.setBounds(10, 119, 98, 20);
		frmNewMob.getContentPane().add(minChunk);

		maxChunk = new JSpinner();
		maxChunk.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		maxChunk.setBounds(10, 166, 98, 20);
		frmNewMob.getContentPane().add(maxChunk);

		final JComboBox<Object> creatureType = new JComboBox<Object>();
		creatureType.setModel(new DefaultComboBoxModel<Object>(Mobs.creatureTypes));
		creatureType.setBounds(168, 28, 108, 24);
		frmNewMob.getContentPane().add(creatureType);

		final JComboBox<Object> model = new JComboBox<Object>();
		// The array holds the built-in model types first, followed by the custom model names. For
		// example, 3 built-ins and 2 custom models give indices 0–2 and 3–4, and custom entry i
		// lands at i + 3.
		String[] models=new String[Models.modelsList.size()+Mobs.modelTypes.length];
		for(int i=0;i<Mobs.modelTypes.length;i++) {
			models[i]=Mobs.modelTypes[i];
		}
		for(int i=0;i<Models.modelsList.size();i++) {
			models[i+Mobs.modelTypes.length]=Models.modelsList.get(i).getName();
		}
		model.setModel(new DefaultComboBoxModel<Object>(models));
		model.setBounds(168, 71, 108, 24);
		frmNewMob.getContentPane().add(model);

		final JSpinner speed = new JSpinner();
		// Speed is a Float from 0 to 10 in steps of 0.1, starting at 0.5. The Create handler reads
		// it back through toString and Float.parseFloat.
		speed.setModel(new SpinnerNumberModel(new Float(0.5), new Float(0), new Float(10), new Float(0.1)));
		speed.setBounds(168, 166, 98, 20);
		frmNewMob.getContentPane().add(speed);

		final JSpinner health = new JSpinner();
		health.setModel(new SpinnerNumberModel(1, 1, 500, 1));
		health.setBounds(310, 29, 73, 20);
		frmNewMob.getContentPane().add(health);
		
		// allIds runs before EnumIDModel.names is copied, so the item lists below reflect whatever
		// state it leaves that list in.
		EnumIDModel.allIds();
		ArrayList<String> compoundModel=new ArrayList<String>();
		// Names are copied in order. If an ArrayIndexOutOfBoundsException is thrown, the copy
		// stops and keeps the entries gathered so far.
		for(int i=0;EnumIDModel.names.size()>i;i++) {
			try {
				compoundModel.add(EnumIDModel.names.get(i));
			}catch(ArrayIndexOutOfBoundsException ex) {
				break;
			}
		}
		
		final JComboBox<Object> drops = new JComboBox<Object>();
		drops.setFont(new Font("微软雅黑", Font.PLAIN, 9));
		// The drop list and the held-item list are both built from compoundModel, and each gets
		// its own array from toArray.
		drops.setModel(new DefaultComboBoxModel<Object>(compoundModel.toArray()));
		drops.setBounds(310, 72, 113, 43);
		frmNewMob.getContentPane().add(drops);
		
		
		final JCheckBox chckbxDespawnable = new JCheckBox("可重生");
		chckbxDespawnable.setBounds(310, 125, 113, 27);
		frmNewMob.getContentPane().add(chckbxDespawnable);
		
		texturefield = new JTextField();
		// The texture path field is disabled, so its text is set only by an approved Browse
		// selection.
		texturefield.setEnabled(false);
		texturefield.setBounds(10, 210, 191, 20);
		frmNewMob.getContentPane().add(texturefield);
		texturefield.setColumns(10);
		
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(new PNGFilter());
		
		JButton btnBrowse = new JButton("浏览");
		btnBrowse.setBackground(UIManager.getColor("Button.shadow"));
		btnBrowse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The dialog is modal. Approving stores the file's absolute path, while cancelling
                // leaves any earlier path unchanged.
                int returnVal = fc.showOpenDialog(frmNewMob);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    File file = fc.getSelectedFile();
                    texturefield.setText(file.getAbsolutePath());
                    System.out.println("打开: " +
                    file.getName() + ".");
                } else {
                    System.out.println("打开的命令被用户取消了");
                }
            }
        });
		btnBrowse.setBounds(212, 210, 86, 21);
		frmNewMob.getContentPane().add(btnBrowse);
		
		biome = new JComboBox<Object>();
		// The biome choice array has index 0 reserved for "All Biomes", and each biome name is
		// shifted up by one. For example, 4 biome names give a 5-element array with the names at
		// 1–4.
		String[] biomes=new String[Biomes.biomeNames.size()+1];
		biomes[0] = "All Biomes";
		for(int i=0;i<Biomes.biomeNames.size();i++) {
			 biomes[i+1] = Biomes.biomeNames.get(i);
		}
		biome.setModel(new DefaultComboBoxModel<Object>(biomes));
		biome.setBounds(168, 114, 108, 24);
				frmNewMob.getContentPane().add(biome);
		
		
		frmNewMob.setBounds(100, 100, 445, 279);
		// Closing the window disposes only this frame and does not exit the program.
		frmNewMob.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		final JComboBox<Object> heldItem = new JComboBox<Object>();
		heldItem.setFont(new Font("微软雅黑", Font.PLAIN, 9));
		heldItem.setModel(new DefaultComboBoxModel<Object>(compoundModel.toArray()));
		heldItem.setBounds(310, 166, 113, 43);
				
		
		final JCheckBox chckbxSpawnNaturally = new JCheckBox("自然生成");
		chckbxSpawnNaturally.setSelected(true);
		chckbxSpawnNaturally.setBounds(310, 155, 129, 24);
				
				
		JButton btnCreate = new JButton("创建");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// The regex needs one or more ASCII letters and nothing else, so empty names and
				// names with spaces, digits or underscores show an error and stop the handler
				// here.
				if(!nameField.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(frmNewMob, "无效的名称(无效的字符串)", "创建新的生物",JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				if(nameField.getText().isEmpty())
					JOptionPane.showMessageDialog(frmNewMob, "无效的名称(空的)", "创建新的生物",JOptionPane.ERROR_MESSAGE);
				
				if(nameField.getText().contains(" ")) {
					JOptionPane.showMessageDialog(frmNewMob, "无效的名称(含有空格)", "创建新的生物", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				if(model.getSelectedItem()==null) {
					JOptionPane.showMessageDialog(frmNewMob, "No Model Selected", "创建新的生物",JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Names are checked against Mobs.mobNames with contains, so only an
				// already-registered name is refused.
				if(Mobs.mobNames.contains(nameField.getText())) {
					JOptionPane.showMessageDialog(frmNewMob, "不能有重复的名称", "创建新的生物",JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				// dropid stays 0 when no entry matches. The loop compares the selection to each
				// name with ==, and if several entries match, the last one's EnumIDModel.num value
				// wins.
				int dropid=0;
				
				for(int j=0;j<EnumIDModel.names.size();j++) {
					if(drops.getSelectedItem()==EnumIDModel.names.get(j)) {
						dropid=EnumIDModel.num.get(j);
					}
				}
				
				// The damage value comes from EnumIDModel.getDamage, called with the selected
				// drop's text and 0.
				int damage=EnumIDModel.getDamage(drops.getSelectedItem().toString(), 0);
				
				// The creature type is passed as its index in Mobs.creatureTypes, while the model,
				// held item and biome are passed as their display strings. Each spinner value is
				// converted through toString and then parsed back to a number.
				Mobs.addMob(new Mobs(nameField.getText(),
						Integer.parseInt(probability.getValue().toString()),
						Integer.parseInt(minChunk.getValue().toString()),
						Integer.parseInt(maxChunk.getValue().toString()),
						creatureType.getSelectedIndex(),
						model.getSelectedItem().toString(),
						texturefield.getText(),
						Float.parseFloat(speed.getValue().toString()),
						Integer.parseInt(health.getValue().toString()),
						dropid,
						"",
						chckbxDespawnable.isSelected(),
						damage,
						heldItem.getSelectedItem().toString(),
						biome.getSelectedItem().toString(),
						chckbxSpawnNaturally.isSelected()));
				// The new mob is registered first, the main window's lists are refreshed with
				// argument 4, and only then is this window disposed.
				WindowMain.listsUpdateAndRemove(4);
				frmNewMob.dispose();
				
			}
		});
		frmNewMob.getContentPane().add(chckbxSpawnNaturally);
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(322, 205, 101, 27);
		frmNewMob.getContentPane().add(btnCreate);

		// Each label sits about 13 pixels above the control it describes, matching the absolute
		// positions set earlier.
		JLabel lblBiomeSpawn = new JLabel("生成的生物群系：");
		lblBiomeSpawn.setBounds(168, 100, 98, 16);
		frmNewMob.getContentPane().add(lblBiomeSpawn);

		JLabel lblTexturePath = new JLabel("材质路径：");
		lblTexturePath.setBounds(10, 197, 116, 14);
		frmNewMob.getContentPane().add(lblTexturePath);

		JLabel lblMobDrop = new JLabel("掉落物品：");
		lblMobDrop.setBounds(310, 59, 98, 14);
		frmNewMob.getContentPane().add(lblMobDrop);

		JLabel lblMaxHealth = new JLabel("最大生命值：");
		lblMaxHealth.setBounds(310, 16, 81, 14);
		frmNewMob.getContentPane().add(lblMaxHealth);

		JLabel lblSpeed = new JLabel("速度：");
		lblSpeed.setBounds(168, 153, 81, 14);
		frmNewMob.getContentPane().add(lblSpeed);

		JLabel lblMobName = new JLabel("名称：");
		lblMobName.setBounds(10, 15, 98, 14);
		frmNewMob.getContentPane().add(lblMobName);

		JLabel lblSpawnProbability = new JLabel("产生几率：");
		lblSpawnProbability.setBounds(10, 59, 116, 14);
		frmNewMob.getContentPane().add(lblSpawnProbability);

		JLabel lblMinamumPerChunk = new JLabel("每个区域最少有几只：");
		lblMinamumPerChunk.setBounds(10, 106, 124, 14);
		frmNewMob.getContentPane().add(lblMinamumPerChunk);

		JLabel lblMaximumPerChunk = new JLabel("每个区域最多有几只：");
		lblMaximumPerChunk.setBounds(10, 153, 124, 14);
		frmNewMob.getContentPane().add(lblMaximumPerChunk);

		JLabel lblCreatureType = new JLabel("生物类型：");
		lblCreatureType.setBounds(168, 15, 98, 14);
		frmNewMob.getContentPane().add(lblCreatureType);

		JLabel lblModelType = new JLabel("模版类型：");
		lblModelType.setBounds(168, 58, 98, 14);
		frmNewMob.getContentPane().add(lblModelType);
		
		JLabel lblItemHeld = new JLabel("拿着的物品：");
		lblItemHeld.setBounds(310, 153, 98, 14);
	}
}
