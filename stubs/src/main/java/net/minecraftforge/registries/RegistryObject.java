// Stand-in for Forge's RegistryObject: a reference to a registry entry, present once the register event has filled it.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge's class, this stub has no equals or hashCode by name, so two objects for one name
 * differ.
 */
public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private final IForgeRegistry<?> registry;

	private RegistryObject(ResourceLocation name, IForgeRegistry<?> registry) {
		this.name = name;
		this.registry = registry;
	}

	public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) { return new RegistryObject<>(name, registry); }

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		Object value = registry.getValue(name);
		if (value == null) throw new NullPointerException("Registry Object not present: " + name);
		return (T) value;
	}

	public boolean isPresent() { return registry.containsKey(name); }

	public ResourceLocation getId() { return name; }

	@Override
	public String toString() { return "RegistryObject[" + name + "]"; }
}
