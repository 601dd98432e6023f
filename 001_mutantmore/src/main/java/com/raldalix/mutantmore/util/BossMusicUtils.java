/*
 * Client-side boss-music helpers. Three lookups test whether a sound location belongs to one of
 * the mod's sound-event tags. One picks a nearby entity that currently wants music, and one
 * decides whether a given mob's music should play for the local player.
 */
package com.raldalix.mutantmore.util;

import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsClientConfig;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IHasBossMusic;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class BossMusicUtils {
    public static boolean overridesBossMusic(ResourceLocation soundLocation) {
        // On every call the tag is re-read from the Forge registry, copied to a list and searched
        // linearly by each event's m_11660_ location. A location that matches no tagged event
        // gives false.
        List<SoundEvent> canOverrideList = ForgeRegistries.SOUND_EVENTS.tags().getTag(TagInit.SoundEvents.CAN_OVERRIDE_BOSS_MUSIC).stream().collect(Collectors.toList());
        boolean canOverride = false;
        for(SoundEvent soundEvent : canOverrideList) {
            if(soundLocation.equals(soundEvent.m_11660_())) {
                canOverride = true;
                break;
            }
        }
        return canOverride;
    }

    public static boolean cantBeOverriddenByBossMusic(ResourceLocation soundLocation) {
        // This uses the same search against the CANT_BE_OVERRIDDEN_BY_BOSS_MUSIC tag.
        List<SoundEvent> cantBeOverriddenList = ForgeRegistries.SOUND_EVENTS.tags().getTag(TagInit.SoundEvents.CANT_BE_OVERRIDDEN_BY_BOSS_MUSIC).stream().collect(Collectors.toList());
        boolean cantBeOverriddenByBossMusic = false;
        for(SoundEvent soundEvent : cantBeOverriddenList) {
            if(soundLocation.equals(soundEvent.m_11660_())) {
                cantBeOverriddenByBossMusic = true;
                break;
            }
        }
        return cantBeOverriddenByBossMusic;
    }

    public static boolean isBossMusic(ResourceLocation soundLocation) {
        List<SoundEvent> bossMusicList = ForgeRegistries.SOUND_EVENTS.tags().getTag(TagInit.SoundEvents.BOSS_MUSIC).stream().collect(Collectors.toList());
        boolean isBossMusic = false;
        for(SoundEvent soundEvent : bossMusicList) {
            if(soundLocation.equals(soundEvent.m_11660_())) {
                isBossMusic = true;
                break;
            }
        }
        return isBossMusic;
    }

    /**
     * Returns the first entity, in m_45933_ order, inside the local player's m_20191_ box grown by
     * 100 whose shouldPlayMusic() is true. It returns null when there is no local player or no
     * entity matches.
     */
    public static IHasBossMusic getSituationalBossMusicPlayer() {
        Minecraft minecraft = Minecraft.m_91087_();
        IHasBossMusic musicPlayer = null;
        if(minecraft.f_91074_ != null) {
            for (Entity entity : minecraft.f_91074_.f_19853_.m_45933_(minecraft.f_91074_, minecraft.f_91074_.m_20191_().m_82400_(100))) {
                    if(entity instanceof IHasBossMusic && ((IHasBossMusic) entity).shouldPlayMusic()) {
                        musicPlayer = (IHasBossMusic) entity;
                        break;
                    }
            }
        }
        return musicPlayer;
    }

    /**
     * Returns true only where the level's f_46443_ flag is set. The mob must want music and
     * play_battle_music_off must be false. A nonzero targetedEntityID must also resolve to a
     * Player who is either the local player or within 30 of the mob by m_20270_. An ID of 0 counts
     * as having no target.
     */
    public static boolean canMobPlayBossMusic(Mob entity, boolean shouldPlayMusic, int targetedEntityID) {
        if(entity.f_19853_.f_46443_) {
            if (!shouldPlayMusic || MutantMoreGroupedOptionsClientConfig.play_battle_music_off.get()) {
                return false;
            }
            Entity targetedEntity = null;
            if (targetedEntityID != 0) {
                targetedEntity = entity.f_19853_.m_6815_(targetedEntityID);
                if (targetedEntity instanceof Player) {
                    Player targetedPlayer = (Player) entity.f_19853_.m_6815_(targetedEntityID);
                    if (Minecraft.m_91087_().f_91074_ == targetedPlayer) {
                        return true;
                    }
                    else if (entity.m_20270_(Minecraft.m_91087_().f_91074_) <= 30) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
