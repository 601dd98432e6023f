/*
 * Makes the wither bomb item throwable by hand and from a dispenser, and draws it in hand through
 * GeckoLib. In m_7203_ it plays a sound and puts the item on the configured throw_cooldown. Only
 * when level.f_46443_ is false does it spawn a WitherBomb aimed from the player's rotation; it
 * then records a stat and may shrink the stack. registerDispenseBehavior adds a dispenser
 * projectile behaviour that builds a WitherBomb from the dispense position. The controller,
 * factory and client extension tie the item to GeckoLib's animation data and to
 * WitherBombItemRenderer.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.config.WitherBombCommonConfig;
import com.raldalix.mutantmore.entities.WitherBomb;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.renderers.items.WitherBombItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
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
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Thrown by hand or shot from a dispenser as a WitherBomb. The held item is drawn with the bomb's
 * own model.
 */
public class WitherBombItem extends Item implements IAnimatable
{
    /**
     * Built once per item object and returned by getFactory, so GeckoLib keeps this item's
     * animation state in one place.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public WitherBombItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        ItemStack itemstack = player.m_21120_(hand);
        // With r from m_188501_(), the pitch is 0.4 / (0.4r + 0.8): r = 0 gives 0.5 and r = 1
        // gives about 0.33.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12437_, SoundSource.PLAYERS, 0.5F, 0.4F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
        // The cooldown is set on both sides, so the client stops offering the throw at once.
        player.m_36335_().m_41524_(this, WitherBombCommonConfig.throw_cooldown.get());
        if (!level.f_46443_)
        {
            WitherBomb witherBomb = new WitherBomb(level, player);
            // Aim comes from the player's m_146909_ and m_146908_; the speed is the configured
            // throw_velocity narrowed to float, so a config value of 1.5 gives 1.5F.
            witherBomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, WitherBombCommonConfig.throw_velocity.get().floatValue(), 1.0F);
            level.m_7967_(witherBomb);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The stack shrinks by one unless f_35937_ is set.
        if (!player.m_150110_().f_35937_)
        {
            itemstack.m_41774_(1);
        }

        // Returns the same stack object it was handed, already shrunk by one when the count was
        // taken.
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    public static void registerDispenseBehavior()
    {
        // ItemInit.WITHER_BOMB.get() is read at the moment this runs, so the item must already be
        // registered before registerDispenseBehavior is called.
        DispenserBlock.m_52672_(ItemInit.WITHER_BOMB.get(), new AbstractProjectileDispenseBehavior()
        {
            @Override
            protected Projectile m_6895_(Level level, Position position, ItemStack stack)
            {
                // The dispensed bomb is built from the position's three coordinates alone, with no
                // player passed in, unlike the thrown one in m_7203_.
                return new WitherBomb(level, position.m_7096_(), position.m_7098_(), position.m_7094_());
            }
        });
    }

    /**
     * Always CONTINUE without setting a clip, so the held bomb keeps the pose of its model.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        // A single controller driven by predicate; since predicate sets no clip, this controller
        // only keeps the model's pose.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer)
    {
        consumer.accept(new IClientItemExtensions()
        {
            // Created once per extension object and handed back on every getCustomRenderer call,
            // not rebuilt each time.
            private final BlockEntityWithoutLevelRenderer renderer = new WitherBombItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer()
            {
                return this.renderer;
            }
        });
    }
}
