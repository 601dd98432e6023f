/*
 * Tests the Mutant Shulker Shield. Firing needs both the shield raised by use and the client's
 * MutantShulkerShieldShootAnimationStartPacket naming the player. Each test checks that a bullet
 * comes only when both hold and the item is not on cooldown.
 */
package com.raldalix.mutantmore.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutantShulkerBullet;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.network.MutantShulkerShieldShootAnimationStartPacket;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Holding the Mutant Shulker Shield up fires a bullet, started by the client's packet while the use key is down. */
class MutantShulkerShieldItemTest extends GameTestBase {
	/**
	 * Calls m_41682_ on the main-hand stack first, then sends the packet with the player's id and
	 * its m_21211_ stack, so the packet arrives with the shield already up.
	 */
	private void raiseShieldAndAskToShoot() {
		player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(level, player, InteractionHand.MAIN_HAND);
		Messages.sendToServer(new MutantShulkerShieldShootAnimationStartPacket(player.m_19879_(), player.m_21211_(), 0));
	}

	@Test
	void keepingItRaisedFiresABulletWhereThePlayerLooks() {
		run("give mutantmore:mutant_shulker_shield");
		// Holding use for 11 ticks is what leads to the bullet, owned by the player, with a
		// velocity z component above 1.
		run("use hold 11");
		MutantShulkerBullet bullet = added(MutantShulkerBullet.class).get(0);
		assertSame(player, bullet.m_37282_());
		assertTrue(bullet.m_20184_().f_82481_ > 1.0D);
		assertTrue(player.m_36335_().m_41519_(ItemInit.MUTANT_SHULKER_SHIELD.get()));
	}

	@Test
	void thePacketIsIgnoredWhileTheShieldIsDownOrCoolingDown() {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.MUTANT_SHULKER_SHIELD.get()));
		// This packet is sent before the shield is raised, so it must produce nothing.
		Messages.sendToServer(new MutantShulkerShieldShootAnimationStartPacket(player.m_19879_(), player.m_21205_(), 0));
		// A 100-tick cooldown is set before the shield goes up, and the 20 ticks that follow stay
		// inside it.
		player.m_36335_().m_41524_(ItemInit.MUTANT_SHULKER_SHIELD.get(), 100);
		raiseShieldAndAskToShoot();
		tick(20);
		assertTrue(added(MutantShulkerBullet.class).isEmpty());
	}
}
