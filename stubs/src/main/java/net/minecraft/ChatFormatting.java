// Stand-in for Minecraft 1.19.2's ChatFormatting: the text colours and formats with their codes.
package net.minecraft;

public enum ChatFormatting {
    GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l', true), UNDERLINE('n', true), RESET('r');

    private final char code;
    private final boolean isFormat;

    ChatFormatting(char code) { this(code, false); }
    ChatFormatting(char code, boolean isFormat) { this.code = code; this.isFormat = isFormat; }

    public boolean m_126664_() { return isFormat; }
    public String toString() { return "\u00a7" + code; }
}
