package com.raldalix.mutantmore.renderers.tileentity;

import com.raldalix.mutantmore.blocks.CustomSkullBlock;
import com.raldalix.mutantmore.blocks.CustomWallSkullBlock;
import com.raldalix.mutantmore.models.entity.GenericCustomHeadModel;
import com.raldalix.mutantmore.models.entity.MutantWitherSkeletonSkullModel;
import com.raldalix.mutantmore.tileentities.CustomSkullTileEntity;
import com.google.common.collect.Maps;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractSkullBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SkullBlock;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renders custom skull blocks, on the floor or on a wall, with a model and texture looked up by
 * skull type.
 */
@OnlyIn(Dist.CLIENT)
public class CustomSkullTileEntityRenderer extends TileEntityRenderer<CustomSkullTileEntity> {
    /**
     * Each skull type needs an entry both here and in SKIN_BY_TYPE. A type missing from either has
     * no model or texture to draw with.
     */
    private static final Map<SkullBlock.ISkullType, GenericCustomHeadModel> MODEL_BY_TYPE = Util.func_200696_a(Maps.newHashMap(), (map) -> {
        GenericCustomHeadModel headModel = new MutantWitherSkeletonSkullModel(0, 0, 128, 128);
        map.put(CustomSkullBlock.CustomSkullTypes.MUTANT_WITHER_SKELETON, headModel);
    });
    private static final Map<SkullBlock.ISkullType, ResourceLocation> SKIN_BY_TYPE = Util.func_200696_a(Maps.newHashMap(), (map) -> {
        map.put(CustomSkullBlock.CustomSkullTypes.MUTANT_WITHER_SKELETON, new ResourceLocation("mutantmore", "textures/entities/mutant_wither_skeleton.png"));
    });
    
    public CustomSkullTileEntityRenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }
    
    @Override
    public void func_225616_a_(CustomSkullTileEntity tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay) {
        BlockState blockstate = tileEntity.func_195044_w();
        boolean flag = blockstate.func_177230_c() instanceof CustomWallSkullBlock;
        Direction direction = flag ? blockstate.func_177229_b(CustomWallSkullBlock.FACING) : null;
        // Rotation is counted in steps of 22.5, so 16 steps make a full 360. A wall skull uses (2
        // + index) * 4 steps, e.g. index 1 gives 12 steps = 270. A floor skull uses its rotation
        // property directly.
        float f = 22.5F * (float)(flag ? (2 + direction.func_176736_b()) * 4 : blockstate.func_177229_b(SkullBlock.field_196294_a));
        // The block must be an AbstractSkullBlock for this cast to hold.
        renderSkull(direction, f, ((AbstractSkullBlock)blockstate.func_177230_c()).func_196292_N_(), matrixStack, buffer, combinedLight);
    }
    
    public static void renderSkull(@Nullable Direction direction, float f, SkullBlock.ISkullType skinType, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        GenericCustomHeadModel headModel = MODEL_BY_TYPE.get(skinType);
        matrixStack.func_227860_a_();
        // A null direction means a floor skull, centred in the block at ground level.
        if (direction == null) {
            matrixStack.func_227861_a_(0.5D, 0.0D, 0.5D);
        } else {
            float f1 = 0.25F;
            // A wall skull sits 0.25 up and is pushed 0.25 from the centre against its direction.
            // For example, an x offset of 1 gives x = 0.25.
            matrixStack.func_227861_a_(0.5F - (float)direction.func_82601_c() * 0.25F, 0.25D, 0.5F - (float)direction.func_82599_e() * 0.25F);
        }
        // Negating x and y is a half turn about z, not a mirror.
        matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        IVertexBuilder ivertexbuilder = buffer.getBuffer(getRenderType(skinType));
        headModel.setupAnim(0.0F, f, 0.0F);
        headModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        matrixStack.func_227865_b_();
    }
    
    private static RenderType getRenderType(SkullBlock.ISkullType skinType) {
        ResourceLocation resourcelocation = SKIN_BY_TYPE.get(skinType);
        return RenderType.func_239267_e_(resourcelocation);
    }
}
