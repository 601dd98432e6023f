/*
 * Supplies GeckoLib with the geometry, texture and animation files for
 * MutantWitherSkeletonArmourItem, each a fixed path under the "mutantmore" namespace.
 */
package com.raldalix.mutantmore.models.armour;

import com.raldalix.mutantmore.items.MutantWitherSkeletonArmourItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MutantWitherSkeletonArmourModel extends AnimatedGeoModel<MutantWitherSkeletonArmourItem> {
	/**
	 * None of the three lookups reads its argument, so every item of this type resolves to the
	 * same three files whatever its state.
	 */
	@Override
	public ResourceLocation getModelResource(MutantWitherSkeletonArmourItem object) {
		return new ResourceLocation("mutantmore", "geo/mutant_wither_skeleton_armour.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MutantWitherSkeletonArmourItem object) {
		return new ResourceLocation("mutantmore", "textures/armour/mutant_wither_skeleton_armour.png");
	}

	@Override
	public ResourceLocation getAnimationResource(MutantWitherSkeletonArmourItem animatable) {
		return new ResourceLocation("mutantmore", "animations/mutant_wither_skeleton_armour.animation.json");
	}
}
