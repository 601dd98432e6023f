package com.raldalix.mutantmore.blocks;

import com.raldalix.mutantmore.blockentities.CustomSkullBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Floor skull. It turns like the vanilla skulls, but its block entity and GeckoLib renderer are
 * the mod's own.
 */
public class CustomSkullBlock extends SkullBlock {
	/**
	 * One of 16 steps of 22.5 degrees, the same property the vanilla floor skull uses.
	 */
	public static final IntegerProperty ROTATION = SkullBlock.f_56314_;

	public CustomSkullBlock(SkullBlock.Type type, BlockBehaviour.Properties properties) {
		super(type, properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CustomSkullBlockEntity(pos, state);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	/**
	 * Each skull kind the mod adds. BlockInit passes the same constant to the floor and wall skull.
	 */
	public enum Types implements SkullBlock.Type {
		MUTANT_WITHER_SKELETON
	}
}
