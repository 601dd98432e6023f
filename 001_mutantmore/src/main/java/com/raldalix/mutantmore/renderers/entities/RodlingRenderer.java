/*
 * Renders the Rodling through GeckoLib at unchanged scale, with a fixed light value and a render
 * type built from the entity's own texture. Name display is widened: a Rodling whose
 * alwaysShowsName is true always shows its name, and otherwise the base rule decides. m_6512_
 * routes the Entity-typed call into that same check.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.Rodling;
import com.raldalix.mutantmore.models.entities.RodlingModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class RodlingRenderer extends GeoEntityRenderer<Rodling> {

	public RodlingRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new RodlingModel());
		this.f_114477_ = 0.5f;
		this.f_114478_ = 0.5f;
	}

	@Override
	protected int m_6086_(Rodling entity, BlockPos pos) {
		return 15;
	}

	@Override
	protected void applyRotations(Rodling entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
		// With 1.0 the scale step leaves the stack unchanged before the base transforms run.
		float scaleFactor = 1.0F;
		matrixStackIn.m_85841_(scaleFactor, scaleFactor, scaleFactor);
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
	}

	@Override
	public RenderType getRenderType(Rodling animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
	
    @Override
    public boolean shouldShowName(Rodling animatable) {
        return animatable.alwaysShowsName() ? true : super.shouldShowName(animatable);
    }

    /**
     * The cast means this renderer must only receive Rodling entities; any other type throws
     * ClassCastException.
     */
    public boolean m_6512_(Entity entity) {
		return shouldShowName((Rodling) entity);
	}
}
