/*
 * A client-only looping sound that follows an entity. Each tick it copies the entity's coordinates
 * into f_119575_, f_119576_ and f_119577_. It then either derives f_119574_ and f_119573_ from
 * m_20184_().m_165924_(), or holds the fixed alterable values. When the entity's m_213877_ check
 * turns true, the instance either steps both values down each tick until f_119573_ is not positive
 * and then calls m_119609_, or, without shouldFade, calls m_119609_ at once.
 */
package com.raldalix.mutantmore.soundinstances;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EntityLoopingSoundInstance extends AbstractTickableSoundInstance {
    protected final Entity entity;
    public float minPitch;
    public float maxVolume;
    public float maxPitch;
    public boolean speedAffectsSound;
    public float alterableVolume;
    public float alterablePitch;
    public boolean shouldFade;

    public EntityLoopingSoundInstance(Entity entity, SoundEvent soundEvent, SoundSource source, float minPitch, float maxVolume, float maxPitch, boolean speedAffectsSound, float alterableVolume, float alterablePitch, boolean shouldFade) {
        super(soundEvent, source, SoundInstance.m_235150_());
        this.entity = entity;
        this.minPitch = minPitch;
        this.maxVolume = maxVolume;
        this.maxPitch = maxPitch;
        this.speedAffectsSound = speedAffectsSound;
        this.alterableVolume = alterableVolume;
        this.alterablePitch = alterablePitch;
        this.shouldFade = shouldFade;
        f_119575_ = (float)entity.m_20185_();
        f_119576_ = (float)entity.m_20186_();
        f_119577_ = (float)entity.m_20189_();
        f_119578_ = true;
        f_119579_ = 0;
        // A speed-driven sound starts at f_119573_ 0 and gets its real values on the first tick. A
        // fixed sound starts at its final values.
        if (this.speedAffectsSound){
            f_119573_ = 0;
        }
        else {
            f_119573_ = alterableVolume;
            f_119574_ = alterablePitch;
        }
    }

    @Override
    public void m_7788_() {
        if (!this.entity.m_213877_()) {
            this.f_119575_ = (float)this.entity.m_20185_();
            this.f_119576_ = (float)this.entity.m_20186_();
            this.f_119577_ = (float)this.entity.m_20189_();
            float speed = (float)this.entity.m_20184_().m_165924_();
            if (speedAffectsSound) {
                // Below 0.01 both values are set to 0, so a near-still entity is silent.
                if (speed >= 0.01F) {
                        // The speed is first clamped to [minPitch, maxPitch] and then passed to
                        // Mth.m_14179_ with those same bounds. For example, with bounds 0.5 and
                        // 1.5, a speed of 0.2 clamps to 0.5.
                        this.f_119574_ = Mth.m_14179_(Mth.m_14036_(speed, this.getMinPitch(), this.getMaxPitch()), this.getMinPitch(), this.getMaxPitch());
                        // Here the speed is clamped to [0, maxVolume] instead, and the bounds
                        // given to Mth.m_14179_ are fixed at 0 and 1.2.
                        this.f_119573_ = Mth.m_14179_(Mth.m_14036_(speed, 0.0F, this.maxVolume), 0.0F, 1.2F);
                } else {
                    this.f_119574_ = 0;
                    this.f_119573_ = 0;
                }
            }
            else {
                f_119574_ = alterablePitch;
                f_119573_ = alterableVolume;
            }
        }
        else {
            if (shouldFade) {
                if (f_119574_ > 0) {
                    f_119574_ = f_119574_ - 0.025F;
                }
                if (f_119573_ > 0) {
                    f_119573_ = f_119573_ - 0.05F;
                }
                // Each fading tick lowers f_119573_ by 0.05, so from 1.0 it takes 20 ticks to
                // reach zero. The stop check runs in the same tick as the last drop.
                if (f_119573_ <= 0) {
                    this.m_119609_();
                }
            }
            else {
                this.m_119609_();
            }
        }
    }

    private float getMinPitch() {
        return this.minPitch;
    }
    private float getMaxPitch() {
        return this.maxPitch;
    }

    @Override
    public boolean m_7784_() {
        return true;
    }

    @Override
    public boolean m_7767_() {
        // The sound counts as audible only while the entity's m_20067_ check is false.
        return !this.entity.m_20067_();
    }
}
