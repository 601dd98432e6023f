/*
 * Renders the TestClimber with GeckoLib and tilts its model towards a target angle chosen from its
 * climbing state. The tilt eases toward that angle over several calls instead of snapping. Each
 * entity's current and wanted angles live in a WeakHashMap keyed by the entity, so an entry can be
 * dropped once that entity is no longer otherwise reachable. scaleFactor and rotateSpeed are
 * public and read on every call, so changing them affects every climber this renderer draws.
 */
package com.raldalix.mutantmore.renderers.entities;

import com.raldalix.mutantmore.entities.TestClimber;
import com.raldalix.mutantmore.models.entities.TestClimberModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class TestClimberRenderer extends GeoEntityRenderer<TestClimber> {

	/**
	 * xRot and wantedXRot hold the TestClimber being drawn; each one's own pair is kept in
	 * rotations between frames.
	 */
	public float scaleFactor = 1.0F;
	public float xRot = 0.0F;
	public float wantedXRot = 0.0F;
	public float rotateSpeed = 5.0F;
	/**
	 * Slot 0 holds the current angle and slot 1 the wanted angle. A climber seen for the first
	 * time starts with both at zero.
	 */
	private final Map<TestClimber, float[]> rotations = new WeakHashMap<>();

	public TestClimberRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new TestClimberModel());
		this.f_114477_ = 0.5f;
		this.f_114478_ = 0.75f;
	}

	@Override
	public void render(TestClimber entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
		super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}

	@Override
	protected void applyRotations(TestClimber entityLiving, PoseStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
		matrixStackIn.m_85841_(scaleFactor, scaleFactor, scaleFactor);
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
		float[] rotation = rotations.computeIfAbsent(entityLiving, climber -> new float[2]);
		xRot = rotation[0];
		wantedXRot = rotation[1];

		// Step xRot towards wantedXRot by at most rotateSpeed per call
		if (xRot < wantedXRot) {
			if (xRot + rotateSpeed > wantedXRot) {
				xRot = wantedXRot;
			} else
				xRot += rotateSpeed;
		} else if (xRot > wantedXRot) {
			if (xRot - rotateSpeed < wantedXRot) {
				xRot = wantedXRot;
			} else
				xRot -= rotateSpeed;
		}

		// The wanted angle is chosen after the step, so a state change only moves xRot from the
		// next call on. isGoingUp takes precedence over isGoingDown, which takes precedence over
		// isUpsideDown. With rotateSpeed 5, going from 0 to 90 takes 18 calls, and from 88 the
		// clamp jumps straight to 90.
		if (entityLiving.isGoingUp())
			wantedXRot = 90.0F;
		else if (entityLiving.isGoingDown())
			wantedXRot = -90.0F;
		else if (entityLiving.isUpsideDown())
			wantedXRot = -180.0F;
		else
			wantedXRot = 0.0F;
		rotation[0] = xRot;
		rotation[1] = wantedXRot;

		// This tilt is pushed after super.applyRotations, so it follows the base transforms on the
		// stack.
		matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(xRot));

	}

	@Override
	protected int m_6086_(TestClimber entity, BlockPos pos) {
		// The BLOCK light at pos is returned only when it exceeds 15; otherwise the result is 15,
		// so it is never below 15.
		return entity.f_19853_.m_45517_(LightLayer.BLOCK, pos) > 15 ? entity.f_19853_.m_45517_(LightLayer.BLOCK, pos) : 15;
	}

	@Override
	public RenderType getRenderType(TestClimber animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer,
			VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
	
	/**
	 * The cast means only TestClimber entities can come through here; any other type throws
	 * ClassCastException.
	 */
	@Override
	public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource source, int packedLightIn) {
		render((TestClimber) entity, entityYaw, partialTicks, stack, source, packedLightIn);
	}
}
