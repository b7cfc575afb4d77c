package net;

import net.Pelvedor.DummieWriterAdvanced;
import net.Pelvedor.VirtualClass;
import net.Pelvedor.VirtualField;
import net.Pelvedor.VirtualMethod;

/**
 * The registry of the Minecraft classes that generated code names. initialize() lists them in
 * DummieWriterAdvanced.classes, which writes a stub of each to compile the mod against. Names,
 * types and modifiers are string literals because DummieWriterAdvanced compares them with ==.
 * Block and Item have the obfuscated names "aig" and "rh"; every other class, field and method
 * keeps its plain name.
 */
public class ClassList {

	/** Set while the redefine action rescans. */
	public static boolean findNew;

	public static String Block, Item, ItemStack, ItemFood, ItemSword, ItemAxe, ItemSpade, ItemPickaxe, ItemHoe,
			ItemArmor, EnumToolMaterial, EnumToolMaterialLink, EnumArmorMaterial, Material, StepSound, CreativeTabs,
			BaseMod, ModLoader, World, WorldGenMinable, IconRegister, Icon;
	public static String ctBlock, ctBrewing, ctCombat, ctDeco, ctFood, ctMaterials, ctMisc, ctRedstone, ctTools,
			ctTransportation;
	public static String soundPowderFootstep, soundWoodFootstep, soundGravelFootstep, soundGrassFootstep,
			soundStoneFootstep, soundMetalFootstep, soundGlassFootstep, soundClothFootstep, soundSandFootstep,
			soundSnowFootstep, soundLadderFootstep, soundAnvilFootstep;

	/** Material fields in the order of the block window's material list. */
	public static String[] materials = { "grass", "ground", "wood", "rock", "iron", "leaves", "plants", "vine",
			"sponge", "cloth", "fire", "sand", "circuits", "glass", "redstoneLight", "tnt", "unused", "ice", "snow",
			"pumpkin" };

