package com.raldalix.mutantmore.models.entities;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Shared by the thrown WitherBomb and the held WitherBombItem, so both look the same. The assets
 * do not depend on the animatable.
 */
public class WitherBombModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return new ResourceLocation("mutantmore", "animations/wither_bomb.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return new ResourceLocation("mutantmore", "geo/wither_bomb.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return new ResourceLocation("mutantmore", "textures/entities/wither_bomb.png");
    }
}
