// Stand-in for Minecraft 1.19.2's LootTables: loot tables read from data/<ns>/loot_tables/<path>.json on first use.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonParser;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class LootTables {
	private final ResourceManager resources;
	private final Map<ResourceLocation, LootTable> f_79190_ = new HashMap<>();

	public LootTables(ResourceManager resources) { this.resources = resources; }

	public LootTable m_79217_(ResourceLocation id) {
		// Read on first request, not all at reload as in Minecraft; a missing file gives the empty
		// table.
		return f_79190_.computeIfAbsent(id, i -> resources.m_213713_(new ResourceLocation(i.m_135827_(), "loot_tables/" + i.m_135815_() + ".json")).map(r -> {
			try (Reader in = r.m_215508_()) {
				return LootTable.parse(JsonParser.parseReader(in).getAsJsonObject(), this);
			} catch (Exception e) {
				throw new IllegalStateException("Couldn't parse loot table " + i, e);
			}
		}).orElse(LootTable.f_79105_));
	}
}
