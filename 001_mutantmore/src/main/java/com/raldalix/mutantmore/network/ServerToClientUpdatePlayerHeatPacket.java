package com.raldalix.mutantmore.network;

import com.raldalix.mutantmore.capabilities.ClientEntityHeat;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sends a player's heat from the server to that player's client, where the heat overlays read it.
 */
public class ServerToClientUpdatePlayerHeatPacket {
	private final double heat;

	public ServerToClientUpdatePlayerHeatPacket(double heat) {
		this.heat = heat;
	}

	public ServerToClientUpdatePlayerHeatPacket(FriendlyByteBuf buf) {
		this.heat = buf.readDouble();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeDouble(this.heat);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> ClientEntityHeat.setPlayerHeat(this.heat));
		return true;
	}
}
