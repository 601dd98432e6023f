// Stand-in for Minecraft 1.19.2's DoubleTag: an NBT double value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Compared via Double.equals: NaN tags match and ±0.0 don't, unlike vanilla's ==.
 */
public class DoubleTag extends NumericTag {
    private final double data;

    private DoubleTag(double data) { this.data = data; }
    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }

    public byte m_7060_() { return 6; }
    public DoubleTag m_6426_() { return this; }
    public Number m_8103_() { return data; }
    public void m_6434_(DataOutput out) throws IOException { out.writeDouble(data); }
    public String toString() { return data + "d"; }
}
