/*
 * Draws the mutant shulker shield item through GeckoLib, using a MutantShulkerShieldModel built in
 * the constructor. Unlike the other item renderers here, it constructs its model without a type
 * argument.
 */
package com.raldalix.mutantmore.renderers.items;

import com.raldalix.mutantmore.items.MutantShulkerShieldItem;
import com.raldalix.mutantmore.models.items.MutantShulkerShieldModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class MutantShulkerShieldItemRenderer extends GeoItemRenderer<MutantShulkerShieldItem> {
    public MutantShulkerShieldItemRenderer() {
        super(new MutantShulkerShieldModel());
    }
    @Override
    public RenderType getRenderType(MutantShulkerShieldItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Ignores the passed texture and the other arguments, and builds the render type from
        // getTextureLocation(animatable) on each call.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
