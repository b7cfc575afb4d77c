/*
 * Provides a 16 by 16 pixel painter in its own window and writes the result as a PNG. A grid of
 * 256 cell panels mirrors the pixelArray buffer by index, with cell i at row i/16, column i%16.
 * Mouse listeners on each cell paint or erase both the cell and the buffer while a button is held.
 * The save button turns the buffer into an ARGB image and writes it. It then records the path in
 * the static savedPath and, when the window was opened for editing, closes the window and passes
 * the path to four other windows.
 */
package net;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.LineBorder;

public class ImageEditor {

	private JFrame frmEditor;
	/**
	 * Absolute path of the last successful save, shared by all instances; it stays unchanged when
	 * a write fails.
	 */
	public static String savedPath="";

	/**
	 * Launch the application.
	 */
	public static void main(final boolean editing) {
		// Builds the window on the event dispatch thread, where Swing components are created and
		// shown; a failure during construction only prints its trace.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ImageEditor window = new ImageEditor(editing);
					window.frmEditor.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public ImageEditor(boolean editing) {
		initialize(editing);
	}

	private Color selectedColor=new Color(0,0,0);//选择的颜色
	private Color transparent=new Color(0,0,0,0);//透明色
	/**
	 * Drawing buffer indexed like the grid cells. Entries start null and become colors only once
	 * painted or erased, and saving replaces any remaining nulls with transparent black.
	 */
	private Color[]pixelArray=new Color[256];
	private JPanel color = new JPanel();
	/**
	 * Tool mode read by every cell listener: 0 paints with selectedColor and any other value
	 * erases. The two tool buttons set it to 0 and 1, and it starts at 0.
	 */
	private int editorerase;
	private JPanel editorPanel = new JPanel();
	private JLabel lblColor;
	private JButton btnerase;
	private JButton btnSave;
	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize(final boolean editing) {
		frmEditor = new JFrame();
		frmEditor.setResizable(false);
		frmEditor.setTitle("\u6750\u8D28\u7F16\u8F91\u5668");
		frmEditor.setIconImage(WindowMain.icon);
		frmEditor.setBounds(100, 100, 440, 340);
		frmEditor.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmEditor.getContentPane().setLayout(null);

		color.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				Color chosen=JColorChooser.showDialog(frmEditor, "选择颜色", selectedColor);//获取选择的颜色
				if(chosen!=null) { //取消对话框时保留原来的颜色
					selectedColor=chosen;
				}
				color.setBackground(selectedColor);//设置color面板的颜色为选择的颜色
			}
		});
		color.setBounds(321, 49, 62, 37);
		color.setBackground(selectedColor);
		frmEditor.getContentPane().add(color);

		editorPanel = new JPanel();
		// 256 by 256 pixels split over 16 rows and 16 columns gives each cell 16 by 16 pixels on
		// screen.
		editorPanel.setBounds(24, 21, 256, 256);
		frmEditor.getContentPane().add(editorPanel);
		editorPanel.setLayout(new GridLayout(16, 16, 0, 0));//设置为16行，16列网格布局

		lblColor = new JLabel("\u989C\u8272\uFF1A");
		lblColor.setBounds(321, 36, 62, 14);
		frmEditor.getContentPane().add(lblColor);

		JButton btnedit = new JButton("");
		btnedit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editorerase=0;
			}
		});
		btnedit.setIcon(new ImageIcon(WindowMain.class.getResource("/net/editcursor.gif")));
		btnedit.setBounds(321, 110, 62, 23);
		frmEditor.getContentPane().add(btnedit);

		btnerase = new JButton("");
		btnerase.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editorerase=1;
			}
		});
		btnerase.setIcon(new ImageIcon(WindowMain.class.getResource("/net/deletecursor.gif")));
		btnerase.setBounds(321, 144, 62, 23);
		frmEditor.getContentPane().add(btnerase);

		btnSave = new JButton("\u4FDD\u5B58");
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser fcSave=new JFileChooser();
				fcSave.setAcceptAllFileFilterUsed(false);
				fcSave.setFileFilter(new PNGFilter());
				int returnVal=fcSave.showSaveDialog(frmEditor);
				if(returnVal==JFileChooser.APPROVE_OPTION) {
					File file= fcSave.getSelectedFile();
					String saved=saveImage(file);
					if(saved==null) return; //the write failed: nothing is pushed to the windows
					savedPath=saved;
					if(editing){
						frmEditor.dispose();
						// Each window gets its own try block so that an exception from one does
						// not stop the path from reaching the others.
						try {NewBlockWindow.setTex(savedPath);} catch (Exception e1) {}
						try {EditBlockWindow.setTex(savedPath);} catch (Exception e1) {}
						try {NewItemWindow.setTex(savedPath);} catch (Exception e1) {}
						try {EditItemWindow.setTex(savedPath);} catch (Exception e1) {}
					}
					System.out.println("打开： "
							+ file.getAbsolutePath());
				} else {
					System.out.println("打开的命令被用户取消了");
				}
			}
		});
		btnSave.setBounds(321, 254, 62, 23);
		frmEditor.getContentPane().add(btnSave);

		JSeparator separator = new JSeparator();
		separator.setBounds(325, 178, 54, 14);
		frmEditor.getContentPane().add(separator);

		// Runs after editorPanel.setBounds because drawGrid computes the cursor hotspots from the
		// panel's position.
		drawGrid(true); //显示网格线
	}

	private void drawGrid(boolean lines) {
		Toolkit toolkit=Toolkit.getDefaultToolkit();
		Image editCursor=Toolkit.getDefaultToolkit().getImage(WindowMain.class.getResource("/net/editcursor.gif"));
		Image eraseCursor=Toolkit.getDefaultToolkit().getImage(WindowMain.class.getResource("/net/deletecursor.gif"));
		// The hotspot is derived from the panel bounds: with the panel at (24, 21) it is (25, 5),
		// and the erase cursor uses the same point.
		final Cursor edit=toolkit.createCustomCursor(editCursor,new Point(editorPanel.getX()+1,editorPanel.getY()-16),"edit");
		final Cursor erase=toolkit.createCustomCursor(eraseCursor,new Point(editorPanel.getX()+1,editorPanel.getY()-16),"erase");
		for(int i=0; i<256;i++) { //绘制256个像素面板
			final PixelPanel pixel=new PixelPanel();
			if(lines)
				pixel.setBorder(new LineBorder(new Color(76, 76, 76)));
			// A null entry gives the cell no background of its own, so unpainted cells show the
			// background inherited from the panel.
			pixel.setBackground(pixelArray[i]);
			final int index=i; //内部类不允许引用作用域以外的变量，所以加了这个
			pixel.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseEntered(MouseEvent e) {
					if(editorerase==0)frmEditor.setCursor(edit);
					else frmEditor.setCursor(erase);
					// The label text doubles as the pressed flag: mousePressed sets it and
					// mouseReleased restores it, so a cell entered while it is set gets painted or
					// erased.
					if(lblColor.getText()=="画画中...") {
						if(editorerase==0) {
							pixel.setBackground(selectedColor);
							pixelArray[index]=selectedColor;
						}
						else {
							// Erasing stores transparent in the buffer whatever color the cell
							// shows, so the saved pixel has alpha 0.
							pixel.setBackground(new Color(255,255,255,0));
							pixelArray[index]=transparent;
						}
					}
				}
				@Override
				public void mouseClicked(MouseEvent e) {
					if(editorerase==0)frmEditor.setCursor(edit);
					else frmEditor.setCursor(erase);
					if(lblColor.getText()=="画画中...") {
						if(editorerase==0) {
							pixel.setBackground(selectedColor);
							pixelArray[index]=selectedColor;
						}
						else {
							pixel.setBackground(frmEditor.getContentPane().getBackground());
							pixelArray[index]=transparent;
						}
					}
				}
				@Override
				public void mousePressed(MouseEvent e) {
					lblColor.setText("画画中...");
					mouseClicked(e); //the pressed cell is painted too
				}
				@Override
				public void mouseReleased(MouseEvent e) {
					lblColor.setText("颜色：");
				}
			});
			editorPanel.add(pixel);
		}
	}

	/**
	 * Returns the absolute path written, appending .png when the chosen name lacks that exact
	 * lowercase ending, so "tex" becomes "tex.png" and "tex.PNG" becomes "tex.PNG.png". Returns
	 * null after a failed write.
	 */
	private String saveImage(File path) {
		BufferedImage bimage=new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		// Cell i maps to x = i%16, y = i/16, which matches GridLayout's row-by-row fill: i = 37
		// becomes pixel (5, 2).
		for(int i=0;i<pixelArray.length;i++){
			// Unpainted cells are written back into the buffer as transparent, so they stay set
			// for later saves too.
			if(pixelArray[i]==null)pixelArray[i]=new Color(0,0,0,0);
			bimage.setRGB(i%16, i/16, pixelArray[i].getRGB());
		}
		//保存图片
		if(!(path.getAbsolutePath().endsWith(".png"))) path=new File(path+".png");
		try {
			// On a write failure the trace is printed and null is returned.
			ImageIO.write(bimage, "png", path);
		} catch (IOException e) {e.printStackTrace(); return null;}
		return path.getAbsolutePath();
	}
}
