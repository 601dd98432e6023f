/*
 * Draws the pet with the GeckoLib model and eases its size between full and three-quarter scale.
 * applyRotations reads each pet's last scale from scaleFactors and steps it 0.005 toward 0.75
 * while m_20159_() is true, or toward 1.0 otherwise. It then stores the value back and applies it
 * to the pose stack before the base rotations. Block light is floored at 5, and the render type is
 * derived only from the texture.
 */
package com.raldalix.mutantmore.patron_pet.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LightLayer;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class ConcoctionWRenderer extends GeoEntityRenderer<ConcoctionW> {
    /**
     * Stays between 0.75 and 1.0, and changes by at most 0.005 per applyRotations call. It holds
     * the pet being drawn; each pet's own value is kept in scaleFactors between frames.
     */
    public float scaleFactor = 1.0F;
    /**
     * The WeakHashMap holds entity keys weakly, so an entry can be dropped once nothing else holds
     * the pet. A pet without an entry starts at 1.0.
     */
    private final Map<ConcoctionW, Float> scaleFactors = new WeakHashMap<>();

    public ConcoctionWRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ConcoctionWModel());
        this.f_114477_ = 0.5F;
        this.f_114478_ = 0.75F;
    }

    @Override
    protected void applyRotations(ConcoctionW entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // Loading the stored value first keeps pets independent, because the shared scaleFactor
        // field is overwritten for every pet drawn.
        this.scaleFactor = this.scaleFactors.getOrDefault(entityLiving, 1.0F);
        if (entityLiving.m_20159_() && this.scaleFactor > 0.75F) {
            // Stepping down from 1.0 takes 50 calls to reach 0.75. The clamp stops float rounding
            // from carrying the value past the bound.
            if (this.scaleFactor - 0.005F < 0.75F) {
                this.scaleFactor = 0.75F;
            } else {
                this.scaleFactor-= 0.005F;
            }
        }
        if (!entityLiving.m_20159_() && this.scaleFactor < 1.0F) {
            if (this.scaleFactor + 0.005F > 1.0F) {
                this.scaleFactor = 1.0F;
            } else {
                this.scaleFactor+= 0.005F;
            }
        }
        this.scaleFactors.put(entityLiving, this.scaleFactor);
        // The scale is pushed before super.applyRotations, so the base rotations act within the
        // scaled pose.
        matrixStackIn.m_85841_(scaleFactor, scaleFactor, scaleFactor);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }

    @Override
    protected int m_6086_(ConcoctionW entity, BlockPos pos) {
        // Returns the BLOCK light at pos but never less than 5: 3 becomes 5 and 9 stays 9.
        return entity.f_19853_.m_45517_(LightLayer.BLOCK, pos) > 5 ? entity.f_19853_.m_45517_(LightLayer.BLOCK, pos) : 5;
    }

    @Override
    public RenderType getRenderType(ConcoctionW animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Ignores every argument except the animatable, whose texture alone picks the render type.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
