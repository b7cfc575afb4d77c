/*
 * Builds a Swing form for defining a new item: name, display name, a 16x16 PNG texture, food,
 * saturation, fuel, stack size, creative tab, and a tool or armor bonus chosen by tab. The
 * constructor runs initialize, which lays out every control with absolute bounds, stores the
 * instance in a static field so setTex can fill its texture path, and fills the ID field once from
 * ValueFigurer. The create button runs a chain of checks that stops at the first failure with an
 * error dialog. On success it builds an Items, registers it with Items.addItem, refreshes the main
 * window's lists and disposes the frame.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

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

public class NewItemWindow
{
	/**
	 * The window's own frame; main makes it visible and a successful create disposes it.
	 */
	protected JFrame frmNewItem;
	protected JTextField itemName;
	protected JTextField displayName;
	/**
	 * Set only by the Browse button or setTex, since the field itself is not editable.
	 */
	protected JTextField texturePath;
	/**
	 * The most recently built window, which setTex writes to.
	 */
	private static NewItemWindow latest;
	/**
	 * One chooser per window, limited in initialize to PNGFilter with the accept-all filter turned
	 * off.
	 */
	protected JFileChooser fc = new JFileChooser();;
	
	/**
	 * Holds the ID taken from ValueFigurer when the window was built; it is read-only and is
	 * parsed with Integer.parseInt on create.
	 */
	protected JTextField Id;
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args)
	{
		// Builds and shows the window on the Swing event thread; any exception during construction
		// is only printed.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					NewItemWindow window = new NewItemWindow();
					window.frmNewItem.setVisible(true);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public NewItemWindow()
	{
		initialize();
	}
	
	
	/**
	 * Index 0 means no tool, and the create handler passes the selected index as the tool type, so
	 * the order of these entries is significant.
	 */
	public static String[] toolTypes =
		{ "无", "剑", "斧", "铲", "镐", "锄" };
	public static ArrayList<String> toolMaterials = new ArrayList<String>();

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize()
	{
		// Assigned first, so setTex always targets the newest window even while older ones are
		// still open.
		latest = this;
		try
		{
			// The look and feel is set again for every window built; if the class is missing, the
			// exception is swallowed and the current look stays.
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		}
		catch (Exception ex)
		{

		}
		
		frmNewItem = new JFrame();
		frmNewItem.setResizable(false);
		frmNewItem.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmNewItem.setTitle("创建一个新的物品");
		frmNewItem.setBounds(100, 100, 479, 210);
		frmNewItem.getContentPane().setLayout(null);
		
		frmNewItem.setIconImage(WindowMain.icon);

		itemName = new JTextField();
		itemName.setBounds(12, 25, 105, 20);
		itemName.setToolTipText("<html>编辑物品的名称<br>不能有空格</html>");
		frmNewItem.getContentPane().add(itemName);
		itemName.setColumns(10);

		displayName = new JTextField();
		displayName.setToolTipText("<html>物品显示的名称</html>");
		displayName.setBounds(129, 25, 116, 20);
		frmNewItem.getContentPane().add(displayName);
		displayName.setColumns(10);
		
		JSpinner foodValue = new JSpinner();
		foodValue.setToolTipText("<html>半格饥饿值的补充点数</html>");
		// Whole numbers from 0 to 18 with a default of 0; create reads the value back through
		// Integer.parseInt.
		foodValue.setModel(new SpinnerNumberModel(0, 0, 18, 1));
		foodValue.setBounds(382, 65, 81, 20);
		frmNewItem.getContentPane().add(foodValue);

		texturePath = new JTextField();
		texturePath.setEditable(false);
		texturePath.setBounds(12, 69, 125, 20);
		frmNewItem.getContentPane().add(texturePath);
		texturePath.setColumns(10);
		
		// Configured before the Browse listener can open the chooser, so only the PNG filter is
		// ever offered.
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileFilter(new PNGFilter());

		JButton btnBrowse = new JButton("浏览...");
		btnBrowse.setBackground(UIManager.getColor("Button.shadow"));
		btnBrowse.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				int returnVal = fc.showOpenDialog(frmNewItem);
				if (returnVal == JFileChooser.APPROVE_OPTION)
				{
					File file = fc.getSelectedFile();
					// A file that fails the 16x16 check leaves texturePath unchanged and only
					// shows a message.
					if (ImageChecker.isSixteenSquared(file) == true)
					{
						texturePath.setText(file.getAbsolutePath());
						System.out.println("打开： " + file.getName() + ".");
					}
					else
					{
						JOptionPane.showMessageDialog(frmNewItem, "选择的图像必须是16x16");
					}
					
				}
				else
				{
					System.out.println("打卡的命令被用户取消了");
				}
			}
		});
		btnBrowse.setBounds(145, 69, 105, 21);
		frmNewItem.getContentPane().add(btnBrowse);
		
		Id = new JTextField();
		Id.setEditable(false);
		Id.setText(String.valueOf(ValueFigurer.getAvailableID()));
		Id.setBounds(12, 139, 62, 20);
		frmNewItem.getContentPane().add(Id);
		Id.setColumns(10);
		
		JTabbedPane bonusTabs = new JTabbedPane(JTabbedPane.TOP);
		bonusTabs.setBounds(257, 20, 113, 139);
		frmNewItem.getContentPane().add(bonusTabs);
		
		JPanel toolsPane = new JPanel();
		bonusTabs.addTab("工具", null, toolsPane, null);
		toolsPane.setLayout(null);
		
		// first entry stays empty so that no material can be chosen
		ToolMaterials[] mats = new ToolMaterials[ToolMaterials.toolMaterialsList.size() + 1];
		mats[0] = null;
		
		// Each material shifts up by one to leave slot 0 as the null choice; a list of 3 materials
		// gives an array of 4 with entries at 1 to 3.
		for (int i = 0; i < ToolMaterials.toolMaterialsList.size(); i++)
		{
			mats[i+1] = ToolMaterials.toolMaterialsList.get(i);
		}
		
		JComboBox<ToolMaterials> toolMaterial = new JComboBox<ToolMaterials>();
		toolMaterial.setBounds(12, 52, 81, 20);
		toolsPane.add(toolMaterial);
		
		toolMaterial.setToolTipText("<html>预置的工具材料</html>");
		
		toolMaterial.setModel(new DefaultComboBoxModel<ToolMaterials>(mats));
		
		JComboBox<String> toolType = new JComboBox<String>();
		toolType.setBounds(12, 16, 81, 20);
		toolsPane.add(toolType);
		
		toolType.setToolTipText("<html>Type of tool.</html>");
		
		toolType.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Choosing no tool resets the material to its null entry and locks it, while
				// choosing a tool zeroes and locks the food value, so tool and food stay
				// exclusive. The identity comparison matches because the selected item is the
				// array's own literal.
				if (toolType.getSelectedItem() == "无")
				{
					toolMaterial.setSelectedIndex(0);
					toolMaterial.setEnabled(false);
					
					foodValue.setEnabled(true);
				}
				else
				{
					toolMaterial.setEnabled(true);
					
					foodValue.setValue(0);
					foodValue.setEnabled(false);
				}
			}
		});
		
		toolType.setModel(new DefaultComboBoxModel<String>(toolTypes));
		
		// Applies the no-tool state for the model's initial selection directly, so the material
		// box starts disabled.
		if (toolType.getSelectedItem() == "无")
		{
			toolMaterial.setSelectedIndex(0);
			toolMaterial.setEnabled(false);
		}
		
		JLabel lblToolType = new JLabel("工具类型：");
		lblToolType.setBounds(12, 3, 62, 14);
		toolsPane.add(lblToolType);

		JLabel lblToolMaterial = new JLabel("工具材料：");
		lblToolMaterial.setBounds(12, 38, 84, 14);
		toolsPane.add(lblToolMaterial);
		
		JPanel armorPane = new JPanel();
		bonusTabs.addTab("护甲", null, armorPane, null);
		armorPane.setLayout(null);
		
		JComboBox<Object> armorType = new JComboBox<Object>();
		armorType.setModel(new DefaultComboBoxModel<Object>(new String[] { "头盔", "胸甲", "护腿", "鞋子" }));
		armorType.setBounds(12, 17, 84, 24);
		armorPane.add(armorType);
		
		JLabel lblArmorType = new JLabel("护甲类型：");
		lblArmorType.setBounds(12, 3, 84, 14);
		armorPane.add(lblArmorType);
		
		 // Same shift as the tool materials: slot 0 stays null and means no armor material.
		 Armor[] aMats = new Armor[Armor.armorList.size() + 1];
		 aMats[0] = null;
		
		for(int i = 0; i < Armor.armorList.size(); i++)
		{
			aMats[i+1] = Armor.armorList.get(i);
		}
		
		JComboBox<Armor> armorMaterial = new JComboBox<Armor>();
		armorMaterial.setModel(new DefaultComboBoxModel<Armor>(aMats));
		armorMaterial.setBounds(12, 57, 84, 24);
		armorPane.add(armorMaterial);
		
		JSpinner fuelValue = new JSpinner();
		fuelValue.setToolTipText("<html>这个物品可烧制物品的数量</html>");
		// Doubles from 0 upward with no upper bound, stepping by 0.5.
		fuelValue.setModel(new SpinnerNumberModel(new Double(0.0), new Double(0.0), null, new Double(0.5)));
		fuelValue.setBounds(12, 108, 62, 20);
		frmNewItem.getContentPane().add(fuelValue);

		JSpinner maxStack = new JSpinner();
		// Whole numbers from 1 to 64, starting at 64.
		maxStack.setModel(new SpinnerNumberModel(64, 1, 64, 1));
		maxStack.setBounds(382, 25, 81, 20);
		frmNewItem.getContentPane().add(maxStack);

		JComboBox<Object> creativeTab = new JComboBox<Object>();
		// The selection's toString is what create passes on as the tab.
		creativeTab.setModel(new DefaultComboBoxModel<Object>(Blocks.creativeLists));
		creativeTab.setBounds(145, 139, 89, 20);
		frmNewItem.getContentPane().add(creativeTab);

		JSpinner saturation = new JSpinner();
		// Floats from 0.1 to 30 in steps of 0.1, starting at 0.5.
		saturation.setModel(new SpinnerNumberModel(new Float(0.5), new Float(0.1), new Float(30), new Float(0.1)));
		saturation.setBounds(382, 108, 81, 20);
		frmNewItem.getContentPane().add(saturation);

		JButton btnCreate = new JButton("创建");
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// Exact, case-sensitive comparison against every existing block name and then
				// every existing item name.
				for (int i = 0; i < Blocks.blocksList.size(); i++)
				{
					if (itemName.getText().equals(Blocks.blocksList.get(i).getName()))
					{
						JOptionPane.showMessageDialog(frmNewItem, "<html>有其他的物品是这个名称</html>", "创建新的物品", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				for (int i = 0; i < Items.itemsList.size(); i++)
				{
					if (itemName.getText().equals(Items.itemsList.get(i).getName()))
					{
						JOptionPane.showMessageDialog(frmNewItem, "<html>已经有一个物品是这个名称</html>", "创建新的物品", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				
				// The name passes only if it is one or more ASCII letters.
				if (!itemName.getText().matches("^[a-zA-Z]+$"))
				{
					JOptionPane.showMessageDialog(frmNewItem, "无效的名称(无效的字符串)", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				// A nonzero food value and any tool type other than index 0 together are rejected.
				if (Integer.parseInt(foodValue.getValue().toString()) != 0 && toolType.getSelectedIndex() != 0)
				{
					JOptionPane.showMessageDialog(frmNewItem, "次物品不能是食物和工具", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (itemName.getText().isEmpty())
				{
					JOptionPane.showMessageDialog(frmNewItem, "无效的名称(空的)", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				if (texturePath.getText().isEmpty())
				{
					JOptionPane.showMessageDialog(frmNewItem, "没有材质被选择", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				// The chosen texture must still exist on disk at create time, not just when it was
				// browsed.
				File file = new File(texturePath.getText());
				if (!file.exists())
				{
					JOptionPane.showMessageDialog(frmNewItem, "可以使用的材质", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				// A null material is rejected only while the material box is enabled, which
				// happens only when a tool type is selected.
				if (toolMaterial.getSelectedItem() == null && toolMaterial.isEnabled())
				{
					JOptionPane.showMessageDialog(frmNewItem, "选择一个工具材料", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				// Tab index 1 is the armor tab; there, the null material entry is refused.
				if(bonusTabs.getSelectedIndex() == 1)
				{
					if(armorMaterial.getSelectedItem() == null || armorType.getSelectedItem() == null)
					{
						JOptionPane.showMessageDialog(frmNewItem, "Select an Armor Material", "创建新的物品", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				if (itemName.getText().contains(" ") || itemName.getText().contains(">"))
				{
					JOptionPane.showMessageDialog(frmNewItem, "物品名称不能有空格", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}

				if (displayName.getText().isEmpty())
				{
					JOptionPane.showMessageDialog(frmNewItem, "无效的显示名称", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}

				// Checks a second pair of name collections, separate from the list scans done
				// above.
				if (Blocks.blockNames.contains(itemName.getText()))
				{
					JOptionPane.showMessageDialog(frmNewItem, "不能有重复的方块/物品名称", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (Items.itemNames.contains(itemName.getText()))
				{
					JOptionPane.showMessageDialog(frmNewItem, "不能有重复的方块/物品名称", "创建新的物品", JOptionPane.ERROR_MESSAGE);
					return;
				}

				// The value -1 marks the category whose tab is not selected. For example, the
				// armor tab with 胸甲 gives toolTypeIndex -1 and armorTypeIndex 1, although both
				// material selections are passed on as they are.
				int toolTypeIndex = -1;
				int armorTypeIndex = -1;
				if(bonusTabs.getSelectedIndex() == 0)
				{
					toolTypeIndex = toolType.getSelectedIndex();  
				}
				if(bonusTabs.getSelectedIndex() == 1)
				{
					armorTypeIndex = armorType.getSelectedIndex();
				}
				
				
				
				// Spinner values are turned back into numbers through their toString, so food and
				// stack become int, fuel becomes double and saturation becomes float.
				Items newItem = new Items(itemName.getText(), displayName.getText(), texturePath.getText(), Integer.parseInt(foodValue.getValue().toString()), Integer.parseInt(Id.getText()), Double.parseDouble(fuelValue.getValue().toString()), toolTypeIndex, (ToolMaterials)toolMaterial.getSelectedItem(), Integer.parseInt(maxStack.getValue().toString()), creativeTab.getSelectedItem().toString(), armorTypeIndex,(Armor) armorMaterial.getSelectedItem(), Float.parseFloat(saturation.getValue().toString()));
				Items.addItem(newItem);
				
				// The main window's lists are refreshed only after the item is registered, so the
				// new item can appear in them.
				WindowMain.listsUpdateAndRemove(1);

				frmNewItem.dispose();
			}
		});
		btnCreate.setBounds(382, 138, 81, 23);
		frmNewItem.getContentPane().add(btnCreate);
		
		JLabel lblArmorMaterial = new JLabel("护甲材料：");
		lblArmorMaterial.setBounds(12, 44, 96, 14);
		armorPane.add(lblArmorMaterial);


		JLabel lblBlockId = new JLabel("物品ID");
		lblBlockId.setBounds(84, 142, 46, 14);
		frmNewItem.getContentPane().add(lblBlockId);

		JLabel lblFuelValue = new JLabel("燃料值：");
		lblFuelValue.setBounds(12, 93, 69, 14);
		frmNewItem.getContentPane().add(lblFuelValue);

		JLabel lblStackSize = new JLabel("堆积数量：");
		lblStackSize.setBounds(382, 10, 81, 18);
		frmNewItem.getContentPane().add(lblStackSize);

		JButton btnEditor = new JButton("打开编辑器");
		btnEditor.setEnabled(true);

		btnEditor.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Opens the image editor with the flag set to true; nothing here reads its result
				// back.
				ImageEditor.main(true);
			}
		});

		JLabel lblImageTexture = new JLabel("图片材质：");
		lblImageTexture.setBounds(12, 55, 125, 14);
		frmNewItem.getContentPane().add(lblImageTexture);

		JLabel lblItemName = new JLabel("物品名称：");
		lblItemName.setBounds(13, 9, 79, 18);
		frmNewItem.getContentPane().add(lblItemName);

		JLabel lblDisplayName = new JLabel("显示名称：");
		lblDisplayName.setBounds(129, 9, 105, 18);
		frmNewItem.getContentPane().add(lblDisplayName);

		JLabel lblFoodValue = new JLabel("食物值：");
		lblFoodValue.setBounds(382, 50, 80, 18);
		frmNewItem.getContentPane().add(lblFoodValue);

		btnEditor.setBounds(145, 97, 105, 21);
		frmNewItem.getContentPane().add(btnEditor);

		JLabel lblCreativeTab = new JLabel("创建标签：");
		lblCreativeTab.setBounds(145, 126, 89, 14);
		frmNewItem.getContentPane().add(lblCreativeTab);

		JLabel lblSaturation = new JLabel("饱和度：");
		lblSaturation.setBounds(382, 95, 81, 14);
		frmNewItem.getContentPane().add(lblSaturation);
	}

	/**
	 * This affects the most recently built window. Calling it before any window exists would
	 * dereference a null field.
	 */
	public static void setTex(String path)
	{
		// Only replaces the text, without the 16x16 check that the Browse button applies.
		latest.texturePath.setText(path);
	}
}
