/*
 * Holds six client-side boolean switches for how heating is shown: one for the survival hearts and
 * five for full-screen overlays. The values are defined one after another on the shared BUILDER
 * and frozen into SPEC at the end of the static block. Each overlay is its own independent switch,
 * so any mix of them can be enabled at the same time.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HeatClientConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> show_heat_hearts;
    public static final ForgeConfigSpec.ConfigValue<Boolean> show_pure_orange_heat_overlay;
    public static final ForgeConfigSpec.ConfigValue<Boolean> show_static_flame_heat_overlay;
    public static final ForgeConfigSpec.ConfigValue<Boolean> show_animated_flame_heat_overlay;
    public static final ForgeConfigSpec.ConfigValue<Boolean> show_orange_edges_heat_overlay;
    public static final ForgeConfigSpec.ConfigValue<Boolean> show_ash_heat_overlay;

    static {
        BUILDER.comment("Configure Mutant More's mob heating system on the client side (these changes will only affect you)! The client side needs to be reloaded by pressing F3 + T for changes to take effect!");
        // Only this switch concerns the health display; every other field in this class controls a
        // screen overlay.
        show_heat_hearts = BUILDER.comment("\n If the survival hearts change appearance when you're fully heated\n usually set to true")
                .define("Show Heat Hearts", true);
        show_pure_orange_heat_overlay = BUILDER.comment("\n If a pure orange overlay is added to the screen when you heat up\n usually set to false")
                .define("Show Pure Orange Heat Overlay", false);
        show_static_flame_heat_overlay = BUILDER.comment("\n If a flame overlay is added to the screen when you heat up, appears over pure orange\n usually set to false")
                .define("Show Static Flame Heat Overlay", false);
        // With the defaults, the hearts and two overlays are on: animated flames with ash drawn
        // over them. Pure orange, static flames and orange edges stay off.
        show_animated_flame_heat_overlay = BUILDER.comment("\n If an animated flame overlay is added to the screen when you heat up, appears over static flames\n usually set to true")
                .define("Show Animated Flame Heat Overlay", true);
        show_orange_edges_heat_overlay = BUILDER.comment("\n If orange edges are added to the screen when you heat up, appears over animated flames\n usually set to false")
                .define("Show Orange Edges Heat Overlay", false);
        show_ash_heat_overlay = BUILDER.comment("\n If an ash overlay is added to the screen when you heat up, appears over orange edges\n usually set to true")
                .define("Show Ash Heat Overlay", true);
        SPEC = BUILDER.build();
    }
}
