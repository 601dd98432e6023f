// Stand-in for Minecraft 1.19.2's I18n: translates a key with the loaded language.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
    public static String m_118938_(String key, Object... args) { return String.format(Language.m_128107_().m_6834_(key, key), args); }
}
