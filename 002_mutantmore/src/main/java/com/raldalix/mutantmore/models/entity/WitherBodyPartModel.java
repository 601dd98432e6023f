/*
 * Holds every shape a single wither body-part entity can take. Each frame, it flags just one of
 * its five top-level parts through field_78806_j, chosen by the entity's getPart number. The
 * per-frame hook pins the jaw and horns to fixed angles and sets the flag false on all five parts.
 * It then sets it true on pelvis, rib, head, limb or shoulder by number range. rib2 and rib3 are
 * handed to func_78792_a of rib and rib2 rather than listed in parts.
 */
package com.raldalix.mutantmore.models.entity;

import com.raldalix.mutantmore.entities.WitherBodyPartEntity;
import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.entity.model.SegmentedModel;
import net.minecraft.client.renderer.model.ModelRenderer;

public class WitherBodyPartModel<T extends WitherBodyPartEntity> extends SegmentedModel<T> {
   private final ModelRenderer[] parts;
   private final ModelRenderer pelvis;
   private final ModelRenderer head;
   private final ModelRenderer horns;
   private final ModelRenderer jaw;
   private final ModelRenderer limb;
   private final ModelRenderer shoulder;
   private final ModelRenderer rib;
   private final ModelRenderer rib2;
   private final ModelRenderer rib3;

   public WitherBodyPartModel() {
      this(0.0F);
   }

   public WitherBodyPartModel(float modelSize) {
      this.field_78090_t = 128;
      this.field_78089_u = 128;
      this.pelvis = new ModelRenderer(this, 0, 16);
      this.pelvis.func_228300_a_(-4.0F, -3.0F, -3.0F, 8.0F, 6.0F, 6.0F);
      
      this.head = new ModelRenderer(this, 0, 0);
      this.head.func_228301_a_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.4F);

      this.jaw = new ModelRenderer(this, 72, 0);
      this.jaw.func_228301_a_(-4.0F, -3.0F, -8.0F, 8.0F, 3.0F, 8.0F, 0.7F);
      this.jaw.func_78793_a(0.0F, 3.8F, 3.7F);
      this.head.func_78792_a(this.jaw);

      this.horns = new ModelRenderer(this, 62, 21);
      this.horns.func_228301_a_(-6.5F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
      this.horns.func_228301_a_(4.5F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
      this.horns.func_78793_a(0.0F, -6.0F, 5.0F);
      this.head.func_78792_a(this.horns);
      
      this.limb = new ModelRenderer(this, 0, 28);
      this.limb.func_228300_a_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F);
      this.limb.func_228300_a_(-2.0F, -6.0F, -2.0F, 4.0F, 12.0F, 4.0F);
      this.limb.func_78784_a(57, 11).func_228300_a_(-3.0F, -3.0F, -4.0F, 6.0F, 6.0F, 2.0F);
      
      this.shoulder = new ModelRenderer(this, 28, 16);
      this.shoulder.func_228300_a_(-4.0F, -1.5F, -3.0F, 8.0F, 3.0F, 6.0F);
      
      this.rib = new ModelRenderer(this, 32, 12);
      this.rib.func_228300_a_(-3.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F);
      // All three ribs get the same field_78796_g value, each set on a part chained under the
      // previous one.
      this.rib.field_78796_g = 0.89817476F;
      
      this.rib2 = new ModelRenderer(this, 32, 12);
      this.rib2.func_228300_a_(-6.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F);
      this.rib2.func_78793_a(-3.0F, 0.0F, 0.0F);
      this.rib.func_78792_a(this.rib2);
      this.rib2.field_78796_g = 0.89817476F;
      
      this.rib3 = new ModelRenderer(this, 32, 12);
      this.rib3.func_228300_a_(-6.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F);
      this.rib3.func_78793_a(-6.0F, 0.0F, 0.0F);
      this.rib2.func_78792_a(this.rib3);
      this.rib3.field_78796_g = 0.89817476F;

      // Order matters: getSkeletonPart indexes this array, so index 0 is pelvis, 1 head, 2 limb, 3
      // shoulder, 4 rib.
      this.parts = new ModelRenderer[]{this.pelvis, this.head, this.limb, this.shoulder, this.rib};
   }

   public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      this.jaw.field_78795_f = 0.29817477F;
      this.horns.field_78795_f = 1.003564F;

      // Clearing every flag first keeps a part set true by an earlier call from staying true when
      // the model is next set up for a different getPart number.
      for(int i = 0; i < this.parts.length; ++i) {
         this.parts[i].field_78806_j = false;
      }

      // Ranges: 0 pelvis, 1 to 18 rib, 19 head, 21 to 28 limb, 29 or 30 shoulder. For 20,
      // negatives or anything above 30, every flag stays false.
      int bodyPart = entityIn.getPart();
      if (bodyPart == 0) {
         this.pelvis.field_78806_j = true;
      }

      if (bodyPart >= 1 && bodyPart < 19) {
         this.rib.field_78806_j = true;
      }
      
      if (bodyPart == 19) {
          this.head.field_78806_j = true;
      }

      if (bodyPart >= 21 && bodyPart < 29) {
          this.limb.field_78806_j = true;
       }
      
      if (bodyPart == 29 || bodyPart == 30) {
          this.shoulder.field_78806_j = true;
       }
   }

   /**
    * Returns the same five parts in the same order as the parts array.
    */
   public Iterable<ModelRenderer> func_225601_a_() {
      return ImmutableList.of(this.pelvis, this.head, this.limb, this.shoulder, this.rib);
   }

   /**
    * The index follows the parts array, not getPart numbers: getSkeletonPart(1) is head, although
    * part 1 flags rib. Indices outside 0 to 4 throw ArrayIndexOutOfBoundsException.
    */
   public ModelRenderer getSkeletonPart(int index) {
      return this.parts[index];
   }
}
