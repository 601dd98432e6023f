package com.raldalix.mutantmore.util;

import com.raldalix.mutantmore.capabilities.EntityHeatProvider;
import com.raldalix.mutantmore.config.HeatCommonConfig;
import com.raldalix.mutantmore.interfaces.IHeatSource;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.network.ServerToClientUpdatePlayerHeatPacket;
import com.raldalix.mutantmore.particles.CirclingParticleOption;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HeatUtils {

	/**
	 * Heats every living entity the source may heat that is within heatRange horizontally and
	 * heatRangeY vertically of pos (the source itself excepted). On the server each one gains speed
	 * heat, its cool delay starts again from cool_down_delay, and a player is sent its new heat. On
	 * the client heat particles circle the heated entities. A range of 0 heats nothing.
	 */
	public static void performHeating(IHeatSource heatSource, BlockPos pos, Level level, double speed) {
		double range = heatSource.heatRange();
		double rangeY = heatSource.heatRangeY();
		if (range <= 0.0D || rangeY <= 0.0D) {
			return;
		}
		Vec3 centre = Vec3.m_82539_(pos);
		AABB area = new AABB(centre.f_82479_ - range, centre.f_82480_ - rangeY, centre.f_82481_ - range, centre.f_82479_ + range, centre.f_82480_ + rangeY, centre.f_82481_ + range);
		for (LivingEntity livingEntity : level.m_6443_(LivingEntity.class, area, (entity) -> entity != heatSource && entity.m_6084_())) {
			double dx = livingEntity.m_20185_() - centre.f_82479_;
			double dz = livingEntity.m_20189_() - centre.f_82481_;
			if (dx * dx + dz * dz > range * range || !heatSource.canHeat(livingEntity)) {
				continue;
			}
			if (level.f_46443_) {
				addHeatParticle(livingEntity, level);
			} else {
				livingEntity.getCapability(EntityHeatProvider.ENTITY_HEAT).ifPresent(data -> {
					data.setHeat(data.getHeat() + speed);
					data.setCoolDelay(HeatCommonConfig.cool_down_delay.get());
					if (livingEntity instanceof ServerPlayer) Messages.sendToPlayer(new ServerToClientUpdatePlayerHeatPacket(data.getHeat()), (ServerPlayer) livingEntity);
				});
			}
		}
	}

	/**
	 * One tick in four, a heat particle starts circling the entity at a random height on its body.
	 */
	private static void addHeatParticle(LivingEntity livingEntity, Level level) {
		RandomSource random = livingEntity.m_217043_();
		if (random.m_188503_(4) != 0) {
			return;
		}
		double offsetY = random.m_188501_() * livingEntity.m_20206_();
		float circleSpeed = (random.m_188499_() ? 0.1F : -0.1F);
		CirclingParticleOption option = new CirclingParticleOption(livingEntity.m_20205_() * 0.75D, random.m_188501_() * ((float) Math.PI * 2F), circleSpeed, livingEntity.m_19879_(), 0.0D, offsetY, 0.0D);
		level.m_7106_(option, livingEntity.m_20185_(), livingEntity.m_20186_() + offsetY, livingEntity.m_20189_(), 0.0D, 0.0D, 0.0D);
	}
}
