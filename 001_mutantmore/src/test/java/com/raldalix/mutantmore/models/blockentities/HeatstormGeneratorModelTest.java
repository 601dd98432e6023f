package com.raldalix.mutantmore.models.blockentities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;

import standin.client.ClientCommands;

/** The generator is drawn with its on texture while a redstone block powers it, and with its off texture once the power is gone. */
class HeatstormGeneratorModelTest extends GameTestBase {
	private static final String DRAWN = "model mutantmore:geo/heatstorm_generator.geo.json entity_translucent(mutantmore:textures/blocks/heatstorm_generator_";

	@Test
	void theTextureFollowsThePower() {
		run("setblock 3 1 0 mutantmore:heatstorm_generator");
		run("setblock 4 1 0 minecraft:redstone_block");
		tick(1);
		assertTrue(ClientCommands.frame().contains(DRAWN + "on.png)"), ClientCommands.frame());
		run("setblock 4 1 0 minecraft:air");
		tick(1);
		assertTrue(ClientCommands.frame().contains(DRAWN + "off.png)"), ClientCommands.frame());
	}
}
