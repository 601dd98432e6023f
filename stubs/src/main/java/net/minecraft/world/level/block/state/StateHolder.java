// Stand-in for Minecraft 1.19.2's StateHolder: an owner with fixed property values; setValue finds the sibling state.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S extends StateHolder<O, S>> {
	protected final O f_61112_;
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, S> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { f_61112_ = owner; this.values = values; }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + f_61112_);
		return (T) v;
	}

	/**
	 * Vanilla uses a prebuilt neighbour table and returns this state for an unchanged value; this
	 * stub copies the value map and looks it up each call.
	 */
	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V value) {
		if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + f_61112_);
		Map<Property<?>, Comparable<?>> n = new LinkedHashMap<>(values);
		n.put(p, value);
		S s = definition.byValues.get(n);
		if (s == null) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + f_61112_);
		return s;
	}

	public boolean m_61138_(Property<?> p) { return values.containsKey(p); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public String toString() {
		StringBuilder b = new StringBuilder(String.valueOf(f_61112_));
		if (!values.isEmpty()) {
			b.append('[');
			values.forEach((p, v) -> b.append(p.m_61708_()).append('=').append(((Property) p).m_6940_((Comparable) v)).append(','));
			b.setCharAt(b.length() - 1, ']');
		}
		return b.toString();
	}
}
