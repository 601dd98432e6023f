/*
 * GeckoLib living-entity renderer for the Mutant Shulker Trap. It draws through
 * MutantShulkerTrapModel, turns off the death tilt, and builds its render type from
 * getTextureLocation.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantShulkerTrap;
import com.raldalix.mutantmore.models.entities.MutantShulkerTrapModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class MutantShulkerTrapRenderer extends GeoEntityRenderer<MutantShulkerTrap> {

	public MutantShulkerTrapRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutantShulkerTrapModel());
		// f_114477_ and f_114478_ are both 0.5, as in MutantShulkerBulletRenderer.
		this.f_114477_ = 0.5f;
		this.f_114478_ = 0.5f;
	}

	@Override
	protected float getDeathMaxRotation(MutantShulkerTrap entityLivingBaseIn) {
		// A trap stays flat on the ground while dying.
		return 0.0F;
	}

	@Override
	public RenderType getRenderType(MutantShulkerTrap animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// The textureLocation argument is ignored; getTextureLocation(animatable) is asked again
		// for the texture.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
