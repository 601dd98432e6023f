// Stand-in for Minecraft 1.19.2's ClipContext: a ray with which block and fluid shapes it should hit.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
	private final Vec3 f_45682_, f_45683_;
	private final Block f_45684_;
	private final Fluid f_45685_;
	private final CollisionContext f_45686_;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
		f_45682_ = from; f_45683_ = to; f_45684_ = block; f_45685_ = fluid;
		f_45686_ = entity == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(entity);
	}

	public Vec3 m_45693_() { return f_45683_; }

	public Vec3 m_45702_() { return f_45682_; }

	public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) {
		// VISUAL uses the outline shape here, where vanilla asks the block for its own visual
		// shape.
		return f_45684_ == Block.COLLIDER ? state.m_60742_(level, pos, f_45686_) : state.m_60651_(level, pos, f_45686_);
	}

	public VoxelShape m_45698_(FluidState state, BlockGetter level, BlockPos pos) {
		// SOURCE_ONLY hits flowing fluid too, unlike vanilla.
		return f_45685_ != Fluid.NONE && !state.m_76178_() ? Shapes.m_83048_(0, 0, 0, 1, state.m_76182_(), 1) : Shapes.m_83040_();
	}

	public enum Block { COLLIDER, OUTLINE, VISUAL }

	public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
