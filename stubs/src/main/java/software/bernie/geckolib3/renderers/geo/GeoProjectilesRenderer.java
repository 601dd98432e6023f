// Stand-in for GeckoLib 3.1's GeoProjectilesRenderer: runs a (non-living) entity's animations each frame and draws its model.
package software.bernie.geckolib3.renderers.geo;

import java.util.Collections;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import standin.client.Frame;

public class GeoProjectilesRenderer<T extends Entity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;

    public GeoProjectilesRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_7392_(Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        render((T) entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    public void render(T animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(animatable));
        poseStack.m_85836_();
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTick, animatable.f_19859_, animatable.m_146908_()) - 90));
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTick, animatable.f_19860_, animatable.m_146909_())));
        AnimationEvent<T> predicate = new AnimationEvent<>(animatable, 0, 0, partialTick, false, Collections.singletonList(new EntityModelData()));
        modelProvider.setLivingAnimations(animatable, getInstanceId(animatable), predicate);
        IGeoRenderer.logAnimations(animatable, getInstanceId(animatable));
        ResourceLocation texture = m_5478_(animatable);
        RenderSystem.m_157456_(0, texture);
        RenderType renderType = getRenderType(animatable, partialTick, poseStack, bufferSource, null, packedLight, texture);
        // The colour is always white (1, 1, 1, 1) in this stub, unlike GeckoLib, which takes it
        // from getRenderColor.
        if (!animatable.m_20145_()) render(model, animatable, partialTick, renderType, poseStack, bufferSource, null, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        else Frame.log("invisible");
        poseStack.m_85849_();
        super.m_7392_(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() { return modelProvider; }

    @Override
    public ResourceLocation m_5478_(T animatable) { return modelProvider.getTextureResource(animatable); }

    @Override
    public ResourceLocation getTextureLocation(T animatable) { return m_5478_(animatable); }

    @Override
    public Integer getInstanceId(T animatable) { return animatable.m_19879_(); }
}
