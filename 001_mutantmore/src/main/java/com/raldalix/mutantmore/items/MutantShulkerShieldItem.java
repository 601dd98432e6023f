/*
 * Defines a shield item whose durability, repair material and hand-held movement penalty come from
 * config and a tag, and which plays a GeckoLib shoot animation. The constructor registers the item
 * as syncable, so GeckoLib sync packets reach onAnimationSync. That method looks up the controller
 * that registerControllers added under the shared name "shootController" and starts the one-shot
 * shoot animation on it. On the client, rendering goes through the custom renderer handed out by
 * initializeClient.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.config.MutantShulkerShieldCommonConfig;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.renderers.items.MutantShulkerShieldItemRenderer;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.network.GeckoLibNetwork;
import software.bernie.geckolib3.network.ISyncable;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class MutantShulkerShieldItem extends ShieldItem implements IAnimatable, ISyncable
{
    /**
     * State id checked in onAnimationSync; a sync carrying any other state does nothing.
     */
    public static final int ANIM_SHOOT = 0;
    /**
     * Holds this item's animation data; onAnimationSync reads its controllers from here, and
     * getFactory returns this same instance.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    protected static final UUID BASE_MOVEMENT_SPEED_UUID = UUID.fromString("e056cb47-bcfe-4c7e-b503-b272adebca24");

    public MutantShulkerShieldItem(Item.Properties properties) {
        super(properties);
        // Registration is what lets GeckoLib route animation syncs for this item to
        // onAnimationSync.
        GeckoLibNetwork.registerSyncable(this);
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Read from the config value on each call rather than fixed when the item is constructed.
        return MutantShulkerShieldCommonConfig.durability.get();
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        // Any stack in the REPAIRS_MUTANT_SHULKER_SHIELD tag counts as repair material; the
        // damaged stack itself is not inspected.
        return repairItem.m_204117_(TagInit.Items.REPAIRS_MUTANT_SHULKER_SHIELD);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The config value is negated and added flat: a setting of 0.02 becomes a -0.02 modifier
        // on Attributes.f_22279_, stored under the fixed UUID f_41375_.
        builder.put(Attributes.f_22279_, new AttributeModifier(f_41375_, "Shield modifier", -MutantShulkerShieldCommonConfig.carrying_movement_speed_decrease.get(), AttributeModifier.Operation.ADDITION));
        // Only the main hand and off hand get the penalty; every other slot falls back to the
        // inherited modifiers.
        return slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND ? builder.build() : super.m_7167_(slot);
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        // Never picks an animation itself; the controller only plays what onAnimationSync sets on
        // it.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data)
    {
        // The name must match the one looked up in onAnimationSync; the 1 is the controller's
        // transition length.
        data.addAnimationController(new AnimationController<>(this,"shootController", 1, this::predicate));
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
            // Created once per extensions object and reused for every getCustomRenderer call.
            private final BlockEntityWithoutLevelRenderer renderer = new MutantShulkerShieldItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer()
            {
                return this.renderer;
            }
        });
    }

    @Override
    public void onAnimationSync(int id, int state)
    {
        if (state == ANIM_SHOOT)
        {
            AnimationController<MutantShulkerShieldItem> controller = GeckoLibUtil.getControllerForID(factory, id, "shootController");
            // Starts only from Stopped, so a shoot sync that arrives while the animation is
            // running is ignored instead of restarting it.
            if (controller.getAnimationState() == AnimationState.Stopped)
            {
                // Marking for reload before setAnimation lets the same play-once animation start
                // again after it has already run.
                controller.markNeedsReload();
                controller.setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_shield_shoot", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
            }
        }
    }
}
