/*
 * Client-only head model for the mutant wither skeleton skull: a head part with a jaw and a pair
 * of horns handed to its func_78792_a. setupAnim first runs the parent's setup. It then turns the
 * head by the given yaw and pitch and pins the jaw and horns to fixed angles. Rendering calls only
 * the head part.
 */
package com.raldalix.mutantmore.models.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MutantWitherSkeletonSkullModel extends GenericCustomHeadModel {
   private final ModelRenderer head;
   private final ModelRenderer horns;
   private final ModelRenderer jaw;

   public MutantWitherSkeletonSkullModel(int textureU, int textureV, int textureWidth, int textureHeight) {
      this.field_78090_t = textureWidth;
      this.field_78089_u = textureHeight;
      // Only the head uses the caller's textureU and textureV; jaw and horns take the fixed
      // offsets 72,0 and 62,21 whatever the arguments.
      this.head = new ModelRenderer(this, textureU, textureV);
      this.head.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F);
      this.head.func_78793_a(0.0F, -1.0F, 0.0F);
      this.jaw = new ModelRenderer(this, 72, 0);
      this.jaw.func_228301_a_(-4.0F, -3.0F, -8.0F, 8.0F, 3.0F, 8.0F, 0.25F);
      this.jaw.func_78793_a(0.0F, -0.5F, 3.7F);
      this.head.func_78792_a(this.jaw);
      this.horns = new ModelRenderer(this, 62, 21);
      this.horns.func_228301_a_(-6.0F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
      this.horns.func_228301_a_(4.0F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
      this.horns.func_78793_a(0.0F, -9.8F, 5.0F);
      this.head.func_78792_a(this.horns);
   }

   public void setupAnim(float ageInTicks, float netHeadYaw, float headPitch) {
      super.setupAnim(ageInTicks, netHeadYaw, headPitch);
      this.head.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
      this.head.field_78795_f = headPitch * ((float)Math.PI / 180F);
      // Jaw and horns get the same constants on every call, so only the head responds to yaw and
      // pitch.
      this.jaw.field_78795_f = 0.13817477F;
      this.horns.field_78795_f = 1.003564F;
   }

   public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
