/*
 * Tests the Mutant Wither Skeleton: its lunges, melee variants, life leech, shield blocking,
 * stuns, block breaking, lava walking, ducking, health bar, death, and the piglins that target it.
 * Small static helpers build each scene: `targeting` summons one aimed at the player, `meleeOnly`
 * narrows it to one melee kind, `wall` lays stone or glass rows, and `air` reads a block. Most
 * tests assert on the player's health and effects, the skeleton's lunge, attack and crush tick
 * counters, or which blocks remain.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsClientConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonClientConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.piglin.Piglin;
import standin.client.ClientCommands;

/** The Mutant Wither Skeleton and the piglins that hate it. */
class MutantWitherSkeletonTest extends GameTestBase {
	/**
	 * Turns off jumps and fire slash and enables exactly one melee kind: the rib crush, at chance
	 * 100, when `crush` is true, and the default attack otherwise. It returns a skeleton at (0, 1,
	 * 3) that targets the player.
	 */
	private static MutantWitherSkeleton meleeOnly(boolean crush) {
		config(MutantWitherSkeletonCommonConfig.uses_jump, false);
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		config(MutantWitherSkeletonCommonConfig.uses_default_attack, !crush);
		config(MutantWitherSkeletonCommonConfig.uses_rib_crush, crush);
		config(MutantWitherSkeletonCommonConfig.rib_crush_chance, 100);
		return targeting(0, 3);
	}

