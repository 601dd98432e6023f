package com.raldalix.mutantmore.patron_pet.screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.patron_pet.PatronPetUtils;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetDataProvider;

import net.minecraft.client.Minecraft;
import standin.client.ClientCommands;

/** Job 43: a patron's /concoctionw opens the pet screen with the saved settings; a toggle there reaches the player's data on the server. */
class PatronPetScreenTest extends GameTestBase {
	@Test
	void aPatronTogglesThePetSettingsOnTheScreen() {
		PatronPetUtils.verifiedPatrons.add("Player");
		try {
			boolean audio = player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).map(d -> d.getPlayAudio()).orElseThrow();
			run("concoctionw");
			tick(1);
			assertInstanceOf(PatronPetScreen.class, Minecraft.m_91087_().f_91080_);
			assertTrue(ClientCommands.screen().contains("Button \"Plays Audio: " + (audio ? "ON" : "OFF") + "\""), ClientCommands.screen());
			ClientCommands.click("Plays Audio");
			tick(1);
			assertEquals(!audio, player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).map(d -> d.getPlayAudio()).orElseThrow());
		} finally {
			PatronPetUtils.verifiedPatrons.remove("Player");
		}
	}
}
