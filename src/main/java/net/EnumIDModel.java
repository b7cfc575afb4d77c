/*
 * Builds and queries one table of block and item rows: the mod's own blocks and items from
 * Blocks.blocksList and Items.itemsList, followed by a fixed list of vanilla ones. Each row holds
 * a display name, numeric ID, real field name, type string, object type, damage value and subtype
 * flag. The rows live in seven static parallel lists that the constructors fill; the instances
 * kept in id carry no data of their own. allIds clears and refills every list, and every lookup
 * calls it first, so each answer reflects the current mod lists and mod name. Most lookups then
 * scan the rows in order, return the first match, and fall back to 0, "" or false when nothing
 * matches.
 */
package net;

import java.util.ArrayList;

/**
 * Instances declare no fields. Constructing one appends a row to the static lists, so an
 * EnumIDModel created outside allIds adds a row that lasts only until the next rebuild.
 */
public class EnumIDModel extends ClassList{

	/**
	 * Receives one object per row in insertion order and is cleared with the other lists, so after
	 * a rebuild its size equals the row count.
	 */
	public static ArrayList<EnumIDModel> id = new ArrayList();

	/**
	 * These seven lists are parallel: index i in each one describes the same row. Every
	 * constructor appends exactly one value to each list, which keeps their sizes equal. Lookups
	 * that scan one list and read another, such as getIDFromName bounding by realNames but reading
	 * names, depend on that.
	 */
	public static ArrayList<String> names = new ArrayList();
	/**
	 * IDs repeat across rows that differ only by damage. For example, 351 appears sixteen times
	 * with damages 0 to 15, so a search by ID alone lands on the first of them.
	 */
	public static ArrayList<Integer> num = new ArrayList();
	public static ArrayList<String> types = new ArrayList();
	/**
	 * Vanilla rows get this from getObfusField and mod rows from getName(). getID and getIDPlusOne
	 * compare against it with exact equality.
	 */
	public static ArrayList<String> realNames = new ArrayList();
	/**
	 * Only the mod's own rows carry "Block" or "Item" here. The placeholder and every vanilla row
	 * store "".
	 */
	public static ArrayList<String> obTypes = new ArrayList();
	/**
	 * Stays 0 unless the row came from the damage constructor.
	 */
	public static ArrayList<Integer> damages = new ArrayList();
	/**
	 * True only for rows built by the damage constructor. A damage-0 row such as the first 351 row
	 * is true, while a plain row with damage 0 is false.
	 */
	public static ArrayList<Boolean> hasDamages = new ArrayList();

	/**
	 * Builds a row with an explicit object type and no subtype. allIds uses this form for the
	 * mod's blocks and items, passing "Block" or "Item".
	 */
	public EnumIDModel(String name,int ID,String realName,String type, String obType) {
		names.add(name);
		num.add(ID);
		types.add(type);
		realNames.add(realName);
		obTypes.add(obType);
		damages.add(0);
		hasDamages.add(false);
	}
	/**
	 * Builds a subtype row: the object type is left empty and the given damage value is stored.
	 */
	public EnumIDModel(String name,int ID,String realName,String type, int damage) {
		names.add(name);
		num.add(ID);
		types.add(type);
		realNames.add(realName);
		obTypes.add("");
		damages.add(damage);
		// Set to true whatever the damage is, so a damage of 0 still marks the ID as having
		// subtypes.
		hasDamages.add(true);
	}
	/**
	 * Builds a plain row: empty object type, damage 0, no subtypes.
	 */
	public EnumIDModel(String name,int ID,String realName,String type) {
		names.add(name);
		num.add(ID);
		types.add(type);
		realNames.add(realName);
		obTypes.add("");
		damages.add(0);
		hasDamages.add(false);
	}

	/**
	 * Turns an ID into text. The mod's own rows become a field reference and any other row becomes
	 * the bare number, chosen by the first row whose ID matches.
	 */
	public static String getIDOrFieldName(int ID){
		allIds(false);
		for(int i = 0; i < names.size(); i++){
			if(num.get(i) == ID){
				// Rows with type "this" are the mod's own. Both getType and getRealName rebuild
				// the tables again, but the rebuilt contents match, so index i still points at the
				// same row.
				if(EnumIDModel.getType(num.get(i)) == "this"){
					// With mod name "Foo" and a real name "myBlock", this returns
					// "mod_Foo.myBlock".
					return "mod_"+WindowMain.modName.getText()+"."+getRealName(ID);
				}
				else return num.get(i)+"";
			}
		}
		// Reached only when no row has this ID.
		return "";
	}

