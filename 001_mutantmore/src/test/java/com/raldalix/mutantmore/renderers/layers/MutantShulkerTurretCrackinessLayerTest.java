/*
 * Renders a Mutant Shulker Turret at full health and again at 40 percent health, and reads the
 * recorded frame text each time.
 */
package com.raldalix.mutantmore.renderers.layers;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.MutantShulkerTurret;
import com.raldalix.mutantmore.init.EntityTypeInit;

import standin.client.ClientCommands;

/** The turret's cracks follow its health (none above 75 %, medium below 50 %). */
class MutantShulkerTurretCrackinessLayerTest extends GameTestBase {
	@Test
	void cracksFollowHealth() {
		MutantShulkerTurret turret = summon(EntityTypeInit.MUTANT_SHULKER_TURRET.get(), 3.0D, 1.0D, 0.0D);
		tick(1);
		assertFalse(ClientCommands.frame().contains("crackiness"));
		// 0.4 of maximum health is under the 50 % mark, so the medium crack texture must be the
		// one drawn.
		turret.m_21153_(turret.m_21233_() * 0.4F);
		tick(1);
		String frame = ClientCommands.frame();
		assertTrue(frame.contains("layer MutantShulkerTurretCrackinessLayer\n  model mutantmore:geo/mutant_shulker_turret.geo.json entity_translucent(mutantmore:textures/entities/mutant_shulker_turret_crackiness_medium.png)"), frame);
	}
}
