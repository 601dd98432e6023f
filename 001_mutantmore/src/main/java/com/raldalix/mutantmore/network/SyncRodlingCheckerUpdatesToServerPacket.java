/*
 * Carries a Rodling's network id and its two toggles from client to server. There the handler
 * finds that entity in the sender's level and applies both values.
 */
package com.raldalix.mutantmore.network;

import com.raldalix.mutantmore.entities.Rodling;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sends both Rodling Checker toggles from client to server, so every packet carries the screen's
 * full state.
 */
public class SyncRodlingCheckerUpdatesToServerPacket
{
	private final int id;
	private final boolean burnsBlocks;
	private final boolean alwaysShowsName;
	
	public SyncRodlingCheckerUpdatesToServerPacket(Rodling entity, boolean burnsBlocks, boolean alwaysShowsName)
	{
		// Only the entity's id from m_19879_ is kept; the server looks the entity up again from
		// it.
		id = entity.m_19879_();
		this.burnsBlocks = burnsBlocks;
		this.alwaysShowsName = alwaysShowsName;
 	}
	
	public SyncRodlingCheckerUpdatesToServerPacket(FriendlyByteBuf buffer)
	{
		// The read order must match toBytes: id, then burnsBlocks, then alwaysShowsName.
		id = buffer.readInt();
		burnsBlocks = buffer.readBoolean();
		alwaysShowsName = buffer.readBoolean();
	}
	
	public void toBytes(FriendlyByteBuf buffer) 
	{
		buffer.writeInt(id);
		buffer.writeBoolean(burnsBlocks);
		buffer.writeBoolean(alwaysShowsName);
	}
	
	public boolean handle(Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> 
		{
			ServerPlayer sender = ctx.get().getSender();
			// A packet with no player sender changes nothing.
			if (sender == null)
				return;
			// The lookup uses the sender's own level, so an unknown id, an entity in another level
			// or a non-Rodling entity is ignored.
			Entity target = sender.f_19853_.m_6815_(this.id);
			if (!(target instanceof Rodling entity))
				return;
			entity.setBurnsBlocks(burnsBlocks);
			entity.setAlwaysShowsName(alwaysShowsName);
		});
		return true;
	}
}
