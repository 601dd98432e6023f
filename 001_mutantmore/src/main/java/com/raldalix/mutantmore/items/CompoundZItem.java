/*
 * A throwable item that launches a charged ThrownMutationPotion, either from a player's hand or
 * from a dispenser. Both paths copy the stack onto the potion with m_37446_ and call
 * setCharged(true); FormulaYItem follows the same flow with setCharged(false) and different launch
 * numbers.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.entities.ThrownMutationPotion;
import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.Util;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class CompoundZItem extends Item
{

    public CompoundZItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack)
    {
        // Returns true for every stack, whatever its contents.
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        // Pitch is 0.2F divided by a value from 0.8 up to 1.2: a roll of 0 gives 0.25, a roll near
        // 1 about 0.167. The sound sits outside the f_46443_ check below.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12437_, SoundSource.PLAYERS, 0.5F, 0.2F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
        ItemStack itemstack = player.m_21120_(hand);
        if (!level.f_46443_)
        {
            ThrownMutationPotion thrownpotion = new ThrownMutationPotion(level, player);
            thrownpotion.m_37446_(itemstack);
            thrownpotion.setCharged(true);
            // Passes -15.0F, 0.75F and 1.0F after the two rotations, where FormulaYItem passes
            // -10.0F, 1.0F and 1.0F.
            thrownpotion.m_37251_(player, player.m_146909_(), player.m_146908_(), -15.0F, 0.75F, 1.0F);
            level.m_7967_(thrownpotion);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The stat is counted either way; one item is removed unless the m_150110_().f_35937_ flag
        // is set.
        if (!player.m_150110_().f_35937_) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    public static void registerDispenseBehavior()
    {
        // Resolves ItemInit.COMPOUND_Z.get() when called, so it must run after that item is
        // registered; dispensed potions are built at the dispense position with no thrower.
        DispenserBlock.m_52672_(ItemInit.COMPOUND_Z.get(), new AbstractProjectileDispenseBehavior()
        {
            @Override
            protected Projectile m_6895_(Level level, Position position, ItemStack stack)
            {
                return Util.m_137469_(new ThrownMutationPotion(level, position.m_7096_(), position.m_7098_(), position.m_7094_()), (potion) ->
                {
                    potion.m_37446_(stack);
                    potion.setCharged(true);
                });
            }

            @Override
            protected float m_7101_()
            {
                // The two overrides scale the base values by 1.0F and 0.75F, the reverse of
                // FormulaYItem.
                return super.m_7101_() * 1.0F;
            }

            @Override
            protected float m_7104_()
            {
                return super.m_7104_() * 0.75F;
            }
        });
    }

}
