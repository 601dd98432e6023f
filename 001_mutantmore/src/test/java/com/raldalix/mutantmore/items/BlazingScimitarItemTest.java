/*
 * Tests the Blazing Scimitar: using it sends a Fire Slash and puts the item on cooldown, the
 * slash's fields survive a save and load, and with the full Mutant Wither Skeleton set the
 * cooldown is shorter and hits wither. golemAhead summons the target and turns the player toward
 * it, so it must run before the scimitar is used.
 */
package com.raldalix.mutantmore.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.FireSlash;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;

/** The Blazing Scimitar and its Fire Slash. */
class BlazingScimitarItemTest extends GameTestBase {
	/**
	 * The golem is at x=6 and the player looks 1.0 above its position, toward its body.
	 */
	private IronGolem golemAhead() {
		IronGolem golem = summon(EntityType.f_20460_, 6, 1, 0);
		golem.m_21557_(true);
		player.m_7618_(EntityAnchorArgument.Anchor.EYES, golem.m_20182_().m_82520_(0, 1.0, 0));
		return golem;
	}

	@Test
	void usingItSendsAFireSlashThatBurnsWhatItHits() {
		IronGolem golem = golemAhead();
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.BLAZING_SCIMITAR.get()));
		run("use");
		assertEquals(1, added(FireSlash.class).size());
		// One use leaves the stack's m_41773_ value at 5.
		assertEquals(5, player.m_21205_().m_41773_());
		assertTrue(player.m_36335_().m_41519_(ItemInit.BLAZING_SCIMITAR.get()));
		tick(29);
		// The cooldown is still on 29 ticks after use, the baseline the armour test compares
		// against.
		assertTrue(player.m_36335_().m_41519_(ItemInit.BLAZING_SCIMITAR.get()));
		assertTrue(golem.m_21223_() < 100.0F);
		assertTrue(golem.m_20094_() > 0);
	}

	@Test
	void aFireSlashKeepsItsSettingsThroughSaving() {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.BLAZING_SCIMITAR.get()));
		run("use");
		FireSlash slash = added(FireSlash.class).get(0);
		// The slash is saved, and a fresh FIRE_SLASH entity is loaded from that tag.
		CompoundTag saved = slash.m_20240_(new CompoundTag());
		assertEquals(5.0F, slash.damage);
		FireSlash loaded = EntityTypeInit.FIRE_SLASH.get().m_20615_(level);
		loaded.m_20258_(saved);
		assertEquals(5.0F, loaded.damage);
		// Both damage 5.0 and fireLength 5 must come back from the saved tag, not from defaults of
		// the new entity.
		assertEquals(5, loaded.fireLength);
	}

	@Test
	void inTheFullArmourSetItRechargesFasterAndWithersWhatItHits() {
		IronGolem golem = golemAhead();
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_SKULL.get()));
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_CHESTPLATE.get()));
		player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_LEGGINGS.get()));
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_BOOTS.get()));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.BLAZING_SCIMITAR.get()));
		run("use");
		tick(10);
		// With the full set the cooldown is already over at 10 ticks, while without it it is still
		// on at 29.
		assertFalse(player.m_36335_().m_41519_(ItemInit.BLAZING_SCIMITAR.get()));
		// The player moves to x=4, near the golem at x=6, before m_5706_ is called on it.
		player.m_6021_(4, 1, 0);
		tick(20);
		player.m_5706_(golem);
		assertTrue(golem.m_21023_(MobEffects.f_19615_));
	}
}
