package net;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

/**
 * Lists the models of a project file read for import; the chosen ones are added to the models
 * tab of the open project.
 */
public class ImportModelWindow {

	private JFrame frmImport;

	/**
	 * setMod stores the read project for the window that launch builds later on the event thread.
	 */
	private static Mod mod;

	public static void setMod(Mod m) {
		mod = m;
	}

	public static void launch() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ImportModelWindow window = new ImportModelWindow();
					window.frmImport.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public ImportModelWindow() {
		initialize();
	}

	private void initialize() {
		try {
			UIManager.setLookAndFeel("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
		}
		catch(Exception e) {}
		frmImport = new JFrame();
		frmImport.setTitle("导入模型");
		frmImport.setBounds(100, 100, 250, 300);
		frmImport.setIconImage(WindowMain.icon);
		frmImport.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmImport.getContentPane().setLayout(new BorderLayout(0, 0));

		final JList<Object> modelList = new JList<Object>(mod.modelsList.toArray());
		modelList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane scrollPane = new JScrollPane(modelList);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		frmImport.getContentPane().add(scrollPane, BorderLayout.CENTER);

		JButton btnImport = new JButton("导入");
		btnImport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for(Object model : modelList.getSelectedValuesList())
					Models.addModel((Models) model);
				frmImport.dispose();
			}
		});
		frmImport.getContentPane().add(btnImport, BorderLayout.SOUTH);
	}
}
