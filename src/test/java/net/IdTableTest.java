package net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The ID table and the value helpers that generated code is built from. */
public class IdTableTest {

	@Test
	void namesBuiltAtRunTimeAreFound() {
		assertEquals(87, EnumIDModel.getID(new String("netherrack")));
		assertEquals(112, EnumIDModel.getIDPlusOne(new String("netherrack"))); // the row before
		assertEquals("Creature", ValueFigurer.figureMobType(new String("被动")));
		assertEquals(1, ValueFigurer.figureMobIndex(new String("Mob")));
	}

	@Test
	void lookupsDoNotGrowTheTable() {
		EnumIDModel.allIds();
		EnumIDModel.getType(1);
		assertEquals(EnumIDModel.names.size(), EnumIDModel.id.size());
	}
}
