/*
 * Gives every living entity a shoot-timer capability, carries that timer from a dead player to the
 * respawned copy, and registers the capability type. None of the handlers has @SubscribeEvent, so
 * the class annotation subscribes none of them; setup() must be called to add them. It puts the
 * attach and clone listeners on the Forge bus and the registration listener on the mod event bus.
 * The attach handler and the clone handler share only the MUTANT_SHULKER_SHIELD_SHOOT_TIMER token
 * from the provider.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.capabilities.MutantShulkerShieldShootTimer;
import com.raldalix.mutantmore.capabilities.MutantShulkerShieldShootTimerProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MutantShulkerShieldShootTimerEvents {


    public static void onAttachCapabilitiesLivingEntity(final AttachCapabilitiesEvent<Entity> event) {
        // Non-living entities get nothing, and the isPresent check stops a second provider being
        // added to an entity that already exposes the capability.
        if (event.getObject() instanceof LivingEntity
                && !(event.getObject()).getCapability(MutantShulkerShieldShootTimerProvider.MUTANT_SHULKER_SHIELD_SHOOT_TIMER).isPresent()) {
            event.addCapability(new ResourceLocation("mutantmore", "mutantshulkershieldshoottimer"),
                    new MutantShulkerShieldShootTimerProvider());
        }

    }

    // carries the timer over to the respawned player
    public static void onPlayerCloned(final PlayerEvent.Clone event) {
        // Only death clones copy the timer; a clone that is not from a death leaves the new
        // player's timer as its own provider built it.
        if (event.isWasDeath()) {
            // The dead player's capabilities are invalidated by this point, so they are revived
            // first; otherwise getCapability would find nothing to copy.
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(MutantShulkerShieldShootTimerProvider.MUTANT_SHULKER_SHIELD_SHOOT_TIMER)
                    .ifPresent(oldStore -> event.getEntity().getCapability(MutantShulkerShieldShootTimerProvider.MUTANT_SHULKER_SHIELD_SHOOT_TIMER)
                            .ifPresent(newStore -> newStore.copyFrom(oldStore)));
            // Puts the original player back into its invalidated state once the copy is done.
            event.getOriginal().invalidateCaps();
        }
    }

    public static void onRegisterCapabilities(final RegisterCapabilitiesEvent event) {
        event.register(MutantShulkerShieldShootTimer.class);
    }


    public static void setup() {
        final IEventBus eventBus = MinecraftForge.EVENT_BUS;
        // The generic listener with Entity.class makes the handler receive
        // AttachCapabilitiesEvent<Entity> only.
        eventBus.addGenericListener(Entity.class, MutantShulkerShieldShootTimerEvents::onAttachCapabilitiesLivingEntity);
        eventBus.addListener(MutantShulkerShieldShootTimerEvents::onPlayerCloned);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(MutantShulkerShieldShootTimerEvents::onRegisterCapabilities);
    }
}
