// Stand-in for Forge's ITagManager: a registry's tags, read from the data/<namespace>/tags/ JSON files on the classpath.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface ITagManager<V> extends Iterable<ITag<V>> {
	ITag<V> getTag(TagKey<V> name);

	boolean isKnownTagName(TagKey<V> name);

	TagKey<V> createTagKey(ResourceLocation location);

	Stream<TagKey<V>> getTagNames();
}
