// Stand-in for Minecraft 1.19.2's Stat: one statistic (a type and its value).
package net.minecraft.stats;

public class Stat<T> {
	private final StatType<T> f_12854_;
	private final T f_12855_;

	public Stat(StatType<T> type, T value) { f_12854_ = type; f_12855_ = value; }

	public String toString() { return f_12854_ + ":" + f_12855_; }
}
