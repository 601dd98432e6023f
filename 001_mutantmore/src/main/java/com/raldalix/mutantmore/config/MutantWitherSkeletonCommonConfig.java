/*
 * Declares one Forge common-config specification for the Mutant Wither Skeleton and exposes each
 * setting as a static ConfigValue handle. One static initializer takes a shared builder through
 * five sections in turn: stats, AI, death, griefing and spawning. Each entry is defined with a
 * description and a typed default, and the finished spec is then built into SPEC. Every handle is
 * final and assigned inside that one block, so the define calls, the push and pop pairs and the
 * final build must run in exactly this order. Values are read back through each handle's get
 * method, which resolves against the loaded config.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static state, so the builder, the spec and every handle exist once for the class and
 * are shared by all code that reads them.
 */
public final class MutantWitherSkeletonCommonConfig {

    /**
     * Every define, push and pop below changes this builder. Its initializer has to run before the
     * static block reads it, and that is guaranteed here because static initializers execute in
     * textual order.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned once, at the very end of the static block, after every section has been popped. The
     * built spec carries all the entries defined below, with their defaults and descriptions.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Each handle's type parameter must match the boxed type of the default passed to define,
     * because define infers its type from that default. Here 40 is an int literal, so the entry is
     * an Integer.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> exp_reward;
    /**
     * Declared as Double, so its default is written 170d. A plain 170 would infer Integer and fail
     * to compile against this field type.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> max_health;
    public static final ForgeConfigSpec.ConfigValue<Double> movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> ducking_movement_speed_decrease;
    public static final ForgeConfigSpec.ConfigValue<Double> knockback_resistance;
    public static final ForgeConfigSpec.ConfigValue<Double> armour;
    public static final ForgeConfigSpec.ConfigValue<Double> armour_toughness;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_player_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_non_player_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> attack_knockback;
    public static final ForgeConfigSpec.ConfigValue<Double> basic_attack_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> strong_attack_area;
    public static final ForgeConfigSpec.ConfigValue<Double> strong_attack_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> strong_attack_area_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> rib_crush_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> fire_slash_damage;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ignores_invulnerability_time;
    public static final ForgeConfigSpec.ConfigValue<Double> basic_attack_leech_health_amount;
    public static final ForgeConfigSpec.ConfigValue<Double> strong_attack_leech_health_amount;
    public static final ForgeConfigSpec.ConfigValue<Double> rib_crush_leech_health_amount;
    /**
     * Per their descriptions, the set-on-fire lengths in this group are counted in seconds. The
     * wither and shield-disable lengths that follow are counted in ticks, so the two groups use
     * different units despite their similar names.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_blocked_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_area_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_area_blocked_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> lava_jump_set_mob_on_fire_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> fire_slash_set_mob_on_fire_length;
    /**
     * Wither lengths are tick counts. At 20 ticks per second the default 120 gives 120 / 20 = 6
     * seconds.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> basic_attack_wither_mobs_length;
    /**
     * Per their descriptions, the levels paired with each length are zero-based. A stored 1
     * corresponds to Wither 2 and a stored 0 to Wither 1.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> basic_attack_wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_blocked_wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_blocked_wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_area_wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_area_wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_area_blocked_wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_area_blocked_wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> rib_crush_wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> rib_crush_wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> rib_crush_blocked_wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> rib_crush_blocked_wither_mobs_level;
    /**
     * Shield-disable lengths are tick counts too. For example, the strong attack default of 150
     * gives 150 / 20 = 7.5 seconds.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_disable_shield_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> rib_crush_disable_shield_length;
    public static final ForgeConfigSpec.ConfigValue<Boolean> walks_on_lava;
    public static final ForgeConfigSpec.ConfigValue<Integer> stun_length;

    /**
     * AI section handles: one boolean switch per ability, then distances in blocks, then chance
     * values.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_default_attack;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_rib_crush;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_fire_slash;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_jump;
    public static final ForgeConfigSpec.ConfigValue<Boolean> attacks_baby_turtles;
    public static final ForgeConfigSpec.ConfigValue<Boolean> attacks_players;
    public static final ForgeConfigSpec.ConfigValue<Double> following_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_target_wanted_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> close_jump_distance;
    /**
     * Chance entries use two scales. The close, far and medium jump, fire slash and natural spawn
     * values are described as the N in "1 in N" per tick. The rib crush and strong attack chances
     * are described as percentages.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> close_jump_chance;
    public static final ForgeConfigSpec.ConfigValue<Double> far_jump_distance;
    public static final ForgeConfigSpec.ConfigValue<Integer> far_jump_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> medium_jump_chance;
    public static final ForgeConfigSpec.ConfigValue<Double> min_jump_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> min_fire_slash_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_fire_slash_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_fire_slash_y_distance;
    public static final ForgeConfigSpec.ConfigValue<Integer> fire_slash_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> rib_crush_chance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_rib_crush_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_rib_crush_damage_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_default_attack_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_basic_attack_damage_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_strong_attack_damage_distance;
    public static final ForgeConfigSpec.ConfigValue<Integer> strong_attack_chance;

    /**
     * Death section handles, filled in under death_config in the static block.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> explode_into_parts;
    public static final ForgeConfigSpec.ConfigValue<Boolean> parts_glow;
    public static final ForgeConfigSpec.ConfigValue<Double> part_collision_damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> part_collision_wither_mobs_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> part_collision_wither_mobs_level;
    public static final ForgeConfigSpec.ConfigValue<Integer> part_persist_length;

    /**
     * The declaration order of these griefing toggles differs from their define order below. The
     * written file follows the define calls, not these declarations.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> jump_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> jump_breaks_once;
    public static final ForgeConfigSpec.ConfigValue<Boolean> walk_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> fire_slash_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> jump_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> walk_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> hurt_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> hurt_griefing_drops_blocks;

    /**
     * Spawn section handles, the last group defined before the spec is built.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> despawns;
    public static final ForgeConfigSpec.ConfigValue<Boolean> spawns_naturally;
    public static final ForgeConfigSpec.ConfigValue<Integer> natural_spawn_chance;

    static {
        // The comment set just before push attaches to the new stat_config section rather than to
        // an entry, so it heads that table in the file. Each push opens a nested section that
        // stays current until its matching pop.
        BUILDER.comment("Configure Mutant More's Mutant Wither Skeleton on the client and server sides (these changes will affect everyone in the" +
                " world)! The game needs to be restarted for changes to take effect!\n \n Stat Options:").push("stat_config");
        // Every description starts with a newline and a space, which gives each entry an empty
        // first comment line in the written file. The define call then registers the key in the
        // current section with its default.
        exp_reward = BUILDER.comment("\n The amount of Experience dropped by the Mutant Wither Skeleton when it dies\n usually set to 40")
                .define("Experience Reward", 40);
        // define is called without a range, so no numeric bounds are enforced: zero or negative
        // numbers are accepted as written. The only check is that the stored value has the
        // default's class.
        max_health = BUILDER.comment("\n The Mutant Wither Skeleton's max health\n usually set to 170")
                .define("Max Health", 170d);
        movement_speed = BUILDER.comment("\n The Mutant Wither Skeleton's movement speed\n usually set to 0.27")
                .define("Movement Speed", 0.27d);
        // Key strings contain spaces but no dots, and Forge treats a dot as a path separator, so
        // each string stays a single key within its section. Changing a key string changes where
        // the value is stored, so a value saved under the old key is no longer read.
        ducking_movement_speed_decrease = BUILDER.comment("\n The amount that the Mutant Wither Skeleton's movement speed is decreased when it ducks to fit into smaller spaces\n usually set to 0.05")
                .define("Ducking Movement Speed Decrease", 0.05d);
        // Default 1d. Per its description, 1.0 means the mob takes no knockback at all.
        knockback_resistance = BUILDER.comment("\n The Mutant Wither Skeleton's resistance to attack knockback\n usually set to 1.0 (no knockback)")
                .define("Knockback Resistance", 1d);
        armour = BUILDER.comment("\n The Mutant Wither Skeleton's armour value\n usually set to 5.0")
                .define("Armour", 5d);
        armour_toughness = BUILDER.comment("\n The Mutant Wither Skeleton's armour toughness value\n usually set to 0.0")
                .define("Armour Toughness", 0d);
        // Player and non-player targeting ranges are separate entries, so 64 and 15 can be tuned
        // independently.
        follow_player_distance = BUILDER.comment("\n The distance that the Mutant Wither Skeleton can target players from\n usually set to 64.0")
                .define("Follow Player Distance", 64d);
        follow_non_player_distance = BUILDER.comment("\n The distance that the Mutant Wither Skeleton can target non-player entities from\n usually set to 15.0")
                .define("Follow Non-Player Distance", 15d);
        attack_knockback = BUILDER.comment("\n The extra knockback that the Mutant Wither Skeleton's attacks can cause\n usually set to 0")
                .define("Attack Knockback", 0d);
        basic_attack_damage = BUILDER.comment("\n The damage that the Mutant Wither Skeleton's basic attacks deal\n usually set to 8.0")
                .define("Basic Attack Damage", 8d);
        // A radius in blocks around the point of impact. It is kept as a Double so fractional
        // areas such as 1.5 are possible.
        strong_attack_area = BUILDER.comment("\n The area around the Mutant Wither Skeleton's strong attack's point of impact (the Mutant Wither Skeleton's target) that other mobs can be caught in the attack\n usually set to 1.0 blocks")
                .define("Strong Attack Area", 1d);
        strong_attack_damage = BUILDER.comment("\n The damage that the Mutant Wither Skeleton's strong attacks deal\n usually set to 16.0")
                .define("Strong Attack Damage", 16d);
        strong_attack_area_damage = BUILDER.comment("\n The damage that the Mutant Wither Skeleton deals to mobs caught in the area of its strong attack\n usually set to 8.0")
                .define("Strong Attack Area Damage", 8d);
        rib_crush_damage = BUILDER.comment("\n The damage that the Mutant Wither Skeleton's Rib Crush attack deals\n usually set to 12.0")
                .define("Rib Crush Damage", 12d);
        // 7.5 is already a double literal, so it needs no d suffix to match the Double handle.
        fire_slash_damage = BUILDER.comment("\n The damage that the Mutant Wither Skeleton's Fire Slashes deal\n usually set to 7.5")
                .define("Fire Slash Damage", 7.5);
        // A boolean, yet it sits in the stat section, so it is written under stat_config.
        ignores_invulnerability_time = BUILDER.comment("\n If the Mutant Wither Skeleton's attacks ignore the brief invulnerability mobs get when damaged\n Makes sure the Mutant Wither Skeleton's attacks always hit when they're supposed to\n usually set to true")
                .define("Ignores Invulnerability Time", true);
        basic_attack_leech_health_amount = BUILDER.comment("\n The amount of health the Mutant Wither Skeleton obtains when successfully damaging its target using its basic attack\n usually set to 3.0")
                .define("Basic Attack Leech Health Amount", 3d);
        strong_attack_leech_health_amount = BUILDER.comment("\n The amount of health the Mutant Wither Skeleton obtains when successfully damaging its target using its strong attack\n usually set to 6.0")
                .define("Strong Attack Leech Health Amount", 6d);
        rib_crush_leech_health_amount = BUILDER.comment("\n The amount of health the Mutant Wither Skeleton obtains when successfully damaging its target using its Rib Crush attack\n usually set to 12.0")
                .define("Rib Crush Leech Health Amount", 12d);
        // The default of 2 seconds equals 40 ticks at 20 ticks per second.
        strong_attack_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that the Mutant Wither Skeleton sets its target on fire for when successfully damaging them using its strong attack\n usually set to 2 seconds")
                .define("Strong Attack Set Mob On Fire Length", 2);
        strong_attack_blocked_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that the Mutant Wither Skeleton sets its target on fire for if they block its strong attack using a Shield\n usually set to 1 second")
                .define("Strong Attack Blocked Set Mob On Fire Length", 1);
        strong_attack_area_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that the Mutant Wither Skeleton sets mobs caught in the area of its strong attack on fire for\n usually set to 1 second")
                .define("Strong Attack Area Set Mob On Fire Length", 1);
        strong_attack_area_blocked_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that the Mutant Wither Skeleton sets mobs caught in the area of its strong attack on fire for if they block the attack using a Shield\n usually set to 0 seconds")
                .define("Strong Attack Area Blocked Set Mob On Fire Length", 0);
        lava_jump_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that the Mutant Wither Skeleton sets nearby mobs on fire for when landing near them after leaping out of lava\n usually set to 2 seconds")
                .define("Lava Jump Set Mob On Fire Length", 2);
        fire_slash_set_mob_on_fire_length = BUILDER.comment("\n The amount of time in seconds that mobs are set on fire for when hit by the Mutant Wither Skeleton's Fire Slash\n usually set to 5 seconds")
                .define("Fire Slash Set Mob On Fire Length", 5);
        // The basic and strong attacks share a default wither length of 120 ticks at level 1. The
        // blocked and area variants default lower: 60, 80 and 40 ticks at level 0.
        basic_attack_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton withers its target for when successfully damaging them using its basic attack\n usually set to 120 ticks (6 seconds)")
                .define("Basic Attack Wither Mobs Length", 120);
        basic_attack_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to the Mutant Wither Skeleton's target when successfully damaging them using its basic attack\n usually set to 1 (Wither 2)")
                .define("Basic Attack Wither Mobs Level", 1);
        strong_attack_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton withers its target for when successfully damaging them using its strong attack\n usually set to 120 ticks (6 seconds)")
                .define("Strong Attack Wither Mobs Length", 120);
        strong_attack_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to the Mutant Wither Skeleton's target when successfully damaging them using its strong attack\n usually set to 1 (Wither 2)")
                .define("Strong Attack Wither Mobs Level", 1);
        strong_attack_blocked_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton withers its target for if they block its strong attack using a Shield\n usually set to 60 ticks (3 seconds)")
                .define("Strong Attack Blocked Wither Mobs Length", 60);
        strong_attack_blocked_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to the Mutant Wither Skeleton's target if they block its strong attack using a Shield\n usually set to 0 (Wither 1)")
                .define("Strong Attack Blocked Wither Mobs Level", 0);
        strong_attack_area_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton withers mobs caught in the area of its strong attack for\n usually set to 80 ticks (4 seconds)")
                .define("Strong Attack Area Wither Mobs Length", 80);
        strong_attack_area_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to mobs caught in the area of the Mutant Wither Skeleton's strong attack\n usually set to 0 (Wither 1)")
                .define("Strong Attack Area Wither Mobs Level", 0);
        // Defaults to 40 ticks, or 40 / 20 = 2 seconds, the shortest of the strong attack wither
        // lengths.
        strong_attack_area_blocked_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton withers mobs caught in the area of its strong attack for if they block the attack attack using a Shield\n usually set to 40 ticks (2 seconds)")
                .define("Strong Attack Area Blocked Wither Mobs Length", 40);
        strong_attack_area_blocked_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to mobs caught in the area of The Mutant Wither Skeleton's strong attack if they block the attack using a Shield\n usually set to 0 (Wither 1)")
                .define("Strong Attack Area Blocked Wither Mobs Level", 0);
        rib_crush_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton withers its target for when successfully damaging them using its Rib Crush attack\n usually set to 100 ticks (5 seconds)")
                .define("Rib Crush Wither Mobs Length", 100);
        rib_crush_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to the Mutant Wither Skeleton's target when successfully damaging them using its Rib Crush attack\n usually set to 1 (Wither 2)")
                .define("Rib Crush Wither Mobs Level", 1);
        rib_crush_blocked_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton withers its target for if they block its Rib Crush attack using a Shield\n usually set to 50 ticks (2.5 seconds)")
                .define("Rib Crush Blocked Wither Mobs Length", 50);
        rib_crush_blocked_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to the Mutant Wither Skeleton's target if they block its Rib Crush attack using a Shield\n usually set to 0 (Wither 1)")
                .define("Rib Crush Blocked Wither Mobs Level", 0);
        strong_attack_disable_shield_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton disables its target's Shield for if they block its strong attack\n usually set to 150 ticks (7.5 seconds)")
                .define("Strong Attack Disable Shield Length", 150);
        rib_crush_disable_shield_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton disables its target's Shield for if they block its Rib Crush attack\n usually set to 120 ticks (5 seconds)")
                .define("Rib Crush Disable Shield Length", 120);
        // The last two stat entries are a lava-walking toggle and a stun length in ticks. The stun
        // default is 50 / 20 = 2.5 seconds.
        walks_on_lava = BUILDER.comment("\n If the Mutant Wither Skeleton can walk on lava, helps with pathfinding\n usually set to true")
                .define("Walks on Lava", true);
        stun_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Wither Skeleton get stunned for after jumping into a block\n usually set to 50 ticks (2.5 seconds)")
                .define("Stun Length", 50);
        // Closes stat_config. Without this pop the AI entries below would nest inside the stat
        // section instead of beside it.
        BUILDER.pop();

        // Opens ai_config at the top level, again with the section comment set before push.
        BUILDER.comment("\n \n AI Options:").push("ai_config");
        uses_default_attack = BUILDER.comment("\n If the Mutant Wither Skeleton uses its basic and strong attacks\n usually set to true")
                .define("Uses Default Attack", true);
        uses_rib_crush = BUILDER.comment("\n If the Mutant Wither Skeleton uses its rib crush attack\n usually set to true")
                .define("Uses Rib Crush", true);
        uses_fire_slash = BUILDER.comment("\n If the Mutant Wither Skeleton uses its fire slash attack\n usually set to true")
                .define("Uses Fire Slash", true);
        uses_jump = BUILDER.comment("\n If the Mutant Wither Skeleton uses its jump ability\n usually set to true")
                .define("Uses Jump", true);
        attacks_players = BUILDER.comment("\n If the Mutant Wither Skeleton attacks players\n usually set to true")
                .define("Attacks Players", true);
        attacks_baby_turtles = BUILDER.comment("\n If the Mutant Wither Skeleton attacks Baby Turtles like the regular Wither Skeleton does\n usually set to true")
                .define("Attacks Baby Turtles", true);
        // A multiplier rather than an absolute speed. Per its description, the pursuing speed with
        // both defaults is 0.27 × 1.5 = 0.405.
        following_movement_speed_multiplier = BUILDER.comment("\n The amount that the Mutant Wither Skeleton's movement speed is multiplied when it's pursuing a target\n usually set to 1.5")
                .define("Following Movement Speed Multiplier", 1.5);
        // Per its description, a default of 0.0 means the mob tries to close the gap to its target
        // completely.
        follow_target_wanted_distance = BUILDER.comment("\n The distance to its target that the Mutant Wither Skeleton tries to reach\n usually set to 0.0")
                .define("Follow Target Wanted Distance", 0.0);
        // By the descriptions, the jump distances act as thresholds: 40 or more allows a far jump,
        // 12.5 or more a close jump, and below 5 no jump. A target 20 blocks away is past 12.5 but
        // short of 40, so it falls in the close jump case.
        close_jump_distance = BUILDER.comment("\n The minimum distance from its target that the Mutant Wither Skeleton must be to perform a close jump\n usually set to 12.5")
                .define("Close Jump Distance", 12.5);
        // A per-tick chance of 1 in 80. At 20 ticks per second that averages one trigger about
        // every 80 / 20 = 4 seconds while the other conditions hold.
        close_jump_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) that the Mutant Wither Skeleton will perform a close jump if it isn't currently using another attack\n usually set to 1 in 80")
                .define("Close Jump Chance", 80);
        far_jump_distance = BUILDER.comment("\n The minimum distance from its target that the Mutant Wither Skeleton must be to perform a far jump\n usually set to 40.0")
                .define("Far Jump Distance", 40.0);
        // A value of 1 means 1 in 1, so by the description a far jump is taken on the first
        // eligible tick.
        far_jump_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) that the Mutant Wither Skeleton will perform a far jump if it isn't currently using another attack\n usually set to 1 in 1")
                .define("Far Jump Chance", 1);
        // A per-tick chance of 1 in 10, which averages about one trigger per half second at 20
        // ticks per second.
        medium_jump_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) that the Mutant Wither Skeleton will perform a jump if the conditions for a close or far jump aren't met and it isn't currently using another attack\n usually set to 1 in 10")
                .define("Medium Jump Chance", 10);
        min_jump_distance = BUILDER.comment("\n The minimum distance from its target that the Mutant Wither Skeleton can be to perform its jump ability\n usually set to 5.0")
                .define("Minimum Jump Distance", 5.0);
        // Per these three descriptions, fire slash needs the target between 7.5 and 100 blocks
        // away and within 7 blocks vertically. A target 50 blocks away but 8 blocks higher falls
        // outside.
        min_fire_slash_distance = BUILDER.comment("\n The minimum distance from its target that the Mutant Wither Skeleton can be to use its fire slash attack\n usually set to 7.5")
                .define("Minimum Fire Slash Distance", 7.5);
        max_fire_slash_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Wither Skeleton can be to use its fire slash attack\n usually set to 100.0")
                .define("Maximum Fire Slash Distance", 100.0);
        max_fire_slash_y_distance = BUILDER.comment("\n The maximum vertical distance from its target that the Mutant Wither Skeleton can be to use its fire slash attack\n usually set to 7.0")
                .define("Maximum Fire Slash Y Distance", 7.0);
        fire_slash_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) that the Mutant Wither Skeleton will use its fire slash attack if it isn't currently using another attack\n usually set to 1 in 30")
                .define("Fire Slash Chance", 30);
        // Unlike the 1-in-N entries, this value is a percentage, with 50 meaning half the eligible
        // ticks. Raising it makes the attack more frequent, whereas raising a 1-in-N value makes
        // its attack rarer.
        rib_crush_chance = BUILDER.comment("\n The chance in percent every tick (20 ticks in a second) that the Mutant Wither Skeleton will use its rib crush attack if it isn't currently using another attack\n usually set to 50%")
                .define("Rib Crush Chance", 50);
        // By the descriptions, the range to start an attack (3 for rib crush, 4 for the default
        // attacks) is smaller than the range at which it still deals damage (5). A target that
        // steps back slightly during the attack can therefore still be hit.
        max_rib_crush_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Wither Skeleton can be to use its rib crush attack\n usually set to 3.0")
                .define("Maximum Rib Crush Distance", 3.0);
        max_rib_crush_damage_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Wither Skeleton can be to damage them using its rib crush attack\n usually set to 5.0")
                .define("Maximum Rib Crush Damage Distance", 5.0);
        max_default_attack_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Wither Skeleton can be to use its basic or strong attacks\n usually set to 4.0")
                .define("Maximum Default Attack Distance", 4.0);
        max_basic_attack_damage_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Wither Skeleton can be to damage them using its basic attack\n usually set to 5.0")
                .define("Maximum Basic Attack Damage Distance", 5.0);
        max_strong_attack_damage_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Wither Skeleton can be to damage them using its strong attack\n usually set to 5.0")
                .define("Maximum Strong Attack Damage Distance", 5.0);
        // A percent split between the two default attacks. Per the description, 25 means about one
        // strong attack in four.
        strong_attack_chance = BUILDER.comment("\n The chance in percent that the Mutant Wither Skeleton will use its strong attack instead of its basic attack\n usually set to 25%")
                .define("Strong Attack Chance", 25);
        // Closes ai_config before the death section opens.
        BUILDER.pop();

        // death_config groups the settings for the parts the mob breaks into on death.
        BUILDER.comment("\n \n Death Options:").push("death_config");
        // The loot table path appears only in the description text here; the builder does not
        // check it.
        explode_into_parts = BUILDER.comment("\n If the Mutant Wither Skeleton explodes into its parts upon death\n setting to false will make it drop the loot from loot table data/mutantmore/loot_tables/entities/mutant_wither_skeleton_parts in addition to its regular loot\n usually set to true")
                .define("Explode Into Parts", true);
        parts_glow = BUILDER.comment("\n If the parts the Mutant Wither Skeleton explodes into upon death have a glowing effect, making them easier to find, lowers immersion\n usually set to false")
                .define("Parts Glow", false);
        // Part collision follows the attack pattern: damage 6d, then wither for 150 ticks (150 /
        // 20 = 7.5 seconds) at level 1.
        part_collision_damage = BUILDER.comment("\n The damage that the parts the Mutant Wither Skeleton explodes into upon death deal when colliding with an entity\n usually set to 6.0")
                .define("Part Collision Damage", 6d);
        part_collision_wither_mobs_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the parts the Mutant Wither Skeleton explodes into upon death wither mobs they collide with for\n usually set to 150 ticks (7.5 seconds)")
                .define("Part Collision Wither Mobs Length", 150);
        part_collision_wither_mobs_level = BUILDER.comment("\n The level of the Wither effect applied to any mobs the parts the Mutant Wither Skeleton explodes into upon death collide with\n usually set to 1 (Wither 2)")
                .define("Part Collision Wither Mobs Level", 1);
        // 6000 ticks at 20 ticks per second is 6000 / 20 = 300 seconds, which is the 5 minutes
        // stated.
        part_persist_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the parts the Mutant Wither Skeleton explodes into upon death persist for before despawning\n usually set to 6000 ticks (5 minutes)")
                .define("Part Persist Length", 6000);
        // Closes death_config.
        BUILDER.pop();

        // griefing_config holds only boolean switches, and each breaking mode has its own
        // drops-blocks toggle.
        BUILDER.comment("\n \n Griefing Options:").push("griefing_config");
        walk_griefing = BUILDER.comment("\n If the Mutant Wither Skeleton breaks certain types of blocks it walks into, helps with pathfinding\n usually set to true")
                .define("Walk Griefing", true);
        walk_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Wither Skeleton breaks by walking drop themselves as items, allowing them to be recovered, impacts performance\n usually set to false")
                .define("Walk Griefing Drops Blocks", false);
        jump_griefing = BUILDER.comment("\n If the Mutant Wither Skeleton breaks blocks it leaps into, helps prevent cheesing\n usually set to true")
                .define("Jump Griefing", true);
        // Refines jump griefing and is defined right after it, so the pair sit together in the
        // file.
        jump_breaks_once = BUILDER.comment("\n If the Mutant Wither Skeleton breaks only one layer of blocks that it jumps into, setting to false will make the Mutant Wither Skeleton break all blocks it jumps into\n usually set to true")
                .define("Jump Breaks Once", true);
        jump_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Wither Skeleton breaks by leaping drop themselves as items, allowing them to be recovered, impacts performance\n usually set to false")
                .define("Jump Griefing Drops Blocks", false);
        fire_slash_griefing = BUILDER.comment("\n If the Mutant Wither Skeleton's Fire Slashes set blocks they collide with on fire\n usually set to true")
                .define("Fire Slash Griefing", true);
        // The hurt griefing pair closes the griefing section.
        hurt_griefing = BUILDER.comment("\n If the Mutant Wither Skeleton breaks blocks around it after getting hurt, similarly to the Wither, helps prevent cheesing\n usually set to true")
                .define("Hurt Griefing", true);
        hurt_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Wither Skeleton breaks after getting hurt drop themselves as items, allowing them to be recovered, impacts performance\n usually set to false")
                .define("Hurt Griefing Drops Blocks", true);
        // Closes griefing_config.
        BUILDER.pop();

        // spawn_config is the last section opened before the build.
        BUILDER.comment("\n \n Spawn Options:").push("spawn_config");
        // Two string literals are concatenated into a single description for this entry.
        despawns = BUILDER.comment("\n If the Mutant Wither Skeleton naturally despawns" +
                        "Not recommended unless Spawns Naturally is set to true\n usually set to false")
                .define("Despawns", false);
        spawns_naturally = BUILDER.comment("\n If a Wither Skeleton has a chance to be replaced by a Mutant Wither Skeleton when spawning\n usually set to false")
                .define("Spawns Naturally", false);
        // Uses the 1-in-N scale, so 100 means one in a hundred Wither Skeleton spawns. By the
        // descriptions it applies only when Spawns Naturally is true.
        natural_spawn_chance = BUILDER.comment("\n How often a Wither Skeleton is replaced by a Mutant Wither Skeleton when spawning\n usually set to 1 in 100")
                .define("Natural Spawn Chance", 100);
        // The final pop returns the builder to the root, so the section stack is balanced when
        // build runs.
        BUILDER.pop();

        // build runs last, after all five pops. A define placed after this line would not be part
        // of SPEC.
        SPEC = BUILDER.build();
    }
}
