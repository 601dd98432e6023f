// Stand-in for Minecraft 1.19.2's StatType: a kind of statistic with one Stat per value (e.g. per item).
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatType<T> {
	private final String name;
	private final Map<T, Stat<T>> f_12885_ = new IdentityHashMap<>();

	public StatType(String name) { this.name = name; }

	public Stat<T> m_12902_(T value) { return f_12885_.computeIfAbsent(value, v -> new Stat<>(this, v)); }

	public String toString() { return name; }
}
