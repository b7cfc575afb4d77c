/*
 * Builds a fixed-size dialog where the user fills a three-by-three crafting grid and an output
 * slot from BlockItemComboBox selections, names the recipe, and picks an output count and a
 * shapeless flag. All the work happens in the Create button's listener. It validates the inputs,
 * maps each selection to a numeric ID through the parallel lists EnumIDModel.names and
 * EnumIDModel.num, and derives a damage value for each cell. It then hands a new Recipes object to
 * Recipes.addRecipe, asks WindowMain to refresh its lists with argument 2, and disposes the frame.
 */
package net;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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

public class NewRecipeWindow {

	/**
	 * The window itself; main shows it and the Create listener disposes it once a recipe has been
	 * added.
	 */
	private JFrame frmNewRecipeWindow;
	private JTextField name;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the window on the event dispatch thread, as Swing requires for creating
		// components; a failure during construction is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewRecipeWindow window = new NewRecipeWindow();
					window.frmNewRecipeWindow.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public NewRecipeWindow() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		try { // 外观
			// Tries the JTattoo Aluminium look and feel before any component exists, so every
			// component built below picks it up; if the class cannot be loaded, the catch leaves
			// the current look and feel in place.
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (Exception e1) {
			// 无法加载时保留默认外观
		}
		frmNewRecipeWindow = new JFrame();
		frmNewRecipeWindow.setResizable(false);
		frmNewRecipeWindow.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmNewRecipeWindow.setTitle("创建新的合成配方");
		frmNewRecipeWindow.setBounds(100, 100, 583, 331);
		frmNewRecipeWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Null layout: each component below is placed by its own setBounds call, and the frame is
		// not resizable, so these coordinates stay valid.
		frmNewRecipeWindow.getContentPane().setLayout(null);
		frmNewRecipeWindow.setIconImage(WindowMain.icon);
		

		JSpinner outputNumber = new JSpinner();
		// Output count defaults to 1 and is limited to 1 through 64 in steps of 1.
		outputNumber.setModel(new SpinnerNumberModel(1, 1, 64, 1));
		outputNumber.setBounds(434, 209, 101, 20);
		frmNewRecipeWindow.getContentPane().add(outputNumber);

		JLabel lblAmountMade = new JLabel("额定数量：");
		lblAmountMade.setBounds(434, 196, 101, 14);
		frmNewRecipeWindow.getContentPane().add(lblAmountMade);

		// The nine grid slots sit in rows at y 34, 92 and 150 and columns at x 10, 147 and 284, in
		// reading order upLeft, up, upRight, left, center, right, downLeft, down, downRight; that
		// order is the index order 0 to 8 of idArray and damageGrid, so center is index 4.
		BlockItemComboBox upLeft = new BlockItemComboBox();
		upLeft.setBounds(10, 34, 127, 47);
		frmNewRecipeWindow.getContentPane().add(upLeft);

		BlockItemComboBox up = new BlockItemComboBox();
		up.setBounds(147, 34, 127, 47);
		frmNewRecipeWindow.getContentPane().add(up);

		BlockItemComboBox upRight = new BlockItemComboBox();
		upRight.setBounds(284, 34, 127, 47);
		frmNewRecipeWindow.getContentPane().add(upRight);

		BlockItemComboBox left = new BlockItemComboBox();
		left.setBounds(10, 92, 127, 47);
		frmNewRecipeWindow.getContentPane().add(left);

		BlockItemComboBox center = new BlockItemComboBox();
		center.setBounds(147, 92, 127, 47);
		frmNewRecipeWindow.getContentPane().add(center);

		BlockItemComboBox right = new BlockItemComboBox();
		right.setBounds(284, 92, 127, 47);
		frmNewRecipeWindow.getContentPane().add(right);

		BlockItemComboBox downLeft = new BlockItemComboBox();
		downLeft.setBounds(10, 150, 127, 47);
		frmNewRecipeWindow.getContentPane().add(downLeft);

		BlockItemComboBox down = new BlockItemComboBox();
		down.setBounds(147, 150, 127, 47);
		frmNewRecipeWindow.getContentPane().add(down);

		BlockItemComboBox downRight = new BlockItemComboBox();
		downRight.setBounds(284, 150, 127, 47);
		frmNewRecipeWindow.getContentPane().add(downRight);

		BlockItemComboBox output = new BlockItemComboBox();
		output.setBounds(147, 233, 127, 47);
		frmNewRecipeWindow.getContentPane().add(output);

		name = new JTextField();
		name.setBounds(434, 165, 101, 20);
		frmNewRecipeWindow.getContentPane().add(name);
		name.setColumns(10);

		JLabel lblRecipeName = new JLabel("合成配方名称：");
		lblRecipeName.setBounds(434, 152, 101, 14);
		frmNewRecipeWindow.getContentPane().add(lblRecipeName);

		JLabel lblRecipeContents = new JLabel("配方内容：");
		lblRecipeContents.setHorizontalAlignment(SwingConstants.CENTER);
		lblRecipeContents.setFont(new Font("微软雅黑", Font.PLAIN, 11));
		lblRecipeContents.setBounds(149, 11, 127, 14);
		frmNewRecipeWindow.getContentPane().add(lblRecipeContents);

		JLabel lblOutput = new JLabel("合成：");
		lblOutput.setHorizontalAlignment(SwingConstants.CENTER);
		lblOutput.setBounds(147, 212, 127, 14);
		frmNewRecipeWindow.getContentPane().add(lblOutput);

		JCheckBox chckbxShapelessRecipes = new JCheckBox("不定型配方"); // 不定形配方
		chckbxShapelessRecipes.setBounds(434, 34, 143, 23);
		frmNewRecipeWindow.getContentPane().add(chckbxShapelessRecipes);

		JButton btnCreateRecipe = new JButton("创建");
		btnCreateRecipe.setBackground(UIManager.getColor("Button.shadow"));
		btnCreateRecipe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Runs on every click, before the checks below: each Blocks.blocksList entry whose
				// getName result compares equal to the name text is passed to Blocks.deleteBlock
				// by its index.
				for (int j = 0; j < Blocks.blocksList.size(); j++) {
					if (name.getText() == Blocks.blocksList.get(j).getName()) {
						Blocks.deleteBlock(j);
					}
				
				}
				// The checks run in order and only the first failing one shows a dialog: all nine
				// slots on '(空的)', then an output slot on '(空的)', then a blank name; nothing is
				// created when any of them fails.
				if (upLeft.getSelectedItem().toString() == "(空的)" && up.getSelectedItem().toString() == "(空的)" && upRight.getSelectedItem().toString() == "(空的)"
						&& left.getSelectedItem().toString() == "(空的)" && center.getSelectedItem().toString() == "(空的)" && right.getSelectedItem().toString() == "(空的)"
						&& downLeft.getSelectedItem().toString() == "(空的)" && down.getSelectedItem().toString() == "(空的)"
						&& downRight.getSelectedItem().toString() == "(空的)") {
					JOptionPane.showMessageDialog(frmNewRecipeWindow, "空的合成配方", "创建新的合成配方", JOptionPane.ERROR_MESSAGE);

				}

				else if (output.getSelectedItem().toString() == "(空的)") {
					JOptionPane.showMessageDialog(frmNewRecipeWindow, "没有合成：", "创建新的合成配方", JOptionPane.ERROR_MESSAGE);

				}

				else if (name.getText().isEmpty()) {
					JOptionPane.showMessageDialog(frmNewRecipeWindow, "无效的配方名称", "创建新的合成配方", JOptionPane.ERROR_MESSAGE);

				}

				else {
					// EnumIDModel.allIds is called before the lookups, which treat names and num
					// as parallel lists: the position j where a slot's selection matches names
					// gives its ID in num. A slot with no match keeps the array default of 0.
					EnumIDModel.allIds();
					int idArray[] = new int[9];
					for (int i = 0; i < 9; i++) {
						for (int j = 0; j < EnumIDModel.names.size(); j++) {

							if (i == 0 && upLeft.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[0] = EnumIDModel.num.get(j);
							}
							if (i == 1 && up.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[1] = EnumIDModel.num.get(j);
							}
							if (i == 2 && upRight.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[2] = EnumIDModel.num.get(j);
							}
							if (i == 3 && left.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[3] = EnumIDModel.num.get(j);
							}
							if (i == 4 && center.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[4] = EnumIDModel.num.get(j);
							}
							if (i == 5 && right.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[5] = EnumIDModel.num.get(j);
							}
							if (i == 6 && downLeft.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[6] = EnumIDModel.num.get(j);
							}
							if (i == 7 && down.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[7] = EnumIDModel.num.get(j);
							}
							if (i == 8 && downRight.getSelectedItem() == EnumIDModel.names.get(j)) {
								idArray[8] = EnumIDModel.num.get(j);
							}
						}
					}
					int outputID = 0;
					// Same lookup for the output slot, stopping at the first match; outputID stays
					// 0 if nothing matches.
					for (int j = 0; j < EnumIDModel.id.size(); j++) {
						if (output.getSelectedItem() == EnumIDModel.names.get(j)) {
							outputID = EnumIDModel.num.get(j);
							break;
						}
					}

					int damageGrid[] = new int[9];

					// Each slot's damage is read from its selection text, with 0 passed as the
					// second argument.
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

					// If the selected items have no subtypes,
					// zero their damage values out
					for (int i = 0; i < 9; i++) {
						// Damage survives only for IDs that hasSubtypes reports true for; for
						// example, if hasSubtypes(idArray[4]) is false, damageGrid[4] becomes 0
						// whatever getDamage returned.
						if (!EnumIDModel.hasSubtypes(idArray[i])) {
							damageGrid[i] = 0;
						}
					}
					if (!EnumIDModel.hasSubtypes(outputID))
					{
						outputDamage = 0;
					}

					// Prints the damage grid to standard output as three rows of three, in the
					// same order as the slots.
					System.out.println(damageGrid[0] + " " + damageGrid[1] + " " + damageGrid[2]);
					System.out.println(damageGrid[3] + " " + damageGrid[4] + " " + damageGrid[5]);
					System.out.println(damageGrid[6] + " " + damageGrid[7] + " " + damageGrid[8]);

					// The spinner value is turned back into an int through its string form and
					// passed along with the ID array, output ID, shapeless flag, damage grid and
					// output damage.
					Recipes newRecipe = new Recipes(name.getText(), idArray, Integer.parseInt(outputNumber.getValue().toString()), outputID, chckbxShapelessRecipes.isSelected(), damageGrid, outputDamage);
					Recipes.addRecipe(newRecipe);// 添加新配方
					WindowMain.listsUpdateAndRemove(2);
					frmNewRecipeWindow.dispose();
				}

			}
		});
		btnCreateRecipe.setBounds(434, 240, 101, 33);
		frmNewRecipeWindow.getContentPane().add(btnCreateRecipe);
	}
}
