/*
 * Draws MutantShulkerBoxEntity through GeckoLib's GeoEntityRenderer with MutantShulkerBoxModel.
 * Each frame, applyRotations passes scaleFactor to func_227862_a_ on the pose stack and then runs
 * the base rotations. The death rotation is zero, and the render type is built from the entity's
 * texture.
 */
package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.MutantShulkerBoxEntity;
import com.raldalix.mutantmore.models.entity.MutantShulkerBoxModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantShulkerBoxRenderer extends GeoEntityRenderer<MutantShulkerBoxEntity>
{
	public MutantShulkerBoxRenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new MutantShulkerBoxModel());
	}
	
	@Override
	protected float getDeathMaxRotation(MutantShulkerBoxEntity entityLivingBaseIn)
    {
        return 0.0F;
    }
	
	@Override
	protected void applyRotations(MutantShulkerBoxEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		float scaleFactor = 1.0F;
		// All three axes get the same scaleFactor, and this comes before super.applyRotations, so
		// changing the value changes the size the base rotations work on.
		matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
	
	@Override
    public RenderType getRenderType(MutantShulkerBoxEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
}
