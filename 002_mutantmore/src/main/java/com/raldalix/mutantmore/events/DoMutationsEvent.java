/*
 * A Forge event subscriber acting on living entities that pass func_70089_S and have
 * EffectInit.CHEMICALATED while world.field_72995_K is false. On each update the entity may take 1
 * damage, always gets a small random push, and rarely either mutates or bursts. mutateMob picks a
 * branch by entity type; a matching branch calls summonMutant to spawn and place the replacement,
 * awardMutatedAdvancement for the player, then func_70106_y on the original. Types that match no
 * branch get the same burst as the failed roll: nearby targets lose half their health and the
 * entity takes 40 damage.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.init.EffectInit;
import com.raldalix.mutantmore.init.EntityTypeInit;

import java.util.Random;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.HoglinEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DoMutationsEvent {

    /**
     * Shared by the bursts in affectEntities and mutateMob and by summonMutant. Its range of 50
     * goes to func_221013_a, while every search that uses it is limited to the mob's box grown by
     * 5.
     */
    private static final EntityPredicate targeting = (new EntityPredicate()).func_221013_a(50.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();
    public static final Random rand = new Random();

    @SubscribeEvent
    public static void affectEntities(LivingEvent.LivingUpdateEvent event){
        // This unbraced if wraps the whole next if, so nothing below runs when func_70089_S is
        // false.
        if(event.getEntityLiving().func_70089_S())
        if (event.getEntityLiving().func_70644_a(EffectInit.CHEMICALATED.get()) && !event.getEntityLiving().field_70170_p.field_72995_K) {
            // nextInt(10) returns 0..9, so the 1 damage lands on about one update in 10.
            if(event.getEntityLiving().func_70681_au().nextInt(10) == 0)
                event.getEntityLiving().func_70097_a(DamageSource.field_82727_n, 1);
            // Each component is nextInt(3) - 1, that is -1, 0 or 1, scaled by 0.05. For example,
            // rolls (2, 0, 1) give (0.05, -0.05, 0).
            Vector3d vector3dRandom = new Vector3d(-1+ event.getEntityLiving().func_70681_au().nextInt(3), -1+ event.getEntityLiving().func_70681_au().nextInt(3), -1+ event.getEntityLiving().func_70681_au().nextInt(3)).func_186678_a(0.05);
            event.getEntityLiving().field_70133_I = true;
            event.getEntityLiving().func_213317_d(event.getEntityLiving().func_213322_ci().func_178787_e(vector3dRandom));
            // Per update, the outcome is 1/100 × 1/8 = 1/800 for a mutation attempt and 1/100 ×
            // 7/8 = 7/800 for the burst.
            if(event.getEntityLiving().func_70681_au().nextInt(100) == 0){
                if(event.getEntityLiving().func_70681_au().nextInt(8) == 0) {
                    // func_217362_a is called again for the argument, and that result is cast to
                    // ServerPlayerEntity, so mutateMob expects the found entity to be of that
                    // type. If nothing is found within 100, nothing happens on this roll.
                    if (event.getEntityLiving().field_70170_p.func_217362_a(event.getEntityLiving(), 100) != null)
                        mutateMob((ServerPlayerEntity) event.getEntityLiving().field_70170_p.func_217362_a(event.getEntityLiving(), 100), event.getEntityLiving());
                }else {
                    for (LivingEntity entity : event.getEntityLiving().field_70170_p.func_217374_a(LivingEntity.class, targeting, event.getEntityLiving(), event.getEntityLiving().func_174813_aQ().func_186662_g(5))) {
                        // Each target takes damage equal to half its current func_110143_aJ value,
                        // so 20 gives a 10-point hit, from a source built from the chemicalated
                        // entity.
                        entity.func_70097_a(DamageSource.func_188405_b(event.getEntityLiving()), entity.func_110143_aJ() / 2);
                    }
                    // The entity's own 40 damage comes after the loop, so the targets are hit
                    // while it is still in the world.
                    event.getEntityLiving().func_70097_a(DamageSource.field_82727_n, 40);
                    event.getEntityLiving().func_184185_a(SoundEvents.field_187539_bB, 3, 1);
                }
            }
        }

    }
    /**
     * Branches are tested top to bottom, and only the first match runs. The first six also require
     * ModList to report mutantbeasts as loaded and look up their type by name in
     * ForgeRegistries.ENTITIES. The rest use this mod's EntityTypeInit types and need no such
     * check.
     */
    public static void mutateMob(ServerPlayerEntity player, LivingEntity mutatedMob) {
        // The cast to ZombieEntity sits after the type test in the && chain, so it runs only for
        // that type. When func_70631_g_ is true, no later branch matches this type and the entity
        // ends in the else burst.
        if (mutatedMob.func_200600_R() == EntityType.field_200725_aD && !((ZombieEntity) mutatedMob).func_70631_g_() && ModList.get().isLoaded("mutantbeasts")) {
            EntityType<?> TYPE = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_zombie"));
            summonMutant(mutatedMob, TYPE);
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200741_ag && ModList.get().isLoaded("mutantbeasts")) {
            EntityType<?> TYPE = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_skeleton"));
            summonMutant(mutatedMob, TYPE);
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200797_k && ModList.get().isLoaded("mutantbeasts")) {
            EntityType<?> TYPE = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_creeper"));
            summonMutant(mutatedMob, TYPE);
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200803_q && ModList.get().isLoaded("mutantbeasts")) {
            EntityType<?> TYPE = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_enderman"));
            summonMutant(mutatedMob, TYPE);
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200745_ak && ModList.get().isLoaded("mutantbeasts")) {
            EntityType<?> TYPE = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_snow_golem"));
            summonMutant(mutatedMob, TYPE);
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200784_X && (mutatedMob.func_70644_a(Effects.field_189112_A) && mutatedMob.func_70660_b(Effects.field_189112_A).func_76458_c() == 13) && ModList.get().isLoaded("mutantbeasts")) {
            EntityType<?> TYPE = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "spider_pig"));
            summonMutant(mutatedMob, TYPE);
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200722_aA) {
            summonMutant(mutatedMob, EntityTypeInit.MUTANT_WITHER_SKELETON.get());
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200792_f) {
            summonMutant(mutatedMob, EntityTypeInit.MUTANT_BLAZE.get());
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_233588_G_ && !((HoglinEntity) mutatedMob).func_70631_g_()) {
            summonMutant(mutatedMob, EntityTypeInit.MUTANT_HOGLIN.get());
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200763_C && !((HuskEntity)mutatedMob).func_70631_g_()) {
            summonMutant(mutatedMob, EntityTypeInit.MUTANT_HUSK.get());
            awardMutatedAdvancement(player);
            mutatedMob.func_70106_y();
        }
        else if (mutatedMob.func_200600_R() == EntityType.field_200738_ad) {
            summonMutant(mutatedMob, EntityTypeInit.MUTANT_SHULKER.get());
            awardMutatedAdvancement(player);
            // The floored coordinates anchor a 3 × 3 × 4 box of 36 positions: dx and dz from -1 to
            // 1, and dy from 0 to 3 upward from the floored func_226278_cu_ value.
            int mobY = MathHelper.func_76128_c(mutatedMob.func_226278_cu_());
            int mobX = MathHelper.func_76128_c(mutatedMob.func_226277_ct_());
            int mobZ = MathHelper.func_76128_c(mutatedMob.func_226281_cx_());
            boolean anyBroken = false;

            for(int dx = -1; dx <= 1; ++dx) {
                for(int dz = -1; dz <= 1; ++dz) {
                    for(int dy = 0; dy <= 3; ++dy) {
                        int x = mobX + dx;
                        int y = mobY + dy;
                        int z = mobZ + dz;
                        BlockPos blockpos = new BlockPos(x, y, z);
                        BlockState blockstate = mutatedMob.field_70170_p.func_180495_p(blockpos);
                        // A position is destroyed only when both the block state's
                        // canEntityDestroy and ForgeEventFactory.onEntityDestroyBlock return true.
                        if (blockstate.canEntityDestroy(mutatedMob.field_70170_p, blockpos, mutatedMob) && net.minecraftforge.event.ForgeEventFactory.onEntityDestroyBlock(mutatedMob, blockpos, blockstate)) {
                            // The destroy call is evaluated before `anyBroken`, so every allowed block
                            // is attempted even after one has broken.
                            anyBroken = mutatedMob.field_70170_p.func_225521_a_(blockpos, true, mutatedMob) || anyBroken;
                        }
                    }
                }
            }

            // Sent once, and only when at least one func_225521_a_ call returned true.
            if (anyBroken) {
                mutatedMob.field_70170_p.func_217378_a((PlayerEntity)null, 1022, mutatedMob.func_233580_cy_(), 0);
            }
            mutatedMob.func_70106_y();
        }
        else {
            // The same burst as the 7/800 roll in affectEntities, applied to any type the branches
            // above do not handle. The mob is not removed here, only damaged by 40.
            for (LivingEntity entity : mutatedMob.field_70170_p.func_217374_a(LivingEntity.class, targeting, mutatedMob, mutatedMob.func_174813_aQ().func_186662_g(5))) {
                entity.func_70097_a(DamageSource.func_188405_b(mutatedMob), entity.func_110143_aJ() / 2);
            }
            mutatedMob.func_70097_a(DamageSource.field_82727_n, 40);
            mutatedMob.func_184185_a(SoundEvents.field_187539_bB, 3, 1);
        }
    }

    /**
     * Nearby targets take half their health first; then the mutant is created from type, cast to
     * MobEntity and passed to func_213386_a with SpawnReason.CONVERSION. It is then placed at the
     * original's func_233580_cy_ position with 0 yaw and pitch, added through func_242417_l, and
     * plays a sound at volume 2. The world must be a ServerWorld for the cast to hold.
     */
    public static void summonMutant(LivingEntity mutatedMob, EntityType type) {
        for (LivingEntity entity : mutatedMob.field_70170_p.func_217374_a(LivingEntity.class, targeting, mutatedMob, mutatedMob.func_174813_aQ().func_186662_g(5))) {
            entity.func_70097_a(DamageSource.func_188405_b(mutatedMob), entity.func_110143_aJ() / 2);
        }
        ServerWorld serverworld = (ServerWorld) mutatedMob.field_70170_p;
        MobEntity mutant = (MobEntity) type.func_200721_a(mutatedMob.field_70170_p);
        mutant.func_213386_a(serverworld, mutatedMob.field_70170_p.func_175649_E(mutatedMob.func_233580_cy_()), SpawnReason.CONVERSION, (ILivingEntityData) null, (CompoundNBT) null);
        mutant.func_174828_a(mutatedMob.func_233580_cy_(), 0.0F, 0.0F);
        serverworld.func_242417_l(mutant);
        mutant.func_184185_a(SoundEvents.field_187942_hp, 2, 1);
    }

    /**
     * Looks up mutantmore:mutantmore/make_a_mutant on the current server and passes it, with the
     * criterion name mutated, to the player's func_192039_O object. A null lookup skips the award.
     */
    public static void awardMutatedAdvancement(ServerPlayerEntity player) {
        Advancement adv = ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(new ResourceLocation("mutantmore:mutantmore/make_a_mutant"));
        if (adv != null) {
            System.out.print(adv);
            player.func_192039_O().func_192750_a(adv, "mutated");
        }
    }


}
