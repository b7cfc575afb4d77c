package net;

import javax.swing.JPanel;

/** One cell of the image editor's 16x16 grid; its background is the pixel's colour. */
public class PixelPanel extends JPanel {
	private static final long serialVersionUID = 1L;
}
