// Stand-in for Forge's ITag: the contents of one tag of a registry.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface ITag<V> extends Iterable<V> {
	TagKey<V> getKey();

	Stream<V> stream();

	boolean isEmpty();

	int size();

	boolean contains(V value);
}
