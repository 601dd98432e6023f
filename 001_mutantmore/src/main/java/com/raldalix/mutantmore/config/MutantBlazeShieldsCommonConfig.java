/*
 * Builds a one-value spec holding the Mutant Blaze Shields reuse cooldown, defined on the shared
 * BUILDER and then built into SPEC.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantBlazeShieldsCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> use_cooldown;

    static {
        BUILDER.comment("Configure Mutant More's Mutant Blaze Shields on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
        // No range is set. Like the other tick counts in these configs, the value divided by 20
        // gives seconds, so 600 would be 30 seconds.
        use_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) after using Mutant Blaze Shields before you can use them again\n usually set to 2400 ticks (2 minutes)")
                .define("Use Cooldown", 2400);
        SPEC = BUILDER.build();
    }
}
