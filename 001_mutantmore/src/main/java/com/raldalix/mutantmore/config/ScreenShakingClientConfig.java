/*
 * Declares the client-only config spec for screen shaking: three top-level values with no push,
 * built into SPEC at the end of the static block. The priority is stored as a String and checked
 * against ScreenShakePriority's names rather than held as an enum.
 */
package com.raldalix.mutantmore.config;

import com.raldalix.mutantmore.enums.ScreenShakePriority;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ScreenShakingClientConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * A single on/off switch; going by the settings' text, intensity and minimum priority then
     * decide how hard and which shakes show.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> shakes_screen;
    public static final ForgeConfigSpec.ConfigValue<Double> shake_intensity;
    public static final ForgeConfigSpec.ConfigValue<String> minimum_shake_priority;

    static {
        BUILDER.comment("Configure Mutant More's screen shaking on the client side (these changes will only affect you)! The client side needs to be reloaded by pressing F3 + T for changes to take effect!");
        shakes_screen = BUILDER.comment("\n If your screen shakes when Mutant More's mobs, items and projectiles shake the ground near you\n usually set to true")
                .define("Shakes Screen", true);
        // Multiplies every shake: 0.5 halves each swing of the camera, 0 stills it.
        shake_intensity = BUILDER.comment("\n How strongly your screen shakes\n usually set to 1.0")
                .defineInRange("Shake Intensity", 1.0D, 0.0D, 10.0D);
        // Only the four priority names are accepted; any other value falls back to the default.
        minimum_shake_priority = BUILDER.comment("\n The weakest kind of shake that still shakes your screen, from weakest to strongest: effect, player_action, weak_mob_action, strong_mob_action\n usually set to effect (every shake)")
                .define("Minimum Shake Priority", "effect", value -> value instanceof String && ScreenShakePriority.stringMatchesAnyPriority((String) value));
        // No pop is needed before build because no section was pushed.
        SPEC = BUILDER.build();
    }
}
