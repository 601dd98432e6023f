/*
 * Gives GeckoLib one fixed set of skull geometry, animation and texture files for any animatable
 * type, reusing the mutant wither skeleton entity texture sheet. After the normal animation pass
 * it tilts the "jaw" bone, but only when the animatable is an Item.
 */
package com.raldalix.mutantmore.models.blockentities;

import com.raldalix.mutantmore.util.MiscUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CustomSkullModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
    @Override

    public ResourceLocation getAnimationResource(T object) {
        return new ResourceLocation("mutantmore", "animations/custom_skull.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(T object) {
        return new ResourceLocation("mutantmore", "geo/custom_skull.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T object) {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton.png");
    }

    /**
     * Runs the base animation first, so the jaw value written afterwards replaces what the
     * animation set for this frame; for an animatable that is not an Item the jaw keeps its
     * animated rotation.
     */
    @Override
    public void setLivingAnimations(T object, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(object, uniqueID, customPredicate);
        IBone jaw = this.getAnimationProcessor().getBone("jaw");
        if (object instanceof Item) {
            jaw.setRotationX(MiscUtils.degToRad(-12.5f));
        }
    }
}
