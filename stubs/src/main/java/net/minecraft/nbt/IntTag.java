// Stand-in for Minecraft 1.19.2's IntTag: an NBT int value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag {
    private final int data;

    private IntTag(int data) { this.data = data; }
    /**
     * Always a new tag; vanilla caches small values, so == can differ.
     */
    public static IntTag m_128679_(int data) { return new IntTag(data); }

    public byte m_7060_() { return 3; }
    public IntTag m_6426_() { return this; }
    public Number m_8103_() { return data; }
    public void m_6434_(DataOutput out) throws IOException { out.writeInt(data); }
    public String toString() { return data + ""; }
}
