// Stand-in for Minecraft 1.19.2's BlockItem: places its block where it is used.
package net.minecraft.world.item;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block f_40563_;

	public BlockItem(Block block, Properties p) { super(p); f_40563_ = block; m_6192_(f_41373_, this); }

	public InteractionResult m_6225_(UseOnContext ctx) { return m_40576_(new BlockPlaceContext(ctx)); }

	public InteractionResult m_40576_(BlockPlaceContext ctx) {
		if (!ctx.m_7059_()) return InteractionResult.FAIL;
		BlockState state = m_5965_(ctx);
		if (state == null || !m_7429_(ctx, state)) return InteractionResult.FAIL;
		BlockPos pos = ctx.m_8083_();
		Level level = ctx.m_43725_();
		Player player = ctx.m_43723_();
		ItemStack stack = ctx.m_43722_();
		BlockState placed = level.m_8055_(pos);
		// Stack NBT such as BlockEntityTag and BlockStateTag is not applied to the placed block
		// here, unlike Minecraft.
		if (placed.m_60713_(state.m_60734_())) placed.m_60734_().m_6402_(level, pos, placed, player, stack);
		SoundType sound = placed.m_60827_();
		level.m_5594_(player, pos, sound.m_56777_(), SoundSource.BLOCKS, (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);
		if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
		return InteractionResult.m_19078_(level.f_46443_);
	}

	@Nullable protected BlockState m_5965_(BlockPlaceContext ctx) {
		BlockState s = m_40614_().m_5573_(ctx);
		// Only survival is checked; Minecraft also rejects a state whose shape collides with an
		// entity.
		return s != null && s.m_60710_(ctx.m_43725_(), ctx.m_8083_()) ? s : null;
	}

	protected boolean m_7429_(BlockPlaceContext ctx, BlockState state) { return ctx.m_43725_().m_7731_(ctx.m_8083_(), state, 11); }

	public Block m_40614_() { return f_40563_; }

	public void m_6192_(Map<Block, Item> map, Item item) { map.put(m_40614_(), item); }

	public String m_5524_() { return m_40614_().m_7705_(); }
}
