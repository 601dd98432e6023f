/*
 * Supplies the GeckoLib resources for Rodling and, each frame, picks which model parts are drawn
 * from the entity's state. The armour bones follow isArmoured(), the shield and rod bones follow
 * hasShields() and getShields(), and the head turns toward the look angle. The texture is one of
 * four, chosen by isSoul() and m_21824_(). A scaled horizontal speed is also published to Molang
 * as query.ground_speed.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.entities.Rodling;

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

public class RodlingModel extends AnimatedTickingGeoModel<Rodling>
{
    @Override
    public ResourceLocation getAnimationResource(Rodling entity)
    {
        return new ResourceLocation("mutantmore", "animations/rodling.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Rodling entity)
    {
        return new ResourceLocation("mutantmore", "geo/rodling.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Rodling entity)
    {
        if (entity.isSoul())
        {
            // The hostile variant is used when m_21824_() is false, so a soul rodling with
            // m_21824_() true gets soul_rodling.png.
            return !entity.m_21824_() ? new ResourceLocation("mutantmore", "textures/entities/soul_rodling_hostile.png") : new ResourceLocation("mutantmore", "textures/entities/soul_rodling.png");
        }
        return !entity.m_21824_() ? new ResourceLocation("mutantmore", "textures/entities/rodling_hostile.png") : new ResourceLocation("mutantmore", "textures/entities/rodling.png");
    }

    @Override
    public void setLivingAnimations(Rodling entity, Integer uniqueID, AnimationEvent customPredicate)
    {
        super.setLivingAnimations(entity, uniqueID, customPredicate);

        IBone head = this.getAnimationProcessor().getBone("head");
        IBone rod1 = this.getAnimationProcessor().getBone("rod1");
        IBone rod2 = this.getAnimationProcessor().getBone("rod2");
        IBone shield1 = this.getAnimationProcessor().getBone("shield1");
        IBone shield2 = this.getAnimationProcessor().getBone("shield2");
        IBone headArmour = this.getAnimationProcessor().getBone("headArmour");
        IBone rodArmour = this.getAnimationProcessor().getBone("rodArmour");
        IBone shieldArmour = this.getAnimationProcessor().getBone("shieldArmour");
        IBone rodArmour2 = this.getAnimationProcessor().getBone("rodArmour2");
        IBone shieldArmour2 = this.getAnimationProcessor().getBone("shieldArmour2");

        // The first EntityModelData on the event supplies the look angles, and get(0) requires at
        // least one entry.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        // All five armour bones are shown or hidden together, with no partial armour state.
        if (entity.isArmoured())
        {
            headArmour.setHidden(false);
            rodArmour.setHidden(false);
            shieldArmour.setHidden(false);
            rodArmour2.setHidden(false);
            shieldArmour2.setHidden(false);
        }
        else
        {
            headArmour.setHidden(true);
            rodArmour.setHidden(true);
            shieldArmour.setHidden(true);
            rodArmour2.setHidden(true);
            shieldArmour2.setHidden(true);
        }

        // The shield branch hides both rods and the other branch hides both shields, so rods and
        // shields are never drawn at the same time.
        if (entity.hasShields())
        {
            shield1.setHidden(false);
            shield2.setHidden(false);
            rod1.setHidden(true);
            rod2.setHidden(true);

            // The count narrows which shields stay visible: 2 keeps both and 1 keeps only shield1.
            // A count of 0 or less hides both even though hasShields() is true. A count above 2
            // matches no branch, so both shields stay shown from the lines above.
            if (entity.getShields() == 2)
            {
                shield1.setHidden(false);
                shield2.setHidden(false);
            }
            else if (entity.getShields() == 1)
            {
                shield1.setHidden(false);
                shield2.setHidden(true);
            }
            else if (entity.getShields() <= 0)
            {
                shield1.setHidden(true);
                shield2.setHidden(true);
            }
        }
        else
        {
            shield1.setHidden(true);
            shield2.setHidden(true);
            rod1.setHidden(false);
            rod2.setHidden(false);
        }

        // While Minecraft.m_91087_().m_91104_() is true, the head keeps its animated rotation.
        if (Minecraft.m_91087_().m_91104_())
        {
            if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F)
            {
                head.setRotationX(head.getRotationX());
                head.setRotationY(head.getRotationY());
            }
        }
        else
        {
            if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F)
            {
                // The expression evaluates left to right: a headPitch of 90 becomes 90 * PI, about
                // 282.7, and then /180 adds about 1.571 to the X rotation.
                head.setRotationX(head.getRotationX() + extraData.headPitch * (float) Math.PI / 180F);
                head.setRotationY(head.getRotationY() + extraData.netHeadYaw * (float) Math.PI / 180F);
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

        // The sum covers only the f_82479_ and f_82481_ components of m_20184_(), leaving the
        // third component out.
        double squaredGroundSpeed = eventEntity.m_20184_().f_82479_ * eventEntity.m_20184_().f_82479_ + eventEntity.m_20184_().f_82481_ * eventEntity.m_20184_().f_82481_;
        float groundSpeed = Mth.m_14116_((float) squaredGroundSpeed);

        // The factor of 7.5 is smaller than the 10 in MutantWitherSkeletonModel, so the same
        // movement yields a smaller query.ground_speed.
        parser.setValue("query.ground_speed", groundSpeed * 7.5);
    }
}
