// Stand-in for Minecraft 1.19.2's ItemTags: Forge's create for item tag keys.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    private ItemTags() {}
    public static TagKey<Item> create(ResourceLocation name) { return TagKey.m_203882_(Registry.f_122904_, name); }
}
