// Stand-in for Forge's tag manager: loads a tag from every data/<ns>/tags/<dir>/<path>.json on the classpath ("replace", "#tag" and optional entries honoured).
package net.minecraftforge.registries;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

class TagManager<V> implements ITagManager<V> {
	private final ForgeRegistry<V> registry;
	private final Map<ResourceLocation, Tag<V>> loaded = new ConcurrentHashMap<>();

	TagManager(ForgeRegistry<V> registry) { this.registry = registry; }

	void invalidate() { loaded.clear(); }

	@Override
	public ITag<V> getTag(TagKey<V> name) { return tag(name.f_203868_(), new HashSet<>()); }

	private Tag<V> tag(ResourceLocation id, Set<ResourceLocation> resolving) {
		Tag<V> t = loaded.get(id);
		if (t != null) return t;
		if (!resolving.add(id)) throw new IllegalStateException("Tag " + id + " of " + registry.getRegistryName() + " refers to itself");
		Set<V> contents = new LinkedHashSet<>();
		boolean found = false;
		for (JsonObject file : files(id)) {
			found = true;
			if (file.has("replace") && file.get("replace").getAsBoolean()) contents.clear();
			for (JsonElement e : file.getAsJsonArray("values")) {
				String entry = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
				boolean required = !e.isJsonObject() || !e.getAsJsonObject().has("required") || e.getAsJsonObject().get("required").getAsBoolean();
				if (entry.startsWith("#")) {
					contents.addAll(tag(new ResourceLocation(entry.substring(1)), resolving).values);
				} else {
					// Here an unknown required entry is only reported and skipped, whereas vanilla
					// tag loading rejects the whole tag.
					V v = registry.getValue(new ResourceLocation(entry));
					if (v != null) contents.add(v);
					else if (required) System.err.println("[tags] " + registry.getRegistryName() + " tag " + id + ": unknown entry " + entry);
				}
			}
		}
		resolving.remove(id);
		t = new Tag<>(TagKey.m_203882_(registry.getRegistryKey(), id), Collections.unmodifiableSet(contents), found);
		loaded.put(id, t);
		return t;
	}

	private String path(ResourceLocation id) { return "data/" + id.m_135827_() + "/" + registry.getTagDir() + "/" + id.m_135815_() + ".json"; }

	private Iterable<JsonObject> files(ResourceLocation id) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : TagManager.class.getClassLoader();
			Enumeration<URL> urls = cl.getResources(path(id));
			java.util.List<JsonObject> out = new java.util.ArrayList<>();
			while (urls.hasMoreElements())
				try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					out.add(JsonParser.parseReader(r).getAsJsonObject());
				}
			return out;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * This yields only tags looked up since the last registration that had at least one file,
	 * whereas Forge iterates every tag bound from the data packs.
	 */
	@Override
	public Iterator<ITag<V>> iterator() { return loaded.values().stream().filter(t -> t.known).<ITag<V>>map(t -> t).iterator(); }

	private record Tag<V>(TagKey<V> key, Set<V> values, boolean known) implements ITag<V> {
		@Override
		public TagKey<V> getKey() { return key; }

		@Override
		public Stream<V> stream() { return values.stream(); }

		@Override
		public boolean isEmpty() { return values.isEmpty(); }

		@Override
		public int size() { return values.size(); }

		@Override
		public boolean contains(V value) { return values.contains(value); }

		@Override
		public Iterator<V> iterator() { return values.iterator(); }
	}
}
