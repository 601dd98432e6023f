package com.raldalix.mutantmore.renderers.blockentities;

import com.raldalix.mutantmore.blockentities.CustomSkullBlockEntity;
import com.raldalix.mutantmore.blocks.CustomSkullBlock;
import com.raldalix.mutantmore.blocks.CustomWallSkullBlock;
import com.raldalix.mutantmore.models.blockentities.CustomSkullModel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * Renders custom skull blocks, on the floor or on a wall, with the skull model.
 */
@OnlyIn(Dist.CLIENT)
public class CustomSkullBlockRenderer extends GeoBlockRenderer<CustomSkullBlockEntity> {
    
    public CustomSkullBlockRenderer(BlockEntityRendererProvider.Context context) {
        super(context, new CustomSkullModel<>());
    }
    
    /**
     * GeoBlockRenderer has already moved to the middle of the block's floor and turned a wall skull
     * to its FACING, which points away from the wall.
     */
    @Override
    public void render(GeoModel model, CustomSkullBlockEntity tileEntity, float partialTicks, RenderType type, PoseStack matrixStack, MultiBufferSource buffer,
                       VertexConsumer vertexBuilder, int combinedLight, int combinedOverlay, float red, float green, float blue, float alpha) {
        BlockState blockstate = tileEntity.m_58900_();
        boolean onWall = blockstate.m_60734_() instanceof CustomWallSkullBlock;
        if (onWall) {
            // A wall skull sits 0.25 up and is pushed 0.25 from the centre towards the wall.
            matrixStack.m_85837_(0.0D, 0.25D, 0.25D);
        } else {
            // Rotation is counted in steps of 22.5, so 16 steps make a full 360. A floor skull uses
            // its rotation property directly.
            float angle = 22.5F * blockstate.m_61143_(CustomSkullBlock.ROTATION);
            matrixStack.m_85845_(Vector3f.f_122225_.m_122240_(-angle));
        }
        super.render(model, tileEntity, partialTicks, type, matrixStack, buffer, vertexBuilder, combinedLight, combinedOverlay, red, green, blue, alpha);
    }
    
    @Override
    public RenderType getRenderType(CustomSkullBlockEntity animatable, float partialTicks, PoseStack stack, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
