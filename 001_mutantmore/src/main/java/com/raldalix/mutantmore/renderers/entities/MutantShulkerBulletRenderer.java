/*
 * GeckoLib projectile renderer for the Mutant Shulker Bullet. It draws through
 * MutantShulkerBulletModel, gives light 15 at any position and builds the render type from
 * m_5478_.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantShulkerBullet;
import com.raldalix.mutantmore.models.entities.MutantShulkerBulletModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

/**
 * Shulker bullets glow, so they are always drawn fully lit.
 */
public class MutantShulkerBulletRenderer extends GeoProjectilesRenderer<MutantShulkerBullet> {

	public MutantShulkerBulletRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutantShulkerBulletModel());
		// f_114477_ and f_114478_ are both 0.5, twice the f_114477_ CustomShulkerBulletRenderer
		// uses for the half-size plain bullet.
		this.f_114477_ = 0.5f;
		this.f_114478_ = 0.5f;
	}

	@Override
	protected int m_6086_(MutantShulkerBullet entity, BlockPos pos) {
		// 15 is the top of the light scale, so the bullet looks the same in dark and bright
		// places.
		return 15;
	}

	@Override
	public RenderType getRenderType(MutantShulkerBullet animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// The type is built from m_5478_(animatable); the textureLocation argument is not used.
		return RenderType.m_110473_(m_5478_(animatable));
	}
}
