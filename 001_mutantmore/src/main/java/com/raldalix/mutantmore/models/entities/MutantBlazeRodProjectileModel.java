/*
 * Chooses GeckoLib resources for MutantBlazeRodProjectile, which renders in one of two forms
 * depending on isRodling. Rodlings get their own geometry and animation files and a texture picked
 * by isCollectable. The other form uses the mutant blaze texture chosen by the armoured_texture
 * config flag. setLivingAnimations toggles rodling bones for armour and shields, then turns the
 * root bone a quarter turn for both forms.
 */
package com.raldalix.mutantmore.models.entities;

import com.raldalix.mutantmore.config.MutantBlazeClientConfig;
import com.raldalix.mutantmore.entities.MutantBlazeRodProjectile;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MutantBlazeRodProjectileModel extends AnimatedGeoModel<MutantBlazeRodProjectile> {

    @Override
    public ResourceLocation getAnimationResource(MutantBlazeRodProjectile entity) {
        return entity.isRodling() ? new ResourceLocation("mutantmore", "animations/rodling.animation.json") : new ResourceLocation("mutantmore", "animations/mutant_blaze_rod_projectile.animation.json");
    }


    @Override
    public ResourceLocation getModelResource(MutantBlazeRodProjectile entity) {
        return entity.isRodling() ? new ResourceLocation("mutantmore", "geo/rodling.geo.json") : new ResourceLocation("mutantmore", "geo/mutant_blaze_rod_projectile.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantBlazeRodProjectile entity) {
        if (entity.isRodling()) {
            // A rodling that is not collectable gets the hostile sheet; a collectable one gets the
            // plain rodling sheet.
            return !entity.isCollectable() ? new ResourceLocation("mutantmore", "textures/entities/rodling_hostile.png") : new ResourceLocation("mutantmore", "textures/entities/rodling.png");
        } else {
            return MutantBlazeClientConfig.armoured_texture.get() ? new ResourceLocation("mutantmore", "textures/entities/mutant_blaze_armoured.png") : new ResourceLocation("mutantmore", "textures/entities/mutant_blaze.png");
        }
    }

    @Override
    public void setLivingAnimations(MutantBlazeRodProjectile entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // The rodling bones are looked up only when isRodling is true, the same case that loads
        // the rodling geometry file.
        if (entity.isRodling()) {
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
            EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
            // The five armour bones are shown or hidden together by hasArmour, each set both ways
            // so no earlier call's value lingers.
            if (entity.hasArmour()) {
                headArmour.setHidden(false);
                rodArmour.setHidden(false);
                shieldArmour.setHidden(false);
                rodArmour2.setHidden(false);
                shieldArmour2.setHidden(false);
            } else {
                headArmour.setHidden(true);
                rodArmour.setHidden(true);
                shieldArmour.setHidden(true);
                rodArmour2.setHidden(true);
                shieldArmour2.setHidden(true);
            }
            // Shields and rods swap: with shields both shield bones show and both rod bones hide,
            // without them the reverse, so exactly one pair is visible.
            if (entity.hasShields()) {
                shield1.setHidden(false);
                shield2.setHidden(false);
                rod1.setHidden(true);
                rod2.setHidden(true);
            } else {
                shield1.setHidden(true);
                shield2.setHidden(true);
                rod1.setHidden(false);
                rod2.setHidden(false);
            }
        }
        // Applies to both forms after the base pass: the "everything" bone's Y rotation is fixed
        // at -1.5708 radians, about a quarter turn, overriding any Y rotation the animation set.
        IBone everything = this.getAnimationProcessor().getBone("everything");
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        everything.setRotationY(-1.5708F);
    }
}
