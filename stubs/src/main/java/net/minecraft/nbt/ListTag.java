// Stand-in for Minecraft 1.19.2's ListTag: an NBT list whose elements share one type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public ListTag() {}

    public byte m_7060_() { return 9; }
    public byte m_7264_() { return type; }
    public ListTag m_6426_() { ListTag copy = new ListTag(); for (Tag t : list) copy.add(t.m_6426_()); return copy; }
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : type); out.writeInt(list.size());
        for (Tag t : list) t.m_6434_(out);
    }

    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    public void add(int i, Tag t) { check(t); list.add(i, t); }
    public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    private void check(Tag t) {
        if (t.m_7060_() == 0) throw new UnsupportedOperationException("Can't add an end tag to a list");
        if (type == 0) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }

    /**
     * Minecraft also returns the default for a negative index, but in these three getters a
     * negative index reaches get and throws IndexOutOfBoundsException.
     */
    public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public double m_128772_(int i) { return i < size() && get(i) instanceof DoubleTag t ? t.m_7061_() : 0; }
    public float m_128775_(int i) { return i < size() && get(i) instanceof FloatTag t ? t.m_7057_() : 0; }
    public String toString() { StringBuilder b = new StringBuilder("["); for (int i = 0; i < size(); i++) b.append(i > 0 ? "," : "").append(get(i)); return b.append(']').toString(); }
}
