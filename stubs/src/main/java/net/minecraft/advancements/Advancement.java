// Stand-in for Minecraft 1.19.2's Advancement: an id with named criteria (each a trigger id and its conditions) and requirements.
package net.minecraft.advancements;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation f_138299_;
	private final Map<String, JsonObject> f_138302_;
	private final String[][] f_138303_;

	public Advancement(ResourceLocation id, Map<String, JsonObject> criteria, String[][] requirements) { f_138299_ = id; f_138302_ = criteria; f_138303_ = requirements; }

	/**
	 * Reads only criteria and requirements, keeping each criterion as raw JSON; the game also
	 * reads parent, display and rewards, and parses criteria into trigger instances.
	 */
	static Advancement parse(ResourceLocation id, JsonObject json) {
		Map<String, JsonObject> criteria = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("criteria").entrySet()) criteria.put(e.getKey(), e.getValue().getAsJsonObject());
		String[][] req;
		if (json.has("requirements")) {
			var arr = json.getAsJsonArray("requirements");
			req = new String[arr.size()][];
			for (int i = 0; i < arr.size(); i++) {
				var or = arr.get(i).getAsJsonArray();
				req[i] = new String[or.size()];
				for (int j = 0; j < or.size(); j++) req[i][j] = or.get(j).getAsString();
			}
		} else req = criteria.keySet().stream().map(k -> new String[] {k}).toArray(String[][]::new);
		return new Advancement(id, criteria, req);
	}

	public ResourceLocation m_138327_() { return f_138299_; }

	public Map<String, JsonObject> m_138325_() { return f_138302_; }

	public String[][] m_138329_() { return f_138303_; }

	public String toString() { return "Advancement{" + f_138299_ + "}"; }
}
