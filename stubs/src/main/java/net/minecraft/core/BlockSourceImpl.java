// Stand-in for Minecraft 1.19.2's BlockSourceImpl: a BlockSource at a block of a server level.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSourceImpl implements BlockSource {
	private final ServerLevel f_6998_;
	private final BlockPos f_6999_;

	public BlockSourceImpl(ServerLevel level, BlockPos pos) { f_6998_ = level; f_6999_ = pos; }

	public double m_7096_() { return f_6999_.m_123341_() + 0.5D; }

	public double m_7098_() { return f_6999_.m_123342_() + 0.5D; }

	public double m_7094_() { return f_6999_.m_123343_() + 0.5D; }

	public BlockPos m_7961_() { return f_6999_; }

	public BlockState m_6414_() { return f_6998_.m_8055_(f_6999_); }

	public ServerLevel m_7727_() { return f_6998_; }
}
