/*
 * Makes the mod's particles appear and reads their positions from the client's particle list by
 * reflection. It checks that heat particles ring the player, and that a Mutant Blaze's charge
 * flare keeps its place relative to the blaze after the blaze is moved.
 */
package com.raldalix.mutantmore.particles;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;

/** The mod's particles, made by their registered providers on the client, follow the entity they belong to. */
class ParticlesTest extends GameTestBase {
	@Test
	void heatParticlesCircleTheHeatedPlayerAndFollowIt() throws ReflectiveOperationException {
		run("setblock 3 1 0 mutantmore:heatstorm_generator powered");
		// A powered generator heats the player, and the first heat particle has up to 100 ticks to
		// appear.
		assertTrue(tickUntil(100, () -> particles().stream().anyMatch(p -> p instanceof HeatParticle)));
		run("tp 1 1 1");
		tick(2);
		List<Particle> heat = particles().stream().filter(p -> p instanceof HeatParticle).toList();
		assertFalse(heat.isEmpty());
		for (Particle p : heat)
			assertEquals(player.m_20205_() * 0.75D, Math.hypot(at(p, "f_107212_") - 1.0D, at(p, "f_107214_") - 1.0D), 1.0E-3D);
	}

	/** The flare comes from the server, so its options also pass through their network form. */
	@Test
	void aMutantBlazesChargeFlareStaysAboveAndBehindIt() throws ReflectiveOperationException {
		// With flight, rod shots and avoiding turned off, the charge shot is left, and the loop
		// waits up to 100 ticks for its flare.
		config(MutantBlazeCommonConfig.uses_flight_ability, false);
		config(MutantBlazeCommonConfig.uses_rod_shot_attack, false);
		config(MutantBlazeCommonConfig.avoids_target, false);
		MutantBlaze blaze = summon(EntityTypeInit.MUTANT_BLAZE.get(), 6.0D, 1.0D, 0.0D);
		Particle flare = null;
		for (int i = 0; i < 100 && flare == null; i++) {
			tick(1);
			flare = particles().stream().filter(p -> p instanceof MutantBlazeChargeShotParticle).findFirst().orElse(null);
		}
		assertNotNull(flare, "no flare");
		blaze.m_6021_(blaze.m_20185_() + 4.0D, 1.0D, blaze.m_20189_());
		tick(3);
		// The blaze has been moved 4 blocks along x. After 3 ticks the flare must be 1 block from
		// it horizontally and 2.5 blocks above it, each within 0.25.
		assertEquals(1.0D, Math.hypot(at(flare, "f_107212_") - blaze.m_20185_(), at(flare, "f_107214_") - blaze.m_20189_()), 0.25D);
		assertEquals(blaze.m_20186_() + 2.5D, at(flare, "f_107213_"), 0.25D);
	}

	private static List<Particle> particles() { return Minecraft.m_91087_().f_91061_.particles(); }

	/**
	 * Reads a double field declared on Particle itself. getDeclaredField does not search
	 * superclasses or subclasses, and setAccessible allows the read whatever the field's access.
	 */
	private static double at(Particle p, String field) throws ReflectiveOperationException {
		Field f = Particle.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.getDouble(p);
	}
}
