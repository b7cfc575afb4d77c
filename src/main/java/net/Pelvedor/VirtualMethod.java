/*
 * Holds one method's modifiers, return type, name and argument text as plain strings set once in
 * the constructor; the getters hand them back unchanged for writing into a VirtualClass stub.
 */
package net.Pelvedor;

/**
 * A method of a VirtualClass, written into its stub with a placeholder body.
 */
public class VirtualMethod {

	private String modifiers;
	private String returnType;
	private String obfuscatedName;
	private String arguments;

	public VirtualMethod(String modifiers, String returnType, String obfuscatedName, String arguments) {
		this.modifiers = modifiers;
		this.returnType = returnType;
		this.obfuscatedName = obfuscatedName;
		this.arguments = arguments;
	}

	public String getModifiers() {
		return modifiers;
	}

	public String getReturnType() {
		return returnType;
	}

	public String getObfuscatedName() {
		return obfuscatedName;
	}

	public String getArguments() {
		return arguments;
	}
}
