/*
 * Opens the NewBlockWindow form prefilled with an existing block, then replaces its create action
 * with a save that validates the form and builds a new Blocks. The save puts that block at the
 * stored index through Blocks.changeBlock. edit passes the block and index through static fields,
 * which initialize reads when the window is built on the event thread. setTex takes a chosen
 * texture path for the window held in latest and stores it under the face currently selected.
 */
package net;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class EditBlockWindow extends NewBlockWindow {
	private JFrame frmEditBlock;
	
	private static Blocks block;
	private static int index;
	
	public static void edit(Blocks b, int i) { //store the block to edit and open the window
		block = b;
		index = i;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					EditBlockWindow frame = new EditBlockWindow();
					// The visible frame is the inherited frmNewBlock, not this object.
					frame.frmNewBlock.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public EditBlockWindow() {
		initialize();
	}
	
	private void initialize() {
		final int index = EditBlockWindow.index; // saving replaces this window's entry, whatever a later edit sets
		
		//try to apply the JTattoo look and feel
		try { 
			// Any failure to load this look and feel is ignored, and the window opens with the
			// current one.
			UIManager.setLookAndFeel( "com.jtattoo.plaf.aluminium.AluminiumLookAndFeel" );
		}catch(Exception e1){};
		
		// The texture array is read as side, top, bottom, front; the save handler writes it back
		// in the same order.
		side = block.getTexPath()[0];
		top = block.getTexPath()[1];
		bottom = block.getTexPath()[2];
		front = block.getTexPath()[3];
		
		//set the values of this edit window from the returned information from the block
		displayName.setText(block.getDisplayName());
		blockName.setText(block.getName());
		hardness.setValue(block.getHardness());
		resistance.setValue(block.getResistance());
		lightValue.setValue(block.getEmittance());
		texturePath.setText(block.getTexPath()[0]);
		ID.setText((String.valueOf(block.getID())));
		materialBox.setSelectedIndex(block.getMaterial());
		rarity.setValue(block.getRarity());
		// Blocks that do not generate naturally were stored with rarity, clump and height 0, so
		// the form shows the defaults 20, 1 and 128 instead.
		if((int)rarity.getValue() == 0) rarity.setValue(20);
		clump.setValue(block.getClump());
		if((int)clump.getValue() == 0) clump.setValue(1);
		maxGenHeight.setValue(block.getGenHeight());
		if((int)maxGenHeight.getValue() == 0) maxGenHeight.setValue(128);
		generateNaturally.setSelected(block.getDoesGenNaturally());
		chckbxSurface.setSelected(block.getGenOnSurface());
		dropid.setSelection(block.getDropped(), block.getDropDamage());
		dropid.setEnabled(true);
		chckbxNether.setSelected(block.getGenInNether());
		amountDropped.setValue(block.getAmountDropped());
		fuelValue.setValue(block.getFuelValue());
		breakSound.setSelectedIndex(block.getBreakSound());
		if(block.getCreativeList() == null){
			creativeList.setSelectedItem("None");
		}else{
			creativeList.setSelectedItem(block.getCreativeList());
		}
		if(block.getBlockModel() == null){
			blockModel.setSelectedItem("Normal");
		}else{
			blockModel.setSelectedItem(block.getBlockModel());
		}
		// The custom-drop checkbox is removed and the drop box was enabled above, so the dropped
		// item is chosen directly.
		frmNewBlock.remove(chckbxCustomDrop);
		
		btnCreate.setText("保存");
		for (ActionListener a : btnCreate.getActionListeners()) //remove old listeners
			btnCreate.removeActionListener(a);
		btnCreate.addActionListener(new ActionListener() { //add listener here instead as code from NewBlockWindow must be overwritten here
			public void actionPerformed(ActionEvent event) {
				if(!blockName.getText().matches("^[a-zA-Z]+$")){ //only letters are allowed in the name
					JOptionPane.showMessageDialog(frmEditBlock, "无效的名称(无效的字符串)", "编辑方块", JOptionPane.ERROR_MESSAGE); return;
				}
				if(blockName.getText().isEmpty()){
					JOptionPane.showMessageDialog(frmEditBlock, "无效的名称(空的)", "编辑方块", JOptionPane.ERROR_MESSAGE); return;
				}
				if(side.isEmpty()){
					JOptionPane.showMessageDialog(frmNewBlock, "没有面侧材质被选择", "创建新的方块", JOptionPane.ERROR_MESSAGE); return;
				}
				// The side texture must exist as a file on disk at save time; the other faces are
				// not checked.
				File file = new File(side);
				if(!file.exists()){
					JOptionPane.showMessageDialog(frmEditBlock, "可以使用的面侧材质", "编辑方块", JOptionPane.ERROR_MESSAGE); return;
				}
				if( blockName.getText().contains(" ") ||
					blockName.getText().contains(">")
				) {
					JOptionPane.showMessageDialog(frmEditBlock, "无效的名称", "编辑方块", JOptionPane.ERROR_MESSAGE); return;
				}
				if(displayName.getText().isEmpty()){
					JOptionPane.showMessageDialog(frmEditBlock, "无效的显示名称", "编辑方块", JOptionPane.ERROR_MESSAGE); return;
				}
				// A block may not share its name with an item in Items.itemNames.
				if(Items.itemNames.contains(blockName.getText())){
					JOptionPane.showMessageDialog(frmEditBlock, "不能有重复的方块/物品名称", "编辑方块", JOptionPane.ERROR_MESSAGE); return;
				}
				
				EnumIDModel.allIds();
				int drop = dropid.getSelectedID();
				int damage = dropid.getDamage();
				String[] texPaths = {side, top, bottom, front};
				// Faces that were never chosen are stored as empty strings, so the saved array has
				// four non-null entries.
				for(int i=0; i<4; i++) if(texPaths[i] == null) texPaths[i] = "";
				
				// doesPower is always saved as false, and the drop id and damage come from
				// dropid's current selection.
				Blocks b = new Blocks(
					blockName.getText(), texPaths, Double.parseDouble(hardness.getValue().toString()),
					Double.parseDouble(resistance.getValue().toString()), Double.parseDouble(lightValue.getValue().toString()),
					false, Integer.parseInt(ID.getText()), materialBox.getSelectedIndex(), generateNaturally.isSelected(),
					Integer.parseInt(maxGenHeight.getValue().toString()), Integer.parseInt(rarity.getValue().toString()),
					Integer.parseInt(clump.getValue().toString()), displayName.getText(),
					Double.parseDouble(fuelValue.getValue().toString()), drop,
					Integer.parseInt(amountDropped.getValue().toString()), breakSound.getSelectedIndex(),
					chckbxSurface.isSelected(), chckbxNether.isSelected(), creativeList.getSelectedItem().toString(),
					blockModel.getSelectedItem().toString(), damage
				);
				// Uses the index captured when this window opened, so actions pointing at the old
				// block move to the new one.
				Blocks.changeBlock(index, b, blockName.getText());
				
				WindowMain.listsUpdateAndRemove(0);
				frmNewBlock.dispose();
			}
		});
	}
	
	/**
	 * Shows path in the latest window's texture field and stores it as the face named by
	 * currentFace; if currentFace matches none of the four labels, only the text field changes.
	 */
	public static void setTex(String path){
		latest.texturePath.setText(path);
		
		if(latest.currentFace == "面侧")
			latest.side = path;
		if(latest.currentFace == "上部")
			latest.top = path;
		if(latest.currentFace == "底部")
			latest.bottom = path;
		if(latest.currentFace == "前面")
			latest.front = path;
	}
}
