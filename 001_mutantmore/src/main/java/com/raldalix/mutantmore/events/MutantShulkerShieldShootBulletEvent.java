/*
 * Drives a per-entity countdown held in the MutantShulkerShieldShootTimer capability, which drops
 * by one each tick until it reaches 0. When it reaches 11, a MutantShulkerBullet built from
 * MutantShulkerShieldCommonConfig values is fired; when it reaches 1, m_5810_() is called on the
 * entity. Something else must set the timer; starting from 20, the shot comes on the ninth tick
 * and the m_5810_() call on the nineteenth.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.capabilities.MutantShulkerShieldShootTimerProvider;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerShieldCommonConfig;
import com.raldalix.mutantmore.entities.MutantShulkerBullet;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore")
public class MutantShulkerShieldShootBulletEvent {

    @SubscribeEvent
    public static void tickShootTimer(LivingEvent.LivingTickEvent event) {
        LivingEntity living = event.getEntity();
        if (living.f_19853_.f_46443_) return;
        living.getCapability(MutantShulkerShieldShootTimerProvider.MUTANT_SHULKER_SHIELD_SHOOT_TIMER).ifPresent(data -> {
            if (data.getTime() > 0) {
                data.setTime(data.getTime() - 1);
            }
            // The check follows the decrement, so a timer set to 11 or lower goes straight past 11
            // and never fires.
            if (data.getTime() == 11) {
                MutantShulkerBullet projectile = EntityTypeInit.MUTANT_SHULKER_BULLET.get().m_20615_(living.f_19853_);
                projectile.damage = MutantShulkerShieldCommonConfig.bullet_damage.get().floatValue();
                projectile.griefing = MutantShulkerShieldCommonConfig.bullet_griefing.get();
                // Blocks drop if either the shield's own option or the grouped griefing option is
                // on.
                projectile.griefingDropsBlocks = MutantShulkerShieldCommonConfig.bullet_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get();
                projectile.explosionSize = MutantShulkerShieldCommonConfig.bullet_explosion_size.get().floatValue();
                projectile.levitationLength = MutantShulkerShieldCommonConfig.bullet_levitation_length.get();
                projectile.levitationLevel = MutantShulkerShieldCommonConfig.bullet_levitation_level.get();
                projectile.m_5602_(living);
                projectile.m_6027_(living.m_20185_(), living.m_20188_() - 0.25D, living.m_20189_());
                Vec3 rotationVector = living.m_20289_(1f);
                // A quaternion built with an angle of 0 is the identity rotation, whatever axis
                // m_20289_ supplies.
                Quaternion quaternion = new Quaternion(new Vector3f(rotationVector), 0f, true);
                Vec3 lookAngle = living.m_20252_(1f);
                Vector3f direction = new Vector3f(lookAngle);
                direction.m_122251_(quaternion);
                projectile.m_6686_(direction.m_122239_(), direction.m_122260_(), direction.m_122269_(), 2.0F, 1F);
                living.f_19853_.m_7967_(projectile);
                projectile.m_216990_(SoundEventInit.MUTANT_SHULKER_SHOOT.get());
            }
            if (data.getTime() == 1) {
                living.m_5810_();
            }
        });
    }
}
