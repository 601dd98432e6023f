/*
 * Drives the MutantBlaze's GeckoLib rendering: fixed geometry and animation files, a texture
 * picked by the armoured_texture client config flag, shield visibility taken from the entity, head
 * tracking and a move-speed Molang value. setLivingAnimations runs after the base animation pass
 * and overrides bone visibility and head rotation. setMolangQueries publishes query.move_speed for
 * the animation file to read, zeroing it while the blaze flies.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.config.MutantBlazeClientConfig;
import com.raldalix.mutantmore.entities.MutantBlaze;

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

public class MutantBlazeModel extends AnimatedTickingGeoModel<MutantBlaze> {

    @Override
    public ResourceLocation getAnimationResource(MutantBlaze entity) {
        return new ResourceLocation("mutantmore", "animations/mutant_blaze.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(MutantBlaze entity) {
        return new ResourceLocation("mutantmore", "geo/mutant_blaze.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantBlaze entity) {
        return MutantBlazeClientConfig.armoured_texture.get() ? new ResourceLocation("mutantmore", "textures/entities/mutant_blaze_armoured.png") : new ResourceLocation("mutantmore", "textures/entities/mutant_blaze.png");
    }

    @Override
    public void setLivingAnimations(MutantBlaze entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        IBone shield7 = this.getAnimationProcessor().getBone("shield7");
        IBone shield6 = this.getAnimationProcessor().getBone("shield6");
        IBone shield5 = this.getAnimationProcessor().getBone("shield5");
        IBone shield4 = this.getAnimationProcessor().getBone("shield4");
        IBone shield3 = this.getAnimationProcessor().getBone("shield3");
        IBone shield2 = this.getAnimationProcessor().getBone("shield2");
        IBone shield1 = this.getAnimationProcessor().getBone("shield");

        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Shield indices map onto bones out of name order: 0 shield7, 1 shield4, 2 shield5, 3
        // shield6, 4 shield3, 5 shield, 6 shield2. Each bone is set both ways on every call, so
        // its visibility reflects this entity now rather than a value left from an earlier call.
        if (entity.isShieldBroken(0)) {
            shield7.setHidden(true);
        } else {
            shield7.setHidden(false);
        }
        if (entity.isShieldBroken(1)) {
            shield4.setHidden(true);
        } else {
            shield4.setHidden(false);
        }
        if (entity.isShieldBroken(2)) {
            shield5.setHidden(true);
        } else {
            shield5.setHidden(false);
        }
        if (entity.isShieldBroken(3)) {
            shield6.setHidden(true);
        } else {
            shield6.setHidden(false);
        }
        if (entity.isShieldBroken(4)) {
            shield3.setHidden(true);
        } else {
            shield3.setHidden(false);
        }
        if (entity.isShieldBroken(5)) {
            shield1.setHidden(true);
        } else {
            shield1.setHidden(false);
        }
        if (entity.isShieldBroken(6)) {
            shield2.setHidden(true);
        } else {
            shield2.setHidden(false);
        }
        // While Minecraft.m_91087_().m_91104_() is true, the head rotations are written back
        // unchanged, so no look offset is added on top of the animation.
        if (Minecraft.m_91087_().m_91104_()) {
            if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
                head.setRotationX(head.getRotationX());
                head.setRotationY(head.getRotationY());
            }
        } else if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
            // Otherwise the look angles, in degrees, are multiplied by π/180 and added to the
            // animated rotation: a headPitch of 30 adds about 0.524 radians to X. Nothing is added
            // when pitch and yaw are both zero.
            head.setRotationX(head.getRotationX() + extraData.headPitch * (float) Math.PI / 180F);
            head.setRotationY(head.getRotationY() + extraData.netHeadYaw * (float) Math.PI / 180F);
        }
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick) {
        super.setMolangQueries(animatable, currentTick);

        MolangParser parser = GeckoLibCache.getInstance().parser;
        // The animatable must be a LivingEntity or this cast throws ClassCastException.
        // groundSpeed is Mth.m_14116_ applied to the summed squares of the f_82479_ and f_82481_
        // parts of m_20184_(), leaving the third component out.
        LivingEntity livingEntity = (LivingEntity) animatable;
        Vec3 vec3 = livingEntity.m_20184_();
        float groundSpeed = Mth.m_14116_((float) (vec3.f_82479_ * vec3.f_82479_ + vec3.f_82481_ * vec3.f_82481_));
        // A flying MutantBlaze reports a move speed of 0 whatever its velocity; otherwise
        // groundSpeed is scaled by 15, so 0.1 becomes 1.5.
        if (livingEntity instanceof MutantBlaze && ((MutantBlaze) livingEntity).isFlying()) {
            parser.setValue("query.move_speed", 0.0);
        } else {
            parser.setValue("query.move_speed", groundSpeed * 15.0F);
        }
    }
}
