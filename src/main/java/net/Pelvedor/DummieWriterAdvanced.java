/*
 * Writes compilable stub Java sources for the VirtualClass entries in classes, builds a javac
 * command that lists them with the mod's generated sources, and later deletes the stubs' sources,
 * class files and folders. The static lists are shared state: getCompilerText fills
 * compilableClassList, and deleteDummies and deleteSource read it. So getCompilerText must run
 * before either delete method, or they act on an empty or stale list. writeFiles and the delete
 * methods take the same base directory, under which each stub sits in its folder location.
 */
package net.Pelvedor;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashSet;

import net.Armor;
import net.Biomes;
import net.Blocks;
import net.ClassList;
import net.Items;
import net.Mobs;
import net.Models;
import net.Structures;
import net.WindowMain;

public class DummieWriterAdvanced extends ClassList {

	/**
	 * Stub class descriptions shared by every method here; getClassIndex and getSuperClass scan it
	 * in order and return the first match.
	 */
	public static ArrayList<VirtualClass> classes = new ArrayList<VirtualClass>();
	/**
	 * Source file names relative to the base directory, rebuilt on each getCompilerText call and
	 * reused by both delete methods.
	 */
	public static ArrayList<String> compilableClassList = new ArrayList<String>();

	public static String getCompilerText() {
		// Cleared first so repeated calls don't accumulate names from earlier builds.
		compilableClassList.clear();
		for (VirtualClass c : classes) {
			// Classes with no folder sit at the base directory root; others get a slash-separated
			// relative path such as a/b/Name.java.
			if (c.getFolderLocation().isEmpty())
				compilableClassList.add(c.getObfuscatedName() + ".java");
			else
				compilableClassList.add(c.getFolderLocation() + "/" + c.getObfuscatedName() + ".java");
		}

		// The mod file is listed too, so deleteSource removes it and deleteDummies can keep its
		// class file by prefix.
		compilableClassList.add("mod_" + WindowMain.modName.getText() + ".java");
		for (int i = 0; i < Blocks.blocksList.size(); i++)
			compilableClassList.add("Block" + Blocks.blocksList.get(i).getName() + ".java");
		for (int i = 0; i < Items.itemsList.size(); i++)
			compilableClassList.add("Item" + Items.itemsList.get(i).getName() + ".java");
		// Each mob contributes two files, one per prefix, and deleteDummies keeps both prefixes.
		for (int i = 0; i < Mobs.mobsList.size(); i++) {
			compilableClassList.add("实体" + Mobs.mobsList.get(i).getName() + ".java");
			compilableClassList.add("给予" + Mobs.mobsList.get(i).getName() + ".java");
		}
		for (int i = 0; i < Structures.structuresList.size(); i++)
			compilableClassList.add("世界生成器" + Structures.structuresList.get(i).getName() + ".java");
		for (int i = 0; i < Biomes.biomesList.size(); i++)
			compilableClassList.add("生物群系生成器" + Biomes.biomesList.get(i).getName() + ".java");
		// The armor material source is listed once, only when at least one armor exists.
		if (Armor.armorList.size() > 0)
			compilableClassList.add(EnumArmorMaterial + ".java");
		for (int i = 0; i < Models.modelsList.size(); i++)
			compilableClassList.add("模型" + Models.modelsList.get(i).getName() + ".java");

		// Deduplicates names, for example two items sharing a name; the set's iteration order is
		// unspecified, so file order on the command line can vary.
		HashSet<String> filesSet = new HashSet<String>();
		for (int i = 0; i < compilableClassList.size(); i++)
			filesSet.add(compilableClassList.get(i));
		// The command starts on a new CRLF line, and -g asks javac for debug information; every
		// file name is followed by a space.
		String compilerFiles = ("\r\njavac -g mod_" + WindowMain.modName.getText() + ".java ");
		for (int i = 0; i < filesSet.size(); i++)
			compilerFiles += filesSet.toArray()[i] + " ";
		return compilerFiles;
	}

