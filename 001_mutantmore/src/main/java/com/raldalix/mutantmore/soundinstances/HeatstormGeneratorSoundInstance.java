/*
 * A client-only looping sound fixed at a HeatstormGeneratorBlockEntity's block position. On each
 * tick while the generator exists and its m_58901_ check is false, it writes 20 into the
 * generator's expectedSoundUpdateTime and re-reads the position. It then moves f_119574_ by 0.025
 * and f_119573_ by 0.05 per tick, up toward the alterable values while shouldHeat() is true, and
 * down while it is false. Otherwise it calls m_119609_.
 */
package com.raldalix.mutantmore.soundinstances;

import com.raldalix.mutantmore.blockentities.HeatstormGeneratorBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HeatstormGeneratorSoundInstance extends AbstractTickableSoundInstance {
    protected final HeatstormGeneratorBlockEntity heatstormGenerator;
    public float minPitch;
    public float maxVolume;
    public float maxPitch;
    public float alterableVolume;
    public float alterablePitch;

    public HeatstormGeneratorSoundInstance(HeatstormGeneratorBlockEntity heatstormGenerator, SoundEvent soundEvent, SoundSource source, float minPitch, float maxVolume, float maxPitch, float alterableVolume, float alterablePitch) {
        super(soundEvent, source, SoundInstance.m_235150_());
        this.heatstormGenerator = heatstormGenerator;
        this.minPitch = minPitch;
        this.maxVolume = maxVolume;
        this.maxPitch = maxPitch;
        this.alterableVolume = alterableVolume;
        this.alterablePitch = alterablePitch;
        f_119575_ = (float)heatstormGenerator.m_58899_().m_123341_();
        f_119576_ = (float)heatstormGenerator.m_58899_().m_123342_();
        f_119577_ = (float)heatstormGenerator.m_58899_().m_123343_();
        f_119578_ = true;
        f_119579_ = 0;
        // Both values start at 0, so the first heating ticks fade the sound in rather than
        // starting it at full level.
        f_119573_ = 0;
        f_119574_ = 0;
    }

    @Override
    public void m_7788_() {
        // A null generator fails this test and goes straight to m_119609_, before any of its
        // members are read.
        if (heatstormGenerator != null && !heatstormGenerator.m_58901_()) {
            if (this != null || this.m_7801_() || !Minecraft.m_91087_().m_91106_().m_120403_(this)) {
                heatstormGenerator.expectedSoundUpdateTime = 20;
            }
            f_119575_ = (float)heatstormGenerator.m_58899_().m_123341_();
            f_119576_ = (float)heatstormGenerator.m_58899_().m_123342_();
            f_119577_ = (float)heatstormGenerator.m_58899_().m_123343_();
            if (!heatstormGenerator.shouldHeat()) {
                if (f_119574_ > 0) {
                    f_119574_ = f_119574_ - 0.025F;
                }
                if (f_119573_ > 0) {
                    f_119573_ = f_119573_ - 0.05F;
                }
            }
            else {
                // Ramp-up can overshoot by one step before it is pinned. With alterablePitch 1.0,
                // a pitch of 0.99 becomes 1.015 on the next tick and is set back to 1.0 on the
                // tick after.
                if (f_119574_ < alterablePitch) {
                    f_119574_ = f_119574_ + 0.025F;
                } else {
                    f_119574_ = alterablePitch;
                }
                if (f_119573_ < alterableVolume) {
                    f_119573_ = f_119573_ + 0.05F;
                } else {
                    f_119573_ = alterableVolume;
                }
            }
        }
        else {
            this.m_119609_();
        }
    }

    @Override
    public boolean m_7784_() {
        return true;
    }

    // It starts at volume 0, which the sound engine only plays for a sound that may start silent.
    @Override
    public boolean m_7767_() {
        return true;
    }
}
