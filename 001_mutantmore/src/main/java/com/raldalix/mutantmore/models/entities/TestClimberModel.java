/*
 * Supplies fixed GeckoLib geometry, animation and texture locations for TestClimber, each built
 * fresh on every call. It adds no bone changes of its own, so the entity shows only what its
 * animation file plays.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.TestClimber;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;

public class TestClimberModel extends AnimatedTickingGeoModel<TestClimber>
{
    @Override
    public ResourceLocation getAnimationResource(TestClimber entity)
    {
        return new ResourceLocation("mutantmore", "animations/test_climber.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(TestClimber entity)
    {
        return new ResourceLocation("mutantmore", "geo/test_climber.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TestClimber entity)
    {
        return new ResourceLocation("mutantmore", "textures/entities/test_climber.png");
    }

    @Override
    public void setLivingAnimations(TestClimber entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        // Only the inherited processing runs, so no bone here is turned by the look angle or
        // hidden by entity state.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
