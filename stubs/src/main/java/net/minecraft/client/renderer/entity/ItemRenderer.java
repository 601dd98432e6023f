// Stand-in for Minecraft 1.19.2's ItemRenderer: draws an item stack, through the item's own renderer where it has one.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import standin.client.Frame;

public class ItemRenderer {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transform, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, int seed) {
        render(null, stack, transform, packedLight, packedOverlay, poseStack, buffer, seed);
    }

    private void render(LivingEntity holder, ItemStack stack, ItemTransforms.TransformType transform, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource buffer, int seed) {
        if (stack.m_41619_()) return;
        BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
        StringBuilder properties = new StringBuilder();
        ItemProperties.PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).forEach((name, f) ->
            properties.append(' ').append(name).append('=').append(f.m_141951_(stack, Minecraft.m_91087_().f_91073_, holder, seed)));
        Frame.log("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_() + " (" + transform + ")" + properties + (custom == null ? "" : " by " + custom.getClass().getSimpleName()));
        poseStack.m_85836_();
        // The item's custom renderer is used whenever it gives one, where the game uses it only
        // when the item's baked model asks for it.
        if (custom != null) {
            poseStack.m_85837_(-0.5, -0.5, -0.5);
            custom.m_108829_(stack, transform, poseStack, buffer, packedLight, packedOverlay);
        } else {
            // Without a custom renderer, one flat quad on the block atlas is drawn in place of the
            // item's baked model, with no display transform.
            VertexConsumer v = buffer.m_6299_(RenderType.m_110452_(BLOCK_ATLAS));
            for (int i = 0; i < 4; i++) v.m_5954_(i / 2, i % 2, 0, 1, 1, 1, 1, 0, 0, packedOverlay, packedLight, 0, 0, 1);
        }
        poseStack.m_85849_();
    }

    public void m_174242_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight, int packedOverlay, int seed) {
        render(entity, stack, transform, packedLight, packedOverlay, poseStack, buffer, seed);
    }
}
