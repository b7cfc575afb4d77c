package net;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for project files: shows folders and files ending in .lksyi.
 */
public class LKSYIFilter extends FileFilter {

	public boolean accept(File f) {
		// Folders stay visible so the user can move through them.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".lksyi");
	}

	public String getDescription() {
		return "项目文件 (*.lksyi)";
	}
}
