package net.Pelvedor;

/**
 * A field of a VirtualClass, written into its stub with a placeholder value.
 */
public class VirtualField {

	private String obfuscatedName;
	private String modifiers;
	private String type;

	public VirtualField(String obfuscatedName, String modifiers, String type) {
		this.obfuscatedName = obfuscatedName;
		this.modifiers = modifiers;
		this.type = type;
	}

	public String getObfuscatedName() {
		return obfuscatedName;
	}

	public String getModifiers() {
		return modifiers;
	}

	public String getType() {
		return type;
	}
}
