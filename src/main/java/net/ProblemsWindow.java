package net;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * Lists what would make generation fail: texture files and structures' .schematic files that are
 * gone, mobs whose custom model is gone, tools without a tool material and armor pieces without an
 * armor material.
 */
public class ProblemsWindow {

	/**
	 * Shows the problems in a window and returns true when there are any; returns false, with no
	 * window, when the project can be generated.
	 */
	public static boolean checkForProblems() {
		ArrayList<String> problems = new ArrayList<String>();
		for (Blocks b : Blocks.blocksList)
			for (String tex : b.getTexPath())
				if (!tex.isEmpty() && !new File(tex).exists())
					problems.add("方块 " + b.getName() + " 的材质文件不存在: " + tex);
		for (Items i : Items.itemsList) {
			if (!new File(i.getTexPath()).exists())
				problems.add("物品 " + i.getName() + " 的材质文件不存在: " + i.getTexPath());
			if (i.getToolType() > 0 && i.getToolMaterial() == null)
				problems.add("工具 " + i.getName() + " 没有工具材料");
			if (i.getArmorType() >= 0 && i.getArmorMaterial() == null)
				problems.add("护甲 " + i.getName() + " 没有护甲材料");
		}
		for (Armor a : Armor.armorList)
			for (String tex : new String[] { a.getRenderPath1(), a.getRenderPath2() })
				if (!new File(tex).exists())
					problems.add("护甲材料 " + a.getArmorName() + " 的材质文件不存在: " + tex);
		for (Mobs m : Mobs.mobsList) {
			if (!new File(m.getTexPath()).exists())
				problems.add("生物 " + m.getName() + " 的材质文件不存在: " + m.getTexPath());
			if (!Arrays.asList(Mobs.modelTypes).contains(m.getModelType()) && !Models.modelNames.contains(m.getModelType()))
				problems.add("生物 " + m.getName() + " 的模型不存在: " + m.getModelType());
		}
		for (Structures s : Structures.structuresList)
			if (!new File(s.getSchematicPath()).exists())
				problems.add("建筑物 " + s.getName() + " 的schematic文件不存在: " + s.getSchematicPath());
		if (problems.isEmpty())
			return false;

		JFrame frmProblems = new JFrame();
		frmProblems.setTitle("无法生成");
		frmProblems.setIconImage(WindowMain.icon);
		frmProblems.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmProblems.setBounds(100, 100, 450, 210);
		frmProblems.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmProblems.getContentPane().setLayout(new BorderLayout(0, 0));
		frmProblems.getContentPane().add(new JScrollPane(new JList<Object>(problems.toArray())));
		frmProblems.setVisible(true);
		return true;
	}
}