	/**
	 * Reads the damage by row position, not by ID. allIds() rebuilds without changing findNew. A
	 * position outside the list throws IndexOutOfBoundsException.
	 */
	public static int getDamage(int place){
		allIds();
		return damages.get(place);
	}

	/**
	 * Matches the display name exactly and returns the first row's damage, or 0 if none matches.
	 * "石台阶" returns 0 because its damage-0 row is added before its damage-5 row and before the ID
	 * 109 row with the same name.
	 */
	public static int getDamage(String name, int typ){
		allIds(false);
		for(int i = 0; i < names.size(); i++){
			if(names.get(i).contentEquals(name)) {
				return damages.get(i);
			}
		}
		return 0;
	}

	/**
	 * Returns the position of the first row where both ID and damage match. getIndex(351, 4) lands
	 * four rows after getIndex(351, 0), since the dye rows run in damage order. The fallback 0 is
	 * also the placeholder's position, so callers cannot tell "not found" from row 0.
	 */
	public static int getIndex(int id, int damage){
		allIds(false);
		for(int i = 0; i < names.size(); i++){
			if(num.get(i) == id)if(damages.get(i) == damage) return i;
		}
		return 0;
	}

	/**
	 * Returns the first row with this ID, whatever its damage. For 263 that is the damage-1 row,
	 * which allIds adds before the damage-0 row.
	 */
	public static int getIndex(int id){
		allIds(false);
		for(int i = 0; i < names.size(); i++){
			if(num.get(i) == id) return i;
		}
		return 0;
	}

	/**
	 * Returns the real name of the first row with this ID. ID 0 yields the placeholder's "".
	 */
	public static String getRealName(int ID){
		allIds(false);
		for(int i = 0; i < names.size(); i++){
			if(num.get(i) == ID){
				return realNames.get(i);
			}
		}
		return "";
	}

	/**
	 * Yields "this" for mod rows and the stored type string for vanilla rows. It yields "" for the
	 * placeholder and for unknown IDs.
	 */
	public static String getType(int ID){
		allIds(false);
		for(int i = 0; i < names.size(); i++){
			if(num.get(i) == ID){
				return types.get(i);
			}
		}
		return "";
	}

	/**
	 * Uses a prefix test, so the first row whose display name begins with the argument wins. Mod
	 * rows are scanned before vanilla ones.
	 */
	public static String getType(String name){
		allIds(false);
		for(int i = 0; i < names.size(); i++){
			if(names.get(i).startsWith(name)){
				return types.get(i);
			}
		}
		return "";
	}

	/**
	 * Non-empty only for the mod's own rows, because vanilla rows store "".
	 */
	public static String getObType(int ID){
		allIds(false);
		for(int i = 0; i < num.size(); i++){
			if(num.get(i) == ID){
				return obTypes.get(i);
			}
		}
		return "";
	}

	/**
	 * Returns the display name of the first row with this ID. getName(44) gives the damage-0 slab
	 * row's name.
	 */
	public static String getName(int ID){
		allIds(false);
		for(int i = 0; i < num.size(); i++){
			if(num.get(i) == ID){
				return names.get(i);
			}
		}
		return "";
	}


	/**
	 * The start-and-end test accepts an exact match. It also accepts any longer stored name that
	 * begins and ends with the argument; for example, "ab" matches "abab". The first such row
	 * decides.
	 */
	public static String getObType(String name){
		allIds(false);
		for(int i = 0; i < num.size(); i++){
			if((names.get(i).startsWith(name))&&(names.get(i).endsWith(name))){
				return obTypes.get(i);
			}
		}
		return "";
	}

	/**
	 * Uses exact equality on the real name and returns the first row's ID. The fallback 0 equals
	 * the placeholder's ID. A null argument throws NullPointerException at equals.
	 */
	public static int getID(String realName){
		allIds(false);
		for(int i = 0; i < realNames.size(); i++){
			if(realName.equals(realNames.get(i))){

				return num.get(i);
			}
		}
		return 0;
	}

