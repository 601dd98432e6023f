/*
 * Tests that the data pack's tags govern a Mutant Blaze's targeting and its block breaking. One
 * test expects the mutant to ignore a Blaze that hit it but to pick an iron golem. The other
 * expects a hurt mutant to break a block beside it after about 20 ticks, while a second block
 * stays.
 */
package com.raldalix.mutantmore;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.level.block.Blocks;

/** The data pack's tags steer what the mod's mobs do. */
class TagsTest extends GameTestBase {
	@Test
	void aMutantBlazeHuntsTaggedMobsButNeverTheOnesItMayNotTarget() {
		// With player attacks off and the player 80 blocks away, the player cannot become the
		// mutant's target.
		config(MutantBlazeCommonConfig.attacks_players, false);
		player.m_6021_(0, 1, 80);
		Blaze blaze = summon(EntityType.f_20551_, 4, 1, 0);
		blaze.m_21557_(true);
		MutantBlaze mutant = summon(EntityTypeInit.MUTANT_BLAZE.get(), 0, 1, 0);
		mutant.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
		tick(40);
		// Only the cant-target tag keeps it from fighting back against the Blaze that hit it.
		mutant.m_6469_(DamageSource.m_19370_(blaze), 1.0F);
		tick(40);
		// After 40 more ticks the mutant still has no target, despite having been hit.
		assertNull(mutant.m_5448_());
		IronGolem golem = summon(EntityType.f_20460_, -8, 1, 0);
		golem.m_21557_(true);
		// The golem is 8 blocks away, and up to 400 ticks are allowed. This shows that the mutant
		// does target when the tags allow it.
		assertTrue(tickUntil(400, () -> mutant.m_5448_() == golem));
	}

	@Test
	void aHurtMutantBlazeBreaksTheBlocksAroundItButNotUnbreakableOnes() {
		player.m_6021_(0, 1, 80);
		MutantBlaze mutant = summon(EntityTypeInit.MUTANT_BLAZE.get(), 0.5, 1, 0.5);
		mutant.m_21051_(Attributes.f_22279_).m_22100_(0.0D);
		// At a height its hitbox keeps even if a stroll makes it jump.
		level.m_46597_(new BlockPos(1, 2, 0), Blocks.f_50069_.m_49966_());
		level.m_46597_(new BlockPos(-1, 2, 0), Blocks.f_50752_.m_49966_());
		mutant.m_6469_(DamageSource.f_19318_, 1.0F);
		// Nineteen ticks after the hit, the breakable block is still in place. Two ticks later it
		// must be air, so the break falls on tick 20 or 21.
		tick(19);
		assertSame(Blocks.f_50069_, level.m_8055_(new BlockPos(1, 2, 0)).m_60734_());
		tick(2);
		assertTrue(level.m_8055_(new BlockPos(1, 2, 0)).m_60795_());
		// The block the same distance away on the other side survives the same break.
		assertSame(Blocks.f_50752_, level.m_8055_(new BlockPos(-1, 2, 0)).m_60734_());
	}
}
