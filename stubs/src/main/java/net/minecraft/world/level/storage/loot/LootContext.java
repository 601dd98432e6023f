// Stand-in for Minecraft 1.19.2's LootContext: the random and parameters of one loot roll.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
	private final RandomSource f_78907_;
	private final Map<LootContextParam<?>, Object> f_78913_;

	LootContext(RandomSource random, Map<LootContextParam<?>, Object> params) { f_78907_ = random; f_78913_ = params; }

	public boolean m_78936_(LootContextParam<?> p) { return f_78913_.containsKey(p); }

	public RandomSource m_230907_() { return f_78907_; }

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();
		private RandomSource random;

		public Builder(ServerLevel level) { this.level = level; }

		public Builder m_230911_(RandomSource r) { random = r; return this; }

		public <T> Builder m_78972_(LootContextParam<T> p, T value) { params.put(p, value); return this; }

		public <T> Builder m_78984_(LootContextParam<T> p, @Nullable T value) { if (value == null) params.remove(p); else params.put(p, value); return this; }

		public LootContext m_78975_(LootContextParamSet set) {
			// Only missing required parameters are rejected here; Minecraft's builder also rejects
			// parameters the set does not allow.
			for (LootContextParam<?> p : set.m_81394_()) if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameter " + p);
			return new LootContext(random == null ? level.f_46441_ : random, params);
		}
	}
}
