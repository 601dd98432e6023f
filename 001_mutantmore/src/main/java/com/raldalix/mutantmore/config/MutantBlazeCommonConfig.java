/*
 * Builds the Mutant Blaze's Forge config spec when the class loads. Each setting is a public
 * static final ConfigValue assigned exactly once in the static block, where BUILDER is walked
 * through four sections in turn (stat_config, ai_config, griefing_config, spawn_config), and SPEC
 * is built from it last. A field is a handle, not a number: its get() gives the loaded value, or
 * the default when the file lacks it. Entries made with define are only checked for type, while
 * those made with defineInRange must also fall within their bounds. Times are in ticks, except the
 * set-on-fire lengths, which are in seconds.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds every Mutant Blaze setting as a Forge config spec, in the layout of the Mutant Shulker's.
 */
public final class MutantBlazeCommonConfig
{
    /**
     * Shared by the whole static block: each define adds to whichever section the last push
     * opened, so the order of calls decides where every key lands.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Only settings defined on BUILDER before build() is called end up in it.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Each field is a blank final, so Java insists it is assigned once in the static block; a new
     * setting needs both a declaration here and a define below or the class won't compile.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> exp_reward;
    public static final ForgeConfigSpec.ConfigValue<Double> max_health;
    public static final ForgeConfigSpec.ConfigValue<Double> movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> knockback_resistance;
    public static final ForgeConfigSpec.ConfigValue<Double> armour;
    public static final ForgeConfigSpec.ConfigValue<Double> armour_toughness;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_player_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_non_player_distance;
    /**
     * Measured in ticks per shield; at 20 ticks a second the default 400 is 20 seconds.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> shield_regenerate_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> fireball_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> fireball_explosion_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> fireball_explosion_radius;
    /**
     * Seconds, unlike the tick-based timings around it.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> fireball_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Double> stun_shockwave_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> stun_shockwave_area;
    public static final ForgeConfigSpec.ConfigValue<Integer> stun_shockwave_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> stun_shockwave_disable_shield_length;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ignores_invulnerability_time;
    public static final ForgeConfigSpec.ConfigValue<Double> heat_range;
    public static final ForgeConfigSpec.ConfigValue<Double> heat_range_y;
    public static final ForgeConfigSpec.ConfigValue<Double> heat_speed;
    public static final ForgeConfigSpec.ConfigValue<Boolean> heats_fire_immune_mobs;
    public static final ForgeConfigSpec.ConfigValue<Boolean> explode_into_parts;
    public static final ForgeConfigSpec.ConfigValue<Integer> part_amount;
    public static final ForgeConfigSpec.ConfigValue<Integer> rodling_part_amount;
    public static final ForgeConfigSpec.ConfigValue<Boolean> parts_glow;
    public static final ForgeConfigSpec.ConfigValue<Double> part_collision_damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> part_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> part_persist_length;
    public static final ForgeConfigSpec.ConfigValue<Double> rod_damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> rod_set_mob_on_fire_length;

    /**
     * These are filled inside the ai_config section; the booleans switch whole behaviours and the
     * doubles are distances in blocks or speed factors.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> stunnable;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_flight_ability;
    public static final ForgeConfigSpec.ConfigValue<Boolean> avoids_target;
    public static final ForgeConfigSpec.ConfigValue<Boolean> avoids_corridors;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_fireball_attack;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_rod_shot_attack;
    public static final ForgeConfigSpec.ConfigValue<Boolean> attacks_players;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_target_wanted_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> following_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Double> avoid_target_max_range;
    public static final ForgeConfigSpec.ConfigValue<Double> stop_avoiding_target_min_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> avoid_target_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Double> flee_corridors_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Integer> flight_health_threshold;
    public static final ForgeConfigSpec.ConfigValue<Double> flight_below_target_start_distance;
    public static final ForgeConfigSpec.ConfigValue<Integer> stop_flying_time;
    public static final ForgeConfigSpec.ConfigValue<Integer> flight_land_search_range_horizontal;
    public static final ForgeConfigSpec.ConfigValue<Integer> flight_land_search_range_vertical;
    public static final ForgeConfigSpec.ConfigValue<Integer> flight_cooldown;
    public static final ForgeConfigSpec.ConfigValue<Double> flight_height;
    public static final ForgeConfigSpec.ConfigValue<Double> flying_vertical_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> flying_movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> flying_strafe_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> flying_strafe_direction_change_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> flight_avoid_target_max_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> flight_approach_target_min_distance;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_cooldown;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_extra_fireballs_health_threshold_1;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_extra_fireballs_health_threshold_2;
    public static final ForgeConfigSpec.ConfigValue<Integer> rod_shot_cooldown;
    public static final ForgeConfigSpec.ConfigValue<Integer> rodling_shot_max_nearby_rodlings;
    public static final ForgeConfigSpec.ConfigValue<Integer> rodling_shot_rodling_amount;
    public static final ForgeConfigSpec.ConfigValue<Integer> rodling_shot_armoured_rodlings_health_threshold;
    public static final ForgeConfigSpec.ConfigValue<Integer> rodling_shot_shoot_armoured_rodlings_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> rodling_shot_shielded_rodlings_health_threshold;
    public static final ForgeConfigSpec.ConfigValue<Integer> rodling_shot_shoot_shielded_rodlings_chance;

    /**
     * Filled inside the griefing_config section; the drops flags only matter when the matching
     * griefing flag is on.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> walk_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> walk_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> hurt_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> fireball_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> fireball_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> fireball_explosion_fire;
    public static final ForgeConfigSpec.ConfigValue<Boolean> rod_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> rod_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> rod_fire;
    public static final ForgeConfigSpec.ConfigValue<Boolean> heat_griefing;
    public static final ForgeConfigSpec.ConfigValue<Integer> heat_griefing_chance;

    /**
     * Filled inside the spawn_config section, the last one pushed.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> despawns;
    public static final ForgeConfigSpec.ConfigValue<Boolean> spawns_naturally;
    public static final ForgeConfigSpec.ConfigValue<Integer> natural_spawn_chance;

    static
    {
        // Nothing is written before this push, so its text acts both as the file's general note
        // and as the Stat Options heading.
        BUILDER.comment("Configure Mutant More's Mutant Blaze on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!\n Stat Options").push("stat_config");
        // The string given to define is the key written in the file; renaming it means an existing
        // file's entry under the old name is no longer matched.
        exp_reward = BUILDER.comment("\n The amount of Experience dropped by the Mutant Blaze when it dies\n usually set to 50").define("Experience Reward", 50);
        // Double defaults use D literals so define returns ConfigValue<Double>; a plain 250 would
        // give ConfigValue<Integer> and not fit this field.
        max_health = BUILDER.comment("\n The Mutant Blaze's max health\n usually set to 250").define("Max Health", 250D);
        movement_speed = BUILDER.comment("\n The Mutant Blaze's movement speed\n usually set to 0.25").define("Movement Speed", 0.25D);
        // By the text, 1.0 means no knockback at all.
        knockback_resistance = BUILDER.comment("\n The Mutant Blaze's resistance to attack knockback\n usually set to 1.0 (no knockback)").define("Knockback Resistance", 1.0D);
        armour = BUILDER.comment("\n The Mutant Blaze's armour value\n usually set to 10.0").define("Armour", 10D);
        armour_toughness = BUILDER.comment("\n The Mutant Blaze's armour toughness value\n usually set to 0.0").define("Armour Toughness", 0.0D);
        follow_player_distance = BUILDER.comment("\n The distance that the Mutant Blaze can target players from\n usually set to 64.0").define("Follow Player Distance", 64D);
        follow_non_player_distance = BUILDER.comment("\n The distance that the Mutant Blaze can target non-player entities from\n usually set to 25.0").define("Follow Non-Player Distance", 25D);
        // The default 400 ticks at 20 a second is 20 seconds for each shield.
        shield_regenerate_speed = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that it takes for each of the Mutant Blaze's broken shields to regenerate\n usually set to 400 ticks (20 seconds)").define("Shield Regenerate Speed", 400);
        fireball_damage = BUILDER.comment("\n The damage dealt to mobs hit by fireballs fired by the Mutant Blaze\n usually set to 6.0").define("Fireball Damage", 6D);
        fireball_explosion_damage = BUILDER.comment("\n The damage dealt to mobs caught in the explosion caused when a fireball fired by the Mutant Blaze collides with blocks or mobs\n usually set to 8.0").define("Fireball Explosion Damage", 8D);
        fireball_explosion_radius = BUILDER.comment("\n The size of explosions caused when fireballs fired by the Mutant Blaze collide with blocks or mobs\n usually set to 2.0").define("Fireball Explosion Radius", 2D);
        // Seconds here: the default 5 is 100 ticks.
        fireball_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that mobs are set on fire for when hit by fireballs fired by the Mutant Blaze\n usually set to 5 seconds").define("Fireball Set Mob On Fire Length", 5);
        stun_shockwave_damage = BUILDER.comment("\n The damage that the shockwave the Mutant Blaze releases when recovering from being stunned deals\n usually set to 10.0").define("Stun Shockwave Damage", 10D);
        stun_shockwave_area = BUILDER.comment("\n The distance around the Mutant Blaze that the shockwave it releases when recovering from being stunned reaches\n usually set to 5.0").define("Stun Shockwave Area", 5D);
        stun_shockwave_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that mobs caught in the shockwave the Mutant Blaze releases when recovering from being stunned are set on fire for\n usually set to 5 seconds").define("Stun Shockwave Set Mob On Fire Length", 5);
        // Ticks here, unlike the fire length above: the default 100 is 5 seconds.
        stun_shockwave_disable_shield_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the shockwave the Mutant Blaze releases when recovering from being stunned disables the Shields of mobs caught in it for\n usually set to 100 ticks (5 seconds)").define("Stun Shockwave Disable Shield Length", 100);
        // A boolean switch for every one of the Mutant Blaze's attacks, not for a single one.
        ignores_invulnerability_time = BUILDER.comment("\n If the Mutant Blaze's attacks ignore the brief invulnerability mobs get when damaged\n Makes sure the Mutant Blaze's attacks always hit when they're supposed to\n usually set to true").define("Ignores Invulnerability Time", true);
        // defineInRange rejects values below 0.5; the upper bound of Double.MAX_VALUE leaves it
        // open.
        heat_range = BUILDER.comment("\n The horizontal distance around the Mutant Blaze that mobs are heated up within\n usually set to 8.0").defineInRange("Heat Range", 8D, 0.5D, Double.MAX_VALUE);
        // Kept apart from the horizontal range, so the default reach is 8 blocks sideways but only
        // 4 up or down.
        heat_range_y = BUILDER.comment("\n The vertical distance around the Mutant Blaze that mobs are heated up within\n usually set to 4.0").defineInRange("Heat Range Y", 4D, 0.5D, Double.MAX_VALUE);
        // Heat runs 0 to 1, so at the default 0.02 a cool mob is fully heated after 1 / 0.02 = 50
        // ticks, 2.5 seconds. No range is set on it.
        heat_speed = BUILDER.comment("\n The amount per tick (20 ticks in a second) that mobs near the Mutant Blaze heat up (mobs are fully heated at 1.0)\n usually set to 0.02").define("Heat Speed", 0.02D);
        heats_fire_immune_mobs = BUILDER.comment("\n If the Mutant Blaze heats up mobs that are immune to fire\n usually set to false").define("Heats Fire Immune Mobs", false);
        // When false, the part loot table is rolled once per part instead, so the default 20 parts
        // means 20 rolls on top of the usual loot.
        explode_into_parts = BUILDER.comment("\n If the Mutant Blaze explodes into its parts upon death\n setting to false will make it drop the loot from loot table data/mutantmore/loot_tables/entities/mutant_blaze_part once for each part in addition to its regular loot\n usually set to true").define("Explode Into Parts", true);
        // Rodling parts are counted inside this total: with defaults, 3 of the 20 are Rodlings and
        // 17 are plain parts.
        part_amount = BUILDER.comment("\n The amount of parts the Mutant Blaze explodes into upon death, Rodling parts included\n usually set to 20").define("Part Amount", 20);
        rodling_part_amount = BUILDER.comment("\n The amount of the parts the Mutant Blaze explodes into upon death that can be collected as Rodlings, must not be more than Part Amount\n usually set to 3").define("Rodling Part Amount", 3);
        parts_glow = BUILDER.comment("\n If the parts the Mutant Blaze explodes into upon death have a glowing effect, making them easier to find, lowers immersion\n usually set to false").define("Parts Glow", false);
        part_collision_damage = BUILDER.comment("\n The damage that the parts the Mutant Blaze explodes into upon death deal when colliding with an entity\n usually set to 4.0").define("Part Collision Damage", 4D);
        part_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that the parts the Mutant Blaze explodes into upon death set mobs they collide with on fire for\n usually set to 3 seconds").define("Part Set Mob On Fire Length", 3);
        // The default 6000 ticks is 6000 / 20 = 300 seconds, 5 minutes.
        part_persist_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the parts the Mutant Blaze explodes into upon death persist for before despawning\n usually set to 6000 ticks (5 minutes)").define("Part Persist Length", 6000);
        rod_damage = BUILDER.comment("\n The damage dealt to mobs hit by rods fired by the Mutant Blaze's rod shot attack\n usually set to 4.0").define("Rod Damage", 4D);
        rod_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that mobs are set on fire for when hit by rods fired by the Mutant Blaze\n usually set to 3 seconds").define("Rod Set Mob On Fire Length", 3);
        // Closes stat_config, so the next push opens a sibling section rather than one nested
        // inside it.
        BUILDER.pop();

        BUILDER.comment("AI Options").push("ai_config");
        // When off, the Mutant Blaze's own fireballs no longer break all its shields.
        stunnable = BUILDER.comment("\n If the Mutant Blaze is stunned, breaking all its shields, when hit by one of its own fireballs\n usually set to true").define("Stunnable", true);
        uses_flight_ability = BUILDER.comment("\n If the Mutant Blaze uses its flight ability\n usually set to true").define("Uses Flight Ability", true);
        avoids_target = BUILDER.comment("\n If the Mutant Blaze backs away from its target when it gets too close\n usually set to true").define("Avoids Target", true);
        avoids_corridors = BUILDER.comment("\n If the Mutant Blaze leaves low corridors it can only crouch through\n usually set to true").define("Avoids Corridors", true);
        uses_fireball_attack = BUILDER.comment("\n If the Mutant Blaze uses its fireball attack\n usually set to true").define("Uses Fireball Attack", true);
        uses_rod_shot_attack = BUILDER.comment("\n If the Mutant Blaze uses its rod shot attack\n usually set to true").define("Uses Rod Shot Attack", true);
        attacks_players = BUILDER.comment("\n If the Mutant Blaze attacks players\n usually set to true").define("Attacks Players", true);
        // With defaults it tries to close to 12 blocks, twice the 6 within which it starts backing
        // away.
        follow_target_wanted_distance = BUILDER.comment("\n The distance to its target that the Mutant Blaze tries to reach\n usually set to 12.0").define("Follow Target Wanted Distance", 12D);
        following_movement_speed_multiplier = BUILDER.comment("\n The amount that the Mutant Blaze's movement speed is multiplied when it's pursuing a target\n usually set to 1.2").define("Following Movement Speed Multiplier", 1.2D);
        // Works with the stop distance below: with defaults it starts backing off inside 6 blocks
        // and keeps going until 10 blocks away.
        avoid_target_max_range = BUILDER.comment("\n The distance to its target within which the Mutant Blaze starts backing away from it\n usually set to 6.0").define("Avoid Target Max Range", 6D);
        // Kept above Avoid Target Max Range by default (10 against 6), so backing off carries on
        // past the point where it began.
        stop_avoiding_target_min_distance = BUILDER.comment("\n The distance to its target at which the Mutant Blaze stops backing away from it\n usually set to 10.0").define("Stop Avoiding Target Min Distance", 10D);
        avoid_target_movement_speed_multiplier = BUILDER.comment("\n The amount that the Mutant Blaze's movement speed is multiplied when it's backing away from its target\n usually set to 1.2").define("Avoid Target Movement Speed Multiplier", 1.2D);
        flee_corridors_movement_speed_multiplier = BUILDER.comment("\n The amount that the Mutant Blaze's movement speed is multiplied when it's leaving a low corridor\n usually set to 1.2").define("Flee Corridors Movement Speed Multiplier", 1.2D);
        // A percentage of max health from 0 to 100: at the default max health of 250, 75% allows
        // flight at 187.5 health or less.
        flight_health_threshold = BUILDER.comment("\n The percentage of max health that the Mutant Blaze must be at or below to use its flight ability\n usually set to 75%").defineInRange("Flight Health Threshold", 75, 0, 100);
        // Per the text this starts flight whatever the health threshold says, once the target is 6
        // or more blocks above.
        flight_below_target_start_distance = BUILDER.comment("\n The distance below its target that the Mutant Blaze must be to start flying whatever its health\n usually set to 6.0").define("Flight Below Target Start Distance", 6D);
        // The default 300 ticks is 15 seconds of flight before a landing spot is sought; the
        // cooldown after it, 600 ticks, is 30 seconds.
        stop_flying_time = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Blaze can fly for before looking for somewhere to land\n usually set to 300 ticks (15 seconds)").define("Stop Flying Time", 300);
        // Both landing search ranges are whole blocks, defined as Integer unlike the double
        // distances around them.
        flight_land_search_range_horizontal = BUILDER.comment("\n The horizontal distance that the Mutant Blaze searches for somewhere to land within when it stops flying\n usually set to 16").define("Flight Land Search Range Horizontal", 16);
        flight_land_search_range_vertical = BUILDER.comment("\n The vertical distance that the Mutant Blaze searches for somewhere to land within when it stops flying\n usually set to 8").define("Flight Land Search Range Vertical", 8);
        flight_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Blaze has to wait after flying before it can fly again\n usually set to 600 ticks (30 seconds)").define("Flight Cooldown", 600);
        // Measured above the target, or above the landing spot when landing.
        flight_height = BUILDER.comment("\n The height above its target (or its landing spot) that the Mutant Blaze climbs to while flying\n usually set to 4.0").define("Flight Height", 4D);
        flying_vertical_speed = BUILDER.comment("\n The speed that the Mutant Blaze climbs at while flying\n usually set to 0.1").define("Flying Vertical Speed", 0.1D);
        flying_movement_speed = BUILDER.comment("\n The speed that the Mutant Blaze moves toward or away from its target while flying\n usually set to 0.25").define("Flying Movement Speed", 0.25D);
        flying_strafe_speed = BUILDER.comment("\n The maximum speed that the Mutant Blaze strafes sideways at while flying\n usually set to 0.5").define("Flying Strafe Speed", 0.5D);
        // The default 0.05 per tick takes the strafe speed from 0 to the 0.5 maximum in 10 ticks,
        // or from one side's full speed to the other's in 20.
        flying_strafe_direction_change_speed = BUILDER.comment("\n The amount per tick (20 ticks in a second) that the Mutant Blaze's strafing speed changes while flying, a lower value makes it change direction less often\n usually set to 0.05").define("Flying Strafe Direction Change Speed", 0.05D);
        // Together with the approach distance below, this leaves a band from 6 to 16 blocks where,
        // by default, it neither backs off nor closes in while flying.
        flight_avoid_target_max_distance = BUILDER.comment("\n The distance to its target within which the Mutant Blaze backs away from it while flying\n usually set to 6.0").define("Flight Avoid Target Max Distance", 6D);
        flight_approach_target_min_distance = BUILDER.comment("\n The distance to its target beyond which the Mutant Blaze moves toward it while flying\n usually set to 16.0").define("Flight Approach Target Min Distance", 16D);
        // The default 100 ticks is 5 seconds between fireball attacks.
        shoot_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Blaze has to wait after using its fireball attack before it can use it again\n usually set to 100 ticks (5 seconds)").define("Shoot Cooldown", 100);
        // 66% of the default 250 max health is 165; at or below that the attack fires two extra
        // fireballs.
        shoot_extra_fireballs_health_threshold_1 = BUILDER.comment("\n The percentage of max health that the Mutant Blaze must be at or below to fire two extra fireballs with its fireball attack\n usually set to 66%").defineInRange("Shoot Extra Fireballs Health Threshold 1", 66, 0, 100);
        // 33% of 250 is 82.5; at or below it both thresholds have been passed, so by the texts the
        // attack fires four extra fireballs in all.
        shoot_extra_fireballs_health_threshold_2 = BUILDER.comment("\n The percentage of max health that the Mutant Blaze must be at or below to fire two more extra fireballs with its fireball attack\n usually set to 33%").defineInRange("Shoot Extra Fireballs Health Threshold 2", 33, 0, 100);
        // The default 300 ticks is 15 seconds between rod shots.
        rod_shot_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Blaze has to wait after using its rod shot attack before it can use it again\n usually set to 300 ticks (15 seconds)").define("Rod Shot Cooldown", 300);
        // Counts only untamed Rodlings; more than this many nearby, by default 4, and the rod shot
        // fires no more Rodlings.
        rodling_shot_max_nearby_rodlings = BUILDER.comment("\n The maximum amount of untamed Rodlings that can be nearby for the Mutant Blaze's rod shot attack to fire more Rodlings\n usually set to 4").define("Rodling Shot Max Nearby Rodlings", 4);
        // Bounded 0 to 13 because the attack fires 13 rods; 0 makes none of them Rodlings.
        rodling_shot_rodling_amount = BUILDER.comment("\n The amount of the 13 rods fired by the Mutant Blaze's rod shot attack that become Rodlings\n usually set to 2").defineInRange("Rodling Shot Rodling Amount", 2, 0, 13);
        // 50% of the default 250 max health is 125; only from there does the armour chance below
        // apply.
        rodling_shot_armoured_rodlings_health_threshold = BUILDER.comment("\n The percentage of max health that the Mutant Blaze must be at or below for the Rodlings it fires to have a chance to be armoured\n usually set to 50%").defineInRange("Rodling Shot Armoured Rodlings Health Threshold", 50, 0, 100);
        // A per-Rodling percentage, so at the default 50 roughly half the Rodlings fired are
        // armoured once the threshold is passed.
        rodling_shot_shoot_armoured_rodlings_chance = BUILDER.comment("\n The percentage chance that each Rodling the Mutant Blaze fires is armoured, once it's at or below the armoured Rodlings health threshold\n usually set to 50%").defineInRange("Rodling Shot Shoot Armoured Rodlings Chance", 50, 0, 100);
        // 25% of 250 is 62.5, a stage later than the armour threshold with default values.
        rodling_shot_shielded_rodlings_health_threshold = BUILDER.comment("\n The percentage of max health that the Mutant Blaze must be at or below for the Rodlings it fires to have a chance to have shields\n usually set to 25%").defineInRange("Rodling Shot Shielded Rodlings Health Threshold", 25, 0, 100);
        // Rolled for each Rodling on its own, as the armour chance is.
        rodling_shot_shoot_shielded_rodlings_chance = BUILDER.comment("\n The percentage chance that each Rodling the Mutant Blaze fires has shields, once it's at or below the shielded Rodlings health threshold\n usually set to 50%").defineInRange("Rodling Shot Shoot Shielded Rodlings Chance", 50, 0, 100);
        BUILDER.pop();

        // The griefing switches sit together so block damage can be turned off without touching
        // the AI section.
        BUILDER.comment("Griefing Options").push("griefing_config");
        walk_griefing = BUILDER.comment("\n If the Mutant Blaze breaks certain types of blocks it walks into, helps with pathfinding\n usually set to true").define("Walk Griefing", true);
        walk_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Blaze breaks by walking drop themselves as items, allowing them to be recovered, impacts performance\n usually set to false").define("Walk Griefing Drops Blocks", false);
        hurt_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Blaze breaks after getting hurt drop themselves as items, allowing them to be recovered, impacts performance\n usually set to false").define("Hurt Griefing Drops Blocks", false);
        fireball_griefing = BUILDER.comment("\n If fireballs fired by the Mutant Blaze destroy blocks when they explode\n usually set to true").define("Fireball Griefing", true);
        fireball_griefing_drops_blocks = BUILDER.comment("\n If blocks destroyed by fireballs fired by the Mutant Blaze exploding drop themselves as items, allowing them to be recovered, impacts performance\n usually set to false").define("Fireball Griefing Drops Blocks", false);
        fireball_explosion_fire = BUILDER.comment("\n If explosions caused by fireballs fired by the Mutant Blaze start fires\n usually set to true").define("Fireball Explosion Fire", true);
        rod_griefing = BUILDER.comment("\n If rods fired by the Mutant Blaze break certain types of blocks they hit\n usually set to true").define("Rod Griefing", true);
        rod_griefing_drops_blocks = BUILDER.comment("\n If blocks broken by rods fired by the Mutant Blaze drop themselves as items, allowing them to be recovered, impacts performance\n usually set to false").define("Rod Griefing Drops Blocks", false);
        rod_fire = BUILDER.comment("\n If rods fired by the Mutant Blaze start fires where they land\n usually set to true").define("Rod Fire", true);
        heat_griefing = BUILDER.comment("\n If the heat around the Mutant Blaze sets fire to blocks near it\n usually set to true").define("Heat Griefing", true);
        // Read as 1 in N per tick: the default 200 averages one fire every 200 ticks, 10 seconds;
        // the lower bound of 1 means every tick and keeps 0 out.
        heat_griefing_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) that the heat around the Mutant Blaze sets fire to a block near it\n usually set to 1 in 200").defineInRange("Heat Griefing Chance", 200, 1, Integer.MAX_VALUE);
        BUILDER.pop();

        BUILDER.comment("Spawn Options").push("spawn_config");
        // Per its text, pairing this with Spawns Naturally off would leave no new Mutant Blazes to
        // replace despawned ones.
        despawns = BUILDER.comment("\n If the Mutant Blaze naturally despawns, not recommended unless Spawns Naturally is set to true\n usually set to false").define("Despawns", false);
        spawns_naturally = BUILDER.comment("\n If a Blaze has a chance to be replaced by a Mutant Blaze when spawning\n usually set to false").define("Spawns Naturally", false);
        // 1 in 75 Blazes by default; the lower bound of 1 would replace every Blaze, and it has no
        // effect unless Spawns Naturally is on.
        natural_spawn_chance = BUILDER.comment("\n How often a Blaze is replaced by a Mutant Blaze when spawning\n usually set to 1 in 75").defineInRange("Natural Spawn Chance", 75, 1, Integer.MAX_VALUE);
        // Every push has been matched by a pop, so BUILDER is back at top level when the spec is
        // built.
        BUILDER.pop();

        // Builds the spec from all four sections.
        SPEC = BUILDER.build();
    }
}
