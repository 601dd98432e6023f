/*
 * Declares the Mutant Shulker's common settings with Forge's config builder and builds them into
 * one specification. These cover stats, AI switches and chances, block-breaking toggles and
 * spawning. A static initializer fills every public ConfigValue handle in a fixed order. Each
 * value is defined inside one of four named sections, opened with push and closed with pop. The
 * builder is then frozen into SPEC. Other code reads the handles' current values, which only
 * reflect the file once Forge has loaded this spec.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static state and is final, so it works as a global registry of settings rather than
 * something to instantiate; every field below is assigned exactly once in the static block.
 */
public final class MutantShulkerCommonConfig
{
    /**
     * Must stay declared before the static block: Java runs static initializers in textual order,
     * so this builder exists by the time the block starts calling comment, push and define on it.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Final but left unassigned here; the static block assigns it last, after every define and
     * pop, so the built specification contains all the entries and sections.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Stat handles filled under the stat_config section. Each handle's generic type must match the
     * boxed type of the default passed to define: 60 gives Integer, 300D gives Double. Writing 300
     * for a Double field would infer ConfigValue<Integer> and fail to compile.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> exp_reward;
    public static final ForgeConfigSpec.ConfigValue<Double> max_health;
    public static final ForgeConfigSpec.ConfigValue<Double> movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> flying_movement_speed;
    public static final ForgeConfigSpec.ConfigValue<Double> knockback_resistance;
    public static final ForgeConfigSpec.ConfigValue<Double> armour;
    public static final ForgeConfigSpec.ConfigValue<Double> armour_toughness;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_player_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_non_player_distance;

    /**
     * Combat numbers for bullets, bite, flight, anvil crush and the death explosion, plus shell
     * healing, all defined in the same stat_config section as the fields above.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> mutant_shulker_bullet_damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> mutant_shulker_bullet_hits;
    public static final ForgeConfigSpec.ConfigValue<Double> mutant_shulker_bullet_explosion_size;
    public static final ForgeConfigSpec.ConfigValue<Integer> mutant_shulker_bullet_levitation_length;
    public static final ForgeConfigSpec.ConfigValue<Integer> mutant_shulker_bullet_levitation_level;
    public static final ForgeConfigSpec.ConfigValue<Double> bite_damage;
    public static final ForgeConfigSpec.ConfigValue<Integer> bite_disable_shield_length;
    public static final ForgeConfigSpec.ConfigValue<Double> fly_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> anvil_crush_damage;
    public static final ForgeConfigSpec.ConfigValue<Double> death_explosion_damage;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ignores_invulnerability_time;
    public static final ForgeConfigSpec.ConfigValue<Double> shell_heal_amount;
    public static final ForgeConfigSpec.ConfigValue<Integer> shell_heal_interval;

    /**
     * AI handles filled under ai_config: boolean switches for each ability, followed by the
     * thresholds, cooldowns and per-tick chances that govern when an enabled ability is tried.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> enters_shell;
    public static final ForgeConfigSpec.ConfigValue<Boolean> leaves_shell;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_fly;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_anvil_crush;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_scatter_traps;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_scatter_traps_in_shell;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_bite;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_shoot;
    public static final ForgeConfigSpec.ConfigValue<Boolean> uses_shoot_in_shell;
    public static final ForgeConfigSpec.ConfigValue<Boolean> attacks_players;
    public static final ForgeConfigSpec.ConfigValue<Boolean> no_target_enter_shell;
    public static final ForgeConfigSpec.ConfigValue<Double> leave_shell_health_healed;
    /**
     * Integer percentages of max health rather than fractions; with the 300.0 max health default,
     * a threshold of 50 means 150 health or less.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> enter_shell_health_threshold;
    public static final ForgeConfigSpec.ConfigValue<Integer> enter_shell_cooldown;
    public static final ForgeConfigSpec.ConfigValue<Integer> no_target_enter_shell_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> targeting_enter_shell_chance;
    public static final ForgeConfigSpec.ConfigValue<Double> following_movement_speed_multiplier;
    public static final ForgeConfigSpec.ConfigValue<Double> follow_target_wanted_distance;
    public static final ForgeConfigSpec.ConfigValue<Integer> fly_health_threshold;
    public static final ForgeConfigSpec.ConfigValue<Integer> stop_flying_time;
    public static final ForgeConfigSpec.ConfigValue<Integer> fly_cooldown;
    public static final ForgeConfigSpec.ConfigValue<Boolean> enters_shell_after_flying;
    public static final ForgeConfigSpec.ConfigValue<Boolean> getting_hit_cancels_flying;
    public static final ForgeConfigSpec.ConfigValue<Integer> anvil_crush_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> scatter_traps_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> scatter_traps_in_shell_chance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_bite_distance;
    public static final ForgeConfigSpec.ConfigValue<Double> max_bite_damage_distance;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_max_nearby_mutant_shulker_bullets;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_in_shell_chance;
    public static final ForgeConfigSpec.ConfigValue<Integer> shoot_in_shell_max_nearby_mutant_shulker_bullets;
    public static final ForgeConfigSpec.ConfigValue<Boolean> teleports_when_hit;
    public static final ForgeConfigSpec.ConfigValue<Integer> teleport_when_hit_chance;
    public static final ForgeConfigSpec.ConfigValue<Boolean> teleports_to_follow_target;
    public static final ForgeConfigSpec.ConfigValue<Boolean> teleports_while_flying;
    public static final ForgeConfigSpec.ConfigValue<Boolean> teleports_while_in_shell;
    public static final ForgeConfigSpec.ConfigValue<Integer> basic_teleport_chance;
    public static final ForgeConfigSpec.ConfigValue<Boolean> teleports_in_water;
    public static final ForgeConfigSpec.ConfigValue<Boolean> teleports_to_avoid_falling_into_the_void;

    /**
     * Block-breaking handles under griefing_config, in pairs: each toggle that allows a source to
     * destroy blocks is followed by one that decides whether those blocks drop as items.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> mutant_shulker_bullet_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> mutant_shulker_bullet_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> death_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> death_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> flight_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> flight_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> walk_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> walk_griefing_drops_blocks;
    public static final ForgeConfigSpec.ConfigValue<Boolean> hurt_griefing;
    public static final ForgeConfigSpec.ConfigValue<Boolean> hurt_griefing_drops_blocks;

    /**
     * Spawn handles under spawn_config, defined last before the spec is built.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> despawns;
    public static final ForgeConfigSpec.ConfigValue<Boolean> spawns_naturally;
    public static final ForgeConfigSpec.ConfigValue<Integer> natural_spawn_chance;

    /**
     * Runs once when the class is first initialized. The push/pop pairs must stay balanced and in
     * this order, because each define is filed under whichever section is currently open. An
     * unpopped section would nest every later section inside it.
     */
    static
    {
        // Opens the stat_config table; the comment string given just before push becomes that
        // table's header comment in the generated file rather than belonging to a single value.
        BUILDER.comment("Configure Mutant More's Mutant Shulker on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!" + "Stat Options").push("stat_config");
        // define(key, default) records the display key, the default and the preceding comment in
        // one entry. The file path of this value is stat_config then "Experience Reward". Renaming
        // the key string means an existing file's saved value is no longer found under the new
        // name.
        exp_reward = BUILDER.comment("\n The amount of Experience dropped by the Mutant Shulker when it dies\n usually set to 60").define("Experience Reward", 60);
        // The D suffix makes the default a Double, matching the field's ConfigValue<Double>. Plain
        // define does not enforce any range, so any double written in the file is accepted as it
        // stands.
        max_health = BUILDER.comment("\n The Mutant Shulker's max health\n usually set to 300").define("Max Health", 300D);
        movement_speed = BUILDER.comment("\n The Mutant Shulker's movement speed\n usually set to 0.275D").define("Movement Speed", 0.275D);
        flying_movement_speed = BUILDER.comment("\n The speed that the Mutant Shulker moves while flying\n usually set to 1.0").define("Flying Movement Speed", 1.0D);
        knockback_resistance = BUILDER.comment("\n The Mutant Shulker's resistance to attack knockback\n usually set to 1.0 (no knockback)").define("Knockback Resistance", 1.0D);
        armour = BUILDER.comment("\n The Mutant Shulker's armour value\n usually set to 10.0").define("Armour", 10D);
        armour_toughness = BUILDER.comment("\n The Mutant Shulker's armour toughness value\n usually set to 0.0").define("Armour Toughness", 0.0D);
        // Distances are in blocks. The player distance and the non-player distance below are
        // separate values, so targeting range can differ by kind of target.
        follow_player_distance = BUILDER.comment("\n The distance that the Mutant Shulker can target players from\n usually set to 64.0").define("Follow Player Distance", 64D);
        follow_non_player_distance = BUILDER.comment("\n The distance that the Mutant Shulker can target non-player entities from\n usually set to 15.0").define("Follow Non-Player Distance", 25D);

        mutant_shulker_bullet_damage = BUILDER.comment("\n The damage dealt to mobs caught in the explosion caused when a Mutant Shulker Bullet fired by the Mutant Shulker collides with blocks or mobs\n usually set to 8.0").define("Mutant Shulker Bullet Damage", 8D);
        mutant_shulker_bullet_hits = BUILDER.comment("\n The amount of times that a Mutant Shulker Bullet fired by the Mutant Shulker can be hit before it is destroyed\n usually set to 3").define("Mutant Shulker Bullet Hits", 3);
        mutant_shulker_bullet_explosion_size = BUILDER.comment("\n The size of explosions caused when Mutant Shulker Bullets fired by the Mutant Shulker collide with blocks or mobs\n usually set to 2.0").define("Mutant Shulker Bullet Explosion Size", 2D);
        // Durations throughout this class are in game ticks at 20 per second; the default 100
        // ticks divided by 20 gives the 5 seconds stated in the comment text.
        mutant_shulker_bullet_levitation_length = BUILDER.comment("\n The length in ticks (20 ticks in a second) that the Levitation effect is applied to mobs hit by Mutant Shulker Bullets fired by the Mutant Shulker for\n usually set to 100 ticks (5 seconds)").define("Mutant Shulker Bullet Levitation Length", 100);
        // Stored as the zero-based effect amplifier used by Minecraft, which is why a value of 3
        // is described as Levitation 4; a value of 0 would mean Levitation 1.
        mutant_shulker_bullet_levitation_level = BUILDER.comment("\n The level of the Levitation effect applied to mobs hit by Mutant Shulker Bullets fired by the Mutant Shulker\n usually set to 3 (Levitation 4)").define("Mutant Shulker Bullet Levitation Level", 3);
        bite_damage = BUILDER.comment("\n The damage that the Mutant Shulker's bite attack deals\n usually set to 25.0").define("Bite Damage", 25D);
        // A tick count like the others; the default of 160 ticks works out to 160 / 20 = 8 seconds
        // with the shield unusable.
        bite_disable_shield_length = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Shulker disables its target's Shield for if they block its bite attack\n usually set to 160 ticks (8 seconds)").define("Bite Disable Shield Length", 160);
        fly_damage = BUILDER.comment("\n The damage that the Mutant Shulker deals when flying into mobs\n usually set to 10.0").define("Fly Damage", 10D);
        anvil_crush_damage = BUILDER.comment("\n The damage that the Mutant Shulker's anvil crush attack deals\n usually set to 30.0").define("Anvil Crush Damage", 30D);

        death_explosion_damage = BUILDER.comment("\n The damage that the explosion caused when the Mutant Shulker dies deals\n usually set to 30.0").define("Death Explosion Damage", 30D);
        // A boolean default, so define infers ConfigValue<Boolean>; the three comment fragments
        // are concatenated into one string, each starting with a newline so they appear on
        // separate lines in the file.
        ignores_invulnerability_time = BUILDER.comment("\n If the Mutant Shulker's attacks ignore the brief invulnerability mobs get when damaged" + "\n Makes sure the Mutant Shulker's attacks always hit when they're supposed to" + "\n usually set to true").define("Ignores Invulnerability Time", true);

        // Works together with the interval on the next line: an amount of 1.0 applied every 20
        // ticks heals one health per second, and halving the interval doubles the healing rate.
        shell_heal_amount = BUILDER.comment("\n The amount that the Mutant Shulker heals itself while in its shell every shell heal interval" + "usually set to 1.0").define("Shell Heal Amount", 1D);
        shell_heal_interval = BUILDER.comment("\n The interval in ticks (20 ticks in a second) between the Mutant Shulker healing itself while in its shell" + "usually set to 20 ticks (1 second)").define("Shell Heal Interval", 10);
        // Closes stat_config so that the AI values defined next are filed in their own section
        // instead of nested under the stats.
        BUILDER.pop();

        // Opens ai_config; its header comment is the string passed just before push, as with the
        // stat section.
        BUILDER.comment("AI Options").push("ai_config");
        enters_shell = BUILDER.comment("\n If the Mutant Shulker enters its shell to heal\n usually set to true").define("Enters Shell", true);
        leaves_shell = BUILDER.comment("\n If the Mutant Shulker leaves its shell after healing\n usually set to true").define("Leaves Shell", true);
        uses_fly = BUILDER.comment("\n If the Mutant Shulker uses its fly ability\n usually set to true").define("Uses Fly", true);
        uses_anvil_crush = BUILDER.comment("\n If the Mutant Shulker uses its anvil crush attack\n usually set to true").define("Uses Anvil Crush", true);
        uses_scatter_traps = BUILDER.comment("\n If the Mutant Shulker uses its scatter traps attack\n usually set to true").define("Uses Scatter Traps", true);
        uses_scatter_traps_in_shell = BUILDER.comment("\n If the Mutant Shulker uses its scatter traps attack while in its shell\n usually set to true").define("Uses Scatter Traps In Shell", true);
        uses_bite = BUILDER.comment("\n If the Mutant Shulker uses its bite attack\n usually set to true").define("Uses Bite", true);
        uses_shoot = BUILDER.comment("\n If the Mutant Shulker uses its shoot attack\n usually set to true").define("Uses Shoot", true);
        uses_shoot_in_shell = BUILDER.comment("\n If the Mutant Shulker uses its shoot attack while in its shell\n usually set to true").define("Uses Shoot In Shell", true);

        attacks_players = BUILDER.comment("\n If the Mutant Shulker attacks players\n usually set to true").define("Attacks Players", true);
        no_target_enter_shell = BUILDER.comment("\n If the Mutant Shulker enters its shell to heal if below full health when it doesn't have a target\n usually set to true").define("No Target Enter Shell", true);
        // An absolute amount of health, not a percentage, unlike the thresholds further down. With
        // a target, healing 25.0 while in the shell is what the comment text ties to leaving it.
        leave_shell_health_healed = BUILDER.comment("\n The amount of health that the Mutant Shulker must heal while in its shell before leaving the shell when it does have a target\n usually set to 25.0").define("Leave Shell Health Healed", 25D);
        // An integer percentage of max health: at the 300.0 default max health, 50 corresponds to
        // 150 health or less before entering the shell to heal.
        enter_shell_health_threshold = BUILDER.comment("\n The percentage of max health that the Mutant Shulker must be at or below to enter its shell to heal\n usually set to 50%").define("Enter Shell Health Threshold", 50);
        enter_shell_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) after leaving its shell before the Mutant Shulker can enter its shell to heal again\n usually set to 400 ticks (20 seconds)").define("Enter Shell Cooldown", 400);
        // Chance values in this section are the N of a "1 in N" roll made each tick. A 1-in-25
        // roll succeeds on average once every 25 ticks, about 1.25 seconds, and larger numbers
        // make the event rarer.
        no_target_enter_shell_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) if the Mutant Shulker isn't using an ability, that it will enter its shell if below max health when it doesn't have a target\n usually set to 1 in 25").define("No Target Enter Shell Chance", 25);
        targeting_enter_shell_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) if the Mutant Shulker isn't using an ability, that it will enter its shell if its health is at or below enter shell health threshold when it has a target\n usually set to 1 in 5").define("Targeting Enter Shell Chance", 5);
        following_movement_speed_multiplier = BUILDER.comment("\n The amount that the Mutant Shulker's movement speed is multiplied when it's pursuing a target\n usually set to 1.5").define("Following Movement Speed Multiplier", 1.5D);
        follow_target_wanted_distance = BUILDER.comment("\n The distance to its target that the Mutant Shulker tries to reach\n usually set to 0.0").define("Follow Target Wanted Distance", 0.0D);

        // Also a percentage of max health: 75 at a max health of 300.0 allows flying once health
        // is at or below 225.
        fly_health_threshold = BUILDER.comment("\n The percentage of max health that the Mutant Shulker must be at or below to use its fly ability\n usually set to 75%").define("Fly Health Threshold", 75);
        // The default 400 ticks allows 20 seconds of flight, while the cooldown on the next line
        // waits 600 ticks, or 30 seconds, before flying again.
        stop_flying_time = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Shulker can fly for before having to land\n usually set to 400 ticks (20 seconds)").define("Stop Flying Time", 400);
        fly_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Shulker has to wait after flying before it can fly again\n usually set to 600 ticks (30 seconds)").define("Flying Cooldown", 600);
        enters_shell_after_flying = BUILDER.comment("\n If the Mutant Shulker enters its shell when it finishes flying\n usually set to true").define("Enters Shell After Flying", true);
        getting_hit_cancels_flying = BUILDER.comment("\n If the Mutant Shulker stops flying if it gets hurt while doing so\n usually set to true").define("Getting Hit Cancels Flying", true);

        // A 1-in-35 roll per tick; per the comment text it only applies while in the shell,
        // separate from the scatter and shoot chances below.
        anvil_crush_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) if the Mutant Shulker isn't using an ability, that it will use its anvil crush attack (only used while in its shell)\n usually set to 1 in 35").define("Anvil Crush Chance", 35);
        scatter_traps_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) if the Mutant Shulker isn't using an ability, that it will use its scatter traps attack\n usually set to 1 in 100").define("Scatter Traps Chance", 100);
        scatter_traps_in_shell_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) if the Mutant Shulker isn't using an ability, that it will use its scatter traps attack while in its shell\n usually set to 1 in 100").define("Scatter Traps In Shell Chance", 100);
        // Two distances in blocks: starting a bite needs the target within 4.0, while damage
        // reaches out to 5.0. The wider damage range covers a target that steps back during the
        // bite.
        max_bite_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Shulker can be to use its bite attack\n usually set to 4.0").define("Maximum Bite Distance", 4.0D);
        max_bite_damage_distance = BUILDER.comment("\n The maximum distance from its target that the Mutant Shulker can be to damage them using its bite attack\n usually set to 5.0").define("Maximum Bite Damage Distance", 5.0D);
        shoot_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) if the Mutant Shulker isn't using an ability, that it will use its shoot attack\n usually set to 1 in 15").define("Shoot Chance", 15);
        // A cap on bullets already nearby. With the default of 0, the shoot attack is only
        // described as allowed when no bullets are present, while the in-shell cap of 4 below
        // permits several at once.
        shoot_max_nearby_mutant_shulker_bullets = BUILDER.comment("\n The maximum amount of Mutant Shulker Bullets that can be nearby for the Mutant Shulker to shoot more\n usually set to 0").define("Shoot Max Nearby Mutant Shulker Bullets", 0);
        shoot_in_shell_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) if the Mutant Shulker isn't using an ability, that it will use its shoot attack while in its shell\n usually set to 1 in 25").define("Shoot In Shell Chance", 25);
        shoot_in_shell_max_nearby_mutant_shulker_bullets = BUILDER.comment("\n The maximum amount of Mutant Shulker Bullets that can be nearby for the Mutant Shulker to shoot more while in its shell\n usually set to 4").define("Shoot In Shell Max Nearby Mutant Shulker Bullets", 4);

        teleports_when_hit = BUILDER.comment("\n If the Mutant Shulker can teleport to avoid being hit\n usually set to true").define("Teleports To Avoid Being Hit", true);
        // Another "1 in N" value; 5 means roughly one teleport out of every five hits. It is
        // described as applying only when the switch on the previous line is true.
        teleport_when_hit_chance = BUILDER.comment("\n The chance that the Mutant Shulker will teleport to avoid being hit\n usually set to 1 in 5").define("Teleport to Avoid Being Hit Chance", 5);
        teleports_to_follow_target = BUILDER.comment("\n If the Mutant Shulker can teleport to follow its target\n usually set to true").define("Teleports to Follow Target", true);
        teleports_while_flying = BUILDER.comment("\n If the Mutant Shulker can teleport to confuse its target while flying\n usually set to true").define("Teleports While Flying", true);
        teleports_while_in_shell = BUILDER.comment("\n If the Mutant Shulker can teleport to avoid its target while in its shell\n usually set to true").define("Teleports While in Shell", true);
        // A single per-tick roll shared by three teleport situations (following, flying and
        // in-shell). Each situation also has its own boolean switch above, and 125 works out to
        // about once every 6.25 seconds on average.
        basic_teleport_chance = BUILDER.comment("\n The chance every tick (20 ticks in a second) that the Mutant Shulker will teleport to follow its target, confuse its target while flying or teleport to avoid its target while in its shell\n usually set to 1 in 125").define("Basic Teleport Chance", 125);
        teleports_in_water = BUILDER.comment("\n If the Mutant Shulker teleports to avoid water\n usually set to true").define("Teleports in Water", true);
        teleports_to_avoid_falling_into_the_void = BUILDER.comment("\n If the Mutant Shulker teleports to avoid falling into the void and dying\n usually set to true").define("Teleports to Avoid Falling Into The Void", true);
        BUILDER.pop();

        // Opens griefing_config after ai_config has been popped, so block-breaking toggles sit in
        // their own section of the file.
        BUILDER.comment("Griefing Options").push("griefing_config");
        mutant_shulker_bullet_griefing = BUILDER.comment("\n If Mutant Shulker Bullets fired by the Mutant Shulker destroy blocks when they explode" + "\n usually set to true").define("Mutant Shulker Bullet Griefing", true);
        // Each drops-blocks value pairs with the toggle defined just before it. Its comment text
        // describes it as affecting only blocks that toggle allows to be destroyed, so setting it
        // alone is not described as breaking anything.
        mutant_shulker_bullet_griefing_drops_blocks = BUILDER.comment("\n If blocks destroyed by Mutant Shulker Bullets fired by the Mutant Shulker exploding drop themselves as items, allowing them to be recovered, impacts performance" + "\n usually set to false").define("Mutant Shulker Bullet Griefing Drops Blocks", false);
        death_griefing = BUILDER.comment("\n If the Mutant Shulker destroys blocks when it explodes when dying" + "\n usually set to true").define("Death Griefing", true);
        death_griefing_drops_blocks = BUILDER.comment("\n If blocks destroyed by Mutant Shulker exploding when dying drop themselves as items, allowing them to be recovered, impacts performance" + "\n usually set to false").define("Death Griefing Drops Blocks", false);
        flight_griefing = BUILDER.comment("\n If the Mutant Shulker breaks blocks it flies into" + "\n usually set to true").define("Flight Griefing", true);
        flight_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Shulker breaks by flying drop themselves as items, allowing them to be recovered, impacts performance" + "\n usually set to false").define("Flight Griefing Drops Blocks", false);
        walk_griefing = BUILDER.comment("\n If the Mutant Shulker breaks certain types of blocks it walks into, helps with pathfinding" + "\n usually set to true").define("Walk Griefing", true);
        walk_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Shulker breaks by walking drop themselves as items, allowing them to be recovered, impacts performance" + "\n usually set to false").define("Walk Griefing Drops Blocks", false);
        hurt_griefing = BUILDER.comment("\n If the Mutant Shulker breaks blocks around it after getting hurt, similarly to the Wither, helps prevent cheesing" + "\n usually set to true").define("Hurt Griefing", true);
        hurt_griefing_drops_blocks = BUILDER.comment("\n If blocks the Mutant Shulker breaks after getting hurt drop themselves as items, allowing them to be recovered, impacts performance" + "\n usually set to false").define("Hurt Griefing Drops Blocks", true);
        BUILDER.pop();

        // Opens the last section, spawn_config, for despawning and natural replacement of ordinary
        // Shulkers.
        BUILDER.comment("Spawn Options").push("spawn_config");
        // The comment text ties this switch to the one below it: despawning is described as not
        // recommended unless natural spawning is also on.
        despawns = BUILDER.comment("\n If the Mutant Shulker naturally despawns" + "Not recommended unless Spawns Naturally is set to true" + "\n usually set to false").define("Despawns", false);
        spawns_naturally = BUILDER.comment("\n If a Shulker has a chance to be replaced by a Mutant Shulker when spawning" + "\n usually set to false").define("Spawns Naturally", false);
        // A "1 in N" value: 75 means about one in every 75 Shulker spawns is described as being
        // replaced, but only while Spawns Naturally is true.
        natural_spawn_chance = BUILDER.comment("\n How often a Shulker is replaced by a Mutant Shulker when spawning" + "\n usually set to 1 in 75").define("Natural Spawn Chance", 75);
        BUILDER.pop();

        // Built only after the final pop, so the specification captures all four balanced
        // sections; any define placed after this line would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
