/*
 * Gives the mutant husk's animation, geometry and texture paths, picking the texture from a config
 * flag. After the library's own animation step, it turns the head bone by the entity's look
 * angles.
 */
package com.raldalix.mutantmore.models.entity;

import com.raldalix.mutantmore.config.MutantConfig;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MutantHuskModel extends AnimatedGeoModel {

    @Override
    public ResourceLocation getAnimationFileLocation(Object object) {
        return new ResourceLocation("mutantmore", "animations/mutant_husk.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object object) {
        return new ResourceLocation("mutantmore", "geo/mutant_husk.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        // The config value is read on every call, so flipping mutant_husk_cacti changes the
        // texture at the next lookup: true gives mutant_husk.png, false gives
        // mutant_husk_cactusless.png.
        return MutantConfig.mutant_husk_cacti.get() ? new ResourceLocation("mutantmore", "textures/entities/mutant_husk.png") : new ResourceLocation("mutantmore", "textures/entities/mutant_husk_cactusless.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        LivingEntity entityIn = (LivingEntity)entity;

        // Only the first EntityModelData is used; an event with none makes get(0) throw.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
            // Adds the look angle, converted from degrees to radians, on top of whatever the head
            // bone holds after the super call; a yaw of 90 adds about 1.5708.
            head.setRotationX(head.getRotationX() + (extraData.headPitch * ((float)Math.PI / 180F)));
            head.setRotationY(head.getRotationY() + (extraData.netHeadYaw * ((float)Math.PI / 180F)));
        }
    }
}
