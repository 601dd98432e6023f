// Stand-in for Minecraft 1.19.2's Fluid: empty, water or lava, each with its source state and block.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
	final String name;
	private final FluidState state;
	private final Supplier<BlockState> block;

	Fluid(String name, Supplier<BlockState> block) { this.name = name; this.block = block; state = new FluidState(this); }

	public FluidState m_76145_() { return state; }

	BlockState block() { return block.get(); }

	public String toString() { return "minecraft:" + name; }
}
