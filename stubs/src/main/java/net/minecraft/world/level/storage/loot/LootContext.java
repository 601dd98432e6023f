// Stand-in for Minecraft 1.19.2's LootContext: the level, random, luck and parameters of one loot roll.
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
	private final float f_78908_;
	private final ServerLevel f_78909_;
	private final Map<LootContextParam<?>, Object> f_78913_;

	LootContext(RandomSource random, float luck, ServerLevel level, Map<LootContextParam<?>, Object> params) { f_78907_ = random; f_78908_ = luck; f_78909_ = level; f_78913_ = params; }

	public boolean m_78936_(LootContextParam<?> p) { return f_78913_.containsKey(p); }

	@SuppressWarnings("unchecked")
	@Nullable public <T> T m_78953_(LootContextParam<T> p) { return (T) f_78913_.get(p); }

	public RandomSource m_230907_() { return f_78907_; }

	public float m_78945_() { return f_78908_; }

	public ServerLevel m_78952_() { return f_78909_; }

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();
		private RandomSource random;
		private float luck;

		public Builder(ServerLevel level) { this.level = level; }

		public Builder m_230911_(RandomSource r) { random = r; return this; }

		public Builder m_78963_(float l) { luck = l; return this; }

		public <T> Builder m_78972_(LootContextParam<T> p, T value) { params.put(p, value); return this; }

		public <T> Builder m_78984_(LootContextParam<T> p, @Nullable T value) { if (value == null) params.remove(p); else params.put(p, value); return this; }

		public ServerLevel m_78962_() { return level; }

		public LootContext m_78975_(LootContextParamSet set) {
			for (LootContextParam<?> p : set.m_81394_()) if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameter " + p);
			return new LootContext(random == null ? level.f_46441_ : random, luck, level, params);
		}
	}
}
