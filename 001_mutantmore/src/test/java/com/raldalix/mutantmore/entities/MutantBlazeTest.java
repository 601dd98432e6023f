/*
 * Tests the Mutant Blaze by building small scenes through the GameTestBase helpers `summon`,
 * `config`, `tick`, `tickUntil`, `added` and `all`, then checking what the blaze did. Most fights
 * use an iron golem at the origin as the target, given to the blaze by `m_6710_`, with the player
 * moved 80 blocks along z. Results are read from counts of the fireballs, rod projectiles,
 * rodlings and items it added, from its shields, pose and height, and from the player's health and
 * heat. The tests cover attacks by health threshold, saving, flight, shields, stuns, death and the
 * kill command.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.capabilities.EntityHeatProvider;
import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/** The Mutant Blaze. */
class MutantBlazeTest extends GameTestBase {
	@Test
	void targetsANearbyPlayerAndBacksAwayFromIt() {
		// Summoned 3 blocks off on x. `tickUntil` gets up to 200 ticks for `m_5448_` to return the
		// player, and its result is asserted, so a timeout fails the test.
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 3, 1, 0);
		assertTrue(tickUntil(200, () -> blaze.m_5448_() == player));
		tick(30);
		// After 30 more ticks the `m_20270_` distance must be over 4 blocks, more than the 3 it
		// started at.
		assertTrue(blaze.m_20270_(player) > 4.0F, "still " + blaze.m_20270_(player) + " away");
	}

	@Test
	void itsFireballBurnsAPlayerThroughFireResistance() {
		// The player carries `f_19607_` for 600 ticks, yet health must still reach 14 or less
		// within 300 ticks. The one fireball added must have this blaze as `m_37282_`, and the
		// player's `m_20094_` must stay above zero.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600));
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 8, 1, 0);
		assertTrue(tickUntil(300, () -> player.m_21223_() <= 14.0F), "health " + player.m_21223_());
		assertEquals(1, added(MutantBlazeFireball.class).size());
		assertSame(blaze, added(MutantBlazeFireball.class).get(0).m_37282_());
		assertTrue(player.m_20094_() > 0);
	}

	@Test
	void firesTwoMoreFireballsBelowEachHealthThreshold() {
		// Expected counts within 90 ticks: 250 is above 165, so one fireball; 150 lies between
		// 82.5 and 165, so three; 75 is below 82.5, so five.
		for (float health : new float[] {250.0F, 150.0F, 75.0F}) {
			cleanTestWorld();
			// The player is moved to z 80, so the golem at the origin, set by `m_6710_` below, is
			// the only target near the blaze.
			player.m_6021_(0, 1, 80);
			IronGolem golem = summon(EntityType.f_20460_, 0, 1, 0);
			golem.m_21557_(true);
			MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 12, 1, 0);
			blaze.m_21153_(health);
			blaze.m_6710_(golem);
			tick(90);
			assertEquals(health > 165 ? 1 : health > 82.5 ? 3 : 5, added(MutantBlazeFireball.class).size(), "at health " + health);
		}
	}

	@Test
	void fireballKeepsItsSettingsThroughSaving() {
		// Griefing is switched off before the shot, so the loaded fireball's `griefing` must read
		// false.
		config(MutantBlazeCommonConfig.fireball_griefing, false);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 8, 1, 0);
		blaze.shootMutantBlazeFireball(-1, 0, 0, false);
		MutantBlazeFireball fireball = added(MutantBlazeFireball.class).get(0);
		// Saved with `m_20240_` into a fresh tag and read by `m_20258_` into a newly made
		// fireball. Damage 6.0 and radius 2.0 must come back from the tag alone.
		CompoundTag saved = fireball.m_20240_(new CompoundTag());
		assertEquals(6.0F, fireball.damage);
		MutantBlazeFireball loaded = EntityTypeInit.MUTANT_BLAZE_FIREBALL.get().m_20615_(level);
		loaded.m_20258_(saved);
		assertEquals(6.0F, loaded.damage);
		assertEquals(2.0F, loaded.explosionRadius);
		assertFalse(loaded.griefing);
	}

	@Test
	void rodShotFiresThirteenRodsOfWhichTwoBecomeRodlings() {
		player.m_6021_(0, 1, 80);
		IronGolem golem = summon(EntityType.f_20460_, 0, 1, 0);
		golem.m_21557_(true);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 12, 1, 0);
		blaze.m_6710_(golem);
		// 250 ticks hold one rod shot: 13 rods, 2 of them `isRodling`. After 60 more ticks, 2
		// Rodling entities exist and the first has `m_21824_` false.
		tick(250);
		assertEquals(13, added(MutantBlazeRodProjectile.class).size());
		assertEquals(2, added(MutantBlazeRodProjectile.class).stream().filter(MutantBlazeRodProjectile::isRodling).count());
		tick(60);
		assertEquals(2, all(Rodling.class).size());
		assertFalse(all(Rodling.class).get(0).m_21824_());
	}

	@Test
	void rodShotMakesNoRodlingsWhenManyUntamedRodlingsAreNear() {
		player.m_6021_(0, 1, 80);
		// Five rodlings at x 20, z 0 to 8, two apart, stand near the fight. The shot still fires
		// 13 rods, but none of them may be a rodling.
		for (int i = 0; i < 5; i++) summon(EntityTypeInit.RODLING.get(), 20, 1, i * 2);
		IronGolem golem = summon(EntityType.f_20460_, 0, 1, 0);
		golem.m_21557_(true);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 12, 1, 0);
		blaze.m_6710_(golem);
		tick(250);
		assertEquals(13, added(MutantBlazeRodProjectile.class).size());
		assertTrue(added(MutantBlazeRodProjectile.class).stream().noneMatch(MutantBlazeRodProjectile::isRodling));
	}

	@Test
	void fliesWhenHurtBelowTheFlightThreshold() {
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 10, 1, 0);
		// Health is set to 150. Within 200 ticks its y must pass 3, two blocks above where it
		// started, and `isFlying` must be true.
		blaze.m_21153_(150.0F);
		assertTrue(tickUntil(200, () -> blaze.m_20186_() > 3.0D), "at " + blaze.m_20186_());
		assertTrue(blaze.isFlying());
	}

	@Test
	void aShieldTakesAHitForTheBlazeAndRegrows() {
		player.m_150110_().f_35934_ = true;
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 2, 1, 0);
		tick(1);
		// The hit goes to `subEntities[0]`: shield 0 breaks while health stays at 250, and 401
		// ticks later `isShieldBroken(0)` is false again.
		player.m_5706_(blaze.subEntities[0]);
		assertTrue(blaze.isShieldBroken(0));
		assertEquals(250.0F, blaze.m_21223_());
		tick(401);
		assertFalse(blaze.isShieldBroken(0));
	}

	@Test
	void itsOwnFireballBattedBackStunsItThenItsShockwaveHurts() {
		player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1000));
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 16, 1, 0);
		// Shields 0 to 6 are broken before the shot. The fireball is then moved to x 3 beside the
		// player and batted back while the player looks at a point 1.5 above the blaze's position.
		for (int i = 0; i < 7; i++) blaze.setShieldBroken(i, true);
		blaze.shootMutantBlazeFireball(-1, 0, 0, false);
		MutantBlazeFireball fireball = added(MutantBlazeFireball.class).get(0);
		fireball.m_6021_(3, 1.5, 0);
		tick(1);
		player.m_7618_(EntityAnchorArgument.Anchor.EYES, blaze.m_20182_().m_82520_(0, 1.5, 0));
		player.m_5706_(fireball);
		tick(30);
		assertTrue(blaze.stunnedTicks > 0);
		player.m_6021_(blaze.m_20185_() - 2, 1, blaze.m_20189_());
		float before = player.m_21223_();
		// Advances `stunnedTicks` minus `stunnedAnimationActionPoint` ticks; for 50 and 10 that is
		// 40. The player stands 2 blocks from the blaze on x, so health must drop by then.
		tick(blaze.stunnedTicks - blaze.stunnedAnimationActionPoint);
		assertTrue(player.m_21223_() < before);
	}

	@Test
	void heatsNearbyPlayersButNotCreativeOnes() {
		summon(EntityTypeInit.MUTANT_BLAZE.get(), 5, 1, 0);
		tick(10);
		assertTrue(heat(player) > 0.1D);
		player.m_150110_().f_35937_ = true;
		// After the `f_35937_` flag is set, heat is zeroed through the `ENTITY_HEAT` capability,
		// so the 0.0 checked next must come from the following 10 ticks alone.
		player.getCapability(EntityHeatProvider.ENTITY_HEAT).ifPresent(h -> h.setHeat(0));
		tick(10);
		assertEquals(0.0D, heat(player));
	}

	@Test
	void dyingItRisesThenBurstsIntoFireballsPartsAndLoot() {
		player.m_6021_(0, 1, 80);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 0, 1, 0);
		// 10000 damage from the player. 100 ticks later it is above y 3; 120 ticks after that it
		// is removed, having added 36 fireballs marked `spawnedByDyingMutantBlaze`, 20 rods (3 of
		// them rodlings) and an `f_42585_` item.
		blaze.m_6469_(DamageSource.m_19344_(player), 10000.0F);
		tick(100);
		assertTrue(blaze.m_20186_() > 3.0D);
		tick(120);
		assertTrue(blaze.m_213877_());
		assertEquals(36, added(MutantBlazeFireball.class).stream().filter(f -> f.spawnedByDyingMutantBlaze).count());
		assertEquals(20, added(MutantBlazeRodProjectile.class).size());
		assertEquals(3, added(MutantBlazeRodProjectile.class).stream().filter(MutantBlazeRodProjectile::isRodling).count());
		assertTrue(added(ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_150930_(Items.f_42585_)));
	}

	@Test
	void crouchesUnderALowCeiling() {
		player.m_6021_(0, 1, 80);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 0, 1, 0);
		tick(2);
		assertEquals(Pose.STANDING, blaze.m_20089_());
		// Stone at (1, 4, 0), just beside the blaze at the origin, must turn its pose from
		// STANDING to CROUCHING within 2 ticks.
		level.m_46597_(new BlockPos(1, 4, 0), Blocks.f_50069_.m_49966_());
		tick(2);
		assertEquals(Pose.CROUCHING, blaze.m_20089_());
	}

	@Test
	void killedByTheKillCommandItSkipsItsDeathShow() {
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 10, 1, 0);
		// Killed by entity id, it is removed within 21 ticks and adds no fireball and no item
		// entity, unlike the 10000-damage death above.
		run("kill " + blaze.m_19879_());
		tick(21);
		assertTrue(blaze.m_213877_());
		assertTrue(added(MutantBlazeFireball.class).isEmpty());
		assertTrue(added(ItemEntity.class).isEmpty());
	}
}
