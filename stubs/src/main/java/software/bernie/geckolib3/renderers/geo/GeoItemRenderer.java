// Stand-in for GeckoLib 3.1's GeoItemRenderer: an item's own renderer that runs the item's animations and draws its model.
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class GeoItemRenderer<T extends Item & IAnimatable> extends BlockEntityWithoutLevelRenderer implements IGeoRenderer<T> {
    protected AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;

    public GeoItemRenderer(AnimatedGeoModel<T> modelProvider) { this.modelProvider = modelProvider; }

    @Override
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, ItemTransforms.TransformType transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // The transform type and the packed overlay are ignored here; GeckoLib's version sets up
        // flat item lighting and flushes the buffers around drawing in the GUI transform.
        render((T) stack.m_41720_(), poseStack, bufferSource, packedLight, stack);
    }

    public void render(T animatable, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ItemStack stack) {
        currentItemStack = stack;
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(animatable));
        AnimationEvent<T> itemEvent = new AnimationEvent<>(animatable, 0, 0, Minecraft.m_91087_().m_91296_(), false, Collections.singletonList(stack));
        modelProvider.setLivingAnimations(animatable, getInstanceId(animatable), itemEvent);
        IGeoRenderer.logAnimations(animatable, getInstanceId(animatable));
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.51f, 0.5);
        ResourceLocation texture = getTextureLocation(animatable);
        RenderSystem.m_157456_(0, texture);
        render(model, animatable, 0, getRenderType(animatable, 0, poseStack, bufferSource, null, packedLight, texture), poseStack, bufferSource, null, packedLight,
            OverlayTexture.f_118083_, 1, 1, 1, 1);
        poseStack.m_85849_();
    }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() { return modelProvider; }

    @Override
    public ResourceLocation getTextureLocation(T instance) { return modelProvider.getTextureResource(instance); }

    @Override
    public Integer getInstanceId(T animatable) { return GeckoLibUtil.getIDFromStack(currentItemStack); }
}
