// Stand-in for Minecraft 1.19.2's Style: colour, formats and click action of a component (immutable).
package net.minecraft.network.chat;

import java.util.EnumSet;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class), null);
    private final ChatFormatting color;
    private final EnumSet<ChatFormatting> formats;
    /**
     * Only colour, formats and click event are kept here; the game's Style also holds a hover
     * event, an insertion and a font.
     */
    private final ClickEvent clickEvent;

    private Style(ChatFormatting color, EnumSet<ChatFormatting> formats, ClickEvent clickEvent) { this.color = color; this.formats = formats; this.clickEvent = clickEvent; }

    public ChatFormatting color() { return color; }
    public Style m_131142_(ClickEvent event) { return new Style(color, formats, event); }
    public Style m_131157_(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return f_131099_;
        if (!f.m_126664_()) return new Style(f, formats, clickEvent);
        EnumSet<ChatFormatting> s = EnumSet.copyOf(formats); s.add(f);
        return new Style(color, s, clickEvent);
    }
    public String toString() { return "Style{color=" + (color == null ? null : color.name()) + ", formats=" + formats + ", clickEvent=" + clickEvent + "}"; }
}
