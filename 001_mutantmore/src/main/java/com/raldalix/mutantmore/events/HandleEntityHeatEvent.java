/*
 * Handles heat on each tick for every living entity. Heat sources first pass their position, level
 * and heatSpeed() to HeatUtils.performHeating. Then, when f_46443_ is false, the entity's own
 * EntityHeat data cools, players get a packet with each new value, and heat damage may be dealt.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.capabilities.EntityHeatProvider;
import com.raldalix.mutantmore.config.HeatCommonConfig;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.interfaces.IHeatSource;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.network.ServerToClientUpdatePlayerHeatPacket;
import com.raldalix.mutantmore.util.HeatUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore")
public class HandleEntityHeatEvent {

    @SubscribeEvent
    public static void handleHeating(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof IHeatSource){
            HeatUtils.performHeating((IHeatSource) event.getEntity(),event.getEntity().m_20183_(),event.getEntity().f_19853_,((IHeatSource) event.getEntity()).heatSpeed());
        }

        if (!event.getEntity().f_19853_.f_46443_) {
            event.getEntity().getCapability(EntityHeatProvider.ENTITY_HEAT).ifPresent(data -> {
                // A cool delay holds heat in place. With a delay of 3, the first three ticks only
                // count it down to 0, and heat starts falling on the fourth tick.
                if (data.getCoolDelay() > 0) {
                    data.setCoolDelay(data.getCoolDelay() - 1);
                } else {
                    data.setHeat(data.getHeat() - HeatCommonConfig.cool_down_speed.get());
                    if(event.getEntity() instanceof ServerPlayer) Messages.sendToPlayer(new ServerToClientUpdatePlayerHeatPacket(data.getHeat()), (ServerPlayer) event.getEntity());
                }
                if (data.getHeat() > 0) {
                    event.getEntity().m_146917_(event.getEntity().m_146888_() - 2);
                }
                // This extra loss runs whether or not the delay is active, so with cool_down_speed
                // 1 and no delay, heat falls by 3 in such a tick.
                if(event.getEntity().m_20071_() || event.getEntity().m_203117_()){
                    data.setHeat(data.getHeat() - HeatCommonConfig.cool_down_speed.get() * 2);
                    if(event.getEntity() instanceof ServerPlayer) Messages.sendToPlayer(new ServerToClientUpdatePlayerHeatPacket(data.getHeat()), (ServerPlayer) event.getEntity());
                }

                // Damage needs heat of at least 1 and lands only on ticks where f_19797_ is a
                // multiple of damage_interval, for example every 20th tick for an interval of 20.
                if(data.getHeat() >= 1 && event.getEntity().m_6097_() && !event.getEntity().m_20147_() && event.getEntity().f_19797_ % HeatCommonConfig.damage_interval.get() == 0){
                    event.getEntity().m_6469_(DamageSourceInit.HEAT, HeatCommonConfig.damage.get().floatValue());
                }
            });
        }
    }
}
