/*
 * GeckoLib renderer for blaze shields. Before each draw, render checks whether the shields belong
 * to the camera entity in first person, and if so replaces alpha with the configured opacity. The
 * base projectile renderer then draws with that alpha, fully lit, using a render type built from
 * m_5478_.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.config.MutantBlazeShieldsClientConfig;
import com.raldalix.mutantmore.entities.MutantBlazeShields;
import com.raldalix.mutantmore.models.entities.MutantBlazeShieldsModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

/**
 * Shields around the entity whose eyes the camera looks through in first person are drawn at
 * first_person_opacity, so they do not block the view; all others are opaque. Like the blaze,
 * they are always drawn fully lit.
 */
public class MutantBlazeShieldsRenderer extends GeoProjectilesRenderer<MutantBlazeShields> {

	public MutantBlazeShieldsRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutantBlazeShieldsModel<>());
		// f_114477_ and f_114478_ are both 0, as in FireSlashRenderer, which casts no shadow.
		this.f_114477_ = 0;
		this.f_114478_ = 0;
	}

	@Override
	public void render(GeoModel model, MutantBlazeShields animatable, float partialTicks, RenderType type, PoseStack matrixStackIn, MultiBufferSource renderTypeBuffer,
					   VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		Minecraft minecraft = Minecraft.m_91087_();
		// The null check matters because m_91288_() can also be null. Without it, shields with no
		// attached entity would match and fade too. All three tests must pass.
		if (animatable.getAttachedEntity() != null && animatable.getAttachedEntity() == minecraft.m_91288_() && minecraft.f_91066_.m_92176_().m_90612_()) {
			// The config value is a Double. It replaces the alpha that was passed in; otherwise
			// that alpha goes through unchanged.
			alpha = MutantBlazeShieldsClientConfig.first_person_opacity.get().floatValue();
		}
		// The alpha must be settled before this call, because super.render draws with it.
		super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	@Override
	protected int m_6086_(MutantBlazeShields entity, BlockPos pos) {
		// 15, the top light level, for all shields at any position.
		return 15;
	}

	@Override
	public RenderType getRenderType(MutantBlazeShields animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// Translucent, so the first person opacity shows.
		return RenderType.m_110473_(m_5478_(animatable));
	}
}
