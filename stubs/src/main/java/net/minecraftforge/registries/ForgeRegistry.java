// Stand-in for Forge's ForgeRegistry: a registry held in maps, filled by vanilla holders and the mods' DeferredRegisters.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> key;
	private final String tagDir;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private final TagManager<V> tags = new TagManager<>(this);

	ForgeRegistry(ResourceKey<Registry<V>> key, String tagDir) {
		this.key = key;
		this.tagDir = tagDir;
		RegistryManager.ACTIVE.add(this);
	}

	/** The data folder of this registry's tags, e.g. "tags/entity_types". */
	public String getTagDir() { return tagDir; }

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() { return key; }

	@Override
	public ResourceLocation getRegistryName() { return key.m_135782_(); }

	@Override
	public void register(String key, V value) { register(new ResourceLocation(key), value); }

	@Override
	public synchronized void register(ResourceLocation id, V value) {
		V old = byId.get(id);
		if (old == value) return;
		if (old != null) throw new IllegalStateException("Duplicate registration " + id + " in " + getRegistryName());
		if (byValue.containsKey(value)) throw new IllegalStateException("The object " + value + " has been registered twice, as " + byValue.get(value) + " and " + id);
		byId.put(id, value);
		byValue.put(value, id);
		// Forge binds tags when data packs load, whereas here each new entry drops the loaded tags
		// so later lookups read the files again.
		tags.invalidate();
	}

	@Override
	public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

	@Override
	public boolean isEmpty() { return byId.isEmpty(); }

	@Override
	public V getValue(ResourceLocation id) { return byId.get(id); }

	@Override
	public ResourceLocation getKey(V value) { return byValue.get(value); }

	@Override
	public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }

	@Override
	public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }

	@Override
	public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
		return byId.entrySet().stream().map(e -> Map.entry(ResourceKey.m_135785_(key, e.getKey()), e.getValue())).collect(Collectors.toCollection(java.util.LinkedHashSet::new));
	}

	@Override
	public ITagManager<V> tags() { return tags; }

	@Override
	public Iterator<V> iterator() { return getValues().iterator(); }

	@Override
	public String toString() { return "Registry[" + getRegistryName() + "]"; }
}
