// Stand-in for Minecraft 1.19.2's LongArrayTag: an NBT long array.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Lacks vanilla's CollectionTag parent and long-array getter, so stored longs can't be read back.
 */
public class LongArrayTag implements Tag {
    private final long[] data;

    public LongArrayTag(long[] data) { this.data = data; }
    public byte m_7060_() { return 12; }
    public LongArrayTag m_6426_() { return new LongArrayTag(data.clone()); }
    public void m_6434_(DataOutput out) throws IOException { out.writeInt(data.length); for (long l : data) out.writeLong(l); }
    public boolean equals(Object o) { return o instanceof LongArrayTag t && Arrays.equals(t.data, data); }
    public int hashCode() { return Arrays.hashCode(data); }
    public String toString() { StringBuilder b = new StringBuilder("[L;"); for (int i = 0; i < data.length; i++) b.append(i > 0 ? "," : "").append(data[i]).append('L'); return b.append(']').toString(); }
}
