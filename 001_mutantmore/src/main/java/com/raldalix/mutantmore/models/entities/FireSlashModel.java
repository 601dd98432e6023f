/*
 * Renders the FireSlash entity through GeckoLib with fixed geometry and animation files and a
 * texture that cycles through three numbered sheets. After the base animation pass the whole model
 * is turned sideways each frame.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.FireSlash;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class FireSlashModel extends AnimatedGeoModel<FireSlash> {
    public int textureChangeInterval = 0;
    public int textureChange = 0;

    @Override

    public ResourceLocation getAnimationResource(FireSlash entity) {
        return new ResourceLocation("mutantmore", "animations/fire_slash_full.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(FireSlash entity) {
        return new ResourceLocation("mutantmore", "geo/fire_slash.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FireSlash entity) {
        // The sheet index is entity.textureChange modulo 3, so a textureChange of 7 selects
        // fire_slash_1.png; a negative textureChange gives a negative remainder in Java and names
        // a sheet such as fire_slash_-1.png.
        return new ResourceLocation("mutantmore", "textures/entities/fire_slash_" + (entity.textureChange % 3) + ".png");
    }

    @Override
    public void setLivingAnimations(FireSlash entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone everything = this.getAnimationProcessor().getBone("everything");
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Sets the "everything" bone's Y rotation to -1.5708 radians, about a quarter turn, after
        // the base pass, so it overrides any Y rotation the animation gave that bone.
        everything.setRotationY(-1.5708F);
    }
}
