/*
 * Builds a one-value client spec for how see-through the Mutant Blaze Shields are in first person.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantBlazeShieldsClientConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> first_person_opacity;

    static {
        BUILDER.comment("Configure Mutant More's Mutant Blaze Shields on the client side (these changes will only affect you)! The client side needs to be reloaded by pressing F3 + T for changes to take effect!");
        // defineInRange restricts the value to 0 through 1. The default 0.15 is near the fully
        // transparent end, and 1 is fully opaque.
        first_person_opacity = BUILDER.comment("\n The opacity of the Mutant Blaze Shields when viewed from first person\n usually set to 0.15")
                .defineInRange("First Person Opacity", 0.15d, 0d, 1d);
        SPEC = BUILDER.build();
    }
}
