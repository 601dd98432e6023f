// Stand-in for Minecraft 1.19.2's ParticleTypes: the vanilla particle types the mod spawns, with their ids.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only twelve of vanilla's particle types, so code that reaches for any other vanilla type
 * won't compile against this stub.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("flame", new SimpleParticleType(false));
    public static final SimpleParticleType f_123745_ = register("soul_fire_flame", new SimpleParticleType(false));
    public static final SimpleParticleType f_123750_ = register("heart", new SimpleParticleType(false));
    public static final ParticleType<ItemParticleOption> f_123752_ = register("item", new ParticleType<ItemParticleOption>(false, ItemParticleOption.DESERIALIZER) {
        public Codec<ItemParticleOption> m_7652_() { return ItemParticleOption.m_123710_(this); }
    });
    public static final SimpleParticleType f_123755_ = register("large_smoke", new SimpleParticleType(false));
    public static final SimpleParticleType f_123759_ = register("poof", new SimpleParticleType(false));
    public static final SimpleParticleType f_123762_ = register("smoke", new SimpleParticleType(false));
    public static final SimpleParticleType f_123777_ = register("lava", new SimpleParticleType(false));
    public static final SimpleParticleType f_123797_ = register("crit", new SimpleParticleType(false));
    public static final SimpleParticleType f_123810_ = register("enchanted_hit", new SimpleParticleType(false));
    public static final SimpleParticleType f_123812_ = register("explosion_emitter", new SimpleParticleType(true));
    public static final SimpleParticleType f_123813_ = register("explosion", new SimpleParticleType(true));

    private static <T extends ParticleType<?>> T register(String name, T type) { ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), type); return type; }
}
