// Stand-in for Minecraft 1.19.2's DifficultyInstance: local difficulty from the world's difficulty and time.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effective;

	public DifficultyInstance(Difficulty base, long dayTime, long inhabitedTime, float moonBrightness) {
		this.base = base;
		if (base == Difficulty.PEACEFUL) { effective = 0; return; }
		float f = 0.75F + Mth.m_14036_(((float) dayTime + -72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
		float g = Mth.m_14036_((float) inhabitedTime / 3600000.0F, 0.0F, 1.0F) * (base == Difficulty.HARD ? 1.0F : 0.75F)
				+ Mth.m_14036_(moonBrightness * 0.25F, 0.0F, 0.25F);
		effective = base.m_19028_() * (f + g);
	}

	public Difficulty m_19048_() { return base; }

	public float m_19056_() { return effective; }

	public float m_19057_() { return effective < 2.0F ? 0.0F : effective > 4.0F ? 1.0F : (effective - 2.0F) / 2.0F; }

	public boolean m_19049_(float f) { return effective > f; }
}
