package com.raldalix.mutantmore.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEventInit {

    /**
     * Entries exist only after this register is attached to the mod event bus; calling get() on a
     * field below before registration runs throws.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mutantmore");

    /**
     * Each registry name matches the path of its ResourceLocation, and the sound definitions must
     * hold an entry under the same key for the sound to play.
     */
    public static final RegistryObject<SoundEvent> MUTANT_WITHER_SKELETON_IDLE = SOUNDS.register("entity.mutant_wither_skeleton.idle", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_wither_skeleton.idle")));
    public static final RegistryObject<SoundEvent> MUTANT_WITHER_SKELETON_HURT = SOUNDS.register("entity.mutant_wither_skeleton.hurt", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_wither_skeleton.hurt")));
    public static final RegistryObject<SoundEvent> MUTANT_WITHER_SKELETON_DEATH = SOUNDS.register("entity.mutant_wither_skeleton.death", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_wither_skeleton.death")));

    public static final RegistryObject<SoundEvent> MUTANT_HUSK_IDLE = SOUNDS.register("entity.mutant_husk.idle", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_husk.idle")));
    public static final RegistryObject<SoundEvent> MUTANT_HUSK_HURT = SOUNDS.register("entity.mutant_husk.hurt", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_husk.hurt")));
    public static final RegistryObject<SoundEvent> MUTANT_HUSK_ROAR = SOUNDS.register("entity.mutant_husk.roar", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_husk.roar")));
    public static final RegistryObject<SoundEvent> MUTANT_HUSK_ATTACK = SOUNDS.register("entity.mutant_husk.attack", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_husk.attack")));
    public static final RegistryObject<SoundEvent> MUTANT_HUSK_GRUNT = SOUNDS.register("entity.mutant_husk.grunt", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_husk.grunt")));
    /**
     * The field is named THROW_SAND but the key is sand_throw; code uses the field, while assets
     * use the key.
     */
    public static final RegistryObject<SoundEvent> MUTANT_HUSK_THROW_SAND = SOUNDS.register("entity.mutant_husk.sand_throw", () -> new SoundEvent(new ResourceLocation("mutantmore", "entity.mutant_husk.sand_throw")));

}
