/*
 * Defines the shared heating rules as Forge config values: how fast heat drains, how long it waits
 * before draining, and how much damage a fully heated mob takes and how often. All four are
 * registered on the shared BUILDER before build freezes them into SPEC.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HeatCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> cool_down_speed;
    public static final ForgeConfigSpec.ConfigValue<Integer> cool_down_delay;
    public static final ForgeConfigSpec.ConfigValue<Double> damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> damage_interval;

    static {
        BUILDER.comment("Configure Mutant More's mob heating system on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
        // This is the only bounded value in this class: defineInRange restricts it to 0 through 1.
        // At 0.025 per tick a mob loses 0.5 per second, or 1.0 per second when the doubling for
        // water or rain applies.
        cool_down_speed = BUILDER.comment("\n The amount per tick (20 ticks in a second) that mobs cool down if they aren't near a Mutant Blaze (doubled if the mob is in water or rain)\n usually set to 0.025")
                .defineInRange("Cool Down Speed", 0.025, 0, 1d);
        cool_down_delay = BUILDER.comment("\n The amount of ticks (20 ticks in a second) that it takes for mobs to start cooling down after heated up by a Mutant Blaze (ignored if the mob is in water or rain)\n usually set to 40 ticks (2 seconds)")
                .define("Cool Down Delay", 40);
        // Worked example: the default 20-tick interval with 2.0 damage gives 2.0 damage per second
        // while fully heated, and an interval of 10 would double that to 4.0.
        damage_interval = BUILDER.comment("\n The interval in ticks (20 ticks in a second) between mobs getting damaged if they are fully heatedusually set to 20 ticks (1 second)")
                .define("Damage Interval", 20);
        damage = BUILDER.comment("\n The damage dealt to mobs every damage interval if they are fully heatedusually set to 2.0")
                .define("Damage", 2.0d);
        SPEC = BUILDER.build();
    }
}
