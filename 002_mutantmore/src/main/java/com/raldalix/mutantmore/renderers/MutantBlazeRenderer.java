package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.MutantBlazeEntity;
import com.raldalix.mutantmore.models.entity.MutantBlazeModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantBlazeRenderer extends GeoEntityRenderer<MutantBlazeEntity>
{
	public MutantBlazeRenderer(EntityRendererManager manager)
	{
		super(manager, new MutantBlazeModel());
	}
	
	@Override
    protected int func_225624_a_(MutantBlazeEntity entity, BlockPos blockPos)
    {
        return 15;
    }
	
	@Override
	protected void applyRotations(MutantBlazeEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
	}
	
	@Override
	protected float getDeathMaxRotation(MutantBlazeEntity entityLivingBaseIn)
    {
        return 0.0F;
    }
	
	@Override
    public RenderType getRenderType(MutantBlazeEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
		return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
}
