/*
 * Two-part model, a small head and a rod, where only the head follows the entity's look. The
 * per-frame hook converts yaw and pitch from degrees to radians and writes them to the head part.
 * The part list returns the head, then the rod.
 */
package com.raldalix.mutantmore.models.entity;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ShoulderRodlingModel<T extends Entity> extends SegmentedModel<T> {
   private final ModelRenderer blazeRod;
   private final ModelRenderer headRenderer;

   public ShoulderRodlingModel() {
      this(0.0F);
   }

   public ShoulderRodlingModel(float modelSize) {
      this.field_78090_t = 64;
      this.field_78089_u = 64;
      this.headRenderer = new ModelRenderer(this, 6, 31);
      this.headRenderer.func_78793_a(0.0F, -7.0F, 0.0F);
      this.headRenderer.func_228300_a_(-2.0F, -3.0F, -2.0F, 4.0F, 4.0F, 4.0F);
      this.blazeRod = new ModelRenderer(this, 0, 16);
      this.blazeRod.func_228300_a_(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F);
   }

   public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // Assigned, not added, so each frame replaces the last; the rod is never rotated here and
      // keeps its constructor pose.
      this.headRenderer.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
      this.headRenderer.field_78795_f = headPitch * ((float)Math.PI / 180F);
   }

   public Iterable<ModelRenderer> func_225601_a_() {
      return ImmutableList.of(this.headRenderer, this.blazeRod);
   }
}
