/*
 * Builds a one-value Forge config spec for the battle music volume: the static block defines the
 * value on the shared BUILDER, then freezes everything defined so far into SPEC.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class BattleMusicClientConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Double> battle_music_volume;

    static {
        BUILDER.comment("Configure Mutant More's battle music on the client side (these changes will only affect you)! The client side needs to be reloaded by pressing F3 + T for changes to take effect!");
        // A plain define with a Double default and no bounds, unlike the defineInRange used for
        // shield opacity.
        battle_music_volume = BUILDER.comment("\n The volume of the battle music that plays when fighting the mutants\n usually set to 0.5")
                .define("Battle Music Volume", 0.5d);
        SPEC = BUILDER.build();
    }
}
