// Stand-in for Minecraft 1.19.2's BaseFireBlock: fire that sets entities standing in it alight and goes out where it can't survive.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BaseFireBlock extends Block {
	private static final VoxelShape f_49237_ = m_49796_(0, 0, 0, 16, 1, 16);
	private final float f_49238_;

	public BaseFireBlock(Properties p, float damage) { super(p); f_49238_ = damage; }

	public static BlockState m_49245_(BlockGetter level, BlockPos pos) {
		// The game also gives soul fire above soul sand, and otherwise fits the fire to its
		// neighbours; this stub gives default fire.
		return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.byId("soul_soil")) ? Blocks.byId("soul_fire").m_49966_() : Blocks.f_50083_.m_49966_();
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_49237_; }

	public boolean m_7898_(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos) { return level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), net.minecraft.core.Direction.UP); }

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
		if (!old.m_60713_(state.m_60734_()) && !state.m_60710_(level, pos)) level.m_46597_(pos, Blocks.f_50016_.m_49966_());
	}

	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
		if (!entity.m_5825_()) {
			entity.m_20254_(8);
			entity.m_6469_(DamageSource.f_19305_, f_49238_);
		}
	}
}
