/*
 * Points the animation library at the mutant shulker box's fixed animation, geometry and texture
 * files in the mutantmore namespace. Unlike the other mob models here, it adds no look-based bone
 * offsets and leaves the pose to the animation file.
 */
package com.raldalix.mutantmore.models.entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MutantShulkerBoxModel extends AnimatedGeoModel {

    @Override
    public ResourceLocation getAnimationFileLocation(Object object) {
        return new ResourceLocation("mutantmore", "animations/mutant_shulker_box.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object object) {
        return new ResourceLocation("mutantmore", "geo/mutant_shulker_box.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        // The texture file is mutant_shulker.png, a name that does not match the geometry and
        // animation files.
        return new ResourceLocation("mutantmore", "textures/entities/mutant_shulker.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
