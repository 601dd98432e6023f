/*
 * Draws MutantBlaze through GeckoLib's GeoEntityRenderer with geometry from MutantBlazeModel. It
 * changes only a few hooks of the base renderer: an int hook that gives a fixed value, a zero
 * death rotation, and a render type built from the entity's own texture.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.models.entities.MutantBlazeModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantBlazeRenderer extends GeoEntityRenderer<MutantBlaze>
{
	public MutantBlazeRenderer(EntityRendererProvider.Context manager)
	{
		super(manager, new MutantBlazeModel());
	}
	
	/**
	 * Returns 15 for every blaze at every position, since both arguments are ignored.
	 */
	@Override
    protected int m_6086_(MutantBlaze entity, BlockPos blockPos)
    {
        return 15;
    }
	
	@Override
	protected void applyRotations(MutantBlaze entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
	}
	
	/**
	 * A zero here is passed to the base renderer as the largest angle of its death rotation, in
	 * place of the base value.
	 */
	@Override
	protected float getDeathMaxRotation(MutantBlaze entityLivingBaseIn)
    {
        return 0.0F;
    }
	
	/**
	 * The textureLocation argument and the buffers are ignored, and the render type is built from
	 * getTextureLocation(animatable) on each call.
	 */
	@Override
    public RenderType getRenderType(MutantBlaze animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
		return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
