/*
 * Gives living entities an EntityHeat capability and registers that capability type. Neither
 * handler has @SubscribeEvent, so the class annotation wires nothing; they run only after setup()
 * adds them to the game and mod event buses by hand.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.capabilities.EntityHeat;
import com.raldalix.mutantmore.capabilities.EntityHeatProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityHeatEvents {

    public static void onAttachCapabilitiesLivingEntity(AttachCapabilitiesEvent<Entity> event) {
        // The presence check avoids attaching a second provider when the entity already has the
        // capability from elsewhere.
        if(event.getObject() instanceof LivingEntity && !event.getObject().getCapability(EntityHeatProvider.ENTITY_HEAT).isPresent()) {
            event.addCapability(new ResourceLocation("mutantmore", "entityheat"), new EntityHeatProvider());
        }
    }

    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(EntityHeat.class);
    }

    public static void setup() {

        IEventBus eventBus = MinecraftForge.EVENT_BUS;

        // Passing Entity.class limits this listener to AttachCapabilitiesEvent fired for entities,
        // not for other object kinds.
        eventBus.addGenericListener(Entity.class, EntityHeatEvents::onAttachCapabilitiesLivingEntity);

        FMLJavaModLoadingContext.get().getModEventBus().addListener(EntityHeatEvents::onRegisterCapabilities);
    }

}
