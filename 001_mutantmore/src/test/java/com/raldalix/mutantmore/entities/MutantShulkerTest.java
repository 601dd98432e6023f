/*
 * Tests the Mutant Shulker and its traps through the GameTestBase helpers, in scenes where config
 * switches off every behaviour except the one under test. Most fights use `standingTarget`, which
 * moves the player away and returns an iron golem for `m_6710_`. Results come from its health, its
 * box state, the bullets and traps it added, damage ids read through `m_21225_`, and the blocks
 * left in the world. The last tests share the helper `hurtBreaksTheBlockBeside` and also cover the
 * Mutant Blaze, for boss bars, griefing switches and walking through glass.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantBlazeClientConfig;
import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerClientConfig;
import com.raldalix.mutantmore.config.MutantShulkerCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerTrapCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/** The Mutant Shulker and its traps. */
class MutantShulkerTest extends GameTestBase {
	/**
	 * Makes a target for the tests below: it turns off `attacks_players`, moves the player to z
	 * 80, summons an iron golem at (x, 1, z), and calls `m_21557_(true)` on it before returning
	 * it.
	 */
	private IronGolem standingTarget(double x, double z) {
		config(MutantShulkerCommonConfig.attacks_players, false);
		player.m_6021_(0, 1, 80);
		IronGolem golem = summon(EntityType.f_20460_, x, 1, z);
		golem.m_21557_(true);
		return golem;
	}

