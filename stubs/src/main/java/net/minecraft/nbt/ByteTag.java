// Stand-in for Minecraft 1.19.2's ByteTag: an NBT byte value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) { this.data = data; }
    /**
     * Builds a new tag per call, where vanilla returns a cached one per byte.
     */
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); }
    public static ByteTag m_128273_(boolean b) { return new ByteTag((byte) (b ? 1 : 0)); }
    public byte m_7060_() { return 1; }
    public ByteTag m_6426_() { return this; }
    public Number m_8103_() { return data; }
    public void m_6434_(DataOutput out) throws IOException { out.writeByte(data); }
    public String toString() { return data + "b"; }
}
