// Stand-in for Minecraft 1.19.2's FluidState: the fluid in a block space (source level only).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
	private final Fluid fluid;

	FluidState(Fluid fluid) { this.fluid = fluid; }

	public Fluid m_76152_() { return fluid; }

	public boolean m_76178_() { return fluid == Fluids.f_76191_; }

	public int m_76186_() { return m_76178_() ? 0 : 8; }

	public float m_76182_() { return m_76186_() / 9.0F; }

	public boolean m_192917_(Fluid f) { return fluid == f; }

	// The stand-in has no vanilla fluid tag files: water and lava tags hold their own fluid.
	public boolean m_205070_(TagKey<Fluid> tag) { return !m_76178_() && tag.f_203868_().m_135815_().equals(fluid.name); }

	public BlockState m_76188_() { return fluid.block(); }
}
