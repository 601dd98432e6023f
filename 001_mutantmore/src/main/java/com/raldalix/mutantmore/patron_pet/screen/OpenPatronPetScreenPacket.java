/*
 * Carries the three patron-pet flags to a client and opens the settings screen there. The buffer
 * constructor must read the booleans in the order toBytes writes them (particles, active, audio),
 * or the flags arrive swapped. handle defers displayPatronPetGUI with enqueueWork so it runs on
 * the receiving side's main thread rather than the network thread.
 */
package com.raldalix.mutantmore.patron_pet.screen;

import com.raldalix.mutantmore.patron_pet.PatronPetUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenPatronPetScreenPacket {
    private final boolean shouldSpawnParticles;
    private final boolean active;
    private final boolean playAudio;

    public OpenPatronPetScreenPacket(boolean shouldSpawnParticles, boolean active, boolean playAudio) {
        this.shouldSpawnParticles = shouldSpawnParticles;
        this.active = active;
        this.playAudio = playAudio;
    }

    public OpenPatronPetScreenPacket(FriendlyByteBuf buf) {
        this.shouldSpawnParticles = buf.readBoolean();
        this.active = buf.readBoolean();
        this.playAudio = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(shouldSpawnParticles);
        buf.writeBoolean(active);
        buf.writeBoolean(playAudio);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            PatronPetUtils.displayPatronPetGUI(shouldSpawnParticles, active, playAudio);
        });
        return true;
    }
}
