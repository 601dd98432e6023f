/*
 * Tests the Mutant Blaze Shields item. Plain use gives the player a MutantBlazeShields entity with
 * four charges that swallow mob hits and puts the item on cooldown. Sneak use on a mob attaches
 * the shields to that mob instead.
 */
package com.raldalix.mutantmore.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutantBlazeShields;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;

/** The Mutant Blaze Shields item and the shields it gives. */
class MutantBlazeShieldsItemTest extends GameTestBase {
	@Test
	void usingItGivesFourShieldsThatEachSwallowAHit() {
		IronGolem golem = summon(EntityType.f_20460_, 3, 1, 0);
		golem.m_21557_(true);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.MUTANT_BLAZE_SHIELDS.get()));
		run("use");
		MutantBlazeShields shields = added(MutantBlazeShields.class).get(0);
		assertEquals(4, shields.getRemainingShields());
		assertTrue(player.m_36335_().m_41519_(ItemInit.MUTANT_BLAZE_SHIELDS.get()));
		// The 6 damage from the golem is swallowed: health stays 20 and the charges drop from 4 to
		// 3.
		player.m_6469_(DamageSource.m_19370_(golem), 6.0F);
		assertEquals(20.0F, player.m_21223_());
		assertEquals(3, shields.getRemainingShields());
		// Resetting f_19802_ lets the next hit count; that 6 damage from f_19317_ is not
		// swallowed, taking health from 20 to 14.
		player.f_19802_ = 0;
		player.m_6469_(DamageSource.f_19317_, 6.0F);
		assertEquals(14.0F, player.m_21223_());
	}

	@Test
	void sneakUsingItOnAMobShieldsThatMob() {
		IronGolem golem = summon(EntityType.f_20460_, 2, 1, 0);
		golem.m_21557_(true);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.MUTANT_BLAZE_SHIELDS.get()));
		// Both the m_20260_ flag and the CROUCHING pose are set before the use.
		player.m_20260_(true);
		player.m_20124_(Pose.CROUCHING);
		run("use on " + golem.m_19879_());
		assertSame(golem, added(MutantBlazeShields.class).get(0).getAttachedEntity());
		player.m_5706_(golem);
		// The golem's health is still 100 after m_5706_, so its shields took the hit.
		assertEquals(100.0F, golem.m_21223_());
	}
}
