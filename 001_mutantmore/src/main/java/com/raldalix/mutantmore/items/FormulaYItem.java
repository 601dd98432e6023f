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

/**
 * Launches an uncharged ThrownMutationPotion from the player's hand or from a dispenser, mirroring
 * CompoundZItem. Each path copies the stack onto the potion and calls setCharged(false) before the
 * potion enters the level.
 */
public class FormulaYItem extends Item
{

    public FormulaYItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack)
    {
        // Every stack answers true here, regardless of contents.
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        // Pitch is 0.4F over a value from 0.8 up to 1.2: a roll of 0 gives 0.5, a roll near 1
        // about 0.333, so it always sits above CompoundZItem's.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12437_, SoundSource.PLAYERS, 0.5F, 0.4F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
        ItemStack itemstack = player.m_21120_(hand);
        // The potion is created and spawned only when f_46443_ is false; the sound and the stack
        // change run on both sides.
        if (!level.f_46443_)
        {
            ThrownMutationPotion thrownpotion = new ThrownMutationPotion(level, player);
            thrownpotion.m_37446_(itemstack);
            thrownpotion.setCharged(false);
            // Extra arguments -10.0F, 1.0F and 1.0F, against CompoundZItem's -15.0F, 0.75F and
            // 1.0F.
            thrownpotion.m_37251_(player, player.m_146909_(), player.m_146908_(), -10.0F, 1.0F, 1.0F);
            level.m_7967_(thrownpotion);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!player.m_150110_().f_35937_) {
            // Skipped when m_150110_().f_35937_ is set, so the held stack then keeps its count.
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    public static void registerDispenseBehavior()
    {
        // Reads ItemInit.FORMULA_Y.get() at call time, so it must follow item registration; the
        // anonymous behaviour builds an uncharged potion at the dispense position.
        DispenserBlock.m_52672_(ItemInit.FORMULA_Y.get(), new AbstractProjectileDispenseBehavior()
        {
            @Override
            protected Projectile m_6895_(Level level, Position position, ItemStack stack)
            {
                return Util.m_137469_(new ThrownMutationPotion(level, position.m_7096_(), position.m_7098_(), position.m_7094_()), (potion) ->
                {
                    potion.m_37446_(stack);
                    potion.setCharged(false);
                });
            }

            @Override
            protected float m_7101_()
            {
                // Scales the base value by 0.75F while the other override keeps its base
                // unchanged, the reverse of CompoundZItem.
                return super.m_7101_() * 0.75F;
            }

            @Override
            protected float m_7104_()
            {
                return super.m_7104_() * 1.0F;
            }
        });
    }

}
