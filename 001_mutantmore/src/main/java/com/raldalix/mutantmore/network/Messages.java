/*
 * Sets up one Forge network channel, mutantmore:main, and gives six message classes their ids,
 * encoders, decoders and handlers. register must run before any message is sent. sendToServer and
 * sendToPlayer then route messages through that same channel.
 */
package com.raldalix.mutantmore.network;

import com.raldalix.mutantmore.patron_pet.player.SyncPatronPetDataToServerPacket;
import com.raldalix.mutantmore.patron_pet.screen.OpenPatronPetScreenPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class Messages
{
	/**
	 * Both accept predicates compare the other side's version with this string, so a client and a
	 * server only connect when both carry "1".
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("mutantmore", "main"), () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));
	/**
	 * Ids follow call order in register, starting from 0: OpenPatronPetScreenPacket gets 0 and
	 * SyncRodlingCheckerUpdatesToServerPacket gets 5. Both sides must therefore register the same
	 * classes in the same order, and the counter is never reset.
	 */
	private static int packetId = 0;

	public static void register()
	{
		INSTANCE.registerMessage(packetId++, OpenPatronPetScreenPacket.class, OpenPatronPetScreenPacket::toBytes, OpenPatronPetScreenPacket::new, OpenPatronPetScreenPacket::handle);
		INSTANCE.registerMessage(packetId++, SyncPatronPetDataToServerPacket.class, SyncPatronPetDataToServerPacket::toBytes, SyncPatronPetDataToServerPacket::new, SyncPatronPetDataToServerPacket::handle);
		INSTANCE.registerMessage(packetId++, ServerToClientScreenShakePacket.class, ServerToClientScreenShakePacket::toBytes, ServerToClientScreenShakePacket::new, ServerToClientScreenShakePacket::handle);
		INSTANCE.registerMessage(packetId++, ServerToClientUpdatePlayerHeatPacket.class, ServerToClientUpdatePlayerHeatPacket::toBytes, ServerToClientUpdatePlayerHeatPacket::new, ServerToClientUpdatePlayerHeatPacket::handle);
		INSTANCE.registerMessage(packetId++, MutantShulkerShieldShootAnimationStartPacket.class, MutantShulkerShieldShootAnimationStartPacket::toBytes, MutantShulkerShieldShootAnimationStartPacket::new, MutantShulkerShieldShootAnimationStartPacket::handle);
		INSTANCE.registerMessage(packetId++, SyncRodlingCheckerUpdatesToServerPacket.class, SyncRodlingCheckerUpdatesToServerPacket::toBytes, SyncRodlingCheckerUpdatesToServerPacket::new, SyncRodlingCheckerUpdatesToServerPacket::handle);
	}

	public static <MSG> void sendToServer(MSG message)
	{
		INSTANCE.sendToServer(message);
	}

	public static <MSG> void sendToPlayer(MSG message, ServerPlayer player)
	{
		// The player is wrapped in a supplier, as PacketDistributor.PLAYER takes one, so only that
		// player's client receives the message.
		INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
	}
}
