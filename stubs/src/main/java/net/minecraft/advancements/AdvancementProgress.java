// Stand-in for Minecraft 1.19.2's AdvancementProgress: which criteria of an advancement a player has met.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
	private final String[][] requirements;
	private final Set<String> done = new LinkedHashSet<>();

	public AdvancementProgress(String[][] requirements) { this.requirements = requirements; }

	public boolean m_8193_() {
		if (requirements.length == 0) return false;
		for (String[] or : requirements) {
			boolean any = false;
			for (String c : or) any |= done.contains(c);
			if (!any) return false;
		}
		return true;
	}

	public boolean m_8196_(String criterion) { return done.add(criterion); }

}
