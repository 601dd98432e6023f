package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.network.MutantShulkerShieldShootAnimationStartPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore", value = Dist.CLIENT)
public class ShootMutantShulkerShieldEvent {


    /**
     * While the conditions hold, a packet is sent every tick, not once per key press.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event){
        // Each player tick fires at START and END; skipping START keeps it to one packet per tick.
        if(event.phase == TickEvent.Phase.START || event.side != LogicalSide.CLIENT) return;//only do stuff on client side
        Player player = event.player;
        //if using mutant shulker shield
        if(player.m_6117_() && player.m_21211_().m_41720_() == ItemInit.MUTANT_SHULKER_SHIELD.get()){
            //if the use key is down and this is the player
            if(Minecraft.m_91087_().f_91066_.f_92095_.m_90857_() && player == Minecraft.m_91087_().f_91074_){
                //only the client sends a packet to the server
                Messages.sendToServer(new MutantShulkerShieldShootAnimationStartPacket(player.m_19879_(), player.m_21211_(),0));
            }

        }

    }
}
