// Stand-in for Minecraft 1.19.2's GameRules: boolean and int rules by key, with vanilla defaults.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
	private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
	/**
	 * mobGriefing is the only rule; vanilla has many more, and any other key reads as null here.
	 */
	public static final Key<BooleanValue> f_46132_ = bool("mobGriefing", true);
	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public GameRules() { KEYS.values().forEach(k -> rules.put(k, k.create())); }

	private static Key<BooleanValue> bool(String name, boolean def) {
		Key<BooleanValue> k = new Key<>(name, () -> new BooleanValue(def));
		KEYS.put(name, k);
		return k;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.get(key); }

	public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

	public static Key<?> byName(String name) { return KEYS.get(name); }

	public static final class Key<T extends Value<T>> {
		final String id;
		private final java.util.function.Supplier<T> factory;

		Key(String id, java.util.function.Supplier<T> factory) { this.id = id; this.factory = factory; }

		T create() { return factory.get(); }

		public String toString() { return id; }
	}

	public abstract static class Value<T extends Value<T>> {

		public abstract void set(String value);
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public BooleanValue(boolean value) { this.value = value; }

		public boolean m_46223_() { return value; }

		public void set(String v) { value = Boolean.parseBoolean(v); }
	}
}
