/*
 * Supplies the GeckoLib model, texture and animation paths for the pet and adjusts bones after
 * each animation pass. setLivingAnimations adds the look angles to the "body" bone unless
 * Minecraft.m_91087_().m_91104_() or entity.m_20159_() is true. It also keeps "bodyLiquidTop" at a
 * vertical scale of at least 0.65. setMolangQueries exposes a scaled ground speed to the animation
 * file as query.ground_speed.
 */
package com.raldalix.mutantmore.patron_pet.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import software.bernie.geckolib3.resource.GeckoLibCache;

public class ConcoctionWModel extends AnimatedTickingGeoModel<ConcoctionW> {

    @Override
    public ResourceLocation getAnimationResource(ConcoctionW entity) {
        return new ResourceLocation("mutantmore", "animations/concoction_w.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ConcoctionW entity) {
        return new ResourceLocation("mutantmore", "geo/concoction_w.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ConcoctionW entity) {
        return new ResourceLocation("mutantmore", "textures/entities/concoction_w.png");
    }

    @Override
    public void setLivingAnimations(ConcoctionW entity, Integer uniqueID, AnimationEvent customPredicate) {
        // super runs first, so the offsets below build on the bone values the animation has just
        // set.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // The bone turned with the look direction is "body".
        IBone body = this.getAnimationProcessor().getBone("body");
        IBone bodyLiquidTop = this.getAnimationProcessor().getBone("bodyLiquidTop");
        // Takes the first EntityModelData entry of the event's extra data, which supplies the look
        // angles in degrees.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        if (!Minecraft.m_91087_().m_91104_() && !entity.m_20159_()) {
            if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
                // Angles are added only when at least one is non-zero. 0.017453292 is pi/180,
                // converting degrees to radians: a netHeadYaw of 90 adds about 1.5708 to the Y
                // rotation.
                body.setRotationX(body.getRotationX() + extraData.headPitch * 0.017453292F);
                body.setRotationY(body.getRotationY() + extraData.netHeadYaw * 0.017453292F);
            }
        } else if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
            //While paused or riding, keep the current head rotation instead of following the look direction
            body.setRotationX(body.getRotationX());
            body.setRotationY(body.getRotationY());
        }
        // Clamps only from below: a keyframe scaling the liquid top to 0.4 is drawn at 0.65, while
        // 1.2 is left as is.
        if (bodyLiquidTop.getScaleY() < 0.65f) {
            bodyLiquidTop.setScaleY(0.65f);
        }
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick) {
        super.setMolangQueries(animatable, currentTick);
        MolangParser parser = GeckoLibCache.getInstance().parser;
        LivingEntity livingEntity = (LivingEntity)animatable;
        Vec3 deltaMovement = livingEntity.m_20184_();
        // Uses the same expression ConcoctionW.m_6075_ builds from the f_82479_ and f_82481_
        // components of m_20184_().
        float groundSpeed = Mth.m_14116_((float)(deltaMovement.f_82479_ * deltaMovement.f_82479_ + deltaMovement.f_82481_ * deltaMovement.f_82481_));
        // Multiplies by 20 before handing the value to Molang, so a ground speed of 0.1 becomes
        // 2.0.
        parser.setValue("query.ground_speed", groundSpeed * 20);
    }

}
