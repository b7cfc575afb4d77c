/*
 * Shows a fixed-size Swing form that gathers the parameters of a new biome, checks the name and
 * registers the result through Biomes.addBiome. Some widgets are numeric spinners. Others are a
 * color picker that updates a preview panel and two block combo boxes filled from
 * EnumIDModel.names, where the selected index is turned back into an ID with EnumIDModel.getID.
 * The Create listener rejects empty, non-letter and already-used names, in that order. It then
 * reads every widget, builds the Biomes object, registers it and closes the frame.
 */
package net;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

public class NewBiomeWindow extends JFrame {

	private static final long serialVersionUID = 1L;
	protected JTextField name;
	/**
	 * This holds the color that will be passed to the new biome. The preview panel and the chooser
	 * dialog both start from it, and only an approved chooser result replaces it.
	 */
	protected Color selectedColor = new Color(0x56621);
	protected JButton btnChoose;
	protected JPanel colorPanel;
	protected JComboBox<Object> topBlock;
	protected JComboBox<Object> fillBlock;
	protected JSpinner minHeight;
	protected JSpinner maxHeight;
	protected JSpinner minTemp;
	protected JSpinner maxTemp;
	protected JCheckBox disableRain;
	protected JSpinner trees;
	protected JSpinner flowers;
	protected JSpinner grass;
	protected JButton btnCreate;

