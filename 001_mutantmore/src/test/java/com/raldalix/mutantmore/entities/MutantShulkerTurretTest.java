/*
 * Tests the Mutant Shulker Turret against a blaze given `m_21557_(true)`, checking its target, the
 * two bullet kinds it adds, where those bullets end, and repair with shulker shells. The first two
 * tests turn off `ignores_levitating_mobs`, so the turret keeps firing at the same target; the
 * third keeps the default and expects the target to be dropped.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantShulkerTurretCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/** The Mutant Shulker Turret. */
class MutantShulkerTurretTest extends GameTestBase {
	@Test
	void itsThreeHeadsShootATaggedMobAndLeaveThePlayerAlone() {
		config(MutantShulkerTurretCommonConfig.ignores_levitating_mobs, false);
		// After it targets the blaze and 60 more ticks pass, there must be MutantShulkerBullets,
		// at least 2 CustomShulkerBullets and a hurt blaze, while the player stays at 20.
		MutantShulkerTurret turret = summon(EntityTypeInit.MUTANT_SHULKER_TURRET.get(), 3, 1, 0);
		Blaze blaze = summon(EntityType.f_20551_, 12, 1, 0);
		blaze.m_21557_(true);
		assertTrue(tickUntil(300, () -> turret.m_5448_() == blaze));
		tick(60);
		assertFalse(added(MutantShulkerBullet.class).isEmpty());
		assertTrue(blaze.m_21223_() < blaze.m_21233_());
		assertTrue(added(CustomShulkerBullet.class).size() >= 2);
		assertEquals(20.0F, player.m_21223_());
	}

	@Test
	void everyShulkerBulletItsHeadsFireFliesOnToTheTarget() {
		config(MutantShulkerTurretCommonConfig.ignores_levitating_mobs, false);
		summon(EntityTypeInit.MUTANT_SHULKER_TURRET.get(), 3, 1, 0);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 15, 1, 0);
		blaze.m_21557_(true);
		Map<CustomShulkerBullet, Vec3> lastSeen = new HashMap<>();
		// Before each of 200 ticks, every live CustomShulkerBullet's position is recorded. A
		// removed bullet passes only if its last recorded spot was within 3 blocks of the blaze,
		// and at least 4 distinct bullets must have been seen.
		for (int i = 0; i < 200; i++) {
			all(CustomShulkerBullet.class).forEach(bullet -> lastSeen.put(bullet, bullet.m_20182_()));
			tick(1);
		}
		assertTrue(lastSeen.size() >= 4, "fired " + lastSeen.size());
		lastSeen.forEach((bullet, at) -> assertTrue(!bullet.m_213877_() || at.m_82554_(blaze.m_20182_()) < 3.0D, "gone at " + at));
	}

	@Test
	void letsGoOfATargetOnceItLevitates() {
		MutantShulkerTurret turret = summon(EntityTypeInit.MUTANT_SHULKER_TURRET.get(), 3, 1, 0);
		Blaze blaze = summon(EntityType.f_20551_, 12, 1, 0);
		blaze.m_21557_(true);
		assertTrue(tickUntil(300, () -> turret.m_5448_() == blaze));
		assertTrue(tickUntil(100, () -> blaze.m_21023_(MobEffects.f_19620_)));
		// 2 ticks after the blaze gets `f_19620_`, the turret's `m_5448_` must be null.
		tick(2);
		assertNull(turret.m_5448_());
	}

	@Test
	void aShulkerShellRepairsIt() {
		MutantShulkerTurret turret = summon(EntityTypeInit.MUTANT_SHULKER_TURRET.get(), 2, 1, 0);
		// At 30% of max health, one use with 2 shells in hand must raise health above 30% and
		// leave 1 shell.
		turret.m_21153_(turret.m_21233_() * 0.3F);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.byId("shulker_shell"), 2));
		run("use on " + turret.m_19879_());
		assertTrue(turret.m_21223_() > turret.m_21233_() * 0.3F);
		assertEquals(1, player.m_21205_().m_41613_());
	}
}
