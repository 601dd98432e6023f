/*
 * Lets boss music take over the client music manager. Each tick it first keeps a playing boss
 * track from being replaced by ordinary music, drops its reference to a boss sound instance whose
 * m_7801_ reports true, and then starts the present boss's music through its own startPlaying
 * overload. A second hook cancels the vanilla startPlaying while the game's m_91107_ music is
 * MusicInit.NONE, the value MinecraftMixin substitutes when a boss music player exists.
 */
package com.raldalix.mutantmore.mixin;

import com.raldalix.mutantmore.init.MusicInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.interfaces.IHasBossMusic;
import com.raldalix.mutantmore.soundinstances.BossMusicSoundInstance;
import com.raldalix.mutantmore.util.BossMusicUtils;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MusicManager.class)
public abstract class MusicManagerMixin
{
    @Shadow
    @Final
    private Minecraft f_120178_;

    @Shadow
    @Nullable
    private SoundInstance f_120179_;

    @Shadow
    private int f_120180_ = 100;

    @Shadow
    public abstract void m_120186_();

    @Inject(at = @At("HEAD"), method = "tick", cancellable = true)
    public void mutantmore_handleBossMusicTick(CallbackInfo callback)
    {
        Music music = f_120178_.m_91107_();
        IHasBossMusic hasBossMusic = BossMusicUtils.getSituationalBossMusicPlayer();

        if (f_120179_ != null)
        {
            // Cancels the vanilla tick when the playing sound is boss music that differs from the
            // situational track and that track cannot override boss music; the code below still
            // runs, because the cancel only takes effect after this handler returns.
            if (!music.m_11631_().m_11660_().equals(f_120179_.m_7904_()) && BossMusicUtils.isBossMusic(f_120179_.m_7904_()) &&
                    !BossMusicUtils.overridesBossMusic(music.m_11631_().m_11660_()))
            {
                callback.cancel();
            }
            // Clearing the field lets the check below treat the slot as empty and start fresh boss
            // music.
            if (f_120179_ instanceof BossMusicSoundInstance bossMusicSoundInstance && bossMusicSoundInstance.m_7801_())
            {
                f_120179_ = null;
            }
        }
        // Starts boss music while a boss is present, unless the current music can't be overridden by boss music
        if (hasBossMusic != null && (f_120179_ == null || !BossMusicUtils.cantBeOverriddenByBossMusic(f_120179_.m_7904_())))
        {
            // Runs on every tick where the condition holds, and startPlaying replaces f_120179_
            // with a new BossMusicSoundInstance each time.
            this.startPlaying(hasBossMusic.getBossMusic(), hasBossMusic);
        }
    }

    @Inject(at = @At("HEAD"), method = "startPlaying", cancellable = true)
    public void mutantmore_cancelStartPlayingIfMusicIsNone(Music music, CallbackInfo callback)
    {
        // Also requires SoundEventInit.MUTANT_THEME_FAST to be present; without it the vanilla
        // startPlaying always proceeds.
        if (SoundEventInit.MUTANT_THEME_FAST.isPresent() && this.f_120178_.m_91107_() == MusicInit.NONE)
        {
            callback.cancel();
        }
    }

    public void startPlaying(Music music, IHasBossMusic musicPlayer)
    {
        // m_120186_ runs before the field is overwritten, so it still acts on the previous sound
        // instance.
        this.m_120186_();
        this.f_120179_ = new BossMusicSoundInstance(musicPlayer, 0.02f, music.m_11631_(), SoundSource.MASTER, SoundInstance.m_235150_());
        // The sound is handed to the m_91106_ sound manager only when m_5891_ is not
        // SoundManager.f_120344_; otherwise the instance is stored but not queued.
        if (this.f_120179_.m_5891_() != SoundManager.f_120344_)
        {
            this.f_120178_.m_91106_().m_120367_(this.f_120179_);
        }
        // f_120180_ is set to Integer.MAX_VALUE after every call, including when the sound was not
        // queued.
        this.f_120180_ = Integer.MAX_VALUE;
    }
}