	/**
	 * Reads the ID by row position, the inverse of getIndex. A position out of range throws
	 * IndexOutOfBoundsException.
	 */
	public static int getID(int index){
		allIds(false);
		return num.get(index);
	}

	/**
	 * Uses the same start-and-end name test as getObType(String). "石台阶" returns 44 from the first
	 * slab row, not 109.
	 */
	public static int getIDFromName(String name){
		allIds(false);
		for(int i = 0; i < realNames.size(); i++){
			if((names.get(i).startsWith(name))&&(names.get(i).endsWith(name))){
				return num.get(i);
			}
		}
		return 0;
	}

	/**
	 * Despite the name, this returns the ID stored one row earlier than the first real-name match,
	 * not that ID plus one. A match at row 5 returns num.get(4).
	 */
	public static int getIDPlusOne(String realName){
		allIds(false);
		for(int i = 0; i < realNames.size(); i++){
			try{
				if(realName.equals(realNames.get(i))){
					return num.get(i - 1);
				}
			}catch(ArrayIndexOutOfBoundsException e){return 0;}
		}
		return 0;
	}

	/**
	 * Reports the subtype flag of the first row with this ID. For example, 351, 144 and 17 give
	 * true and 109 gives false. Mod rows come first and are never subtype rows, so a mod row
	 * sharing a vanilla ID hides the vanilla flag.
	 */
	public static boolean hasSubtypes(int ID){
		allIds(false);
		for(int i = 0; i < num.size(); i++){
			if(num.get(i) == ID){
				return hasDamages.get(i);
			}
		}
		return false;
	}

	/**
	 * Rebuilds with the flag's current value, so findNew stays as it is. After any lookup it will
	 * be false.
	 */
	public static void allIds(){
		allIds(findNew);
	}

