// Stand-in for Minecraft 1.19.2's Team: a named team entities may be allied through.
package net.minecraft.world.scores;

import javax.annotation.Nullable;

public abstract class Team {
	public boolean m_83536_(@Nullable Team other) { return other != null && this == other; }

	public abstract String m_5758_();

}
