/*
 * Hangs the mod's skull on a wall: WallSkullBlock keeps the wall placement and facing, while the
 * two overrides swap in the mod's block entity and its drawing.
 */
package com.raldalix.mutantmore.blocks;

import com.raldalix.mutantmore.blockentities.CustomSkullBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.WallSkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Wall skull, sharing its block entity with the floor skull.
 */
public class CustomWallSkullBlock extends WallSkullBlock {
	public CustomWallSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
		super(type, properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Same entity class the floor skull returns, so both placements share one animated model.
		return new CustomSkullBlockEntity(pos, state);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// The block's own model is skipped and only its block entity renderer draws it.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
}
