package com.raldalix.mutantmore.renderers.armour;

import com.raldalix.mutantmore.items.MutantWitherSkeletonArmourItem;
import com.raldalix.mutantmore.models.armour.MutantWitherSkeletonArmourModel;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * Draws every Mutant Wither Skeleton armour piece with the one armour model; each bone below
 * follows the matching part of the wearer's body.
 */
public class MutantWitherSkeletonArmourRenderer extends GeoArmorRenderer<MutantWitherSkeletonArmourItem> {
    public MutantWitherSkeletonArmourRenderer() {
        super(new MutantWitherSkeletonArmourModel());
        this.headBone = "armorHead";
        this.bodyBone = "armorBody";
        this.rightArmBone = "armorRightArm";
        this.leftArmBone = "armorLeftArm";
        this.rightLegBone = "armorRightLeg";
        this.leftLegBone = "armorLeftLeg";
        this.rightBootBone = "armorRightBoot";
        this.leftBootBone = "armorLeftBoot";
    }
}
