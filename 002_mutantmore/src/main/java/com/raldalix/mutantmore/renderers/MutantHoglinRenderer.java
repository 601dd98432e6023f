/*
 * Draws MutantHoglinEntity through GeckoLib's GeoEntityRenderer with MutantHoglinModel plus one
 * added GeoEyeLayer. Each frame, applyRotations hands a uniform 1.2 to func_227862_a_ before the
 * base rotations run. The death rotation is zero, and the render type comes from the entity's
 * texture.
 */
package com.raldalix.mutantmore.renderers;

import com.raldalix.mutantmore.entities.MutantHoglinEntity;
import com.raldalix.mutantmore.models.entity.MutantHoglinModel;
import com.raldalix.mutantmore.renderers.layers.GeoEyeLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantHoglinRenderer extends GeoEntityRenderer<MutantHoglinEntity>
{
	public MutantHoglinRenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new MutantHoglinModel());
		// The layer is created once, in the constructor. It keeps a reference to this renderer and
		// a fixed texture path in the mutantmore namespace, so every hoglin drawn by this renderer
		// gets the same layer texture.
		addLayer(new GeoEyeLayer<>(this, new ResourceLocation("mutantmore", "textures/entities/mutant_hoglin_shockwave.png")));
	}
	
	@Override
    protected void applyRotations(MutantHoglinEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks)
    {
		float scaleFactor = 1.2F;
		// The same 1.2 goes to all three axes, and the call comes before super.applyRotations, so
		// the base rotations act on the changed stack.
		matrixStackIn.func_227862_a_(scaleFactor, scaleFactor, scaleFactor);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
	
	@Override
	protected float getDeathMaxRotation(MutantHoglinEntity entityLivingBaseIn)
    {
        return 0.0F;
    }
	
	@Override
    public RenderType getRenderType(MutantHoglinEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation)
    {
        // The render type is rebuilt on each call from getTextureLocation(animatable), and the
        // textureLocation argument is ignored.
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }
}
