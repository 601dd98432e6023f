/*
 * Builds one rod part and returns it as the only entry of the part list. Its per-frame hook is
 * empty, so the rod's pose never changes with the entity's state.
 */
package com.raldalix.mutantmore.models.entity;

import com.raldalix.mutantmore.entities.BlazeRodEntity;
import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.model.ModelRenderer;

public class BlazeRodModel<T extends BlazeRodEntity> extends SegmentedModel<T> {
   private final ModelRenderer blazeRod;

   public BlazeRodModel() {
      this(0.0F);
   }

   public BlazeRodModel(float modelSize) {
      this.field_78090_t = 64;
      this.field_78089_u = 64;
      this.blazeRod = new ModelRenderer(this, 0, 16);
      this.blazeRod.func_228300_a_(-1.0F, -4.0F, -1.0F, 2.0F, 8.0F, 2.0F);
   }

   /**
    * Left empty: no rotation is set here, so the rod keeps the pose fixed in the constructor
    * whatever the entity does.
    */
   public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
   }

   public Iterable<ModelRenderer> func_225601_a_() {
      return ImmutableList.of(this.blazeRod);
   }
}
