/*
 * Drives Rodlings through the shared player and level: hostile hunting, taming, sitting, feeding,
 * teleporting to the owner, friendly fire, equipment items, and shields with armour. Most tests
 * summon a Rodling a couple of blocks from the player, and some then call m_21828_ with the player
 * before acting. Items are put in the main hand by hold and used through run("use on <id>"), so
 * hold must come before each such call. Health checks rely on an unhurt Rodling standing at 10.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.RodlingCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Hostile and tamed Rodlings, and the items used on them. */
class RodlingTest extends GameTestBase {
	/**
	 * Replaces whatever the main hand holds; the next "use on" command reads it from there.
	 */
	private void hold(ItemStack stack) { player.m_21008_(InteractionHand.MAIN_HAND, stack); }

	@Test
	void aHostileRodlingHuntsThePlayerWithChargedFireballs() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 6, 2, 0);
		// The player's health dropping below 20 is the signal that the hunt has reached it.
		assertTrue(tickUntil(400, () -> player.m_21223_() < 20.0F));
		assertSame(player, rodling.m_5448_());
		assertFalse(added(RodlingFireball.class).isEmpty());
	}

	@Test
	void anOwnerSitsItWithAnEmptyHandAndFeedsItBlazePowder() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 2, 1, 0);
		rodling.m_21828_(player);
		// This first use comes with an empty main hand, which is what makes the Rodling want to
		// sit.
		run("use on " + rodling.m_19879_());
		assertTrue(rodling.wantsToSit());
		rodling.m_21153_(5.0F);
		hold(new ItemStack(Items.byId("blaze_powder"), 2));
		run("use on " + rodling.m_19879_());
		// One blaze powder takes health from 5 to 10 and the stack from 2 to 1.
		assertEquals(10.0F, rodling.m_21223_());
		assertEquals(1, player.m_21205_().m_41613_());
	}

	@Test
	void aTamedRodlingFarFromItsOwnerTeleportsToAFreeWalkableSpotWithoutHarm() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 2, 1, 0);
		rodling.m_21828_(player);
		// The player goes to x=30, 28 blocks from the Rodling's spawn at x=2, and the Rodling must
		// then come within 8 blocks.
		player.m_6021_(30, 1, 0);
		assertTrue(tickUntil(20, () -> rodling.m_20270_(player) < 8.0F));
		tick(40);
		assertEquals(10.0F, rodling.m_21223_());
		// Both checks guard the landing spot: not below the floor at y=1, and not overlapping
		// blocks.
		assertTrue(rodling.m_20186_() >= 1.0D, "under the floor at " + rodling.m_20182_());
		assertTrue(level.m_45756_(rodling, rodling.m_20191_()), "stuck at " + rodling.m_20182_());
	}

	@Test
	void aTamedRodlingLeavesAloneWhatAHostileOneHunts() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 2, 1, 0);
		rodling.m_21828_(player);
		IronGolem golem = summon(EntityType.f_20460_, 6, 1, 0);
		golem.m_21557_(true);
		tick(200);
		assertNull(rodling.m_5448_());
		// 100 is the golem's untouched health, so any fireball hit would show.
		assertEquals(100.0F, golem.m_21223_());
	}

	/** A tamed Rodling's fireball shot at its owner, who is hurt only with friendly fire on. */
	private float ownerHealthAfterAFireball() {
		// Called twice in one test, so each call starts from a cleaned world; the second result of
		// 16 is 20 minus the fireball's 4 only if the player starts at 20 again.
		cleanTestWorld();
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 6, 1, 0);
		rodling.m_21828_(player);
		rodling.setWantsToSit(true);
		// The fireball is aimed along −x, from the Rodling at x=6 toward the player.
		RodlingFireball fireball = new RodlingFireball(level, rodling, -1.0D, 0.0D, 0.0D);
		fireball.damage = 4.0F;
		level.m_7967_(fireball);
		tick(60);
		return player.m_21223_();
	}

	@Test
	void aTamedRodlingsFireballHurtsItsOwnerOnlyWithFriendlyFireOn() {
		assertEquals(20.0F, ownerHealthAfterAFireball());
		config(MutantMoreGroupedOptionsCommonConfig.friendly_fire_on, true);
		assertEquals(16.0F, ownerHealthAfterAFireball());
	}

	@Test
	void helmetShieldsAndSoulSandChangeARodlingAndTheCheckerTamesForCreativePlayers() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 2, 1, 0);
		// Both ability flags are set for the checker's taming and cleared again before the other
		// items are used.
		player.m_150110_().f_35937_ = player.m_150110_().f_35934_ = true;
		hold(new ItemStack(ItemInit.RODLING_CHECKER.get()));
		run("use on " + rodling.m_19879_());
		assertTrue(rodling.m_21830_(player));
		player.m_150110_().f_35937_ = player.m_150110_().f_35934_ = false;
		hold(new ItemStack(ItemInit.RODLING_HELMET.get()));
		run("use on " + rodling.m_19879_());
		hold(new ItemStack(ItemInit.RODLING_SHIELDS.get()));
		run("use on " + rodling.m_19879_());
		hold(new ItemStack(Items.byId("soul_sand")));
		run("use on " + rodling.m_19879_());
		assertTrue(rodling.isArmoured());
		assertTrue(rodling.hasShields());
		assertTrue(rodling.isSoul());
		// The main-hand stack checked here is the soul sand, held last.
		assertTrue(player.m_21205_().m_41619_());
	}

	@Test
	void aTamedRodlingRegrowsAShieldAtTheTamedSpeed() {
		config(RodlingCommonConfig.tamed_shield_regenerate_speed, 20);
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 2, 1, 0);
		rodling.m_21828_(player);
		rodling.setHasShields(true);
		// The hit takes the Rodling from 2 shields to 1; regrowing is then timed against the
		// configured 20.
		rodling.m_6469_(DamageSource.f_19318_, 4.0F);
		assertEquals(1, rodling.getShields());
		// 21 ticks is one more than the configured regenerate speed.
		tick(21);
		assertEquals(2, rodling.getShields());
	}

	@Test
	void shieldsSwallowWholeHitsAndArmourHalvesTheRest() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 2, 1, 0);
		rodling.setArmoured(true);
		rodling.setHasShields(true);
		assertFalse(rodling.m_6469_(DamageSource.m_19344_(player), 4.0F));
		// A second hit within the invulnerability time the first one set breaks no shield.
		assertFalse(rodling.m_6469_(DamageSource.m_19344_(player), 4.0F));
		assertEquals(1, rodling.getShields());
		// Resetting f_19802_ between hits lets each hit count; the third hit takes the last shield
		// and leaves health at 10.
		rodling.f_19802_ = 0;
		assertFalse(rodling.m_6469_(DamageSource.m_19344_(player), 4.0F));
		rodling.f_19802_ = 0;
		assertEquals(10.0F, rodling.m_21223_());
		rodling.m_6469_(DamageSource.m_19344_(player), 4.0F);
		// Once the shields are gone, armour halves the 4 damage to 2, so health drops from 10 to
		// 8.
		assertEquals(8.0F, rodling.m_21223_());
	}
}
