package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

/**
 * Dialog that moves every block and item ID by one offset and updates the recipe, furnace, mob,
 * block drop, biome and set-block event references to them.
 */
public class ShiftIdsWindow {

	private JFrame frmShiftIds;

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ShiftIdsWindow window = new ShiftIdsWindow();
					window.frmShiftIds.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public ShiftIdsWindow() {
		initialize();
	}

	private void initialize() {
		try {
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		}
		catch(Exception e) {}
		frmShiftIds = new JFrame();
		frmShiftIds.setTitle("Exampleuser's ModMaker");
		frmShiftIds.setResizable(false);
		frmShiftIds.setBounds(100, 100, 203, 161);
		frmShiftIds.setIconImage(WindowMain.icon);
		frmShiftIds.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmShiftIds.getContentPane().setLayout(null);
		
		JSpinner spinner = new JSpinner();
		// Offsets run from -105 to 105; the save handler still checks each resulting ID.
		spinner.setModel(new SpinnerNumberModel(0, -105, 105, 1));
		spinner.setBounds(109, 34, 71, 20);
		frmShiftIds.getContentPane().add(spinner);
		
		JLabel lblShiftAllIds = new JLabel("替换所有的ID：");
		lblShiftAllIds.setBounds(12, 34, 128, 18);
		frmShiftIds.getContentPane().add(lblShiftAllIds);
		
		JButton btnSave = new JButton("保存");
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Every block and item is checked before anything changes, so a rejected offset
				// leaves all IDs untouched. Each shifted ID must stay between WindowMain.defaultID
				// and 4095. For example, with offset 10, an ID of 4090 would become 4100 and abort
				// the save.
				for(int i = 0; i < Blocks.blocksList.size(); i++) {
					if(Blocks.blocksList.get(i).getID() + Integer.parseInt(spinner.getValue().toString()) > 4095 || Blocks.blocksList.get(i).getID() + Integer.parseInt(spinner.getValue().toString()) < WindowMain.defaultID) {
						JOptionPane.showMessageDialog(frmShiftIds, "太多了=。=", "Exampleuser's ModMaker", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				for(int i = 0; i < Items.itemsList.size(); i++) {
					if(Items.itemsList.get(i).getID() + Integer.parseInt(spinner.getValue().toString()) > 4095 || Items.itemsList.get(i).getID() + Integer.parseInt(spinner.getValue().toString()) < WindowMain.defaultID) {
						JOptionPane.showMessageDialog(frmShiftIds, "太多了=。=", "Exampleuser's ModMaker", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				shift(Integer.parseInt(spinner.getValue().toString()));
				frmShiftIds.dispose();
			}
		});
		btnSave.setBounds(49, 80, 101, 27);
		frmShiftIds.getContentPane().add(btnSave);
	}
	
	/**
	 * Adds distance to every block and item ID and to each reference that points at them. This
	 * method does no range check itself; callers must do it first.
	 */
	public static void shift(int distance) {
		// Records the lowest ID before shifting: each comparison runs before setID, so the new IDs
		// never affect it. If both lists are empty it stays 4095.
		int lowestBlockOrItem = 4095;
		for(int i = 0; i < Blocks.blocksList.size(); i++) {
			if(Blocks.blocksList.get(i).getID() < lowestBlockOrItem)
				lowestBlockOrItem = Blocks.blocksList.get(i).getID();
			Blocks.blocksList.get(i).setID(Blocks.blocksList.get(i).getID() + distance);
		}
		for(int i = 0; i < Items.itemsList.size(); i++) {
			if(Items.itemsList.get(i).getID() < lowestBlockOrItem)
				lowestBlockOrItem = Items.itemsList.get(i).getID();
			Items.itemsList.get(i).setID(Items.itemsList.get(i).getID() + distance);
		}
		// A reference is shifted only when it lies between the lowest old ID and 4095; lower values
		// are left alone. For example, with own IDs 600 and 610 and distance 5, a cell holding 605
		// becomes 610, while a cell holding 4 stays 4.
		for(int i = 0; i < Recipes.recipesList.size(); i++) {
			// A fresh array for each recipe holds the nine grid cells, so one recipe's contents
			// are never written into another.
			int[] newContents = new int[9];
			for(int j = 0; j < 9; j++){
				if(Recipes.recipesList.get(i).getTableContents(j) >= lowestBlockOrItem && Recipes.recipesList.get(i).getTableContents(j) <= 4095)
					newContents[j] = Recipes.recipesList.get(i).getTableContents(j) + distance;
				else
					newContents[j] = Recipes.recipesList.get(i).getTableContents(j);
				
			}
			Recipes.recipesList.get(i).setTableContents(newContents);
			if(Recipes.recipesList.get(i).getOutput() >= lowestBlockOrItem && Recipes.recipesList.get(i).getOutput() <= 4095)
				Recipes.recipesList.get(i).setOutput(Recipes.recipesList.get(i).getOutput() + distance);
		}
		for(int i = 0; i < FurnaceRecipes.furnaceRecipesList.size(); i++) {
			System.out.println(distance);
			if(FurnaceRecipes.furnaceRecipesList.get(i).getInput() >= lowestBlockOrItem && FurnaceRecipes.furnaceRecipesList.get(i).getInput() <= 4095)
				FurnaceRecipes.furnaceRecipesList.get(i).setInput(FurnaceRecipes.furnaceRecipesList.get(i).getInput() + distance);
			if(FurnaceRecipes.furnaceRecipesList.get(i).getOutput() >= lowestBlockOrItem && FurnaceRecipes.furnaceRecipesList.get(i).getOutput() <= 4095)
				FurnaceRecipes.furnaceRecipesList.get(i).setOutput(FurnaceRecipes.furnaceRecipesList.get(i).getOutput() + distance);
		}
		for(int i = 0; i < Mobs.mobsList.size(); i++) {
			if(Mobs.mobsList.get(i).getDropID() >= lowestBlockOrItem && Mobs.mobsList.get(i).getDropID() <= 4095)
				Mobs.mobsList.get(i).setDropID(Mobs.mobsList.get(i).getDropID() + distance);
		}
		for(int i = 0; i < Blocks.blocksList.size(); i++) {
			if(Blocks.blocksList.get(i).getDropped() >= lowestBlockOrItem && Blocks.blocksList.get(i).getDropped() <= 4095)
				Blocks.blocksList.get(i).setDropped(Blocks.blocksList.get(i).getDropped() + distance);
		}
		for(int i = 0; i < Biomes.biomesList.size(); i++) {
			if(Biomes.biomesList.get(i).getTopBlock() >= lowestBlockOrItem && Biomes.biomesList.get(i).getTopBlock() <= 4095)
				Biomes.biomesList.get(i).setTopBlock(Biomes.biomesList.get(i).getTopBlock() + distance);
			if(Biomes.biomesList.get(i).getFillBlock() >= lowestBlockOrItem && Biomes.biomesList.get(i).getFillBlock() <= 4095)
				Biomes.biomesList.get(i).setFillBlock(Biomes.biomesList.get(i).getFillBlock() + distance);
		}
		// A set-block event (type 0) holds its block ID in args[3].
		for(int i = 0; i < Event.eventsList.size(); i++) {
			Object[] args = Event.eventsList.get(i).getArgs();
			if(Event.eventsList.get(i).getEventType() == 0 && (Integer) args[3] >= lowestBlockOrItem && (Integer) args[3] <= 4095)
				args[3] = (Integer) args[3] + distance;
		}
	}
}
