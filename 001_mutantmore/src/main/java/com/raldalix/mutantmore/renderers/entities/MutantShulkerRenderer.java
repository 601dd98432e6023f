/*
 * Draws MutantShulker through GeckoLib's GeoEntityRenderer with MutantShulkerModel. It gives a
 * zero death rotation, applies a uniform scaleFactor to the pose stack ahead of the base
 * rotations, and builds its render type from the entity's texture.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantShulker;
import com.raldalix.mutantmore.models.entities.MutantShulkerModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantShulkerRenderer extends GeoEntityRenderer<MutantShulker>
{
	public MutantShulkerRenderer(EntityRendererProvider.Context renderManager)
	{
		super(renderManager, new MutantShulkerModel());
	}
	
	/**
	 * A zero here is passed to the base renderer as the largest death rotation angle, in place of
	 * the base value.
	 */
	@Override
	protected float getDeathMaxRotation(MutantShulker entityLivingBaseIn)
    {
        return 0.0F;
    }
	
	@Override
	protected void applyRotations(MutantShulker entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		float scaleFactor = 1.0F;
		// m_85841_ is called before super.applyRotations, so its change to matrixStackIn is
		// already in place when the base rotations are stacked onto it.
		matrixStackIn.m_85841_(scaleFactor, scaleFactor, scaleFactor);
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
	
	/**
	 * The passed textureLocation is not used, and the render type always comes from
	 * getTextureLocation(animatable).
	 */
	@Override
    public RenderType getRenderType(MutantShulker animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
