/*
 * Summons mobs with the "natural" argument and checks that mutant spawning swaps them for their
 * mutant. It can be switched on for a single mob or through the grouped switch, and the per-mob
 * chance is set to 1. Each test also checks that one mob stays plain.
 */
package com.raldalix.mutantmore.events;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerCommonConfig;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.entities.MutantShulker;

import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Shulker;

/** Mobs spawned by the game may come as their mutant, also through the grouped switch. */
class SpawnMutantsEventTest extends GameTestBase {
	@Test
	void aNaturallySpawningBlazeIsReplacedByAMutantBlazeWhenItsChanceComesUp() {
		config(MutantBlazeCommonConfig.spawns_naturally, true);
		// A chance of 1 makes the swap certain here, as the next two assertions need.
		config(MutantBlazeCommonConfig.natural_spawn_chance, 1);
		run("summon minecraft:blaze 5 1 0 natural");
		assertTrue(all(Blaze.class).isEmpty());
		assertEquals(1, all(MutantBlaze.class).size());
		// The shulker is spawned naturally too, but with only the blaze switched on it stays a
		// plain Shulker.
		run("summon minecraft:shulker 8 1 0 natural");
		assertEquals(1, all(Shulker.class).size());
	}

	@Test
	void theGroupedSwitchTurnsMutantSpawningOnForEveryMob() {
		config(MutantMoreGroupedOptionsCommonConfig.mutant_spawning_on, true);
		config(MutantShulkerCommonConfig.natural_spawn_chance, 1);
		run("summon minecraft:shulker 8 1 0 natural");
		assertEquals(1, all(MutantShulker.class).size());
		// This summon has no "natural" argument, so even with spawning on it stays a plain
		// Shulker.
		run("summon minecraft:shulker 8 1 4");
		assertEquals(1, all(Shulker.class).size());
	}
}
