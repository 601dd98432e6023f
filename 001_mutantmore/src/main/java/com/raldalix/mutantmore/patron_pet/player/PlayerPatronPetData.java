/*
 * Holds one player's pet settings: three switches, true by default, and the UUID of the pet
 * spawned for that player, null until one is. SyncPatronPetDataToServerPacket sets the switches,
 * copyFrom carries everything across cloning, and saveNBTData and loadNBTData persist the values
 * under fixed MutantMorePatronPet keys.
 */
package com.raldalix.mutantmore.patron_pet.player;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class PlayerPatronPetData  {

    private boolean active;
    private boolean playAudio;
    private boolean spawnParticles;
    private UUID petID;

    public PlayerPatronPetData() {
        this.active = true;
        this.playAudio = true;
        this.spawnParticles = true;
        this.petID = null;
    }

    public boolean getSpawnParticles() {
        return spawnParticles;
    }

    public void setSpawnParticles(final boolean spawnParticles) {
        this.spawnParticles = spawnParticles;
    }

    public boolean getPlayAudio() {
        return playAudio;
    }

    public void setPlayAudio(final boolean playAudio) {
        this.playAudio = playAudio;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public UUID getPetID() {
        return petID;
    }

    public void setPetID(final UUID petID) {
        this.petID = petID;
    }

    /**
     * The pet ID is copied too, so after a clone the new player still points at the same pet
     * entity and UpdatePatronPetEvent finds it instead of spawning another.
     */
    public void copyFrom(PlayerPatronPetData source) {
        this.spawnParticles = source.spawnParticles;
        this.active = source.active;
        this.playAudio = source.playAudio;
        this.petID = source.petID;
    }

    public void saveNBTData(CompoundTag compound) {
        compound.m_128379_("MutantMorePatronPetActive", active);
        compound.m_128379_("MutantMorePatronPetPlayAudio", playAudio);
        compound.m_128379_("MutantMorePatronPetSpawnParticles", spawnParticles);
        // A null ID is left out of the tag rather than written.
        if (petID != null) {
            compound.m_128362_("MutantMorePatronPetID", petID);
        }
    }

    public void loadNBTData(CompoundTag compound) {
        active = compound.m_128471_("MutantMorePatronPetActive");
        playAudio = compound.m_128471_("MutantMorePatronPetPlayAudio");
        spawnParticles = compound.m_128471_("MutantMorePatronPetSpawnParticles");
        // Without the ID key, petID keeps its current value instead of being reset to null.
        if (compound.m_128403_("MutantMorePatronPetID")) {
            petID = compound.m_128342_("MutantMorePatronPetID");
        }
    }
}
