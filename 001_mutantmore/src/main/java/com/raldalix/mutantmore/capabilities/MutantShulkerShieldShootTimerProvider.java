/*
 * Gives an entity a Mutant Shulker Shield shot timer as a Forge capability. getCapability answers
 * only MUTANT_SHULKER_SHIELD_SHOOT_TIMER and ignores the side, and the timer is created lazily,
 * once per provider, by whichever comes first: a capability lookup, a save or a load.
 */
package com.raldalix.mutantmore.capabilities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * One provider per living entity. It supplies and saves a single MutantShulkerShieldShootTimer.
 */
public class MutantShulkerShieldShootTimerProvider implements ICapabilitySerializable<CompoundTag> {
	/**
	 * Forge resolves this from the token's type; requests are matched by reference equality.
	 */
	public static Capability<MutantShulkerShieldShootTimer> MUTANT_SHULKER_SHIELD_SHOOT_TIMER = CapabilityManager.get(new CapabilityToken<MutantShulkerShieldShootTimer>() { });
	private MutantShulkerShieldShootTimer mutantShulkerShieldShootTimer = null;
	/**
	 * Holds the creator rather than the timer, so no timer is built until something needs it.
	 */
	private final LazyOptional<MutantShulkerShieldShootTimer> opt = LazyOptional.of(this::createMutantShulkerShieldShootTimer);

	@Nonnull
	private MutantShulkerShieldShootTimer createMutantShulkerShieldShootTimer() {
		if (this.mutantShulkerShieldShootTimer == null) this.mutantShulkerShieldShootTimer = new MutantShulkerShieldShootTimer();
		return this.mutantShulkerShieldShootTimer;
	}

	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap) {
		if (cap == MUTANT_SHULKER_SHIELD_SHOOT_TIMER) return this.opt.cast();
		return LazyOptional.empty();
	}

	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		// Any side, including null, gets the same answer as the side-less lookup.
		return getCapability(cap);
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		// Saving a timer nobody touched writes time 0, which means no shot is under way.
		createMutantShulkerShieldShootTimer().saveNBTData(nbt);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		// Loads into the instance the LazyOptional hands out, so saved time is seen after reload.
		createMutantShulkerShieldShootTimer().loadNBTData(nbt);
	}
}
