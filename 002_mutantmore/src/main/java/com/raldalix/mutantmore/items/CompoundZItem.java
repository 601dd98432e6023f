/*
 * Using Compound Z on a living entity that FormulaYItem.isApplicableOn accepts plays a sound. A
 * random boolean from the target then picks one of two outcomes. One mutates the target through
 * DoMutationsEvent.mutateMob. The other damages the entities around the target, strikes the target
 * for 40 and plays a second sound. Both outcomes record the use stat, swing the hand and consume
 * one item.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.events.DoMutationsEvent;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;

public class CompoundZItem extends Item {

    private static final EntityPredicate targeting = new EntityPredicate().func_221013_a(50.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

    public CompoundZItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    @Override
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) {
        if (!target.field_70170_p.field_72995_K && FormulaYItem.isApplicableOn(target)) {
            target.func_184185_a(SoundEvents.field_187621_J, 2.0F, 1.0F);
            if (target.func_70681_au().nextBoolean()) {
                // The cast throws ClassCastException if the interacting player is not a
                // ServerPlayerEntity.
                DoMutationsEvent.mutateMob((ServerPlayerEntity) player, target);
            } else {
                // Entities are searched in the target's bounding box grown by 5.0 and filtered by
                // targeting. Each one takes damage equal to half its func_110143_aJ value, so 18
                // gives a 9-point hit.
                for (LivingEntity livingentity : target.field_70170_p.func_217374_a(LivingEntity.class, targeting, target, target.func_174813_aQ().func_186662_g(5.0D))) {
                    livingentity.func_70097_a(DamageSource.func_188405_b(target), livingentity.func_110143_aJ() / 2);
                }
                target.func_70097_a(DamageSource.field_82727_n, 40);
                target.func_184185_a(SoundEvents.field_187539_bB, 3.0F, 1.0F);
            }
            player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
            player.func_184609_a(hand);
            stack.func_190918_g(1);
        }
        return super.func_111207_a(stack, player, target, hand);
    }
}
