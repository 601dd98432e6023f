// Stand-in for Minecraft 1.19.2's PathNavigationRegion: the part of a level a path search may read.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class PathNavigationRegion implements BlockGetter {
	protected final Level f_47164_;

	public PathNavigationRegion(Level level, BlockPos from, BlockPos to) { f_47164_ = level; }

	public BlockState m_8055_(BlockPos pos) { return f_47164_.m_8055_(pos); }

	public FluidState m_6425_(BlockPos pos) { return f_47164_.m_6425_(pos); }

	@Nullable public BlockEntity m_7702_(BlockPos pos) { return f_47164_.m_7702_(pos); }
}
