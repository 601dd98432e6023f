package com.raldalix.mutantmore.packets;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class MutantMorePacketHandler
{
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("mutantmore", "main"), () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));

	public static void register()
	{
		INSTANCE.registerMessage(0, RodlingCheckerPacket.class, RodlingCheckerPacket::encode, RodlingCheckerPacket::new, RodlingCheckerPacket::handle);
	}
}
