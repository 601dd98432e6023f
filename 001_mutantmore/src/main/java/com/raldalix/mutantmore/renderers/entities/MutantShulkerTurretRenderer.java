/*
 * GeckoLib living-entity renderer for the Mutant Shulker Turret. The model draws the turret first,
 * then MutantShulkerTurretCrackinessLayer draws over it. Death rotation is set to 0, and the
 * render type is built from getTextureLocation.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantShulkerTurret;
import com.raldalix.mutantmore.models.entities.MutantShulkerTurretModel;
import com.raldalix.mutantmore.renderers.layers.MutantShulkerTurretCrackinessLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Draws the turret and, over it, the cracks matching its health.
 */
public class MutantShulkerTurretRenderer extends GeoEntityRenderer<MutantShulkerTurret> {

	public MutantShulkerTurretRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutantShulkerTurretModel());
		// The crackiness layer gets this renderer so it can draw over the same model after the
		// base pass.
		this.addLayer(new MutantShulkerTurretCrackinessLayer<>(this));
		this.f_114477_ = 0.75f;
		// f_114477_ is 0.75 and f_114478_ is 1.0, the largest values among these renderers, to fit
		// the turret's size.
		this.f_114478_ = 1.0f;
	}

	@Override
	protected float getDeathMaxRotation(MutantShulkerTurret entityLivingBaseIn) {
		// The turret does not tip over while dying.
		return 0.0F;
	}

	@Override
	public RenderType getRenderType(MutantShulkerTurret animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// getTextureLocation(animatable) is used rather than the textureLocation argument.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
