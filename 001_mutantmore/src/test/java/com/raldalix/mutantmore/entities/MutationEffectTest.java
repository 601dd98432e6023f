/*
 * Checks the mutation cloud against mobs the tests summon next to the shared player. cloudNear
 * builds each cloud, and each test then sets a mutate chance, summons one or two mobs, steps ticks
 * and inspects the cloud's target and attachment, the mobs' health, and which MutantBlaze entities
 * exist. The chance is set through config before anything is summoned. Tests 1 and 3 then wait for
 * isAttached before going on, because the later checks depend on the cloud having latched on.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutationCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Blaze;

/** The mutation cloud. */
class MutationEffectTest extends GameTestBase {
	/**
	 * Places the cloud 3 blocks along x from the mob instead of on it, so callers must wait for
	 * isAttached rather than assume it. The owner is set before the cloud is added to the level,
	 * and the award check in the first test is made against that owner.
	 */
	private MutationEffect cloudNear(Mob mob, boolean charged) {
		MutationEffect cloud = EntityTypeInit.MUTATION_EFFECT.get().m_20615_(level);
		cloud.setCharged(charged);
		cloud.m_6027_(mob.m_20185_() + 3, mob.m_20186_(), mob.m_20189_());
		cloud.setOwner(player);
		level.m_7967_(cloud);
		return cloud;
	}

	@Test
	void aSuccessfulCloudTurnsABlazeIntoAMutantBlazeAndAwardsTheThrower() {
		// A chance of 100 makes the blaze's mutation certain; only its timing is tested below.
		config(MutationCommonConfig.formula_y_mutate_chance, 100);
		Blaze blaze = summon(EntityType.f_20551_, 6, 1, 0);
		blaze.m_21557_(true);
		MutationEffect cloud = cloudNear(blaze, false);
		assertTrue(tickUntil(60, cloud::isAttached));
		assertSame(blaze, cloud.getTarget());
		// The blaze must still be there 320 ticks after attaching and gone 10 ticks later, which
		// pins the mutation into that window.
		tick(320);
		assertFalse(blaze.m_213877_());
		tick(10);
		assertTrue(blaze.m_213877_());
		assertEquals(1, all(MutantBlaze.class).size());
		// The chain ends on the mutantmore:nether/mutate_mob resource location, and its last call
		// must be true for the player who owns the cloud.
		assertTrue(player.m_8960_().m_135996_(level.m_7654_().m_129889_().m_136041_(new ResourceLocation("mutantmore", "nether/mutate_mob"))).m_8193_());
	}

	@Test
	void aFailedCloudOrAMobWithoutAMutationTakesMagicDamage() {
		// With compound_z_mutate_chance at 0, the blaze under the charged cloud must not mutate,
		// as the last assertion checks.
		config(MutationCommonConfig.compound_z_mutate_chance, 0);
		Blaze blaze = summon(EntityType.f_20551_, 6, 1, 0);
		blaze.m_21557_(true);
		MutationEffect charged = cloudNear(blaze, true);
		// The golem is 26 blocks from the blaze along x, so each cloud meets only its own mob.
		IronGolem golem = summon(EntityType.f_20460_, -20, 1, 0);
		golem.m_21557_(true);
		MutationEffect plain = cloudNear(golem, false);
		tick(200);
		assertTrue(charged.m_213877_() && plain.m_213877_());
		// The checks expect 20 damage from the charged cloud on the blaze, against 10 (100 down to
		// 90) from the plain cloud on the golem.
		assertEquals(blaze.m_21233_() - 20.0F, blaze.m_21223_());
		assertEquals(90.0F, golem.m_21223_());
		assertTrue(all(MutantBlaze.class).isEmpty());
	}

	@Test
	void aCloudWhoseTargetDiesMidFailureSeeksTheNextMob() {
		config(MutationCommonConfig.formula_y_mutate_chance, 0);
		IronGolem first = summon(EntityType.f_20460_, 6, 1, 0);
		first.m_21557_(true);
		// The second golem stands 8 blocks along z from the first, close enough to be picked next
		// once the first dies.
		IronGolem next = summon(EntityType.f_20460_, 6, 1, 8);
		next.m_21557_(true);
		MutationEffect cloud = cloudNear(first, false);
		assertTrue(tickUntil(60, cloud::isAttached));
		run("kill " + first.m_19879_());
		// The condition needs both attachment and the new target, so a cloud that only detaches
		// fails the test.
		assertTrue(tickUntil(200, () -> cloud.isAttached() && cloud.getTarget() == next), "the cloud stays with " + cloud.getTarget());
	}

	@Test
	void aCloudLeavesTaggedMutantsAlone() {
		MutantBlaze mutant = summon(EntityTypeInit.MUTANT_BLAZE.get(), 6, 1, 0);
		MutationEffect cloud = cloudNear(mutant, false);
		tick(20);
		// After 20 ticks the cloud still has no target at all, not merely no attachment.
		assertNull(cloud.getTarget());
	}
}
