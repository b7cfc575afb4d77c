/*
 * Opens a biome editor built on the NewBiomeWindow form and filled from an existing Biomes object.
 * edit hands the biome and its index over through static fields, and the constructor reads them
 * when it runs on the event thread. Saving checks the name, builds a new Biomes from the form and
 * replaces the entry at the stored index through Biomes.changeBiome.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class EditBiomeWindow extends NewBiomeWindow{
	private static final long serialVersionUID = 1L;
        private static Biomes biome;
	private static int index;
	
	public static void edit(int i, Biomes b){
		biome = b;
		index = i;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EditBiomeWindow frame = new EditBiomeWindow();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public EditBiomeWindow(){
		final int index = EditBiomeWindow.index; // saving replaces this window's entry, whatever a later edit sets
		
		setTitle("编辑生物群系");
		name.setText(biome.getName());
		// The name field is disabled, so the saved biome keeps its old name.
		name.setEnabled(false);
		// Seeding selectedColor means a save without picking a new colour keeps the old one.
		selectedColor = biome.getColor();
		colorPanel.setBackground(biome.getColor());
		// Block ids are turned into combo positions here and turned back into ids with
		// EnumIDModel.getID on save.
		topBlock.setSelectedIndex(EnumIDModel.getIndex(biome.getTopBlock()));
		fillBlock.setSelectedIndex(EnumIDModel.getIndex(biome.getFillBlock()));
		minHeight.setValue(biome.getMinHeight());
		maxHeight.setValue(biome.getMaxHeight());
		minTemp.setValue(biome.getMinTemperature());
		maxTemp.setValue(biome.getMaxTemperature());
		disableRain.setSelected(biome.getDisableRain());
		trees.setValue(biome.getTreesPerChunk());
		flowers.setValue(biome.getFlowersPerChunk());
		grass.setValue(biome.getGrassPerChunk());

		btnCreate.setText("保存");
		for (ActionListener a : btnCreate.getActionListeners())
			btnCreate.removeActionListener(a);
		btnCreate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The empty check comes first, so an empty name gets its own message instead of
				// the general invalid-characters one.
				if(name.getText().isEmpty()){
					JOptionPane.showMessageDialog(getContentPane(), "无效的名称(空的)", "编辑生物群系", JOptionPane.ERROR_MESSAGE);
					return;
				}
				if(!name.getText().matches("^[a-zA-Z]+$")){
					JOptionPane.showMessageDialog(getContentPane(), "无效的名称(无效的字符串)", "编辑生物群系", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				Biomes b = new Biomes(
					name.getText(), selectedColor,
					EnumIDModel.getID(topBlock.getSelectedIndex()), EnumIDModel.getID(fillBlock.getSelectedIndex()),
					Float.parseFloat(minHeight.getValue().toString()), Float.parseFloat(maxHeight.getValue().toString()),
					Float.parseFloat(minTemp.getValue().toString()), Float.parseFloat(maxTemp.getValue().toString()),
					disableRain.isSelected(),
					Integer.parseInt(trees.getValue().toString()), Integer.parseInt(flowers.getValue().toString()),
					Integer.parseInt(grass.getValue().toString())
				);
				
				Biomes.changeBiome(index, b, name.getText());
				dispose();
			}
		});
	}
}
