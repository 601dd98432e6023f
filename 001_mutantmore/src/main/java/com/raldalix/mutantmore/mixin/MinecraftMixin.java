/*
 * Replaces the game's situational music with MusicInit.NONE while BossMusicUtils reports a boss
 * music player, unless the chosen track's sound location is one that overrides boss music. It runs
 * after getSituationalMusic has computed its value and only edits that result; MusicManagerMixin
 * checks for the same NONE value to keep vanilla music from starting.
 */
package com.raldalix.mutantmore.mixin;

import com.raldalix.mutantmore.init.MusicInit;
import com.raldalix.mutantmore.util.BossMusicUtils;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.sounds.Music;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class MinecraftMixin
{
    @Shadow
    @Nullable
    public LocalPlayer f_91074_;
    @Shadow
    @Final
    private MusicManager f_91044_;

    @Inject(at = @At("RETURN"), method = "getSituationalMusic", cancellable = true)
    public void mutantmore_setSituationalMusicToNoneForBosses(CallbackInfoReturnable<Music> callback)
    {
        // A null result is left alone, as is any track whose location
        // BossMusicUtils.overridesBossMusic accepts.
        if (callback.getReturnValue() != null &&
            !BossMusicUtils.overridesBossMusic(callback.getReturnValue().m_11631_().m_11660_()))
        {
            if (BossMusicUtils.getSituationalBossMusicPlayer() != null)
            {
                callback.setReturnValue(MusicInit.NONE);
            }
        }
    }
}
