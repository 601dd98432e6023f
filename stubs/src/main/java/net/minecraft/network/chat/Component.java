// Stand-in for Minecraft 1.19.2's Component: a piece of chat text (literal or translatable) with style and siblings.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;

public interface Component extends Message {
    List<Component> m_7360_();
    /** This component's own text, without siblings (translated when a language is loaded). */
    String contentsText();
    MutableComponent m_6879_();
    MutableComponent m_6881_();

    default String getString() { StringBuilder b = new StringBuilder(contentsText()); for (Component c : m_7360_()) b.append(c.getString()); return b.toString(); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
}
