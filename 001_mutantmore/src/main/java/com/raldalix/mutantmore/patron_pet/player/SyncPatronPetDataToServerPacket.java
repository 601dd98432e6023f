/*
 * Carries the three pet switches in a buffer and applies them to the sending ServerPlayer's
 * PlayerPatronPetData, leaving the pet ID unchanged.
 */
package com.raldalix.mutantmore.patron_pet.player;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SyncPatronPetDataToServerPacket {

    private final boolean spawnParticles;
    private final boolean playAudio;
    private final boolean active;

    public SyncPatronPetDataToServerPacket(boolean spawnParticles, boolean playAudio, boolean active) {
        this.spawnParticles = spawnParticles;
        this.playAudio = playAudio;
        this.active = active;
    }

    public SyncPatronPetDataToServerPacket(FriendlyByteBuf buf) {
        // Reads in the same order toBytes writes: spawnParticles, playAudio, active. Changing one
        // order without the other swaps the flags.
        this.spawnParticles = buf.readBoolean();
        this.playAudio = buf.readBoolean();
        this.active = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(spawnParticles);
        buf.writeBoolean(playAudio);
        buf.writeBoolean(active);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // enqueueWork defers the update to the main thread rather than running it on the network
        // thread that decoded the packet.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // If the sender has no capability, the packet changes nothing.
            player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(data -> {
                data.setActive(active);
                data.setPlayAudio(playAudio);
                data.setSpawnParticles(spawnParticles);
            });
        });
        return true;
    }
}
