// Stand-in for Minecraft 1.19.2's ShieldItem: held up (BLOCK use) for as long as use is held.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShieldItem extends Item {
	public ShieldItem(Properties p) { super(p); }

	public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }

	public int m_8105_(ItemStack stack) { return 72000; }

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack s = player.m_21120_(hand);
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(s);
	}
}
