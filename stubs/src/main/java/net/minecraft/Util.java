// Stand-in for Minecraft 1.19.2's Util: small helpers the mod calls.
package net.minecraft;

import java.util.function.Consumer;

public class Util {
    public static <T> T m_137469_(T object, Consumer<T> setup) { setup.accept(object); return object; }
}
