/*
 * Draws MutantHuskEntity through GeckoLib's GeoEntityRenderer with MutantHuskModel. Each frame,
 * applyRotations hands a uniform 1.75 to func_227862_a_ on the pose stack before the base
 * rotations run. The death rotation is zero, and the render type is built from the entity's
 * texture.
 */
package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.MutantHuskEntity;
import com.raldalix.mutantmore.models.entity.MutantHuskModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantHuskRenderer extends GeoEntityRenderer<MutantHuskEntity>
{
	public MutantHuskRenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new MutantHuskModel());
	}
	
	@Override
    protected void applyRotations(MutantHuskEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
    {
		float scaleFactor = 1.75F;
		// The factor is the same on all three axes, and the call precedes super.applyRotations, so
		// the base rotations are applied on top of it.
		matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
	
	@Override
	protected float getDeathMaxRotation(MutantHuskEntity entityLivingBaseIn)
    {
        return 0.0F;
    }

	@Override
    public RenderType getRenderType(MutantHuskEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) 
	{
		return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
}
