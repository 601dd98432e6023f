package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantWitherSkeletonBodyPart;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

/**
 * Draws the one skeleton piece a body part stands for, on the Mutant Wither Skeleton's texture.
 */
public class MutantWitherSkeletonBodyPartRenderer extends GeoProjectilesRenderer<MutantWitherSkeletonBodyPart> {

	public MutantWitherSkeletonBodyPartRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutantWitherSkeletonBodyPartModel());
		this.f_114477_ = 0.3f;
		this.f_114478_ = 0.75f;
	}

	@Override
	public RenderType getRenderType(MutantWitherSkeletonBodyPart animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110473_(m_5478_(animatable));
	}

	/**
	 * One bone per kind of piece; only the bone of the entity's part is shown.
	 */
	public static class MutantWitherSkeletonBodyPartModel extends AnimatedGeoModel<MutantWitherSkeletonBodyPart> {
		/**
		 * Order fixes the bone index: 0 pelvis, 1 head, 2 limb, 3 shoulder, 4 rib.
		 */
		private static final String[] BONES = new String[]{"pelvis", "head", "limb", "shoulder", "rib"};

		@Override
		public ResourceLocation getAnimationResource(MutantWitherSkeletonBodyPart entity) {
			return new ResourceLocation("mutantmore", "animations/mutant_wither_skeleton_body_part.animation.json");
		}

		@Override
		public ResourceLocation getModelResource(MutantWitherSkeletonBodyPart entity) {
			return new ResourceLocation("mutantmore", "geo/mutant_wither_skeleton_body_part.geo.json");
		}

		@Override
		public ResourceLocation getTextureResource(MutantWitherSkeletonBodyPart entity) {
			return new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton.png");
		}

		@Override
		public void setLivingAnimations(MutantWitherSkeletonBodyPart entity, Integer uniqueID, AnimationEvent customPredicate) {
			super.setLivingAnimations(entity, uniqueID, customPredicate);
			int shown = boneForPart(entity.getPart());
			// Every bone is set each frame, so a piece left over from another entity never shows.
			for (int i = 0; i < BONES.length; i++) {
				this.getAnimationProcessor().getBone(BONES[i]).setHidden(i != shown);
			}
		}

		/**
		 * Part values: 0 pelvis, 1 to 18 rib, 19 head, 21 to 28 limb, 29 and 30 shoulder. 20 or
		 * any other value gives -1, which shows nothing.
		 */
		public static int boneForPart(int part) {
			if (part == 0) return 0;
			if (part >= 1 && part < 19) return 4;
			if (part == 19) return 1;
			if (part >= 21 && part < 29) return 2;
			if (part == 29 || part == 30) return 3;
			return -1;
		}
	}
}
