package com.raldalix.mutantmore.gui.overlay;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.HeatstormGeneratorCommonConfig;

import standin.client.ClientCommands;

/** Heat above 0 tints the screen in the configured styles at the heat's opacity; from heat 1 heat hearts cover the health bar. */
class HeatOverlayTest extends GameTestBase {
	@Test
	void heatTintsTheScreenAndFromOneDrawsHeatHearts() {
		config(HeatstormGeneratorCommonConfig.heat_speed, 0.6D);
		run("setblock 2 1 0 mutantmore:heatstorm_generator powered");
		tick(1);
		String frame = ClientCommands.frame();
		assertTrue(frame.contains("blit mutantmore:textures/gui/ash_heat_overlay.png uv 0,0 size 427x240 at 0,0 color 1.00 1.00 1.00 0.60"), frame);
		assertTrue(frame.contains("blit mutantmore:textures/gui/heat_outline_"), frame);
		assertFalse(frame.contains("pure_orange") || frame.contains("heat_hearts.png"), frame);
		tick(1);
		frame = ClientCommands.frame();
		assertEquals(10, frame.split("heat_hearts.png uv 0,0 size 9x9", -1).length - 1, frame);
	}
}
