// Stand-in for Minecraft 1.19.2's UseOnContext: a player using an item on a block face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike vanilla, no click location, inside flag, horizontal facing or sneak check can be read
 * from this context.
 */
public class UseOnContext {
	@Nullable private final Player f_43703_;
	private final InteractionHand f_43704_;
	private final BlockHitResult f_43705_;
	private final Level f_43706_;
	private final ItemStack f_43707_;

	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.f_19853_, player, hand, player.m_21120_(hand), hit); }

	protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
		f_43703_ = player; f_43704_ = hand; f_43705_ = hit; f_43707_ = stack; f_43706_ = level;
	}

	protected final BlockHitResult m_43718_() { return f_43705_; }

	public BlockPos m_8083_() { return f_43705_.m_82425_(); }

	public Direction m_43719_() { return f_43705_.m_82434_(); }

	public ItemStack m_43722_() { return f_43707_; }

	@Nullable public Player m_43723_() { return f_43703_; }

	public InteractionHand m_43724_() { return f_43704_; }

	public Level m_43725_() { return f_43706_; }

	public float m_7074_() { return f_43703_ == null ? 0.0F : f_43703_.m_146908_(); }
}
