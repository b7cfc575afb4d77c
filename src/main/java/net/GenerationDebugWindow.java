/*
 * Shows a log window for mod generation. A single static text pane collects the output:
 * addToOutputPane appends text to it from anywhere, and each window that main builds on the event
 * thread first appends a version header and then shows the pane inside a scroll pane with a
 * permanent vertical bar. The pane is never cleared, so text from earlier runs and earlier windows
 * stays.
 */
package net;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

public class GenerationDebugWindow {
	
	 public GenerationDebugWindow(File file) throws IOException {
		initialize(file);
	}

	private JFrame frmDebugWindow;
	private static JScrollPane scrollPane;

	public static void main(File file) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					GenerationDebugWindow window = new GenerationDebugWindow(file);
					window.frmDebugWindow.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static JTextPane outputPane = new JTextPane();

    /**
     * Appends by reading and rewriting the whole text, so each call costs time in proportion to
     * the log so far, and callers must supply their own line breaks.
     */
    public static void addToOutputPane(String line) {
        if (outputPane.getText() != null) {
            outputPane.setText(outputPane.getText() + line);
        }
    }



	private void initialize(File file) throws IOException {
		frmDebugWindow = new JFrame();
		frmDebugWindow.setTitle("生成MOD中");
		frmDebugWindow.setIconImage(WindowMain.icon);
		frmDebugWindow.getContentPane().setBackground(UIManager.getColor("Button.shadow"));
		frmDebugWindow.setBounds(100, 100, 450, 210);
		frmDebugWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmDebugWindow.getContentPane().setLayout(new BorderLayout(0, 0));
		outputPane.setBounds(0, 29, 434, 141);
		
		outputPane.setText(outputPane.getText() + " 使用的LMM版本(汉化by 李华)： " + Mod.getVersion() + "\r\n");

        //Create scroll pane
        scrollPane = new JScrollPane(outputPane);
        scrollPane.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setViewportBorder(null);  
        scrollPane.setMinimumSize(new Dimension(100, 50));
        frmDebugWindow.getContentPane().add(scrollPane);

	}

}
