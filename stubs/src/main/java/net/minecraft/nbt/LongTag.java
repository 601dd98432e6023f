// Stand-in for Minecraft 1.19.2's LongTag: an NBT long value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
    private final long data;

    private LongTag(long data) { this.data = data; }
    /**
     * Always a new tag; vanilla caches small values, so == can differ.
     */
    public static LongTag m_128882_(long data) { return new LongTag(data); }

    public byte m_7060_() { return 4; }
    public LongTag m_6426_() { return this; }
    public Number m_8103_() { return data; }
    public void m_6434_(DataOutput out) throws IOException { out.writeLong(data); }
    public String toString() { return data + "L"; }
}
