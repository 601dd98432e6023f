/*
 * Defines the Mutant Shulker Turret's settings as Forge config entries in a static initializer.
 * Each entry is a comment paired with define and stored in a public static field, and the builder
 * is then turned into SPEC. The entries fall into three groups: the explosive Mutant Shulker
 * Bullet the turret fires, the plain Shulker Bullet it also fires, and the turret's own targeting,
 * cooldown, movement and body stats. All nineteen values and SPEC are static state set once during
 * class initialization.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantShulkerTurretCommonConfig
{
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	
	/**
	 * Only this bullet type has griefing and explosion-size entries. The plain Shulker Bullet
	 * group below has only damage and levitation.
	 */
	public static final ForgeConfigSpec.ConfigValue<Double> mutant_shulker_bullet_damage;
	public static final ForgeConfigSpec.ConfigValue<Boolean> mutant_shulker_bullet_griefing;
	public static final ForgeConfigSpec.ConfigValue<Boolean> mutant_shulker_bullet_griefing_drops_blocks;
	public static final ForgeConfigSpec.ConfigValue<Double> mutant_shulker_bullet_explosion_size;
	public static final ForgeConfigSpec.ConfigValue<Integer> mutant_shulker_bullet_levitation_length;
	public static final ForgeConfigSpec.ConfigValue<Integer> mutant_shulker_bullet_levitation_level;
	
	public static final ForgeConfigSpec.ConfigValue<Double> shulker_bullet_damage;
	public static final ForgeConfigSpec.ConfigValue<Integer> shulker_bullet_levitation_length;
	public static final ForgeConfigSpec.ConfigValue<Integer> shulker_bullet_levitation_level;
	
	/**
	 * These settings are for the turret itself rather than its bullets. Per their entry text,
	 * ignores_levitating_mobs and friendly_fire shape which mobs it targets and harms.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> ignores_levitating_mobs;
	public static final ForgeConfigSpec.ConfigValue<Integer> shoot_cooldown;
	public static final ForgeConfigSpec.ConfigValue<Boolean> locked_horizontal_movement;
	public static final ForgeConfigSpec.ConfigValue<Double> max_health;
	public static final ForgeConfigSpec.ConfigValue<Integer> repair_heal_percent;
	public static final ForgeConfigSpec.ConfigValue<Double> knockback_resistance;
	public static final ForgeConfigSpec.ConfigValue<Double> armour;
	public static final ForgeConfigSpec.ConfigValue<Double> armour_toughness;
	public static final ForgeConfigSpec.ConfigValue<Double> follow_range;
	public static final ForgeConfigSpec.ConfigValue<Boolean> friendly_fire;
	
	/**
	 * The comment-then-define order must hold for each entry, and build must come after the last
	 * define, or an entry would be missing from SPEC.
	 */
	static
	{
		BUILDER.comment("Configure Mutant More's Mutant Shulker Turret on client and server side (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
		
		mutant_shulker_bullet_damage = BUILDER.comment("\n The damage dealt to mobs caught in the explosion caused when a Mutant Shulker Bullet fired by the Mutant Shulker Turret collides with blocks or mobs\n usually set to " + 8.0)
				.define("Mutant Shulker Bullet Damage", 8.0);
		mutant_shulker_bullet_griefing = BUILDER.comment("\n If Mutant Shulker Bullets fired by the Mutant Shulker Turret destroy blocks when they explode\n usually set to " + false)
				.define("Mutant Shulker Bullet Griefing", false);
		mutant_shulker_bullet_griefing_drops_blocks = BUILDER.comment("\n If blocks destroyed by Mutant Shulker Bullets fired by the Mutant Shulker Turret exploding drop themselves as items, allowing them to be recovered, impacts performance\n usually set to " + true)
				.define("Mutant Shulker Bullet Griefing Drops Blocks", true);
		mutant_shulker_bullet_explosion_size = BUILDER.comment("\n The size of explosions caused when Mutant Shulker Bullets fired by the Mutant Shulker Turret collide with blocks or mobs\n usually set to " + 2.0)
				.define("Mutant Shulker Bullet Explosion Size", 2.0);
		// 100 / 20 prints 5 seconds. The figure is integer division on its own literal, so it
		// truncates and must be kept in step with the default by hand.
		mutant_shulker_bullet_levitation_length = BUILDER.comment("\n The length in ticks (20 ticks in a second) that the Levitation effect is applied to mobs hit by Mutant Shulker Bullets fired by the Mutant Shulker Turret for\n usually set to " + 100 + " ticks (" + 100 / 20 + " seconds)")
				.define("Mutant Shulker Bullet Levitation Length", 100);
		// (3 + 1) prints "Levitation 4"; the parentheses make it arithmetic rather than
		// concatenating "31".
		mutant_shulker_bullet_levitation_level = BUILDER.comment("\n The level of the Levitation effect applied to mobs hit by Mutant Shulker Bullets fired by the Mutant Shulker Turret\n usually set to " + 3 + " (Levitation " + (3 + 1) + ")")
				.define("Mutant Shulker Bullet Levitation Level", 3);
		
		shulker_bullet_damage = BUILDER.comment("\n The damage dealt to mobs hit by a Shulker Bullet fired by the Mutant Shulker Turret collides with blocks or mobs\n usually set to " + 4.0)
				.define("Shulker Bullet Damage", 4.0);
		// 200 / 20 prints 10 seconds, double the default levitation length of this turret's Mutant
		// Shulker Bullet.
		shulker_bullet_levitation_length = BUILDER.comment("\n The length in ticks (20 ticks in a second) that the Levitation effect is applied to mobs hit by Shulker Bullets fired by the Mutant Shulker Turret for\n usually set to " + 200 + " ticks (" + 200 / 20 + " seconds)")
				.define("Shulker Bullet Levitation Length", 200);
		shulker_bullet_levitation_level = BUILDER.comment("\n The level of the Levitation effect applied to mobs hit by Shulker Bullets fired by the Mutant Shulker Turret\n usually set to " + 0 + " (Levitation " + (0 + 1) + ")")
				.define("Shulker Bullet Levitation Level", 0);
		
		ignores_levitating_mobs = BUILDER.comment("\n If the Mutant Shulker Turret stops targeting mobs that it has caused to levitate and starts to target mobs that still don't have the Levitation effect instead\n usually set to " + true)
				.define("Ignores Levitating Mobs", true);
		// 60 / 20 prints 3 seconds. Per the text, the cooldown runs separately for each head.
		shoot_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that each of the Mutant Shulker Turret's heads has to wait after shooting before it can shoot again\n usually set to " + 60 + " ticks (" + 60 / 20 + " seconds)")
				.define("Shoot Cooldown", 60);
		locked_horizontal_movement = BUILDER.comment("\n If the Mutant Shulker Turret's horizontal movement is locked, preventing it from being moved on the X or Z axis, helps keep the Mutant Shulker Turret in one place\n usually set to " + true)
				.define("Locked Horizontal Movement", true);
		max_health = BUILDER.comment("\n The Mutant Shulker Turret's max health\n usually set to " + 200.0)
				.define("Max Health", 200.0);
		// This is a whole-number percent, not a fraction. Per the text, 50 applied to the default
		// max health of 200.0 heals 100. No range is declared, so values above 100 or below zero
		// pass the type check.
		repair_heal_percent = BUILDER.comment("\n The percent of max health that the Mutant Shulker Turret is healed when repaired using a valid item\n usually set to " + 50 + "%")
				.define("Repair Heal Percent", 50);
		// 1.0 is described as immune to knockback; like the other entries, it has no declared
		// bounds.
		knockback_resistance = BUILDER.comment("\n The Mutant Shulker Turret's resistance to attack knockback\n usually set to " + 1.0 + " (immune to knockback)")
				.define("Knockback Resistance", 1.0);
		armour = BUILDER.comment("\n The Mutant Shulker Turret's armour value\n usually set to " + 10.0)
				.define("Armour", 10.0);
		armour_toughness = BUILDER.comment("\n The Mutant Shulker Turret's armour toughness value\n usually set to " + 0.0)
				.define("Armour Toughness", 0.0);
		follow_range = BUILDER.comment("\n The distance that the Mutant Shulker Turret can target mobs from\n usually set to " + 30.0)
				.define("Follow Range", 30.0);
		// Defaults to false, so by the entry text, mobs the turret cannot target are spared its
		// damage.
		friendly_fire = BUILDER.comment("\n If the Mutant Shulker Turret can harm mobs that it can't target\n usually set to " + false)
				.define("Friendly Fire", false);
		
		// Built after all nineteen defines, so every field above belongs to SPEC.
		SPEC = BUILDER.build();
	}
}
