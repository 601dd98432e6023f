/*
 * Draws the mutant wither skeleton through a GeckoLib extended geo renderer, stacking two extra
 * layers on the model and answering the per-bone queries the base class makes as it walks the bone
 * tree. Bone names are the shared key. Hand bones map to held items, and bones whose names start
 * with "armor" map to armor stacks, equipment slots and vanilla humanoid armor parts. Unknown
 * names fall back to null or NONE. The held-item and armor lookups hand out the inherited
 * mainHand, offHand, boots, leggings, chestplate and helmet fields, and preRenderItem compares
 * against those same references.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.MutantWitherSkeleton;
import com.raldalix.mutantmore.models.entities.MutantWitherSkeletonModel;
import com.raldalix.mutantmore.renderers.layers.MutantWitherSkeletonFlameLayer;
import com.raldalix.mutantmore.renderers.layers.MutantWitherSkeletonLavaFeetLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class MutantWitherSkeletonRenderer extends ExtendedGeoEntityRenderer<MutantWitherSkeleton> {

	public MutantWitherSkeletonRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new MutantWitherSkeletonModel());
		this.addLayer(new MutantWitherSkeletonFlameLayer<>(this));
		this.addLayer(new MutantWitherSkeletonLavaFeetLayer<>(this));
		this.f_114477_ = 1.25f;
		this.f_114478_ = 1.0f;
	}

	/**
	 * Zero here means any death rotation the base class scales by this value comes out as no tilt.
	 */
	@Override
	protected float getDeathMaxRotation(MutantWitherSkeleton animatable) {
		return 0.0f;
	}
	
	/**
	 * The 1.2 factor reaches m_85841_ before super.applyRotations, so it sits on the stack ahead
	 * of the base transforms and carries into everything drawn from this pose.
	 */
	@Override
	protected void applyRotations(MutantWitherSkeleton entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
		float scaleFactor = 1.2F;
		matrixStackIn.m_85841_(scaleFactor, scaleFactor, scaleFactor);
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
	}

	@Override
	protected ItemStack getHeldItemForBone(String boneName, MutantWitherSkeleton currentEntity) {
		// The hands mirror on m_21526_: when it is true the left hand bone gets mainHand,
		// otherwise the right hand bone does, so each stack is drawn on exactly one hand bone.
		// bipedPotionSlot falls through to default and holds nothing.
		switch (boneName) {
		case "bipedHandLeft":
			return currentEntity.m_21526_() ? mainHand : offHand;
		case "bipedHandRight":
			return currentEntity.m_21526_() ? offHand : mainHand;
		case "bipedPotionSlot":
		default:
			return null;
		}
	}

	/**
	 * Both hand bones use the right-hand transform, so left and right items are posed alike. Every
	 * other bone gets NONE.
	 */
	protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
		switch (boneName) {
		case "bipedHandLeft":
			return ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
		case "bipedHandRight":
			return ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
		default:
			return ItemTransforms.TransformType.NONE;
		}
	}

	@Override
	protected void preRenderItem(PoseStack stack, ItemStack item, String boneName, MutantWitherSkeleton currentEntity, IBone bone) {
		// This is a reference comparison against the inherited stacks, so only the exact instances
		// returned by getHeldItemForBone get these transforms.
		if (item == mainHand || item == offHand) {
			// Every held item is enlarged by 1.1 and given the -90 turn via f_122223_ before any
			// shield offset is added.
			stack.m_85841_(1.1F, 1.1F, 1.1F);
			stack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));

			boolean isShield = item.m_41720_() instanceof ShieldItem;

			// Only shields get an offset. Both hands shift 0.125 on the second axis. A main-hand
			// shield moves -0.25 on the third axis, while an off-hand shield moves +0.25 and is
			// also turned 180 via f_122225_, so the two hands mirror each other.
			if (item == mainHand) {
				if (isShield) {
					stack.m_85837_(0, 0.125, -0.25);
				}
			} else {

				if (isShield) {
					stack.m_85837_(0, 0.125, 0.25);
					stack.m_85845_(Vector3f.f_122225_.m_122240_(180));
				}
			}
		}
	}

	@Override
	protected void postRenderItem(PoseStack matrixStack, ItemStack item, String boneName, MutantWitherSkeleton currentEntity, IBone bone) {
	}

	@Override
	protected ItemStack getArmorForBone(String boneName, MutantWitherSkeleton currentEntity) {
		switch (boneName) {
		case "armorLeftFoot":
		case "armorRightFoot":
			return boots;
		case "armorLeftLeg":
		case "armorRightLeg":
		case "armorLeftLegLower":
		case "armorRightLegLower":
			return leggings;
		case "armorBody":
		case "armorRightArm":
		case "armorLeftArm":
			return chestplate;
		case "armorHead":
			return helmet;
		default:
			return null;
		}
	}

	/**
	 * The arm bones return hand slots rather than CHEST, even though getArmorForBone gives them
	 * the chestplate. armorLeftArm is MAINHAND when m_21526_ is true and armorRightArm when it is
	 * false, matching which hand bone holds mainHand above.
	 */
	@Override
	protected EquipmentSlot getEquipmentSlotForArmorBone(String boneName, MutantWitherSkeleton currentEntity) {
		switch (boneName) {
		case "armorLeftFoot":
		case "armorRightFoot":
			return EquipmentSlot.FEET;
		case "armorLeftLeg":
		case "armorRightLeg":
		case "armorLeftLegLower":
		case "armorRightLegLower":
			return EquipmentSlot.LEGS;
		case "armorRightArm":
			return !currentEntity.m_21526_() ? EquipmentSlot.MAINHAND
					: EquipmentSlot.OFFHAND;
		case "armorLeftArm":
			return currentEntity.m_21526_() ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
		case "armorBody":
			return EquipmentSlot.CHEST;
		case "armorHead":
			return EquipmentSlot.HEAD;
		default:
			return null;
		}
	}

	/**
	 * Foot, leg and lower-leg bones of one side all return the same part of the humanoid armor
	 * model, so they share that part's pose.
	 */
	protected ModelPart getArmorPartForBone(String name, HumanoidModel<?> armorModel) {
		switch (name) {
		case "armorLeftFoot":
		case "armorLeftLeg":
		case "armorLeftLegLower":
			return armorModel.f_102814_;
		case "armorRightFoot":
		case "armorRightLeg":
		case "armorRightLegLower":
			return armorModel.f_102813_;
		case "armorRightArm":
			return armorModel.f_102811_;
		case "armorLeftArm":
			return armorModel.f_102812_;
		case "armorBody":
			return armorModel.f_102810_;
		case "armorHead":
			return armorModel.f_102808_;
		default:
			return null;
		}
	}

	/**
	 * No bone ever holds a block, so the block pre and post hooks below never have a block to
	 * adjust.
	 */
	@Override
	protected BlockState getHeldBlockForBone(String boneName, MutantWitherSkeleton currentEntity) {
		return null;
	}

	@Override
	protected void preRenderBlock(PoseStack matrixStack, BlockState block, String boneName, MutantWitherSkeleton currentEntity) {

	}

	@Override
	protected void postRenderBlock(PoseStack matrixStack, BlockState block, String boneName, MutantWitherSkeleton currentEntity) {

	}

	/**
	 * The switch has only a default, so every bone gets null.
	 */
	@Override
	protected ResourceLocation getTextureForBone(String boneName, MutantWitherSkeleton currentEntity) {
		switch (boneName) {
		default:
			return null;
		}
	}

	/**
	 * Every name handled by the three armor lookups starts with this prefix, so each one is
	 * treated as an armor bone.
	 */
	protected boolean isArmorBone(GeoBone bone) {
		return bone.getName().startsWith("armor");
	}

	/**
	 * The render type is built from the textureLocation the caller passes in.
	 */
	@Override
	public RenderType getRenderType(MutantWitherSkeleton animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
									VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110473_(textureLocation);
	}
}