	public static void deleteDummies(File file) {
		HashSet<String> source = new HashSet<String>();
		for (int i = 0; i < compilableClassList.size(); i++)
			source.add(compilableClassList.get(i));

		for (int i = 0; i < source.size(); i++) {
			// Keeps the folder path and swaps the extension, e.g. a/b/Foo.java becomes
			// a/b/Foo.class.
			String classFile = source.toArray()[i].toString().replace(".java", ".class");
			// Only class files without these prefixes (and no Item<Name> of the mod's items, nor the
			// mod's own EnumArmorMaterial) are deleted, so the compiled mod classes stay and the stub
			// classes, ItemStack too, are removed.
			if (!classFile.startsWith("Block") && !Items.itemNames.contains(classFile.replaceAll("^Item|\\.class$", "")) && !classFile.startsWith("实体")
					&& !classFile.startsWith("mod_") && !classFile.startsWith("EnumToolMaterialLink")
					&& !classFile.startsWith("世界生成器") && !classFile.startsWith("生物群系生成器")
					&& !classFile.startsWith("模型") && !classFile.startsWith("给予")
					&& !(classFile.equals(EnumArmorMaterial + ".class") && Armor.armorList.size() > 0)) {
				// File.delete returns false rather than throwing when the file is absent, so
				// missing class files are passed over.
				File file2 = new File(file.getAbsolutePath() + "/" + classFile);
				file2.delete();
			}
		}

		// Folders are removed deepest first because File.delete only removes empty directories.
		// For "a/b/c" it deletes a/b/c/, then a/b/, then a.
		for (VirtualClass c : classes)
			for (int i = c.getFolderLocation().split("/").length - 1; i >= 0; i--) {
				// Index 0 is the top folder, deleted by its plain name; a deeper index rebuilds
				// the path from the first i+1 segments.
				if (i != 0) {
					String f = "";
					for (int j = 0; j <= i; j++)
						f += c.getFolderLocation().split("/")[j] + "/";
					if (!c.getFolderLocation().isEmpty()) {
						System.out.println(file.getAbsolutePath() + "/" + f);
						new File(file.getAbsolutePath() + "/" + f).delete();
					}
				} else
					new File(file.getAbsolutePath() + "/" + c.getFolderLocation().split("/")[0]).delete();
			}
	}

	/**
	 * Deletes every listed source file under the given directory, the mod's generated sources as
	 * well as the stubs; class files stay.
	 */
	public static void deleteSource(File file) {
		HashSet<String> source = new HashSet<String>();
		for (int i = 0; i < compilableClassList.size(); i++)
			source.add(compilableClassList.get(i));
		for (int i = 0; i < source.size(); i++) {
			File file2 = new File(file.getAbsolutePath() + "/" + source.toArray()[i].toString());
			file2.delete();
		}
	}

