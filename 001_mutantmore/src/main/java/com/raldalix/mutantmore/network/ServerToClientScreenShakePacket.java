/*
 * Carries a screen shake request from server to client. The enum constructor builds it for
 * sending, toBytes writes duration, amount, position, range and priority name, and the buffer
 * constructor reads them back in that same order. On receipt, handle queues a
 * ShakeCameraEvent.shake call with the decoded values.
 */
package com.raldalix.mutantmore.network;

import com.raldalix.mutantmore.enums.ScreenShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ServerToClientScreenShakePacket {
    private final int duration;
    private final float amount;
    private final BlockPos pos;
    private final int range;
    private final String priority;

    public ServerToClientScreenShakePacket(int duration, float amount, BlockPos pos, int range, ScreenShakePriority priority) {
        this.duration = duration;
        this.amount = amount;
        this.pos = pos;
        this.range = range;
        // Only the priority's name string is kept, so it travels as text and is mapped back to the
        // enum when handled.
        this.priority = priority.name;
    }

    /**
     * Reads must match toBytes field for field, or later values decode from the wrong bytes.
     */
    public ServerToClientScreenShakePacket(FriendlyByteBuf buf) {
        this.duration = buf.readInt();
        this.amount = buf.readFloat();
        this.pos = buf.m_130135_();
        this.range = buf.readInt();
        this.priority = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.duration);
        buf.writeFloat(this.amount);
        buf.m_130064_(this.pos);
        buf.writeInt(this.range);
        buf.m_130070_(this.priority);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();

        ctx.enqueueWork(() -> {
            // byName falls back to NONE when the received name matches no priority.
            ShakeCameraEvent.shake(this.duration, this.amount, this.pos, this.range, ScreenShakePriority.byName(this.priority));
        });

        return true;
    }

}
