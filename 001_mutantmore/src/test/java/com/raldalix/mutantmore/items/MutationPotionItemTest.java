/*
 * Throws Formula Y and Compound Z by hand and checks the cloud each leaves and how long it lasts.
 * Then it fires both potions, the wither bomb and a chestplate from a dispenser. throwAndLand is
 * the shared path: it throws the stack, waits for the cloud and returns it.
 */
package com.raldalix.mutantmore.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutationEffect;
import com.raldalix.mutantmore.entities.ThrownMutationPotion;
import com.raldalix.mutantmore.entities.WitherBomb;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Formula Y and Compound Z thrown by hand; the mod's dispense behaviours. */
class MutationPotionItemTest extends GameTestBase {
	private MutationEffect throwAndLand(ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		player.m_146926_(60.0F);
		run("use");
		assertTrue(player.m_21205_().m_41619_());
		// Waits up to 40 ticks for a cloud to appear. Then it checks that the thrown potion entity
		// itself has been removed.
		assertTrue(tickUntil(40, () -> !added(MutationEffect.class).isEmpty()));
		assertTrue(added(ThrownMutationPotion.class).get(0).m_213877_());
		return added(MutationEffect.class).get(0);
	}

	@Test
	void formulaYThrownLandsAsAnUnchargedMutationCloudThatFadesAfterTenSeconds() {
		MutationEffect cloud = throwAndLand(new ItemStack(ItemInit.FORMULA_Y.get()));
		assertFalse(cloud.isCharged());
		// The cloud must still be there after 195 ticks and gone after 205. That pins its life
		// near 200 ticks, ten seconds at 20 ticks a second.
		tick(195);
		assertFalse(cloud.m_213877_());
		tick(10);
		assertTrue(cloud.m_213877_());
	}

	@Test
	void compoundZThrownLandsAsAChargedCloudThatLastsFifteenSeconds() {
		MutationEffect cloud = throwAndLand(new ItemStack(ItemInit.COMPOUND_Z.get()));
		assertTrue(cloud.isCharged());
		// Compound Z uses the same bracket: present at 295 ticks and gone by 305, so about 300
		// ticks or fifteen seconds.
		tick(295);
		assertFalse(cloud.m_213877_());
		tick(10);
		assertTrue(cloud.m_213877_());
	}

	@Test
	void dispensersThrowThePotionsAndTheBombAndPutTheArmourOn() {
		run("dispense mutantmore:formula_y 3 1 0");
		run("dispense mutantmore:compound_z 3 1 0");
		run("dispense mutantmore:wither_bomb 3 1 0");
		// The lists from added() are read in dispense order, so index 0 is Formula Y and index 1
		// is Compound Z.
		assertFalse(added(ThrownMutationPotion.class).get(0).isCharged());
		assertTrue(added(ThrownMutationPotion.class).get(1).isCharged());
		assertEquals(1, added(WitherBomb.class).size());
		// The player stands at 2 1 0, next to the dispenser at 3 1 0, which is where the dispensed
		// chestplate must end up worn.
		player.m_6021_(2, 1, 0);
		run("dispense mutantmore:mutant_wither_skeleton_chestplate 3 1 0");
		assertSame(ItemInit.MUTANT_WITHER_SKELETON_CHESTPLATE.get(), player.m_6844_(EquipmentSlot.CHEST).m_41720_());
	}
}
