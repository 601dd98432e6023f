// Stand-in for GeckoLib 3.1's GeoEntityRenderer: runs a living entity's animations each frame and draws its model and layers.
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;
import standin.client.Frame;

public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer<T> implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_7392_(Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        render((T) entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    public void render(T animatable, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        EntityModelData entityModelData = new EntityModelData();
        entityModelData.isSitting = animatable.m_20159_();
        entityModelData.isChild = animatable.m_6162_();
        float lerpBodyRot = Mth.m_14189_(partialTick, animatable.f_20884_, animatable.f_20883_);
        float lerpHeadRot = Mth.m_14189_(partialTick, animatable.f_20886_, animatable.f_20885_);
        float netHeadYaw = lerpHeadRot - lerpBodyRot;
        float headPitch = Mth.m_14179_(partialTick, animatable.f_19860_, animatable.m_146909_());
        float ageInTicks = animatable.f_19797_ + partialTick;
        float limbSwingAmount = 0;
        float limbSwing = 0;
        applyRotations(animatable, poseStack, ageInTicks, lerpBodyRot, partialTick);
        if (!entityModelData.isSitting && animatable.m_6084_()) {
            limbSwingAmount = Math.min(1f, Mth.m_14179_(partialTick, animatable.f_20924_, animatable.f_20925_));
            limbSwing = animatable.f_20926_ - animatable.f_20925_ * (1 - partialTick);
            if (animatable.m_6162_()) limbSwing *= 3f;
        }
        entityModelData.headPitch = -headPitch;
        entityModelData.netHeadYaw = -netHeadYaw;
        AnimationEvent<T> predicate = new AnimationEvent<>(animatable, limbSwing, limbSwingAmount, partialTick,
            limbSwingAmount <= -getSwingMotionAnimThreshold() || limbSwingAmount >= getSwingMotionAnimThreshold(), Collections.singletonList(entityModelData));
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(animatable));
        modelProvider.setLivingAnimations(animatable, getInstanceId(animatable), predicate);
        IGeoRenderer.logAnimations(animatable, getInstanceId(animatable));
        poseStack.m_85837_(0, 0.01f, 0);
        ResourceLocation texture = getTextureLocation(animatable);
        RenderSystem.m_157456_(0, texture);
        RenderType renderType = getRenderType(animatable, partialTick, poseStack, bufferSource, null, packedLight, texture);
        if (!animatable.m_20145_()) render(model, animatable, partialTick, renderType, poseStack, bufferSource, null, packedLight, getOverlay(animatable, 0), 1, 1, 1, 1);
        else Frame.log("invisible");
        if (!animatable.m_5833_()) for (GeoLayerRenderer<T> layer : layerRenderers) {
            Frame.log("layer " + layer.getClass().getSimpleName());
            layer.render(poseStack, bufferSource, packedLight, animatable, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(animatable, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    protected float getSwingMotionAnimThreshold() { return 0.15f; }

    public static int getOverlay(LivingEntity entity, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }

    /**
     * Only the body yaw and the death tilt are applied here; GeckoLib's applyRotations also
     * handles the sleeping pose, the riptide spin and upside-down name tags.
     */
    protected void applyRotations(T animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180f - rotationYaw));
        if (animatable.f_20919_ > 0) {
            float deathRotation = (animatable.f_20919_ + partialTick - 1f) / 20f * 1.6f;
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(Math.min(Mth.m_14116_(deathRotation), 1) * getDeathMaxRotation(animatable)));
        }
    }

    protected float getDeathMaxRotation(T animatable) { return 90f; }

    public boolean shouldShowName(T animatable) {
        double distance = f_114476_.m_114471_(animatable);
        float max = animatable.m_20163_() ? 32 : 64;
        if (distance >= max * max) return false;
        return animatable != Minecraft.m_91087_().f_91074_ && !animatable.m_20145_() && !animatable.m_20160_() && animatable.m_6052_();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean m_6512_(Entity entity) { return shouldShowName((T) entity); }

    @Override
    public GeoModelProvider<T> getGeoModelProvider() { return modelProvider; }

    @Override
    public ResourceLocation m_5478_(T entity) { return getTextureLocation(entity); }

    @Override
    public ResourceLocation getTextureLocation(T animatable) { return modelProvider.getTextureResource(animatable); }

    @Override
    public Integer getInstanceId(T animatable) { return animatable.m_19879_(); }

    public final boolean addLayer(GeoLayerRenderer<T> layer) { return layerRenderers.add(layer); }
}
