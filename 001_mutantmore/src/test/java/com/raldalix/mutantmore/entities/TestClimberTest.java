package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.particles.FireTrailParticle;
import com.raldalix.mutantmore.particles.MutantShulkerBulletParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;

/** Job 27: the Test Climber, a debug mob that glows and marks its path's nodes and end with particles. */
class TestClimberTest extends GameTestBase {
	@Test
	void huntsThePlayerAndMarksItsPath() {
		TestClimber climber = summon(EntityTypeInit.TEST_CLIMBER.get(), 8, 1, 0);
		assertTrue(tickUntil(100, () -> Minecraft.m_91087_().f_91061_.particles().stream().anyMatch(p -> p instanceof FireTrailParticle)), "no node marked");
		assertTrue(Minecraft.m_91087_().f_91061_.particles().stream().anyMatch(p -> p instanceof MutantShulkerBulletParticle), "no end marked");
		assertTrue(climber.m_21023_(MobEffects.f_19619_));
		assertTrue(tickUntil(300, () -> climber.m_20270_(player) < 4.0F), "still " + climber.m_20270_(player) + " away");
		assertSame(player, climber.m_5448_());
	}
}
