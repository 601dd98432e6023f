package com.raldalix.mutantmore.packets;

import com.raldalix.mutantmore.entities.RodlingEntity;

import net.minecraft.entity.Entity;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class RodlingCheckerPacket
{
	private final int id;
	private final byte value;
	private final boolean setValue;
	
	public RodlingCheckerPacket(RodlingEntity entity, int val, boolean set)
	{
		id = entity.func_145782_y();
        value = (byte) val;
        setValue = set;
 	}
	
	void encode(PacketBuffer buffer) 
	{
		buffer.writeInt(id);
		buffer.writeByte(value);
		buffer.writeBoolean(setValue);
	}
		
	RodlingCheckerPacket(PacketBuffer buffer)
	{
		id = buffer.readInt();
		value = buffer.readByte();
		setValue = buffer.readBoolean();
	}
	
	void handle(Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> 
		{
			if (ctx.get().getSender() == null)
				return;
			Entity target = ctx.get().getSender().field_70170_p.func_73045_a(this.id);
			if (!(target instanceof RodlingEntity))
				return;
			RodlingEntity entity = (RodlingEntity) target;
				
			{
				if(this.value == 0)
					entity.setCanBurnBlocks(setValue);
				else if(this.value == 1)
					entity.setAlwaysShowName(setValue);
				else if(this.value == 2)
					entity.setCanShoulderSit(setValue);
			}	
		});
		ctx.get().setPacketHandled(true);
	}
}
