/*
 * Gives GeckoLib three fixed "mutantmore" paths for the MutantShulkerTrap's geometry, animation
 * and texture, none depending on the entity. As a ticking model it animates through the base
 * classes alone.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.MutantShulkerTrap;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;

public class MutantShulkerTrapModel extends AnimatedTickingGeoModel<MutantShulkerTrap> {
    @Override
    public ResourceLocation getAnimationResource(MutantShulkerTrap entity) {
        return new ResourceLocation("mutantmore", "animations/mutant_shulker_trap.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(MutantShulkerTrap entity) {
        return new ResourceLocation("mutantmore", "geo/mutant_shulker_trap.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantShulkerTrap entity) {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_shulker_trap.png");
    }

    /**
     * Passes straight to the base pass with no bone adjusted, so the trap's motion comes wholly
     * from its animation file.
     */
    @Override
    public void setLivingAnimations(MutantShulkerTrap entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
