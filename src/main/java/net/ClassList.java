/*
 * Fills DummieWriterAdvanced.classes with a VirtualClass for each game class the generated code
 * names. initialize() clears the list, sets every static name string and adds the base classes
 * with their fields and methods. It ends with initializeKinds(), which adds the entity, model,
 * world-generation and biome classes, then appends members to classes added earlier by finding
 * them with getClassIndex. During generation, getObfusField records further fields on those
 * classes the first time a source uses them. FileWriter extends this class to read the name
 * strings directly; until initialize() runs, each is null, which string concatenation writes as
 * "null".
 */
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

	/**
	 * These are the names that generated sources write for these types; each gets its value in
	 * initialize() or initializeKinds().
	 */
	public static String Block, Item, ItemStack, ItemFood, ItemSword, ItemAxe, ItemSpade, ItemPickaxe, ItemHoe,
			ItemArmor, EnumToolMaterial, EnumToolMaterialLink, EnumArmorMaterial, Material, StepSound, CreativeTabs,
			BaseMod, ModLoader, World, WorldGenMinable, IconRegister, Icon;
	public static String ctBlock, ctBrewing, ctCombat, ctDeco, ctFood, ctMaterials, ctMisc, ctRedstone, ctTools,
			ctTransportation;
	/**
	 * The generated setStepSound reads a static field of Block, so these twelve names are declared
	 * on the Block stub with type StepSound.
	 */
	public static String soundPowderFootstep, soundWoodFootstep, soundGravelFootstep, soundGrassFootstep,
			soundStoneFootstep, soundMetalFootstep, soundGlassFootstep, soundClothFootstep, soundSandFootstep,
			soundSnowFootstep, soundLadderFootstep, soundAnvilFootstep;
	public static String Entity, EntityPlayer, EntityCreature, EntityMob, EntityWaterMob, EnumCreatureType,
			EnumGameType, RenderLiving, ModelBase, ModelRenderer, WorldGenerator, BiomeGenBase;

	/** Material fields in the order of the block window's material list. */
	public static String[] materials = { "grass", "ground", "wood", "rock", "iron", "leaves", "plants", "vine",
			"sponge", "cloth", "fire", "sand", "circuits", "glass", "redstoneLight", "tnt", "unused", "ice", "snow",
			"pumpkin" };

	public static void initialize() {
		// Clearing first lets initialize() run again without each class being appended a second
		// time. It also drops any fields that getObfusField recorded in an earlier run.
		DummieWriterAdvanced.classes.clear();
		// Every type, field type or return type that refers to Block or Item uses these variables.
		// The first argument of addClass keeps the plain names, which the later getClassIndex
		// lookups use.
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

		// The constructor argument string matches the two values blockField passes: the block ID
		// and a Material field.
		VirtualClass c = addClass("Block", Block, "public class", "", "int par1, Material par2");
		c.fields.add(new VirtualField("blockID", "public", "int"));
		for (String s : new String[] { soundPowderFootstep, soundWoodFootstep, soundGravelFootstep,
				soundGrassFootstep, soundStoneFootstep, soundMetalFootstep, soundGlassFootstep, soundClothFootstep,
				soundSandFootstep, soundSnowFootstep, soundLadderFootstep, soundAnvilFootstep })
			c.fields.add(new VirtualField(s, "public static final", StepSound));
		// These setters return the Block type; the generated block constructor calls each of them,
		// from setHardness to setCreativeTab, the last only when a tab is set.
		c.methods.add(new VirtualMethod("public", Block, "setHardness", "float par1"));
		c.methods.add(new VirtualMethod("public", Block, "setResistance", "float par1"));
		c.methods.add(new VirtualMethod("public", Block, "setLightValue", "float par1"));
		c.methods.add(new VirtualMethod("public", Block, "setStepSound", "StepSound par1"));
		c.methods.add(new VirtualMethod("public", Block, "setUnlocalizedName", "String par1"));
		c.methods.add(new VirtualMethod("public", Block, "setCreativeTab", "CreativeTabs par1"));
		// Called by generated blocks whose model name contains 板, with bounds 0, 0, 0, 1, 0.5, 1,
		// which gives a half-height block.
		c.methods.add(new VirtualMethod("public", "void", "setBlockBounds",
				"float par1, float par2, float par3, float par4, float par5, float par6"));
		// Overridden by each generated block, which registers four icons and picks one by side: 1
		// gives icons[1], 0 icons[2], 2 icons[3], and any other side icons[0].
		c.methods.add(new VirtualMethod("public", "void", "registerIcons", "IconRegister par1"));
		c.methods.add(new VirtualMethod("public", Icon, "getIcon", "int par1, int par2"));
		// The three drop methods are overridden with the block's dropped ID, amount and damage.
		c.methods.add(new VirtualMethod("public", "int", "idDropped", "int par1, Random par2, int par3"));
		c.methods.add(new VirtualMethod("public", "int", "quantityDropped", "Random par1"));
		c.methods.add(new VirtualMethod("public", "int", "damageDropped", "int par1"));
		// getRenderType is always overridden; isOpaqueCube and renderAsNormalBlock are overridden,
		// as false, only for a model name without 普通.
		c.methods.add(new VirtualMethod("public", "int", "getRenderType", ""));
		c.methods.add(new VirtualMethod("public", "boolean", "isOpaqueCube", ""));
		c.methods.add(new VirtualMethod("public", "boolean", "renderAsNormalBlock", ""));

		// Takes one int argument: itemField passes the item's ID minus 256, so an item with ID
		// 4000 is built with 3744.
		c = addClass("Item", Item, "public class", "", "int par1");
		c.fields.add(new VirtualField("itemID", "public", "int"));
		c.fields.add(new VirtualField("itemIcon", "protected", Icon));
		c.methods.add(new VirtualMethod("public", Item, "setMaxStackSize", "int par1"));
		c.methods.add(new VirtualMethod("public", Item, "setUnlocalizedName", "String par1"));
		c.methods.add(new VirtualMethod("public", Item, "setCreativeTab", "CreativeTabs par1"));
		c.methods.add(new VirtualMethod("public", "void", "registerIcons", "IconRegister par1"));

		// Four arguments, as writeItem passes them for a food: the ID argument, the food level,
		// the saturation as a float, and false.
		addClass("ItemFood", ItemFood, "public class", Item, "int par1, int par2, float par3, boolean par4");
		// The five tool classes share one constructor shape. writeItem passes a static field of
		// EnumToolMaterialLink, which writeToolMaterials declares as EnumToolMaterial.
		addClass("ItemSword", ItemSword, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemAxe", ItemAxe, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemSpade", ItemSpade, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemPickaxe", ItemPickaxe, "public class", Item, "int par1, EnumToolMaterial par2");
		addClass("ItemHoe", ItemHoe, "public class", Item, "int par1, EnumToolMaterial par2");
		// writeItem passes the material constant, the int from ModLoader.addArmor, and the armor
		// type as the last argument.
		addClass("ItemArmor", ItemArmor, "public class", Item, "int par1, EnumArmorMaterial par2, int par3, int par4");
		// Each string after the super class is passed on as one entry of constructorArgs.
		// ItemStack lists three, taking an int, a Block or an Item first.
		addClass("ItemStack", ItemStack, "public class", "", "int par1, int par2, int par3",
				Block + " par1, int par2, int par3", Item + " par1, int par2, int par3");
		// Five values, in the order writeToolMaterials writes them: harvest level, maximum uses,
		// efficiency, damage and enchantability.
		addClass("EnumToolMaterial", EnumToolMaterial, "public class", "",
				"int par1, int par2, float par3, int par4, int par5");
		// The generator writes the sources of these two over their stubs.
		addClass("EnumToolMaterialLink", EnumToolMaterialLink, "public class", "");
		addClass("EnumArmorMaterial", EnumArmorMaterial, "public class", "");
		// One static field per entry of materials, so blockField's materials[b.getMaterial()]
		// names a declared field; material code 3, for example, gives Material.rock.
		c = addClass("Material", Material, "public class", "");
		for (String s : materials)
			c.fields.add(new VirtualField(s, "public static final", Material));
		addClass("StepSound", StepSound, "public class", "");

		c = addClass("CreativeTabs", CreativeTabs, "public class", "");
		for (String s : new String[] { ctBlock, ctBrewing, ctCombat, ctDeco, ctFood, ctMaterials, ctMisc, ctRedstone,
				ctTools, ctTransportation })
			c.fields.add(new VirtualField(s, "public static final", CreativeTabs));

		// The mod class extends this. Because getVersion and load are abstract, the generated file
		// must define them; it also overrides addFuel, generateSurface and generateNether.
		c = addClass("BaseMod", BaseMod, "public abstract class", "");
		c.methods.add(new VirtualMethod("public abstract", "String", "getVersion", ""));
		c.methods.add(new VirtualMethod("public abstract", "void", "load", ""));
		c.methods.add(new VirtualMethod("public", "int", "addFuel", "int par1, int par2"));
		c.methods.add(new VirtualMethod("public", "void", "generateSurface", "World par1, Random par2, int par3, int par4"));
		c.methods.add(new VirtualMethod("public", "void", "generateNether", "World par1, Random par2, int par3, int par4"));

		c = addClass("ModLoader", ModLoader, "public class", "");
		c.methods.add(new VirtualMethod("public static", "void", "registerBlock", Block + " par1"));
		c.methods.add(new VirtualMethod("public static", "void", "addName", "Object par1, String par2"));
		// The generated recipes pass an Object[] array, which a varargs parameter accepts as is.
		c.methods.add(new VirtualMethod("public static", "void", "addRecipe", "ItemStack par1, Object... par2"));
		c.methods.add(new VirtualMethod("public static", "void", "addShapelessRecipe", "ItemStack par1, Object... par2"));
		c.methods.add(new VirtualMethod("public static", "void", "addSmelting", "int par1, ItemStack par2, float par3"));
		c.methods.add(new VirtualMethod("public static", "int", "addArmor", "String par1"));

		addClass("World", World, "public class", "");
		// Two constructors: blockGeneration uses the two-int one for underground clumps, and the
		// three-int one in the nether, where it adds the netherrack ID.
		c = addClass("WorldGenMinable", WorldGenMinable, "public class", "", "int par1, int par2",
				"int par1, int par2, int par3");
		c.methods.add(new VirtualMethod("public", "boolean", "generate",
				"World par1, Random par2, int par3, int par4, int par5"));
		c = addClass("IconRegister", IconRegister, "public interface", "");
		c.methods.add(new VirtualMethod("public", Icon, "registerIcon", "String par1"));
		addClass("Icon", Icon, "public interface", "");
		// Must come after every addClass above, because initializeKinds looks up World, ItemStack,
		// Block, Item, BaseMod and ModLoader by name to add members to them.
		initializeKinds();
	}

	/**
	 * The classes that mobs, models, structures, biomes and the events of blocks and items name,
	 * and the members those add to the classes above.
	 */
	private static void initializeKinds() {
		Entity = "Entity";
		EntityPlayer = "EntityPlayer";
		EntityCreature = "EntityCreature";
		EntityMob = "EntityMob";
		EntityWaterMob = "EntityWaterMob";
		EnumCreatureType = "EnumCreatureType";
		EnumGameType = "EnumGameType";
		RenderLiving = "RenderLiving";
		ModelBase = "ModelBase";
		ModelRenderer = "ModelRenderer";
		WorldGenerator = "WorldGenerator";
		BiomeGenBase = "BiomeGenBase";

		VirtualClass c = addClass("Entity", Entity, "public class", "", "World par1");
		c.methods.add(new VirtualMethod("public", "void", "setPosition", "double par1, double par2, double par3"));
		c.methods.add(new VirtualMethod("public", "EntityItem", "entityDropItem", "ItemStack par1, float par2"));
		addClass("EntityItem", "EntityItem", "public class", Entity);
		// writeMob assigns texture and moveSpeed through getObfusField, with EntityLiving as the
		// containing class, and overrides the methods listed below as it needs.
		c = addClass("EntityLiving", "EntityLiving", "public class", Entity, "World par1");
		c.fields.add(new VirtualField("texture", "protected", "String"));
		c.fields.add(new VirtualField("moveSpeed", "protected", "float"));
		c.methods.add(new VirtualMethod("public", "int", "getMaxHealth", ""));
		c.methods.add(new VirtualMethod("protected", "boolean", "canDespawn", ""));
		c.methods.add(new VirtualMethod("protected", "void", "dropFewItems", "boolean par1, int par2"));
		c.methods.add(new VirtualMethod("public", "ItemStack", "getHeldItem", ""));
		c.methods.add(new VirtualMethod("protected", "String", "getLivingSound", ""));
		c.methods.add(new VirtualMethod("protected", "String", "getHurtSound", ""));
		c.methods.add(new VirtualMethod("protected", "String", "getDeathSound", ""));
		c.methods.add(new VirtualMethod("protected", "void", "jump", ""));
		// writeMob picks the mob's super class from these three by creature type: Mob gives
		// EntityMob, WaterMob gives EntityWaterMob, and anything else EntityCreature.
		addClass("EntityCreature", EntityCreature, "public class", "EntityLiving", "World par1");
		addClass("EntityMob", EntityMob, "public class", EntityCreature, "World par1");
		addClass("EntityWaterMob", EntityWaterMob, "public class", EntityCreature, "World par1");
		c = addClass("EntityPlayer", EntityPlayer, "public class", "EntityLiving", "World par1");
		c.methods.add(new VirtualMethod("public", "void", "addExperience", "int par1"));
		c.methods.add(new VirtualMethod("public", "EntityItem", "dropOneItem", "boolean par1"));
		c.methods.add(new VirtualMethod("public", "void", "destroyCurrentEquippedItem", ""));
		c.methods.add(new VirtualMethod("public", "void", "addChatMessage", "String par1"));
		c.methods.add(new VirtualMethod("public", "void", "setGameType", "EnumGameType par1"));
		// These three fields are the ones kindsLoad names in addSpawn: monster for Mob,
		// waterCreature for WaterMob, and creature for the rest.
		c = addClass("EnumCreatureType", EnumCreatureType, "public class", "");
		for (String s : new String[] { "monster", "creature", "waterCreature" })
			c.fields.add(new VirtualField(s, "public static final", EnumCreatureType));
		c = addClass("EnumGameType", EnumGameType, "public class", "");
		for (String s : new String[] { "SURVIVAL", "CREATIVE", "ADVENTURE" })
			c.fields.add(new VirtualField(s, "public static final", EnumGameType));
		addClass("Explosion", "Explosion", "public class", "");

		addClass("Render", "Render", "public class", "");
		// Its constructor matches each generated renderer's super call, which passes a new model
		// and 0.5F.
		addClass("RenderLiving", RenderLiving, "public class", "Render", "ModelBase par1, float par2");
		c = addClass("ModelBase", ModelBase, "public class", "");
		c.methods.add(new VirtualMethod("public", "void", "render",
				"Entity par1, float par2, float par3, float par4, float par5, float par6, float par7"));
		// Mobs.modelTypes, each named "Model" + its type
		addClass("ModelBiped", "ModelBiped", "public class", ModelBase);
		addClass("ModelCow", "ModelCow", "public class", ModelBase);
		addClass("ModelCreeper", "ModelCreeper", "public class", ModelBase);
		addClass("ModelEnderman", "ModelEnderman", "public class", ModelBase);
		addClass("ModelPig", "ModelPig", "public class", ModelBase);
		addClass("ModelSheep1", "ModelSheep1", "public class", ModelBase);
		addClass("ModelSkeleton", "ModelSkeleton", "public class", ModelBase);
		addClass("ModelZombie", "ModelZombie", "public class", ModelBase);
		// The constructor and members come in the order writeModel uses them for each box: texture
		// U and V, then addBox with offset floats and size ints, then the rotation point.
		c = addClass("ModelRenderer", ModelRenderer, "public class", "", "ModelBase par1, int par2, int par3");
		c.methods.add(new VirtualMethod("public", ModelRenderer, "addBox",
				"float par1, float par2, float par3, int par4, int par5, int par6"));
		c.methods.add(new VirtualMethod("public", "void", "setRotationPoint", "float par1, float par2, float par3"));
		c.methods.add(new VirtualMethod("public", "void", "render", "float par1"));

		c = addClass("WorldGenerator", WorldGenerator, "public abstract class", "");
		c.methods.add(new VirtualMethod("public abstract", "boolean", "generate",
				"World par1, Random par2, int par3, int par4, int par5"));
		// The int is the biome ID, 23 and upward in list order. topBlock and fillerBlock are
		// bytes, so writeBiome casts the block ID expression to byte.
		c = addClass("BiomeGenBase", BiomeGenBase, "public class", "", "int par1");
		c.fields.add(new VirtualField("topBlock", "public", "byte"));
		c.fields.add(new VirtualField("fillerBlock", "public", "byte"));
		c.fields.add(new VirtualField("minHeight", "public", "float"));
		c.fields.add(new VirtualField("maxHeight", "public", "float"));
		c.fields.add(new VirtualField("temperature", "public", "float"));
		c.fields.add(new VirtualField("rainfall", "public", "float"));
		// Its type is registered as a class just below; writeBiome sets trees, flowers and grass
		// per chunk through this field.
		c.fields.add(new VirtualField("theBiomeDecorator", "public", "BiomeDecorator"));
		c.methods.add(new VirtualMethod("protected", BiomeGenBase, "setColor", "int par1"));
		c.methods.add(new VirtualMethod("protected", BiomeGenBase, "setBiomeName", "String par1"));
		c.methods.add(new VirtualMethod("public", "boolean", "canSpawnLightningBolt", ""));
		c = addClass("BiomeDecorator", "BiomeDecorator", "public class", "");
		for (String s : new String[] { "treesPerChunk", "flowersPerChunk", "grassPerChunk" })
			c.fields.add(new VirtualField(s, "protected", "int"));

		// These lookups find classes by the first name given to addClass, so those classes must
		// already be added. The World members serve block events, structure placement through
		// rand, and the mod's generateSurface and generateNether.
		c = DummieWriterAdvanced.classes.get(DummieWriterAdvanced.getClassIndex("World"));
		c.fields.add(new VirtualField("rand", "public", "Random"));
		c.methods.add(new VirtualMethod("public", "boolean", "setBlock",
				"int par1, int par2, int par3, int par4, int par5, int par6"));
		c.methods.add(new VirtualMethod("public", "boolean", "spawnEntityInWorld", "Entity par1"));
		c.methods.add(new VirtualMethod("public", "Explosion", "createExplosion",
				"Entity par1, double par2, double par3, double par4, float par5, boolean par6"));
		c.methods.add(new VirtualMethod("public", "int", "getHeightValue", "int par1, int par2"));
		c.methods.add(new VirtualMethod("public", BiomeGenBase, "getBiomeGenForCoords", "int par1, int par2"));
		c = DummieWriterAdvanced.classes.get(DummieWriterAdvanced.getClassIndex("ItemStack"));
		c.fields.add(new VirtualField("stackSize", "public", "int"));
		// the methods of the actions of the event editor
		c = DummieWriterAdvanced.classes.get(DummieWriterAdvanced.getClassIndex("Block"));
		// These signatures match the heads FileWriter.actions writes for action types 1 to 3 on
		// Block, and for types 0 and 4 on Item below.
		c.methods.add(new VirtualMethod("public", "boolean", "onBlockActivated",
				"World par1, int par2, int par3, int par4, EntityPlayer par5, int par6, float par7, float par8, float par9"));
		c.methods.add(new VirtualMethod("public", "void", "onBlockClicked",
				"World par1, int par2, int par3, int par4, EntityPlayer par5"));
		c.methods.add(new VirtualMethod("public", "void", "onEntityWalking",
				"World par1, int par2, int par3, int par4, Entity par5"));
		c = DummieWriterAdvanced.classes.get(DummieWriterAdvanced.getClassIndex("Item"));
		c.methods.add(new VirtualMethod("public", "ItemStack", "onItemRightClick",
				"ItemStack par1, World par2, EntityPlayer par3"));
		c.methods.add(new VirtualMethod("public", "ItemStack", "onFoodEaten",
				"ItemStack par1, World par2, EntityPlayer par3"));
		c = DummieWriterAdvanced.classes.get(DummieWriterAdvanced.getClassIndex("BaseMod"));
		c.methods.add(new VirtualMethod("public", "void", "addRenderer", "Map par1"));
		c = DummieWriterAdvanced.classes.get(DummieWriterAdvanced.getClassIndex("ModLoader"));
		c.methods.add(new VirtualMethod("public static", "int", "getUniqueEntityId", ""));
		c.methods.add(new VirtualMethod("public static", "void", "registerEntityID", "Class par1, String par2, int par3"));
		// The trailing BiomeGenBase varargs lets kindsLoad leave out the biome for a mob that
		// spawns in any biome.
		c.methods.add(new VirtualMethod("public static", "void", "addSpawn",
				"Class par1, int par2, int par3, int par4, EnumCreatureType par5, BiomeGenBase... par6"));
		c.methods.add(new VirtualMethod("public static", "void", "addBiome", "BiomeGenBase par1"));
	}

	private static VirtualClass addClass(String unobfuscatedName, String obfuscatedName, String modifiers,
			String superClass, String... constructorArgs) {
		// The empty string is passed unchanged to VirtualClass. The class is added to the list
		// before it is returned, so callers append members to the listed object.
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
		// When the class is not found (-1), nothing is recorded, yet the name is still returned.
		int i = DummieWriterAdvanced.getClassIndex(containingClass);
		if (i != -1) {
			boolean recorded = false;
			for (VirtualField f : DummieWriterAdvanced.classes.get(i).fields)
				if (f.getObfuscatedName().equals(name))
					recorded = true;
			if (!recorded)
				DummieWriterAdvanced.classes.get(i).fields.add(new VirtualField(name, modifiers, type));
		}
		// Returns its argument unchanged in every case, so generated code writes the name it
		// passed in.
		return name;
	}
}
