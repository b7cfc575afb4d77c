/*
 * Builds a fixed-size Swing dialog for defining one smelting recipe from a name field, a yield
 * spinner and two combo boxes filled with the names EnumIDModel holds after allIds() runs.
 * Pressing save resolves the chosen names to numeric ids and damage values through EnumIDModel,
 * builds a FurnaceRecipes object and registers it with FurnaceRecipes.addFurnaceRecipe. It then
 * asks WindowMain to refresh list 3 and closes the dialog; rejected input shows an error dialog
 * and leaves the window open.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

public class NewFurnaceRecipeWindow {

	/**
	 * Kept as a field so the save listener can dispose this frame and parent its error dialog to
	 * it.
	 */
	private JFrame frmNewFurnaceRecipe;
	private JTextField name;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Construction and display are queued on the event dispatch thread, where Swing components
		// have to be created and shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewFurnaceRecipeWindow window = new NewFurnaceRecipeWindow();
					window.frmNewFurnaceRecipe.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public NewFurnaceRecipeWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// If this look and feel cannot be loaded the exception is swallowed and the default look
		// stays in effect.
		try { UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel"); }
		catch (Exception e1) { }
		frmNewFurnaceRecipe = new JFrame();
		frmNewFurnaceRecipe.setResizable(false);
		frmNewFurnaceRecipe.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmNewFurnaceRecipe.setTitle("创建新的冶炼配方");
		frmNewFurnaceRecipe.setBounds(100, 100, 265, 251);
		// Closing disposes only this dialog, so the rest of the program keeps running.
		frmNewFurnaceRecipe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With no layout manager every component below is placed by its setBounds pixel rectangle,
		// so moving one control means adjusting its neighbours by hand.
		frmNewFurnaceRecipe.getContentPane().setLayout(null);
		frmNewFurnaceRecipe.setIconImage(WindowMain.icon);
		
		// allIds() runs before EnumIDModel.names is read, and the one copied list then feeds both
		// combo boxes.
		EnumIDModel.allIds();
		ArrayList<String> compoundModel = new ArrayList();
		for (int i = 0; i < EnumIDModel.names.size(); i++) {
			try {
				compoundModel.add(EnumIDModel.names.get(i));
			} catch (ArrayIndexOutOfBoundsException e) {
				break;
			}
		}
		final JComboBox input = new JComboBox();
		input.setModel(new DefaultComboBoxModel(compoundModel.toArray()));
		input.setBackground(UIManager.getColor("Button.shadow"));
		input.setBounds(10, 109, 101, 49);
		frmNewFurnaceRecipe.getContentPane().add(input);
		
		final JComboBox output = new JComboBox();
		output.setModel(new DefaultComboBoxModel(compoundModel.toArray()));
		output.setEnabled(true);
		output.setEditable(false);
		output.setBackground(UIManager.getColor("Button.shadow"));
		output.setBounds(138, 109, 101, 49);
		frmNewFurnaceRecipe.getContentPane().add(output);
		
		name = new JTextField();
		name.setBounds(10, 23, 101, 20);
		frmNewFurnaceRecipe.getContentPane().add(name);
		name.setColumns(10);
		
		final JSpinner amtMade = new JSpinner();
		// Yield starts at 1 and is limited to 1 through 64 in steps of 1; the value is read back
		// as text and parsed when saving.
		amtMade.setModel(new SpinnerNumberModel(1, 1, 64, 1));
		amtMade.setBounds(10, 68, 101, 20);
		frmNewFurnaceRecipe.getContentPane().add(amtMade);
		
		JLabel lblAmountMade = new JLabel("额定数量：");
		lblAmountMade.setBounds(10, 55, 101, 14);
		frmNewFurnaceRecipe.getContentPane().add(lblAmountMade);
		
		JLabel lblName = new JLabel("名称：");
		lblName.setBounds(10, 11, 46, 14);
		frmNewFurnaceRecipe.getContentPane().add(lblName);
		
		JButton btnCreate = new JButton("保存");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!name.getText().isEmpty() && input.getSelectedItem().toString() != "(空的)" && output.getSelectedItem().toString() != "(空的)") {
					int inputID = 0, outputID = 0;
					// Pass 0 resolves the input id and pass 1 the output id, each taking num at
					// the index where the name was found, so names and num must stay parallel;
					// with no match the id stays 0.
					for (int i = 0; i < 2; i++) {
						for (int j = 0; j < EnumIDModel.names.size(); j++) {
							if (i == 0 && input.getSelectedItem() == EnumIDModel.names.get(j)) { inputID = EnumIDModel.num.get(j); }
							if (i == 1 && output.getSelectedItem() == EnumIDModel.names.get(j)) { outputID = EnumIDModel.num.get(j); }
						}
					}
					int inputDamage = EnumIDModel.getDamage(input.getSelectedItem().toString(), 0);
					int outputDamage = EnumIDModel.getDamage(output.getSelectedItem().toString(), 0);
					FurnaceRecipes newFurnaceRecipe = new FurnaceRecipes(name.getText(), inputID, outputID, Integer.parseInt(amtMade.getValue().toString()), inputDamage, outputDamage);
					FurnaceRecipes.addFurnaceRecipe(newFurnaceRecipe);
	        		// The list refresh follows the add so that list 3 already contains the new
	        		// recipe.
	        		WindowMain.listsUpdateAndRemove(3);
					frmNewFurnaceRecipe.dispose();
				} else { JOptionPane.showMessageDialog(frmNewFurnaceRecipe, "无效的配方名称或内容", "创建新的冶炼配方", JOptionPane.ERROR_MESSAGE); }
			}
		});
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(138, 22, 101, 23);
		frmNewFurnaceRecipe.getContentPane().add(btnCreate);
		
		JLabel lblInput = new JLabel("输入：");
		lblInput.setBounds(10, 96, 46, 14);
		frmNewFurnaceRecipe.getContentPane().add(lblInput);
		
		JLabel lblOutput = new JLabel("输出：");
		lblOutput.setBounds(138, 96, 46, 14);
		frmNewFurnaceRecipe.getContentPane().add(lblOutput);
		
		// The html wrapper lets the note wrap inside the 206-pixel-wide label.
		JLabel lblNoteDamagedItems = new JLabel("<html>注：特定的受损物品（羊毛，染料，木材等）将无法使用冶炼配方</html>");
		lblNoteDamagedItems.setBounds(10, 162, 206, 55);
		frmNewFurnaceRecipe.getContentPane().add(lblNoteDamagedItems);
	}
}
