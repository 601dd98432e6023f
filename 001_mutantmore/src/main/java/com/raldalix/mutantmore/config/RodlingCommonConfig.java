/*
 * Declares the common config spec for Rodlings in two sections, hostile_config and tamed_config.
 * Each section is filled by one push, a run of defines and one pop on a shared builder, and SPEC
 * is built only after both. The sections reuse the same entry names, such as "Max Health", and
 * stay apart only through their section path. Most values use plain define and accept any number
 * or boolean; only the tamed heal percent is bounded. Shield regeneration is measured in ticks,
 * while fire length is in seconds.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds the Rodling settings as a Forge config spec: one section for hostile Rodlings, one for
 * tamed ones.
 */
public final class RodlingCommonConfig
{
    /**
     * One builder holds both sections and tracks which section each define falls into through its
     * push and pop calls, so the static block must keep its order.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * The experience reward is an Integer, so only whole amounts are accepted; the default is 5.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> hostile_exp_reward;
    /**
     * Health and the other attribute values are Doubles defined without bounds, so a file could
     * set zero or negative values and the spec would keep them.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_max_health;
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_knockback_resistance;
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_armour;
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_armour_toughness;
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_follow_range;
    /**
     * 300 ticks at 20 per second is 15 seconds before broken shields return; tamed Rodlings share
     * the same default.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> hostile_shield_regenerate_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_fireball_damage;
    /**
     * Unlike shield regeneration, this length is in seconds, so the default 3 equals 60 ticks.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> hostile_fireball_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Boolean> hostile_ignores_invulnerability_time;
    /**
     * Only hostile Rodlings have the griefing and attacks-players switches; tamed ones have
     * friendly fire in their place.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> hostile_fireball_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> hostile_attacks_players;
    /**
     * The wanted distance of 6 lies inside the shoot max distance of 16, so with the defaults a
     * Rodling holding its wanted distance is also close enough to shoot.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_follow_target_wanted_distance;
    /**
     * This multiplies movement speed while pursuing: with the hostile defaults, 0.15 × 1.2 = 0.18;
     * with the tamed defaults, 0.2 × 1.2 = 0.24.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_following_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Double> hostile_shoot_max_distance;

    /**
     * The tamed section mirrors the hostile fields and adds fed heal, friendly fire and
     * owner-following values. It has no experience reward, griefing or attacks-players entries.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_max_health;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_knockback_resistance;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_armour;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_armour_toughness;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_follow_range;
    public static final ForgeConfigSpec.ConfigValue<Integer> tamed_shield_regenerate_speed;
    /**
     * Integer percent of max health; going by the setting's text, the defaults give 25% of 20.0,
     * so 5.0 health per feeding.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> tamed_fed_heal_percent;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_fireball_damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> tamed_fireball_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Boolean> tamed_ignores_invulnerability_time;
    public static final ForgeConfigSpec.ConfigValue<Boolean> tamed_friendly_fire;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_follow_target_wanted_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_following_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_shoot_max_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_follow_owner_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_follow_owner_start_min_distance;
    /**
     * The start distance (10) and stop distance (2) are separate, unbounded values, so nothing
     * here keeps start above stop.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> tamed_follow_owner_stop_max_distance;

    static
    {
        // The general header and the hostile section title share one comment call, which is
        // attached to this push.
        BUILDER.comment("Configure Mutant More's Rodlings on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!\n Hostile Rodling Options").push("hostile_config");
        hostile_exp_reward = BUILDER.comment("\n The amount of Experience dropped by a hostile Rodling when it dies\n usually set to 5").define("Experience Reward", 5);
        // The hostile default of 10.0 is half the tamed default of 20.0.
        hostile_max_health = BUILDER.comment("\n A hostile Rodling's max health\n usually set to 10.0").define("Max Health", 10D);
        hostile_movement_speed = BUILDER.comment("\n A hostile Rodling's movement and flying speed\n usually set to 0.15").define("Movement Speed", 0.15D);
        hostile_knockback_resistance = BUILDER.comment("\n A hostile Rodling's resistance to attack knockback\n usually set to 0.0").define("Knockback Resistance", 0.0D);
        hostile_armour = BUILDER.comment("\n A hostile Rodling's armour value\n usually set to 0.0").define("Armour", 0.0D);
        hostile_armour_toughness = BUILDER.comment("\n A hostile Rodling's armour toughness value\n usually set to 0.0").define("Armour Toughness", 0.0D);
        hostile_follow_range = BUILDER.comment("\n The distance that a hostile Rodling can target mobs from\n usually set to 30.0").define("Follow Range", 30D);
        hostile_shield_regenerate_speed = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that it takes for a hostile Rodling's broken shields to regenerate\n usually set to 300 ticks (15 seconds)").define("Shield Regenerate Speed", 300);
        hostile_fireball_damage = BUILDER.comment("\n The damage dealt to mobs hit by fireballs fired by a hostile Rodling\n usually set to 3.0").define("Fireball Damage", 3D);
        hostile_fireball_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that mobs are set on fire for when hit by fireballs fired by a hostile Rodling\n usually set to 3 seconds").define("Fireball Set Mob On Fire Length", 3);
        hostile_ignores_invulnerability_time = BUILDER.comment("\n If a hostile Rodling's fireballs ignore the brief invulnerability mobs get when damaged\n usually set to false").define("Ignores Invulnerability Time", false);
        hostile_fireball_griefing = BUILDER.comment("\n If fireballs fired by a hostile Rodling set fire to the blocks they hit\n usually set to true").define("Fireball Griefing", true);
        hostile_attacks_players = BUILDER.comment("\n If hostile Rodlings attack players\n usually set to true").define("Attacks Players", true);
        hostile_follow_target_wanted_distance = BUILDER.comment("\n The distance to its target that a hostile Rodling tries to reach\n usually set to 6.0").define("Follow Target Wanted Distance", 6D);
        hostile_following_movement_speed_multiplier = BUILDER.comment("\n The amount that a hostile Rodling's movement speed is multiplied when it's pursuing a target\n usually set to 1.2").define("Following Movement Speed Multiplier", 1.2D);
        hostile_shoot_max_distance = BUILDER.comment("\n The maximum distance from its target that a hostile Rodling can be to shoot at it\n usually set to 16.0").define("Shoot Max Distance", 16D);
        BUILDER.pop();

        BUILDER.comment("Tamed Rodling Options").push("tamed_config");
        // This reuses the hostile key "Max Health"; only the tamed_config path keeps the two
        // apart, so renaming a section changes where both sets are read from in the file.
        tamed_max_health = BUILDER.comment("\n A tamed Rodling's max health\n usually set to 20.0").define("Max Health", 20D);
        tamed_movement_speed = BUILDER.comment("\n A tamed Rodling's movement and flying speed\n usually set to 0.2").define("Movement Speed", 0.2D);
        tamed_knockback_resistance = BUILDER.comment("\n A tamed Rodling's resistance to attack knockback\n usually set to 0.0").define("Knockback Resistance", 0.0D);
        tamed_armour = BUILDER.comment("\n A tamed Rodling's armour value\n usually set to 0.0").define("Armour", 0.0D);
        tamed_armour_toughness = BUILDER.comment("\n A tamed Rodling's armour toughness value\n usually set to 0.0").define("Armour Toughness", 0.0D);
        tamed_follow_range = BUILDER.comment("\n The distance that a tamed Rodling can target mobs from\n usually set to 30.0").define("Follow Range", 30D);
        tamed_shield_regenerate_speed = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that it takes for a tamed Rodling's broken shields to regenerate\n usually set to 300 ticks (15 seconds)").define("Shield Regenerate Speed", 300);
        // This is the only defineInRange in the class, limiting the percent to 0 through 100.
        tamed_fed_heal_percent = BUILDER.comment("\n The percentage of its max health that a tamed Rodling heals when fed by its owner\n usually set to 25%").defineInRange("Fed Heal Percent", 25, 0, 100);
        tamed_fireball_damage = BUILDER.comment("\n The damage dealt to mobs hit by fireballs fired by a tamed Rodling\n usually set to 4.0").define("Fireball Damage", 4D);
        tamed_fireball_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that mobs are set on fire for when hit by fireballs fired by a tamed Rodling\n usually set to 3 seconds").define("Fireball Set Mob On Fire Length", 3);
        tamed_ignores_invulnerability_time = BUILDER.comment("\n If a tamed Rodling's fireballs ignore the brief invulnerability mobs get when damaged\n usually set to false").define("Ignores Invulnerability Time", false);
        tamed_friendly_fire = BUILDER.comment("\n If fireballs fired by a tamed Rodling can harm its owner and its owner's allies\n usually set to false").define("Friendly Fire", false);
        tamed_follow_target_wanted_distance = BUILDER.comment("\n The distance to its target that a tamed Rodling tries to reach\n usually set to 6.0").define("Follow Target Wanted Distance", 6D);
        tamed_following_movement_speed_multiplier = BUILDER.comment("\n The amount that a tamed Rodling's movement speed is multiplied when it's pursuing a target\n usually set to 1.2").define("Following Movement Speed Multiplier", 1.2D);
        tamed_shoot_max_distance = BUILDER.comment("\n The maximum distance from its target that a tamed Rodling can be to shoot at it\n usually set to 16.0").define("Shoot Max Distance", 16D);
        // This multiplier is separate from the pursuing multiplier, though both default to 1.2, so
        // with the defaults a tamed Rodling following its owner moves at 0.2 × 1.2 = 0.24.
        tamed_follow_owner_movement_speed_multiplier = BUILDER.comment("\n The amount that a tamed Rodling's movement speed is multiplied when it's following its owner\n usually set to 1.2").define("Follow Owner Movement Speed Multiplier", 1.2D);
        tamed_follow_owner_start_min_distance = BUILDER.comment("\n The distance from its owner at which a tamed Rodling starts following them\n usually set to 10.0").define("Follow Owner Start Min Distance", 10D);
        tamed_follow_owner_stop_max_distance = BUILDER.comment("\n The distance from its owner at which a tamed Rodling stops following them\n usually set to 2.0").define("Follow Owner Stop Max Distance", 2D);
        // Closing tamed_config here leaves the builder back at the top level, as build expects.
        BUILDER.pop();

        // SPEC is built only after both pops, so it contains both sections.
        SPEC = BUILDER.build();
    }
}
