/*
 * Opens a dialog prefilled from one ToolMaterials entry and saves the edited values back under the
 * same index. The static main method stores the material and index in static fields before queuing
 * construction on the event thread, and initialize reads them to fill the spinners. The harvest
 * level is kept as an int from 0 to 3 and shown as one of four spinner labels, and it is mapped
 * back to an int on save. The save button checks the name, builds a new ToolMaterials from the
 * widgets, passes it to changeToolMaterial, closes the dialog and refreshes the main window's list
 * 6.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

public class EditToolMaterialWindow {

	private JFrame frmEditToolMaterialWindow;
	private JTextField toolName;
	/**
	 * Static hand-off slots filled by main; initialize reads them on the event thread.
	 */
	private static ToolMaterials toolMaterial;
	private static int index;


	/**
	 * Open the window for editing the given tool material.
	 */
	public static void main(ToolMaterials selectedMaterial, int selectedIndex) {
		// These are set on the caller's thread before invokeLater, so the queued constructor sees
		// them.
		toolMaterial = selectedMaterial;
		index = selectedIndex;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EditToolMaterialWindow window = new EditToolMaterialWindow();
					window.frmEditToolMaterialWindow.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the window.
	 */
	public EditToolMaterialWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void initialize() {
		final int index = EditToolMaterialWindow.index; // saving replaces this window's entry, whatever a later edit sets
		try {
			UIManager.setLookAndFeel ("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
			} 
		catch (Exception e1) {
		}
		frmEditToolMaterialWindow = new JFrame();
		frmEditToolMaterialWindow.setTitle("编辑工具制作材料");
		frmEditToolMaterialWindow.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmEditToolMaterialWindow.getContentPane().setLayout(null);
		
		toolName = new JTextField();
		// Disabled, so the name saved is always the one the material was opened with.
		toolName.setEnabled(false);
		toolName.setToolTipText("<html>使用名称代表<br>你的材料(并不影响)</html>");
		toolName.setBounds(10, 21, 110, 20);
		toolName.setText(toolMaterial.getName());
		frmEditToolMaterialWindow.getContentPane().add(toolName);
		toolName.setColumns(10);
		
		JLabel lblMaterialName = new JLabel("材料名称：");
		lblMaterialName.setBounds(10, 8, 110, 14);
		frmEditToolMaterialWindow.getContentPane().add(lblMaterialName);
		
		JSpinner harvestLevel = new JSpinner();
		harvestLevel.setToolTipText("<html>方块可以采集的等级</html>");
		// The four labels are listed in level order, so each label's position matches a stored
		// harvest level from 0 to 3.
		harvestLevel.setModel(new SpinnerListModel(new String[] {"木头", "石头", "铁", "钻石"}));
		harvestLevel.setBounds(10, 62, 110, 20);
		
		// Maps the stored level onto its label; a level outside 0..3 matches none, so the spinner
		// keeps its first label, which saves back as 0.
		if (toolMaterial.getHarvestLevel() == 0)
			harvestLevel.setValue("木头");
		if (toolMaterial.getHarvestLevel() == 1)
			harvestLevel.setValue("石头");
		if (toolMaterial.getHarvestLevel() == 2)
			harvestLevel.setValue("铁");
		if (toolMaterial.getHarvestLevel() == 3)
			harvestLevel.setValue("钻石");
		frmEditToolMaterialWindow.getContentPane().add(harvestLevel);
		
		JLabel lblHarvestLevel = new JLabel("采集等级：");
		lblHarvestLevel.setBounds(10, 48, 110, 14);
		frmEditToolMaterialWindow.getContentPane().add(lblHarvestLevel);
		
		JSpinner maxUses = new JSpinner();
		maxUses.setToolTipText("<html>工具可以使用的次数<br><t><b>木</b> - 59<br><t><b>石</b> - 131<br><t><b>铁</b> - 250<br><t><b>金</b> - 32<br><t><b>钻石</b> - 1561</html>");
		// Max uses ranges over 1..99999. Below, efficiency takes Float steps of 0.5 from 0.5 to
		// 100, damage ranges over 0..3 and enchantability over 1..100.
		maxUses.setModel(new SpinnerNumberModel(1, 1, 99999, 1));
		maxUses.setValue(toolMaterial.getMaxUses());
		maxUses.setBounds(152, 21, 63, 20);
		frmEditToolMaterialWindow.getContentPane().add(maxUses);
		
		JLabel lblAmountOfUses = new JLabel("使用次数：");
		lblAmountOfUses.setBounds(152, 8, 115, 14);
		frmEditToolMaterialWindow.getContentPane().add(lblAmountOfUses);
		
		JSpinner efficiency = new JSpinner();
		efficiency.setModel(new SpinnerNumberModel(new Float(0.5), new Float(0.5), new Float(100), new Float(0.5)));
		efficiency.setToolTipText("<html>方块的破坏速度<br><t><b>木</b> - 2<br><t><b>石</b> - 4<br><t><b>铁</b> - 6<br><t><b>钻石</b> - 8<br><t><b>金</b> - 12</html>");
		efficiency.setValue(toolMaterial.getEfficiency());
		efficiency.setBounds(152, 62, 63, 20);
		frmEditToolMaterialWindow.getContentPane().add(efficiency);
		
		JLabel lblEfficiency = new JLabel("效率：");
		lblEfficiency.setBounds(152, 49, 72, 14);
		frmEditToolMaterialWindow.getContentPane().add(lblEfficiency);
		
		JSpinner damageVsEntity = new JSpinner();
		damageVsEntity.setModel(new SpinnerNumberModel(0, 0, 3, 1));
		damageVsEntity.setToolTipText("<html>伤害<br><t><b>木</b> - 0<br><t><b>石</b> - 1<br><t><b>铁</b> - 2<br><t><b>钻石</b> - 3<br><t><b>金</b> - 0</html>");
		damageVsEntity.setValue(toolMaterial.getDamageVsEntity());
		damageVsEntity.setBounds(152, 103, 63, 20);
		frmEditToolMaterialWindow.getContentPane().add(damageVsEntity);
		
		JLabel lblEntityDamage = new JLabel("伤害：");
		lblEntityDamage.setBounds(152, 89, 92, 14);
		frmEditToolMaterialWindow.getContentPane().add(lblEntityDamage);
		
		JSpinner enchantability = new JSpinner();
		enchantability.setModel(new SpinnerNumberModel(1, 1, 100, 1));
		enchantability.setToolTipText("<html>附魔系数<br><t><b>木</b> - 15<br><t><b>石</b> - 5<br><t><b>铁</b> - 14<br><t><b>钻石</b> - 10<br><t><b>金</b> - 22</html>");
		enchantability.setValue(toolMaterial.getEnchantability());
		enchantability.setBounds(152, 144, 63, 20);
		frmEditToolMaterialWindow.getContentPane().add(enchantability);
		
		JLabel lblEnchantability = new JLabel("附魔：");
		lblEnchantability.setBounds(152, 130, 92, 14);
		frmEditToolMaterialWindow.getContentPane().add(lblEnchantability);
		
		JButton btnCreate = new JButton("保存");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only names of one or more ASCII letters pass; because the field is disabled,
				// this checks the name the material was loaded with.
				if (!toolName.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(frmEditToolMaterialWindow ,
							"无效的名称(无效的字符串)",
						    "创建新的工具材料",
						    JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (toolName.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmEditToolMaterialWindow ,
							"无效的名称(空的)",
						    "创建新的工具材料",
						    JOptionPane.ERROR_MESSAGE);
					return;
				}
				// The level starts at 0, which is the first label. The == tests match because the
				// spinner hands back the same String literals listed in its model, and those
				// literals are interned, so each other label maps back to 1, 2 or 3.
				int harvestLev = 0;
				if (harvestLevel.getValue().toString() == "石头")
					harvestLev = 1;
				if (harvestLevel.getValue().toString() == "铁")
					harvestLev = 2;
				if (harvestLevel.getValue().toString() == "钻石")
					harvestLev = 3;
				// Numeric spinner values are converted through toString and parsed, so an
				// efficiency of 6.5 becomes the float 6.5.
				ToolMaterials newMaterial = new ToolMaterials(toolName.getText(), harvestLev, Integer.parseInt(maxUses.getValue().toString()), Float.parseFloat(efficiency.getValue().toString()), Integer.parseInt(damageVsEntity.getValue().toString()), Integer.parseInt(enchantability.getValue().toString()));
	    		// The dialog is disposed before list 6 is refreshed. Unlike the structure dialog,
	    		// the window is gone before the refresh runs.
	    		ToolMaterials.changeToolMaterial(index, newMaterial, toolName.getText());
	    		frmEditToolMaterialWindow.dispose();
	    		WindowMain.listsUpdateAndRemove(6);
			}
		});
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(12, 101, 89, 23);
		frmEditToolMaterialWindow.getContentPane().add(btnCreate);
		
		frmEditToolMaterialWindow.setResizable(false);
		frmEditToolMaterialWindow.setIconImage(WindowMain.icon);
		frmEditToolMaterialWindow.setBounds(100, 100, 254, 210);
		// Closing through the title bar discards the edits without saving.
		frmEditToolMaterialWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
}
