/*
 * Lists every block face texture and item texture, and shows the texture of a clicked entry in a
 * 16 by 16 label. getSpriteArray builds the display names and, in the same order, refills texPaths
 * with the matching paths. Because of that shared order, a list row index is also an index into
 * texPaths. The list model takes its names once when the frame is built, while each click rebuilds
 * texPaths before looking up the path.
 */
package net;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class SpriteListWindow extends JFrame {

	private static final long serialVersionUID = 1L;
	private JLabel image;

	/**
	 * Launch the application.
	 */
	public static void run(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					SpriteListWindow frame = new SpriteListWindow();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public SpriteListWindow() {
		setIconImage(Toolkit.getDefaultToolkit().getImage(SpriteListWindow.class.getResource("/net/lbucket.png")));
		setTitle("可选元件列表");
		setBounds(100, 100, 450, 300);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// X_AXIS places the scrolling list on the left and the attributes panel to its right.
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		getContentPane().add(scrollPane);
		
		JList<Object> indexList = new JList<Object>();
		indexList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The selected row index is used directly as an index into texPaths. This works
				// only because both are built in the same order. A click on an empty list selects
				// no row.
				if(indexList.getSelectedIndex() != -1)
					image.setIcon(new ImageIcon(getTexPathFromIndex(indexList.getSelectedIndex())));
			}
		});
		indexList.setModel(new DefaultListModel<Object>() {
			private static final long serialVersionUID = 1L;
			// Computed once when the model is created; getSize and getElementAt read only this
			// array, so later changes to the block or item lists are not reflected.
			Object[] values = getSpriteArray();
			public int getSize() {
				return values.length;
			}
			public Object getElementAt(int index) {
				return values[index];
			}
		});
		scrollPane.setViewportView(indexList);
		
		JPanel attributesPanel = new JPanel();
		getContentPane().add(attributesPanel);
		attributesPanel.setLayout(null);
		
		image = new JLabel();
		image.setBounds(32, 26, 16, 16);
		attributesPanel.add(image);
		
		// Builds the array again only to count it; for example one block with side and top
		// textures plus two items gives 4.
		JLabel lblSprites = new JLabel("元件： " + getSpriteArray().length);
		lblSprites.setBounds(12, 68, 55, 16);
		attributesPanel.add(lblSprites);
	}
	
	/**
	 * Instance field initializers run before the constructor body, so this list already exists
	 * when the constructor first calls getSpriteArray.
	 */
	private ArrayList<String> texPaths = new ArrayList<String>();
	
	private String getTexPathFromIndex(int index) {
		// Called for its side effect of refilling texPaths from the current lists before the index
		// is used.
		getSpriteArray();
		return texPaths.get(index);
	}
	
	public Object[] getSpriteArray() {
		texPaths.clear();
		ArrayList<String> list = new ArrayList<String>();
		for(int i = 0; i < Blocks.blocksList.size(); i++) {
			// Slots 0 to 3 of a block's texture array are its side, top, bottom and front; null
			// slots add nothing, so a block with only slots 0 and 2 set yields two entries.
			for(int j = 0; j < 4; j++) {
				if(Blocks.blocksList.get(i).getTexPath()[j] != null) {
					if(j == 0) {
						list.add(Blocks.blocksList.get(i).getName() + "面侧");
						texPaths.add(Blocks.blocksList.get(i).getTexPath()[0]);
					}
					if(j == 1) {
						list.add(Blocks.blocksList.get(i).getName() + "上部");
						texPaths.add(Blocks.blocksList.get(i).getTexPath()[1]);
					}
					if(j == 2) {
						list.add(Blocks.blocksList.get(i).getName() + "底部");
						texPaths.add(Blocks.blocksList.get(i).getTexPath()[2]);
					}
					if(j == 3) {
						list.add(Blocks.blocksList.get(i).getName() + "前面");
						texPaths.add(Blocks.blocksList.get(i).getTexPath()[3]);
					}
				}
			}
		}
		// Each item adds exactly one entry, after all block entries.
		for(int i = 0; i < Items.itemsList.size(); i++) {
			list.add(Items.itemsList.get(i).getName());
			texPaths.add(Items.itemsList.get(i).getTexPath());
		}
		return list.toArray();
	}

}
