// Stand-in for GeckoLib 3.1's GeckoLibCache: the Molang parser and the animation files read from the resources.
package software.bernie.geckolib3.resource;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.molang.MolangParser;

public class GeckoLibCache {
    private static final GeckoLibCache INSTANCE = new GeckoLibCache();
    /** Length in ticks given to an animation whose file or length is not shipped. */
    public static final double DEFAULT_LENGTH = 20;
    public final MolangParser parser = new MolangParser();
    private final Map<ResourceLocation, Map<String, Double>> animations = new HashMap<>();
    private final Map<ResourceLocation, List<String[]>> geoBones = new HashMap<>();

    public static GeckoLibCache getInstance() { return INSTANCE; }

    public double getAnimationLength(ResourceLocation file, String animation) {
        return animations.computeIfAbsent(file, GeckoLibCache::load).getOrDefault(animation, DEFAULT_LENGTH);
    }

    /** The bones of a geometry file as {name, parent or null, cube count}, in file order; empty when the file is not shipped. */
    public List<String[]> getGeoBones(ResourceLocation file) { return geoBones.computeIfAbsent(file, GeckoLibCache::loadBones); }

    private static Map<String, Double> load(ResourceLocation file) {
        Map<String, Double> lengths = new HashMap<>();
        JsonObject root = read(file);
        if (root == null) return lengths;
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("animations").entrySet()) {
            JsonElement len = e.getValue().getAsJsonObject().get("animation_length");
            if (len != null) lengths.put(e.getKey(), len.getAsDouble() * 20);
        }
        return lengths;
    }

    private static List<String[]> loadBones(ResourceLocation file) {
        List<String[]> bones = new ArrayList<>();
        JsonObject root = read(file);
        if (root == null) return bones;
        for (JsonElement b : root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
            JsonObject bone = b.getAsJsonObject();
            JsonElement parent = bone.get("parent"), cubes = bone.get("cubes");
            bones.add(new String[]{bone.get("name").getAsString(), parent == null ? null : parent.getAsString(), String.valueOf(cubes == null ? 0 : cubes.getAsJsonArray().size())});
        }
        return bones;
    }

    private static JsonObject read(ResourceLocation file) {
        String path = "assets/" + file.m_135827_() + "/" + file.m_135815_();
        // Files come from the class path, are read once on first request and are never reloaded;
        // GeckoLib's cache loads every animation and geometry file through the game's resource
        // manager on each resource reload.
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Bad GeckoLib file " + path, e);
        }
    }
}
