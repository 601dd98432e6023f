// Stand-in for Minecraft 1.19.2's Packet: a message that writes itself to a FriendlyByteBuf.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;

public interface Packet<T> {
    void m_5779_(FriendlyByteBuf buf);
}
