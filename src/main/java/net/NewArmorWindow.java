/*
 * Builds a fixed-size Swing form that collects the settings for a new armor material and registers
 * it as an Armor object. The constructor places every widget at absolute pixel positions and wires
 * three kinds of listener: two Browse buttons share one PNG-only file chooser to fill the
 * read-only texture fields, a Reference button opens a folder under the working directory, and the
 * Create button validates the form. Create checks the name first, then the two textures, then
 * builds the object and passes it to Armor.addArmor. Only after that does it dispose the window.
 * The fields are instance members because the anonymous listeners read them when Create is
 * clicked.
 */
package net;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;

public class NewArmorWindow extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Each widget is kept as a field so the Create listener can read its current value at click
	 * time. Widgets that are never read again, such as labels and browse buttons, stay local to
	 * the constructor.
	 */
	protected JPanel contentPane;
	protected JTextField name;
	protected JTextField ptexture1;
	protected JTextField ptexture2;
	protected JSpinner damage;
	protected JSpinner enchant;
	protected JSpinner drHelmet;
	protected JSpinner drPlate;
	protected JSpinner drLegs;
	protected JSpinner drBoots;
	protected JButton btnCreate;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event dispatch thread. Any exception during
		// construction, such as a missing icon resource, is printed and the window is simply not
		// shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					NewArmorWindow frame = new NewArmorWindow();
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
	public NewArmorWindow() {
		// The icon is loaded from the classpath, so the image must sit in the net package folder
		// of the built jar or resources.
		setIconImage(Toolkit.getDefaultToolkit()
				.getImage(NewArmorWindow.class.getResource("/net/lbucket.png")));
		setResizable(false);
		setTitle("\u521B\u5EFA\u65B0\u7684\u62A4\u7532");
		// Closing the window disposes only this frame and leaves the rest of the application
		// running.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 325, 253);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// A null layout means every component's setBounds call is its final pixel position and
		// size. That is why the frame is made non-resizable.
		contentPane.setLayout(null);

		name = new JTextField();
		name.setToolTipText("\u7ED9\u62A4\u7532\u6750\u6599\u4E00\u4E2A\u540D\u79F0");
		name.setBounds(10, 14, 113, 20);
		contentPane.add(name);
		name.setColumns(10);

		ptexture1 = new JTextField();
		ptexture1.setToolTipText("<html>\r\nTexture to be rendered when on player.<br>\r\n" + "<i>Click \"Reference\" to see example.</i>\r\n</html>");
		// The texture fields are disabled so they can't be typed into. Their text comes only from
		// an approved file-chooser selection.
		ptexture1.setEnabled(false);
		ptexture1.setBounds(10, 55, 202, 20);
		contentPane.add(ptexture1);
		ptexture1.setColumns(10);

		ptexture2 = new JTextField();
		ptexture2.setToolTipText("<html>\r\nTexture to be rendered when on player.<br>\r\n" + "<i>Click \"Reference\" to see example.</i>\r\n</html>");
		ptexture2.setEnabled(false);
		ptexture2.setBounds(10, 79, 202, 20);
		contentPane.add(ptexture2);
		ptexture2.setColumns(10);

		// One chooser instance serves both Browse buttons, so the second dialog opens in whatever
		// folder the first one was left in. With the accept-all filter turned off, PNGFilter is
		// the only filter offered.
		final JFileChooser fcOpen = new JFileChooser();
		fcOpen.setAcceptAllFileFilterUsed(false);
		fcOpen.setFileFilter(new PNGFilter());
		JButton btnBrowse1 = new JButton("\u6D4F\u89C8");
		btnBrowse1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only an approved selection changes the field. A cancelled dialog leaves the
				// previous path in place, and the path stored is always absolute.
				if (fcOpen.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
					ptexture1.setText(fcOpen.getSelectedFile().getAbsolutePath());
				}
			}
		});
		btnBrowse1.setBounds(222, 54, 89, 22);
		contentPane.add(btnBrowse1);

		JButton btnBrowse2 = new JButton("\u6D4F\u89C8");
		btnBrowse2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (fcOpen.showOpenDialog(getContentPane()) == JFileChooser.APPROVE_OPTION) {
					ptexture2.setText(fcOpen.getSelectedFile().getAbsolutePath());
				}
			}
		});
		btnBrowse2.setBounds(222, 78, 89, 22);
		contentPane.add(btnBrowse2);

		JButton btnReferenceImg = new JButton("\u53C2\u8003");
		btnReferenceImg.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// opens the "reference" folder next to the working directory
					File bin = new File(".");
					// getCanonicalPath turns "." into a full path with the dot segments resolved.
					// If it throws an IOException, the empty catch swallows it and the click has
					// no visible effect.
					File workingDirectory = new File(bin.getCanonicalPath());
					BrowserControl.openUrl(workingDirectory.getAbsolutePath() + "/" + "reference/");
				} catch (IOException e1) {}
			}
		});
		btnReferenceImg.setBounds(10, 105, 99, 23);
		contentPane.add(btnReferenceImg);

		damage = new JSpinner();
		// Starts at 1 and is limited to 1 through 99 in steps of 1. Because the values are
		// Integers, toString and parseInt in the Create listener round-trip them exactly.
		damage.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		damage.setToolTipText("<html>\r\nDamage multiplier for all set items.<br>\r\n" + "<b>Leather</b> - 5<br>\r\n<b>Chain</b> - 15<br>\r\n<b>Iron</b> - 15<br>\r\n" + "<b>Gold</b> - 7<br>\r\n<b>Diamond</b> - 33<br>\r\n</html>");
		damage.setBounds(133, 14, 53, 20);
		contentPane.add(damage);

		enchant = new JSpinner();
		enchant.setModel(new SpinnerNumberModel(1, 1, 99, 1));
		enchant.setToolTipText("<html>\r\nFactor by which armor recieves enchantments.<br>\r\n" + "<b>Leather</b> - 15<br>\r\n<b>Chain</b> - 12<br>\r\n<b>Iron</b> - 9<br>\r\n" + "<b>Gold</b> - 25<br>\r\n<b>Diamond</b> - 10<br>\r\n</html>");
		enchant.setBounds(196, 14, 53, 20);
		contentPane.add(enchant);

		drHelmet = new JSpinner();
		drHelmet.setToolTipText("<html>\r\nAmount of \"half-shields\" added from<br>\r\n" + "particular armor piece.\r\n</html>");
		// Each armor-piece spinner allows 1 through 50, so every piece contributes at least one
		// unit of resistance.
		drHelmet.setModel(new SpinnerNumberModel(1, 1, 50, 1));
		drHelmet.setBounds(122, 120, 40, 20);
		contentPane.add(drHelmet);

		drPlate = new JSpinner();
		drPlate.setToolTipText("<html>\r\nAmount of \"half-shields\" added from<br>\r\n" + "particular armor piece.\r\n</html>");
		drPlate.setModel(new SpinnerNumberModel(1, 1, 50, 1));
		drPlate.setBounds(171, 120, 40, 20);
		contentPane.add(drPlate);

		drLegs = new JSpinner();
		drLegs.setToolTipText("<html>\r\nAmount of \"half-shields\" added from<br>\r\n" + "particular armor piece.\r\n</html>");
		drLegs.setModel(new SpinnerNumberModel(1, 1, 50, 1));
		drLegs.setBounds(221, 120, 40, 20);
		contentPane.add(drLegs);

		drBoots = new JSpinner();
		drBoots.setToolTipText("<html>\r\nAmount of \"half-shields\" added from<br>\r\n" + "particular armor piece.\r\n</html>");
		drBoots.setModel(new SpinnerNumberModel(1, 1, 50, 1));
		drBoots.setBounds(271, 120, 40, 20);
		contentPane.add(drBoots);

		btnCreate = new JButton("\u521B\u5EFA");
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The name must consist of one or more ASCII letters and nothing else. For
				// example, "Ruby" passes, while "Ruby2", "Dark Ruby" and an empty field all show
				// the error dialog and stop creation.
				if (!name.getText().matches("^[a-zA-Z]+$")) {
					JOptionPane.showMessageDialog(getContentPane(), "\u65E0\u6548\u7684\u540D\u79F0");
					return;
				}
				// Both texture paths are required. Because the fields only ever hold chooser
				// results, an empty field means that Browse was never completed for it.
				if (ptexture1.getText().isEmpty() || ptexture2.getText().isEmpty()) {
					JOptionPane.showMessageDialog(getContentPane(), "\u6CA1\u6709\u6750\u8D28\u88AB\u9009\u62E9");
					return;
				}
				// The array order is helmet, plate, legs, boots. This matches the spinners and the
				// icons beneath them from left to right, so the index in the array identifies the
				// armor piece.
				int[] resistance = new int[]{Integer.parseInt(drHelmet.getValue().toString()), Integer.parseInt(drPlate.getValue().toString()), Integer.parseInt(drLegs.getValue().toString()), Integer.parseInt(drBoots.getValue().toString())};
				// The constructor takes the two textures first, then enchant before name, then
				// damage, then resistances. Swapping the two integer arguments would still compile
				// but would store the values in the wrong fields.
				Armor newArmor = new Armor(ptexture1.getText(), ptexture2.getText(), Integer.parseInt(enchant.getValue().toString()), name.getText(), Integer.parseInt(damage.getValue().toString()), resistance);
				// The object is registered before the window is disposed. Because every check
				// returns early, nothing reaches Armor.addArmor unless all checks have passed.
				Armor.addArmor(newArmor);
				NewArmorWindow.this.dispose();
			}
		});
		btnCreate.setBounds(10, 139, 99, 23);
		contentPane.add(btnCreate);

		JLabel lblMaterialName = new JLabel("\u6750\u6599\u540D\u79F0\uFF1A");
		lblMaterialName.setBounds(10, 1, 113, 14);
		contentPane.add(lblMaterialName);

		JLabel lblRenderedTextures = new JLabel("\u63D0\u4F9B\u7684\u6750\u8D28\uFF1A");
		lblRenderedTextures.setBounds(10, 42, 113, 14);
		contentPane.add(lblRenderedTextures);

		JLabel lblMaxDamage = new JLabel("\u524A\u51CF\uFF1A");
		lblMaxDamage.setBounds(133, 1, 81, 14);
		contentPane.add(lblMaxDamage);

		JLabel lblEnchantability = new JLabel("\u9644\u9B54\uFF1A");
		lblEnchantability.setBounds(196, 1, 89, 14);
		contentPane.add(lblEnchantability);

		JLabel lblDamageResistances = new JLabel("\u635F\u4F24\u62B5\u6297\uFF1A");
		lblDamageResistances.setBounds(122, 107, 148, 14);
		contentPane.add(lblDamageResistances);

		// The four icon labels sit directly below the resistance spinners in the same
		// left-to-right order, labelling each spinner with its armor piece.
		JLabel helmet = new JLabel("");
		helmet.setIcon(new ImageIcon(NewArmorWindow.class.getResource("/net/helmet.png")));
		helmet.setBounds(130, 139, 40, 33);
		contentPane.add(helmet);

		JLabel plate = new JLabel("");
		plate.setIcon(new ImageIcon(NewArmorWindow.class.getResource("/net/plate.png")));
		plate.setBounds(176, 139, 40, 33);
		contentPane.add(plate);

		JLabel legs = new JLabel("");
		legs.setIcon(new ImageIcon(NewArmorWindow.class.getResource("/net/legs.png")));
		legs.setBounds(230, 139, 40, 33);
		contentPane.add(legs);

		JLabel boots = new JLabel("");
		boots.setIcon(new ImageIcon(NewArmorWindow.class.getResource("/net/boots.png")));
		boots.setBounds(277, 139, 40, 33);
		contentPane.add(boots);

		JLabel lblnoteCreating = new JLabel(
				"<html>\r\n" + "<b>Note</b> - Creating armor materials will cause\r\n" + "compatibility issues with any other mod that adds\r\n"
						+ "custom armor.  <i>Specifically ones editing\r\n" + "EnumArmorMaterial.java</i>.\r\n</html>");
		// The font is requested by family name, and Swing substitutes a default font if that
		// family is not installed.
		lblnoteCreating.setFont(new Font("微软雅黑", Font.PLAIN, 10));
		lblnoteCreating.setBounds(10, 170, 301, 48);
		contentPane.add(lblnoteCreating);
	}
}
