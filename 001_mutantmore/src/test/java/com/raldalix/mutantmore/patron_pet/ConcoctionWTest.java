/*
 * Drives the patron pet through the player's patron status, their pet data capability, a save and
 * load, a respawn, the settings packet and the concoctionw command. Patron status is set directly
 * in PatronPetUtils' verified name sets. The player and those sets are static and outlive each
 * test, so noLongerAPatron restores them after every one.
 */
package com.raldalix.mutantmore.patron_pet;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.patron_pet.entity.ConcoctionW;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetData;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetDataProvider;
import com.raldalix.mutantmore.patron_pet.player.SyncPatronPetDataToServerPacket;
import com.raldalix.mutantmore.patron_pet.screen.PatronPetScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import standin.Host;

/** The patron pet, its per-player data, /concoctionw and its packets. */
class ConcoctionWTest extends GameTestBase {
	/**
	 * Unwraps the capability with get, so a player without it fails the test with an exception
	 * rather than a null.
	 */
	private static PlayerPatronPetData data() { return player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).resolve().get(); }

	/**
	 * Clears the name from both verified sets before adding it to one, so the player is never
	 * listed as both patron and non-patron.
	 */
	private static void patron(boolean is) {
		String name = player.m_7755_().getString();
		PatronPetUtils.verifiedPatrons.remove(name);
		PatronPetUtils.verifiedNonPatrons.remove(name);
		(is ? PatronPetUtils.verifiedPatrons : PatronPetUtils.verifiedNonPatrons).add(name);
	}

	@AfterEach
	void noLongerAPatron() {
		patron(false);
		PlayerPatronPetData d = data();
		d.setActive(true);
		d.setPlayAudio(true);
		d.setSpawnParticles(true);
		d.setPetID(null);
	}

	@Test
	void aPatronGetsAnUnhurtablePetThatGoesWhenTheyStopBeingOne() {
		patron(true);
		// Two ticks give the new patron's pet time to be spawned beside them.
		tick(2);
		assertEquals(1, all(ConcoctionW.class).size());
		ConcoctionW pet = all(ConcoctionW.class).get(0);
		assertSame(player, pet.getOwner());
		assertTrue(pet.m_20270_(player) < 5.0F);
		// The hurt call with 100 points from the owner must be refused.
		assertFalse(pet.m_6469_(DamageSource.m_19344_(player), 100.0F));
		patron(false);
		tick(2);
		assertTrue(pet.m_213877_());
		assertTrue(all(ConcoctionW.class).isEmpty());
	}

	@Test
	void aPetOutlivesItsOwnersDataBeingSavedAndLoaded() {
		patron(true);
		tick(2);
		ConcoctionW pet = all(ConcoctionW.class).get(0);
		// Writes the player into a new tag and reads it straight back. The pet already in the
		// world must survive this, and no second pet may appear.
		player.m_20258_(player.m_20240_(new CompoundTag()));
		tick(2);
		assertFalse(pet.m_213877_());
		assertEquals(1, all(ConcoctionW.class).size());
	}

	@Test
	void aRespawnedPlayerKeepsTheirPetSettingsAndPet() {
		UUID petID = UUID.randomUUID();
		data().setPlayAudio(false);
		data().setPetID(petID);
		run("kill " + player.m_19879_());
		run("respawn");
		// The dead player's data is gone with it; the respawned player holds the copy.
		player = Host.player;
		assertFalse(data().getPlayAudio());
		assertEquals(petID, data().getPetID());
	}

	@Test
	void theScreensPacketSetsThePlayersPetFlagsAndAnInactivePetGoes() {
		patron(true);
		tick(2);
		ConcoctionW pet = all(ConcoctionW.class).get(0);
		// The asserts below fix the packet's argument order: spawn particles, play audio, active.
		Messages.sendToServer(new SyncPatronPetDataToServerPacket(false, true, false));
		tick(1);
		assertFalse(data().getSpawnParticles());
		assertTrue(data().getPlayAudio());
		assertFalse(data().getActive());
		assertTrue(pet.m_213877_());
	}

	@Test
	void concoctionWCommandOpensThePetScreenForPatronsOnly() {
		// A non-patron gets result 0 and no screen. A patron gets 1, and a tick later the screen
		// opens with the data: particles off as just set, and active on from the reset.
		assertEquals(0, run("concoctionw"));
		patron(true);
		data().setSpawnParticles(false);
		assertEquals(1, run("concoctionw"));
		tick(1);
		PatronPetScreen screen = assertInstanceOf(PatronPetScreen.class, Minecraft.m_91087_().f_91080_);
		Minecraft.m_91087_().m_91152_(null);
		assertFalse(screen.shouldSpawnParticles);
		assertTrue(screen.active);
	}
}
