// Stand-in for Minecraft 1.19.2's Mirror: reflections across an axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	public Direction m_54848_(Direction d) {
		if (this == FRONT_BACK && d.m_122434_() == Direction.Axis.X || this == LEFT_RIGHT && d.m_122434_() == Direction.Axis.Z) return d.m_122424_();
		return d;
	}

	public int m_54843_(int rotation, int steps) {
		int half = steps / 2, r = rotation > half ? rotation - steps : rotation;
		return switch (this) { case FRONT_BACK -> (steps - r) % steps; case LEFT_RIGHT -> (half - r + steps) % steps; default -> rotation; };
	}
}
