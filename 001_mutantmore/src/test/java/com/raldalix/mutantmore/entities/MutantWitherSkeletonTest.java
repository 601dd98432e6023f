package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.piglin.Piglin;

/** Jobs 20 and 21: the Mutant Wither Skeleton and the piglins that hate it. */
class MutantWitherSkeletonTest extends GameTestBase {
	@Test
	void huntsAndHurtsThePlayer() {
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 6, 1, 0);
		assertTrue(tickUntil(100, () -> player.m_21223_() < 20.0F));
		assertSame(player, skeleton.m_5448_());
	}

	@Test
	void attacksTaggedIronGolems() {
		player.m_6021_(0, 1, 80);
		IronGolem golem = summon(EntityType.f_20460_, 0, 1, 0);
		golem.m_21557_(true);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 5, 1, 0);
		assertTrue(tickUntil(400, () -> golem.m_21223_() < 100.0F));
		assertSame(golem, skeleton.m_5448_());
	}

	@Test
	void burstsIntoEighteenBodyPartsWhenKilled() {
		player.m_6021_(0, 1, 80);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 0);
		skeleton.m_6469_(DamageSource.m_19344_(player), 10000.0F);
		tick(2);
		assertEquals(18, added(MutantWitherSkeletonBodyPart.class).size());
	}

	@Test
	void taggedPiglinsTakeAVisibleMutantWitherSkeletonAsTheirNemesis() {
		player.m_6021_(0, 1, 80);
		Piglin piglin = summon(EntityType.f_20511_, 0, 1, 0);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 8, 1, 0);
		skeleton.m_21557_(true);
		tick(30);
		assertSame(skeleton, piglin.m_5448_());
	}
}
