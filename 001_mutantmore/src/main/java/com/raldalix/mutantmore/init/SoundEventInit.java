/*
 * Declares every sound event of the mutantmore namespace and holds one RegistryObject handle per
 * sound for the rest of the mod to play. Each static field runs the private register helper during
 * class initialisation, in source order. The helper queues a supplier on the shared SOUND_EVENTS
 * register, and that supplier builds the SoundEvent only when Forge fires its registry event.
 * Callers keep the returned handles and read the built SoundEvent through them once registration
 * is done.
 */
package com.raldalix.mutantmore.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and is never instantiated. SOUND_EVENTS must stay the first field,
 * because static initialisers run top to bottom and each later field calls register, which reads
 * SOUND_EVENTS; moved below any entry, it would still be null there and class loading would fail
 * with a NullPointerException.
 */
public class SoundEventInit {

    /**
     * Entries exist only after this register is attached to the mod event bus; calling get() on a
     * field below before registration runs throws.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mutantmore");

    /**
     * Each registry name matches the path of its ResourceLocation, and the sound definitions must
     * hold an entry under the same key for the sound to play.
     */
    public static final RegistryObject<SoundEvent> MUTANT_WITHER_SKELETON_IDLE = register("entity.mutant_wither_skeleton.idle");
    /**
     * Field names drop the entity. prefix and upper-case the rest, but that is only a naming
     * habit: the string argument alone sets the registry key.
     */
    public static final RegistryObject<SoundEvent> MUTANT_WITHER_SKELETON_HURT = register("entity.mutant_wither_skeleton.hurt");
    public static final RegistryObject<SoundEvent> MUTANT_WITHER_SKELETON_DEATH = register("entity.mutant_wither_skeleton.death");
    /**
     * These two land sounds also sit under the entity. prefix; to the registry the prefix is just
     * part of the path.
     */
    public static final RegistryObject<SoundEvent> COMPOUND_Z_LAND = register("entity.compound_z.land");
    public static final RegistryObject<SoundEvent> FORMULA_Y_LAND = register("entity.formula_y.land");
    /**
     * Both outcomes share the mutation_effect path segment with MUTATION_EFFECT_LOOP further down,
     * so their sound definitions sit side by side.
     */
    public static final RegistryObject<SoundEvent> SUCCESSFUL_MUTATION = register("entity.mutation_effect.successful_mutation");
    public static final RegistryObject<SoundEvent> FAILED_MUTATION = register("entity.mutation_effect.failed_mutation");

    /**
     * The ambient and step keys follow the usual mob sound naming, but nothing here links them to
     * an entity; the caller decides when each one plays.
     */
    public static final RegistryObject<SoundEvent> CONCOCTION_W_AMBIENT = register("entity.concoction_w.ambient");
    public static final RegistryObject<SoundEvent> CONCOCTION_W_STEP = register("entity.concoction_w.step");

    /**
     * Declared apart from the other wither skeleton sounds, yet declaration order has no effect
     * beyond the order in which entries are queued; each entry is independent.
     */
    public static final RegistryObject<SoundEvent> MUTANT_WITHER_SKELETON_FIRE_SLASH = register("entity.mutant_wither_skeleton.fire_slash");

    /**
     * The fifteen blaze entries reach mob, attack, shield, flight and stun sounds through one key
     * prefix, entity.mutant_blaze.
     */
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_IDLE = register("entity.mutant_blaze.idle");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_HURT = register("entity.mutant_blaze.hurt");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_DEATH = register("entity.mutant_blaze.death");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_PRE_DEATH = register("entity.mutant_blaze.pre_death");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_INTRO = register("entity.mutant_blaze.intro");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_FLARE = register("entity.mutant_blaze.flare");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_PREPARE_SHOOT = register("entity.mutant_blaze.prepare_shoot");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_SHOOT = register("entity.mutant_blaze.shoot");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_RODSHOT = register("entity.mutant_blaze.rodshot");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_RESHIELD = register("entity.mutant_blaze.reshield");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_SHIELDBREAK = register("entity.mutant_blaze.shieldbreak");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_SHIELDS_APPEAR = register("entity.mutant_blaze.shields_appear");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_START_FLYING = register("entity.mutant_blaze.start_flying");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_STUN_START = register("entity.mutant_blaze.stun_start");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_STUN_SHIELDS_BREAK = register("entity.mutant_blaze.stun_shields_break");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_STUN_END = register("entity.mutant_blaze.stun_end");

    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_IDLE = register("entity.mutant_shulker.idle");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_HURT = register("entity.mutant_shulker.hurt");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_DEATH = register("entity.mutant_shulker.death");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_STEP = register("entity.mutant_shulker.step");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_ROAR = register("entity.mutant_shulker.roar");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_OPEN = register("entity.mutant_shulker.open");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_CLOSE = register("entity.mutant_shulker.close");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_TELEPORT = register("entity.mutant_shulker.teleport");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_BITE = register("entity.mutant_shulker.bite");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_ANVIL_CRUSH = register("entity.mutant_shulker.anvil_crush");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_PREPARE_FLIGHT = register("entity.mutant_shulker.prepare_flight");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_SHOOT = register("entity.mutant_shulker.shoot");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_SHOOT_TRAP = register("entity.mutant_shulker.shoot_trap");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_PROJECTILE_IMPACT = register("entity.mutant_shulker.projectile_impact");

