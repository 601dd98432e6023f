// Stand-in for Minecraft 1.19.2's StringTag: an NBT string value.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) { this.data = data; }
    public static StringTag m_129297_(String data) { return new StringTag(data); }
    public byte m_7060_() { return 8; }
    public StringTag m_6426_() { return this; }
    public String m_7916_() { return data; }
    public void m_6434_(DataOutput out) throws IOException { out.writeUTF(data); }
    public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(data); }
    public int hashCode() { return data.hashCode(); }
    /**
     * Unlike Minecraft, which may quote with single quotes, this always uses double quotes.
     */
    public String toString() { return '"' + data.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
