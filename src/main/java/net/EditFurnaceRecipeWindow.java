/*
 * Shows a fixed-size Swing window that edits one existing furnace recipe: main stores the recipe
 * and its list index in static fields, then builds the frame on the event thread. initialize fills
 * a name field, an output-count spinner and two combo boxes of EnumIDModel names from the recipe's
 * current values. The button handler validates the entries and maps the selected names back to ids
 * and damage values. It builds a new FurnaceRecipes, passes it to
 * FurnaceRecipes.changeFurnaceRecipe at the captured index, refreshes the main window's lists and
 * closes the frame.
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

public class EditFurnaceRecipeWindow {

	private JFrame frmEditFurnaceRecipe;
	/**
	 * Read again by the button handler, so the saved name is whatever is typed at click time, not
	 * the recipe's original name.
	 */
	private JTextField nameField;
	/**
	 * Shared by every instance and read only while initialize runs, to seed the controls; saving
	 * builds a new object instead of changing this one.
	 */
	private static FurnaceRecipes furnaceRecipes;
	private static int index;

	/**
	 * Stores the recipe and its index in static fields before queuing the window on the event
	 * thread, because initialize() reads them from there (and keeps the index for the button). A
	 * second call before the first window is built replaces both values.
	 */
	public static void main(final FurnaceRecipes fr, final int i) {
		furnaceRecipes = fr;
		index = i;
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					EditFurnaceRecipeWindow edit = new EditFurnaceRecipeWindow();
					edit.frmEditFurnaceRecipe.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public EditFurnaceRecipeWindow() {
		initialize();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void initialize() {
		final int index = EditFurnaceRecipeWindow.index; // saving replaces this window's entry, whatever a later edit sets
		try
		{
			  // If the look and feel class can't be loaded, the exception is swallowed and the
			  // current look and feel stays.
			  UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		}catch (Exception e){}
		frmEditFurnaceRecipe = new JFrame();
		frmEditFurnaceRecipe.setResizable(false);
		frmEditFurnaceRecipe.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmEditFurnaceRecipe.setTitle("创建新的冶炼配方");
		frmEditFurnaceRecipe.setBounds(100, 100, 265, 251);
		// Closing without pressing the button just discards the window, so the stored recipe is
		// left as it was.
		frmEditFurnaceRecipe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With no layout manager, each setBounds call below fixes a component's pixel position,
		// and setResizable(false) keeps the frame at 265 by 251.
		frmEditFurnaceRecipe.getContentPane().setLayout(null);
		frmEditFurnaceRecipe.setIconImage(net.WindowMain.icon);
		
		// Called before names is copied; the combo boxes and the save handler both index
		// EnumIDModel.names and num in step.
		EnumIDModel.allIds();
		ArrayList<String> compoundModel = new ArrayList<String>();
		//将模型加入compoundModel
		for(int i = 0; i < EnumIDModel.names.size(); i++)
		{
			try
			{
				compoundModel.add(EnumIDModel.names.get(i));
			}catch(java.lang.ArrayIndexOutOfBoundsException e){break;}
		}
		
		// Writes the recipe's input and output ids to standard output.
		System.out.println(furnaceRecipes.getInput() + " " + furnaceRecipes.getOutput());
		final JComboBox input = new JComboBox();
		input.setModel(new DefaultComboBoxModel(compoundModel.toArray()));//将compoundModel转换为数组并作为下拉框的模型
		input.setSelectedIndex(EnumIDModel.getIndex(furnaceRecipes.getInput(), furnaceRecipes.getInputDamage()));//当前选定选项下标
		input.setBackground(UIManager.getColor("Button.shadow"));
		input.setBounds(10, 109, 101, 49);
		frmEditFurnaceRecipe.getContentPane().add(input);
		
		final JComboBox output = new JComboBox();
		output.setModel(new DefaultComboBoxModel(compoundModel.toArray()));//将compoundModel转换为数组并作为下拉框的模型
		output.setSelectedIndex(EnumIDModel.getIndex(furnaceRecipes.getOutput(), furnaceRecipes.getOutputDamage()));//当前选定选项下标
		output.setBackground(UIManager.getColor("Button.shadow"));
		output.setBounds(138, 109, 101, 49);
		frmEditFurnaceRecipe.getContentPane().add(output);
		
		nameField = new JTextField();
		nameField.setBounds(10, 23, 101, 20);
		frmEditFurnaceRecipe.getContentPane().add(nameField);
		nameField.setText(furnaceRecipes.getName());
		nameField.setColumns(10);
		
		final JSpinner amtMade = new JSpinner();
		// Limits the count to 1 through 64 in steps of 1; the next line then shows the recipe's
		// stored count.
		amtMade.setModel(new SpinnerNumberModel(1, 1, 64, 1));
		amtMade.setValue(furnaceRecipes.getOutputNumber());
		amtMade.setBounds(10, 68, 101, 20);
		frmEditFurnaceRecipe.getContentPane().add(amtMade);
		
		JLabel lblAmountMade = new JLabel("额定数量：");
		lblAmountMade.setBounds(10, 55, 101, 14);
		frmEditFurnaceRecipe.getContentPane().add(lblAmountMade);
		
		JLabel lblName = new JLabel("名称：");
		lblName.setBounds(10, 11, 46, 14);
		frmEditFurnaceRecipe.getContentPane().add(lblName);
		
		JButton btnCreate = new JButton("创建");
		btnCreate.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// An empty name, or a box whose text is compared with the (空的) entry, shows an
				// error dialog and leaves the window open.
				if(nameField.getText().isEmpty() || input.getSelectedItem().toString() == "(空的)" || 
						output.getSelectedItem().toString() == "(空的)")
					JOptionPane.showMessageDialog(frmEditFurnaceRecipe, "无效的配方名称或内容", "创建新的冶炼配方", JOptionPane.ERROR_MESSAGE);
				else
				{
					int inputID = 0, outputID = 0;
					// Pass 0 resolves the input box and pass 1 the output box, each scanning the
					// whole names list; a later match overwrites an earlier one, and no match
					// leaves the id at 0.
					for(int i = 0; i < 2; i++)
					{for(int j = 0; j < EnumIDModel.names.size(); j++)
					{
						//根据所选名称查找对应的材料id
						if(i == 0 && input.getSelectedItem().toString() == EnumIDModel.names.get(j))
							inputID = EnumIDModel.num.get(j);
						if(i == 1 && output.getSelectedItem().toString() == EnumIDModel.names.get(j))
							outputID = EnumIDModel.num.get(j);
					}}
				// Damage values come from the selected names through EnumIDModel.getDamage, not
				// from the recipe being edited.
				int inputDamage = EnumIDModel.getDamage(input.getSelectedItem().toString(), 0);
				int outputDamage = EnumIDModel.getDamage(output.getSelectedItem().toString(), 0);
				// The spinner holds a number, so its text form parses straight back to the int
				// output count.
				FurnaceRecipes newFurnaceRecipe = new FurnaceRecipes(nameField.getText(), inputID, outputID, 
							Integer.parseInt(amtMade.getValue().toString()), inputDamage, outputDamage);
					// Only after the change is made are the main window's lists refreshed and this
					// frame disposed.
					FurnaceRecipes.changeFurnaceRecipe(index, newFurnaceRecipe, nameField.getText());
					WindowMain.listsUpdateAndRemove(3);
					frmEditFurnaceRecipe.dispose();
				}
			}
		});
		btnCreate.setBackground(UIManager.getColor("Button.shadow"));
		btnCreate.setBounds(138, 22, 101, 23);
		frmEditFurnaceRecipe.getContentPane().add(btnCreate);
		
		JLabel lblInput = new JLabel("输入：");
		lblInput.setBounds(10, 96, 46, 14);
		frmEditFurnaceRecipe.getContentPane().add(lblInput);
		
		JLabel lblOutput = new JLabel("输出：");
		lblOutput.setBounds(138, 96, 46, 14);
		frmEditFurnaceRecipe.getContentPane().add(lblOutput);
		
		JLabel label = new JLabel("<html>注：特定的受损物品（羊毛，染料，木材等）将无法使用冶炼配方</html>");
		label.setBounds(10, 160, 202, 61);
		frmEditFurnaceRecipe.getContentPane().add(label);
	}
}
