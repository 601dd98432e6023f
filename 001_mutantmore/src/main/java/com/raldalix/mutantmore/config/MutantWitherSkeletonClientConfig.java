/*
 * Declares five client-side Boolean toggles for the Mutant Wither Skeleton's display and sound as
 * Forge config entries. Each is defined with a comment in a static initializer, and the builder is
 * then turned into SPEC.
 */
package com.raldalix.mutantmore.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MutantWitherSkeletonClientConfig
{
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	
	public static final ForgeConfigSpec.ConfigValue<Boolean> show_health_bar;
	public static final ForgeConfigSpec.ConfigValue<Boolean> play_battle_music;
	public static final ForgeConfigSpec.ConfigValue<Boolean> eyes_set_fire;
	public static final ForgeConfigSpec.ConfigValue<Boolean> lava_feet;
	public static final ForgeConfigSpec.ConfigValue<Boolean> lava_jump_trail;

	static
	{
		BUILDER.comment("Configure Mutant More's Mutant Wither Skeleton on the client side (these changes will only affect you)! The client side needs to be reloaded by pressing F3 + T for changes to take effect!");
		
		// The field is show_health_bar, but the key in the file is "Show Boss Bar", so hand edits
		// must use that key. It defaults to false, so the bar is off unless enabled.
		show_health_bar = BUILDER.comment("\n If a health bar for the Mutant Wither Skeleton should appear while fighting it\n usually set to " + false)
				.define("Show Boss Bar", false);
		play_battle_music = BUILDER.comment("\n If battle music should play when fighting the Mutant Wither Skeleton\n usually set to " + true)
				.define("Play Battle Music", true);
		eyes_set_fire = BUILDER.comment("\n If the Mutant Wither Skeleton's eyes light on fire when performing certain attacks\n usually set to " + true)
				.define("Eyes Set Fire", true);
		lava_feet = BUILDER.comment("\n If the Mutant Wither Skeleton's feet become covered in lava when it walks on or jumps out of lava\n usually set to " + true)
				.define("Lava Feet", true);
		lava_jump_trail = BUILDER.comment("\n If the Mutant Wither Skeleton's leaves a trail of fire when jumping out of lava\n usually set to " + true)
				.define("Lava Jump Trail", true);
		
		// Built after all five defines, so each one belongs to SPEC.
		SPEC = BUILDER.build();
	}
}
