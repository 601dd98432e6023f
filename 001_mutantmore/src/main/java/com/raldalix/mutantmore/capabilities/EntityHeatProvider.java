/*
 * Attaches heat to an entity as a Forge capability. A request for ENTITY_HEAT gets a LazyOptional
 * that creates the EntityHeat on first use, and saving and loading go through the same instance,
 * so game code and NBT always see one object.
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
 * One provider per living entity. It supplies and saves a single EntityHeat.
 */
public class EntityHeatProvider implements ICapabilitySerializable<CompoundTag> {
	/**
	 * Filled in by Forge from the token's type; getCapability compares against it by identity.
	 */
	public static Capability<EntityHeat> ENTITY_HEAT = CapabilityManager.get(new CapabilityToken<EntityHeat>() { });
	private EntityHeat entityHeat = null;
	/**
	 * Resolved through createEntityHeat, so it hands out the same object serializeNBT writes.
	 */
	private final LazyOptional<EntityHeat> opt = LazyOptional.of(this::createEntityHeat);

	@Nonnull
	private EntityHeat createEntityHeat() {
		if (this.entityHeat == null) this.entityHeat = new EntityHeat();
		return this.entityHeat;
	}

	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap) {
		if (cap == ENTITY_HEAT) return this.opt.cast();
		return LazyOptional.empty();
	}

	@Nonnull
	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		return getCapability(cap);
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag nbt = new CompoundTag();
		// Saving before anything asked for heat writes a fresh EntityHeat: heat 0, delay 0.
		createEntityHeat().saveNBTData(nbt);
		return nbt;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		createEntityHeat().loadNBTData(nbt);
	}
}
