/*
 * Draws the heatstorm generator block item with GeckoLib's geo item renderer. The renderer is
 * driven by a HeatstormGeneratorModel created once per renderer instance.
 */
package com.raldalix.mutantmore.renderers.items;

import com.raldalix.mutantmore.items.HeatstormGeneratorBlockItem;
import com.raldalix.mutantmore.models.blockentities.HeatstormGeneratorModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class HeatstormGeneratorItemRenderer extends GeoItemRenderer<HeatstormGeneratorBlockItem> {
    public HeatstormGeneratorItemRenderer() {
        super(new HeatstormGeneratorModel<>());
    }
    @Override
    public RenderType getRenderType(HeatstormGeneratorBlockItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is ignored. The render type is rebuilt on every call from
        // getTextureLocation for the item being drawn, so the model's texture lookup decides what
        // is shown.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
