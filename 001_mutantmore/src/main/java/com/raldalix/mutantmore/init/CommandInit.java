/*
 * Adds commands when Forge posts RegisterCommandsEvent. OpenPatronPetScreenCommand is built with
 * the event's dispatcher and the object is not kept, then Forge's ConfigCommand is registered on
 * the same dispatcher.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.patron_pet.screen.OpenPatronPetScreenCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.command.ConfigCommand;

@Mod.EventBusSubscriber(modid = "mutantmore")
public class CommandInit {
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        new OpenPatronPetScreenCommand(event.getDispatcher());
        ConfigCommand.register(event.getDispatcher());
    }
}
