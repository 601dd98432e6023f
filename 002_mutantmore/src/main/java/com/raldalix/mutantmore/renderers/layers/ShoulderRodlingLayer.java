/*
 * Adds a rodling model to a player's render for each shoulder whose stored entity data names the
 * rodling entity type. The layer entry point calls the private helper twice per frame, first for
 * the left shoulder and then for the right. Each call reads that shoulder's compound, looks up its
 * "id" as an entity type, and draws only when the type is the rodling. One model instance is
 * shared by both shoulders and by every player this layer renders.
 */
package com.raldalix.mutantmore.renderers.layers;

import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.models.entity.ShoulderRodlingModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ShoulderRodlingLayer<T extends PlayerEntity> extends LayerRenderer<T, PlayerModel<T>> {
    private final ShoulderRodlingModel model = new ShoulderRodlingModel<>();

    public ShoulderRodlingLayer(IEntityRenderer<T, PlayerModel<T>> rendererIn) {
        super(rendererIn);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The two shoulders are handled independently, so a player can show zero, one or two
        // rodlings.
        this.render(matrixStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, netHeadYaw, headPitch, true);
        this.render(matrixStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, netHeadYaw, headPitch, false);
    }

    private void render(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, boolean leftShoulder) {
        // true selects func_192023_dk and false selects func_192025_dl.
        CompoundNBT compoundnbt = leftShoulder ? entity.func_192023_dk() : entity.func_192025_dl();
        // An id that names no registered type, or names any type other than the rodling, yields an
        // empty result, and nothing is drawn for that shoulder.
        EntityType.func_220327_a(compoundnbt.func_74779_i("id")).filter(type -> type == EntityTypeInit.RODLING.get()).ifPresent(entityType -> {
            matrixStack.func_227860_a_();
            // The sideways offset is about +0.4 for the left call and -0.4 for the right. The
            // vertical offset is -0.3 when func_213453_ef() is true and -0.5 otherwise, so the
            // left shoulder with it false gives roughly (0.4, -0.5, 0).
            matrixStack.func_227861_a_(leftShoulder ? (double)0.4F : (double)-0.4F, entity.func_213453_ef() ? (double)-0.3F : -0.5D, 0.0D);
            IVertexBuilder ivertexbuilder = buffer.getBuffer(model.func_228282_a_(new ResourceLocation("mutantmore", "textures/entities/rodling.png")));
            model.func_225597_a_(null, packedLight, limbSwing, limbSwingAmount, netHeadYaw, headPitch);
            // Uses the player's packed light but a fixed overlay constant that is not derived from
            // the player.
            model.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
            matrixStack.func_227865_b_();
        });
    }
}
