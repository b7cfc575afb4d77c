/*
 * Shows a Swing window for editing one stored crafting recipe and writes the edited recipe back in
 * its place. main stores the recipe and its list index in static fields, then builds the window on
 * the event thread. initialize reads those fields to fill a 3x3 grid of item selectors, an output
 * selector, an amount spinner, a name field and a shapeless check box. The button handler checks
 * the inputs, maps each selected label back to an id and damage through EnumIDModel, and builds a
 * new Recipes object. It then passes that object to Recipes.changeRecipe at the captured index,
 * refreshes the main window lists and closes the frame.
 */
package net;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class EditRecipeWindow {

	/**
	 * Frame built by initialize; main makes it visible and the button handler disposes it once the
	 * recipe is stored.
	 */
	private JFrame frmEditRecipeWindow;
	/**
	 * Kept as a field so the button handler can read the recipe name at click time.
	 */
	private JTextField name;
	/**
	 * These are static and written by main just before construction. initialize reads them and
	 * keeps the index for the save button, so each open window saves to its own recipe.
	 */
	private static Recipes recipe;
	private static int index;

	/**
	 * Launch the window for editing the given recipe.
	 */
	public static void main(final Recipes recipe, final int index) {
		// The static fields are assigned inside the queued task, right before construction. Two
		// calls to main therefore run in order on the event thread, and each window reads the
		// values set just for it.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EditRecipeWindow.recipe = recipe;
					EditRecipeWindow.index = index;
					EditRecipeWindow window = new EditRecipeWindow();
					window.frmEditRecipeWindow.setVisible(true);
				} catch (Exception e) {
					// If construction fails, the stack trace is printed and no window is shown.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public EditRecipeWindow() {
		// Reads the static recipe while building, so main's assignment must come first. If recipe
		// is null, the first getter call throws a NullPointerException. The constructor does not
		// show the frame.
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Copied once here; the button handler below uses this local and not the static field.
		final int index = EditRecipeWindow.index; // saving replaces this window's entry, whatever a later edit sets
		try {
			// If the look and feel cannot be loaded, the exception is swallowed and Swing keeps
			// its current look.
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (Exception e) {
			//Leave to default skin
		}
		frmEditRecipeWindow = new JFrame();
		frmEditRecipeWindow.setResizable(false);
		frmEditRecipeWindow.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmEditRecipeWindow.setTitle("编辑合成配方");
		frmEditRecipeWindow.setBounds(100, 100, 583, 331);
		// Closing the frame disposes only this window. Edits are dropped unless the button was
		// pressed first.
		frmEditRecipeWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With no layout manager, each component below is placed only by its setBounds rectangle.
		frmEditRecipeWindow.getContentPane().setLayout(null);
		frmEditRecipeWindow.setIconImage(WindowMain.icon);
		
		final JSpinner outputNumber = new JSpinner();
		// Spinner steps run from 1 to 64 in steps of 1, starting at 1 before the stored amount is
		// applied.
		outputNumber.setModel(new SpinnerNumberModel(1, 1, 64, 1));
		outputNumber.setValue(recipe.getOutputNumber());
		outputNumber.setBounds(434, 209, 101, 20);
		frmEditRecipeWindow.getContentPane().add(outputNumber);
		
		JLabel lblAmountMade = new JLabel("额定数量：");
		lblAmountMade.setBounds(434, 196, 101, 14);
		frmEditRecipeWindow.getContentPane().add(lblAmountMade);
		
		EnumIDModel.allIds();
		ArrayList<String> compoundModel = new ArrayList<String>();
		// i advances only after a successful add, and the catch ends the loop, so the names are
		// copied in order.
		for (int i = 0; i < EnumIDModel.names.size();) { //Creates a list of all available names
			try {
				compoundModel.add(EnumIDModel.names.get(i));
				i++;
			} catch (ArrayIndexOutOfBoundsException e) {
				break;
			}
		}
		
		//Matches up the ID in each table slot to its index in EnumIDModel
		int indexNumbers[] = new int[9];
		// For each of the nine slots, stores the position j of the first num entry equal to the
		// slot's id. The loop runs to id.size() but reads num, and an out-of-range read records 0
		// for that slot. A slot with no match keeps the array default of 0.
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < EnumIDModel.id.size(); j++) {
				try {
					if (recipe.getTableContents(i) == EnumIDModel.num.get(j)) {
						indexNumbers[i] = j;
						break;
					}
				} catch (IndexOutOfBoundsException e) {
					indexNumbers[i] = 0;
				}
			}
		}
						
		// The nine selectors map to table indices 0 to 8 in row-major order: columns at x 10, 147
		// and 284, and rows at y 34, 92 and 150. For example, index 4 is center at (147, 92).
		final BlockItemComboBox upLeft = new BlockItemComboBox();
		upLeft.setBounds(10, 34, 127, 47);
		upLeft.setSelection(recipe.getTableContents(0), recipe.getTableDamages(0));
		frmEditRecipeWindow.getContentPane().add(upLeft);
		
		final BlockItemComboBox up = new BlockItemComboBox();
		up.setBounds(147, 34, 127, 47);
		up.setSelection(recipe.getTableContents(1), recipe.getTableDamages(1));
		frmEditRecipeWindow.getContentPane().add(up);
		
		final BlockItemComboBox upRight = new BlockItemComboBox();
		upRight.setBounds(284, 34, 127, 47);
		upRight.setSelection(recipe.getTableContents(2), recipe.getTableDamages(2));
		frmEditRecipeWindow.getContentPane().add(upRight);
		
		final BlockItemComboBox left = new BlockItemComboBox();
		left.setBounds(10, 92, 127, 47);
		left.setSelection(recipe.getTableContents(3), recipe.getTableDamages(3));
		frmEditRecipeWindow.getContentPane().add(left);
		
		final BlockItemComboBox center = new BlockItemComboBox();
		center.setBounds(147, 92, 127, 47);
		center.setSelection(recipe.getTableContents(4), recipe.getTableDamages(4));
		frmEditRecipeWindow.getContentPane().add(center);
		
		final BlockItemComboBox right = new BlockItemComboBox();
		right.setBounds(284, 92, 127, 47);
		right.setSelection(recipe.getTableContents(5), recipe.getTableDamages(5));
		frmEditRecipeWindow.getContentPane().add(right);
		
		final BlockItemComboBox downLeft = new BlockItemComboBox();
		downLeft.setBounds(10, 150, 127, 47);
		downLeft.setSelection(recipe.getTableContents(6), recipe.getTableDamages(6));
		frmEditRecipeWindow.getContentPane().add(downLeft);
		
		final BlockItemComboBox down = new BlockItemComboBox();
		down.setBounds(147, 150, 127, 47);
		down.setSelection(recipe.getTableContents(7), recipe.getTableDamages(7));
		frmEditRecipeWindow.getContentPane().add(down);
		
		final BlockItemComboBox downRight = new BlockItemComboBox();
		downRight.setBounds(284, 150, 127, 47);
		downRight.setSelection(recipe.getTableContents(8), recipe.getTableDamages(8));
		frmEditRecipeWindow.getContentPane().add(downRight);
		
		final BlockItemComboBox output = new BlockItemComboBox();
		output.setBounds(147, 233, 127, 47);
		output.setSelection(recipe.getOutput(), recipe.getOutputDamage());
		frmEditRecipeWindow.getContentPane().add(output);
		
		name = new JTextField();
		name.setBounds(434, 165, 101, 20);
		name.setText(recipe.getName());
		frmEditRecipeWindow.getContentPane().add(name);
		name.setColumns(10);
		
		JLabel lblRecipeName = new JLabel("合成配方名称：");
		lblRecipeName.setBounds(434, 152, 101, 14);
		frmEditRecipeWindow.getContentPane().add(lblRecipeName);
		
		JLabel lblRecipeContents = new JLabel("配方内容：");
		lblRecipeContents.setHorizontalAlignment(SwingConstants.CENTER);
		lblRecipeContents.setFont(new Font("微软雅黑", Font.PLAIN, 11));
		lblRecipeContents.setBounds(149, 11, 127, 14);
		frmEditRecipeWindow.getContentPane().add(lblRecipeContents);
		
		JLabel lblOutput = new JLabel("合成：");
		lblOutput.setHorizontalAlignment(SwingConstants.CENTER);
		lblOutput.setBounds(147, 212, 127, 14);
		frmEditRecipeWindow.getContentPane().add(lblOutput);
		
		final JCheckBox chckbxShapelessRecipe = new JCheckBox("不定型配方");
		// The box starts unchecked, so only a shapeless recipe changes it.
		if (recipe.getIsShapeless() == true) {
			chckbxShapelessRecipe.setSelected(true);
		}
		chckbxShapelessRecipe.setBounds(434, 34, 143, 23);
		frmEditRecipeWindow.getContentPane().add(chckbxShapelessRecipe);
		
		JButton btnCreateRecipe = new JButton("创建");
		btnCreateRecipe.setBackground(UIManager.getColor("Button.shadow"));
		btnCreateRecipe.setBounds(434, 240, 101, 33);
		// On click the handler validates, rebuilds and replaces the recipe. Any validation failure
		// returns before Recipes.changeRecipe, leaving the stored recipe and this window
		// unchanged.
		btnCreateRecipe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				for (int i = 0; i < Blocks.blocksList.size(); i++) {
					if (name.getText() == Blocks.blocksList.get(i).getName()) {
						Blocks.deleteBlock(i);
					}
				}
				
				//Prevent creating illogical recipes
				if (upLeft.getSelectedItem().toString() == "(空的)" && up.getSelectedItem().toString() == "(空的)" && upRight.getSelectedItem().toString() == "(空的)" && left.getSelectedItem().toString() == "(空的)" && center.getSelectedItem().toString() == "(空的)" && right.getSelectedItem().toString() == "(空的)" && downLeft.getSelectedItem().toString() == "(空的)" && down.getSelectedItem().toString() == "(空的)" && downRight.getSelectedItem().toString() == "(空的)") {
					JOptionPane.showMessageDialog(frmEditRecipeWindow, "空的合成配方", "创建新的合成配方", JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (output.getSelectedItem().toString() == "(空的)") {
					JOptionPane.showMessageDialog(frmEditRecipeWindow, "没有合成：", "创建新的合成配方", JOptionPane.ERROR_MESSAGE);
					return;
				}
				if (name.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmEditRecipeWindow, "无效的配方名称", "创建新的合成配方", JOptionPane.ERROR_MESSAGE);
					return;
				}
						
				// Called again before the lookups below, so the id and name lists are read fresh
				// at click time.
				EnumIDModel.allIds();
				int i = 0;
				
				int idArray[] = new int[9];
				
				// Handles one slot per outer pass, i from 0 to 8. The inner scan has no break, so
				// if several names match, the last k wins. A slot whose label matches no name
				// keeps id 0.
				while (true) {
					if (i == 9) {
						break;
					}
					for (int k = 0; k < EnumIDModel.names.size();) {
						if (i == 0) {
							if (upLeft.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[0] = EnumIDModel.num.get(k);
							}
						}
						if (i == 1) {
							if (up.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[1] = EnumIDModel.num.get(k);
							}
						}
						if (i == 2) {
							if (upRight.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[2] = EnumIDModel.num.get(k);
							}
						}
						if (i == 3) {
							if (left.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[3] = EnumIDModel.num.get(k);
							}
						}
						if (i == 4) {
							if (center.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[4] = EnumIDModel.num.get(k);
							}
						}
						if (i == 5) {
							if (right.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[5] = EnumIDModel.num.get(k);
							}
						}
						if (i == 6) {
							if (downLeft.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[6] = EnumIDModel.num.get(k);
							}
						}
						if (i == 7) {
							if (down.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[7] = EnumIDModel.num.get(k);
							}
						}
						if (i == 8) {
							if (downRight.getSelectedItem() == EnumIDModel.names.get(k)) {
								idArray[8] = EnumIDModel.num.get(k);
							}
						}
						k++;
					}
					i++;
				}
				
				int outputID = 0;
				// Unlike the grid scan, this stops at the first matching name; outputID stays 0 if
				// nothing matches.
				for (int k = 0; k < EnumIDModel.id.size(); k++) {
					if (output.getSelectedItem() == EnumIDModel.names.get(k)) {
						outputID = EnumIDModel.num.get(k);
						break;
					}
				}
				
				// Each damage comes from the selected label text, with 0 passed as the second
				// argument.
				int[] damageGrid = new int[9];
				damageGrid[0] = EnumIDModel.getDamage(upLeft.getSelectedItem().toString(), 0);
				damageGrid[1] = EnumIDModel.getDamage(up.getSelectedItem().toString(), 0);
				damageGrid[2] = EnumIDModel.getDamage(upRight.getSelectedItem().toString(), 0);
				damageGrid[3] = EnumIDModel.getDamage(left.getSelectedItem().toString(), 0);
				damageGrid[4] = EnumIDModel.getDamage(center.getSelectedItem().toString(), 0);
				damageGrid[5] = EnumIDModel.getDamage(right.getSelectedItem().toString(), 0);
				damageGrid[6] = EnumIDModel.getDamage(downLeft.getSelectedItem().toString(), 0);
				damageGrid[7] = EnumIDModel.getDamage(down.getSelectedItem().toString(), 0);
				damageGrid[8] = EnumIDModel.getDamage(downRight.getSelectedItem().toString(), 0);
				int outputDamage = EnumIDModel.getDamage(output.getSelectedItem().toString(), 0);
				// Damage is zeroed wherever the resolved id has no subtypes. For example, a slot
				// with id 0 or a plain block ends with damage 0 whatever getDamage returned.
				for (int k = 0; k < 9; k++) {
					if (!EnumIDModel.hasSubtypes(idArray[k])) {
						damageGrid[k] = 0;
					}
				}
				if (!EnumIDModel.hasSubtypes(outputID)) {
					outputDamage = 0;
				}
				// Prints the damage grid to standard output as three rows of three, in the same
				// row-major slot order.
				System.out.println(damageGrid[0] + " " + damageGrid[1] + " " + damageGrid[2]);
				System.out.println(damageGrid[3] + " " + damageGrid[4] + " " + damageGrid[5]);
				System.out.println(damageGrid[6] + " " + damageGrid[7] + " " + damageGrid[8]);
				
				// The spinner value is turned into text and parsed back to an int for the output
				// count.
				Recipes newRecipe = new Recipes(name.getText(), idArray, Integer.parseInt(outputNumber.getValue().toString()), outputID, chckbxShapelessRecipe.isSelected(), damageGrid, outputDamage);
				// Uses the index captured at window creation, so this window replaces the entry it
				// was opened for.
				Recipes.changeRecipe(index, newRecipe, name.getText());
				WindowMain.listsUpdateAndRemove(2);
				// Disposed only after the recipe is stored and the lists are refreshed.
				frmEditRecipeWindow.dispose();
			}
		});
		frmEditRecipeWindow.getContentPane().add(btnCreateRecipe);
	}
}
