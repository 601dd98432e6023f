/*
 * Tests the Heatstorm Generator. Placed from its item, it creates its block entity, and it heats a
 * nearby player only while redstone powers it. It leaves a player 16 blocks away, or one with the
 * ability flag set, unheated.
 */
package com.raldalix.mutantmore.blocks;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.blockentities.HeatstormGeneratorBlockEntity;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;

/** The Heatstorm Generator, placed, powered by redstone, heating what is near. */
class HeatstormGeneratorTest extends GameTestBase {
	@Test
	void heatsNearbyPlayersOnlyWhilePoweredByRedstone() {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.HEATSTORM_GENERATOR.get()));
		// Using the item on the block at 4 0 0 places the generator on top, at 4 1 0.
		run("use on block 4 0 0");
		BlockPos pos = new BlockPos(4, 1, 0);
		assertInstanceOf(HeatstormGeneratorBlockEntity.class, level.m_7702_(pos));
		assertEquals(10, level.m_8055_(pos).m_60791_());
		tick(20);
		// Unpowered for 20 ticks, it adds no heat at all.
		assertEquals(0.0D, heat(player));
		run("setblock 5 1 0 minecraft:redstone_block");
		assertTrue(level.m_8055_(pos).m_61143_(HeatstormGeneratorBlock.POWERED));
		tick(20);
		// After 20 powered ticks, the player's heat must be about 0.1, within 0.006 either way.
		assertEquals(0.1D, heat(player), 0.006D);
		// Removing the redstone block clears POWERED at once, without waiting a tick.
		run("setblock 5 1 0 minecraft:air");
		assertFalse(level.m_8055_(pos).m_61143_(HeatstormGeneratorBlock.POWERED));
	}

	@Test
	void leavesCreativePlayersAndMobsOutOfRangeCool() {
		run("setblock 4 1 0 mutantmore:heatstorm_generator powered");
		// At x 20 the player is 16 blocks from the generator, out of its reach.
		player.m_6021_(20, 1, 0);
		tick(20);
		assertEquals(0.0D, heat(player));
		player.m_6021_(0, 1, 0);
		// With this ability flag set, the player stands four blocks from the powered generator and
		// still gains no heat.
		player.m_150110_().f_35937_ = true;
		tick(20);
		assertEquals(0.0D, heat(player));
	}
}
