/*
 * Handles a right-click use of an item that places a mutant shulker box entity where the player's
 * look ray hits a block. The ray trace also stops at fluids. Entities lying along the look path
 * can block placement. A miss or a hit that is not a block simply passes. Only the server side
 * adds the entity and takes an item from the stack.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.entities.MutantShulkerBoxEntity;
import com.raldalix.mutantmore.init.EntityTypeInit;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MutantShulkerBoxItem extends Item {
    private final static Predicate<Entity> ENTITY_PREDICATE = EntityPredicates.field_180132_d.and(Entity::func_70067_L);

    public MutantShulkerBoxItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        // Fluid mode ANY lets the trace stop on fluid surfaces as well as on solid blocks.
        RayTraceResult raytraceresult = func_219968_a(world, player, RayTraceContext.FluidMode.ANY);
        if (raytraceresult.func_216346_c() == RayTraceResult.Type.MISS) {
            return ActionResult.func_226250_c_(itemstack);
        } else {
            Vector3d lookVector = player.func_70676_i(1.0F);
            // The search area is the player's box stretched 5 blocks along the look direction,
            // then grown 1 block on every side. Looking straight along +x, for example, it reaches
            // 6 blocks past the player's front face.
            List<Entity> list = world.func_175674_a(player, player.func_174813_aQ().func_216361_a(lookVector.func_186678_a(5.0D)).func_186662_g(1.0D), ENTITY_PREDICATE);
            if (!list.isEmpty()) {
                Vector3d eyePosition = player.func_174824_e(1.0F);

                // If eyePosition lies inside any listed entity's adjusted box, the use passes and
                // nothing spawns.
                for (Entity entity : list) {
                    // Each box is grown by an amount taken from that entity before the
                    // eye-position test.
                    AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
                    if (axisalignedbb.func_72318_a(eyePosition)) {
                        return ActionResult.func_226250_c_(itemstack);
                    }
                }
            }

            if (raytraceresult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                MutantShulkerBoxEntity shulkerBox = EntityTypeInit.MUTANT_SHULKER_BOX.get().func_200721_a(world);
                // The entity is moved to the block position that holds the exact hit point, with
                // both rotation angles set to zero.
                shulkerBox.func_174828_a(new BlockPos(raytraceresult.func_216347_e().field_72450_a, raytraceresult.func_216347_e().field_72448_b, raytraceresult.func_216347_e().field_72449_c), 0, 0);
                // The client side builds the entity but never adds it, so spawning and shrinking
                // the stack each happen once.
                if (!world.field_72995_K) {
                    world.func_217376_c(shulkerBox);
                    // Players with this ability flag keep their item.
                    if (!player.field_71075_bZ.field_75098_d) {
                        itemstack.func_190918_g(1);
                    }
                }

                player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
                // The returned result depends on whether the world reports itself as client side.
                return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
            } else {
                return ActionResult.func_226250_c_(itemstack);
            }
        }
    }

}
