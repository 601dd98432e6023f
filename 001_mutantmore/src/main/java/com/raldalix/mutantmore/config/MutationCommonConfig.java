/*
 * Declares the common config spec for mutation clouds and classic mutations. Push and pop split it
 * into two sections, mutation_cloud_config and classic_mutation_config. The static block defines
 * every value on one shared builder and only then builds SPEC, so each ConfigValue field is filled
 * before SPEC exists. Other code reads the settings through these fields once the spec is loaded.
 * The chances and times use defineInRange, while the speeds and search ranges use plain define and
 * accept any double.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds the settings of the mutation clouds that Formula Y and Compound Z release.
 */
public final class MutationCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * Both chances are whole percentages from 0 to 100. Going by the setting's text, the default
     * 50 means half the mobs a Formula Y cloud reaches mutate and the rest are harmed.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> formula_y_mutate_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> compound_z_mutate_chance;
    public static final ForgeConfigSpec.ConfigValue<Double> formula_y_cloud_movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> compound_z_cloud_movement_speed;
    /**
     * The horizontal and vertical ranges are separate values, 16 and 8 by default, so the searched
     * space is wider than it is tall.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> mutation_cloud_search_range;
    public static final ForgeConfigSpec.ConfigValue<Double> mutation_cloud_search_range_y;

    public static final ForgeConfigSpec.ConfigValue<Boolean> classic_mutations;
    /**
     * The min and max ranges are each checked on their own (0 upward and 1 upward), so the spec
     * alone does not keep min below max. With the defaults, a classic mutation lasts from 40 ticks
     * (2 s) up to under 100 ticks (5 s).
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> classic_mutation_min_time;
    public static final ForgeConfigSpec.ConfigValue<Integer> classic_mutation_max_time;

    static
    {
        BUILDER.comment("Configure Mutant More's mutations on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!\n Mutation Cloud Options").push("mutation_cloud_config");
        formula_y_mutate_chance = BUILDER.comment("\n The percentage chance that a mob reached by the cloud released by Formula Y mutates, mobs that don't mutate are harmed instead\n usually set to 50%").defineInRange("Formula Y Mutate Chance", 50, 0, 100);
        compound_z_mutate_chance = BUILDER.comment("\n The percentage chance that a mob reached by the cloud released by Compound Z mutates, mobs that don't mutate are harmed instead\n usually set to 100%").defineInRange("Compound Z Mutate Chance", 100, 0, 100);
        formula_y_cloud_movement_speed = BUILDER.comment("\n The speed that the cloud released by Formula Y moves toward the mob it's seeking\n usually set to 0.1").define("Formula Y Cloud Movement Speed", 0.1D);
        compound_z_cloud_movement_speed = BUILDER.comment("\n The speed that the cloud released by Compound Z moves toward the mob it's seeking\n usually set to 0.2").define("Compound Z Cloud Movement Speed", 0.2D);
        mutation_cloud_search_range = BUILDER.comment("\n The horizontal distance that mutation clouds search for mobs within\n usually set to 16.0").define("Mutation Cloud Search Range", 16D);
        mutation_cloud_search_range_y = BUILDER.comment("\n The vertical distance that mutation clouds search for mobs within\n usually set to 8.0").define("Mutation Cloud Search Range Y", 8D);
        // Each push must be closed by pop before the next section opens, or the classic options
        // would nest inside mutation_cloud_config.
        BUILDER.pop();

        BUILDER.comment("Classic Mutation Options").push("classic_mutation_config");
        classic_mutations = BUILDER.comment("\n If mutations happen the classic way: the mob shakes for a short random time, then mutates or bursts, without the mutation animation\n usually set to false").define("Classic Mutations", false);
        classic_mutation_min_time = BUILDER.comment("\n The shortest amount of time in ticks (20 ticks in a second) that a classic mutation takes, must be less than Classic Mutation Max Time\n usually set to 40 ticks (2 seconds)").defineInRange("Classic Mutation Min Time", 40, 0, Integer.MAX_VALUE);
        classic_mutation_max_time = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that a classic mutation takes less than\n usually set to 100 ticks (5 seconds)").defineInRange("Classic Mutation Max Time", 100, 1, Integer.MAX_VALUE);
        BUILDER.pop();

        // SPEC is built last, after both sections have been popped, so it holds every value
        // defined above.
        SPEC = BUILDER.build();
    }
}
