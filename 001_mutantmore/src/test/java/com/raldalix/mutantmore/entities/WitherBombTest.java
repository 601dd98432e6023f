/*
 * Throws a Wither Bomb at a golem the player faces and checks the throw's cost, the cooldown, and
 * the bomb's effect on the golem and on the player.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;

/** The thrown Wither Bomb. */
class WitherBombTest extends GameTestBase {
	@Test
	void aThrownBombWithersAndHurtsWhatItHitsButNotItsThrower() {
		IronGolem golem = summon(EntityType.f_20460_, 5, 1, 0);
		golem.m_21557_(true);
		// The player aims 1.5 above the golem's position so the bomb meets its body.
		player.m_7618_(EntityAnchorArgument.Anchor.EYES, golem.m_20182_().m_82520_(0, 1.5, 0));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.WITHER_BOMB.get(), 2));
		run("use");
		// Of the two bombs held, exactly one is used per throw.
		assertEquals(1, player.m_21205_().m_41613_());
		assertTrue(player.m_36335_().m_41519_(ItemInit.WITHER_BOMB.get()));
		// Relies on the thrown bomb being the first WitherBomb added in this test.
		assertTrue(tickUntil(40, () -> added(WitherBomb.class).get(0).m_213877_()));
		assertTrue(golem.m_21023_(MobEffects.f_19615_));
		assertTrue(golem.m_21223_() < 100.0F);
		assertFalse(player.m_21023_(MobEffects.f_19615_));
	}
}
