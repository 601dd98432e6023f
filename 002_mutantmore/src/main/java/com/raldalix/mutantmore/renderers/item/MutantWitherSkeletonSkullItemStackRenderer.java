/*
 * Draws the mutant wither skeleton skull item with a textured entity model, but only for stacks
 * that hold the registered skull item. Any other stack given to this renderer produces no output.
 * One model instance is created per renderer and reused for every stack it draws.
 */
package com.raldalix.mutantmore.renderers.item;

import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.models.entity.MutantWitherSkeletonSkullModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MutantWitherSkeletonSkullItemStackRenderer extends ItemStackTileEntityRenderer {
    /**
     * Built once with the fixed arguments 0, 0, 128, 128 and reused on every render call instead
     * of being rebuilt each frame.
     */
    private final MutantWitherSkeletonSkullModel model = new MutantWitherSkeletonSkullModel(0, 0, 128, 128);
    
    @Override
    public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
        Item item = stack.func_77973_b();
        // Registry objects are compared by identity, so a stack of any other item skips all
        // drawing.
        if (item == ItemInit.MUTANT_WITHER_SKELETON_SKULL.get()) {
            // Paired with the func_227865_b_ call at the end of this branch. Both sit inside the
            // check so that they always run together.
            matrixStack.func_227860_a_();
            
            matrixStack.func_227862_a_(1.0F, -1.0F, -1.0F);
    
            // The final argument comes from the stack itself, so the buffer chosen here can differ
            // between two skull stacks.
            IVertexBuilder ivertexbuilder = ItemRenderer.func_239391_c_(buffer, this.model.func_228282_a_(new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton.png")), false, stack.func_77962_s());
            // All animation inputs are zero, which gives every stack the same pose.
            this.model.setupAnim(0.0F, 0.0F, 0.0F);
            this.model.func_225598_a_(matrixStack, ivertexbuilder, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
            
            matrixStack.func_227865_b_();
        }
    }
}
