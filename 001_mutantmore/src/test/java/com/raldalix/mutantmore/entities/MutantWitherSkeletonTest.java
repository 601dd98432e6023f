package com.raldalix.mutantmore.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantWitherSkeletonCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.client.Minecraft;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.piglin.Piglin;

/** Jobs 20 and 21: the Mutant Wither Skeleton and the piglins that hate it. */
class MutantWitherSkeletonTest extends GameTestBase {
	private static MutantWitherSkeleton targeting(double x, double z) {
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), x, 1, z);
		skeleton.m_6710_(player);
		return skeleton;
	}

	@Test
	void aLungeEndsOnLandingSoItsMeleeFollows() {
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		config(MutantWitherSkeletonCommonConfig.medium_jump_chance, 1);
		for (int z = 6; z <= 13; z++) {
			cleanTestWorld();
			MutantWitherSkeleton skeleton = targeting(0, z);
			assertTrue(tickUntil(100, () -> skeleton.getLungeTicks() > 30));
			assertTrue(tickUntil(200, () -> skeleton.getAttackTicks() > 0 || skeleton.getCrushTicks() > 0), "from " + z);
		}
	}

	@Test
	void aLeapOutOfLavaKeepsItsLavaFeet() {
		config(MutantWitherSkeletonCommonConfig.uses_fire_slash, false);
		config(MutantWitherSkeletonCommonConfig.medium_jump_chance, 1);
		for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) run("setblock " + x + " 0 " + z + " minecraft:lava");
		player.m_6021_(0, 1, 7);
		MutantWitherSkeleton skeleton = targeting(0, 0);
		assertTrue(tickUntil(100, () -> skeleton.getLungeTicks() == 30));
		MutantWitherSkeleton client = (MutantWitherSkeleton) Minecraft.m_91087_().f_91073_.m_6815_(skeleton.m_19879_());
		assertFalse(client.m_20077_());
		assertTrue(client.jumpedFromLava);
	}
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
	void itsDeathBlastHurtsThoseAroundButSparesItsOwnDrops() {
		player.m_6021_(0, 1, 80);
		ArmorStand stand = summon(EntityType.f_20529_, 2, 1, 0);
		MutantWitherSkeleton skeleton = summon(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), 0, 1, 0);
		run("kill " + skeleton.m_19879_());
		assertEquals(13.0F, stand.m_21223_());
		assertFalse(added(ItemEntity.class).isEmpty());
		assertTrue(added(ItemEntity.class).stream().noneMatch(ItemEntity::m_213877_));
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
