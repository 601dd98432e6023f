// Stand-in for Minecraft 1.19.2's BlockTags: the vanilla block tag keys the mod reads, and Forge's create.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13039_ = create(new ResourceLocation("fences"));
    public static final TagKey<Block> f_13075_ = create(new ResourceLocation("portals"));
    public static final TagKey<Block> f_13103_ = create(new ResourceLocation("doors"));

    private BlockTags() {}
    public static TagKey<Block> create(ResourceLocation name) { return TagKey.m_203882_(Registry.f_122901_, name); }
}
