// Stand-in for Minecraft 1.19.2's MutableComponent: a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String literal, key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    /** The translation key, or null for literal text. */
    public String key() { return key; }
    public List<Component> m_7360_() { return siblings; }
    public String contentsText() {
        if (key == null) return literal;
        String format = Language.m_128107_().m_6834_(key, key);
        Matcher m = ARG.matcher(format);
        StringBuilder b = new StringBuilder();
        int next = 0;
        // A missing argument gives an empty string here and %d is filled like %s, whereas the game
        // rejects both and shows the untranslated format string instead.
        while (m.find()) {
            String rep;
            if (m.group(2).equals("%")) rep = "%";
            else { int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++; rep = i < args.length ? (args[i] instanceof Component c ? c.getString() : String.valueOf(args[i])) : ""; }
            m.appendReplacement(b, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(b).toString();
    }
    public MutableComponent m_6879_() { return new MutableComponent(literal, key, args); }
    public MutableComponent m_6881_() {
        MutableComponent c = m_6879_().m_6270_(style);
        siblings.forEach(s -> c.m_7220_(s.m_6881_()));
        return c;
    }

    public MutableComponent m_6270_(Style style) { this.style = style; return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
    public MutableComponent m_130938_(UnaryOperator<Style> f) { return m_6270_(f.apply(style)); }
    public MutableComponent m_130940_(ChatFormatting format) { return m_6270_(style.m_131157_(format)); }

    public String toString() { return getString(); }
}
