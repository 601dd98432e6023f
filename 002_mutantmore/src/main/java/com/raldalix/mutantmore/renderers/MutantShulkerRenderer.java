package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.MutantShulkerEntity;
import com.raldalix.mutantmore.models.entity.MutantShulkerModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantShulkerRenderer extends GeoEntityRenderer<MutantShulkerEntity>
{
	public MutantShulkerRenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new MutantShulkerModel());
	}
	
	@Override
	protected float getDeathMaxRotation(MutantShulkerEntity entityLivingBaseIn)
    {
        return 0.0F;
    }
	
	@Override
	protected void applyRotations(MutantShulkerEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		float scaleFactor = 1.0F;
		matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
	
	@Override
    public RenderType getRenderType(MutantShulkerEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
}
