package com.raldalix.mutantmore.network;

import com.raldalix.mutantmore.capabilities.MutantShulkerShieldShootTimerProvider;
import com.raldalix.mutantmore.config.MutantShulkerShieldCommonConfig;
import com.raldalix.mutantmore.items.MutantShulkerShieldItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import software.bernie.geckolib3.network.GeckoLibNetwork;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Sent from the client every tick that its player holds up a Mutant Shulker Shield with the use
 * key down. The server starts a shot when the sender is still using that item, the item is off
 * cooldown and no shot is under way: the shoot timer starts at 20 (the bullet leaves at 11 and the
 * shield is lowered at 1), the shield goes on shoot_cooldown, and the shoot animation (state) is
 * played for the sender and everyone tracking them.
 */
public class MutantShulkerShieldShootAnimationStartPacket {
	private final int entityId;
	private final ItemStack stack;
	private final int state;

	public MutantShulkerShieldShootAnimationStartPacket(int entityId, ItemStack stack, int state) {
		this.entityId = entityId;
		this.stack = stack;
		this.state = state;
	}

	public MutantShulkerShieldShootAnimationStartPacket(FriendlyByteBuf buf) {
		this.entityId = buf.readInt();
		this.stack = buf.m_130267_();
		this.state = buf.readInt();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeInt(this.entityId);
		buf.m_130055_(this.stack);
		buf.writeInt(this.state);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer player = ctx.getSender();
			// The stack in hand is used rather than the copy sent, so the animation id is stored on
			// the real item.
			ItemStack useItem = player.m_21211_();
			if (!player.m_6117_() || !(useItem.m_41720_() instanceof MutantShulkerShieldItem) || player.m_36335_().m_41519_(useItem.m_41720_())) {
				return;
			}
			player.getCapability(MutantShulkerShieldShootTimerProvider.MUTANT_SHULKER_SHIELD_SHOOT_TIMER).ifPresent(data -> {
				if (data.getTime() > 0) {
					return;
				}
				data.setTime(20);
				player.m_36335_().m_41524_(useItem.m_41720_(), MutantShulkerShieldCommonConfig.shoot_cooldown.get());
				int id = GeckoLibUtil.guaranteeIDForStack(useItem, (ServerLevel) player.f_19853_);
				GeckoLibNetwork.syncAnimation(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), (MutantShulkerShieldItem) useItem.m_41720_(), id, this.state);
			});
		});
		return true;
	}
}
