package com.raldalix.mutantmore.models.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantBlazeClientConfig;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.init.EntityTypeInit;

import standin.client.ClientCommands;

/** A Mutant Blaze is drawn without the shield the player broke (shield 0 is the bone shield7), with the sheet the client config picks. */
class MutantBlazeModelTest extends GameTestBase {
	@Test
	void aBrokenShieldIsHiddenAndTheConfigPicksTheTexture() {
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 4.0D, 1.0D, 0.0D);
		tick(1);
		player.m_5706_(blaze.getParts()[0]);
		tick(1);
		String frame = ClientCommands.frame();
		assertTrue(frame.matches("(?s).*mutant_blaze_armoured\\.png\\) bones: [^;\\n]*shield6[^;\\n]*; hidden: shield7\\n.*"), frame);
		config(MutantBlazeClientConfig.armoured_texture, false);
		assertTrue(ClientCommands.frame().contains("(mutantmore:textures/entities/mutant_blaze.png) bones:"));
	}
}
