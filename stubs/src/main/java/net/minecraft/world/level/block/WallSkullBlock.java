// Stand-in for Minecraft 1.19.2's WallSkullBlock: a skull hung on the side of a block.
package net.minecraft.world.level.block;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike the game's class, structure rotation and mirroring do not turn the facing property here.
 */
public class WallSkullBlock extends AbstractSkullBlock {
	public static final DirectionProperty f_58097_ = BlockStateProperties.f_61374_;
	private static final Map<Direction, VoxelShape> f_58098_ = Map.of(
			Direction.NORTH, Block.m_49796_(4.0D, 4.0D, 8.0D, 12.0D, 12.0D, 16.0D), Direction.SOUTH, Block.m_49796_(4.0D, 4.0D, 0.0D, 12.0D, 12.0D, 8.0D),
			Direction.EAST, Block.m_49796_(0.0D, 4.0D, 4.0D, 8.0D, 12.0D, 12.0D), Direction.WEST, Block.m_49796_(8.0D, 4.0D, 4.0D, 16.0D, 12.0D, 12.0D));

	public WallSkullBlock(SkullBlock.Type type, Properties p) { super(type, p); m_49959_(f_49792_.m_61090_().m_61124_(f_58097_, Direction.NORTH)); }

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_58098_.get(state.m_61143_(f_58097_)); }

	@Nullable public BlockState m_5573_(BlockPlaceContext ctx) {
		Level level = ctx.m_43725_();
		BlockPos pos = ctx.m_8083_();
		for (Direction d : ctx.m_6232_()) {
			if (d.m_122434_() == Direction.Axis.Y) continue;
			Direction facing = d.m_122424_();
			if (!level.m_8055_(pos.m_121945_(d)).m_60629_(ctx)) return m_49966_().m_61124_(f_58097_, facing);
		}
		return null;
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_58097_); }
}
