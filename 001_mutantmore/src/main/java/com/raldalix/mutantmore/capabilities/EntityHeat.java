package com.raldalix.mutantmore.capabilities;

import net.minecraft.nbt.CompoundTag;

/**
 * Per-entity heat. Heat runs from 0 (cool) to 1 (fully heated); coolDelay counts the ticks left
 * before the entity starts cooling down again.
 */
public class EntityHeat {

	private double heat;
	private int coolDelay;

	public double getHeat() {
		return heat;
	}

	/**
	 * Kept within 0 to 1, so cooling stops at 0 and heating stops at fully heated.
	 */
	public void setHeat(double heat) {
		this.heat = Math.max(0.0D, Math.min(1.0D, heat));
	}

	public int getCoolDelay() {
		return coolDelay;
	}

	public void setCoolDelay(int coolDelay) {
		this.coolDelay = coolDelay;
	}

	public void saveNBTData(CompoundTag compound) {
		compound.m_128347_("MutantMoreHeat", heat);
		compound.m_128405_("MutantMoreHeatCoolDelay", coolDelay);
	}

	public void loadNBTData(CompoundTag compound) {
		setHeat(compound.m_128459_("MutantMoreHeat"));
		coolDelay = compound.m_128451_("MutantMoreHeatCoolDelay");
	}
}
