/*
 * Defines the Mutant Wither Skeleton Armour's settings as Forge config entries in a static
 * initializer, then builds them into SPEC. One durability multiplier and shared enchantment,
 * toughness and knockback entries apply to the whole set. Each piece has its own armour value, and
 * the helmet adds attack speed while the chestplate adds attack damage. Each value is a public
 * static field set once during class initialization.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantWitherSkeletonArmourCommonConfig
{
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	
	/**
	 * This is a single multiplier, not four durabilities; per-piece durability comes from the slot
	 * base values listed in its entry text.
	 */
	public static final ForgeConfigSpec.ConfigValue<Integer> durability_multiplier;
	
	public static final ForgeConfigSpec.ConfigValue<Integer> helmet_armour_value;
	public static final ForgeConfigSpec.ConfigValue<Double> helmet_attack_speed_increase;
	
	public static final ForgeConfigSpec.ConfigValue<Integer> chestplate_armour_value;
	public static final ForgeConfigSpec.ConfigValue<Double> chestplate_damage_increase;
	
	public static final ForgeConfigSpec.ConfigValue<Integer> leggings_armour_value;
	
	public static final ForgeConfigSpec.ConfigValue<Integer> boots_armour_value;
	
	public static final ForgeConfigSpec.ConfigValue<Integer> enchantment_value;
	public static final ForgeConfigSpec.ConfigValue<Double> armour_toughness;
	public static final ForgeConfigSpec.ConfigValue<Double> knockback_resistance;
	
	static
	{
		BUILDER.comment("Configure Mutant More's Mutant Wither Skeleton Armour on the client and server sides (these changes will affect everyone in the world)! The game needs to be restarted for changes to take effect!");
		
		// By the rule the text gives, the default of 17 yields 187 for head, 272 for chest, 255
		// for legs and 221 for feet. The base values here are only literals in the text that
		// describe the rule.
		durability_multiplier = BUILDER.comment("\n The Mutant Wither Skeleton Armour's durability multiplier, which defines the durability for each armour piece by multiplying their slot's base durability, the base values being: " + 11 + " for head, " + 16 + " for chest, " + 15 + " for legs and " + 13 + " for feet\n usually set to " + 17)
				.define("Durability Multiplier", 17);
		
		helmet_armour_value = BUILDER.comment("\n The Mutant Wither Skeleton Skull's armour value\n usually set to " + 3)
				.define("Helmet Armour Value", 3);
        // Stat increases are Double entries and armour values are Integer entries, because define
        // takes its type from the default literal: 0.25D here versus 3 above.
        helmet_attack_speed_increase = BUILDER.comment("\n The amount that the attack speed of mobs wearing the Mutant Wither Skeleton Skull is increased\n usually set to " + 0.25D)
                .define("Helmet Attack Speed Increase", 0.25D);
        
        chestplate_armour_value = BUILDER.comment("\n The Mutant Wither Skeleton Chestplate's armour value\n usually set to " + 7)
                .define("Chestplate Armour Value", 7);
        // The key reads "Chestplate Attack Damage Increase" while the field is
        // chestplate_damage_increase; the key is what appears in the file.
        chestplate_damage_increase = BUILDER.comment("\n The amount that the attack damage of mobs wearing the Mutant Wither Skeleton Chestplate is increased\n usually set to " + 2.0D)
                .define("Chestplate Attack Damage Increase", 2.0D);
        
        leggings_armour_value = BUILDER.comment("\n The Mutant Wither Skeleton Leggings' armour value\n usually set to " + 6)
                .define("Leggings Armour Value", 6);
        
        boots_armour_value = BUILDER.comment("\n The Mutant Wither Skeleton Boots' armour value\n usually set to " + 3)
                .define("Boots Armour Value", 3);
		
		enchantment_value = BUILDER.comment("\n The Mutant Wither Skeleton Armour's enchantment value\n usually set to " + 15)
				.define("Enchantment Value", 15);
		armour_toughness = BUILDER.comment("\n The Mutant Wither Skeleton Armour's armour toughness value\n usually set to " + 0.0D)
				.define("Armour Toughness", 0.0D);
		// Per the text, 0.1D applies to the wearer. No range is declared, so only the type is
		// checked.
		knockback_resistance = BUILDER.comment("\n The resistance to attack knockback applied to the wearer of Mutant Wither Skeleton Armour\n usually set to " + 0.1D)
				.define("Knockback Resistance", 0.1D);
		
		SPEC = BUILDER.build();
	}
}
