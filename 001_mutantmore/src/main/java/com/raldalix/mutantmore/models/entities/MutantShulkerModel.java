/*
 * Renders the MutantShulker through a ticking GeckoLib model with fixed files, head tracking added
 * on top of the animation, and an eased ground-speed Molang value. setMolangQueries keeps one
 * smoothed speed per entity in a weak map, moves it a fixed step toward the entity's current
 * horizontal speed and publishes it as query.ground_speed. setLivingAnimations adds the look
 * angles to the "head" bone.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.MutantShulker;

import java.util.Map;
import java.util.WeakHashMap;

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

public class MutantShulkerModel extends AnimatedTickingGeoModel<MutantShulker> {
    /**
     * currentSpeed holds the shulker being animated; each one's own eased speed is kept in
     * currentSpeeds between calls.
     */
    public float currentSpeed;
    /**
     * Largest change made to an entity's stored speed in one setMolangQueries call.
     */
    public float currentSpeedChangeSpeed = 0.01F;
    /**
     * Weak keys let an entry go once its entity is no longer strongly held elsewhere; an entity
     * seen for the first time starts from 0.
     */
    private final Map<LivingEntity, Float> currentSpeeds = new WeakHashMap<>();

    @Override
    public ResourceLocation getAnimationResource(MutantShulker entity) {
        return new ResourceLocation("mutantmore", "animations/mutant_shulker.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(MutantShulker entity) {
        return new ResourceLocation("mutantmore", "geo/mutant_shulker.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantShulker entity) {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_shulker.png");
    }

    @Override
    public void setLivingAnimations(MutantShulker entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // While Minecraft.m_91087_().m_91104_() is true the head rotation is written back
        // unchanged. Otherwise pitch and yaw in degrees are multiplied by 0.017453292 (π/180) and
        // added, so a yaw of 90 adds about 1.571 radians.
        if (Minecraft.m_91087_().m_91104_()) {
            if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
                head.setRotationX(head.getRotationX());
                head.setRotationY(head.getRotationY());
            }
        } else if (extraData.headPitch != 0 || extraData.netHeadYaw != 0) {
            head.setRotationX(head.getRotationX() + extraData.headPitch * 0.017453292F);
            head.setRotationY(head.getRotationY() + extraData.netHeadYaw * 0.017453292F);
        }
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick) {
        super.setMolangQueries(animatable, currentTick);
        MolangParser parser = GeckoLibCache.getInstance().parser;
        LivingEntity livingEntity = (LivingEntity) animatable;
        Vec3 vec3 = livingEntity.m_20184_();
        // The animatable must be a LivingEntity or the cast above throws. groundSpeed comes from
        // Mth.m_14116_ over the squared f_82479_ and f_82481_ parts of m_20184_().
        float groundSpeed = Mth.m_14116_((float) (vec3.f_82479_ * vec3.f_82479_ + vec3.f_82481_ * vec3.f_82481_));
        this.currentSpeed = this.currentSpeeds.getOrDefault(livingEntity, 0.0F);
        // Eases currentSpeed toward the ground speed by at most currentSpeedChangeSpeed per call
        if (this.currentSpeed > groundSpeed) {
            if (this.currentSpeed - this.currentSpeedChangeSpeed < groundSpeed) {
                this.currentSpeed = groundSpeed;
            } else {
                this.currentSpeed -= this.currentSpeedChangeSpeed;
            }
        } else if (this.currentSpeed < groundSpeed) {
            if (this.currentSpeed + this.currentSpeedChangeSpeed > groundSpeed) {
                this.currentSpeed = groundSpeed;
            } else {
                this.currentSpeed += this.currentSpeedChangeSpeed;
            }
        } else {
            this.currentSpeed = groundSpeed;
        }
        // The result must be written back here because the next call reads the map, not the
        // currentSpeed field, which every entity drawn with this model overwrites.
        this.currentSpeeds.put(livingEntity, this.currentSpeed);
        // Scaled by 10 for the animation files; a currentSpeed of 0.2 gives 2.0.
        parser.setValue("query.ground_speed", this.currentSpeed * 10.0f);
    }
}
