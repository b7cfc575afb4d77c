package net;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** File chooser filter that shows folders and MCEdit .schematic files. */
public class SCHEMATICFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".schematic");
	}

	public String getDescription() {
		return "MCEdit Schematic (*.schematic)";
	}
}
