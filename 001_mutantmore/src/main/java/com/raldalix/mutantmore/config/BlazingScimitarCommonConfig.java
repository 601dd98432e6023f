/*
 * Declares the Blazing Scimitar's tunable switches and numbers as Forge config values, all
 * registered on one shared BUILDER. The static block pairs each field with a quoted key and a
 * description through define, then calls build, so SPEC covers exactly the values defined before
 * that call. Other code reads a setting through its ConfigValue field, and Forge does not allow
 * get() on these before SPEC is loaded. The quoted keys, not the field names, are what appear in
 * the config file, so renaming a key leaves existing saved entries unmatched.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class BlazingScimitarCommonConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Boolean> fire_slash_griefing;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_fire_slash_speed;
    /**
     * Paired with shoot_fire_slash_speed, and both are tick counts: the defaults of 10 and 30 put
     * the armoured cooldown at one third of the normal one.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> fully_armoured_shoot_fire_slash_speed;
    /**
     * Worked example: with the default Durability of 175 and 5 per shot, 175 / 5 gives 35 Fire
     * Slashes from full durability if nothing else wears the blade down.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_fire_slash_durability_consumption;
    public static final ForgeConfigSpec.ConfigValue<Double> fire_slash_damage;
    /**
     * Unlike the tick-based settings around it, this length is in seconds, so the default of 5
     * equals 100 ticks.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> fire_slash_set_mob_on_fire_length;
    /**
     * Kept as a Double because it is a health amount; in Minecraft 2.0 health is one heart.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> health_leech_amount;
    public static final ForgeConfigSpec.ConfigValue<Integer> wither_mobs_length;
    /**
     * The level is zero-based: 0 gives Wither I, and in general a value of n gives Wither n + 1.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> durability;
    public static final ForgeConfigSpec.ConfigValue<Double> attack_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> attack_damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> enchantment_value;

    static {
        BUILDER.comment("Configure Mutant More's Blazing Scimitar on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
        // Each comment call describes the value defined right after it, so a description must stay
        // directly in front of its define.
        fire_slash_griefing = BUILDER.comment("\n If the Blazing Scimitar's Fire Slashes set blocks they collide with on fire\n usually set to false")
                .define("Fire Slash Griefing", false);
        shoot_fire_slash_speed = BUILDER.comment("\n The cooldown in ticks (20 ticks in a second) that is applied to the Blazing Scimitar when shooting a Fire Slash\n usually set to 30 ticks (1.5 seconds)")
                .define("Shoot Fire Slash Speed", 30);
        fully_armoured_shoot_fire_slash_speed = BUILDER.comment("\n The cooldown in ticks (20 ticks in a second) that is applied to the Blazing Scimitar when shooting a Fire Slash if the player holding it is wearing the entire set of Mutant Wither Skeleton Armour\n usually set to 10 ticks (0.5 seconds)")
                .define("Fully Armoured Shoot Fire Slash Speed", 10);
        shoot_fire_slash_durability_consumption = BUILDER.comment("\n The amount of durability used when shooting a Fire Slash using a Blazing Scimitar\n usually set to 5")
                .define("Shoot Fire Slash Durability Consumption", 5);
        fire_slash_damage = BUILDER.comment("\n The damage that the Blazing Scimitar's Fire Slashes deal\n usually set to 5.0")
                .define("Fire Slash Damage", 5.0d);
        fire_slash_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that mobs are set on fire for when hit by the Blazing Scimitar's Fire Slash\n usually set to 5 seconds")
                .define("Fire Slash Set Mob On Fire Length", 5);
        health_leech_amount = BUILDER.comment("\n The amount of health healed when defeating a mob using a Blazing Scimitar if the player holding it is wearing the entire set of Mutant Wither Skeleton Armour\n usually set to 2.0")
                .define("Health Leech Amount", 2.0d);
        wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that a mob hurt by a Blazing Scimitar is withered for if the player holding it is wearing the entire set of Mutant Wither Skeleton Armour\n usually set to 60 ticks (3 seconds)")
                .define("Wither Mobs Length", 60);
        wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to a mob hurt by a Blazing Scimitar if the player holding it is wearing the entire set of Mutant Wither Skeleton Armour\n usually set to 0 (Wither 1)")
                .define("Wither Mobs Level", 0);
        durability = BUILDER.comment("\n The Blazing Scimitar's durability\n usually set to 175")
                .define("Durability", 175);
        attack_speed = BUILDER.comment("\n The Blazing Scimitar's attack speed\n usually set to -2.6F")
                .define("Attack Speed", -2.6d);
        attack_damage = BUILDER.comment("\n The Blazing Scimitar's attack damage\n usually set to 6.0")
                .define("Attack Damage", 6.0d);
        enchantment_value = BUILDER.comment("\n The Blazing Scimitar's enchantment value\n usually set to 15")
                .define("Enchantment Value", 15);
        // build must come last, because a define placed after it would not be part of SPEC, and
        // SPEC is final, so it can be assigned only here.
        SPEC = BUILDER.build();
    }
}
