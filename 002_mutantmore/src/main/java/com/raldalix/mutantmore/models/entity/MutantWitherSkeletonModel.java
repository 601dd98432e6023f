/*
 * Supplies the mutant wither skeleton's animation, geometry and texture paths. Once the library
 * has posed the bones for the frame, it adds the entity's head pitch and yaw onto them. The head
 * bone always gets the offset. The whole mutantWitherSkeleton bone gets it only on frames where
 * the entity's lunge tick count is exactly 30.
 */
package com.raldalix.mutantmore.models.entity;

import com.raldalix.mutantmore.entities.MutantWitherSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MutantWitherSkeletonModel extends AnimatedGeoModel {

    @Override
    public ResourceLocation getAnimationFileLocation(Object object) {
        return new ResourceLocation("mutantmore", "animations/mutant_wither_skeleton.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object object) {
        return new ResourceLocation("mutantmore", "geo/mutant_wither_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton.png");
    }

    @Override
    public void setLivingAnimations(final IAnimatable entity, final Integer uniqueID, final AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        IBone mutantWitherSkeleton = this.getAnimationProcessor().getBone("mutantWitherSkeleton");
        // Casting to MutantWitherSkeletonEntity is needed for getLungeTicks; any other animatable
        // throws ClassCastException here.
        MutantWitherSkeletonEntity entityIn = (MutantWitherSkeletonEntity)entity;

        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Exact match, not a range: at 29 or 31 lunge ticks only the head turns, while at 30 the
        // body bone turns as well.
        if (entityIn.getLungeTicks() == 30) {
            if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
                // Pitch and yaw arrive in degrees and are added as radians to the bone's existing
                // rotation; a pitch of 45 adds about 0.7854.
                mutantWitherSkeleton.setRotationX(mutantWitherSkeleton.getRotationX() + (extraData.headPitch * ((float)Math.PI / 180F)));
                mutantWitherSkeleton.setRotationY(mutantWitherSkeleton.getRotationY() + (extraData.netHeadYaw * ((float)Math.PI / 180F)));
            }
        }
        if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
            head.setRotationX(head.getRotationX() + (extraData.headPitch * ((float)Math.PI / 180F)));
            head.setRotationY(head.getRotationY() + (extraData.netHeadYaw * ((float)Math.PI / 180F)));
        }
    }
}
