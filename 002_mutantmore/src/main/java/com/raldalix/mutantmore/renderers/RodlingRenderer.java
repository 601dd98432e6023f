/*
 * Draws RodlingEntity through GeckoLib's GeoEntityRenderer with RodlingModel. It returns a fixed
 * value from an int hook, gives a zero death rotation, builds the render type from the entity's
 * texture, and lets the entity force its name tag to show.
 */
package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.RodlingEntity;
import com.raldalix.mutantmore.models.entity.RodlingModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RodlingRenderer extends GeoEntityRenderer<RodlingEntity>
{
	public RodlingRenderer(EntityRendererManager manager)
	{
		super(manager, new RodlingModel());
	}
	
	/**
	 * Returns 15 for every rodling at every position, since both arguments are ignored.
	 */
	@Override
    protected int func_225624_a_(RodlingEntity entity, BlockPos blockPos)
    {
        return 15;
    }
	
	@Override
	protected void applyRotations(RodlingEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
	{
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
	}
	
	@Override
	protected float getDeathMaxRotation(RodlingEntity entityLivingBaseIn)
    {
        return 0.0F;
    }
	
	@Override
    public RenderType getRenderType(RodlingEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
		// The render type is always taken from getTextureLocation(animatable), not from the
		// textureLocation argument.
		return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
	
	@Override
	public boolean shouldShowName(RodlingEntity entity)
	{
		// When alwaysShowName() is true, the name is shown with no further checks. Otherwise the
		// base renderer decides.
		return entity.alwaysShowName() ? true : super.shouldShowName(entity);
	}
	
	/**
	 * This method accepts any Entity but casts it to RodlingEntity. Any other kind of entity
	 * throws ClassCastException before shouldShowName runs.
	 */
	public boolean func_177070_b(Entity entity)
	{
		return this.shouldShowName((RodlingEntity) entity);
	}
}
