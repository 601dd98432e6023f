package com.raldalix.mutantmore.init;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.itemgroups.MutantMoreItemGroup;

/** Job 6: the creative tab and the damage sources, whose deaths read from the mod's lang file. */
class DamageSourceInitTest extends GameTestBase {
	@Test
	void deathsByTheModsDamageReadAsItsLangFileSays() {
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 8, 1, 0);
		assertEquals("Player overheated", DamageSourceInit.HEAT.m_6157_(player).getString());
		assertEquals("Player was crushed by Mutant Blaze's ribs", DamageSourceInit.ribCrushAttack(blaze).m_6157_(player).getString());
		assertEquals("Player was fireballed by Mutant Blaze", DamageSourceInit.fireResBypassingFireball(blaze, blaze).m_6157_(player).getString());
		assertEquals("Player was snapped by Mutant Blaze", DamageSourceInit.mutantShulkerTrapAttack(blaze).m_6157_(player).getString());
		assertSame(ItemInit.FORMULA_Y.get(), MutantMoreItemGroup.MUTANT_MORE.m_6976_().m_41720_());
	}
}
