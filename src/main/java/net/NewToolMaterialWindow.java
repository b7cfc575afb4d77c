/*
 * Builds a fixed-size Swing form for a new tool material, with a name field and spinners for
 * harvest level, maximum uses, efficiency, entity damage and enchantability. Pressing create
 * checks the name and turns the harvest choice into a level from 0 to 3. It then builds a
 * ToolMaterials object from the spinner values and registers it with
 * ToolMaterials.addToolMaterial. After that it asks WindowMain to refresh, adds the name to
 * NewItemWindow.toolMaterials and disposes the frame. main only schedules construction and display
 * on the AWT event thread.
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

public class NewToolMaterialWindow {

	/**
	 * Parent of every error dialog, so the messages appear over this window.
	 */
	private JFrame frmNewToolMaterialWindow;
	/**
	 * Kept as a field because the create listener reads its text; the spinners are locals captured
	 * by the listener instead.
	 */
	private JTextField toolName;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewToolMaterialWindow window = new NewToolMaterialWindow();
					window.frmNewToolMaterialWindow.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
					
				}
			}
		});
	}

	public NewToolMaterialWindow() {
		initialize();
	}

	private void initialize() {
		try {
			// If this look and feel cannot be loaded, the exception is swallowed and the current
			// look and feel stays.
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		}
		catch(Exception e) {}
		frmNewToolMaterialWindow = new JFrame();
		frmNewToolMaterialWindow.setTitle("创建新的工具材料");
		frmNewToolMaterialWindow.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		// With a null layout each component is placed only by its setBounds rectangle; the frame
		// is made non-resizable later so these positions stay valid.
		frmNewToolMaterialWindow.getContentPane().setLayout(null);
		
		toolName = new JTextField();
		toolName.setToolTipText("<html>为你的材料设置<br>一个名称(不影响)</html>");
		toolName.setBounds(10, 21, 110, 20);
		frmNewToolMaterialWindow.getContentPane().add(toolName);
		toolName.setColumns(10);
		
		JLabel lblMaterialName = new JLabel("材料名称：");
		lblMaterialName.setBounds(10, 8, 110, 14);
		frmNewToolMaterialWindow.getContentPane().add(lblMaterialName);
		
		JSpinner harvestLevel = new JSpinner();
		harvestLevel.setToolTipText("<html>可以采集的方块</html>");
		harvestLevel.setModel(new SpinnerListModel(new String[] {"木头", "石头", "铁", "钻石"}));
		harvestLevel.setBounds(10, 62, 110, 20);
		frmNewToolMaterialWindow.getContentPane().add(harvestLevel);
		
		JLabel lblHarvestLevel = new JLabel("采集等级");
		lblHarvestLevel.setBounds(10, 48, 110, 14);
		frmNewToolMaterialWindow.getContentPane().add(lblHarvestLevel);
		
		JSpinner maxUses = new JSpinner();
		maxUses.setToolTipText("<html>这种工具能被用几次<br><t><b>木</b> - 59<br><t><b>石</b> - 131<br><t><b>铁</b> - 250<br><t><b>金</b> - 32<br><t><b>钻石</b> - 1561</html>");
		// Allows whole numbers from 1 to 99999, so the value parsed later is always a positive
		// int.
		maxUses.setModel(new SpinnerNumberModel(1, 1, 99999, 1));
		maxUses.setBounds(152, 21, 63, 20);
		frmNewToolMaterialWindow.getContentPane().add(maxUses);
		
		JLabel lblAmountOfUses = new JLabel("次数：");
		lblAmountOfUses.setBounds(152, 8, 115, 14);
		frmNewToolMaterialWindow.getContentPane().add(lblAmountOfUses);
		
		JSpinner efficiency = new JSpinner();
		// The model holds Float values from 0.5 to 100 in steps of 0.5, which is why the listener
		// parses this value with Float.parseFloat.
		efficiency.setModel(new SpinnerNumberModel(new Float(0.5), new Float(0.5), new Float(100.0), new Float(0.5)));
		efficiency.setToolTipText("<html>方块破坏速度<br><t><b>木</b> - 2<br><t><b>石</b> - 4<br><t><b>铁</b> - 6<br><t><b>钻石</b> - 8<br><t><b>金</b> - 12</html>");
		efficiency.setBounds(152, 62, 63, 20);
		frmNewToolMaterialWindow.getContentPane().add(efficiency);
		
		JLabel lblEfficiency = new JLabel("效率：");
		lblEfficiency.setBounds(152, 49, 72, 14);
		frmNewToolMaterialWindow.getContentPane().add(lblEfficiency);
		
		JSpinner damageVsEntity = new JSpinner();
		damageVsEntity.setModel(new SpinnerNumberModel(0, 0, 3, 1));
		damageVsEntity.setToolTipText("<html>攻击力<br><t><b>木</b> - 0<br><t><b>石</b> - 1<br><t><b>铁</b> - 2<br><t><b>钻石</b> - 3<br><t><b>金</b> - 0</html>");
		damageVsEntity.setBounds(152, 103, 63, 20);
		frmNewToolMaterialWindow.getContentPane().add(damageVsEntity);
		
		JLabel lblEntityDamage = new JLabel("攻击力：");
		lblEntityDamage.setBounds(152, 89, 92, 14);
		frmNewToolMaterialWindow.getContentPane().add(lblEntityDamage);
		
		JSpinner enchantability = new JSpinner();
		enchantability.setModel(new SpinnerNumberModel(1, 1, 100, 1));
		enchantability.setToolTipText("<html>附魔率<br><t><b>木</b> - 15<br><t><b>石</b> - 5<br><t><b>铁</b> - 14<br><t><b>钻石</b> - 10<br><t><b>金</b> - 22</html>");
		enchantability.setBounds(152, 144, 63, 20);
		frmNewToolMaterialWindow.getContentPane().add(enchantability);
		
		JLabel lblEnchantability = new JLabel("附魔率：");
		lblEnchantability.setBounds(152, 130, 92, 14);
		frmNewToolMaterialWindow.getContentPane().add(lblEnchantability);
		
		JButton btnCreate = new JButton("创建");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// The name must be one or more ASCII letters only; for example Ruby passes, while
				// Ruby2 or my ore is rejected and nothing is created.
				if(!toolName.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(frmNewToolMaterialWindow, "无效的名称(不可用的字符)", "创建新的工具材料", JOptionPane.ERROR_MESSAGE);
					return;
				}	
				if(toolName.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmNewToolMaterialWindow, "无效的名称(空的)", "创建新的工具材料", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Names already in ToolMaterials.toolMaterialNames are refused by exact text, so
				// Ruby and ruby count as different.
				if(ToolMaterials.toolMaterialNames.contains(toolName.getText())) {
					JOptionPane.showMessageDialog(frmNewToolMaterialWindow, "不能用重复的名称", "创建新的工具材料", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Maps the chosen label to a level: 木头 keeps the default 0, 石头 gives 1, 铁 gives 2
				// and 钻石 gives 3.
				int harvestLev = 0;
				if(harvestLevel.getValue().toString() == "石头")
					harvestLev = 1;
				if(harvestLevel.getValue().toString() == "铁")
					harvestLev = 2;
				if(harvestLevel.getValue().toString() == "钻石")
					harvestLev = 3;
				// Each spinner value is read through toString and parsed back; for example an
				// efficiency of 2.5 becomes the text 2.5 and then 2.5f.
				ToolMaterials newMaterial = new ToolMaterials(toolName.getText(), harvestLev, Integer.parseInt(maxUses.getValue().toString()), Float.parseFloat(efficiency.getValue().toString()), Integer.parseInt(damageVsEntity.getValue().toString()), Integer.parseInt(enchantability.getValue().toString()));
				// The material is registered before the main window refresh and before its name
				// joins the item window's choices, and the frame closes only after all three
				// steps.
				ToolMaterials.addToolMaterial(newMaterial);
				WindowMain.listsUpdateAndRemove(6);
				NewItemWindow.toolMaterials.add(toolName.getText());
				frmNewToolMaterialWindow.dispose();
			}
		});
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(12, 101, 89, 23);
		frmNewToolMaterialWindow.getContentPane().add(btnCreate);
		
		frmNewToolMaterialWindow.setResizable(false);
		frmNewToolMaterialWindow.setIconImage(WindowMain.icon);
		frmNewToolMaterialWindow.setBounds(100, 100, 254, 210);
		frmNewToolMaterialWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
}
