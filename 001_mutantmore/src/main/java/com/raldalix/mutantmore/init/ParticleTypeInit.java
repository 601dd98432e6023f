/*
 * Registers this mod's particle types through one DeferredRegister in the mutantmore namespace.
 * Flag-only particles use SimpleParticleType, while the three particles that carry data go through
 * registerAdvancedParticle, which pairs a deserializer with a codec. The suppliers passed to
 * register run only when the DeferredRegister fires during registry setup, so none of these
 * RegistryObjects can be read with get() before then.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.particles.CirclingParticleOption;
import com.raldalix.mutantmore.particles.EntityTrackingParticleOption;
import com.mojang.serialization.Codec;

import java.util.function.Function;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleTypeInit {

    /**
     * Every id below gets this namespace; for example "heat" becomes mutantmore:heat, which the
     * particle's client assets and factory have to match.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mutantmore");

    /**
     * The true flag marks the type as overriding the particle limiter, as wither_bomb and
     * wither_swirl also do; types built with false stay subject to the client's particle setting.
     */
    public static final RegistryObject<SimpleParticleType> CONCOCTION_BUBBLE = PARTICLE_TYPES.register("concoction_bubble", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> SHADOW_SWIRL = PARTICLE_TYPES.register("shadow_swirl", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> ENERGY_POP = PARTICLE_TYPES.register("energy_pop", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> WITHERING_HEART = PARTICLE_TYPES.register("withering_heart", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> WITHER_BOMB = PARTICLE_TYPES.register("wither_bomb", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> WITHER_SWIRL = PARTICLE_TYPES.register("wither_swirl", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> FIRE_TRAIL = PARTICLE_TYPES.register("fire_trail", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> MUTANT_SHULKER_BULLET = PARTICLE_TYPES.register("mutant_shulker_bullet", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> MUTANT_SHULKER_HEAL = PARTICLE_TYPES.register("mutant_shulker_heal", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> MUTANT_BLAZE_HEAL = PARTICLE_TYPES.register("mutant_blaze_heal", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> BROKEN_MUTANT_BLAZE_SHIELD = PARTICLE_TYPES.register("broken_mutant_blaze_shield", () -> new SimpleParticleType(false));

    /**
     * Both charge-shot types share one options class, deserializer and codec, so they differ only
     * by registry id. The codec lambda ignores its type argument.
     */
    public static final RegistryObject<ParticleType<EntityTrackingParticleOption>> MUTANT_BLAZE_CHARGE_SHOT = registerAdvancedParticle("mutant_blaze_charge_shot", false, EntityTrackingParticleOption.DESERIALIZER, type -> EntityTrackingParticleOption.CODEC);

    public static final RegistryObject<ParticleType<EntityTrackingParticleOption>> RODLING_CHARGE_SHOT = registerAdvancedParticle("rodling_charge_shot", false, EntityTrackingParticleOption.DESERIALIZER, type -> EntityTrackingParticleOption.CODEC);

    /**
     * Heat uses a separate options class, so its data is read and written through
     * CirclingParticleOption's codec rather than the entity-tracking one.
     */
    public static final RegistryObject<ParticleType<CirclingParticleOption>> HEAT = registerAdvancedParticle("heat", false, CirclingParticleOption.DESERIALIZER, type -> CirclingParticleOption.CODEC);

    /**
     * Generic over the options type so the deserializer, codec and returned RegistryObject all
     * agree on T at compile time. The construction is delayed inside the supplier, like the simple
     * types.
     */
    private static <T extends ParticleOptions> RegistryObject<ParticleType<T>> registerAdvancedParticle(String name, boolean alwaysShow, ParticleOptions.Deserializer<T> deserializer, Function<ParticleType<T>, Codec<T>> codecFunction) {
        // ParticleType leaves its codec method abstract, so each data-carrying particle gets an
        // anonymous subclass built from the given flag and deserializer.
        return PARTICLE_TYPES.register(name, () -> new ParticleType<T>(alwaysShow, deserializer) {
            @Override
            public Codec<T> m_7652_() {
                // Passes this instance, so a codec function may depend on the type object. The
                // shown functions return a fixed codec, and it is looked up again on each call.
                return codecFunction.apply(this);
            }
        });
    }
}