	/**
	 * Writes one .java stub per VirtualClass; any failure, checked exceptions from Formatter
	 * included, leaves through rethrow and stops the loop with earlier files already written.
	 */
	public static void writeFiles(File file) {
		try {
			for (VirtualClass c : classes) {
				ArrayList<String> addedMethods = new ArrayList<String>();
				// Field names already written for this class, so a repeated field name is emitted
				// only once.
				ArrayList<String> addedFields = new ArrayList<String>();
				// An empty folder location gives a path with a doubled separator, which File
				// normalizes to the base directory itself.
				File prospectFolderLocation = new File(file.getAbsolutePath() + "/" + c.getFolderLocation() + "/");
				if (!prospectFolderLocation.exists())
					prospectFolderLocation.mkdirs();
				String extension = "";
				if (!c.getSuperClass().isEmpty())
					extension += "extends " + c.getSuperClass() + " ";
				String pack = "";
				// A folder like a/b becomes package a.b; root classes get no package declaration.
				if (!c.getFolderLocation().isEmpty())
					pack += "package " + c.getFolderLocation().replace("/", ".") + ";";
				// Formatter creates or truncates the target file and throws FileNotFoundException
				// if it can't be opened.
				Formatter outClass = new Formatter(
						file.getAbsolutePath() + "/" + c.getFolderLocation() + "/" + c.getObfuscatedName() + ".java");
				outClass.format(pack + "\r\nimport java.util.*;");
				outClass.format("\r\n\r\n" + c.getModifiers() + " " + c.getObfuscatedName() + " " + extension + "{\r\n\t");
				boolean hasSuper = !c.getSuperClass().isEmpty();
				// Interfaces get no constructor; other classes get a public no-argument one that
				// calls super() when a superclass is set.
				if (!c.getModifiers().contains("interface"))
					if (hasSuper)
						outClass.format("public " + c.getObfuscatedName() + "() {\r\n\t\tsuper();\r\n\t}\r\n\t");
					else
						outClass.format("public " + c.getObfuscatedName() + "() {}\r\n\t");
				// Each entry is a whole parameter list, such as "int a, String b"; the bodies
				// ignore the arguments.
				for (String con : c.getConstructorArgs())
					if (hasSuper)
						outClass.format("public " + c.getObfuscatedName() + "(" + con + ") {\r\n\t\tsuper();\r\n\t}\r\n\t");
					else
						outClass.format("public " + c.getObfuscatedName() + "(" + con + ") {}\r\n\t");
				for(VirtualField f : c.fields) {
					if (!addedFields.contains(f.getObfuscatedName())) {
						// Each field is initialized with getNullValue, so an int field gets = 0
						// and an object type gets = null.
						outClass.format(f.getModifiers() + " " + f.getType() + " " + f.getObfuscatedName() + " = " + getNullValue(f.getType()) + ";\r\n\t");
						addedFields.add(f.getObfuscatedName());
					}
				}

				// Adds bodies for the abstract methods of the first class whose superclass name
				// equals this class's name, with the abstract keyword removed.
				if (getSuperClass(c.getObfuscatedName()) != null)
					for (VirtualMethod m : getSuperClass(c.getObfuscatedName()).methods)
						if(m.getModifiers().contains("abstract")) {
							outClass.format(m.getModifiers().replace("abstract ", "") + " " + m.getReturnType() + " " + m.getObfuscatedName() + "(" + m.getArguments() + ")");
							if(m.getReturnType() == "void")
								outClass.format("{\r\n\t}\r\n\t");
							else
								outClass.format("{\r\n\t\treturn " + getNullValue(m.getReturnType()) + ";\r\n\t}\r\n\t");
						}
				for (VirtualMethod m : c.methods) {
					outClass.format(m.getModifiers() + " " + m.getReturnType() + " " + m.getObfuscatedName() + "(" + m.getArguments() + ")");
					// Methods with abstract or empty modifiers, and all methods of an interface,
					// end in a semicolon; the others get a body returning the type's default.
					if(m.getModifiers().contains("abstract") || (m.getModifiers() == "") || c.getModifiers().contains("interface"))
						outClass.format(";\r\n\t");
					else {
						if(m.getReturnType() == "void")
							outClass.format("{\r\n\t}\r\n\t");
						else 
							outClass.format("{\r\n\t\treturn " + getNullValue(m.getReturnType()) + ";\r\n\t}\r\n\t");
					}
					addedMethods.add(m.getObfuscatedName());
				}
				// Closing the Formatter flushes the text to disk.
				outClass.format("\r\n}");
				outClass.close();
			}
		} 
		catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * Maps a type name to a literal for that type: 0, 0F, 0D, an empty string literal or false,
	 * and null for any other type.
	 */
	private static String getNullValue(String type) {
		if(type == "int")
			return "0";
		else if(type == "float")
			return "0F";
		else if(type == "double")
			return "0D";
		else if(type == "String")
			return "\"\"";
		else if(type == "boolean")
			return "false";
		else if(type == "byte")
			return "0";
		else
			return "null";
	}

	/**
	 * Returns the index of the first entry whose name matches unObfContainingClass, or -1 when
	 * none does.
	 */
	public static int getClassIndex(String unObfContainingClass) {
		for (int i = 0; i < classes.size(); i++)
			if (classes.get(i).getUnobfuscatedName() == unObfContainingClass) 
				return i;
		return -1;
	}

	/**
	 * Returns the first class whose superclass name equals obfName, that is one extending the
	 * named class, or null when none does.
	 */
	public static VirtualClass getSuperClass(String obfName) {
		for (VirtualClass c : classes)
			if (c.getSuperClass() == obfName)
				return c;
		return null;
	}

	// Rethrows any throwable unchanged without declaring checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred and the cast is erased, so the throwable leaves as is; the
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
