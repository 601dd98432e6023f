/*
 * Renders the mutation effect projectile with GeckoLib and enlarges the model around the effect's
 * target unless the classic_mutations option is on. The extra scale is taken from the larger of
 * the target's two size values, read through m_20205_ and m_20206_. The model is then shifted down
 * by a tenth of that addition before super.render draws it. The light value is fixed, and the
 * render type comes from this renderer's own texture lookup rather than the argument.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.config.MutationCommonConfig;
import com.raldalix.mutantmore.entities.MutationEffect;
import com.raldalix.mutantmore.models.entities.MutationEffectModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class MutationEffectRenderer extends GeoProjectilesRenderer<MutationEffect> {

	public MutationEffectRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutationEffectModel());
		this.f_114477_ = 0;
		this.f_114478_ = 0;
	}

	@Override
	public void render(GeoModel model, MutationEffect animatable, float partialTicks, RenderType type, PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer,
					   VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Enlarging needs both a target and classic_mutations set to false. Otherwise the model
		// draws at its base size.
		if (animatable.getTarget() != null && !MutationCommonConfig.classic_mutations.get()) {
			float scaleAddition = 0.0F;
			// For example, values 0.6 and 1.8 give scaleAddition 1.8, a factor of 2.8 on each axis
			// and a shift of -0.18. On a tie, m_20205_ is taken.
			if (animatable.getTarget().m_20205_() >= animatable.getTarget().m_20206_()) {
				scaleAddition = animatable.getTarget().m_20205_();
			} else
				scaleAddition = animatable.getTarget().m_20206_();
			matrixStackIn.m_85841_(1.0F + scaleAddition, 1.0F + scaleAddition, 1.0F + scaleAddition);
			matrixStackIn.m_85837_(0.0, -(scaleAddition * 0.1), 0.0);
		}
		super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	/**
	 * Returns 15 for any entity and position without reading the world.
	 */
	@Override
	protected int m_6086_(MutationEffect entity, BlockPos pos) {
		return 15;
	}

	/**
	 * The textureLocation argument is ignored; the texture comes from m_5478_ for this animatable.
	 */
	@Override
	public RenderType getRenderType(MutationEffect animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110473_(m_5478_(animatable));
	}
}
