/*
 * Tests heat held in the ENTITY_HEAT capability. The heat helper presets the player's heat and
 * cool delay, then the tests step ticks and compare health, the death message text, water cooling,
 * the client copy in ClientEntityHeat, and heat that Mutant Blazes give to nearby mobs. Heat
 * values are read back through heat(entity).
 */
package com.raldalix.mutantmore.events;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.capabilities.ClientEntityHeat;
import com.raldalix.mutantmore.capabilities.EntityHeatProvider;
import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

/** Heat on every living entity, its cooling, its damage (told as the lang file says), and the player's client copy. */
class EntityHeatTest extends GameTestBase {
	/**
	 * Sets heat and a 40-tick cool delay together; if the player has no capability, ifPresent does
	 * nothing and the later checks fail.
	 */
	private static void heat(double to) {
		player.getCapability(EntityHeatProvider.ENTITY_HEAT).ifPresent(h -> { h.setHeat(to); h.setCoolDelay(40); });
	}

	@Test
	void aFullyHeatedPlayerTakesHeatDamageUntilItCoolsAfterTheDelay() {
		heat(1.0D);
		tick(40);
		// Forty ticks at full heat cost 4 health, 20 down to 16.
		assertEquals(16.0F, player.m_21223_());
		assertEquals("Player overheated", player.m_21225_().m_6157_(player).getString());
		tick(10);
		assertTrue(heat(player) < 1.0D);
		// The client copy must match the server's value to within 1e-9 while cooling is in
		// progress.
		assertEquals(heat(player), ClientEntityHeat.getPlayerHeat(), 1.0E-9D);
		tick(40);
		assertEquals(0.0D, heat(player));
		assertEquals(0.0D, ClientEntityHeat.getPlayerHeat());
	}

	@Test
	void waterCoolsThreeTimesFasterAndFireResistanceBlocksTheDamage() {
		player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200));
		heat(1.0D);
		tick(40);
		// With the fire-resistance effect on, the same 40 ticks at full heat leave health at 20.
		assertEquals(20.0F, player.m_21223_());
		level.m_46597_(new BlockPos(0, 1, 0), Blocks.f_49990_.m_49966_());
		tick(1);
		// Heat is still 1.0 once the delay has passed, and one tick in water removes 3 × 0.025 =
		// 0.075, leaving 0.925.
		assertEquals(1.0D - 3 * 0.025D, heat(player), 1.0E-9D);
	}

	@Test
	void theMutantBlazeHeatsNearbyMobsButNotTaggedOnesNorFireImmuneOnesUnlessConfigured() {
		// The player is moved 80 blocks away along z so that only the summoned mobs are near the
		// blaze at the origin.
		player.m_6021_(0, 1, 80);
		var golem = summon(EntityType.f_20460_, 0, 1, 3);
		golem.m_21557_(true);
		var witherSkeleton = summon(EntityType.f_20497_, -2, 1, 0);
		witherSkeleton.m_21557_(true);
		var other = summon(EntityTypeInit.MUTANT_BLAZE.get(), 2, 1, 0);
		other.m_21557_(true);
		summon(EntityTypeInit.MUTANT_BLAZE.get(), 0, 1, 0);
		tick(10);
		assertTrue(heat(golem) > 0.1D);
		assertEquals(0.0D, heat(witherSkeleton));
		// Fire-immune mobs are heated now, so only the cant-be-heated tag keeps the second Mutant Blaze cool.
		config(MutantBlazeCommonConfig.heats_fire_immune_mobs, true);
		tick(10);
		assertTrue(heat(witherSkeleton) > 0.1D);
		assertEquals(0.0D, heat(other));
	}
}
