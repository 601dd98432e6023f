/*
 * Client-only flat box model for the shockwave, drawn through the RenderType::func_228644_e_
 * factory passed to the super constructor. setupAnim sets main's rotations from degrees.
 * func_225598_a_ draws main with the caller's buffer, light, overlay and colour.
 */
package com.raldalix.mutantmore.models.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MutantWitherSkeletonShockwaveModel extends Model {
   protected final ModelRenderer main;

   public MutantWitherSkeletonShockwaveModel() {
      // Default arguments: textureU 0, textureV 0, textureWidth 80, textureHeight 14.
      this(0, 0, 80, 14);
   }

   public MutantWitherSkeletonShockwaveModel(int textureU, int textureV, int textureWidth, int textureHeight) {
      super(RenderType::func_228644_e_);

      this.field_78090_t = textureWidth;
      this.field_78089_u = textureHeight;
      this.main = new ModelRenderer(this, textureU, textureV);
      this.main.func_228301_a_(-13.5F, 0.0F, -4.0F, 27.0F, 1.0F, 13.0F, 0.0F);
      this.main.func_78793_a(0.0F, 0.0F, 0.0F);
   }

   public void setupAnim(float ageInTicks, float netHeadYaw, float headPitch) {
      // Assigns rather than adds, so each call fully replaces the previous rotation; a yaw of 180
      // gives about 3.1416.
      this.main.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
      this.main.field_78795_f = headPitch * ((float)Math.PI / 180F);
   }

   public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      this.main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
   }
}
