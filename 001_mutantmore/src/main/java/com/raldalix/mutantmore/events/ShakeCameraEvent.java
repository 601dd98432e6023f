package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.config.ScreenShakingClientConfig;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.enums.ScreenShakePriority;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.network.ServerToClientScreenShakePacket;
import com.raldalix.mutantmore.util.MiscUtils;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Camera shake. A shake lasts duration ticks, fading out, and reaches the players within range
 * blocks of its position. While one plays, a shake of lower priority is ignored.
 */
@Mod.EventBusSubscriber(modid = "mutantmore", value = Dist.CLIENT)
public class ShakeCameraEvent {
	private static int shakeTicks;
	private static int shakeDuration;
	private static float shakeAmount;
	private static ScreenShakePriority shakePriority = ScreenShakePriority.NONE;

	/**
	 * Callable on either side: the server sends the shake to the players near pos, a client
	 * shakes its own camera.
	 */
	public static void shake(Level level, int duration, float amount, BlockPos pos, int range, CameraShakePriority priority) {
		ScreenShakePriority screenShakePriority = ScreenShakePriority.byName(priority.name);
		if (level.f_46443_) {
			shake(duration, amount, pos, range, screenShakePriority);
		} else {
			AABB area = new AABB(pos.m_123341_() - range, pos.m_123342_() - range, pos.m_123343_() - range, pos.m_123341_() + range + 1, pos.m_123342_() + range + 1, pos.m_123343_() + range + 1);
			for (ServerPlayer player : level.m_6443_(ServerPlayer.class, area, MiscUtils.ALIVE)) {
				Messages.sendToPlayer(new ServerToClientScreenShakePacket(duration, amount, pos, range, screenShakePriority), player);
			}
		}
	}

	/**
	 * Starts the shake on this client when screen shaking is on, the priority is at least the
	 * configured minimum, and the local player is within range of pos.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void shake(int duration, float amount, BlockPos pos, int range, ScreenShakePriority priority) {
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null || !ScreenShakingClientConfig.shakes_screen.get()
				|| priority.ordinal() < ScreenShakePriority.byName(ScreenShakingClientConfig.minimum_shake_priority.get()).ordinal()
				|| player.m_20182_().m_82554_(Vec3.m_82539_(pos)) > range) {
			return;
		}
		if (shakeTicks > 0 && priority.ordinal() < shakePriority.ordinal()) {
			return;
		}
		shakeTicks = duration;
		shakeDuration = duration;
		shakeAmount = amount;
		shakePriority = priority;
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase == TickEvent.Phase.END && shakeTicks > 0 && !Minecraft.m_91087_().m_91104_()) {
			shakeTicks--;
			if (shakeTicks == 0) {
				shakePriority = ScreenShakePriority.NONE;
			}
		}
	}

	/**
	 * Jolts yaw, pitch and roll at random each frame. An amount of 0.1 swings the camera up to 5
	 * degrees each way at the start, times shake_intensity, falling to nothing by the end.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
		if (shakeTicks <= 0) {
			return;
		}
		float strength = shakeAmount * 50.0F * ScreenShakingClientConfig.shake_intensity.get().floatValue() * shakeTicks / shakeDuration;
		ThreadLocalRandom random = ThreadLocalRandom.current();
		event.setYaw(event.getYaw() + strength * (random.nextFloat() * 2.0F - 1.0F));
		event.setPitch(event.getPitch() + strength * (random.nextFloat() * 2.0F - 1.0F));
		event.setRoll(event.getRoll() + strength * (random.nextFloat() * 2.0F - 1.0F));
	}
}
