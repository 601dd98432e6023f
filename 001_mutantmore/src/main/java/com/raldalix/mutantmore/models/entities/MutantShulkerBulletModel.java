/*
 * Resolves the MutantShulkerBullet's GeckoLib geometry, animation and texture to three fixed
 * "mutantmore" paths that ignore the entity argument, leaving all bone movement to the animation
 * file.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.MutantShulkerBullet;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MutantShulkerBulletModel extends AnimatedGeoModel<MutantShulkerBullet> {
    @Override

    public ResourceLocation getAnimationResource(MutantShulkerBullet entity) {
        return new ResourceLocation("mutantmore", "animations/mutant_shulker_bullet.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(MutantShulkerBullet entity) {
        return new ResourceLocation("mutantmore", "geo/mutant_shulker_bullet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantShulkerBullet entity) {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_shulker_bullet.png");
    }

    /**
     * Every bone keeps the pose the base pass gives it. The lookup takes the first EntityModelData
     * entry with get(0), so an event carrying none throws IndexOutOfBoundsException.
     */
    @Override
    public void setLivingAnimations(MutantShulkerBullet entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
    }
}
