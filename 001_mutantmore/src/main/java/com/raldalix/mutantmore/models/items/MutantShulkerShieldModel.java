/*
 * Supplies GeckoLib with fixed geometry, animation and texture files for the Mutant Shulker Shield
 * item under the mutantmore namespace. Each getter ignores its animatable argument, so every
 * shield stack uses the same assets, and each builds a fresh ResourceLocation on every call.
 */
package com.raldalix.mutantmore.models.items;

import com.raldalix.mutantmore.items.MutantShulkerShieldItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Fixed assets for the shield item. The animation file holds mutant_shulker_shield_shoot, which
 * MutantShulkerShieldItem plays when the shield fires.
 */
public class MutantShulkerShieldModel extends AnimatedGeoModel<MutantShulkerShieldItem> {
    @Override
    public ResourceLocation getAnimationResource(MutantShulkerShieldItem animatable) {
        return new ResourceLocation("mutantmore", "animations/mutant_shulker_shield.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MutantShulkerShieldItem animatable) {
        return new ResourceLocation("mutantmore", "geo/mutant_shulker_shield.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MutantShulkerShieldItem animatable) {
        return new ResourceLocation("mutantmore", "textures/items/mutant_shulker_shield.png");
    }
}
