/*
 * Puts a moving small fireball on a line through the patron pet and checks that it neither hits
 * the pet nor stops.
 */
package com.raldalix.mutantmore.patron_pet.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.patron_pet.PatronPetUtils;

import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.phys.Vec3;

/** ProjectileMixin: no projectile hits the patron pet; a fireball aimed through it flies on. */
class ProjectileMixinTest extends GameTestBase {
	@Test
	void aFireballPassesThroughThePatronPet() {
		// The player's name is taken to be Player. The finally block removes it again so later
		// tests do not start as patrons.
		PatronPetUtils.verifiedPatrons.add("Player");
		try {
			tick(1);
			ConcoctionW pet = all(ConcoctionW.class).get(0);
			pet.m_6021_(0.5D, 1.0D, 6.5D);
			// The fireball starts 3 blocks short of the pet and is given 1 block a tick along z.
			// Unless something stops it, six ticks carry it past the required pet z plus 1, which
			// is 7.5.
			SmallFireball fireball = new SmallFireball(level, 0.5D, 1.3D, 3.5D, 0.0D, 0.0D, 1.0D);
			fireball.m_20256_(new Vec3(0.0D, 0.0D, 1.0D));
			level.m_7967_(fireball);
			tick(6);
			assertFalse(fireball.m_213877_(), "the fireball struck something");
			assertTrue(fireball.m_20189_() > pet.m_20189_() + 1.0D, "the fireball did not pass the pet at " + pet.m_20182_() + ": " + fireball.m_20182_());
		} finally {
			PatronPetUtils.verifiedPatrons.remove("Player");
		}
	}
}
