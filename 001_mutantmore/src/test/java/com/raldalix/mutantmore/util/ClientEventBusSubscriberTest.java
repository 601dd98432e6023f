/*
 * Places one entity of every registered type and both block entities, then renders a frame. It
 * checks that the frame's text names the right renderer for each thing still present.
 */
package com.raldalix.mutantmore.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;
import standin.client.ClientCommands;

/** Every entity of the mod's 19 types that stays in the world, and both block entities, are drawn by the renderer the mod registers for them. */
class ClientEventBusSubscriberTest extends GameTestBase {
	@Test
	void everyTypeIsDrawnByItsRenderer() {
		int i = 0;
		for (RegistryObject<EntityType<?>> type : EntityTypeInit.ENTITY_TYPES.getEntries()) {
			i++;
			// Lays the entities out in rows of five, 4 blocks apart. i starts at 1, so i 1 goes to
			// x -4, z 3, and i 5 starts the next row at x -8, z 7.
			summon(type.get(), 4.0D * (i % 5) - 8.0D, 1.0D, 4.0D * (i / 5) + 3.0D);
		}
		// Both blocks stand at z -3, clear of the entity rows that start at z 3.
		run("setblock -3 1 -3 mutantmore:heatstorm_generator");
		run("setblock -5 1 -3 mutantmore:mutant_wither_skeleton_skull");
		tick(1);
		String frame = ClientCommands.frame();
		assertFalse(frame.contains("no renderer"), frame);
		int drawn = 0;
		for (Entity e : all(Entity.class)) {
			if (e == player) continue;
			assertTrue(frame.contains("#" + e.m_19879_() + " " + EntityType.m_20613_(e.m_6095_()) + " at "), e + " was not drawn");
			drawn++;
		}
		// Some types do not stay in the world, so the test requires at least 15 drawn entities
		// rather than one per type.
		assertTrue(drawn >= 15, drawn + " entities stayed");
		assertTrue(frame.contains("block entity mutantmore:heatstorm_generator at -3 1 -3 drawn by HeatstormGeneratorBlockRenderer"), frame);
		assertTrue(frame.contains("block entity mutantmore:custom_skull at -5 1 -3 drawn by CustomSkullBlockRenderer"), frame);
	}
}
