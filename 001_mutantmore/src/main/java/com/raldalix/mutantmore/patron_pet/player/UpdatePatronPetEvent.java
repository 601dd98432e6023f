/*
 * On every player tick, keeps one ConcoctionW pet in step with the PlayerPatronPetData of each
 * player that PatronPetUtils.isPlayerAPatron accepts. An existing pet found by the stored ID
 * receives the current active, particle and audio flags. When no pet is found, or it reports
 * m_213877_(), and the data is active, a new pet is placed near the player and its UUID replaces
 * the stored ID.
 */
package com.raldalix.mutantmore.patron_pet.player;

import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.patron_pet.PatronPetUtils;
import com.raldalix.mutantmore.patron_pet.entity.AbstractPatronPet;
import com.raldalix.mutantmore.patron_pet.entity.ConcoctionW;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class UpdatePatronPetEvent {

    /**
     * One Random shared by all players, used only for the spawn offset.
     */
    public static Random random = new Random();

    @SubscribeEvent
    public static void updatePatronPet(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (!player.f_19853_.f_46443_ && player != null && PatronPetUtils.isPlayerAPatron(player)) {
            ServerLevel serverlevel = (ServerLevel) player.f_19853_;
            player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(data -> {
                Entity playersPet = serverlevel.m_8791_(data.getPetID());
                // The instanceof pattern skips an entity of another type under the stored ID. Such
                // an entity is neither null nor m_213877_(), so it also blocks a respawn.
                if (playersPet != null && !playersPet.m_213877_() && playersPet instanceof AbstractPatronPet pet) {
                    pet.setActive(data.getActive());
                    pet.setShouldSpawnParticles(data.getSpawnParticles());
                    pet.setPlaysAudio(data.getPlayAudio());
                }
                // When getActive() is false, a missing pet is not replaced.
                if ((playersPet == null || playersPet.m_213877_()) && data.getActive()) {
                    // Each random.nextInt(5) gives 0 to 4, so the first and third offsets range
                    // from -2 to +2 and the second is 1. Rolls of 0 and 4 give (-2, 1, +2).
                    BlockPos blockpos = player.m_20183_().m_7918_(-2 + random.nextInt(5), 1, -2 + random.nextInt(5));
                    ConcoctionW pet = EntityTypeInit.CONCOCTION_W.get().m_20615_(player.f_19853_);
                    pet.m_20035_(blockpos, 0.0F, 0.0F);
                    pet.m_6518_(serverlevel, player.f_19853_.m_6436_(blockpos), MobSpawnType.MOB_SUMMONED, (SpawnGroupData) null, (CompoundTag) null);
                    // The owner and flags are set before m_47205_ adds the pet, so it enters the
                    // level already configured.
                    pet.setOwnerUUID(player.m_20148_());
                    pet.setActive(data.getActive());
                    pet.setShouldSpawnParticles(data.getSpawnParticles());
                    pet.setPlaysAudio(data.getPlayAudio());
                    serverlevel.m_47205_(pet);
                    // Storing the new UUID lets the next tick find this pet instead of spawning
                    // another.
                    data.setPetID(pet.m_20148_());
                }
            });
        }
    }
}
