package net.Pelvedor;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A Minecraft class that generated code names; DummieWriterAdvanced writes a stub source for it.
 * Names, modifiers and types are compared with ==, so pass string literals.
 */
public class VirtualClass {

	private String unobfuscatedName;
	private String obfuscatedName;
	private String modifiers;
	private String superClass;
	private String folderLocation;
	private ArrayList<String> constructorArgs;

	public ArrayList<VirtualField> fields = new ArrayList<VirtualField>();
	public ArrayList<VirtualMethod> methods = new ArrayList<VirtualMethod>();

	/**
	 * modifiers include the kind, e.g. "public class"; superClass and folderLocation are "" for
	 * none; each constructor argument list is written as a constructor besides the no-arg one.
	 */
	public VirtualClass(String unobfuscatedName, String obfuscatedName, String modifiers, String superClass,
			String folderLocation, String... constructorArgs) {
		this.unobfuscatedName = unobfuscatedName;
		this.obfuscatedName = obfuscatedName;
		this.modifiers = modifiers;
		this.superClass = superClass;
		this.folderLocation = folderLocation;
		this.constructorArgs = new ArrayList<String>(Arrays.asList(constructorArgs));
	}

	public String getUnobfuscatedName() {
		return unobfuscatedName;
	}

	public String getObfuscatedName() {
		return obfuscatedName;
	}

	public String getModifiers() {
		return modifiers;
	}

	public String getSuperClass() {
		return superClass;
	}

	public String getFolderLocation() {
		return folderLocation;
	}

	public ArrayList<String> getConstructorArgs() {
		return constructorArgs;
	}
}
