/*
 * Supplies the mutant blaze's animation, geometry and texture paths under the mutantmore
 * namespace. After the library's own animation step, it adds the entity's head look angles onto
 * bones. The head bone always follows the look. The whole mutantBlaze bone follows it too, but
 * only while the entity's charge ticks are above zero.
 */
package com.raldalix.mutantmore.models.entity;

import com.raldalix.mutantmore.entities.MutantBlazeEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MutantBlazeModel extends AnimatedGeoModel {

    @Override
    public ResourceLocation getAnimationFileLocation(Object object) {
        return new ResourceLocation("mutantmore", "animations/mutant_blaze.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object object) {
        return new ResourceLocation("mutantmore", "geo/mutant_blaze.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_blaze.png");
    }

    @Override
    public void setLivingAnimations(final IAnimatable entity, final Integer uniqueID, final AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        IBone mutantBlaze = this.getAnimationProcessor().getBone("mutantBlaze");
        // The cast throws ClassCastException if this model is used for any other animatable, and
        // getChargeTicks below needs it.
        MutantBlazeEntity entityIn = (MutantBlazeEntity)entity;

        // Only the first EntityModelData in the event is used; an event carrying none makes get(0)
        // throw.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        if (entityIn.getChargeTicks() > 0) {
            if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
                // Degrees become radians and are added to the bone's rotation after the super call
                // rather than replacing it; a 30 degree pitch adds about 0.5236.
                mutantBlaze.setRotationX(mutantBlaze.getRotationX() + (extraData.headPitch * ((float)Math.PI / 180F)));
                mutantBlaze.setRotationY(mutantBlaze.getRotationY() + (extraData.netHeadYaw * ((float)Math.PI / 180F)));
            }
        }
        if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
            head.setRotationX(head.getRotationX() + (extraData.headPitch * ((float)Math.PI / 180F)));
            head.setRotationY(head.getRotationY() + (extraData.netHeadYaw * ((float)Math.PI / 180F)));
        }
    }
}
