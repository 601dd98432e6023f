/*
 * A Forge event subscriber that, on each LivingUpdateEvent whose entity has EffectInit.HOG_POWER
 * and whose world has field_72995_K false, calls doCharge on every living entity in that entity's
 * box grown by 1.5 which passes ALIVE, is not the entity itself, and for which func_184191_r
 * returns false.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.init.EffectInit;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BonusEffects {

    private static final Predicate<Entity> ALIVE = (entity) -> {
        return entity.func_70089_S();
    };
    public static final Random rand = new Random();

    @SubscribeEvent
    public static void affectEntities(LivingEvent.LivingUpdateEvent event){
        if (event.getEntityLiving().func_70644_a(EffectInit.HOG_POWER.get()) && !event.getEntityLiving().field_70170_p.field_72995_K ) {
            for(LivingEntity target : event.getEntityLiving().field_70170_p.func_175647_a(LivingEntity.class, event.getEntityLiving().func_174813_aQ().func_186662_g(1.5D), ALIVE)) {
                if (!event.getEntityLiving().func_184191_r(target) && target != event.getEntityLiving()) {
                    doCharge(event.getEntityLiving(), target);
                }
            }
        }

    }

    public static boolean doCharge(LivingEntity user, Entity charged) {
        user.field_70170_p.func_72960_a(user, (byte)4);
        // 6 damage from a source built from the user; only a successful hit adds 0.4 to the
        // target's vertical motion.
        boolean hurt = charged.func_70097_a(DamageSource.func_76358_a(user), 6.0F);
        if (hurt) {
            charged.func_213317_d(charged.func_213322_ci().func_72441_c(0.0D, (double)0.4F, 0.0D));
        }
        // The sound plays only when field_70173_aa is a multiple of 10 (0, 10, 20 …), so repeated
        // charges on later updates do not sound each time.
        if(charged.field_70173_aa % 10 == 0)
        user.field_70170_p.func_184133_a(null, charged.func_233580_cy_(), SoundEvents.field_232714_fD_, SoundCategory.NEUTRAL, 1.0F, 1.0F);
        return hurt;
    }

}
