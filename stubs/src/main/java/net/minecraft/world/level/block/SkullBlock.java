// Stand-in for Minecraft 1.19.2's SkullBlock: a floor skull turned to one of 16 rotations.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike the game's class, structure rotation and mirroring do not turn the rotation property
 * here.
 */
public class SkullBlock extends AbstractSkullBlock {
	public static final IntegerProperty f_56314_ = BlockStateProperties.f_61390_;
	protected static final VoxelShape f_56315_ = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D);

	public SkullBlock(Type type, Properties p) { super(type, p); m_49959_(f_49792_.m_61090_().m_61124_(f_56314_, 0)); }

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_56315_; }

	public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_().m_61124_(f_56314_, Mth.m_14107_((double) (ctx.m_7074_() * 16.0F / 360.0F) + 0.5D) & 15); }

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_56314_); }

	public interface Type {}

	public enum Types implements Type { SKELETON, WITHER_SKELETON, PLAYER, ZOMBIE, CREEPER, DRAGON }
}
