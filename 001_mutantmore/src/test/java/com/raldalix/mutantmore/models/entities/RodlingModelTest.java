package com.raldalix.mutantmore.models.entities;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.entities.Rodling;
import com.raldalix.mutantmore.init.EntityTypeInit;

import standin.client.ClientCommands;

/** A tamed Rodling given soul sand and a helmet is drawn sitting, with the tamed soul texture and its armour bones. */
class RodlingModelTest extends GameTestBase {
	@Test
	void theItemsGivenToARodlingChangeHowItIsDrawn() {
		Rodling rodling = summon(EntityTypeInit.RODLING.get(), 0.0D, 1.0D, 3.0D);
		run("gamemode creative");
		for (String item : new String[] {"mutantmore:rodling_checker", "minecraft:soul_sand", "mutantmore:rodling_helmet"}) {
			run("give " + item);
			run("use on " + rodling.m_19879_());
		}
		tick(2);
		String frame = ClientCommands.frame();
		assertTrue(frame.contains("animation controller: rodling_sitting"), frame);
		assertTrue(frame.matches("(?s).*geo/rodling\\.geo\\.json entity_translucent\\(mutantmore:textures/entities/soul_rodling\\.png\\) bones: [^;\\n]*headArmour.*"), frame);
	}
}
