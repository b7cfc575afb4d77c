package net;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** File chooser filter that shows folders and .png files. */
public class PNGFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".png");
	}

	public String getDescription() {
		return "PNG图片 (*.png)";
	}
}
