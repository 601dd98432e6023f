// Stand-in for Minecraft 1.19.2's Property: a named block-state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final Class<T> clazz;
	private final String name;

	protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

	public String m_61708_() { return name; }

	public abstract Collection<T> m_6908_();

	public String m_6940_(T value) { return String.valueOf(value).toLowerCase(); }

	public Optional<T> m_6215_(String value) { return m_6908_().stream().filter(v -> m_6940_(v).equals(value)).findFirst(); }

	/**
	 * The game's toString also lists class and values; here it is only the name.
	 */
	public String toString() { return name; }
}
