// Stand-in for Forge's ITagManager: a registry's tags, read from the data/<namespace>/tags/ JSON files on the classpath.
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;

public interface ITagManager<V> extends Iterable<ITag<V>> {
	ITag<V> getTag(TagKey<V> name);

}