	// Rebuilds the lookup tables: the empty entry, the mod's own blocks and items, then the vanilla ones
	public static void allIds(boolean find){
		// Written before anything else, into the field shared with ClassList. Every lookup passes
		// false, so any lookup leaves the flag false for later calls.
		ClassList.findNew = find;

		// All eight lists are cleared first so they stay parallel. Lookups rebuild on every call,
		// so without clearing each lookup would append another full copy of the rows.
		names.clear();
		 num.clear();
		 types.clear();
		 realNames.clear();
		 obTypes.clear();
		 damages.clear();
		 hasDamages.clear();
		 id.clear();
		 // Row 0 always has ID 0, real name "" and type "". This is why the 0 fallbacks of
		 // getIndex and getID coincide with it.
		 id.add(new EnumIDModel("(空的)",0,"",""));
		 // Mod blocks take the display name from getDisplayName and the real name from getName,
		 // with type "this". They sit ahead of every vanilla row, so a shared ID or name resolves
		 // to the mod row.
		 for(int i = 0; i < Blocks.blocksList.size(); i++){
			 id.add(new EnumIDModel(Blocks.blocksList.get(i).getDisplayName(),Blocks.blocksList.get(i).getID(),Blocks.blocksList.get(i).getName(),"this","Block"));
		 }
		 // Mod items follow the blocks with object type "Item", still ahead of the vanilla rows.
		 for(int i = 0; i < Items.itemsList.size(); i++){
			 id.add(new EnumIDModel(Items.itemsList.get(i).getDisplayName(),Items.itemsList.get(i).getID(),Items.itemsList.get(i).getName(),"this","Item"));
		 }
		 // Vanilla rows start here. Their position depends on the mod lists: with 3 mod blocks and
		 // 2 mod items, this row sits at index 6 (1 placeholder + 5). Here Block-field rows pass
		 // "aig" and Item-field rows "rh", and getObfusField runs once per row on every rebuild.
		 id.add(new EnumIDModel("点燃铁轨",157,getObfusField("railActivator","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("苹果",260,getObfusField("appleRed","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("箭",262,getObfusField("arrow","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁砧",145,getObfusField("anvil","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("信标",138,getObfusField("beacon","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("床",355,getObfusField("bed","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("基岩",7,getObfusField("bedrock","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("烈焰粉",377,getObfusField("blazePowder","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("烈焰棒",369,getObfusField("blazeRod","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("船",333,getObfusField("boat","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("骨头",352,getObfusField("bone","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("书",340,getObfusField("book","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("书和笔",386,getObfusField("writableBook","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("书架",47,getObfusField("bookShelf","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("附魔之瓶",384,getObfusField("expBottle","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("玻璃瓶",374,getObfusField("glassBottle","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("弓",261,getObfusField("bow","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("碗",281,getObfusField("bowlEmpty","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("面包",297,getObfusField("bread","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("酿造台",379,getObfusField("brewingStand","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("砖楼梯",108,getObfusField("stairsBrick","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("砖块(物品)",336,getObfusField("brick","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("砖块(方块)",45,getObfusField("brick","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("蘑菇",39,getObfusField("mushroomBrown","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("桶",325,getObfusField("bucketEmpty","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("按钮(石头)",77,getObfusField("stoneButton","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("按钮(木头)",143,getObfusField("woodenButton","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("仙人掌",81,getObfusField("cactus","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("蛋糕",354,getObfusField("cake","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("胡萝卜",391,getObfusField("carrot","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("胡萝卜农作物",141,getObfusField("carrot","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("萝卜钓竿",398,getObfusField("carrotOnAStick","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("炼药锅",380,getObfusField("cauldron","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("锁链靴子",305,getObfusField("bootsChain","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("锁链胸甲",303,getObfusField("plateChain","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("锁链头盔",302,getObfusField("helmetChain","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("锁链护腿",304,getObfusField("legsChain","Item","public static final",Item),"rh"));
		 // This damage-1 coal row comes before the damage-0 row below. getIndex(263) and
		 // hasSubtypes(263) therefore find this one, while getIndex(263, 0) skips to the next.
		 id.add(new EnumIDModel("煤炭",263,getObfusField("coal","Item","public static final",Item),"rh",1));
		 id.add(new EnumIDModel("箱子",54,getObfusField("chest","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("粘土块",82,getObfusField("blockClay","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("粘土",337,getObfusField("clay","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钟",347,getObfusField("pocketSundial","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("煤矿石",16,getObfusField("oreCoal","Block","public static final",Block),"aig"));
		 // Shares ID and field with the row above but has a different display name, so name
		 // lookups can tell the two apart.
		 id.add(new EnumIDModel("煤",263,getObfusField("coal","Item","public static final",Item),"rh",0));

		 id.add(new EnumIDModel("圆石",4,getObfusField("cobblestone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("圆石楼梯",67,getObfusField("stairsCobblestone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("圆石墙",139,getObfusField("cobblestoneWall","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("蜘蛛网",30,getObfusField("web","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("命令方块",137,getObfusField("commandBlock","Block","public static final",Block),"aig"));
		 // The real name is passed as a literal and stored verbatim instead of coming from
		 // getObfusField.
		 id.add(new EnumIDModel("比较器(物品)",404,"bY","rh"));
		 id.add(new EnumIDModel("比较器(开)",150,getObfusField("redstoneComparatorActive","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("比较器(关)",149,getObfusField("redstoneComparatorIdle","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("指南针",345,getObfusField("compass","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("牛排",364,getObfusField("beefCooked","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("熟鸡肉",366,getObfusField("chickenCooked","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("熟鱼",350,getObfusField("fishCooked","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("熟猪排",320,getObfusField("porkCooked","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("曲奇",357,getObfusField("cookie","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("工作台",58,getObfusField("workbench","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("日光传感器",151,getObfusField("daylightSensor","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("探测铁轨",28,getObfusField("railDetector","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("钻石镐",279,getObfusField("axeDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石块",57,getObfusField("blockDiamond","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("钻石靴子",313,getObfusField("bootsDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石胸甲",311,getObfusField("plateDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石头盔",310,getObfusField("helmetDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石锄",293,getObfusField("hoeDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石护腿",312,getObfusField("legsDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石矿石",56,getObfusField("oreDiamond","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("钻石镐",278,getObfusField("pickaxeDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石锹",277,getObfusField("shovelDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石剑",276,getObfusField("swordDiamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钻石",264,getObfusField("diamond","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("泥土",3,getObfusField("dirt","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("发射器",23,getObfusField("dispenser","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("龙蛋",122,getObfusField("dragonEgg","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("漏斗",158,getObfusField("dropper","Block","public static final",Block),"aig"));
		 // The sixteen dye rows share ID 351 and the same getObfusField arguments, differing only
		 // by display name and damage 0 to 15. getIndex(351, d) selects one of them.
		 id.add(new EnumIDModel("墨囊",351,getObfusField("dyePowder","Item","public static final",Item),"rh",0));
		 id.add(new EnumIDModel("玫瑰红",351,getObfusField("dyePowder","Item","public static final",Item),"rh",1));
		 id.add(new EnumIDModel("仙人掌绿",351,getObfusField("dyePowder","Item","public static final",Item),"rh",2));
		 id.add(new EnumIDModel("可可豆",351,getObfusField("dyePowder","Item","public static final",Item),"rh",3));
		 id.add(new EnumIDModel("青金石",351,getObfusField("dyePowder","Item","public static final",Item),"rh",4));
		 id.add(new EnumIDModel("紫色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",5));
		 id.add(new EnumIDModel("青色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",6));
		 id.add(new EnumIDModel("淡灰色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",7));
		 id.add(new EnumIDModel("灰色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",8));
		 id.add(new EnumIDModel("粉红色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",9));
		 id.add(new EnumIDModel("黄绿色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",10));
		 id.add(new EnumIDModel("蒲公英黄",351,getObfusField("dyePowder","Item","public static final",Item),"rh",11));
		 id.add(new EnumIDModel("淡蓝色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",12));
		 id.add(new EnumIDModel("品红色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",13));
		 id.add(new EnumIDModel("橙色染料",351,getObfusField("dyePowder","Item","public static final",Item),"rh",14));
		 id.add(new EnumIDModel("骨粉",351,getObfusField("dyePowder","Item","public static final",Item),"rh",15));
		 id.add(new EnumIDModel("鸡蛋",344,getObfusField("egg","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("附魔台",116,getObfusField("enchantmentTable","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("绿宝石",388,getObfusField("emerald","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("绿宝石块",133,getObfusField("blockEmerald","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("绿宝石矿石",129,getObfusField("oreEmerald","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("末影珍珠",368,getObfusField("enderPearl","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("末地石",121,getObfusField("whiteStone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("末影箱",130,getObfusField("enderChest","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("末影之眼",381,getObfusField("eyeOfEnder","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("羽毛",288,getObfusField("feather","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("栅栏门",107,getObfusField("fenceGate","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("栅栏",85,getObfusField("fence","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("发酵蛛眼",376,getObfusField("fermentedSpiderEye","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("火焰弹",385,getObfusField("fireballCharge","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("钓鱼竿",346,getObfusField("fishingRod","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("打火石",259,getObfusField("flintAndSteel","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("燧石",318,getObfusField("flint","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("花盆",140,getObfusField("flowerPot","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("熔炉",61,getObfusField("furnaceIdle","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("恶魂之泪",370,getObfusField("ghastTear","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("玻璃板",102,getObfusField("thinGlass","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("玻璃",20,getObfusField("glass","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("闪烁的西瓜",382,getObfusField("speckledMelon","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("荧石粉",348,getObfusField("glowstone","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("莹石",89,getObfusField("glowStone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("金镐",286,getObfusField("axeGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金块",41,getObfusField("blockGold","Block","public static final",Block),"aig"));

		 id.add(new EnumIDModel("黄金靴子",317,getObfusField("bootsGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金胸甲",315,getObfusField("plateGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金头盔",314,getObfusField("helmetGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金锄",294,getObfusField("hoeGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金锭",266,getObfusField("ingotGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金护腿",316,getObfusField("legsGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金粒",371,getObfusField("goldNugget","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金矿石",14,getObfusField("oreGold","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("金镐",285,getObfusField("pickaxeGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金锹",284,getObfusField("shovelGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金剑",283,getObfusField("swordGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金苹果",322,getObfusField("appleGold","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("金胡萝卜",396,getObfusField("goldenCarrot","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("草方块",2,getObfusField("grass","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("沙砾",13,getObfusField("gravel","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("火药",289,getObfusField("gunpowder","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("漏斗(方块)",154,getObfusField("hopperBlock","Block","public static final",Block),"aig"));
		 // Skull blocks use ID 144 with damages 0 to 4. The matching items below use 397 and Item
		 // with "rh", so the two groups differ by ID and type.
		 id.add(new EnumIDModel("骷髅头颅(方块)",144,getObfusField("skull","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("凋灵骷髅头颅(方块)",144,getObfusField("skull","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("僵尸的头(方块)",144,getObfusField("skull","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("Steve的头(方块)",144,getObfusField("skull","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("爬行者的头(方块)",144,getObfusField("skull","Block","public static final",Block),"aig",4));
		 // The item skulls repeat the damages 0 to 4 of the block rows. getIndex(397, d) and
		 // getIndex(144, d) therefore reach rows exactly five apart.
		 id.add(new EnumIDModel("骷髅头颅(物品)",397,getObfusField("skull","Item","public static final",Item),"rh",0));
		 id.add(new EnumIDModel("凋灵骷髅头颅(物品)",397,getObfusField("skull","Item","public static final",Item),"rh",1));
		 id.add(new EnumIDModel("僵尸的头(物品)",397,getObfusField("skull","Item","public static final",Item),"rh",2));
		 id.add(new EnumIDModel("Steve的头(物品)",397,getObfusField("skull","Item","public static final",Item),"rh",3));
		 id.add(new EnumIDModel("爬行者的头(物品)",397,getObfusField("skull","Item","public static final",Item),"rh",4));
		 id.add(new EnumIDModel("冰",79,getObfusField("ice","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("铁镐",258,getObfusField("axeIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁栏杆",101,getObfusField("fenceIron","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("铁方块",42,getObfusField("blockIron","Block","public static final",Block),"aig"));

		 id.add(new EnumIDModel("铁靴子",309,getObfusField("bootsIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁胸甲",307,getObfusField("plateIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁门",330,getObfusField("doorIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁头盔",306,getObfusField("helmetIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁锄",292,getObfusField("hoeIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁锭",265,getObfusField("ingotIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁靴子",308,getObfusField("legsIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁矿石",15,getObfusField("oreIron","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("铁镐",257,getObfusField("pickaxeIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁锹",256,getObfusField("shovelIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("铁剑",267,getObfusField("swordIron","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("南瓜灯",91,getObfusField("pumpkinLantern","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("唱片机",84,getObfusField("jukebox","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("梯子",65,getObfusField("ladder","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("红石灯",123,getObfusField("redstoneLampIdle","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("青金石块",22,getObfusField("blockLapis","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("青金石矿石",21,getObfusField("oreLapis","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("岩浆",10,getObfusField("lavaStill","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("岩浆桶",327,getObfusField("bucketLava","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("皮革靴子",301,getObfusField("bootsLeather","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("皮革外套",299,getObfusField("plateLeather","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("皮革帽子",298,getObfusField("helmetLeather","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("皮革裤子",300,getObfusField("legsLeather","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("皮革",334,getObfusField("leather","Item","public static final",Item),"rh"));
		 // Leaves use ID 18 with damages 0 to 3, all in one run, so hasSubtypes(18) is true.
		 id.add(new EnumIDModel("橡木树叶",18,getObfusField("leaves","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("云杉树叶",18,getObfusField("leaves","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("桦木树叶",18,getObfusField("leaves","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("丛林树叶",18,getObfusField("leaves","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("拉杆",69,getObfusField("lever","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("睡莲",111,getObfusField("waterlily","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("岩浆膏",378,getObfusField("magmaCream","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("西瓜方块",103,getObfusField("melon","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("西瓜种子",362,getObfusField("melonSeeds","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("西瓜切块",360,getObfusField("melon","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("牛奶桶",335,getObfusField("bucketMilk","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("地图",358,getObfusField("map","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("矿车",328,getObfusField("minecartEmpty","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("矿车(动力)",343,getObfusField("minecartPowered","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("矿车(箱子)",342,getObfusField("minecartCrate","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("矿车(TNT)",407,getObfusField("tntMinecart","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("矿车(漏斗)",408,getObfusField("hopperMinecart","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("苔石砖",48,getObfusField("cobblestoneMossy","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("蘑菇煲",282,getObfusField("bowlSoup","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("菌丝",110,getObfusField("mycelium","Block","public static final",Block),"aig"));
		 // Like the comparator item row, these two rows store their literal real names as given.
		 id.add(new EnumIDModel("地狱砖(物品)",405,"bZ","rh"));
		 id.add(new EnumIDModel("地狱石英",406,"ca","rh"));
		 id.add(new EnumIDModel("地狱石英矿",153,getObfusField("oreNetherQuartz","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("下界之星",399,getObfusField("netherStar","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("地狱疣方块",115,getObfusField("netherStalk","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("地狱疣种子",372,getObfusField("netherStalkSeeds","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("地狱栅栏",113,getObfusField("netherFence","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("地狱砖楼梯",114,getObfusField("stairsNetherBrick","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("地狱砖",112,getObfusField("netherBrick","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("地狱石",87,getObfusField("netherrack","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("命令方块",25,getObfusField("music","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("黑曜石",49,getObfusField("obsidian","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("画",321,getObfusField("painting","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("纸",339,getObfusField("paper","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("马铃薯",392,getObfusField("potato","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("烤马铃薯",393,getObfusField("bakedPotato","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("毒马铃薯",394,getObfusField("poisonousPotato","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("马铃薯切块",142,getObfusField("potato","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("药水",373,getObfusField("potion","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("活塞",33,getObfusField("pistonBase","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("动力铁轨",27,getObfusField("railPowered","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("南瓜",86,getObfusField("pumpkin","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("南瓜派",400,getObfusField("pumpkinPie","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("南瓜种子",361,getObfusField("pumpkinSeeds","Item","public static final",Item),"rh"));
		 // Quartz blocks carry damages 0 to 2 on ID 155, while the stairs on 156 are a plain row.
		 id.add(new EnumIDModel("石英块",155,getObfusField("blockNetherQuartz","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("石英块(錾制)",155,getObfusField("blockNetherQuartz","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("石英块(竖纹)",155,getObfusField("blockNetherQuartz","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("石英楼梯",156,getObfusField("stairsNetherQuartz","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("铁轨",66,getObfusField("rail","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("生牛肉",363,getObfusField("beefRaw","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("生鸡肉",365,getObfusField("chickenRaw","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("生鱼肉",349,getObfusField("fishRaw","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("生猪肉",319,getObfusField("porkRaw","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("玫瑰",38,getObfusField("plantRed","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("蘑菇",40,getObfusField("mushroomRed","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("红石块",152,getObfusField("blockRedstone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("红石粉",331,getObfusField("redstone","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("红石矿石",73,getObfusField("oreRedstone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("红石火把",76,getObfusField("torchRedstoneActive","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("甘蔗",338,getObfusField("reed","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("红石中继器",356,getObfusField("redstoneRepeater","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("红石中继器方块",93,getObfusField("redstoneRepeaterIdle","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("腐肉",367,getObfusField("rottenFlesh","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("鞍",329,getObfusField("saddle","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("沙子",12,getObfusField("sand","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("沙石",24,getObfusField("sandStone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("沙石楼梯",128,getObfusField("stairsSandStone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("橡树树苗",6,getObfusField("sapling","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("云杉树苗",6,getObfusField("sapling","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("桦木树苗",6,getObfusField("sapling","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("丛林树苗",6,getObfusField("sapling","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("种子",295,getObfusField("seeds","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("剪刀",359,getObfusField("shears","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("枯萎的灌木",31,getObfusField("tallGrass","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("灌木丛",31,getObfusField("tallGrass","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("灌木",31,getObfusField("tallGrass","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("告示牌",323,getObfusField("sign","Item","public static final",Item),"rh"));
		 // The slab run on ID 44 has damages 0 to 5. The damage-0 and damage-5 rows share a
		 // display name with row 494, so name lookups resolve to this first row: getIDFromName
		 // gives 44 and getDamage gives 0.
		 id.add(new EnumIDModel("石台阶",44,getObfusField("stoneSingleSlab","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("沙石台阶",44,getObfusField("stoneSingleSlab","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("木台阶",44,getObfusField("stoneSingleSlab","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("圆石台阶",44,getObfusField("stoneSingleSlab","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("砖台阶",44,getObfusField("stoneSingleSlab","Block","public static final",Block),"aig",4));
		 id.add(new EnumIDModel("石台阶",44,getObfusField("stoneSingleSlab","Block","public static final",Block),"aig",5));
		 id.add(new EnumIDModel("粘液球",341,getObfusField("slimeBall","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("雪方块",80,getObfusField("snow","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("雪球",332,getObfusField("snowball","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("灵魂沙",88,getObfusField("slowSand","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("生成",383,getObfusField("monsterPlacer","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("蜘蛛的眼睛",375,getObfusField("spiderEye","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("海绵",19,getObfusField("sponge","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("木棍",280,getObfusField("stick","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("粘性活塞",29,getObfusField("pistonStickyBase","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("石头",1,getObfusField("stone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("石镐",275,getObfusField("axeStone","Item","public static final",Item),"rh"));
		 // ID-based lookups still reach this row, for example getIndex(109) or getName(109),
		 // because no earlier row has ID 109.
		 id.add(new EnumIDModel("石台阶",109,getObfusField("stairsStoneBrick","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("石砖",98,getObfusField("stoneBrick","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("苔石砖",98,getObfusField("stoneBrick","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("裂石砖",98,getObfusField("stoneBrick","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("錾制石砖",98,getObfusField("stoneBrick","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("石锄",291,getObfusField("hoeStone","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("石镐",274,getObfusField("pickaxeStone","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("压力板",70,getObfusField("pressurePlateStone","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("石锹",273,getObfusField("shovelStone","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("石剑",272,getObfusField("swordStone","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("线",287,getObfusField("silk","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("糖",353,getObfusField("sugar","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("TNT",46,getObfusField("tnt","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("火把",50,getObfusField("torchWood","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("活板门",96,getObfusField("trapdoor","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("绊线钩",131,getObfusField("tripWireSource","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("藤蔓",106,getObfusField("vine","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("水",8,getObfusField("waterStill","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("水桶",326,getObfusField("bucketWater","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("压力板(金)",147,getObfusField("pressurePlateGold","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("压力板(铁)",148,getObfusField("pressurePlateIron","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("小麦",296,getObfusField("wheat","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("成书",387,getObfusField("writtenBook","Item","public static final",Item),"rh"));
		 // Logs use ID 17 with damages 0 to 3, following the same pattern as the planks run on ID
		 // 5 below.
		 id.add(new EnumIDModel("橡木",17,getObfusField("wood","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("云杉",17,getObfusField("wood","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("桦木",17,getObfusField("wood","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("丛林",17,getObfusField("wood","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("木镐",271,getObfusField("axeWood","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("木锄",290,getObfusField("hoeWood","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("木镐",270,getObfusField("pickaxeWood","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("橡木木板",5,getObfusField("planks","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("云杉木板",5,getObfusField("planks","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("桦木木板",5,getObfusField("planks","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("丛林木板",5,getObfusField("planks","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("木制压板",72,getObfusField("pressurePlatePlanks","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("木锹",269,getObfusField("shovelWood","Item","public static final",Item),"rh"));
		 id.add(new EnumIDModel("橡木楼梯",53,getObfusField("stairsWoodOak","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("云杉木楼梯",134,getObfusField("stairsWoodSpruce","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("桦木楼梯",135,getObfusField("stairsWoodBirch","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("丛林木楼梯",136,getObfusField("stairsWoodJungle","Block","public static final",Block),"aig"));
		 id.add(new EnumIDModel("木剑",268,getObfusField("swordWood","Item","public static final",Item),"rh"));
		 // Wool runs on ID 35 with damages 0 to 15 in order, so getIndex(35, 14) is fourteen rows
		 // after getIndex(35, 0).
		 id.add(new EnumIDModel("白色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",0));
		 id.add(new EnumIDModel("橙色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",1));
		 id.add(new EnumIDModel("品红色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",2));
		 id.add(new EnumIDModel("淡蓝色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",3));
		 id.add(new EnumIDModel("黄色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",4));
		 id.add(new EnumIDModel("黄绿色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",5));
		 id.add(new EnumIDModel("粉红色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",6));
		 id.add(new EnumIDModel("灰色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",7));
		 id.add(new EnumIDModel("淡灰色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",8));
		 id.add(new EnumIDModel("青色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",9));
		 id.add(new EnumIDModel("紫色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",10));
		 id.add(new EnumIDModel("蓝色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",11));
		 id.add(new EnumIDModel("棕色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",12));
		 id.add(new EnumIDModel("绿色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",13));
		 id.add(new EnumIDModel("红色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",14));
		 id.add(new EnumIDModel("黑色羊毛",35,getObfusField("cloth","Block","public static final",Block),"aig",15));
		 // This is the final row. Rows appended after it would lose to any earlier row with the
		 // same ID or name in every first-match lookup.
		 id.add(new EnumIDModel("蒲公英",37,getObfusField("plantYellow","Block","public static final",Block),"aig"));
		}
}
