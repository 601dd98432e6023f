// Stand-in for Minecraft 1.19.2's FloatTag: an NBT float value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Compared via Float.equals: NaN tags match and ±0.0 don't, unlike vanilla's ==.
 */
public class FloatTag extends NumericTag {
    private final float data;

    private FloatTag(float data) { this.data = data; }
    public static FloatTag m_128566_(float data) { return new FloatTag(data); }

    public byte m_7060_() { return 5; }
    public FloatTag m_6426_() { return this; }
    public Number m_8103_() { return data; }
    public void m_6434_(DataOutput out) throws IOException { out.writeFloat(data); }
    public String toString() { return data + "f"; }
}
