/*
 * Block item for the Heatstorm Generator that animates in hand and in inventory.
 * registerControllers installs a single controller whose predicate asks for the looping idle clip
 * each time it runs. initializeClient supplies the item renderer, which draws the model using the
 * animation state from getFactory.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.renderers.items.HeatstormGeneratorItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Places the Heatstorm Generator and draws itself with the generator's GeckoLib model, playing the
 * same idle clip as the placed block.
 */
public class HeatstormGeneratorBlockItem extends BlockItem implements IAnimatable
{
    /**
     * Holds the GeckoLib animation state for this item, handed to the renderer through getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public HeatstormGeneratorBlockItem(Block block, Properties properties)
    {
        super(block, properties);
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        // The clip is set on every predicate call. Since it is marked LOOP and the predicate
        // always returns CONTINUE, the idle clip repeats without end.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("heatstorm_generator_idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        // A transition length of 0 ticks means no blending when the clip starts.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    /**
     * Registers the custom renderer, which is used in place of a flat item icon.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer)
    {
        // One renderer is created per extension instance and reused for every getCustomRenderer
        // call.
        consumer.accept(new IClientItemExtensions()
        {
            private final BlockEntityWithoutLevelRenderer renderer = new HeatstormGeneratorItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer()
            {
                return this.renderer;
            }
        });
    }
}
