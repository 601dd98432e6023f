/*
 * Defines the Mutant Shulker Shield's settings as Forge config entries, all created in one static
 * initializer. Each entry pairs a comment with a call to define, which takes a key and a default
 * and returns a ConfigValue. That value is kept in a public static field for other code to read,
 * and after the last entry the builder is turned into SPEC. BUILDER, the nine values and SPEC are
 * shared static state that is usable only once class initialization completes.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantShulkerShieldCommonConfig
{
	/**
	 * Declared above the static block because static initializers run in text order, so the
	 * builder already exists when the block first uses it.
	 */
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	
	public static final ForgeConfigSpec.ConfigValue<Integer> durability;
	
	public static final ForgeConfigSpec.ConfigValue<Double> bullet_damage;
	public static final ForgeConfigSpec.ConfigValue<Integer> shoot_cooldown;
	public static final ForgeConfigSpec.ConfigValue<Boolean> bullet_griefing;
	public static final ForgeConfigSpec.ConfigValue<Boolean> bullet_griefing_drops_blocks;
	public static final ForgeConfigSpec.ConfigValue<Double> bullet_explosion_size;
	public static final ForgeConfigSpec.ConfigValue<Integer> bullet_levitation_length;
	public static final ForgeConfigSpec.ConfigValue<Integer> bullet_levitation_level;
	
	public static final ForgeConfigSpec.ConfigValue<Double> carrying_movement_speed_decrease;
	
	/**
	 * Each comment call attaches to the define right after it, so the two calls must stay paired
	 * and in this order.
	 */
	static
	{
		BUILDER.comment("Configure Mutant More's Mutant Shulker Shield on client and server side (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
		
		// The number in the comment string is a separate literal from the default passed to
		// define. Changing one without the other makes the written "usually set to" value wrong.
		// No range is declared, so only the value's type is checked.
		durability = BUILDER.comment("\n The Mutant Shulker Shield's durability\n usually set to " + 672)
				.define("Durability", 672);
		
		bullet_damage = BUILDER.comment("\n The damage dealt to mobs caught in the explosion caused when a Mutant Shulker Bullet fired by the Mutant Shulker Shield collides with blocks or mobs\n usually set to " + 8.0)
				.define("Bullet Damage", 8.0);
		// 200 / 20 is integer division and prints 10. A default that is not a multiple of 20, such
		// as 210, would still print 10 seconds.
		shoot_cooldown = BUILDER.comment("\n The amount of time in ticks (20 ticks in a second) that the Mutant Shulker Shield can't be used for after using it to shoot a Mutant Shulker Bullet\n usually set to " + 200 + " ticks (" + 200 / 20 + " seconds)")
				.define("Shoot Cooldown", 200);
		bullet_griefing = BUILDER.comment("\n If Mutant Shulker Bullets fired by the Mutant Shulker Shield destroy blocks when they explode\n usually set to " + false)
				.define("Bullet Griefing", false);
		bullet_griefing_drops_blocks = BUILDER.comment("\n If blocks destroyed by Mutant Shulker Bullets fired by the Mutant Shulker Shield exploding drop themselves as items, allowing them to be recovered, impacts performance\n usually set to " + true)
				.define("Bullet Griefing Drops Blocks", true);
		bullet_explosion_size = BUILDER.comment("\n The size of explosions caused when Mutant Shulker Bullets fired by the Mutant Shulker Shield collide with blocks or mobs\n usually set to " + 2.0)
				.define("Bullet Explosion Size", 2.0);
		bullet_levitation_length = BUILDER.comment("\n The length in ticks (20 ticks in a second) that the Levitation effect is applied to mobs hit by Mutant Shulker Bullets fired by the Mutant Shulker Shield for\n usually set to " + 100 + " (" + 5 + " seconds)")
				.define("Bullet Levitation Length", 100);
		// The parentheses make 3 + 1 arithmetic, so the text prints "Levitation 4", one level
		// above the stored value. Without them, string concatenation would print "31".
		bullet_levitation_level = BUILDER.comment("\n The level of the Levitation effect applied to mobs hit by Mutant Shulker Bullets fired by the Mutant Shulker Shield\n usually set to " + 3 + " (Levitation " + (3 + 1) + ")")
				.define("Bullet Levitation Level", 3);
		
		carrying_movement_speed_decrease = BUILDER.comment("\n The amount that the Mutant Shulker Shield decreases the speed of mobs holding it\n usually set to " + 0.0125D)
				.define("Carrying Movement Speed Decrease", 0.0125D);
		
		// Built only after every define, so all nine entries belong to SPEC; a define placed after
		// this line would not.
		SPEC = BUILDER.build();
	}
}
