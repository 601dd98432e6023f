/*
 * Draws the wither bomb item through GeckoLib, reusing the WitherBombModel from the entity models
 * package as its geometry.
 */
package com.raldalix.mutantmore.renderers.items;

import com.raldalix.mutantmore.items.WitherBombItem;
import com.raldalix.mutantmore.models.entities.WitherBombModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class WitherBombItemRenderer extends GeoItemRenderer<WitherBombItem> {
    public WitherBombItemRenderer() {
        super(new WitherBombModel<>());
    }
    @Override
    public RenderType getRenderType(WitherBombItem animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Builds the render type from the item's own texture lookup on each call and never
        // consults the textureLocation parameter passed in.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
