package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.entities.MutantShulkerTrap;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Places a Mutant Shulker Trap on the clicked face: a player-placed trap, owned by the player
 * (who alone can pick it up again) and with the trap config's stats. One item is used up.
 */
public class MutantShulkerTrapItem extends Item
{
    public MutantShulkerTrapItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context)
    {
        Level level = context.m_43725_();
        if (!level.f_46443_)
        {
            BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
            MutantShulkerTrap trap = EntityTypeInit.MUTANT_SHULKER_TRAP.get().m_20615_(level);
            trap.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, context.m_7074_(), 0.0F);
            trap.setConfigurableAttributeValues();
            if (context.m_43723_() != null)
                trap.setOwnerUUID(context.m_43723_().m_20148_());
            level.m_7967_(trap);
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
