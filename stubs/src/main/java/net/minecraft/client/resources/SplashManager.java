// Stand-in for Minecraft 1.19.2's SplashManager: loads the title screen's splash texts on resource reload.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

public class SplashManager {
    private static final ResourceLocation SPLASHES_LOCATION = new ResourceLocation("texts/splashes.txt");
    private final List<String> splashes = new ArrayList<>();

    protected List<String> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
        try (BufferedReader reader = resourceManager.m_215597_(SPLASHES_LOCATION)) {
            return reader.lines().map(String::trim).filter(line -> line.hashCode() != 125780783).collect(Collectors.toCollection(ArrayList::new));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Run by reload straight after prepare on the calling thread, whereas the game's reload
     * listener prepares in the background and applies on the main thread.
     */
    protected void apply(List<String> prepared, ResourceManager resourceManager, ProfilerFiller profiler) {
        splashes.clear();
        splashes.addAll(prepared);
    }

    /** The reload the game runs at start and on each resource reload. */
    public void reload(ResourceManager resourceManager, ProfilerFiller profiler) { apply(prepare(resourceManager, profiler), resourceManager, profiler); }

    public List<String> splashes() { return splashes; }
}
