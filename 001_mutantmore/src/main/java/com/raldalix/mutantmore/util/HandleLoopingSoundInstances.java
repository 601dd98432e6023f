package com.raldalix.mutantmore.util;

import com.raldalix.mutantmore.blockentities.HeatstormGeneratorBlockEntity;
import com.raldalix.mutantmore.entities.FireSlash;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.entities.MutantBlazeFireball;
import com.raldalix.mutantmore.entities.MutantShulkerBullet;
import com.raldalix.mutantmore.entities.MutationEffect;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.soundinstances.EntityLoopingSoundInstance;
import com.raldalix.mutantmore.soundinstances.HeatstormGeneratorSoundInstance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Starts the looping sounds on the client. Entities call these once, when they are added to a
 * client level; each sound then follows its entity and stops (fading where set) when it is
 * removed. Call only from client code.
 */
public class HandleLoopingSoundInstances {

	@OnlyIn(Dist.CLIENT)
	public static void addFireSlashAudio(FireSlash fireSlash, Level level) {
		play(new EntityLoopingSoundInstance(fireSlash, SoundEventInit.FIRE_SLASH_LOOP.get(), fireSlash.m_5720_(), 0.8F, 1.0F, 1.2F, true, 1.0F, 1.0F, true));
	}

	@OnlyIn(Dist.CLIENT)
	public static void addMutantBlazeAudio(MutantBlaze mutantBlaze, Level level) {
		play(new EntityLoopingSoundInstance(mutantBlaze, SoundEventInit.MUTANT_BLAZE_LOOP.get(), mutantBlaze.m_5720_(), 1.0F, 1.0F, 1.0F, false, 1.0F, 1.0F, true));
	}

	@OnlyIn(Dist.CLIENT)
	public static void addMutantBlazeFireballAudio(MutantBlazeFireball fireball, Level level) {
		play(new EntityLoopingSoundInstance(fireball, SoundEventInit.MUTANT_BLAZE_FIREBALL_LOOP.get(), fireball.m_5720_(), 0.8F, 1.0F, 1.2F, true, 1.0F, 1.0F, false));
	}

	@OnlyIn(Dist.CLIENT)
	public static void addMutantShulkerBulletAudio(MutantShulkerBullet bullet, Level level) {
		play(new EntityLoopingSoundInstance(bullet, SoundEventInit.MUTANT_SHULKER_BULLET_LOOP.get(), bullet.m_5720_(), 0.8F, 1.0F, 1.2F, true, 1.0F, 1.0F, false));
	}

	@OnlyIn(Dist.CLIENT)
	public static void addMutationEffectAudio(MutationEffect mutationEffect, Level level) {
		play(new EntityLoopingSoundInstance(mutationEffect, SoundEventInit.MUTATION_EFFECT_LOOP.get(), mutationEffect.m_5720_(), 1.0F, 1.0F, 1.0F, false, 1.0F, 1.0F, true));
	}

	/**
	 * Called every client tick of the generator. A playing HeatstormGeneratorSoundInstance keeps
	 * expectedSoundUpdateTime at 20; once that has run down the sound is gone, and a new one starts
	 * while the generator is heating.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void tickHeatstormGeneratorAudio(HeatstormGeneratorBlockEntity heatstormGenerator, Level level) {
		if (heatstormGenerator.expectedSoundUpdateTime > 0) {
			heatstormGenerator.expectedSoundUpdateTime--;
		} else {
			heatstormGenerator.playingSoundLoop = false;
		}
		if (!heatstormGenerator.playingSoundLoop && heatstormGenerator.shouldHeat()) {
			heatstormGenerator.playingSoundLoop = true;
			heatstormGenerator.expectedSoundUpdateTime = 20;
			play(new HeatstormGeneratorSoundInstance(heatstormGenerator, SoundEventInit.HEATSTORM_GENERATOR_LOOP.get(), SoundSource.BLOCKS, 0.8F, 1.0F, 1.2F, 1.0F, 1.0F));
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static void play(SoundInstance soundInstance) {
		Minecraft.m_91087_().m_91106_().m_120367_(soundInstance);
	}
}
