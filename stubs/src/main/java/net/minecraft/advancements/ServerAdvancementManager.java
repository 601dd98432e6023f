// Stand-in for Minecraft 1.19.2's ServerAdvancementManager: advancements read from data/<ns>/advancements/**.json.
package net.minecraft.advancements;

import com.google.gson.JsonParser;
import java.io.Reader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
	private final ResourceManager resources;
	private Map<ResourceLocation, Advancement> all;

	public ServerAdvancementManager(ResourceManager resources) { this.resources = resources; }

	private Map<ResourceLocation, Advancement> all() {
		// Read once, on first lookup, where the game reloads advancements with its resources.
		if (all == null) {
			all = new LinkedHashMap<>();
			for (Map.Entry<ResourceLocation, Resource> e : resources.m_214159_("advancements", id -> id.m_135815_().endsWith(".json")).entrySet()) {
				String p = e.getKey().m_135815_();
				ResourceLocation id = new ResourceLocation(e.getKey().m_135827_(), p.substring("advancements/".length(), p.length() - 5));
				try (Reader in = e.getValue().m_215508_()) {
					all.put(id, Advancement.parse(id, JsonParser.parseReader(in).getAsJsonObject()));
				} catch (Exception ex) {
					// One bad file aborts the whole load here; the game logs the error and skips
					// only that advancement.
					throw new IllegalStateException("Couldn't parse advancement " + id, ex);
				}
			}
		}
		return all;
	}

	@Nullable public Advancement m_136041_(ResourceLocation id) { return all().get(id); }

	public Collection<Advancement> m_136028_() { return all().values(); }
}
