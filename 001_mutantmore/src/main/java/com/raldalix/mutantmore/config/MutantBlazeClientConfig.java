/*
 * Defines three client-side switches for the Mutant Blaze: its health bar, its battle music and
 * its armoured look. They are registered on the shared BUILDER and frozen into SPEC at the end of
 * the static block.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantBlazeClientConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> show_health_bar;
    public static final ForgeConfigSpec.ConfigValue<Boolean> play_battle_music;
    public static final ForgeConfigSpec.ConfigValue<Boolean> armoured_texture;

    static {
        BUILDER.comment("Configure Mutant More's Mutant Blaze on the client side (these changes will only affect you)! The client side needs to be reloaded by pressing F3 + T for changes to take effect!");
        // The file key is Show Boss Bar while the field is show_health_bar. Code reads the field,
        // and players edit the key.
        show_health_bar = BUILDER.comment("\n If a health bar for the Mutant Shulker should appear while fighting it\n usually set to false")
                .define("Show Boss Bar", false);
        play_battle_music = BUILDER.comment("\n If battle music should play when fighting the Mutant Blaze\n usually set to true")
                .define("Play Battle Music", true);
        // Defaults to true, so the armoured look is shown unless a player switches it off.
        armoured_texture = BUILDER.comment("\n If the Mutant Blaze should appear armoured with Nether Bricks\n usually set to true")
                .define("Armoured Texture", true);
        SPEC = BUILDER.build();
    }
}
