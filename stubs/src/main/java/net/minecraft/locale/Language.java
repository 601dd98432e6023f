// Stand-in for Minecraft 1.19.2's Language: the loaded translation table (en_us lang JSON files of the given namespaces).
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Language {
    /**
     * Minecraft starts with its bundled en_us table, but this stub starts empty, so m_6834_
     * returns the fallback until m_128114_ installs a table.
     */
    private static volatile Language instance = new Language(Map.of());
    private final Map<String, String> table;

    public Language(Map<String, String> table) { this.table = table; }

    public static Language m_128107_() { return instance; }
    public static void m_128114_(Language language) { instance = language; }

    public String m_6834_(String key, String fallback) { return table.getOrDefault(key, fallback); }

    /** Reads assets/<namespace>/lang/<code>.json of each namespace from the class path. */
    public static Language fromResources(ClassLoader loader, String code, String... namespaces) {
        Map<String, String> table = new HashMap<>();
        try {
            for (String ns : namespaces)
                for (URL url : Collections.list(loader.getResources("assets/" + ns + "/lang/" + code + ".json")))
                    try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                        o.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                    }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Language(table);
    }
}
