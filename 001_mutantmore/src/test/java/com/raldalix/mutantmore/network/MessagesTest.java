/*
 * Sends camera shakes from two places and checks on the client whether the camera moved. It then
 * checks that the shake ends.
 */
package com.raldalix.mutantmore.network;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.raldalix.mutantmore.GameTestBase;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;

import net.minecraft.core.BlockPos;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/** The camera shake sent to players in range. */
class MessagesTest extends GameTestBase {
	/**
	 * Posts a camera-angles event that starts from zero yaw, pitch and roll. Any nonzero sum of
	 * their absolute values was therefore added by a shake listener, in either direction.
	 */
	private static float cameraShakeAfterAFrame() {
		ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(null, null, 0.0D, 0.0F, 0.0F, 0.0F);
		MinecraftForge.EVENT_BUS.post(angles);
		return Math.abs(angles.getYaw()) + Math.abs(angles.getPitch()) + Math.abs(angles.getRoll());
	}

	@Test
	void aShakeReachesOnlyThePlayersInRange() {
		tick(200);
		// A shake centred at x 30 with range 10 must leave the camera still. The one at x 5 must
		// move it, and 40 ticks later, its given duration, nothing must remain.
		ShakeCameraEvent.shake(level, 40, 0.1F, new BlockPos(30, 1, 0), 10, CameraShakePriority.STRONG_MOB_ACTION);
		tick(1);
		assertEquals(0.0F, cameraShakeAfterAFrame());
		ShakeCameraEvent.shake(level, 40, 0.1F, new BlockPos(5, 1, 0), 10, CameraShakePriority.STRONG_MOB_ACTION);
		tick(1);
		assertTrue(cameraShakeAfterAFrame() > 0.0F);
		tick(40);
		assertEquals(0.0F, cameraShakeAfterAFrame());
	}
}
