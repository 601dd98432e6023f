// Stand-in for Minecraft 1.19.2's AirBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class AirBlock extends Block {
	public AirBlock(Properties p) { super(p); }

	public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
}
