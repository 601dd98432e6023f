/*
 * GeckoLib projectile renderer for blaze rods. It draws through MutantBlazeRodProjectileModel,
 * pins the light at 15 and builds the render type from m_5478_, so the texture the model picks for
 * each rod is the one drawn.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantBlazeRodProjectile;
import com.raldalix.mutantmore.models.entities.MutantBlazeRodProjectileModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

/**
 * Draws a rod, or a rodling for rodling rods; the model picks the assets. Like the blaze and the
 * Rodling, rods are always drawn fully lit.
 */
public class MutantBlazeRodProjectileRenderer extends GeoProjectilesRenderer<MutantBlazeRodProjectile> {

	public MutantBlazeRodProjectileRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutantBlazeRodProjectileModel());
		// f_114477_ is 0.25 and f_114478_ is 0.5, the same values CustomShulkerBulletRenderer
		// uses.
		this.f_114477_ = 0.25f;
		this.f_114478_ = 0.5f;
	}

	@Override
	protected int m_6086_(MutantBlazeRodProjectile entity, BlockPos pos) {
		// 15 is the top light level, returned for every rod at every position.
		return 15;
	}

	@Override
	public RenderType getRenderType(MutantBlazeRodProjectile animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// m_5478_(animatable) is used instead of textureLocation, so a rodling rod gets its own
		// texture.
		return RenderType.m_110473_(m_5478_(animatable));
	}
}
