package com.raldalix.mutantmore.capabilities;

import net.minecraft.nbt.CompoundTag;

/**
 * Ticks left in a Mutant Shulker Shield shot: 0 when no shot is under way.
 */
public class MutantShulkerShieldShootTimer {

	private int time;

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void copyFrom(MutantShulkerShieldShootTimer source) {
		this.time = source.time;
	}

	public void saveNBTData(CompoundTag compound) {
		compound.m_128405_("MutantMoreMutantShulkerShieldShootTime", time);
	}

	public void loadNBTData(CompoundTag compound) {
		time = compound.m_128451_("MutantMoreMutantShulkerShieldShootTime");
	}
}
