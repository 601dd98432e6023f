/*
 * Lets a MutantBlazeShields entity absorb a hit on the entity it is attached to. Shield entities
 * near the hurt entity are searched, and a matching one with charges left plays a break sound,
 * loses one charge and sets the damage to zero.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.entities.MutantBlazeShields;
import com.raldalix.mutantmore.init.SoundEventInit;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore")
public class HandleMutantBlazeShieldsEvent {

    @SubscribeEvent
    public static void handleDamageBlocked(LivingHurtEvent event) {
        if(event.getEntity().f_19853_.f_46443_) return;
        for(MutantBlazeShields entity : event.getEntity().f_19853_.m_45976_(MutantBlazeShields.class, event.getEntity().m_20191_().m_82400_(5.0D))){
            // Once the amount is 0, this test fails for later shields, so a hit costs at most one
            // charge.
            if(entity.getAttachedEntity() == event.getEntity() && entity.getRemainingShields() > 0 && event.getAmount() > 0 && event.getSource() != DamageSource.f_19317_ && !event.getSource().m_146707_() && !event.getSource().m_19376_()){
                entity.m_216990_(SoundEventInit.MUTANT_BLAZE_SHIELDBREAK.get());
                entity.setRemainingShields(entity.getRemainingShields() - 1);
                event.setAmount(0);
            }
        }
    }
}
