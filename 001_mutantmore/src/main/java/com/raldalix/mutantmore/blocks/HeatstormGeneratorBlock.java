package com.raldalix.mutantmore.blocks;

import com.raldalix.mutantmore.blockentities.HeatstormGeneratorBlockEntity;
import com.raldalix.mutantmore.init.BlockEntityTypeInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Redstone-driven generator. POWERED follows the level's signal at this position, and the block
 * entity heats only while it is set.
 */
public class HeatstormGeneratorBlock extends BaseEntityBlock {
	public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

	public HeatstormGeneratorBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(POWERED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(POWERED, context.m_43725_().m_46753_(context.m_8083_()));
	}

	/**
	 * Only a change of signal writes the block, so neighbours updating without one leave it alone.
	 */
	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		if (!level.f_46443_) {
			boolean powered = level.m_46753_(pos);
			if (powered != state.m_61143_(POWERED)) {
				level.m_7731_(pos, state.m_61124_(POWERED, powered), 3);
			}
		}
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new HeatstormGeneratorBlockEntity(pos, state);
	}

	/**
	 * The same static tick runs on both sides: the server heats and lights fires, the client plays
	 * the hum.
	 */
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		return m_152132_(type, BlockEntityTypeInit.HEATSTORM_GENERATOR.get(), HeatstormGeneratorBlockEntity::tick);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
}
