package net;

import java.awt.Font;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Entries are EnumIDModel.names in order, so a selected index maps straight to EnumIDModel's id
 * and damage lookups below.
 */
public class BlockItemComboBox extends JComboBox<Object> { //a combobox that searches for blocks and items
	private static final long serialVersionUID = 1L;

	public BlockItemComboBox(){
		super(EnumIDModel.names.toArray());
		// The model is rebuilt after allIds(), so the list shows the names as they stand after
		// that call.
		EnumIDModel.allIds();
		this.setModel(
			new DefaultComboBoxModel<Object>( EnumIDModel.names.toArray() ) //fill combobox with defaults
		);
		
		this.setFont(
			new Font("微软雅黑", Font.PLAIN, 9) //set font
		);
	}
	
	public void setSelection(String name){ //pick from its name
		setSelectedItem(name);
	}
	public void setSelection(int id, int damage){ //pick from its id and damage value
		setSelectedIndex(EnumIDModel.getIndex(id, damage));
	}
	
	public int getSelectedID(){ //get id of selected item
		return EnumIDModel.getID(getSelectedIndex());
	}
	/**
	 * Damage is looked up from the shown entry text, with 0 as the second argument.
	 */
	public int getDamage(){ //get damage value of selected item
		return EnumIDModel.getDamage(getSelectedItem().toString(), 0);
	}
}
