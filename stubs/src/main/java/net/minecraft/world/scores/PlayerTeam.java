// Stand-in for Minecraft 1.19.2's PlayerTeam: a scoreboard team and the names in it.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam extends Team {
	private final Scoreboard f_83331_;
	private final String f_83332_;
	private final Set<String> f_83333_ = new LinkedHashSet<>();
	private boolean f_83336_ = true;

	public PlayerTeam(Scoreboard board, String name) { f_83331_ = board; f_83332_ = name; }

	public String m_5758_() { return f_83332_; }

	public Collection<String> m_6809_() { return f_83333_; }

	public boolean m_6260_() { return f_83336_; }

	public void m_83355_(boolean friendlyFire) { f_83336_ = friendlyFire; }
}