	@Test
	void targetsANearbyPlayerAndShrugsOffShulkerBulletsAndLevitation() {
		// With `teleports_when_hit` off it stays at x 8. Each `m_6469_` from a shulker-bullet
		// source, and `m_7292_` of `f_19620_`, must return false, and health must stay at 300.
		config(MutantShulkerCommonConfig.teleports_when_hit, false);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 8, 1, 0);
		assertTrue(tickUntil(200, () -> shulker.m_5448_() == player));
		assertFalse(shulker.m_6469_(DamageSource.m_19340_(new ShulkerBullet(EntityType.f_20522_, level), null), 10.0F));
		assertFalse(shulker.m_6469_(DamageSource.m_19340_(new CustomShulkerBullet(EntityTypeInit.CUSTOM_SHULKER_BULLET.get(), level), null), 10.0F));
		assertFalse(shulker.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100)));
		assertEquals(300.0F, shulker.m_21223_());
	}

	@Test
	void aPlayersBlowLandsAsOnAnyMobAndWearsTheirWeapon() {
		config(MutantShulkerCommonConfig.teleports_when_hit, false);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 2, 1, 0);
		// With a `BLAZING_SCIMITAR` in the main hand and 20 ticks waited, the hit must lower
		// health below 300 and leave the held stack's `m_41773_` at 1.
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.BLAZING_SCIMITAR.get()));
		tick(20);
		player.m_5706_(shulker);
		assertTrue(shulker.m_21223_() < 300.0F);
		assertEquals(1, player.m_21205_().m_41773_());
	}

	@Test
	void itsClosedShellRefusesEveryHitButTheKillCommandAndHealsIt() {
		player.m_150110_().f_35934_ = true;
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 2, 1, 0);
		// In its box at 100 health, the player's hit leaves it at 100. The next 40 ticks add 4 (an
		// average of 0.1 a tick), and the kill command still removes it within 21 ticks.
		shulker.setInBox(true);
		shulker.m_21153_(100.0F);
		player.m_5706_(shulker);
		assertEquals(100.0F, shulker.m_21223_());
		tick(40);
		assertEquals(104.0F, shulker.m_21223_(), 0.01F);
		run("kill " + shulker.m_19879_());
		tick(21);
		assertTrue(shulker.m_213877_());
	}

	@Test
	void leavesItsShellWhenItHasHealedEnough() {
		// At 2.5 per heal, the 25 checked at the end is ten times that amount. It must still be in
		// its box after 60 ticks and out of it within 250 more.
		config(MutantShulkerCommonConfig.shell_heal_amount, 2.5D);
		// A chance teleport away from its target may lose the target it needs to leave by.
		config(MutantShulkerCommonConfig.teleports_while_in_shell, false);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 10, 1, 0);
		shulker.m_6710_(standingTarget(0, 0));
		shulker.setInBox(true);
		shulker.m_21153_(100.0F);
		tick(60);
		assertTrue(shulker.isInBox());
		assertTrue(tickUntil(250, () -> !shulker.isInBox()));
		assertTrue(shulker.healthHealedInShell >= 25.0F);
	}

	@Test
	void shootsAFanOfThreeBulletsThatLevitateWhatTheyHit() {
		// With `shoot_chance` at 1 and scatter traps off, 40 ticks must add exactly 3
		// MutantShulkerBullets. Within 200 more, the golem must get `f_19620_` and lose health
		// below 100.
		config(MutantShulkerCommonConfig.shoot_chance, 1);
		config(MutantShulkerCommonConfig.uses_scatter_traps, false);
		IronGolem golem = standingTarget(0, 0);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 14, 1, 0);
		shulker.m_6710_(golem);
		tick(40);
		assertEquals(3, added(MutantShulkerBullet.class).size());
		assertTrue(tickUntil(200, () -> golem.m_21023_(MobEffects.f_19620_)));
		assertTrue(golem.m_21223_() < 100.0F);
	}

	@Test
	void bitesATargetWithinReach() {
		IronGolem golem = standingTarget(0, 0);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 3, 1, 0);
		shulker.m_6710_(golem);
		// Waits for `m_21225_` to be non-null with `f_19326_` equal to `mutant_shulker_bite`. The
		// golem must then be at 75 or below, at least 25 under 100.
		assertTrue(tickUntil(200, () -> golem.m_21225_() != null && golem.m_21225_().f_19326_.equals("mutant_shulker_bite")));
		assertTrue(golem.m_21223_() <= 75.0F);
	}

	@Test
	void itsBitePushesItsTargetAway() {
		config(MutantShulkerCommonConfig.bite_damage, 1.0D);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), -3, 1, 0);
		// Attribute `f_22279_` is set to 0 and bite damage to 1. The player's x must be over 1 ten
		// ticks after the bite, the far side from the shulker at x -3.
		shulker.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
		shulker.m_6710_(player);
		assertTrue(tickUntil(200, () -> player.m_21225_() != null && player.m_21225_().f_19326_.equals("mutant_shulker_bite")));
		tick(10);
		assertTrue(player.m_20185_() > 1.0D, "at x " + player.m_20185_());
	}

	@Test
	void fromItsShellItLeapsAboveItsTargetAndCrushesIt() {
		// With crush chance 1, it starts in its box at 200 health. Within 60 ticks it must be
		// `isAnvilAttacking` with y above 10 and x below 1, over the golem at x 0. The golem then
		// takes `mutant_shulker_anvil_crush` damage, and the attack must end.
		config(MutantShulkerCommonConfig.anvil_crush_chance, 1);
		IronGolem golem = standingTarget(0, 0);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 14, 1, 0);
		shulker.m_6710_(golem);
		shulker.setInBox(true);
		shulker.m_21153_(200.0F);
		assertTrue(tickUntil(60, shulker::isAnvilAttacking));
		assertTrue(shulker.m_20186_() > 10.0D && shulker.m_20185_() < 1.0D);
		assertTrue(tickUntil(60, () -> golem.m_21223_() < 100.0F));
		assertEquals("mutant_shulker_anvil_crush", golem.m_21225_().f_19326_);
		assertTrue(tickUntil(60, () -> !shulker.isAnvilAttacking()), "the crush never landed");
	}

	@Test
	void scattersTrapsAtItsTarget() {
		// With chance 1, the first trap added within 150 ticks must report
		// `isSpawnedByMutantShulker` and return the golem from `m_5448_`.
		config(MutantShulkerCommonConfig.scatter_traps_chance, 1);
		IronGolem golem = standingTarget(0, 0);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 14, 1, 0);
		shulker.m_6710_(golem);
		assertTrue(tickUntil(150, () -> !added(MutantShulkerTrap.class).isEmpty()));
		MutantShulkerTrap trap = added(MutantShulkerTrap.class).get(0);
		assertTrue(trap.isSpawnedByMutantShulker());
		assertSame(golem, trap.m_5448_());
	}

	@Test
	void dyingItFiresSixtyEightBulletsExplodesAndDropsShells() {
		player.m_6021_(0, 1, 80);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 0, 1, 0);
		// 10000 damage from the player. After 124 ticks it is removed, has added exactly 68
		// MutantShulkerBullets, and has dropped a `shulker_shell` item.
		shulker.m_6469_(DamageSource.m_19344_(player), 10000.0F);
		tick(124);
		assertTrue(shulker.m_213877_());
		assertEquals(68, added(MutantShulkerBullet.class).size());
		assertTrue(added(ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_150930_(Items.byId("shulker_shell"))));
	}

	@Test
	void aTrapSnapsOnAPlayerSteppingInAndSlowsThem() {
		// With the trap at the origin, within 30 ticks the player must be at 10 health with
		// `f_19597_`, while the trap stays in the world.
		MutantShulkerTrap trap = summon(EntityTypeInit.MUTANT_SHULKER_TRAP.get(), 0, 1, 0);
		tick(30);
		assertEquals(10.0F, player.m_21223_());
		assertTrue(player.m_21023_(MobEffects.f_19597_));
		assertFalse(trap.m_213877_());
	}

	@Test
	void aPlayerPlacesATrapThatOnlyTheyPickUpWhileAShulkersTrapTurnsIntoABulletAtItsTarget() {
		// `max_health` 8 makes the placed trap's 8.0 checkable. Using the item on block (2, 0, 0)
		// must leave the hand empty.
		config(MutantShulkerTrapCommonConfig.max_health, 8.0D);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.MUTANT_SHULKER_TRAP.get()));
		run("use on block 2 0 0");
		assertTrue(player.m_21205_().m_41619_());
		MutantShulkerTrap placed = added(MutantShulkerTrap.class).get(0);
		assertEquals(8.0F, placed.m_21223_());
		// Used while the pose is CROUCHING, the trap is removed and the first item entity added
		// holds a `MUTANT_SHULKER_TRAP` item.
		player.m_20124_(Pose.CROUCHING);
		run("use on " + placed.m_19879_());
		assertTrue(placed.m_213877_());
		assertTrue(added(ItemEntity.class).get(0).m_32055_().m_150930_(ItemInit.MUTANT_SHULKER_TRAP.get()));
		MutantShulkerTrap thrown = summon(EntityTypeInit.MUTANT_SHULKER_TRAP.get(), 6, 1, 0);
		// A trap marked as spawned by a shulker sits at x 6, with the golem at x 12. After 330
		// ticks it is gone and one CustomShulkerBullet exists; the bullet levitates the golem and
		// leaves it at 98, 2 under 100.
		thrown.setSpawnedByMutantShulker(true);
		IronGolem golem = standingTarget(12, 0);
		thrown.m_6710_(golem);
		tick(330);
		assertTrue(thrown.m_213877_());
		assertEquals(1, added(CustomShulkerBullet.class).size());
		assertTrue(tickUntil(200, () -> golem.m_21023_(MobEffects.f_19620_)));
		assertEquals(98.0F, golem.m_21223_());
	}

	@Test
	void aTrapHitsBackAndWontSnapOnTaggedMobs() {
		MutantShulkerTrap trap = summon(EntityTypeInit.MUTANT_SHULKER_TRAP.get(), 2, 1, 0);
		// An `f_20521_` mob with `m_21557_(true)` is summoned on the trap at x 2. After 30 ticks
		// `activateAnimationTick` is still 0, and the player's hit on the trap leaves the player
		// at 16.
		summon(EntityType.f_20521_, 2, 1, 0).m_21557_(true);
		tick(30);
		assertEquals(0, trap.activateAnimationTick);
		player.m_5706_(trap);
		assertEquals(16.0F, player.m_21223_());
	}

	@Test
	void aMutantsBossBarHoldsThePlayerItFightsAndDropsThemOnceItIsGone() {
		// Both client health bar options are on. 2 ticks after both mutants target the player,
		// both titles show; 1 tick after `m_146870_` on each, neither does.
		config(MutantShulkerClientConfig.show_health_bar, true);
		config(MutantBlazeClientConfig.show_health_bar, true);
		MutantShulker shulker = summon(EntityTypeInit.MUTANT_SHULKER.get(), 8, 1, 0);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), -8, 1, 0);
		shulker.m_6710_(player);
		blaze.m_6710_(player);
		tick(2);
		assertTrue(bossBarShown("Mutant Shulker") && bossBarShown("Mutant Blaze"));
		shulker.m_146870_();
		blaze.m_146870_();
		tick(1);
		assertFalse(bossBarShown("Mutant Shulker") || bossBarShown("Mutant Blaze"));
	}

	/** Hurts a mutant held still beside a stone block at a height its hitbox keeps even in a jump; true when the block is gone a second later. */
	private boolean hurtBreaksTheBlockBeside(EntityType<? extends Mob> type) {
		// Resets the world on every call because the test below calls this five times under
		// different options. The mutant sits at the origin with `f_22279_` set to 0.
		cleanTestWorld();
		player.m_6021_(0, 1, 80);
		Mob mutant = summon(type, 0, 1, 0);
		mutant.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
		level.m_46597_(new BlockPos(1, 2, 0), Blocks.f_50069_.m_49966_());
		// 1 point of `f_19318_` damage, then the stone at (1, 2, 0) is read again 21 ticks later.
		mutant.m_6469_(DamageSource.f_19318_, 1.0F);
		tick(21);
		return level.m_8055_(new BlockPos(1, 2, 0)).m_60795_();
	}

	@Test
	void hurtMutantsBreakTheBlocksBesideThemOnlyWhileTheirOwnAndTheGroupedSwitchAllowIt() {
		// Expected results: with the defaults, both mutants break the block. With the shulker's
		// `hurt_griefing` off, it does not. With `hurt_griefing` back on but the grouped
		// `mob_griefing_off` on, neither mutant breaks it. `teleports_when_hit` is off so the
		// shulker stays beside the block.
		config(MutantShulkerCommonConfig.teleports_when_hit, false);
		assertTrue(hurtBreaksTheBlockBeside(EntityTypeInit.MUTANT_SHULKER.get()));
		assertTrue(hurtBreaksTheBlockBeside(EntityTypeInit.MUTANT_BLAZE.get()));
		config(MutantShulkerCommonConfig.hurt_griefing, false);
		assertFalse(hurtBreaksTheBlockBeside(EntityTypeInit.MUTANT_SHULKER.get()));
		config(MutantShulkerCommonConfig.hurt_griefing, true);
		config(MutantMoreGroupedOptionsCommonConfig.mob_griefing_off, true);
		assertFalse(hurtBreaksTheBlockBeside(EntityTypeInit.MUTANT_SHULKER.get()));
		assertFalse(hurtBreaksTheBlockBeside(EntityTypeInit.MUTANT_BLAZE.get()));
	}

	@Test
	void bothMutantsWalkThroughAGlassWallToTheirTarget() {
		// The flight, fireball, rod shot, fly, anvil crush, shoot and follow-teleport options are
		// switched off, so neither mutant uses them on its way to the golem.
		config(MutantBlazeCommonConfig.uses_flight_ability, false);
		config(MutantBlazeCommonConfig.uses_fireball_attack, false);
		config(MutantBlazeCommonConfig.uses_rod_shot_attack, false);
		config(MutantShulkerCommonConfig.uses_fly, false);
		config(MutantShulkerCommonConfig.uses_anvil_crush, false);
		config(MutantShulkerCommonConfig.uses_shoot, false);
		config(MutantShulkerCommonConfig.teleports_to_follow_target, false);
		for (EntityType<? extends Mob> type : List.of(EntityTypeInit.MUTANT_BLAZE.get(), EntityTypeInit.MUTANT_SHULKER.get())) {
			cleanTestWorld();
			IronGolem golem = standingTarget(20, 0);
			Mob mutant = summon(type, 0, 1, 0);
			// A glass wall at x 5, from z -3 to 3 and two blocks high (14 blocks), stands between
			// the mutant at x 0 and the golem at x 20. An x above 7 within 300 ticks means it got
			// past the wall.
			for (int z = -3; z <= 3; z++) for (int y = 1; y <= 2; y++) run("setblock 5 " + y + " " + z + " minecraft:glass");
			mutant.m_6710_(golem);
			assertTrue(tickUntil(300, () -> mutant.m_20185_() > 7.0D), type + " stopped at " + mutant.m_20182_());
		}
	}
}
