// Stand-in for Minecraft 1.19.2's Registry: the registry keys the mod and the stand-in name (contents live in the Forge registries).
package net.minecraft.core;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public abstract class Registry<T> {
    public static final ResourceKey<Registry<SoundEvent>> f_122898_ = key("sound_event");
    public static final ResourceKey<Registry<Fluid>> f_122899_ = key("fluid");
    public static final ResourceKey<Registry<MobEffect>> f_122900_ = key("mob_effect");
    public static final ResourceKey<Registry<Block>> f_122901_ = key("block");
    public static final ResourceKey<Registry<EntityType<?>>> f_122903_ = key("entity_type");
    public static final ResourceKey<Registry<Item>> f_122904_ = key("item");
    public static final ResourceKey<Registry<Potion>> f_122905_ = key("potion");
    public static final ResourceKey<Registry<ParticleType<?>>> f_122906_ = key("particle_type");
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_122907_ = key("block_entity_type");

    private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.m_135788_(new ResourceLocation(name)); }
}