    /**
     * The trap uses its own segment, mutant_shulker_trap, not mutant_shulker. For example,
     * MUTANT_SHULKER_TRAP_TRAP resolves to mutantmore:entity.mutant_shulker_trap.trap, so its
     * sound definitions need entries of their own.
     */
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_TRAP_IDLE = register("entity.mutant_shulker_trap.idle");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_TRAP_HURT = register("entity.mutant_shulker_trap.hurt");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_TRAP_DEATH = register("entity.mutant_shulker_trap.death");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_TRAP_TRAP = register("entity.mutant_shulker_trap.trap");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_TRAP_VANISH = register("entity.mutant_shulker_trap.vanish");

    /**
     * The rodling has both an idle and an idle_hostile key; which of the two plays is decided by
     * the caller, not here.
     */
    public static final RegistryObject<SoundEvent> RODLING_IDLE = register("entity.rodling.idle");
    public static final RegistryObject<SoundEvent> RODLING_IDLE_HOSTILE = register("entity.rodling.idle_hostile");
    public static final RegistryObject<SoundEvent> RODLING_HURT = register("entity.rodling.hurt");
    public static final RegistryObject<SoundEvent> RODLING_DEATH = register("entity.rodling.death");
    public static final RegistryObject<SoundEvent> RODLING_SHOOT = register("entity.rodling.shoot");
    public static final RegistryObject<SoundEvent> RODLING_CHARGE_SHOT = register("entity.rodling.charge_shot");
    public static final RegistryObject<SoundEvent> RODLING_HEAL = register("entity.rodling.heal");
    public static final RegistryObject<SoundEvent> RODLING_SHIELD_BREAK = register("entity.rodling.shield_break");
    public static final RegistryObject<SoundEvent> RODLING_REGENERATE_SHIELD = register("entity.rodling.regenerate_shield");
    public static final RegistryObject<SoundEvent> RODLING_EQUIP_ARMOUR = register("entity.rodling.equip_armour");
    public static final RegistryObject<SoundEvent> RODLING_EQUIP_SHIELDS = register("entity.rodling.equip_shields");
    public static final RegistryObject<SoundEvent> RODLING_TRANSFORM_SOUL = register("entity.rodling.transform_soul");
    public static final RegistryObject<SoundEvent> RODLING_TRANSFORM_BLAZE = register("entity.rodling.transform_blaze");

    /**
     * Looping sounds that follow their entity or block, started by HandleLoopingSoundInstances.
     */
    public static final RegistryObject<SoundEvent> FIRE_SLASH_LOOP = register("entity.fire_slash.loop");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_LOOP = register("entity.mutant_blaze.loop");
    public static final RegistryObject<SoundEvent> MUTANT_BLAZE_FIREBALL_LOOP = register("entity.mutant_blaze_fireball.loop");
    public static final RegistryObject<SoundEvent> MUTANT_SHULKER_BULLET_LOOP = register("entity.mutant_shulker_bullet.loop");
    public static final RegistryObject<SoundEvent> MUTATION_EFFECT_LOOP = register("entity.mutation_effect.loop");
    /**
     * The only entry with the block. prefix. It registers exactly like the others; only the path
     * differs.
     */
    public static final RegistryObject<SoundEvent> HEATSTORM_GENERATOR_LOOP = register("block.heatstorm_generator.loop");

    /**
     * The three battle themes; the boss_music sound tag lists them under these same ids.
     */
    public static final RegistryObject<SoundEvent> MUTANT_THEME_FAST = register("music.mutant_theme_fast");
    /**
     * The music. prefix is just part of the path, as with the entity. and block. prefixes, and the
     * three themes register the same way as every other entry.
     */
    public static final RegistryObject<SoundEvent> MUTANT_THEME_MEDIUM = register("music.mutant_theme_medium");
    public static final RegistryObject<SoundEvent> MUTANT_THEME_SLOW = register("music.mutant_theme_slow");

    /**
     * Passes the same string both as the registry name and as the ResourceLocation path, which
     * keeps the two equal. For example, register("entity.rodling.heal") yields a handle whose
     * sound id is mutantmore:entity.rodling.heal. DeferredRegister rejects a name registered
     * twice, so each string here must be unique.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        // The lambda delays construction of the SoundEvent until Forge runs the registry event.
        // ResourceLocation accepts only lowercase letters, digits and the characters _ . - /, and
        // throws on anything else; every name in use keeps to lowercase, dots and underscores.
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("mutantmore", name)));
    }

}
