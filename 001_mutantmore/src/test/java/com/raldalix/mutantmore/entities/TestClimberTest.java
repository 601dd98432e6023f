/*
 * Checks the Test Climber on both sides of the game. The server-side climber's target, effect and
 * distance to the player are read directly, and its path markers are found in the client's
 * particle list. Its tilt is read from the text frames that ClientCommands.frame returns. The pose
 * helper cuts one climber's pose line out of a frame by its entity id.
 */
package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.particles.FireTrailParticle;
import com.raldalix.mutantmore.particles.MutantShulkerBulletParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import standin.client.ClientCommands;

/** The Test Climber, a debug mob that glows and marks its path's nodes and end with particles. */
class TestClimberTest extends GameTestBase {
	@Test
	void huntsThePlayerAndMarksItsPath() {
		TestClimber climber = summon(EntityTypeInit.TEST_CLIMBER.get(), 8, 1, 0);
		// The path nodes and the path's end are told apart by particle class: FireTrailParticle
		// for nodes and MutantShulkerBulletParticle for the end.
		assertTrue(tickUntil(100, () -> Minecraft.m_91087_().f_91061_.particles().stream().anyMatch(p -> p instanceof FireTrailParticle)), "no node marked");
		assertTrue(Minecraft.m_91087_().f_91061_.particles().stream().anyMatch(p -> p instanceof MutantShulkerBulletParticle), "no end marked");
		assertTrue(climber.m_21023_(MobEffects.f_19619_));
		// A limit of 300 gives the climber time to close in to under 4 blocks.
		assertTrue(tickUntil(300, () -> climber.m_20270_(player) < 4.0F), "still " + climber.m_20270_(player) + " away");
		assertSame(player, climber.m_5448_());
	}

	@Test
	void eachClimberIsDrawnWithItsOwnTilt() {
		// One climber is placed on each side of the origin so their frame entries can be told
		// apart by id.
		TestClimber climbing = summon(EntityTypeInit.TEST_CLIMBER.get(), 3, 1, 0);
		TestClimber flat = summon(EntityTypeInit.TEST_CLIMBER.get(), -3, 1, 0);
		tick(1);
		((TestClimber) Minecraft.m_91087_().f_91073_.m_6815_(climbing.m_19879_())).setGoingUp(true);
		String frame = "";
		// Only the last of 20 frames is kept, giving the tilt twenty frames to show up before it
		// is compared.
		for (int i = 0; i < 20; i++) frame = ClientCommands.frame();
		assertFalse(pose(frame, climbing).contains("pitch 0.0 roll 0.0"), frame);
		assertTrue(pose(frame, flat).contains("pitch 0.0 roll 0.0"), frame);
	}

	/**
	 * Takes the text from the climber's "#<id> mutantmore:test_climber" entry up to the end of its
	 * first "pose at" line. If either marker is missing, indexOf gives −1 and substring throws,
	 * which fails the test.
	 */
	private static String pose(String frame, TestClimber climber) {
		String drawn = frame.substring(frame.indexOf("#" + climber.m_19879_() + " mutantmore:test_climber"));
		return drawn.substring(drawn.indexOf("pose at"), drawn.indexOf("\n", drawn.indexOf("pose at")));
	}
}
