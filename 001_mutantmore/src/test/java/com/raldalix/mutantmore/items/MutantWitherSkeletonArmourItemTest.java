/*
 * Places the Mutant Wither Skeleton skull as a block and checks the bonuses the full armour set
 * gives. Both tests work on the shared player and level through run and tick.
 */
package com.raldalix.mutantmore.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.blockentities.CustomSkullBlockEntity;
import com.raldalix.mutantmore.init.BlockInit;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

/** The Mutant Wither Skeleton armour and its skull block. */
class MutantWitherSkeletonArmourItemTest extends GameTestBase {
	@Test
	void theSkullPlacesAsABlockWithItsBlockEntity() {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_SKULL.get()));
		// Using the held skull on the block at 2 0 0 must put the skull block one above it, at 2 1
		// 0, and use up the single-item stack.
		run("use on block 2 0 0");
		BlockPos pos = new BlockPos(2, 1, 0);
		assertSame(BlockInit.MUTANT_WITHER_SKELETON_SKULL.get(), level.m_8055_(pos).m_60734_());
		assertInstanceOf(CustomSkullBlockEntity.class, level.m_7702_(pos));
		assertTrue(player.m_21205_().m_41619_());
	}

	@Test
	void theFullSetGivesItsConfiguredArmourAndAttackBonuses() {
		player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_SKULL.get()));
		player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_CHESTPLATE.get()));
		player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_LEGGINGS.get()));
		player.m_8061_(EquipmentSlot.FEET, new ItemStack(ItemInit.MUTANT_WITHER_SKELETON_BOOTS.get()));
		// One tick lets the worn set's attribute bonuses apply before they are read.
		tick(1);
		assertEquals(19.0D, player.m_21133_(Attributes.f_22284_));
		// This check has a tolerance because 0.4 is not exact in binary floating point. A value
		// kept as a float reads back as about 0.40000001 in double.
		assertEquals(0.4D, player.m_21133_(Attributes.f_22278_), 1.0E-6D);
		assertEquals(3.0D, player.m_21133_(Attributes.f_22281_));
	}
}
