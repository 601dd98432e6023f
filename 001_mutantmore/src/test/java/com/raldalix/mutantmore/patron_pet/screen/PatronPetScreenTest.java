/*
 * Clicks the Plays Audio control on the open pet screen and checks that the player's server-side
 * flag has flipped.
 */
package com.raldalix.mutantmore.patron_pet.screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.patron_pet.PatronPetUtils;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetDataProvider;

import standin.client.ClientCommands;

/** A toggle on the pet screen reaches the player's data on the server. */
class PatronPetScreenTest extends GameTestBase {
	@Test
	void aPatronTogglesThePetSettingsOnTheScreen() {
		PatronPetUtils.verifiedPatrons.add("Player");
		try {
			// The starting value is read first, so the test only needs it inverted, whatever the
			// default is.
			boolean audio = player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).map(d -> d.getPlayAudio()).orElseThrow();
			run("concoctionw");
			tick(1);
			// The tick before this lets the screen open, and the tick after lets the toggle reach
			// the player's data.
			ClientCommands.click("Plays Audio");
			tick(1);
			assertEquals(!audio, player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).map(d -> d.getPlayAudio()).orElseThrow());
		} finally {
			PatronPetUtils.verifiedPatrons.remove("Player");
		}
	}
}
