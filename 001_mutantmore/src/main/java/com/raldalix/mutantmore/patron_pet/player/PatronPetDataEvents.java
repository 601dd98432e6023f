/*
 * Keeps the patron pet settings attached to every player and carries them across player cloning.
 * The attach handler gives each Player one PlayerPatronPetDataProvider under
 * mutantmore:playerpatronpetdata. The clone handler copies the old player's PlayerPatronPetData
 * into the new player's, and the register handler makes that type known to Forge's capability
 * system.
 */
package com.raldalix.mutantmore.patron_pet.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Attaches, copies and registers the per-player patron pet data. setup() adds the listeners to
 * MinecraftForge.EVENT_BUS, and the registration to the mod bus, where RegisterCapabilitiesEvent fires.
 */
@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PatronPetDataEvents {

    public PatronPetDataEvents() {}

    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // Non-player entities get nothing, so the capability exists only on players.
        if(!(event.getObject() instanceof Player)) {
            return;
        }
        // Skips players that already expose the capability, so each player gets a single provider.
        if (event.getObject().getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).isPresent()) {
            return;
        }
        event.addCapability(new ResourceLocation("mutantmore", "playerpatronpetdata"), new PlayerPatronPetDataProvider());
    }

    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Reviving the old player's capabilities lets getCapability return its store; without this
        // the copy would find nothing. invalidateCaps below closes them again once copying is
        // done.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(oldStore -> {
            // If either player lacks the capability, no copy happens and the new player keeps
            // whatever its own store holds.
            event.getEntity().getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(newStore -> {
                newStore.copyFrom(oldStore);
            });
        });
        event.getOriginal().invalidateCaps();
    }

    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerPatronPetData.class);
    }

    public static void setup() {
        final IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addGenericListener(Entity.class, PatronPetDataEvents::onAttachCapabilitiesPlayer);
        bus.addListener(PatronPetDataEvents::onPlayerCloned);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(PatronPetDataEvents::onRegisterCapabilities);
    }
}
