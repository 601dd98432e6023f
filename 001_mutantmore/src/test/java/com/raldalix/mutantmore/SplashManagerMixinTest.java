package com.raldalix.mutantmore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

/** SplashManagerMixin: the title screen's splashes, loaded at the client's start, include every line of the mod's splash file. */
class SplashManagerMixinTest extends GameTestBase {
	@Test
	void theModsSplashesJoinTheTitleScreens() throws IOException {
		List<String> lines;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/assets/mutantmore/texts/mutantmore_splashes.txt"), StandardCharsets.UTF_8))) {
			lines = in.lines().map(String::trim).toList();
		}
		assertFalse(lines.isEmpty());
		assertTrue(Minecraft.m_91087_().m_91310_().splashes().containsAll(lines));
	}
}
