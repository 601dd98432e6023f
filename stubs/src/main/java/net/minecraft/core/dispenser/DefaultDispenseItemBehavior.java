// Stand-in for Minecraft 1.19.2's DefaultDispenseItemBehavior: throws one item out of the dispenser's face.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
	/**
	 * Unlike Minecraft, no smoke animation follows the sound here.
	 */
	public final ItemStack m_6115_(BlockSource source, ItemStack stack) {
		ItemStack rest = m_7498_(source, stack);
		m_6823_(source);
		return rest;
	}

	protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
		Direction d = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
		m_123378_(source.m_7727_(), stack.m_41620_(1), 6, d, DispenserBlock.m_52720_(source));
		return stack;
	}

	public static void m_123378_(Level level, ItemStack stack, int speed, Direction d, Position pos) {
		double y = pos.m_7098_() - (d.m_122434_() == Direction.Axis.Y ? 0.125D : 0.15625D);
		ItemEntity e = new ItemEntity(level, pos.m_7096_(), y, pos.m_7094_(), stack);
		double v = level.f_46441_.m_188500_() * 0.1D + 0.2D;
		// Minecraft adds a random spread scaled by speed to each velocity component, but this stub
		// ignores speed.
		e.m_20334_(d.m_122429_() * v, 0.2D, d.m_122431_() * v);
		level.m_7967_(e);
	}

	protected void m_6823_(BlockSource source) { source.m_7727_().m_46796_(1000, source.m_7961_(), 0); }
}
