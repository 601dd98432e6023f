// Stand-in for Minecraft 1.19.2's PlayerTeam: a scoreboard team and the names in it.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam extends Team {
	private final String f_83332_;
	private final Set<String> f_83333_ = new LinkedHashSet<>();

	public PlayerTeam(String name) { f_83332_ = name; }

	public String m_5758_() { return f_83332_; }

	public Collection<String> m_6809_() { return f_83333_; }

}
