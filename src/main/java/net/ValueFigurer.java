/*
 * Turns choices made in the editor's forms into values for generated mod code: a free numeric ID
 * for a new block or item, and constants for mob types, tools, step sounds, creative tabs and
 * render types. getAvailableID reads the current block and item lists and the starting ID spinner;
 * the other methods only map their argument. Unmatched input falls back to a default per method:
 * an empty string, 0, the powder sound, or the text null.
 */
package net;

import java.util.ArrayList;

public class ValueFigurer extends ClassList {

	/**
	 * Blocks and items share one ID space, so an ID used by either is skipped.
	 */
	public static int getAvailableID() {
		ArrayList<Integer> usedIDs = new ArrayList<Integer>();
		for (int i = 0; i < Blocks.blocksList.size(); i++)
			usedIDs.add(Blocks.blocksList.get(i).getID());
		for (int i = 0; i < Items.itemsList.size(); i++)
			usedIDs.add(Items.itemsList.get(i).getID());

		// The spinner value is parsed from its string form, so a non-numeric value throws
		// NumberFormatException.
		int startingId = Integer.parseInt(WindowMain.startingBlockId.getValue().toString());
		// With no blocks or items yet, the start value is returned without checking it against the
		// 4096 limit.
		if (usedIDs.size() == 0)
			return startingId;

		// Returns the first unused ID below 4096, e.g. start 500 with 500 and 501 taken gives 502;
		// 0 means no ID from the start up is free.
		for (int i = startingId; i < 4096; i++)
			if (!usedIDs.contains(i))
				return i;
		return 0;
	}

	public static String figureMobType(String mobType) {
		if (mobType.equals("被动"))
			return "Creature";
		else if (mobType.equals("主动"))
			return "Mob";
		else if (mobType.equals("水中"))
			return "WaterMob";
		return "";
	}

	/**
	 * Gives a list index for figureMobType's results; unknown text also gives 0, the same as
	 * Creature.
	 */
	public static int figureMobIndex(String mobType) {
		if (mobType.equals("Creature"))
			return 0;
		else if (mobType.equals("Mob"))
			return 1;
		else if (mobType.equals("WaterMob"))
			return 2;
		return 0;
	}

	/**
	 * IDs 1 to 5 map to the sword, axe, spade, pickaxe and hoe class names from ClassList; other
	 * IDs give an empty string.
	 */
	public static String getItemToolType(int toolId) {
		if (toolId == 1)
			return ItemSword;
		else if (toolId == 2)
			return ItemAxe;
		else if (toolId == 3)
			return ItemSpade;
		else if (toolId == 4)
			return ItemPickaxe;
		else if (toolId == 5)
			return ItemHoe;
		return "";
	}

	public static String getItemToolTypeDeob(int toolId) {
		if (toolId == 1)
			return "Sword";
		else if (toolId == 2)
			return "Axe";
		else if (toolId == 3)
			return "Spade";
		else if (toolId == 4)
			return "Pickaxe";
		else if (toolId == 5)
			return "Hoe";
		return "";
	}

	/**
	 * Follows the same 1 to 5 numbering as the two methods above, returning a one-letter string,
	 * or empty for other IDs.
	 */
	public static String getItemToolMaterial(int toolId) {
		if (toolId == 1)
			return "d";
		else if (toolId == 2)
			return "e";
		else if (toolId == 3)
			return "c";
		else if (toolId == 4)
			return "b";
		else if (toolId == 5)
			return "a";
		return "";
	}

	/**
	 * IDs outside 0 to 11 fall back to the powder sound, the same as ID 0.
	 */
	public static String getRealStepSound(int soundId) {
		if (soundId == 0)
			return soundPowderFootstep;
		else if (soundId == 1)
			return soundWoodFootstep;
		else if (soundId == 2)
			return soundGravelFootstep;
		else if (soundId == 3)
			return soundGrassFootstep;
		else if (soundId == 4)
			return soundStoneFootstep;
		else if (soundId == 5)
			return soundMetalFootstep;
		else if (soundId == 6)
			return soundGlassFootstep;
		else if (soundId == 7)
			return soundClothFootstep;
		else if (soundId == 8)
			return soundSandFootstep;
		else if (soundId == 9)
			return soundSnowFootstep;
		else if (soundId == 10)
			return soundLadderFootstep;
		else if (soundId == 11)
			return soundAnvilFootstep;
		return soundPowderFootstep;
	}

	/**
	 * contentEquals needs an exact match; the 无 choice gives an empty string, while unrecognized
	 * text gives the four-letter string null.
	 */
	public static String getCreativeTab(String creativeList) {
		if (creativeList.contentEquals("无"))
			return "";
		if (creativeList.contentEquals("方块"))
			return CreativeTabs + "." + ctBlock;
		if (creativeList.contentEquals("酿造"))
			return CreativeTabs + "." + ctBrewing;
		if (creativeList.contentEquals("战斗"))
			return CreativeTabs + "." + ctCombat;
		if (creativeList.contentEquals("装饰"))
			return CreativeTabs + "." + ctDeco;
		if (creativeList.contentEquals("食物"))
			return CreativeTabs + "." + ctFood;
		if (creativeList.contentEquals("材料"))
			return CreativeTabs + "." + ctMaterials;
		if (creativeList.contentEquals("其他"))
			return CreativeTabs + "." + ctMisc;
		if (creativeList.contentEquals("红石"))
			return CreativeTabs + "." + ctRedstone;
		if (creativeList.contentEquals("工具"))
			return CreativeTabs + "." + ctTools;
		if (creativeList.contentEquals("运输"))
			return CreativeTabs + "." + ctTransportation;
		return "null";
	}

	/**
	 * The labels are tested as substrings in this order, so the first one found wins; text
	 * containing both 花 and 板 gives 1, and unmatched text gives 0.
	 */
	public static int getRenderType(String model) {
		if (model.contains("普通"))
			return 0;
		if (model.contains("花"))
			return 1;
		if (model.contains("窗格"))
			return 18;
		if (model.contains("小麦"))
			return 6;
		if (model.contains("楼梯"))
			return 10;
		if (model.contains("板"))
			return 0;
		return 0;
	}

}
