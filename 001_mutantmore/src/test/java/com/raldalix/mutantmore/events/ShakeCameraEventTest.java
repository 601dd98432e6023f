package com.raldalix.mutantmore.events;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.config.ScreenShakingClientConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/** A trap snapping on the player (a weak mob action) shakes its camera, unless the client config turns shaking off or asks for stronger shakes. */
class ShakeCameraEventTest extends GameTestBase {
	@Test
	void aSnappingTrapShakesThePlayersCameraAsTheClientConfigAllows() {
		assertTrue(shakenBySnappingTrap());
		config(ScreenShakingClientConfig.minimum_shake_priority, "strong_mob_action");
		assertFalse(shakenBySnappingTrap());
		config(ScreenShakingClientConfig.minimum_shake_priority, "weak_mob_action");
		config(ScreenShakingClientConfig.shakes_screen, false);
		assertFalse(shakenBySnappingTrap());
	}

	/** A trap at the player's feet (healed, as a bite takes half its health) snaps after 20 ticks and bites 4 ticks later; the camera is looked at 6 ticks after the bite. */
	private static boolean shakenBySnappingTrap() {
		tick(30);
		player.m_21153_(player.m_21233_());
		summon(EntityTypeInit.MUTANT_SHULKER_TRAP.get(), player.m_20185_(), player.m_20186_(), player.m_20189_());
		tick(30);
		Minecraft mc = Minecraft.m_91087_();
		ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(mc.f_91063_, mc.f_91063_.m_109153_(), 1.0D, 0.0F, 0.0F, 0.0F);
		MinecraftForge.EVENT_BUS.post(angles);
		return angles.getYaw() != 0.0F || angles.getPitch() != 0.0F || angles.getRoll() != 0.0F;
	}
}
