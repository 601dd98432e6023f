// Stand-in for Minecraft 1.19.2's Font: measures text and records what is written (nothing is drawn).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import standin.client.Frame;

public class Font {
    /** Width of every glyph in the stand-in's fixed-width font. */
    public static final int GLYPH_WIDTH = 6;

    public int m_92895_(String text) { return text.length() * GLYPH_WIDTH; }

    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) { return write(poseStack, text.getString(), x, y, color, false); }

    public int m_92763_(PoseStack poseStack, Component text, float x, float y, int color) { return write(poseStack, text.getString(), x, y, color, true); }

    private int write(PoseStack poseStack, String text, float x, float y, int color, boolean shadow) {
        float[] at = poseStack.transform(x, y, 0);
        Frame.log(String.format("text \"%s\" at %d,%d color #%06X%s", text, Math.round(at[0]), Math.round(at[1]), color & 0xFFFFFF, shadow ? " shadowed" : ""));
        return (int) x + m_92895_(text) + (shadow ? 1 : 0);
    }
}
