// Stand-in for Forge's RegistryManager: finds a Forge registry by its registry key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
	public static final RegistryManager ACTIVE = new RegistryManager();
	private final List<ForgeRegistry<?>> registries = new ArrayList<>();

	void add(ForgeRegistry<?> registry) { registries.add(registry); }

	/** In the order their register events fire. */
	public List<ForgeRegistry<?>> registries() { return registries; }

	@SuppressWarnings("unchecked")
	public <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) { return (ForgeRegistry<V>) getRegistry(key.m_135782_()); }

	public ForgeRegistry<?> getRegistry(ResourceLocation name) {
		for (ForgeRegistry<?> r : registries) if (r.getRegistryName().equals(name)) return r;
		return null;
	}
}
