/*
 * A tickable sound whose f_119573_ level follows an IHasBossMusic source each tick. While the
 * source still wants music, the level climbs toward a configured target. Once the source no longer
 * wants it, is null, or its m_213877_ check is true, the level drops by fadeOutSpeed per tick
 * until it is no longer positive, and then m_119609_ is called.
 */
package com.raldalix.mutantmore.soundinstances;

import com.raldalix.mutantmore.config.BattleMusicClientConfig;
import com.raldalix.mutantmore.interfaces.IHasBossMusic;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class BossMusicSoundInstance extends AbstractTickableSoundInstance {
    public IHasBossMusic musicPlayer;
    public float fadeOutSpeed;
    public float targetVolume;

    public BossMusicSoundInstance(IHasBossMusic musicPlayer, float fadeOutSpeed, SoundEvent soundEvent, SoundSource source, RandomSource random) {
        super(soundEvent, source, random);
        this.musicPlayer = musicPlayer;
        this.fadeOutSpeed = fadeOutSpeed;
        this.f_119578_ = true;
        // The target is read from client config only once, here, so a config change does not reach
        // an instance that is already playing.
        targetVolume = BattleMusicClientConfig.battle_music_volume.get().floatValue();
        f_119573_ = targetVolume;
    }

    @Override
    public void m_7788_() {
        // The null test comes before the Entity cast, so a null source short-circuits into the
        // fade branch. Any non-null source must also be an Entity, or the cast fails.
        if ((musicPlayer != null && !musicPlayer.shouldPlayMusic()) || musicPlayer == null || ((Entity)musicPlayer).m_213877_()) {
            if (this.f_119573_ > 0.0F) {
                this.f_119573_ -= fadeOutSpeed;
            } else {
                this.m_119609_();
            }
        } else {
            if (this.f_119573_ < targetVolume) {
                // Ramp-up is clamped to the target. With a target of 0.8 and a step of 0.3, a
                // level of 0.6 becomes 0.8, not 0.9.
                if (this.f_119573_ + fadeOutSpeed > targetVolume) {
                    this.f_119573_ = targetVolume;
                } else {
                    this.f_119573_ += fadeOutSpeed;
                }
            }
        }
    }
}
