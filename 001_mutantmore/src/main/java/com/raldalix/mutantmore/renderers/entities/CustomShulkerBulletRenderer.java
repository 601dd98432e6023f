/*
 * Draws the plain CustomShulkerBullet with GeckoLib. render scales the pose by half on every axis
 * before the base projectile renderer draws. m_6086_ pins the light at 15, and getRenderType
 * builds the type from m_5478_. The nested model points all three resources at the Mutant Shulker
 * Bullet's files.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.CustomShulkerBullet;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

/**
 * Draws the plain shulker bullet as a Mutant Shulker Bullet at half its size, with the same
 * assets, and fully lit like every shulker bullet.
 */
public class CustomShulkerBulletRenderer extends GeoProjectilesRenderer<CustomShulkerBullet> {

	public CustomShulkerBulletRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CustomShulkerBulletModel());
		// f_114477_ is 0.25 and f_114478_ is 0.5. FireSlashRenderer sets both to 0 to cast no
		// shadow.
		this.f_114477_ = 0.25f;
		this.f_114478_ = 0.5f;
	}

	@Override
	public void render(GeoModel model, CustomShulkerBullet animatable, float partialTicks, RenderType type, PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer,
					   VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// The scale goes on the pose stack before super.render, so the whole model and its
		// animation are drawn at 0.5 size. Applying it after the call would not change this frame.
		matrixStackIn.m_85841_(0.5F, 0.5F, 0.5F);
		super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	@Override
	protected int m_6086_(CustomShulkerBullet entity, BlockPos pos) {
		// 15 is the top of the 0 to 15 light scale, whatever the entity and position.
		return 15;
	}

	@Override
	public RenderType getRenderType(CustomShulkerBullet animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// The texture is taken from m_5478_(animatable) rather than from the textureLocation
		// argument.
		return RenderType.m_110473_(m_5478_(animatable));
	}

	/**
	 * The Mutant Shulker Bullet's assets, for the plain bullet.
	 */
	public static class CustomShulkerBulletModel extends AnimatedGeoModel<CustomShulkerBullet> {
		/**
		 * All three resources are in the "mutantmore" namespace and name the Mutant Shulker
		 * Bullet's files. A new ResourceLocation is made on every call.
		 */
		@Override
		public ResourceLocation getAnimationResource(CustomShulkerBullet entity) {
			return new ResourceLocation("mutantmore", "animations/mutant_shulker_bullet.animation.json");
		}

		@Override
		public ResourceLocation getModelResource(CustomShulkerBullet entity) {
			return new ResourceLocation("mutantmore", "geo/mutant_shulker_bullet.geo.json");
		}

		@Override
		public ResourceLocation getTextureResource(CustomShulkerBullet entity) {
			return new ResourceLocation("mutantmore", "textures/entities/mutant_shulker_bullet.png");
		}
	}
}
