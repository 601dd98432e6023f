// Stand-in for Minecraft 1.19.2's AbstractSkullBlock: a skull of some type, worn on the head, with a block entity.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Wearable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractSkullBlock extends BaseEntityBlock implements Wearable {

	public AbstractSkullBlock(SkullBlock.Type type, Properties p) { super(p); }

	// The stand-in has no vanilla skull block entity; skull blocks of mods return their own.
	@Nullable public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }
}
