/*
 * Resolves GeckoLib files for the generator model: geometry and animation are fixed paths, while
 * the texture follows the block's POWERED state. When the animatable is a
 * HeatstormGeneratorBlockEntity, its state read through
 * m_58900_().m_61143_(HeatstormGeneratorBlock.POWERED) picks the "on" or "off" sheet. Any other
 * animatable always gets the "off" sheet.
 */
package com.raldalix.mutantmore.models.blockentities;

import com.raldalix.mutantmore.blockentities.HeatstormGeneratorBlockEntity;
import com.raldalix.mutantmore.blocks.HeatstormGeneratorBlock;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HeatstormGeneratorModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
    @Override

    public ResourceLocation getAnimationResource(T object) {
        return new ResourceLocation("mutantmore", "animations/heatstorm_generator.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(T object) {
        return new ResourceLocation("mutantmore", "geo/heatstorm_generator.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T object) {
        if (object instanceof HeatstormGeneratorBlockEntity) {
            HeatstormGeneratorBlockEntity heatstormGeneratorBlockEntity = (HeatstormGeneratorBlockEntity) object;
            return heatstormGeneratorBlockEntity.m_58900_().m_61143_(HeatstormGeneratorBlock.POWERED) ? new ResourceLocation("mutantmore", "textures/blocks/heatstorm_generator_on.png") : new ResourceLocation("mutantmore", "textures/blocks/heatstorm_generator_off.png");
        } else {
            return new ResourceLocation("mutantmore", "textures/blocks/heatstorm_generator_off.png");
        }

    }

    /**
     * Adds nothing over the base class, so bones move only as the animation file drives them.
     */
    @Override
    public void setLivingAnimations(T object, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(object, uniqueID, customPredicate);

    }
}
