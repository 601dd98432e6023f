/*
 * Extends SwordItem with a func_77659_a override that traces two rays from the player out to
 * RAYTRACE_DISTANCE and fires a MutantWitherSkeletonShockwaveEntity toward what was hit. One trace
 * goes through func_213324_a and yields a block result; the other goes through ProjectileHelper
 * and yields a living entity or null. An entity hit takes priority, and the block result is used
 * only when the entity trace returns null. The shockwave is built and added only when
 * world.field_72995_K is false, while the sound, the call with 5 on func_184811_cZ, the
 * func_222118_a call and the stat update run in either case.
 */
package com.raldalix.mutantmore.entities;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class WitheredClaymoreItem extends SwordItem {

    private static final double RAYTRACE_DISTANCE = 256.0D;

    public WitheredClaymoreItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {

        ItemStack itemstack = player.func_184586_b(hand);

        // Pitch is 0.4 / (r * 0.4 + 0.8) / 2 with r from nextFloat in [0, 1), so it runs from 0.25
        // at r = 0 down to just above 0.1667 as r nears 1; volume is fixed at 0.5.
        world.func_184148_a((PlayerEntity)null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_226143_fP_, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F) / 2.0F);
        player.func_184811_cZ().func_185145_a(this, 5);

        BlockRayTraceResult blockRTR = (BlockRayTraceResult)player.func_213324_a(RAYTRACE_DISTANCE, 1.0F, false);
        Vector3d eyeVector = player.func_174824_e(1.0F);
        Vector3d lookVector = player.func_70676_i(1.0F);
        Vector3d rayTraceVector = eyeVector.func_72441_c(lookVector.field_72450_a * RAYTRACE_DISTANCE, lookVector.field_72448_b * RAYTRACE_DISTANCE, lookVector.field_72449_c * RAYTRACE_DISTANCE);
        // Candidate box for the entity trace: the player's box extended along the look vector
        // times 256, then grown by 1 on every axis, so entities just beside the ray's path are
        // still considered.
        AxisAlignedBB rayTraceBoundingBox = player.func_174813_aQ().func_216361_a(lookVector.func_186678_a(RAYTRACE_DISTANCE)).func_72314_b(1.0D, 1.0D, 1.0D);
        EntityRayTraceResult entityRTR = ProjectileHelper.func_221269_a(world, player, eyeVector, rayTraceVector, rayTraceBoundingBox, (entity) -> {
                    // Only LivingEntity instances with func_175149_v false and func_70067_L true
                    // can be returned.
                    return entity instanceof LivingEntity && !entity.func_175149_v() && entity.func_70067_L();
                });
        // The callback receives the hand used for this call, so func_213334_d is told which hand
        // held the stack.
        itemstack.func_222118_a(5, player, (playerEntity) -> {
            playerEntity.func_213334_d(hand);
        });
        if (!world.field_72995_K) {
            if (entityRTR != null) {
                // The direction is target minus the player's position at func_226280_cw_ height.
                // For example, a player at (0, 64, 0) and a target at (10, 65, 0) give (10, 1, 0).
                // The shockwave is then moved to that same player position through func_226288_n_.
                double d0 = player.func_226277_ct_();
                double d1 = player.func_226280_cw_();
                double d2 = player.func_226281_cx_();
                double d3 = entityRTR.func_216348_a().func_226277_ct_() - d0;
                double d4 = (entityRTR.func_216348_a().func_226280_cw_()) - d1;
                double d5 = entityRTR.func_216348_a().func_226281_cx_() - d2;
                MutantWitherSkeletonShockwaveEntity shockwave = new MutantWitherSkeletonShockwaveEntity(world, player, d3, d4, d5);
                shockwave.func_212361_a(player);
                shockwave.func_226288_n_(d0, d1, d2);
                world.func_217376_c(shockwave);
            }
            else {
                double d0 = player.func_226277_ct_();
                double d1 = player.func_226280_cw_();
                double d2 = player.func_226281_cx_();
                // Same computation as the entity branch, with the target read from the block
                // result's position.
                double d3 = blockRTR.func_216350_a().func_177958_n() - d0;
                double d4 = (blockRTR.func_216350_a().func_177956_o()) - d1;
                double d5 = blockRTR.func_216350_a().func_177952_p() - d2;
                MutantWitherSkeletonShockwaveEntity shockwave = new MutantWitherSkeletonShockwaveEntity(world, player, d3, d4, d5);
                shockwave.func_212361_a(player);
                shockwave.func_226288_n_(d0, d1, d2);
                world.func_217376_c(shockwave);
            }
        }
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
    }
}
