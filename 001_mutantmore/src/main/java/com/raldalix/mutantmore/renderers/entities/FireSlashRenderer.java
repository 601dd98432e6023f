package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.FireSlash;
import com.raldalix.mutantmore.models.entities.FireSlashModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

/**
 * Fire slashes are flames, so they cast no shadow and are always drawn fully lit.
 */
public class FireSlashRenderer extends GeoProjectilesRenderer<FireSlash> {

	public FireSlashRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FireSlashModel());
		this.f_114477_ = 0;
		this.f_114478_ = 0;
	}

	@Override
	protected int m_6086_(FireSlash entity, BlockPos pos) {
		return 15;
	}

	@Override
	public RenderType getRenderType(FireSlash animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// The texture comes from m_5478_(animatable), which follows the slash's textureChange frame.
		return RenderType.m_110473_(m_5478_(animatable));
	}
}
