// Stand-in for Minecraft 1.19.2's FluidTags: the vanilla fluid tag keys the mod reads.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(Registry.f_122899_, new ResourceLocation("water"));
    public static final TagKey<Fluid> f_13132_ = TagKey.m_203882_(Registry.f_122899_, new ResourceLocation("lava"));

    private FluidTags() {}
}
