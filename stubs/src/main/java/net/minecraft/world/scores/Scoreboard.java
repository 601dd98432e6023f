// Stand-in for Minecraft 1.19.2's Scoreboard: teams and which entity names belong to them.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class Scoreboard {
	private final Map<String, PlayerTeam> f_83408_ = new HashMap<>();
	private final Map<String, PlayerTeam> f_83409_ = new HashMap<>();

	/**
	 * Nothing here fills this map, so each lookup gives null, unlike Minecraft.
	 */
	@Nullable public PlayerTeam m_83489_(String name) { return f_83408_.get(name); }

	public boolean m_6546_(String member, PlayerTeam team) {
		if (team == null) return false;
		PlayerTeam old = m_83500_(member);
		if (old != null) old.m_6809_().remove(member);
		f_83409_.put(member, team);
		team.m_6809_().add(member);
		return true;
	}

	@Nullable public PlayerTeam m_83500_(String member) { return f_83409_.get(member); }

}
