/*
 * Declares the common config spec for the Wither Bomb: eight top-level values defined on one
 * builder with no sections, then built into SPEC. Every value uses plain define, so any number of
 * the right type is accepted, including zero or negatives. Damage, size and velocity are doubles;
 * the tick lengths, level and cooldown are integers.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class WitherBombCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> explosion_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> explosion_size;
    /**
     * Going by the two settings' text, drops only matter when griefing is on, so the defaults
     * destroy no blocks and leave drops set to true.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Integer> wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> wither_mobs_level;
    /**
     * 20 ticks at 20 per second is one second between throws.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> throw_cooldown;
    /**
     * This is a double with a default of 1.0, and by its text it applies only to bombs thrown by
     * hand.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> throw_velocity;

    static {
        // This header has no push, so the entries below sit at the top level of the file.
        BUILDER.comment("Configure Mutant More's Wither Bomb on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
        explosion_damage = BUILDER.comment("\n The damage dealt to mobs caught in the explosion caused when a Wither Bomb collides with blocks or mobs\n usually set to 6.0")
                .define("Explosion Damage", 6.0d);
        // The size is also the reach of the Wither effect, measured from the bomb's box.
        explosion_size = BUILDER.comment("\n The size of the explosion caused when a Wither Bomb collides with blocks or mobs\n usually set to 3.0")
                .define("Explosion Size", 3.0d);
        griefing = BUILDER.comment("\n If Wither Bombs destroy blocks when they explode\n usually set to false")
                .define("Griefing", false);
        griefing_drops_blocks = BUILDER.comment("\n If blocks destroyed by Wither Bombs exploding drop themselves as items, allowing them to be recovered, impacts performance\n usually set to true")
                .define("Griefing Drops Blocks", true);
        // 200 ticks at 20 per second is 10 seconds of Wither.
        wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that mobs caught in a Wither Bomb's explosion are withered for\n usually set to 200 ticks (10 seconds)")
                .define("Wither Mobs Length", 200);
        // The level is a zero-based effect amplifier, so 1 shows in game as Wither 2.
        wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to mobs caught in a Wither Bomb's explosion\n usually set to 1 (Wither 2)")
                .define("Wither Mobs Level", 1);
        throw_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) after throwing a Wither Bomb before you can throw another\n usually set to 20 ticks (1 second)")
                .define("Throw Cooldown", 20);
        throw_velocity = BUILDER.comment("\n The speed at which Wither Bombs are thrown by hand\n usually set to 1.0")
                .define("Throw Velocity", 1.0d);
        // SPEC is built last, once all eight values are defined.
        SPEC = BUILDER.build();
    }
}
