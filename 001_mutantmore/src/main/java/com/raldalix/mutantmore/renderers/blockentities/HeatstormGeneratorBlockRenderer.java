/*
 * GeckoLib block renderer for the Heatstorm Generator. It hands drawing to HeatstormGeneratorModel
 * and only changes how the render type is picked.
 */
package com.raldalix.mutantmore.renderers.blockentities;

import com.raldalix.mutantmore.blockentities.HeatstormGeneratorBlockEntity;
import com.raldalix.mutantmore.models.blockentities.HeatstormGeneratorModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * Draws the generator with its model, whose texture follows POWERED.
 */
public class HeatstormGeneratorBlockRenderer extends GeoBlockRenderer<HeatstormGeneratorBlockEntity> {
    public HeatstormGeneratorBlockRenderer(BlockEntityRendererProvider.Context context) {
        // HeatstormGeneratorModel supplies the model, animation and texture for every generator
        // this renderer draws.
        super(context, new HeatstormGeneratorModel<>());
    }

    @Override
    public RenderType getRenderType(HeatstormGeneratorBlockEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is ignored and getTextureLocation is asked again. This way
        // the render type is built for the texture the model gives the generator's current state.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
