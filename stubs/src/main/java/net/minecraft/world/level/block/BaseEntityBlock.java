// Stand-in for Minecraft 1.19.2's BaseEntityBlock: an EntityBlock drawn by its block entity renderer.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike the game's class, block events and menus are not passed on to the block entity here.
 */
public abstract class BaseEntityBlock extends Block implements EntityBlock {
	protected BaseEntityBlock(Properties p) { super(p); }

	public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }

	@SuppressWarnings("unchecked")
	@Nullable protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(BlockEntityType<A> type, BlockEntityType<E> wanted, BlockEntityTicker<? super E> ticker) {
		return wanted == type ? (BlockEntityTicker<A>) ticker : null;
	}
}
