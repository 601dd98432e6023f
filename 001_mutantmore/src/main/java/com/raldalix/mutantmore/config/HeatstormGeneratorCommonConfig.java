/*
 * Defines the Heatstorm Generator's settings as Forge config values: the size of the area where
 * mobs heat up, how fast they heat, whether fire-immune mobs are included, and whether and how
 * often it sets blocks alight. All are registered in order on the shared BUILDER and then built
 * into SPEC.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HeatstormGeneratorCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> heat_range;
    public static final ForgeConfigSpec.ConfigValue<Double> heat_range_y;
    public static final ForgeConfigSpec.ConfigValue<Double> heat_speed;
    public static final ForgeConfigSpec.ConfigValue<Boolean> heats_fire_immune_mobs;
    public static final ForgeConfigSpec.ConfigValue<Boolean> heat_griefing;
    public static final ForgeConfigSpec.ConfigValue<Integer> heat_griefing_chance;

    static {
        BUILDER.comment("Configure Mutant More's Heatstorm Generator on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
        heat_range = BUILDER.comment("\n The horizontal distance to the Heatstorm Generator mobs need to be to start heating up\n usually set to 10.0")
                .define("Heat Range", 10.0d);
        // The horizontal and vertical limits are separate, so the reach can be wider than it is
        // tall: by default 10 blocks sideways and 5 up or down.
        heat_range_y = BUILDER.comment("\n The vertical distance to the Heatstorm Generator mobs need to be to start heating up\n usually set to 5.0")
                .define("Heat Range Y", 5.0d);
        // At 0.005 per tick, mobs gain 0.1 heat per second. That is one fifth of
        // HeatCommonConfig's default cool-down step of 0.025.
        heat_speed = BUILDER.comment("\n The amount per tick (there are 20 ticks per second) that mobs heat up when near the Heatstorm Generator\n usually set to 0.005")
                .define("Heat Speed", 0.005d);
        heats_fire_immune_mobs = BUILDER.comment("\n If the Heatstorm Generator can heat and damage mobs that are immune to fire\n usually set to false")
                .define("Heats Fire Immune Mobs", false);
        // heat_griefing_chance, defined next, sets how often this griefing is attempted.
        heat_griefing = BUILDER.comment("\n If the Heatstorm Generator sets nearby blocks on fire when active\n usually set to false")
                .define("Heat Griefing", false);
        // The value is read as a 1 in N chance: the default 20 works out to about one attempt per
        // second at 20 ticks per second, and larger numbers make attempts rarer.
        heat_griefing_chance = BUILDER.comment("\n The chance per tick (20 ticks in a second) that the Heatstorm Generator will try to set a nearby block on fire when active\n usually set to 1 in 20")
                .define("Heat Griefing Chance", 20);
        SPEC = BUILDER.build();
    }
}
