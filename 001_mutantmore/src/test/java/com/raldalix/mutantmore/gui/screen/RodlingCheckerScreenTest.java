/*
 * Opens the Rodling checker screen as a creative player and checks that its buttons change the
 * server-side Rodling's flags and force its name to be drawn. NAME_OVER_IT is matched against the
 * text frame before and after the clicks.
 */
package com.raldalix.mutantmore.gui.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.Rodling;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.client.Minecraft;
import standin.client.ClientCommands;

/** The owner's checker opens the screen; its toggles reach the server's Rodling, and the forced name shows over it. */
class RodlingCheckerScreenTest extends GameTestBase {
	/**
	 * Matches a "Rodling" text line followed directly by a quads line in the frame text; the test
	 * title reads it as the name forced over the Rodling.
	 */
	private static final Pattern NAME_OVER_IT = Pattern.compile("\n  text \"Rodling\" at [^\n]*\n  quads: ");

	@Test
	void theCheckerScreenTogglesTheRodlingsFlags() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 0.0D, 1.0D, 3.0D);
		run("gamemode creative");
		run("give mutantmore:rodling_checker");
		// With the checker in hand, the first use tames and opens no screen; only the second use
		// opens it.
		run("use on " + rodling.m_19879_());
		assertNull(Minecraft.m_91087_().f_91080_, "taming opens nothing");
		run("use on " + rodling.m_19879_());
		assertInstanceOf(RodlingCheckerScreen.class, Minecraft.m_91087_().f_91080_);
		assertTrue(rodling.burnsBlocks());
		assertFalse(NAME_OVER_IT.matcher(ClientCommands.frame()).find());
		ClientCommands.click("Burn Blocks");
		ClientCommands.click("Always Show Name");
		// One tick lets the clicks reach the server before its Rodling's flags are read.
		tick(1);
		assertFalse(rodling.burnsBlocks());
		assertTrue(rodling.alwaysShowsName());
		assertTrue(NAME_OVER_IT.matcher(ClientCommands.frame()).find(), "the name is not forced over the Rodling");
	}
}
