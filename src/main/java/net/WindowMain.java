/*
 * Main window of a mod-building tool. `main` first fetches a version string from an update page,
 * then builds a fixed-layout frame on the Swing event thread. The frame holds creation buttons, a
 * File/Edit/Help menu bar, edit and delete buttons, a starting-ID spinner, a mod-name field and a
 * left-side tabbed pane of ten lists. All state is static, so other classes rebuild a tab through
 * `listsDraw` or `listsUpdateAndRemove` after changing the matching name list. Edit and delete act
 * on the selected row of whichever tab is showing. Generate checks the name, asks for a directory,
 * calls `fileWrite`, then looks for the compiled class file.
 */
package net;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;

import net.modeler.Modeler;

public class WindowMain {

	/**
	 * Built inside `initialize` and used as the parent of the dialogs. The update dialogs near the
	 * top of `initialize` run before it is assigned, so on the first call their parent is null and
	 * they appear as standalone dialogs.
	 */
	private static JFrame frmLinkseyisModMaker;

	/**
	 * Tab indexes are fixed: 0 blocks, 1 items, 2 recipes, 3 furnace recipes, 4 mobs, 5 models, 6
	 * tool materials, 7 structures, 8 armor, 9 biomes. The edit and delete handlers compare
	 * `getSelectedIndex()` against these same numbers.
	 */
	static JTabbedPane itemTabbedPane;

	/**
	 * Spinner range runs from `defaultID` to 4096 in steps of 1. `listsDraw` enables it only while
	 * both the block list and the item list are empty.
	 */
	public static JSpinner startingBlockId;
	/**
	 * Read once, when the redefine menu item is built, to set its enabled state. Changing it
	 * afterwards does not affect the existing item.
	 */
	public static boolean redefineEnabled = false;
	/**
	 * Serves as both the starting value and the lowest value the spinner allows.
	 */
	public static int defaultID = 512;



	/**
	 * Filled in `main` before the window is built. The update checks accept it as a real answer
	 * only when it begins with "v".
	 */
	public static String newVersion;
	public static String currentVersion;

	/**
	 * Each list field is replaced by a fresh `JList` whenever `listsDraw` rebuilds its tab. Code
	 * that reads these fields therefore always gets the list currently on screen, and anything
	 * attached to an earlier instance goes away with it.
	 */
	private static JList<Object> listBlocks;
	private static JList<Object> listItems;
	private static JList<Object> listRecipes;
	private static JList<Object> listFurnaceRecipes;
	private static JList<Object> listMobs;
	private static JList<Object> listModels;
	private static JList<Object> listToolMaterials;
	private static JList<Object> listStructures;
	private static JList<Object> listArmor;
	private static JList<Object> listBiomes;

	/**
	 * Read when Generate is pressed. Only a name made entirely of ASCII letters is accepted there.
	 */
	public static JTextField modName;
	public static JCheckBoxMenuItem debugMode;

