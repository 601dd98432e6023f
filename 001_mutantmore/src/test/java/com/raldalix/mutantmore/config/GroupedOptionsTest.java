/*
 * Tests that the grouped common-config switches override the per-mob options. With player attacks
 * off, none of three mutants targets the player. With exploding into parts off, a killed Mutant
 * Blaze leaves rodling rods and item drops. With mob griefing off, a blaze that otherwise lights
 * fires lights none. Every switch is set through config, so it reverts after each test.
 */
package com.raldalix.mutantmore.config;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.entities.MutantBlazeRodProjectile;
import com.raldalix.mutantmore.entities.MutantShulker;
import com.raldalix.mutantmore.entities.MutantWitherSkeleton;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.BaseFireBlock;

/** The grouped switches override the per-mob options. */
class GroupedOptionsTest extends GameTestBase {
	@Test
	void mutantsAttackPlayersOffKeepsNewMutantsFromHuntingPlayers() {
		config(MutantMoreGroupedOptionsCommonConfig.mutants_attack_players_off, true);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 8, 1, 0);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), -8, 1, 0);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 8);
		// Without the switch each takes the player within about 70 ticks; watched every tick for 200.
		assertFalse(tickUntil(200, () -> blaze.m_5448_() != null || shulker.m_5448_() != null || skeleton.m_5448_() != null),
				"targets: " + blaze.m_5448_() + ", " + shulker.m_5448_() + ", " + skeleton.m_5448_());
	}

	@Test
	void explodeIntoPartsOffMakesADyingMutantBlazeDropItsPartsAsLoot() {
		config(MutantMoreGroupedOptionsCommonConfig.mutants_explode_into_parts_off, true);
		player.m_6021_(0, 1, 80);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 0, 1, 0);
		// A blow far beyond its health kills it, and 220 ticks let the death play out.
		blaze.m_6469_(DamageSource.m_19344_(player), 10000.0F);
		tick(220);
		// Exactly three rod projectiles were added since the test began, all of them rodlings,
		// along with more than one item entity.
		assertEquals(3, added(MutantBlazeRodProjectile.class).size());
		assertTrue(added(MutantBlazeRodProjectile.class).stream().allMatch(MutantBlazeRodProjectile::isRodling));
		assertTrue(added(ItemEntity.class).size() > 1);
	}

	/**
	 * Counts fire blocks in the 21 by 11 by 21 box centred on the origin, where the blaze stands.
	 */
	private static int fires() {
		int n = 0;
		for (BlockPos p : BlockPos.m_121976_(-10, -5, -10, 10, 5, 10)) if (level.m_8055_(p).m_60734_() instanceof BaseFireBlock) n++;
		return n;
	}

	@Test
	void mobGriefingOffStopsTheBlazesHeatFromLightingFires() {
		config(MutantBlazeCommonConfig.heat_griefing_chance, 1);
		player.m_6021_(0, 1, 80);
		summon(EntityTypeInit.MUTANT_BLAZE.get(), 0, 1, 0).m_21557_(true);
		// The first run proves that fire does appear under this chance within 200 ticks, so a zero
		// in the second run comes from the switch.
		assertTrue(tickUntil(200, () -> fires() > 0));
		// Removes the first blaze and clears the blocks, fires included. The config changes stay,
		// because they are undone only after the test.
		cleanTestWorld();
		player.m_6021_(0, 1, 80);
		config(MutantMoreGroupedOptionsCommonConfig.mob_griefing_off, true);
		summon(EntityTypeInit.MUTANT_BLAZE.get(), 0, 1, 0).m_21557_(true);
		// Forty ticks with griefing off must leave the box free of fire.
		tick(40);
		assertEquals(0, fires());
	}
}
