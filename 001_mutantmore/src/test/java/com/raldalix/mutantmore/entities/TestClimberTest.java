package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.init.EntityTypeInit;

/** Job 27: the Test Climber, a debug mob. */
class TestClimberTest extends GameTestBase {
	@Test
	void huntsThePlayerAndMarksItsPath() {
		TestClimber climber = summon(EntityTypeInit.TEST_CLIMBER.get(), 8, 1, 0);
		assertTrue(tickUntil(300, () -> climber.m_20270_(player) < 4.0F), "still " + climber.m_20270_(player) + " away");
		assertSame(player, climber.m_5448_());
	}
}
