/*
 * An item that spawns a MutantBlazeShields entity tied by ID either to its holder or to a clicked
 * LivingEntity, and exposes a GeckoLib animation controller. Both handlers first scan for
 * MutantBlazeShields in the target's bounding box grown by 5 and spawn nothing if one is already
 * attached to that target. The player.m_6047_() flag splits the paths: m_7203_ needs it false and
 * shields the player, m_6880_ needs it true and shields the clicked entity. New shields start with
 * 4 remaining at the target's position and are added only when f_46443_ is false.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.config.MutantBlazeShieldsCommonConfig;
import com.raldalix.mutantmore.entities.MutantBlazeShields;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;

import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

//This is the item that applies the MutantBlazeShields entity
public class MutantBlazeShieldsItem extends Item implements IAnimatable
{
    /**
     * Created from this item at construction and handed back unchanged by getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * One RandomSource per item instance, read only for the appear-sound pitch.
     */
    public RandomSource random = RandomSource.m_216327_();

    public MutantBlazeShieldsItem(Item.Properties properties)
    {
        super(properties);
    }

    //Animation type shit here
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        // Always CONTINUE and sets no animation, so the controller never halts itself.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        data.addAnimationController(new AnimationController(this, "controller", 0F, this::predicate));
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack itemstack = player.m_21120_(hand);

        boolean alreadyHasShields = false;

        // Only shields attached to this exact player count; shields outside the grown box are
        // never seen.
        for(MutantBlazeShields entity : player.f_19853_.m_45976_(MutantBlazeShields.class, player.m_20191_().m_82400_(5)))
        {
            if(entity.getAttachedEntity()==player)
            {
                alreadyHasShields = true;
                break;
            }
        }

        if(!alreadyHasShields && !player.m_6047_())
        {
            // Uses the use_cooldown config value, whereas the entity path passes a fixed 2400.
            player.m_36335_().m_41524_(this, MutantBlazeShieldsCommonConfig.use_cooldown.get());
            player.m_36246_(Stats.f_12982_.m_12902_(this));

            if (!level.f_46443_)
            {
                MutantBlazeShields shields = EntityTypeInit.MUTANT_BLAZE_SHIELDS.get().m_20615_(level);
                shields.setAttachedEntityID(player.m_19879_());
                // setAttachedEntityID stores the numeric ID from m_19879_(), not the entity
                // itself.
                shields.setRemainingShields(4);
                shields.m_20219_(player.m_20182_());
                // Pitch is (a - b) * 0.2 + 1 with two floats in [0, 1), so it ranges from 0.8 to
                // 1.2; a 0.9 and b 0.4 give 1.1.
                shields.m_5496_(SoundEventInit.MUTANT_BLAZE_SHIELDS_APPEAR.get(), 1.0F, (random.m_188501_() - random.m_188501_()) * 0.2F + 1.0F);
                level.m_7967_(shields);
            }

            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        }
        else
        {
            // Reached when shields already exist or m_6047_() is true, leaving the stack to the
            // base Item result.
            return super.m_7203_(level, player, hand);
        }
    }

    //Applies upon right-clicking an entity
    @Override
    public InteractionResult m_6880_(ItemStack item, Player player, LivingEntity targetEntity, InteractionHand hand)
    {
        boolean alreadyHasShields = false;

        // Searches around targetEntity rather than the player, so range depends on the clicked
        // entity's box.
        for(MutantBlazeShields entity : player.f_19853_.m_45976_(MutantBlazeShields.class, targetEntity.m_20191_().m_82400_(5)))
        {
            if(entity.getAttachedEntity()==targetEntity)
            {
                alreadyHasShields = true;
                break;
            }
        }

        // Also refuses when targetEntity.m_20147_() is true; a player without m_6047_() falls
        // through to super.
        if(!alreadyHasShields && player.m_6047_() && !targetEntity.m_20147_())
        {
            player.m_36335_().m_41524_(this, 2400);
            player.m_36246_(Stats.f_12982_.m_12902_(this));

            if (!player.f_19853_.f_46443_)
            {
                MutantBlazeShields shields = EntityTypeInit.MUTANT_BLAZE_SHIELDS.get().m_20615_(player.f_19853_);
                shields.setAttachedEntityID(targetEntity.m_19879_());
                shields.setRemainingShields(4);
                shields.m_20219_(targetEntity.m_20182_());
                shields.m_5496_(SoundEventInit.MUTANT_BLAZE_SHIELDS_APPEAR.get(), 1.0F, (random.m_188501_() - random.m_188501_()) * 0.2F + 1.0F);
                player.f_19853_.m_7967_(shields);
            }

            // The result takes player.f_19853_.m_5776_() as its argument, matching the flag
            // m_7203_ passes.
            return InteractionResult.m_19078_(player.f_19853_.m_5776_());
        }

        return super.m_6880_(item, player, targetEntity, hand);
    }

}
