package com.raldalix.mutantmore.pathfinding;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

/**
 * Walks as a ground mob does, and also counts an open block beside a wall as walkable, so a path
 * can lead up and down the faces of blocks as well as across the ground.
 */
public class ClimberNodeEvaluator extends WalkNodeEvaluator {

	@Override
	public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
		BlockPathTypes type = super.m_8086_(level, x, y, z);
		if (type == BlockPathTypes.OPEN) {
			BlockPos pos = new BlockPos(x, y, z);
			if (isWall(level, pos.m_122012_()) || isWall(level, pos.m_122019_()) || isWall(level, pos.m_122024_()) || isWall(level, pos.m_122029_())) {
				return BlockPathTypes.WALKABLE;
			}
		}
		return type;
	}

	private static boolean isWall(BlockGetter level, BlockPos pos) {
		return !level.m_8055_(pos).m_60795_();
	}
}
