/*
 * Lets a Mutant Blaze fireball explode among three mobs. Its blast must harm only the one that is
 * neither on the shooter's team nor the vanilla blaze.
 */
package com.raldalix.mutantmore.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.entities.MutantBlazeFireball;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.scores.PlayerTeam;

/** The harm filter (team and tags) and the custom explosion that honours it. */
class HarmFilterTest extends GameTestBase {
	/**
	 * Summons the mob at height 1 and calls m_21557_(true) on it, so each test mob is set up the
	 * same way.
	 */
	private static <T extends Mob> T still(EntityType<T> type, double x, double z) {
		T mob = summon(type, x, 1, z);
		mob.m_21557_(true);
		return mob;
	}

	@Test
	void aFireballsBlastSparesItsShootersTeamAndTaggedMobs() {
		// The player moves to z 80, far from the blast at the origin.
		player.m_6021_(0, 1, 80);
		MutantBlaze mutant = still(EntityTypeInit.MUTANT_BLAZE.get(), 20, 0);
		IronGolem stranger = still(EntityType.f_20460_, 1.5, 0);
		IronGolem teamMate = still(EntityType.f_20460_, -1.5, 0);
		Blaze tagged = still(EntityType.f_20551_, 0, 1.5);
		PlayerTeam team = new PlayerTeam("mutants");
		level.m_6188_().m_6546_(mutant.m_6302_(), team);
		level.m_6188_().m_6546_(teamMate.m_6302_(), team);
		mutant.shootMutantBlazeFireball(0, -1, 0, false);
		MutantBlazeFireball fireball = added(MutantBlazeFireball.class).get(0);
		// Moved to 0 4 0 and aimed straight down, the fireball explodes over the three mobs, each
		// 1.5 blocks from the origin. It has up to 20 ticks to be removed.
		fireball.m_6021_(0, 4, 0);
		assertTrue(tickUntil(20, fireball::m_213877_));
		// The stranger must lose some of its 100 health. The teammate, on the mutants team with
		// the shooter, and the blaze must keep all of theirs.
		assertTrue(stranger.m_21223_() < 100.0F);
		assertEquals(100.0F, teamMate.m_21223_());
		assertEquals(tagged.m_21233_(), tagged.m_21223_());
	}
}
