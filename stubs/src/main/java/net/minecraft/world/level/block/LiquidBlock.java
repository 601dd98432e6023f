// Stand-in for Minecraft 1.19.2's LiquidBlock: a block holding a fluid source, with no collision.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LiquidBlock extends Block {
	public static final VoxelShape f_54690_ = m_49796_(0, 0, 0, 16, 8, 16);
	private final Fluid fluid;

	public LiquidBlock(Fluid fluid, Properties p) { super(p.m_60910_()); this.fluid = fluid; }

	public FluidState m_5888_(BlockState state) { return fluid.m_76145_(); }

	public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
}
