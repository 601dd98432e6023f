// Stand-in for Minecraft 1.19.2's ShortTag: an NBT short value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericTag {
    private final short data;

    private ShortTag(short data) { this.data = data; }
    /**
     * Always a new tag; vanilla caches small values, so == can differ.
     */
    public static ShortTag m_129258_(short data) { return new ShortTag(data); }

    public byte m_7060_() { return 2; }
    public ShortTag m_6426_() { return this; }
    public Number m_8103_() { return data; }
    public void m_6434_(DataOutput out) throws IOException { out.writeShort(data); }
    public String toString() { return data + "s"; }
}
