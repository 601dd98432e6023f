/*
 * Exposes one lazily built PlayerPatronPetData per player through Forge's capability system and
 * saves or loads it as a CompoundTag. getCapability, serializeNBT and deserializeNBT all go
 * through createPlayerPatronPetData, so they share a single instance.
 */
package com.raldalix.mutantmore.patron_pet.player;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerPatronPetDataProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Resolved by CapabilityManager from the token's type argument. getCapability compares against
     * this object by identity.
     */
    public static Capability<PlayerPatronPetData> PLAYER_PATRON_PET_DATA = CapabilityManager.get(new CapabilityToken<PlayerPatronPetData>() { });
    private PlayerPatronPetData playerPatronPetData = null;
    /**
     * The LazyOptional calls createPlayerPatronPetData only when first resolved, and that method
     * reuses the stored instance.
     */
    private final LazyOptional<PlayerPatronPetData> opt = LazyOptional.of(this::createPlayerPatronPetData);

    @Nonnull
    private PlayerPatronPetData createPlayerPatronPetData()
    {
        if (this.playerPatronPetData == null) this.playerPatronPetData = new PlayerPatronPetData();
        return this.playerPatronPetData;
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap) {
        // Any other capability gets an empty optional. The side overload below ignores side and
        // delegates here.
        if(cap == PLAYER_PATRON_PET_DATA) return this.opt.cast();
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
        // Creates the data if nothing has asked for it yet, so a fresh player saves the three
        // default true flags.
        createPlayerPatronPetData().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createPlayerPatronPetData().loadNBTData(nbt);
    }
}
