// Stand-in for Minecraft 1.19.2's ByteArrayTag: an NBT byte array.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Lacks vanilla's CollectionTag parent and byte-array getter, so stored bytes can't be read back.
 */
public class ByteArrayTag implements Tag {
    private final byte[] data;

    public ByteArrayTag(byte[] data) { this.data = data; }
    public byte m_7060_() { return 7; }
    public ByteArrayTag m_6426_() { return new ByteArrayTag(data.clone()); }
    public void m_6434_(DataOutput out) throws IOException { out.writeInt(data.length); out.write(data); }
    public boolean equals(Object o) { return o instanceof ByteArrayTag t && Arrays.equals(t.data, data); }
    public int hashCode() { return Arrays.hashCode(data); }
    public String toString() { StringBuilder b = new StringBuilder("[B;"); for (int i = 0; i < data.length; i++) b.append(i > 0 ? "," : "").append(data[i]).append('B'); return b.append(']').toString(); }
}
