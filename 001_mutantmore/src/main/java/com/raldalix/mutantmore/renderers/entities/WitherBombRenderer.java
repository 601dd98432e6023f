/*
 * Renders the wither bomb projectile with GeckoLib using WitherBombModel. The constructor sets
 * f_114477_ to 0.75 and f_114478_ to 1.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.WitherBomb;
import com.raldalix.mutantmore.models.entities.WitherBombModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class WitherBombRenderer extends GeoProjectilesRenderer<WitherBomb> {

	public WitherBombRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new WitherBombModel<>());
		this.f_114477_ = 0.75f;
		this.f_114478_ = 1;
	}

	/**
	 * The render type ignores the textureLocation argument and is built from whatever m_5478_
	 * returns for this bomb, so the texture always follows the entity itself.
	 */
	@Override
	public RenderType getRenderType(WitherBomb animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110473_(m_5478_(animatable));
	}
}
