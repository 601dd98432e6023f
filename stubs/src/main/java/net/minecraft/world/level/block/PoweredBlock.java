// Stand-in for Minecraft 1.19.2's PoweredBlock: a block giving full redstone power on every side.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredBlock extends Block {
	public PoweredBlock(Properties p) { super(p); }

	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 15; }
}
