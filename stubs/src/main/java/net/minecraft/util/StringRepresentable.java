// Stand-in for Minecraft 1.19.2's StringRepresentable: a value with a serialized name.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
