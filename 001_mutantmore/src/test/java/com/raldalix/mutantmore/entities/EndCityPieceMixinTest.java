package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantShulkerCommonConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Shulker;

/** EndCityPieceMixin: an End City sentry marker spawns a Mutant Shulker by the configured chance, which clears its room on its first tick; otherwise a plain Shulker. */
class EndCityPieceMixinTest extends GameTestBase {
	@Test
	void aSentryMarkerSpawnsAMutantShulkerByChance() {
		config(MutantShulkerCommonConfig.spawns_naturally, true);
		config(MutantShulkerCommonConfig.natural_spawn_chance, 1);
		// Below its eyes, so it does not suffocate (and maybe teleport away) before clearing.
		run("setblock 4 1 4 minecraft:stone");
		run("endcity sentry 3 1 3");
		assertEquals(1, added(MutantShulker.class).size());
		assertTrue(added(Shulker.class).isEmpty());
		tick(1);
		assertTrue(level.m_8055_(new BlockPos(4, 1, 4)).m_60795_(), "the room was not cleared around " + added(MutantShulker.class).get(0));
		config(MutantShulkerCommonConfig.natural_spawn_chance, 0);
		run("endcity sentry 8 1 8");
		assertEquals(1, added(MutantShulker.class).size());
		assertEquals(1, added(Shulker.class).size());
	}
}
