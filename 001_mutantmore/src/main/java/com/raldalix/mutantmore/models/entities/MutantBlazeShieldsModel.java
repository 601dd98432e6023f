/*
 * Gives GeckoLib fixed shield geometry and animation files with the mutant blaze texture chosen by
 * the armoured_texture client config flag. Shield bones are hidden to match how many shields
 * remain. The model accepts any animatable, but bone visibility is adjusted only for
 * MutantBlazeShields.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.config.MutantBlazeClientConfig;
import com.raldalix.mutantmore.entities.MutantBlazeShields;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MutantBlazeShieldsModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getAnimationResource(T entity) {
        return new ResourceLocation("mutantmore", "animations/mutant_blaze_shields.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(T entity) {
        return new ResourceLocation("mutantmore", "geo/mutant_blaze_shields.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T entity) {
        return MutantBlazeClientConfig.armoured_texture.get() ? new ResourceLocation("mutantmore", "textures/entities/mutant_blaze_armoured.png") : new ResourceLocation("mutantmore", "textures/entities/mutant_blaze.png");
    }

    @Override
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone shield = this.getAnimationProcessor().getBone("shield");
        IBone shield2 = this.getAnimationProcessor().getBone("shield2");
        IBone shield3 = this.getAnimationProcessor().getBone("shield3");
        IBone shield4 = this.getAnimationProcessor().getBone("shield4");
        // Shows the first n of the four bones when n shields remain: with 2 remaining, shield and
        // shield2 show while shield3 and shield4 hide. A count of 0 or below hides all four, and
        // any count above 4 shows all. Other animatable types keep whatever visibility the bones
        // already had.
        if (entity instanceof MutantBlazeShields) {
            MutantBlazeShields shields = (MutantBlazeShields) entity;
            if (shields.getRemainingShields() >= 1) {
                shield.setHidden(false);
            } else shield.setHidden(true);
            if (shields.getRemainingShields() >= 2) {
                shield2.setHidden(false);
            } else shield2.setHidden(true);
            if (shields.getRemainingShields() >= 3) {
                shield3.setHidden(false);
            } else shield3.setHidden(true);
            if (shields.getRemainingShields() >= 4) {
                shield4.setHidden(false);
            } else shield4.setHidden(true);
        }
    }
}
