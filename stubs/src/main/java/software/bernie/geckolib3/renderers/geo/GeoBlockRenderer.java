// Stand-in for GeckoLib 3.1's GeoBlockRenderer: a block entity renderer that runs the block entity's animations and draws its model.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class GeoBlockRenderer<T extends BlockEntity & IAnimatable> implements BlockEntityRenderer<T>, IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoBlockRenderer(BlockEntityRendererProvider.Context rendererProvider, AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    @Override
    public void m_6922_(T tile, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) { render(tile, partialTick, poseStack, bufferSource, packedLight); }

    public void render(T tile, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(tile));
        modelProvider.setLivingAnimations(tile, getInstanceId(tile));
        IGeoRenderer.logAnimations(tile, getInstanceId(tile));
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.01f, 0.5);
        rotateBlock(getFacing(tile), poseStack);
        ResourceLocation texture = getTextureLocation(tile);
        RenderSystem.m_157456_(0, texture);
        // The colour is always white (1, 1, 1, 1) in this stub, unlike GeckoLib, which takes it
        // from getRenderColor.
        render(model, tile, partialTick, getRenderType(tile, partialTick, poseStack, bufferSource, null, packedLight, texture), poseStack, bufferSource, null, packedLight,
            OverlayTexture.f_118083_, 1, 1, 1, 1);
        poseStack.m_85849_();
    }

    // Turns the model to the block's facing (a model faces north by default).
    protected void rotateBlock(Direction facing, PoseStack poseStack) {
        switch (facing) {
            case SOUTH -> poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180));
            case WEST -> poseStack.m_85845_(Vector3f.f_122225_.m_122240_(90));
            case EAST -> poseStack.m_85845_(Vector3f.f_122225_.m_122240_(270));
            case UP -> poseStack.m_85845_(Vector3f.f_122223_.m_122240_(90));
            case DOWN -> poseStack.m_85845_(Vector3f.f_122222_.m_122240_(90));
            default -> { }
        }
    }

    protected Direction getFacing(T tile) {
        BlockState state = tile.m_58900_();
        if (state.m_61138_(BlockStateProperties.f_61374_)) return state.m_61143_(BlockStateProperties.f_61374_);
        if (state.m_61138_(BlockStateProperties.f_61372_)) return state.m_61143_(BlockStateProperties.f_61372_);
        return Direction.NORTH;
    }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() { return modelProvider; }

    @Override
    public ResourceLocation getTextureLocation(T instance) { return modelProvider.getTextureResource(instance); }

    @Override
    public Integer getInstanceId(T tile) { return tile.m_58899_().hashCode(); }
}
