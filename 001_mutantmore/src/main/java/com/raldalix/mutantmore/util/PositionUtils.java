package com.raldalix.mutantmore.util;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PositionUtils {

	/**
	 * The entity's position plus an offset given relative to a facing of yRot degrees: z is
	 * forward, x is sideways and y is up.
	 */
	public static Vec3 getOffsetPos(Entity entity, double x, double y, double z, float yRot) {
		return entity.m_20182_().m_82549_(getOffsetMotion(entity, x, y, z, yRot));
	}

	/**
	 * The same offset turned by yRot degrees about the vertical axis, without adding a position;
	 * the entity is not read, so it may be null.
	 */
	public static Vec3 getOffsetMotion(@Nullable Entity entity, double x, double y, double z, float yRot) {
		float angle = yRot * ((float) Math.PI / 180F);
		float sin = Mth.m_14031_(angle);
		float cos = Mth.m_14089_(angle);
		return new Vec3(x * cos - z * sin, y, x * sin + z * cos);
	}
}
