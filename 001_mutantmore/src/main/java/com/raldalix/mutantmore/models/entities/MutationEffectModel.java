/*
 * Supplies the GeckoLib resources for MutationEffect, using a charged texture whenever isCharged()
 * is true. Each frame, it shows the model's "everything" bone only while the entity reports
 * isAttached().
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.MutationEffect;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MutationEffectModel extends AnimatedTickingGeoModel<MutationEffect>
{
    @Override
    public ResourceLocation getAnimationResource(MutationEffect entity)
    {
        return new ResourceLocation("mutantmore", "animations/mutation_effect.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MutationEffect entity)
    {
        return new ResourceLocation("mutantmore", "geo/mutation_effect.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutationEffect entity)
    {
        // A new ResourceLocation is built on every call, and the two textures differ only by the
        // "_charged" suffix.
        return entity.isCharged() ? new ResourceLocation("mutantmore", "textures/entities/mutation_effect_charged.png") : new ResourceLocation("mutantmore", "textures/entities/mutation_effect.png");
    }

    @Override
    public void setLivingAnimations(MutationEffect entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        super.setLivingAnimations(entity, uniqueID, customPredicate);

        // Visibility is set again on every frame, so a change in isAttached() shows on the next
        // render with no other state to reset.
        IBone everything = this.getAnimationProcessor().getBone("everything");

        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        if (entity.isAttached())
        {
            everything.setHidden(false);
        }
        else
        {
            everything.setHidden(true);
        }
    }
}
