/*
 * Opens an armor editor that reuses the NewArmorWindow form, fills it from an existing Armor and
 * replaces the create action with a save that swaps the armor in place. edit stores the armor and
 * its list index in static fields, then builds the window later on the event thread, where the
 * constructor reads them.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class EditArmorWindow extends NewArmorWindow{
	private static final long serialVersionUID = 1L;
	
	private static Armor armor; private static int index;
	public static void edit(int i, Armor a) {
		armor = a;
		index = i;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EditArmorWindow frame = new EditArmorWindow();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public EditArmorWindow(){
		final int index = EditArmorWindow.index; // saving replaces this window's entry, whatever a later edit sets
		
		setTitle("编辑护甲");
		damage.setValue(armor.getResistance());
		enchant.setValue(armor.getEnchantability());
		name.setText(armor.getArmorName());
		ptexture1.setText(armor.getRenderPath1());
		ptexture2.setText(armor.getRenderPath2());
		// Reduction slots 0 to 3 are helmet, plate, legs and boots; the save handler rebuilds the
		// array in the same order.
		drHelmet.setValue(armor.getReduction()[0]);
		drPlate.setValue(armor.getReduction()[1]);
		drLegs.setValue(armor.getReduction()[2]);
		drBoots.setValue(armor.getReduction()[3]);

		btnCreate.setText("保存");
		// Inherited listeners are removed first, so pressing the button runs only the save below.
		for (ActionListener a : btnCreate.getActionListeners())
			btnCreate.removeActionListener(a);
		btnCreate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The name must be one or more ASCII letters, so an empty name is also rejected
				// here.
				if(!name.getText().matches("^[a-zA-Z]+$")){
					JOptionPane.showMessageDialog(getContentPane(), "无效的名称"); return;
				}
				if(ptexture1.getText().isEmpty() || ptexture2.getText().isEmpty()){
					JOptionPane.showMessageDialog(getContentPane(), "没有材质被选择"); return;
				}
				
				int[] resistance = { Integer.parseInt(drHelmet.getValue().toString()),
					Integer.parseInt(drPlate.getValue().toString()),
					Integer.parseInt(drLegs.getValue().toString()),
					Integer.parseInt(drBoots.getValue().toString())
				};
				Armor a = new Armor( ptexture1.getText(), ptexture2.getText(),
					Integer.parseInt(enchant.getValue().toString()),
					name.getText(), Integer.parseInt(damage.getValue().toString()),
					resistance
				);
				
				Armor.changeArmor(index, a, name.getText());
				dispose();
			}
		});
	}
}
