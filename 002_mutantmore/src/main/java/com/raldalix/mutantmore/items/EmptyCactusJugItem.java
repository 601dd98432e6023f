/*
 * Fills the empty jug from a block. A ray trace from the player finds the block being aimed at.
 * Only when that block is Blocks.field_150434_aF does the item play a sound and trade the held
 * jug, via DrinkHelper, for a FILLED_CACTUS_JUG stack. A miss, a non-block hit or any other block
 * returns the held stack unchanged.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DrinkHelper;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EmptyCactusJugItem extends Item {
    public EmptyCactusJugItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World level, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        // With SOURCE_ONLY, fluid source blocks along the ray count as hits, so a source block in
        // front of the target block prevents the fill.
        RayTraceResult raytraceresult = func_219968_a(level, player, RayTraceContext.FluidMode.SOURCE_ONLY);
        if (raytraceresult.func_216346_c() == RayTraceResult.Type.MISS) {
            return ActionResult.func_226250_c_(itemstack);
        } else {
            if (raytraceresult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                // The cast holds because the result type was just checked to be BLOCK.
                BlockPos blockpos = ((BlockRayTraceResult) raytraceresult).func_216350_a();
                if (level.func_180495_p(blockpos).func_177230_c() == Blocks.field_150434_aF) {
                    level.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187630_M, SoundCategory.NEUTRAL, 1.0F, 1.0F);
                    return ActionResult.func_233538_a_(this.turnBottleIntoItem(itemstack, player, new ItemStack(ItemInit.FILLED_CACTUS_JUG.get())), level.func_201670_d());
                }
            }

            return ActionResult.func_226250_c_(itemstack);
        }
    }

    /**
     * Records this item's use stat first, then lets DrinkHelper.func_242398_a build the returned
     * stack from the jug, the player and the filled stack.
     */
    protected ItemStack turnBottleIntoItem(ItemStack bottle, PlayerEntity player, ItemStack filled) {
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        return DrinkHelper.func_242398_a(bottle, player, filled);
    }
}