	public static void initialize() {
		DummieWriterAdvanced.classes.clear();
		Block = "aig";
		Item = "rh";
		ItemStack = "ItemStack";
		ItemFood = "ItemFood";
		ItemSword = "ItemSword";
		ItemAxe = "ItemAxe";
		ItemSpade = "ItemSpade";
		ItemPickaxe = "ItemPickaxe";
		ItemHoe = "ItemHoe";
		ItemArmor = "ItemArmor";
		EnumToolMaterial = "EnumToolMaterial";
		EnumToolMaterialLink = "EnumToolMaterialLink";
		EnumArmorMaterial = "EnumArmorMaterial";
		Material = "Material";
		StepSound = "StepSound";
		CreativeTabs = "CreativeTabs";
		BaseMod = "BaseMod";
		ModLoader = "ModLoader";
		World = "World";
		WorldGenMinable = "WorldGenMinable";
		IconRegister = "IconRegister";
		Icon = "Icon";
		ctBlock = "tabBlock";
		ctBrewing = "tabBrewing";
		ctCombat = "tabCombat";
		ctDeco = "tabDecorations";
		ctFood = "tabFood";
		ctMaterials = "tabMaterials";
		ctMisc = "tabMisc";
		ctRedstone = "tabRedstone";
		ctTools = "tabTools";
		ctTransportation = "tabTransport";
		soundPowderFootstep = "soundPowderFootstep";
		soundWoodFootstep = "soundWoodFootstep";
		soundGravelFootstep = "soundGravelFootstep";
		soundGrassFootstep = "soundGrassFootstep";
		soundStoneFootstep = "soundStoneFootstep";
		soundMetalFootstep = "soundMetalFootstep";
		soundGlassFootstep = "soundGlassFootstep";
		soundClothFootstep = "soundClothFootstep";
		soundSandFootstep = "soundSandFootstep";
		soundSnowFootstep = "soundSnowFootstep";
		soundLadderFootstep = "soundLadderFootstep";
		soundAnvilFootstep = "soundAnvilFootstep";

		VirtualClass c = addClass("Block", Block, "public class", "", "int par1, Material par2");
		c.fields.add(new VirtualField("blockID", "public", "int"));
		for (String s : new String[] { soundPowderFootstep, soundWoodFootstep, soundGravelFootstep,
				soundGrassFootstep, soundStoneFootstep, soundMetalFootstep, soundGlassFootstep, soundClothFootstep,
				soundSandFootstep, soundSnowFootstep, soundLadderFootstep, soundAnvilFootstep })
			c.fields.add(new VirtualField(s, "public static final", StepSound));
		c.methods.add(new VirtualMethod("public", Block, "setHardness", "float par1"));
		c.methods.add(new VirtualMethod("public", Block, "setResistance", "float par1"));
		c.methods.add(new VirtualMethod("public", Block, "setLightValue", "float par1"));
		c.methods.add(new VirtualMethod("public", Block, "setStepSound", "StepSound par1"));
		c.methods.add(new VirtualMethod("public", Block, "setUnlocalizedName", "String par1"));
		c.methods.add(new VirtualMethod("public", Block, "setCreativeTab", "CreativeTabs par1"));
		c.methods.add(new VirtualMethod("public", "void", "setBlockBounds",
				"float par1, float par2, float par3, float par4, float par5, float par6"));
		c.methods.add(new VirtualMethod("public", "void", "registerIcons", "IconRegister par1"));
		c.methods.add(new VirtualMethod("public", Icon, "getIcon", "int par1, int par2"));
		c.methods.add(new VirtualMethod("public", "int", "idDropped", "int par1, Random par2, int par3"));
		c.methods.add(new VirtualMethod("public", "int", "quantityDropped", "Random par1"));
		c.methods.add(new VirtualMethod("public", "int", "damageDropped", "int par1"));
		c.methods.add(new VirtualMethod("public", "int", "getRenderType", ""));
		c.methods.add(new VirtualMethod("public", "boolean", "isOpaqueCube", ""));
		c.methods.add(new VirtualMethod("public", "boolean", "renderAsNormalBlock", ""));

		c = addClass("Item", Item, "public class", "", "int par1");
		c.fields.add(new VirtualField("itemID", "public", "int"));
		c.fields.add(new VirtualField("itemIcon", "protected", Icon));
		c.methods.add(new VirtualMethod("public", Item, "setMaxStackSize", "int par1"));
		c.methods.add(new VirtualMethod("public", Item, "setUnlocalizedName", "String par1"));
		c.methods.add(new VirtualMethod("public", Item, "setCreativeTab", "CreativeTabs par1"));
		c.methods.add(new VirtualMethod("public", "void", "registerIcons", "IconRegister par1"));

		addClass("ItemFood", ItemFood, "public class", Item, "int par1, int par2, float par3, boolean par4");
		addClass("ItemSword", ItemSword, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemAxe", ItemAxe, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemSpade", ItemSpade, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemPickaxe", ItemPickaxe, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemHoe", ItemHoe, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemArmor", ItemArmor, "public class", Item, "int par1, EnumArmorMaterial par2, int par3, int par4");
		addClass("ItemStack", ItemStack, "public class", "", "int par1, int par2, int par3",
				Block + " par1, int par2, int par3", Item + " par1, int par2, int par3");
		addClass("EnumToolMaterial", EnumToolMaterial, "public class", "",
				"int par1, int par2, float par3, int par4, int par5");
		// The generator writes the sources of these two over their stubs.
		addClass("EnumToolMaterialLink", EnumToolMaterialLink, "public class", "");
		addClass("EnumArmorMaterial", EnumArmorMaterial, "public class", "");
		c = addClass("Material", Material, "public class", "");
		for (String s : materials)
			c.fields.add(new VirtualField(s, "public static final", Material));
		addClass("StepSound", StepSound, "public class", "");

		c = addClass("CreativeTabs", CreativeTabs, "public class", "");
		for (String s : new String[] { ctBlock, ctBrewing, ctCombat, ctDeco, ctFood, ctMaterials, ctMisc, ctRedstone,
				ctTools, ctTransportation })
			c.fields.add(new VirtualField(s, "public static final", CreativeTabs));

		c = addClass("BaseMod", BaseMod, "public abstract class", "");
		c.methods.add(new VirtualMethod("public abstract", "String", "getVersion", ""));
		c.methods.add(new VirtualMethod("public abstract", "void", "load", ""));
		c.methods.add(new VirtualMethod("public", "int", "addFuel", "int par1, int par2"));
		c.methods.add(new VirtualMethod("public", "void", "generateSurface", "World par1, Random par2, int par3, int par4"));
		c.methods.add(new VirtualMethod("public", "void", "generateNether", "World par1, Random par2, int par3, int par4"));

		c = addClass("ModLoader", ModLoader, "public class", "");
		c.methods.add(new VirtualMethod("public static", "void", "registerBlock", Block + " par1"));
		c.methods.add(new VirtualMethod("public static", "void", "addName", "Object par1, String par2"));
		c.methods.add(new VirtualMethod("public static", "void", "addRecipe", "ItemStack par1, Object... par2"));
		c.methods.add(new VirtualMethod("public static", "void", "addShapelessRecipe", "ItemStack par1, Object... par2"));
		c.methods.add(new VirtualMethod("public static", "void", "addSmelting", "int par1, ItemStack par2, float par3"));
		c.methods.add(new VirtualMethod("public static", "int", "addArmor", "String par1"));

		addClass("World", World, "public class", "");
		c = addClass("WorldGenMinable", WorldGenMinable, "public class", "", "int par1, int par2",
				"int par1, int par2, int par3");
		c.methods.add(new VirtualMethod("public", "boolean", "generate",
				"World par1, Random par2, int par3, int par4, int par5"));
		c = addClass("IconRegister", IconRegister, "public interface", "");
		c.methods.add(new VirtualMethod("public", Icon, "registerIcon", "String par1"));
		addClass("Icon", Icon, "public interface", "");
	}

	private static VirtualClass addClass(String unobfuscatedName, String obfuscatedName, String modifiers,
			String superClass, String... constructorArgs) {
		VirtualClass c = new VirtualClass(unobfuscatedName, obfuscatedName, modifiers, superClass, "",
				constructorArgs);
		DummieWriterAdvanced.classes.add(c);
		return c;
	}

	/**
	 * Returns the obfuscated name of a field of a listed class (its plain name) and records the
	 * field on that class, once, so the class's stub has it. containingClass is the class's
	 * unobfuscated name.
	 */
	public static String getObfusField(String name, String containingClass, String modifiers, String type) {
		int i = DummieWriterAdvanced.getClassIndex(containingClass);
		if (i != -1) {
			boolean recorded = false;
			for (VirtualField f : DummieWriterAdvanced.classes.get(i).fields)
				if (f.getObfuscatedName().equals(name))
					recorded = true;
			if (!recorded)
				DummieWriterAdvanced.classes.get(i).fields.add(new VirtualField(name, modifiers, type));
		}
		return name;
	}
}