	/**
	 * Summons at (x, 1, z) and sets the player as target through `m_6710_`, so no search for a
	 * target is needed.
	 */
	private static MutantWitherSkeleton targeting(double x, double z) {
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), x, 1, z);
		skeleton.m_6710_(player);
		return skeleton;
	}

	/**
	 * For each z given, fills x -2 to 2 at y 1 and 2, which is 10 blocks per row.
	 */
	private static void wall(String block, int... zs) {
		for (int z : zs) for (int x = -2; x <= 2; x++) for (int y = 1; y <= 2; y++) run("setblock " + x + " " + y + " " + z + " " + block);
	}

	/**
	 * True when `m_60795_` holds for the block state at that position.
	 */
	private static boolean air(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60795_(); }

	@Test
	void aLungeEndsOnLandingSoItsMeleeFollows() {
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		config(MutantWitherSkeletonCommonConfig.medium_jump_chance, 1);
		// Each start distance from z 6 to 13 gets its own world. Once lunge ticks pass 30, an
		// attack or crush must start within 200 ticks.
		for (int z = 6; z <= 13; z++) {
			cleanTestWorld();
			MutantWitherSkeleton skeleton = targeting(0, z);
			assertTrue(tickUntil(100, () -> skeleton.getLungeTicks() > 30));
			assertTrue(tickUntil(200, () -> skeleton.getAttackTicks() > 0 || skeleton.getCrushTicks() > 0), "from " + z);
		}
	}

	@Test
	void strongAttacksReplaceBasicOnesByChance() {
		// At chance 100 with damage 5, the first hit leaves the player at 15 with `m_6060_` true.
		// At chance 0 there is no `m_6060_`, and `f_19615_` is applied at amplifier 1.
		config(MutantWitherSkeletonCommonConfig.strong_attack_chance, 100);
		config(MutantWitherSkeletonCommonConfig.strong_attack_damage, 5.0D);
		meleeOnly(false);
		assertTrue(tickUntil(100, () -> player.m_21223_() < 20.0F));
		assertEquals(15.0F, player.m_21223_());
		assertTrue(player.m_6060_());
		cleanTestWorld();
		config(MutantWitherSkeletonCommonConfig.strong_attack_chance, 0);
		meleeOnly(false);
		assertTrue(tickUntil(100, () -> player.m_21223_() < 20.0F));
		assertFalse(player.m_6060_());
		assertEquals(1, player.m_21124_(MobEffects.f_19615_).m_19564_());
	}

	@Test
	void aStrongAttackCatchesThoseAroundItsTarget() {
		config(MutantWitherSkeletonCommonConfig.strong_attack_chance, 100);
		// The stand at x 1 is caught by the strong attack and goes from 20 to 12 with `m_6060_`
		// and `f_19615_` at amplifier 0. The one at x -3 stays at 20.
		ArmorStand stand = summon(EntityType.f_20529_, 1, 1, 0);
		ArmorStand far = summon(EntityType.f_20529_, -3, 1, 0);
		meleeOnly(false);
		assertTrue(tickUntil(100, () -> stand.m_21223_() < 20.0F));
		assertEquals(12.0F, stand.m_21223_());
		assertTrue(stand.m_6060_());
		assertEquals(0, stand.m_21124_(MobEffects.f_19615_).m_19564_());
		assertEquals(20.0F, far.m_21223_());
	}

	@Test
	void hitsThatLandLeechHealth() {
		// From 100 health, a landed default hit brings it to 103 and a landed rib crush to 112.
		config(MutantWitherSkeletonCommonConfig.strong_attack_chance, 0);
		MutantWitherSkeleton basic = meleeOnly(false);
		basic.m_21153_(100.0F);
		assertTrue(tickUntil(100, () -> player.m_21223_() < 20.0F));
		assertEquals(103.0F, basic.m_21223_());
		cleanTestWorld();
		MutantWitherSkeleton crushing = meleeOnly(true);
		crushing.m_21153_(100.0F);
		assertTrue(tickUntil(100, () -> player.m_21223_() < 20.0F));
		assertEquals(112.0F, crushing.m_21223_());
	}

	@Test
	void aRibCrushBlockedByAShieldFacingItWithersLess() {
		// A yaw of 0 faces positive z, toward the skeleton at z 3, and 180 faces away. Facing it,
		// the player keeps 20 health and gets `f_19615_` at amplifier 0; turned away, the player
		// drops to 8 with amplifier 1.
		for (float yaw : new float[] {0.0F, 180.0F}) {
			cleanTestWorld();
			run("give minecraft:shield");
			player.m_146922_(yaw);
			player.m_6672_(InteractionHand.MAIN_HAND);
			meleeOnly(true);
			assertTrue(tickUntil(100, () -> player.m_21124_(MobEffects.f_19615_) != null));
			MobEffectInstance wither = player.m_21124_(MobEffects.f_19615_);
			assertEquals(yaw == 0.0F ? 20.0F : 8.0F, player.m_21223_());
			assertEquals(yaw == 0.0F ? 0 : 1, wither.m_19564_());
		}
	}

	@Test
	void leapingIntoAWallStunsIt() {
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		config(MutantWitherSkeletonCommonConfig.medium_jump_chance, 1);
		config(MutantWitherSkeletonCommonConfig.jump_griefing, false);
		config(MutantWitherSkeletonCommonConfig.stun_length, 100);
		// A stone row at z 4 stands between the skeleton at z 0 and the player at z 10, with jump
		// griefing off and a 100-tick stun. The lunge reaches 28 ticks, ends within 10, does not
		// return for 80 ticks, returns within 40 after that, and the wall stays.
		wall("minecraft:stone", 4);
		player.m_6021_(0, 1, 10);
		MutantWitherSkeleton skeleton = targeting(0, 0);
		assertTrue(tickUntil(100, () -> skeleton.getLungeTicks() >= 28));
		assertTrue(tickUntil(10, () -> skeleton.getLungeTicks() == 0));
		assertFalse(tickUntil(80, () -> skeleton.getLungeTicks() > 0));
		assertTrue(tickUntil(40, () -> skeleton.getLungeTicks() > 0));
		assertFalse(air(0, 1, 4));
	}

	@Test
	void aLeapBreaksTheFirstLayerOfBlocksItMeets() {
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		config(MutantWitherSkeletonCommonConfig.medium_jump_chance, 1);
		// Rows at z 4 and 5: the lunge must clear (0, 1, 4) and end within 10 ticks while (0, 1,
		// 5) stays.
		wall("minecraft:stone", 4, 5);
		player.m_6021_(0, 1, 10);
		MutantWitherSkeleton skeleton = targeting(0, 0);
		assertTrue(tickUntil(100, () -> air(0, 1, 4)));
		assertTrue(tickUntil(10, () -> skeleton.getLungeTicks() == 0));
		assertFalse(air(0, 1, 5));
	}

	@Test
	void walkingIntoTaggedBlocksBreaksThemUnlessMobGriefingIsOff() {
		config(MutantWitherSkeletonCommonConfig.uses_jump, false);
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		// Glass at z 6 lies on the path to the player at z 12. First it must be broken within 200
		// ticks. After the world is reset with `mob_griefing_off` on, the skeleton reaches z 5 and
		// the glass must still be there 40 ticks later.
		wall("minecraft:glass", 6);
		player.m_6021_(0, 1, 12);
		targeting(0, 0);
		assertTrue(tickUntil(200, () -> air(0, 1, 6)));
		cleanTestWorld();
		config(MutantMoreGroupedOptionsCommonConfig.mob_griefing_off, true);
		wall("minecraft:glass", 6);
		player.m_6021_(0, 1, 12);
		MutantWitherSkeleton stopped = targeting(0, 0);
		assertTrue(tickUntil(200, () -> stopped.m_20189_() > 5.0D));
		tick(40);
		assertFalse(air(0, 1, 6));
	}

	@Test
	void hurtItBreaksTheBlocksAroundItWhenItsOwnAndTheGroupedSwitchesAllow() {
		for (int pass = 0; pass < 3; pass++) {
			cleanTestWorld();
			// Passes 0, 1 and 2: both switches allow breaking, `hurt_griefing` off, and the
			// grouped `mob_griefing_off` on. The 16 stones ring it at y 1 and 2, and only pass 0
			// may clear (1, 2, 0), between 19 and 21 ticks after the hit.
			config(MutantWitherSkeletonCommonConfig.hurt_griefing, pass != 1);
			config(MutantMoreGroupedOptionsCommonConfig.mob_griefing_off, pass == 2);
			player.m_6021_(0, 1, 80);
			for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) for (int y = 1; y <= 2; y++) if (x != 0 || z != 0) run("setblock " + x + " " + y + " " + z + " minecraft:stone");
			MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 0);
			// Held in place; a stroll may still make it jump, which lifts its feet above y 1 for a while.
			skeleton.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
			skeleton.m_6469_(DamageSource.f_19317_, 1.0F);
			tick(19);
			assertFalse(air(1, 2, 0));
			tick(2);
			assertEquals(pass == 0, air(1, 2, 0), "pass " + pass);
		}
	}

	@Test
	void walksOnLavaOnlyWhenItsOptionIsOn() {
		config(MutantWitherSkeletonCommonConfig.uses_jump, false);
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		// Lava at y 0 covers x -2 to 2 and z 3 to 9, with the player at z 14. Crossing past z 6,
		// it must ride at y 0.5 with `m_20077_` true.
		for (int x = -2; x <= 2; x++) for (int z = 3; z <= 9; z++) run("setblock " + x + " 0 " + z + " minecraft:lava");
		player.m_6021_(0, 1, 14);
		MutantWitherSkeleton skeleton = targeting(0, 0);
		assertTrue(tickUntil(200, () -> skeleton.m_20189_() > 6.0D));
		assertEquals(0.5D, skeleton.m_20186_(), 1.0E-6D);
		assertTrue(skeleton.m_20077_());
		config(MutantWitherSkeletonCommonConfig.walks_on_lava, false);
		// With `walks_on_lava` off, one placed at y 0.5 over the lava must be at y 0.0 after 20
		// ticks.
		MutantWitherSkeleton sinking = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 0.5D, 6);
		tick(20);
		assertEquals(0.0D, sinking.m_20186_(), 1.0E-6D);
	}

	@Test
	void aLeapOutOfLavaKeepsItsLavaFeetAndSetsThoseItLandsBySetOnFire() {
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		config(MutantWitherSkeletonCommonConfig.uses_rib_crush, false);
		config(MutantWitherSkeletonCommonConfig.uses_default_attack, false);
		config(MutantWitherSkeletonCommonConfig.medium_jump_chance, 1);
		// A 3 by 3 lava pool under its start, with the player at z 7. At lunge tick 30 the client
		// copy of the skeleton, found by entity id in the client level, must have `m_20077_` false
		// and `jumpedFromLava` true, and the player must get `m_6060_` once the lunge passes 30.
		for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) run("setblock " + x + " 0 " + z + " minecraft:lava");
		player.m_6021_(0, 1, 7);
		MutantWitherSkeleton skeleton = targeting(0, 0);
		assertTrue(tickUntil(100, () -> skeleton.getLungeTicks() == 30));
		MutantWitherSkeleton client = (MutantWitherSkeleton) Minecraft.m_91087_().f_91073_.m_6815_(skeleton.m_19879_());
		assertFalse(client.m_20077_());
		assertTrue(client.jumpedFromLava);
		assertTrue(tickUntil(20, () -> skeleton.getLungeTicks() > 30));
		assertTrue(player.m_6060_());
	}

	@Test
	void showsItsHealthBarOnlyWhenItsOptionOrTheGroupedOneIsOn() {
		for (int pass = 0; pass < 2; pass++) {
			cleanTestWorld();
			MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 30);
			skeleton.m_6710_(player);
			// Each pass starts with both options off and no bar. Pass 0 then turns on the
			// skeleton's own option and pass 1 the grouped one; either must show the bar, and the
			// kill command must remove it a tick later.
			config(MutantWitherSkeletonClientConfig.show_health_bar, false);
			config(MutantMoreGroupedOptionsClientConfig.show_health_bars_on, false);
			tick(1);
			assertFalse(bossBarShown("Mutant Wither Skeleton"));
			config(pass == 0 ? MutantWitherSkeletonClientConfig.show_health_bar : MutantMoreGroupedOptionsClientConfig.show_health_bars_on, true);
			tick(1);
			assertTrue(bossBarShown("Mutant Wither Skeleton"));
			run("kill " + skeleton.m_19879_());
			tick(1);
			assertFalse(bossBarShown("Mutant Wither Skeleton"));
		}
		// A named one keeps its name on the bar once saved and loaded.
		MutantWitherSkeleton named = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 30);
		named.m_6593_(Component.m_237113_("Bones"));
		MutantWitherSkeleton loaded = EntityTypeInit.MUTANT_WITHER_SKELETON.get().m_20615_(level);
		// Saved with `m_20240_` and loaded with `m_20258_` into a new entity, which is added by
		// `m_7967_` after the original is discarded, so the bar titled Bones can only come from
		// the loaded copy.
		loaded.m_20258_(named.m_20240_(new CompoundTag()));
		named.m_146870_();
		level.m_7967_(loaded);
		loaded.m_6710_(player);
		tick(1);
		assertTrue(bossBarShown("Bones"), ClientCommands.frame());
	}

	@Test
	void huntsBabyTurtlesOnLand() {
		player.m_6021_(0, 1, 200);
		Turtle adult = summon(EntityType.f_20490_, 2, 1, 6);
		run("give minecraft:turtle_spawn_egg");
		// A turtle spawn egg used on the adult adds a baby, found by the `m_6162_` filter. With
		// the player at z 200, the skeleton must target that baby within 300 ticks.
		run("use on " + adult.m_19879_());
		Turtle baby = added(Turtle.class).stream().filter(Turtle::m_6162_).findFirst().orElseThrow();
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 0);
		assertTrue(tickUntil(300, () -> skeleton.m_5448_() == baby));
	}

	@Test
	void ducksUnderALowCeilingAndSlowsDown() {
		config(MutantWitherSkeletonCommonConfig.uses_jump, false);
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		player.m_6021_(0, 1, 80);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 0);
		tick(2);
		assertEquals(Pose.STANDING, skeleton.m_20089_());
		for (int x = -1; x <= 9; x++) for (int z = -1; z <= 1; z++) run("setblock " + x + " 4 " + z + " minecraft:stone");
		tick(1);
		assertEquals(Pose.CROUCHING, skeleton.m_20089_());
		player.m_6021_(10, 1, 0);
		skeleton.m_6710_(player);
		// Chasing the player under the roof: the follow multiplier times its speed, less the ducking decrease.
		assertTrue(tickUntil(20, () -> Math.abs(skeleton.m_6113_() - (1.5F * 0.27F - 0.05F)) < 1.0E-5F), "speed " + skeleton.m_6113_());
		assertEquals(Pose.CROUCHING, skeleton.m_20089_());
	}

	@Test
	void huntsAndHurtsThePlayer() {
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 6, 1, 0);
		assertTrue(tickUntil(300, () -> player.m_21223_() < 20.0F));
		assertSame(player, skeleton.m_5448_());
	}

	@Test
	void attacksTaggedIronGolems() {
		player.m_6021_(0, 1, 80);
		IronGolem golem = summon(EntityType.f_20460_, 0, 1, 0);
		golem.m_21557_(true);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 5, 1, 0);
		// The golem gets `m_21557_(true)` and the player is 80 blocks away. Within 400 ticks the
		// golem must drop below 100, and the skeleton's target must be the golem.
		assertTrue(tickUntil(400, () -> golem.m_21223_() < 100.0F));
		assertSame(golem, skeleton.m_5448_());
	}

	@Test
	void burstsIntoEighteenBodyPartsWhenKilled() {
		player.m_6021_(0, 1, 80);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 0);
		skeleton.m_6469_(DamageSource.m_19344_(player), 10000.0F);
		tick(2);
		// 2 ticks after 10000 damage from the player, exactly 18 MutantWitherSkeletonBodyParts
		// must have been added.
		assertEquals(18, added(MutantWitherSkeletonBodyPart.class).size());
	}

	@Test
	void itsDeathBlastHurtsThoseAroundButSparesItsOwnDrops() {
		player.m_6021_(0, 1, 80);
		ArmorStand stand = summon(EntityType.f_20529_, 2, 1, 0);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 0);
		run("kill " + skeleton.m_19879_());
		// Checked right after the kill command: the stand at x 2 drops from 20 to 13, while item
		// entities were added and none of them is removed.
		assertEquals(13.0F, stand.m_21223_());
		assertFalse(added(ItemEntity.class).isEmpty());
		assertTrue(added(ItemEntity.class).stream().noneMatch(ItemEntity::m_213877_));
	}

	@Test
	void taggedPiglinsTakeAVisibleMutantWitherSkeletonAsTheirNemesis() {
		player.m_6021_(0, 1, 80);
		Piglin piglin = summon(EntityType.f_20511_, 0, 1, 0);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 8, 1, 0);
		// After 30 ticks, the piglin at the origin must target the skeleton at x 8, which has
		// `m_21557_(true)`.
		skeleton.m_21557_(true);
		tick(30);
		assertSame(skeleton, piglin.m_5448_());
	}

	@Test
	void taggedPiglinsKeepHuntingAPlainWitherSkeletonWithNoMutantInSight() {
		player.m_6021_(0, 1, 80);
		Piglin piglin = summon(EntityType.f_20511_, 0, 1, 0);
		WitherSkeleton skeleton = summon(EntityType.f_20497_, 8, 1, 0);
		skeleton.m_21557_(true);
		assertTrue(tickUntil(30, () -> piglin.m_5448_() == skeleton));
		// Once the piglin targets the plain wither skeleton, that target must hold on each of 20
		// single ticks. `f_19797_` in the message marks the tick where it was dropped.
		for (int i = 0; i < 20; i++) {
			tick(1);
			assertSame(skeleton, piglin.m_5448_(), "dropped at tick " + piglin.f_19797_);
		}
	}
}
