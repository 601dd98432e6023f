/*
 * Checks the client's looping sounds: a Mutant Blaze's loop follows it and fades once it is
 * removed. The heatstorm generator hums only while powered and stops when the block is removed.
 * playing narrows the sounds the client's sound manager is playing down to one class.
 */
package com.raldalix.mutantmore.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.soundinstances.EntityLoopingSoundInstance;
import com.raldalix.mutantmore.soundinstances.HeatstormGeneratorSoundInstance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;

/** Looping sounds start on the client, follow their source and end with it. */
class HandleLoopingSoundInstancesTest extends GameTestBase {
	@Test
	void aMutantBlazesLoopFollowsItAndFadesOutAfterIt() {
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 5.0D, 1.0D, 0.0D);
		tick(1);
		SoundInstance loop = playing(EntityLoopingSoundInstance.class).get(0);
		assertEquals("mutantmore:entity.mutant_blaze.loop", loop.m_7904_().toString());
		// Moves the blaze 4 blocks on both x and z. Two ticks later the loop's position must be
		// within 1 block of it.
		blaze.m_6021_(9.0D, 1.0D, 4.0D);
		tick(2);
		assertEquals(blaze.m_20185_(), loop.m_7772_(), 1.0D);
		assertEquals(blaze.m_20189_(), loop.m_7778_(), 1.0D);
		blaze.m_146870_();
		tick(2);
		// A volume strictly between 0 and 1 means the loop is fading, neither stopped nor still at
		// full volume.
		assertTrue(loop.m_7769_() > 0.0F && loop.m_7769_() < 1.0F, "fading, at volume " + loop.m_7769_());
		tick(20);
		assertTrue(playing(EntityLoopingSoundInstance.class).isEmpty());
	}

	@Test
	void theGeneratorHumsWhilePoweredAndStopsWhenTheBlockGoes() {
		run("setblock 3 1 0 mutantmore:heatstorm_generator");
		tick(5);
		// Left unpowered for 5 ticks, the generator must be silent.
		assertTrue(playing(HeatstormGeneratorSoundInstance.class).isEmpty());
		run("setblock 4 1 0 minecraft:redstone_block");
		// The redstone block beside it powers it. After 25 ticks exactly one hum must be playing,
		// at full volume 1.0.
		tick(25);
		List<HeatstormGeneratorSoundInstance> hum = playing(HeatstormGeneratorSoundInstance.class);
		assertEquals(1, hum.size());
		assertEquals(1.0F, hum.get(0).m_7769_(), 1.0E-6F);
		run("setblock 3 1 0 minecraft:air");
		tick(2);
		assertTrue(playing(HeatstormGeneratorSoundInstance.class).isEmpty());
	}

	private static <T> List<T> playing(Class<T> cls) {
		return Minecraft.m_91087_().m_91106_().playing().stream().filter(cls::isInstance).map(cls::cast).toList();
	}
}
