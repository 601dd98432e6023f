// Stand-in for Minecraft 1.19.2's WorldBorder: a square around the origin.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.AABB;

public class WorldBorder {
	private double size = 5.9999968E7D, centerX, centerZ;

	public boolean m_61935_(AABB box) { return box.f_82291_ > centerX - size / 2 && box.f_82288_ < centerX + size / 2 && box.f_82293_ > centerZ - size / 2 && box.f_82290_ < centerZ + size / 2; }

}
