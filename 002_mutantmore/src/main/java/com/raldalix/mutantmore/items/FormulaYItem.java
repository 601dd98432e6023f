/*
 * Using Formula Y on a living entity that passes isApplicableOn plays a sound and gives the entity
 * CHEMICALATED for 200 ticks. It also records the use stat, swings the hand and consumes one item.
 * CompoundZItem uses isApplicableOn as its gate too, so changing that method changes both items.
 * isApplicableOn rejects an entity in any of these cases: func_70089_S is false, func_70644_a
 * reports CHEMICALATED, it is one of this mod's five mutant types, or mutantbeasts is loaded and
 * it is one of eight mutantbeasts types.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.init.EffectInit;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class FormulaYItem extends Item {

    public FormulaYItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) {
        if (!target.field_70170_p.field_72995_K && isApplicableOn(target)) {
            target.func_184185_a(SoundEvents.field_187621_J, 2.0F, 1.0F);
            // isApplicableOn rejects targets for which func_70644_a(CHEMICALATED) holds, so a
            // second use cannot refresh this effect while that check is true.
            target.func_195064_c(new EffectInstance(EffectInit.CHEMICALATED.get(), 200));
            player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
            player.func_184609_a(hand);
            stack.func_190918_g(1);
        }
        return super.func_111207_a(stack, player, target, hand);
    }

    // Excludes mutants of this mod and, when mutantbeasts is installed, its mutants too
    public static boolean isApplicableOn(LivingEntity entity) {
        // Because && binds tighter than ||, the parenthesised tail reads as (mutantbeasts loaded
        // && type matches none of the eight) || mutantbeasts not loaded. When the mod is absent,
        // short-circuiting skips every registry lookup. A mutantbeasts mutant_zombie with the mod
        // loaded fails both halves, so the method returns false.
        return entity.func_70089_S() && !entity.func_70644_a(EffectInit.CHEMICALATED.get())
                && entity.func_200600_R() != EntityTypeInit.MUTANT_WITHER_SKELETON.get()
                && entity.func_200600_R() != EntityTypeInit.MUTANT_BLAZE.get()
                && entity.func_200600_R() != EntityTypeInit.MUTANT_HOGLIN.get()
                && entity.func_200600_R() != EntityTypeInit.MUTANT_HUSK.get()
                && entity.func_200600_R() != EntityTypeInit.MUTANT_SHULKER.get()
                && (ModList.get().isLoaded("mutantbeasts")
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_zombie"))
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_skeleton"))
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_creeper"))
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_enderman"))
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "mutant_snow_golem"))
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "spider_pig"))
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "creeper_minion"))
                && entity.func_200600_R() != ForgeRegistries.ENTITIES.getValue(new ResourceLocation("mutantbeasts", "endersoul_clone"))
                || !ModList.get().isLoaded("mutantbeasts"));
    }
}
