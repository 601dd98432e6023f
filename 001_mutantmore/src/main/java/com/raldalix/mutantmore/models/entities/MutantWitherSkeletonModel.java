/*
 * Supplies the GeckoLib resources for MutantWitherSkeleton, splits its look direction evenly
 * between the neck and head bones each frame, and publishes a scaled horizontal speed to Molang as
 * query.ground_speed for the animation file to read. Both overrides call their inherited version
 * first and then layer their own values on top.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.MutantWitherSkeleton;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class MutantWitherSkeletonModel extends AnimatedTickingGeoModel<MutantWitherSkeleton>
{
    @Override
    public ResourceLocation getAnimationResource(MutantWitherSkeleton entity)
    {
        return new ResourceLocation("mutantmore", "animations/mutant_wither_skeleton.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MutantWitherSkeleton entity)
    {
        return new ResourceLocation("mutantmore", "geo/mutant_wither_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantWitherSkeleton entity)
    {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton.png");
    }

    @Override
    public void setLivingAnimations(MutantWitherSkeleton entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        super.setLivingAnimations(entity, uniqueID, customPredicate);

        IBone neck = this.getAnimationProcessor().getBone("neck");
        IBone head = this.getAnimationProcessor().getBone("head");

        // The first EntityModelData on the event carries pitch and yaw in degrees, and get(0)
        // requires at least one entry.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        float xRot = extraData.headPitch;
        float yRot = (extraData.netHeadYaw);

        // While Minecraft.m_91087_().m_91104_() is true, both bones keep their animated rotation;
        // unlike the turret, there is no second condition.
        if (Minecraft.m_91087_().m_91104_())
        {
            if (xRot != 0.0F || yRot != 0.0F)
            {
                head.setRotationX(head.getRotationX());
                head.setRotationY(head.getRotationY());
                neck.setRotationX(neck.getRotationX());
                neck.setRotationY(neck.getRotationY());
            }
        }
        else
        {
            if (xRot != 0.0F || yRot != 0.0F)
            {
                // Each of head and neck takes half the look angle, so a netHeadYaw of 60 adds
                // about 0.524 radians (30 degrees) to each bone's Y rotation.
                head.setRotationX(head.getRotationX() + xRot * ((float) Math.PI / 180F) / 2);
                head.setRotationY(head.getRotationY() + yRot * ((float) Math.PI / 180F) / 2);
                neck.setRotationX(neck.getRotationX() + xRot * ((float) Math.PI / 180F) / 2);
                neck.setRotationY(neck.getRotationY() + yRot * ((float) Math.PI / 180F) / 2);
            }
        }
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick)
    {
        super.setMolangQueries(animatable, currentTick);
        MolangParser parser = GeckoLibCache.getInstance().parser;
        // The cast assumes the animatable is a LivingEntity, and any other type throws
        // ClassCastException.
        LivingEntity eventEntity = (LivingEntity) animatable;

        // Only the f_82479_ and f_82481_ components of m_20184_() are squared and summed, leaving
        // the third component out, before the sum goes through Mth.m_14116_.
        float groundSpeed = Mth.m_14116_((float) (eventEntity.m_20184_().f_82479_ * eventEntity.m_20184_().f_82479_ + eventEntity.m_20184_().f_82481_ * eventEntity.m_20184_().f_82481_));
        // The value is multiplied by 10 here, while the Rodling model uses 7.5 for the same query.
        parser.setValue("query.ground_speed", groundSpeed * 10);
    }
}