	/**
	 * Launch the application.
	 */
	public static void run() {
		// This launcher schedules construction and display on the event dispatch thread. It
		// prints, rather than rethrows, any construction failure.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewBiomeWindow frame = new NewBiomeWindow();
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
	public NewBiomeWindow() {
		setTitle("\u521B\u5EFA\u65B0\u7684\u751F\u7269\u7FA4\u7CFB");
		setResizable(false);
		setIconImage(Toolkit.getDefaultToolkit().getImage(NewBiomeWindow.class.getResource("/net/lbucket.png")));
		setBounds(100, 100, 273, 223);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// With a null layout on the default content pane, each setBounds call below fixes that
		// component's exact pixel position and size.
		getContentPane().setLayout(null);

		name = new JTextField();
		name.setToolTipText("<html>\u751F\u7269\u7FA4\u7CFB\u7684\u540D\u79F0.  \u5C06\u4F1A\u663E\u793A\u5728 HUD (F3) \u754C\u9762.\r\n</html>");
		name.setBounds(10, 18, 103, 20);
		getContentPane().add(name);
		name.setColumns(10);

		colorPanel = new JPanel();
		colorPanel.setToolTipText("<html>\r\n" + "Biome color.\r\n</html>");
		colorPanel.setBounds(134, 18, 35, 20);
		colorPanel.setBackground(selectedColor);
		getContentPane().add(colorPanel);

		btnChoose = new JButton("\u9009\u62E9");
		btnChoose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Color chosen = JColorChooser.showDialog(getContentPane(), "\u9009\u62E9\u989C\u8272", selectedColor);
				// a cancelled dialog returns null; keep the previous color then
				if (chosen != null) {
					selectedColor = chosen;
				}
				// This runs whether or not the dialog was cancelled, so the panel always shows
				// whatever selectedColor currently holds.
				colorPanel.setBackground(selectedColor);
			}
		});
		btnChoose.setBounds(179, 17, 76, 21);
		getContentPane().add(btnChoose);

		// This is called before the two combo boxes take their item lists from EnumIDModel.names.
		EnumIDModel.allIds();
		topBlock = new JComboBox<Object>();
		topBlock.setToolTipText("<html>\u5728\u751F\u7269\u7FA4\u7CFB\u8868\u9762\u751F\u6210\u7684\u65B9\u5757\r\n</html>");
		// Each box gets its own array copy of the names. A box's selected index is later passed to
		// EnumIDModel.getID, so position i in this list must correspond to ID index i.
		topBlock.setModel(new DefaultComboBoxModel<Object>(EnumIDModel.names.toArray()));
		topBlock.setBounds(10, 59, 103, 20);
		getContentPane().add(topBlock);

		fillBlock = new JComboBox<Object>();
		fillBlock.setToolTipText("<html>\r\n" + "\u9876\u90E8\u65B9\u5757\u548C\u5E95\u90E8\u65B9\u5757\u4E4B\u95F4\u7684\u65B9\u5757<br>\r\n" + "\u901A\u5E38\u662F\u77F3\u5934.\r\n</hmtl>");
		fillBlock.setModel(new DefaultComboBoxModel<Object>(EnumIDModel.names.toArray()));
		fillBlock.setBounds(134, 59, 103, 20);
		getContentPane().add(fillBlock);

		minHeight = new JSpinner();
		// The Float arguments make the model produce Float values, from -3 to 10 in steps of 0.1
		// and starting at 0. The Create listener relies on this when it parses them with
		// parseFloat.
		minHeight.setModel(new SpinnerNumberModel(new Float(0), new Float(-3), new Float(10), new Float(0.1)));
		minHeight.setToolTipText("<html>\r\n" + "\u751F\u7269\u7FA4\u7CFB\u751F\u6210\u7684\u6700\u4F4E\u9AD8\u5EA6.<br>\r\n" + "<b>\u6d77\u6d0b</b> - -1.0 <br>\r\n" + "<b>\u6C99\u6F20</b> - 0.1 <br>\r\n"
				+ "<b>\u5C71\u8109</b> - 0.3\r\n<html>");
		minHeight.setBounds(10, 98, 79, 20);
		getContentPane().add(minHeight);

		maxHeight = new JSpinner();
		maxHeight.setModel(new SpinnerNumberModel(new Float(0.1), new Float(-3), new Float(10), new Float(0.1)));
		maxHeight.setToolTipText("<html>\u751F\u7269\u7FA4\u7CFB\u751F\u6210\u7684\u6700\u9AD8\u9AD8\u5EA6.<br>\r\n" + "<b>\u6d77\u6d0b</b> - 0.4 <br>\r\n" + "<b>\u6C99\u6F20</b> - 0.2 <br>\r\n"
				+ "<b>\u5C71\u8109</b> - 1.5\r\n<html>");
		maxHeight.setBounds(134, 98, 79, 20);
		getContentPane().add(maxHeight);

		disableRain = new JCheckBox("\u5173\u95ED\u4E0B\u96E8");
		disableRain.setToolTipText("<html>\r\n" + "\u80FD\u5426\u5728\u751F\u7269\u7FA4\u7CFB\u964D\u96E8.\r\n</html>");
		disableRain.setBounds(10, 158, 113, 27);
		getContentPane().add(disableRain);

		minTemp = new JSpinner();
		// Both climate spinners range from 0 to 10 in steps of 0.1. The first becomes the biome's
		// temperature argument and the second becomes the next argument, which its tooltip
		// describes separately.
		minTemp.setModel(new SpinnerNumberModel(new Float(0.00), new Float(0.0), new Float(10.0), new Float(0.1)));
		minTemp.setToolTipText("<html>\u751F\u7269\u7FA4\u7CFB\u6E29\u5EA6.<br>\r\n" + "<b>\u5E73\u539F</b> - 0.8 <br>\r\n" + "<b>\u4E1B\u6797</b> - 1.2 <br>\r\n"
				+ "<b>\u6C99\u6F20</b> - 2.0 <br>\r\n<html>");
		minTemp.setBounds(10, 135, 46, 20);
		getContentPane().add(minTemp);

		maxTemp = new JSpinner();
		maxTemp.setModel(new SpinnerNumberModel(new Float(0), new Float(0.0), new Float(10.0), new Float(0.1)));
		maxTemp.setToolTipText("<html>\u751F\u7269\u7FA4\u7CFB\u964D\u96E8\u5EA6.<br>\r\n" + "<b>\u5E73\u539F</b> - 0.4 <br>\r\n" + "<b>\u96E8\u6797</b> - 0.9 <br>\r\n"
				+ "<b>\u6C99\u6F20</b> -  0 <br>\r\n<html>");
		maxTemp.setBounds(55, 135, 46, 20);
		getContentPane().add(maxTemp);

		trees = new JSpinner();
		trees.setToolTipText("\u6BCF\u4E2A\u533A\u5757\u6811\u7684\u6570\u91CF.");
		// Trees per chunk are capped at 10, while flowers and grass below allow up to 99. All
		// three start at 0, so a biome created without touching them has no vegetation counts.
		trees.setModel(new SpinnerNumberModel(0, 0, 10, 1));
		trees.setBounds(134, 134, 30, 22);
		getContentPane().add(trees);

		flowers = new JSpinner();
		flowers.setToolTipText("Flowers Per Chunk.");
		flowers.setModel(new SpinnerNumberModel(0, 0, 99, 1));
		flowers.setBounds(163, 134, 30, 22);
		getContentPane().add(flowers);

		grass = new JSpinner();
		grass.setToolTipText("\u6BCF\u4E2A\u533A\u5757\u8349\u7684\u6570\u91CF.");
		grass.setModel(new SpinnerNumberModel(0, 0, 99, 1));
		grass.setBounds(192, 134, 30, 22);
		getContentPane().add(grass);

		JLabel lblName = new JLabel("\u540D\u79F0\uFF1A");
		lblName.setBounds(10, 5, 79, 14);
		getContentPane().add(lblName);

		JLabel lblColor = new JLabel("\u989C\u8272\uFF1A");
		lblColor.setBounds(133, 5, 46, 14);
		getContentPane().add(lblColor);

		JLabel lblTopBlock = new JLabel("\u9876\u5C42\u65B9\u5757\uFF1A");
		lblTopBlock.setBounds(10, 46, 79, 14);
		getContentPane().add(lblTopBlock);

		JLabel lblFillBlock = new JLabel("\u586B\u5145\u65B9\u5757\uFF1A");
		lblFillBlock.setBounds(134, 46, 103, 14);
		getContentPane().add(lblFillBlock);

		JLabel lblMinimumHeight = new JLabel("\u6700\u5C0F\u9AD8\u5EA6\uFF1A");
		lblMinimumHeight.setBounds(10, 84, 103, 14);
		getContentPane().add(lblMinimumHeight);

		JLabel lblMaximumHeight = new JLabel("\u6700\u5927\u9AD8\u5EA6\uFF1A");
		lblMaximumHeight.setBounds(134, 84, 114, 14);
		getContentPane().add(lblMaximumHeight);

		btnCreate = new JButton("\u521B\u5EFA");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// An empty name gets its own error message here. The letters-only pattern that
				// follows would also reject it, but with a different message.
				if (name.getText().isEmpty()) {
					JOptionPane.showMessageDialog(getContentPane(), "\u65E0\u6548\u7684\u540D\u79F0(\u7A7A\u7684)", "\u521B\u5EFA\u65B0\u7684\u751F\u7269\u7FA4\u7CFB", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// Only ASCII letters are accepted. For example, "Tundra" passes, but "Tundra2" or
				// "Snow Plains" shows an error and stops.
				if (!name.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(getContentPane(), "\u65E0\u6548\u7684\u540D\u79F0(\u65E0\u6548\u7684\u5B57\u7B26\u4E32)", "\u521B\u5EFA\u65B0\u7684\u751F\u7269\u7FA4\u7CFB", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// The name is checked against names already in Biomes.biomeNames, so a second
				// biome with the same text is refused before anything is built.
				if (Biomes.biomeNames.contains(name.getText())) {
					JOptionPane.showMessageDialog(getContentPane(), "\u4E0D\u80FD\u6709\u91CD\u590D\u7684\u751F\u7269\u7FA4\u7CFB\u540D\u79F0", "\u521B\u5EFA\u65B0\u7684\u751F\u7269\u7FA4\u7CFB", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// The arguments are read in a fixed order: name, color, top and fill block IDs,
				// min and max height, the two climate values, the rain flag, then trees, flowers
				// and grass. getValue().toString() followed by parseFloat or parseInt converts
				// each spinner's Number into the primitive expected here.
				Biomes newBiome = new Biomes(name.getText(), selectedColor, EnumIDModel.getID(topBlock.getSelectedIndex()),
						EnumIDModel.getID(fillBlock.getSelectedIndex()), Float.parseFloat(minHeight.getValue().toString()),
						Float.parseFloat(maxHeight.getValue().toString()), Float.parseFloat(minTemp.getValue().toString()),
						Float.parseFloat(maxTemp.getValue().toString()), disableRain.isSelected(), Integer.parseInt(trees.getValue().toString()),
						Integer.parseInt(flowers.getValue().toString()), Integer.parseInt(grass.getValue().toString()));
				// The biome is registered before the frame is disposed. Any validation failure
				// returns earlier, so it leaves both the registry and the open window untouched.
				Biomes.addBiome(newBiome);
				NewBiomeWindow.this.dispose();
			}
		});
		btnCreate.setBounds(134, 161, 89, 23);
		getContentPane().add(btnCreate);

		JLabel lblTemperature = new JLabel("\u6E29\u5EA6/\u964D\u96E8\u5EA6:");
		lblTemperature.setBounds(10, 119, 89, 18);
		getContentPane().add(lblTemperature);

		JLabel lblTreesflowersgrassPerChunk = new JLabel("\u6811/\u82B1/\u8349:");
		lblTreesflowersgrassPerChunk.setBounds(134, 119, 133, 16);
		getContentPane().add(lblTreesflowersgrassPerChunk);
	}
}
