/*
 * Draws a MutantWitherSkeletonArmourItem through GeckoLib using CustomSkullModel, so this armour
 * item type is shown with the skull model.
 */
package com.raldalix.mutantmore.renderers.items;

import com.raldalix.mutantmore.items.MutantWitherSkeletonArmourItem;
import com.raldalix.mutantmore.models.blockentities.CustomSkullModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class MutantWitherSkeletonSkullItemRenderer extends GeoItemRenderer<MutantWitherSkeletonArmourItem> {
    public MutantWitherSkeletonSkullItemRenderer() {
        super(new CustomSkullModel<>());
    }
    @Override
    public RenderType getRenderType(MutantWitherSkeletonArmourItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Same rule as the other item renderers: the textureLocation argument is unused, and the
        // render type comes from the texture looked up for the given item.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