	/**
	 * The version fetch runs on the launching thread before any window exists, so startup waits
	 * for it. Both version fields are assigned before `invokeLater` is called, so `initialize` on
	 * the event thread sees them.
	 */
	public static void main(String[] args){
		newVersion = BrowserControl.getTitle("http://updates.example/modmaker-version");

		System.out.println("正在运行的版本： " + Mod.getVersion());
		currentVersion = Mod.getVersion();

		// Swing components are created on the event dispatch thread. If construction throws, the
		// stack trace is printed and no frame is shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					WindowMain window = new WindowMain();
					window.frmLinkseyisModMaker.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * All fields are static, so each new instance rebuilds the shared frame, lists and spinner
	 * through `initialize`.
	 */
	public WindowMain() {
		initialize();
	}

	/**
	 * Loaded from the classpath next to this class and used as the frame's window icon.
	 */
	public static Image icon = Toolkit.getDefaultToolkit().getImage(WindowMain.class.getResource("/net/lbucket.png"));

	/**
	 * Order matters here. The look and feel is set before any component is created so that every
	 * component uses it. `ClassList` and `EnumIDModel` are prepared before any listener can fire.
	 * `listsInitialize` runs only after both `itemTabbedPane` and `startingBlockId` exist, because
	 * `listsDraw` uses both.
	 */
	private static void initialize() {
		try {
			// Any failure to load this look and feel is ignored, and the default one stays in
			// place.
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		} catch (Exception e1) {
		}
		
		// A string that does not start with "v" is taken as a failed fetch. Otherwise a notice
		// appears only when the fetched string does not begin with the current version. For
		// example, fetched "v2.1" against current "v2.0" shows the notice, while fetched "v2.0b"
		// against "v2.0" does not.
		if(newVersion.startsWith("v")==false){
			throwError("<html>无法连接到更新页面</html>");
		}else{
			if(newVersion.startsWith(currentVersion)==false){
				JOptionPane.showMessageDialog(frmLinkseyisModMaker,
						"<html><center>有一个新的版本可更新！<br>汉化by 阿木</center><left><br><b>新的版本：</b> - " + newVersion + "<br>" +
						"<b>当前版本：</b> - " + currentVersion + "</left></html>", "更新", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		frmLinkseyisModMaker = new JFrame();
		frmLinkseyisModMaker.setBackground(UIManager.getColor("Button.shadow"));
		frmLinkseyisModMaker.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmLinkseyisModMaker.setResizable(false);
		frmLinkseyisModMaker.setTitle("Orvenko's Mod Maker v0.143 " + "汉化版 by_阿木");
		// The content pane uses a null layout, so every component is placed by `setBounds` in
		// absolute pixels. That is also why the frame is made non-resizable.
		frmLinkseyisModMaker.setBounds(400, 225, 697, 428);
		frmLinkseyisModMaker.getContentPane().setLayout(null);
		frmLinkseyisModMaker.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmLinkseyisModMaker.setIconImage(icon);

		
		// `findNew` is set to false before the scan. The redefine action runs the same two calls
		// with the flag set to true instead.
		ClassList.findNew = false;
		ClassList.initialize();
		EnumIDModel.allIds();

		JButton btnBlock = new JButton("方块");
		btnBlock.setToolTipText("添加一个新的方块");

		btnBlock.setForeground(Color.DARK_GRAY);
		btnBlock.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnBlock.setBackground(UIManager.getColor("Button.shadow"));
		btnBlock.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				NewBlockWindow.main(null);
			}
		});
		btnBlock.setBounds(35, 62, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnBlock);

		JButton btnItem = new JButton("物品");
		btnItem.setToolTipText("添加一个新的物品");

		btnItem.setForeground(Color.DARK_GRAY);
		btnItem.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnItem.setBackground(UIManager.getColor("Button.shadow"));
		btnItem.setBounds(135, 62, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnItem);

		// The item button has no action listener of its own. Pressing or releasing the mouse on it
		// opens this popup, which offers item, tool material and armor creation.
		final JPopupMenu itemPopMenu = new JPopupMenu();
		addPopup(btnItem, itemPopMenu);
		itemPopMenu.setBounds(135, 62, 89, 23);

		JMenuItem mntmItem = new JMenuItem("物品");
		mntmItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewItemWindow.main(null);
			}
		});
		itemPopMenu.add(mntmItem);

		JMenuItem mntmToolItem = new JMenuItem("工具材料");
		mntmToolItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewToolMaterialWindow.main(null);
			}
		});
		itemPopMenu.add(mntmToolItem);

		JMenuItem mntmArmorItem = new JMenuItem("护甲材料");
		mntmArmorItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewArmorWindow.main(null);
			}
		});
		itemPopMenu.add(mntmArmorItem);

		JButton btnRecipe = new JButton("合成配方");
		btnRecipe.setToolTipText("添加一个新的配方");

		btnRecipe.setForeground(Color.DARK_GRAY);
		btnRecipe.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnRecipe.setBackground(UIManager.getColor("Button.shadow"));
		btnRecipe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				NewRecipeWindow.main(null);
			}
		});
		btnRecipe.setBounds(235, 62, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnRecipe);

		JButton btnMob = new JButton("生物");
		btnMob.setToolTipText("添加一种新的生物");

		btnMob.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewMobWindow.main(null);
			}
		});
		btnMob.setForeground(Color.DARK_GRAY);
		btnMob.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnMob.setBackground(UIManager.getColor("Button.shadow"));
		btnMob.setBounds(135, 96, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnMob);

		JButton btnFurnaceRecipe = new JButton("冶炼配方");
		btnFurnaceRecipe.setToolTipText("添加一个新的冶炼配方");

		btnFurnaceRecipe.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewFurnaceRecipeWindow.main(null);
			}
		});
		btnFurnaceRecipe.setForeground(Color.DARK_GRAY);
		btnFurnaceRecipe.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnFurnaceRecipe.setBackground(UIManager.getColor("Button.shadow"));
		btnFurnaceRecipe.setBounds(35, 96, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnFurnaceRecipe);

		JButton btnStructure = new JButton("建筑物");
		btnStructure.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewStructureWindow.main(null);
			}
		});
		btnStructure.setBackground(UIManager.getColor("Button.shadow"));
		btnStructure.setForeground(Color.DARK_GRAY);
		btnStructure.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnStructure.setBounds(35, 130, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnStructure);

		JButton btnBiome = new JButton("生物群系");
		btnBiome.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewBiomeWindow.run();
			}
		});
		btnBiome.setToolTipText("添加一种新的生物群系");

		btnBiome.setForeground(Color.DARK_GRAY);
		btnBiome.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnBiome.setBounds(135, 130, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnBiome);

		// `isEditing` is cleared so the modeler opens for a new model. The edit button instead
		// starts a `Modeler` and then passes the chosen model to `setActiveModel` with true.
		JButton btnModel = new JButton("模型");
		btnModel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Modeler.isEditing = false;
				Modeler modelerWindow = new Modeler();
				modelerWindow.start();
			}
		});
		btnModel.setToolTipText("添加一个新的模型");

		btnModel.setForeground(Color.DARK_GRAY);
		btnModel.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		btnModel.setBounds(235, 96, 89, 23);
		frmLinkseyisModMaker.getContentPane().add(btnModel);

		JLabel lblNew = new JLabel("新建...");
		lblNew.setFont(new Font("微软雅黑", Font.PLAIN, 14));
		lblNew.setBounds(36, 34, 89, 17);
		frmLinkseyisModMaker.getContentPane().add(lblNew);

		JMenuBar menuBar = new JMenuBar();
		menuBar.setBackground(UIManager.getColor("CheckBox.darkShadow"));
		frmLinkseyisModMaker.setJMenuBar(menuBar);

		JMenu mnFile = new JMenu("文件");
		menuBar.add(mnFile);

		JMenuItem mntmNew = new JMenuItem("新建");
		mntmNew.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// The dialog has no parent, so it is centred on the screen rather than on the
				// frame. Only Yes marks a project as loaded and calls `Mod.newOne`.
				int answer = javax.swing.JOptionPane.showConfirmDialog(null, "Create New Project?", "Orvenko's ModMaker", javax.swing.JOptionPane.YES_NO_OPTION);
				// No, or closing the dialog, leaves the project unchanged.
				if(answer == JOptionPane.YES_OPTION){
					Mod.isLoaded = true;
					Mod.newOne();
				}
			}
		});
		mnFile.add(mntmNew);

		JMenu mnEdit = new JMenu("编辑");
		menuBar.add(mnEdit);

		JMenuItem mntmShiftIds = new JMenuItem("改变物品ID");
		mntmShiftIds.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ShiftIdsWindow.main(null);
			}
		});
		mnEdit.add(mntmShiftIds);

		JMenuItem mntmSpriteIndeces = new JMenuItem("查看使用的元件");
		mntmSpriteIndeces.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SpriteListWindow.run(null);
			}
		});
		mnEdit.add(mntmSpriteIndeces);

		JMenuItem mntmImageEditor = new JMenuItem("图片编辑器");
		mntmImageEditor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ImageEditor.main(false);
			}
		});
		mnEdit.add(mntmImageEditor);

		JMenuItem mntmEventEditor = new JMenuItem("编辑事件");
		mntmEventEditor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				EventEditorAdvanced.launch();
			}
		});
		mnEdit.add(mntmEventEditor);

		JSeparator separator = new JSeparator();
		mnEdit.add(separator);

		// The enabled state comes from `redefineEnabled` at build time.
		JMenuItem mntmRedefine = new JMenuItem("定义模糊处理方式");
		mntmRedefine.setEnabled(redefineEnabled);

		mntmRedefine.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The flag is turned on only for this rescan and then put back to false. Any later
				// `ClassList.initialize` call therefore sees the same value it sees at startup.
				ClassList.findNew = true;
				ClassList.initialize();
				EnumIDModel.allIds();
				ClassList.findNew = false;
			}
		});

		mnEdit.add(mntmRedefine);

		JSeparator separator1 = new JSeparator();
		mnEdit.add(separator1);
		
		debugMode = new JCheckBoxMenuItem("使用调试模式生成");
		mnEdit.add(debugMode);

		JMenu mnHelp = new JMenu("帮助");
		menuBar.add(mnHelp);

		JMenuItem mntmForumTopic = new JMenuItem("论坛主题...");
		mntmForumTopic.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BrowserControl.openUrl("http://forum.example/topic/modmaker/");

			}

		});
		mnHelp.add(mntmForumTopic);

		JMenuItem mntmCheckForUpdates = new JMenuItem("检查更新");

		// Repeats the startup comparison using the string fetched in `main`. The update page is
		// not fetched again.
		mntmCheckForUpdates.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(newVersion.startsWith("v")==false){
					throwError("<html>Could Not Connect to Update Page</html>");
				}else{
					if(newVersion.startsWith(currentVersion)==false){
						JOptionPane.showMessageDialog(frmLinkseyisModMaker,
								"<html><center>An Updated Version of ModMaker<br> May be Available.</center><left><br><b>New Version:</b> - " + newVersion + "<br>" +
										"<b>Current Version:</b> - " + currentVersion + "</left></html>", "Update", JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}

		});
		mnHelp.add(mntmCheckForUpdates);

		// Shared by Open and Import > Model. With the accept-all filter turned off, only files
		// that `LKSYIFilter` accepts are offered.
		final JFileChooser fcOpen = new JFileChooser();
		fcOpen.setAcceptAllFileFilterUsed(false);

		fcOpen.setFileFilter(new LKSYIFilter());

		JMenuItem mntmOpen = new JMenuItem("打开");	
		mntmOpen.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Answering No skips the file chooser entirely.
				int answer = javax.swing.JOptionPane.showConfirmDialog(null, "Unsaved Changes Will Be Lost", "Orvenko's Mod Maker", javax.swing.JOptionPane.YES_NO_OPTION);
				if(answer == JOptionPane.YES_OPTION){
					int returnVal = fcOpen.showOpenDialog(frmLinkseyisModMaker);

					if (returnVal == JFileChooser.APPROVE_OPTION) {
						File file = fcOpen.getSelectedFile();

						// An opened project is built with `true` and then added through
						// `addLoadedModToList`. The model import builds its `Mod` with `false` and
						// hands it to `ImportModelWindow` instead.
						Mod opened = new Mod(file, true);
						opened.addLoadedModToList();

						System.out.println("打开： " + file.getAbsolutePath());
					} else {
						System.out.println("打开的命令被用户取消了");
					}
				}
			}
		});

		mnFile.add(mntmOpen);

		// A separate chooser with no filter, so save and open each remember their own folder. The
		// chosen path is passed to `Mod.save` exactly as typed.
		final JFileChooser fcSave = new JFileChooser();

		JMenuItem mntmSave = new JMenuItem("保存");
		mntmSave.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				int returnVal = fcSave.showSaveDialog(frmLinkseyisModMaker);

				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = fcSave.getSelectedFile();

					try {
						// A `FileNotFoundException` is printed and also shown in an error dialog.
						// The console line after this block runs whether or not the save
						// succeeded.
						Mod.save(file.getAbsolutePath());
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						throwError("<html>Could Not Save Project<br>" + e.getMessage() + "</html>");
					}

					System.out.println("打开： " + file.getAbsolutePath());
				} else {
					System.out.println("打开的命令被用户取消了");
				}
			}
		});
		mnFile.add(mntmSave);

		JSeparator separator_1 = new JSeparator();
		mnFile.add(separator_1);

		JMenu mnImport = new JMenu("导入");
		mnFile.add(mnImport);

		JMenuItem mntmModel = new JMenuItem("模型");
		mntmModel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				int returnVal = fcOpen.showOpenDialog(frmLinkseyisModMaker);

				if (returnVal == JFileChooser.APPROVE_OPTION) {
					File file = fcOpen.getSelectedFile();

					ImportModelWindow.setMod(new Mod(file, false));
					ImportModelWindow.launch();

					System.out.println("Opening: " + file.getAbsolutePath());
				} else {
					System.out.println("Open command cancelled by user.");
				}

			}
		});
		mnImport.add(mntmModel);

		// The Save item's enabled state is decided once, while the window is being built, from
		// `Mod.isLoaded`.
		if(Mod.isLoaded==true){
			mntmSave.setEnabled(true);
		}else{
			mntmSave.setEnabled(false);
		}

		final JButton editButton = new JButton("");
		editButton.setIcon(new ImageIcon(WindowMain.class.getResource("/net/editico.png")));
		editButton.setToolTipText("编辑当前元素");
		editButton.setBackground(UIManager.getColor("Button.shadow"));

		// A list on a hidden tab can keep its own selection, so each branch also checks the
		// selected tab; only the visible list is acted on. Every branch assumes the name list and
		// the object list of a kind are parallel, so the same row index reads both.
		editButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				if (listBlocks.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==0){
					System.out.println("Editing: " + Blocks.blockNames.get(listBlocks.getSelectedIndex()));

					EditBlockWindow.edit(Blocks.blocksList.get(listBlocks.getSelectedIndex()),
							listBlocks.getSelectedIndex());
				}

				if (listItems.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==1){
					System.out.println("Editing: " + Items.itemNames.get(listItems.getSelectedIndex()));

					EditItemWindow.main(Items.itemsList.get(listItems.getSelectedIndex()),
							listItems.getSelectedIndex());
				}

				if (listRecipes.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==2){
					System.out.println("Editing: " + Recipes.recipeNames.get(listRecipes.getSelectedIndex()));

					EditRecipeWindow.main(Recipes.recipesList.get(listRecipes.getSelectedIndex()),
							listRecipes.getSelectedIndex());
				}

				if (listFurnaceRecipes.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==3){
					System.out.println("Editing: " + FurnaceRecipes.furnaceRecipeNames.get(listFurnaceRecipes.getSelectedIndex()));

					EditFurnaceRecipeWindow.main(FurnaceRecipes.furnaceRecipesList.get(listFurnaceRecipes.getSelectedIndex()),
							listFurnaceRecipes.getSelectedIndex());
				}

				if (listMobs.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==4){
					System.out.println("Editing: " + Mobs.mobNames.get(listMobs.getSelectedIndex()));

					EditMobWindow.main(Mobs.mobsList.get(listMobs.getSelectedIndex()), listMobs.getSelectedIndex());
				}

				if (listModels.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==5){
					System.out.println("Editing: " + Models.modelNames.get(listModels.getSelectedIndex()));

					// The modeler is started before `setActiveModel` loads the chosen model into
					// it, and the row index goes with it.
					Modeler modelerWindow = new Modeler();
					modelerWindow.start();

					Models activeModel = Models.modelsList.get(listModels.getSelectedIndex());

					Modeler.setActiveModel(activeModel, true, listModels.getSelectedIndex());
				}

				if (listToolMaterials.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==6){
					System.out.println("Editing: " + ToolMaterials.toolMaterialNames.get(listToolMaterials.getSelectedIndex()));

					EditToolMaterialWindow.main(ToolMaterials.toolMaterialsList.get(listToolMaterials.getSelectedIndex()), listToolMaterials.getSelectedIndex());

				}

				if (listStructures.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==7){
					System.out.println("Editing: " + Structures.structureNames.get(listStructures.getSelectedIndex()));

					EditStructureWindow.main(Structures.structuresList.get(listStructures.getSelectedIndex()),
							listStructures.getSelectedIndex());
				}

				if (listArmor.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==8){
					System.out.println("Editing: " + Armor.armorNames.get(listArmor.getSelectedIndex()));

					// Armor and biome editors take the index first and the object second, the
					// reverse of the other editors.
					EditArmorWindow.edit(listArmor.getSelectedIndex(),
							Armor.armorList.get(listArmor.getSelectedIndex()));
				}
				
				if (listBiomes.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==9){
					System.out.println("Editing: " + Biomes.biomeNames.get(listBiomes.getSelectedIndex()));
					
					EditBiomeWindow.edit(listBiomes.getSelectedIndex(),
							Biomes.biomesList.get(listBiomes.getSelectedIndex()));
				}
			}
		});
		editButton.setBounds(334, 24, 27, 27);
		frmLinkseyisModMaker.getContentPane().add(editButton);

		final JButton deleteButton = new JButton("");
		deleteButton.setIcon(new ImageIcon(WindowMain.class.getResource("/net/deleteico.png")));
		deleteButton.setToolTipText("删除当前元素");
		deleteButton.setBackground(UIManager.getColor("Button.shadow"));
		// Uses the same tab and selection pairing as the edit button. It passes only the row index
		// to each kind's delete method and does not redraw any list itself.
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				if (listBlocks.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==0){
					System.out.println("Deleting: " + Blocks.blockNames.get(listBlocks.getSelectedIndex()));

					Blocks.deleteBlock(listBlocks.getSelectedIndex());
				}

				if (listItems.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==1){
					System.out.println("Deleting: " + Items.itemNames.get(listItems.getSelectedIndex()));

					Items.deleteItem(listItems.getSelectedIndex());
				}

				if (listRecipes.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==2){
					System.out.println("Deleting: " + Recipes.recipeNames.get(listRecipes.getSelectedIndex()));

					Recipes.deleteRecipe(listRecipes.getSelectedIndex());
				}

				if (listFurnaceRecipes.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==3){
					System.out.println("Deleting: " + FurnaceRecipes.furnaceRecipeNames.get(listFurnaceRecipes.getSelectedIndex()));

					FurnaceRecipes.deleteFurnaceRecipe(listFurnaceRecipes.getSelectedIndex());
				}

				if (listMobs.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==4){
					System.out.println("Deleting: " + Mobs.mobNames.get(listMobs.getSelectedIndex()));

					Mobs.deleteMob(listMobs.getSelectedIndex());
				}

				if (listModels.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==5){
					System.out.println("Deleting: " + Models.modelNames.get(listModels.getSelectedIndex()));

					Models.deleteModel(listModels.getSelectedIndex());
				}

				// Only this delete asks first, because removing a tool material resets the tool
				// material of every item.
				if (listToolMaterials.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==6){
					// The dialog has no parent. Declining leaves the tool material list unchanged.
					int answer = javax.swing.JOptionPane.showConfirmDialog(null, "<html>This will default all items'<br>tool materials.  Continue?</html>", "Orvenko's Mod Maker", javax.swing.JOptionPane.YES_NO_OPTION);
					if(answer == JOptionPane.YES_OPTION){
						System.out.println("Deleting: " + ToolMaterials.toolMaterialNames.get(listToolMaterials.getSelectedIndex()));
						ToolMaterials.deleteToolMaterial(listToolMaterials.getSelectedIndex());
					}
				}

				if (listStructures.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==7){
					System.out.println("Deleting: " + Structures.structureNames.get(listStructures.getSelectedIndex()));
					Structures.deleteStructure(listStructures.getSelectedIndex());
				}
				
				if (listArmor.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==8){
					System.out.println("Deleting: " + Armor.armorNames.get(listArmor.getSelectedIndex()));
					Armor.deleteArmor(listArmor.getSelectedIndex());
				}
				
				if (listBiomes.getSelectedIndex()!=-1 && itemTabbedPane.getSelectedIndex()==9){
					System.out.println("Deleting: " + Biomes.biomeNames.get(listBiomes.getSelectedIndex()));
					Biomes.deleteBiome(listBiomes.getSelectedIndex());
				}
			}
		});
		deleteButton.setBounds(371, 24, 27, 27);
		frmLinkseyisModMaker.getContentPane().add(deleteButton);

		// Starts at `defaultID` (512), never goes below it, and tops out at 4096.
		startingBlockId = new JSpinner();
		startingBlockId.setBackground(UIManager.getColor("Button.shadow"));
		startingBlockId.setModel(new SpinnerNumberModel(defaultID, defaultID, 4096, 1));
		startingBlockId.setBounds(36, 260, 89, 20);
		frmLinkseyisModMaker.getContentPane().add(startingBlockId);

		if(Blocks.blocksList.size()>0 || Items.itemsList.size()>0){
			startingBlockId = new JSpinner();
			startingBlockId.setModel(new SpinnerNumberModel(defaultID, defaultID, 4096, 1));
			startingBlockId.setBounds(36, 260, 89, 20);
			startingBlockId.setEnabled(false);
		}

		JLabel lblStartingId = new JLabel("从此ID开始：");
		lblStartingId.setBounds(36, 247, 89, 14);
		frmLinkseyisModMaker.getContentPane().add(lblStartingId);

		// The action listener for this button is attached near the end of `initialize`, after the
		// lists have been drawn.
		JButton btnGenerate = new JButton("生成");

		btnGenerate.setForeground(Color.DARK_GRAY);
		btnGenerate.setBackground(UIManager.getColor("Button.shadow"));
		btnGenerate.setBounds(35, 297, 123, 43);
		frmLinkseyisModMaker.getContentPane().add(btnGenerate);

		modName = new JTextField();
		modName.setToolTipText("为你的mod设置名称");
		modName.setForeground(Color.GRAY);
		modName.setBackground(Color.WHITE);
		modName.setBounds(135, 260, 107, 20);
		frmLinkseyisModMaker.getContentPane().add(modName);
		modName.setColumns(10);

		JLabel lblModName = new JLabel("Mod名称：");
		lblModName.setBounds(135, 245, 89, 18);
		frmLinkseyisModMaker.getContentPane().add(lblModName);

		// `BorderLayout` lets the tabbed pane fill the whole 338 by 302 pixel panel.
		JPanel itemPanel = new JPanel();
		itemPanel.setBorder(null);
		itemPanel.setBackground(UIManager.getColor("Button.shadow"));
		itemPanel.setBounds(343, 62, 338, 302);
		frmLinkseyisModMaker.getContentPane().add(itemPanel);
		itemPanel.setLayout(new BorderLayout(0, 0));

		// Tabs are placed down the left edge.
		itemTabbedPane = new JTabbedPane(JTabbedPane.LEFT);
		itemTabbedPane.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		itemPanel.add(itemTabbedPane, BorderLayout.CENTER);
		itemTabbedPane.setBorder(null);
		itemTabbedPane.setForeground(Color.DARK_GRAY);

		JLabel lblMCP1 = new JLabel("查看Minecraft编码包(MCP)提供的模糊处理详细信息：");
		lblMCP1.setBounds(35, 343, 300, 16);
		frmLinkseyisModMaker.getContentPane().add(lblMCP1);

		JLabel lblMCP2 = new JLabel("http://mcp.ocean-labs.de/");

		// The label behaves like a link: a click asks `BrowserControl` to open the page.
		lblMCP2.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				BrowserControl.openUrl("http://mcp.ocean-labs.de/");
			}
		});
		lblMCP2.setForeground(Color.BLUE);
		lblMCP2.setBounds(35, 358, 256, 16);
		frmLinkseyisModMaker.getContentPane().add(lblMCP2);

		// Must run after `itemTabbedPane` and `startingBlockId` are created, because `listsDraw`
		// uses both.
		listsInitialize();

		// Generation writes into a folder, so this chooser accepts only directories.
		final JFileChooser fcSave1 = new JFileChooser();
		fcSave1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		btnGenerate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {

				ArrayList<String> finalBlockNames = new ArrayList<String>();
				ArrayList<String> finalItemNames = new ArrayList<String>();
				ArrayList<String> finalMobNames = new ArrayList<String>();

				for(int i = 0; i < Blocks.blocksList.size(); i++){
					finalBlockNames.add(Blocks.blocksList.get(i).getName());
				}

				for(int i = 0; i < Items.itemsList.size(); i++){
					finalItemNames.add(Items.itemsList.get(i).getName());
				}

				for(int i = 0; i < Mobs.mobsList.size(); i++){
					finalMobNames.add(Mobs.mobsList.get(i).getName());
				}

				// The pattern needs one or more ASCII letters and nothing else, so "Gems" passes
				// while "My Gems", "gems2" and an empty field all fail.
				if(modName.getText().matches("^[a-zA-Z]+$")==false || modName.getText().contains(" ") || modName.getText().isEmpty()){
					JOptionPane.showMessageDialog(frmLinkseyisModMaker, "Invalid Mod Name");
				}else{

					if(modName.getText().contains(" ") || modName.getText().isEmpty()){

					}else{
						int returnVal = fcSave1.showSaveDialog(frmLinkseyisModMaker);

						if (returnVal == JFileChooser.APPROVE_OPTION) {
							File file = fcSave1.getSelectedFile();

							System.out.println("Opening: " + file.getAbsolutePath());

							fileWrite(file);

							// For a name of "Gems" and an output folder of "/out", this looks for
							// "/out/minecraftdotjar/mod_Gems.class". When `ProblemsWindow` reports
							// problems, `fileWrite` writes nothing, so this warning also appears
							// unless that class file remains from an earlier run.
							if(new File(file.getAbsolutePath() + "/minecraftdotjar/mod_" + modName.getText() + ".class").exists()==false){

								throwError("<html>Mod Compilation May Have Failed<br>Check Debug Window for Errors</html>");
							}
						} else {
							System.out.println("Open command cancelled by user.");
						}
					}
				}
			}
		});
	}

	/**
	 * Generation runs only when `ProblemsWindow.checkForProblems()` returns false. A
	 * `FileNotFoundException` from the writer is shown in a dialog and printed, while any other
	 * `IOException` is only printed.
	 */
	public static void fileWrite(File file){
		try {

			if(ProblemsWindow.checkForProblems()==false){
				// the project's FileWriter generates the mod into the chosen directory
				new FileWriter(file);
			}

		}catch (FileNotFoundException e){
			JOptionPane.showMessageDialog(frmLinkseyisModMaker, "<html>清除已存在的minecraftdotjar文件夹失败<br>请尝试重新生成</html>");
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Progress notes go only to standard output.
	 */
	public static void setProgressNote(String note){
		System.out.println(note);
	}

	/**
	 * Reports the end of a generation run in three places: a dialog, the generation debug window
	 * and the console. It then sets the progress note to idle.
	 */
	public static void finished(){
		JOptionPane.showMessageDialog(frmLinkseyisModMaker, "完成生成", "已完成", JOptionPane.INFORMATION_MESSAGE);
		GenerationDebugWindow.addToOutputPane("已完成");
		setProgressNote("空闲");
		System.out.println("已完成");
	}

	/**
	 * Shows a modal error dialog parented on the frame. Before the frame exists, the parent is
	 * null.
	 */
	public static void throwError(String message){
		JOptionPane.showMessageDialog(frmLinkseyisModMaker, message, "Orvenko's ModMaker", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Tabs are inserted in ascending order at their own index, so each one lands after the one
	 * before it. Because every `listsDraw` call selects the tab it drew, tab 9 would end up
	 * selected. Redrawing tab 0 last leaves the blocks tab selected instead.
	 */
	public static void listsInitialize(){
		listsDraw(0, false);
		listsDraw(1, false);
		listsDraw(2, false);
		listsDraw(3, false);
		listsDraw(4, false);
		listsDraw(5, false);
		listsDraw(6, false);
		listsDraw(7, false);
		listsDraw(8, false);
		listsDraw(9, false);
		listsUpdateAndRemove(0);
	}

	/**
	 * Removes the tab at this index and inserts a rebuilt one at the same place. All ten tabs must
	 * already exist; removing a missing index makes `JTabbedPane` throw.
	 */
	public static void listsUpdateAndRemove(int tab){
		listsDraw(tab, true);
	}

	/**
	 * The spinner's enabled state is refreshed on every call, whichever tab is drawn. With
	 * `removeTab` true, the old tab is removed before the new one is inserted at the same index,
	 * which keeps the tab order fixed.
	 */
	public static void listsDraw(int tab, boolean removeTab){
		if(removeTab == true){
			itemTabbedPane.removeTabAt(tab);
		}

		if(Blocks.blocksList.isEmpty() && Items.itemsList.isEmpty()){
			startingBlockId.setEnabled(true);
		}else{
			startingBlockId.setEnabled(false);
		}

		if(tab == 0){
			// `toArray` copies the names at this moment, so the list does not follow later changes
			// to `blockNames`. Showing a change means calling this method again. The tab title
			// counts `blocksList`, while the rows come from `blockNames`.
			listBlocks = new JList<>(Blocks.blockNames.toArray());
			listBlocks.setForeground(Color.GRAY);
			listBlocks.setBackground(Color.WHITE);

			JScrollPane blockScrollPane = new JScrollPane(listBlocks);
			blockScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			blockScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			blockScrollPane.setViewportBorder(null);
			blockScrollPane.setMinimumSize(new Dimension(100, 50));

			// The rebuilt tab is inserted at its fixed index and selected, so after an add or
			// delete the user sees the kind that changed.
			itemTabbedPane.insertTab("方块 (" + Blocks.blocksList.size() + ")", null, blockScrollPane, null, 0);
			itemTabbedPane.setSelectedIndex(0);
		}

		if(tab == 1){
			listItems = new JList<>(Items.itemNames.toArray());
			listItems.setForeground(Color.GRAY);
			listItems.setBackground(Color.WHITE);

			JScrollPane itemScrollPane = new JScrollPane(listItems);
			itemScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			itemScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			itemScrollPane.setViewportBorder(null);
			itemScrollPane.setMinimumSize(new Dimension(100, 50));

			itemTabbedPane.insertTab("物品 (" + Items.itemsList.size() + ")", null, itemScrollPane, null, 1);
			itemTabbedPane.setSelectedIndex(1);
		}

		if(tab == 2){
			listRecipes = new JList<>(Recipes.recipeNames.toArray());
			listRecipes.setForeground(Color.GRAY);
			listRecipes.setBackground(Color.WHITE);

			JScrollPane recipeScrollPane = new JScrollPane(listRecipes);
			recipeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			recipeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			recipeScrollPane.setViewportBorder(null);
			recipeScrollPane.setMinimumSize(new Dimension(100, 50));

			itemTabbedPane.insertTab("合成配方 (" + Recipes.recipesList.size() + ")", null, recipeScrollPane, null, 2);
			itemTabbedPane.setSelectedIndex(2);
		}

		if(tab == 3){
			listFurnaceRecipes = new JList<>(FurnaceRecipes.furnaceRecipeNames.toArray());
			listFurnaceRecipes.setForeground(Color.GRAY);
			listFurnaceRecipes.setBackground(Color.WHITE);

			JScrollPane furnaceRecipeScrollPane = new JScrollPane(listFurnaceRecipes);
			furnaceRecipeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			furnaceRecipeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			furnaceRecipeScrollPane.setViewportBorder(null);
			furnaceRecipeScrollPane.setMinimumSize(new Dimension(100, 50));

			itemTabbedPane.insertTab("冶炼配方 (" + FurnaceRecipes.furnaceRecipesList.size() + ")", null,
					furnaceRecipeScrollPane, null, 3);
			itemTabbedPane.setSelectedIndex(3);
		}

		if(tab == 4){
			listMobs = new JList<>(Mobs.mobNames.toArray());
			listMobs.setForeground(Color.GRAY);
			listMobs.setBackground(Color.WHITE);

			JScrollPane mobScrollPane = new JScrollPane(listMobs);
			mobScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			mobScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			mobScrollPane.setViewportBorder(null);
			mobScrollPane.setMinimumSize(new Dimension(100, 50));

			itemTabbedPane.insertTab("生物 (" + Mobs.mobsList.size() + ")", null, mobScrollPane, null, 4);
			itemTabbedPane.setSelectedIndex(4);
		}

		if(tab == 5){
			listModels = new JList<>(Models.modelNames.toArray());
			listModels.setForeground(Color.GRAY);
			listModels.setBackground(Color.WHITE);

			JScrollPane modelScrollPane = new JScrollPane(listModels);
			modelScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			modelScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			modelScrollPane.setViewportBorder(null);
			modelScrollPane.setMinimumSize(new Dimension(100, 50));

			itemTabbedPane.insertTab("模型 (" + Models.modelsList.size() + ")", null, modelScrollPane, null, 5);
			itemTabbedPane.setSelectedIndex(5);
		}

		if(tab == 6){
			listToolMaterials = new JList<>(ToolMaterials.toolMaterialNames.toArray());
			listToolMaterials.setForeground(Color.GRAY);
			listToolMaterials.setBackground(Color.WHITE);

			JScrollPane toolMaterialScrollPane = new JScrollPane(listToolMaterials);
			toolMaterialScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			toolMaterialScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			toolMaterialScrollPane.setViewportBorder(null);
			toolMaterialScrollPane.setMinimumSize(new Dimension(100, 50));

			itemTabbedPane.insertTab("工具材料 (" + ToolMaterials.toolMaterialsList.size() + ")", null,
					toolMaterialScrollPane, null, 6);
			itemTabbedPane.setSelectedIndex(6);
		}

		if(tab == 7){
			listStructures = new JList<>(Structures.structureNames.toArray());
			listStructures.setForeground(Color.GRAY);
			listStructures.setBackground(Color.WHITE);

			JScrollPane structureScrollPane = new JScrollPane(listStructures);
			structureScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			structureScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			structureScrollPane.setViewportBorder(null);
			structureScrollPane.setMinimumSize(new Dimension(100, 60));

			itemTabbedPane.insertTab("建筑物 (" + Structures.structuresList.size() + ")", null,
					structureScrollPane, null, 7);
			itemTabbedPane.setSelectedIndex(7);
		}
		
		if(tab == 8){
			listArmor = new JList<>(Armor.armorNames.toArray());
			listArmor.setForeground(Color.GRAY);
			listArmor.setBackground(Color.WHITE);

			JScrollPane armorScrollPane = new JScrollPane(listArmor);
			armorScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			armorScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			armorScrollPane.setViewportBorder(null);
			armorScrollPane.setMinimumSize(new Dimension(100, 60));

			itemTabbedPane.insertTab("护甲 (" + Armor.armorList.size() + ")", null,
					armorScrollPane, null, 8);
			itemTabbedPane.setSelectedIndex(8);
		}
		
		if(tab == 9){
			listBiomes = new JList<>(Biomes.biomeNames.toArray());
			listBiomes.setForeground(Color.GRAY);
			listBiomes.setBackground(Color.WHITE);

			JScrollPane biomeScrollPane = new JScrollPane(listBiomes);
			biomeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			biomeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			biomeScrollPane.setViewportBorder(null);
			biomeScrollPane.setMinimumSize(new Dimension(100, 60));

			itemTabbedPane.insertTab("生物群系 (" + Biomes.biomesList.size() + ")", null,
					biomeScrollPane, null, 9);
			itemTabbedPane.setSelectedIndex(9);
		}
	}

	/**
	 * The menu opens on both mouse press and release for any button, not only the platform's popup
	 * trigger. It appears at (0, 23) relative to the component, just below the 23-pixel-high item
	 * button.
	 */
	private static void addPopup(Component component, final JPopupMenu popup) {
		component.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showMenu(e);
			}
			public void mouseReleased(MouseEvent e) {
				showMenu(e);
			}
			private void showMenu(MouseEvent e) {
				popup.show(e.getComponent(), 0, 23);
			}
		});
	}
}
