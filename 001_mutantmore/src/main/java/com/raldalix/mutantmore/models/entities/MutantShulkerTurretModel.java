/*
 * Supplies the GeckoLib geometry, animation and texture locations for MutantShulkerTurret and,
 * each frame after the inherited animation pass, turns three head bones toward their look angles.
 * The lowest head follows the pitch and yaw GeckoLib passes in EntityModelData, while the middle
 * and top heads follow the midHead and topHead fields kept on the entity, negated. Each head goes
 * through the same two-branch check.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.MutantShulkerTurret;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedTickingGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MutantShulkerTurretModel extends AnimatedTickingGeoModel<MutantShulkerTurret>
{
    @Override
    public ResourceLocation getAnimationResource(MutantShulkerTurret entity)
    {
        return new ResourceLocation("mutantmore", "animations/mutant_shulker_turret.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MutantShulkerTurret entity)
    {
        return new ResourceLocation("mutantmore", "geo/mutant_shulker_turret.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantShulkerTurret entity)
    {
        return new ResourceLocation("mutantmore", "textures/entities/mutant_shulker_turret.png");
    }

    @Override
    public void setLivingAnimations(MutantShulkerTurret entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        // The inherited call applies the keyframe animations first, and the look offsets below are
        // added to the rotations it leaves on each bone.
        super.setLivingAnimations(entity, uniqueID, customPredicate);

        IBone head = this.getAnimationProcessor().getBone("head");
        IBone head2 = this.getAnimationProcessor().getBone("head2");
        IBone head3 = this.getAnimationProcessor().getBone("head3");

        // The first EntityModelData on the event supplies the look pitch and yaw in degrees, and
        // get(0) requires the event to carry at least one.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        float xHead1 = extraData.headPitch;
        float yHead1 = extraData.netHeadYaw;
        float xHead2 = entity.midHeadXRot;
        float yHead2 = entity.midHeadYRot;
        float xHead3 = entity.topHeadXRot;
        float yHead3 = entity.topHeadYRot;

        // When Minecraft.m_91087_().m_91104_() or the entity's m_20159_() is true, the head keeps
        // the rotation the animation gave it and no look offset is added.
        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_())
        {
            if (xHead1 != 0.0F || yHead1 != 0.0F)
            {
                head.setRotationX(head.getRotationX());
                head.setRotationY(head.getRotationY());
            }
        }
        else
        {
            if (xHead1 != 0.0F || yHead1 != 0.0F)
            {
                // Degrees become radians through PI/180, so a headPitch of 45 adds about 0.785 to
                // the X rotation.
                head.setRotationX(head.getRotationX() + xHead1 * ((float) Math.PI / 180F));
                head.setRotationY(head.getRotationY() + yHead1 * ((float) Math.PI / 180F));
            }
        }

        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_())
        {
            if (xHead2 != 0.0F || yHead2 != 0.0F)
            {
                head2.setRotationX(head2.getRotationX());
                head2.setRotationY(head2.getRotationY());
            }
        }
        else
        {
            if (xHead2 != 0.0F || yHead2 != 0.0F)
            {
                // The middle head turns against the sign of midHeadXRot and midHeadYRot, so a
                // midHeadYRot of 30 subtracts about 0.524 from the Y rotation.
                head2.setRotationX(head2.getRotationX() + -entity.midHeadXRot * ((float) Math.PI / 180F));
                head2.setRotationY(head2.getRotationY() + -entity.midHeadYRot * ((float) Math.PI / 180F));
            }
        }

        if (Minecraft.m_91087_().m_91104_() || entity.m_20159_())
        {
            if (xHead3 != 0.0F || yHead3 != 0.0F)
            {
                head3.setRotationX(head3.getRotationX());
                head3.setRotationY(head3.getRotationY());
            }
        }
        else
        {
            if (xHead3 != 0.0F || yHead3 != 0.0F)
            {
                // Uses the same negated conversion as the middle head, driven by topHeadXRot and
                // topHeadYRot.
                head3.setRotationX(head3.getRotationX() + -entity.topHeadXRot * ((float) Math.PI / 180F));
                head3.setRotationY(head3.getRotationY() + -entity.topHeadYRot * ((float) Math.PI / 180F));
            }
        }
    }

}
