// Stand-in for GeckoLib 3.1's GeoLayerRenderer: a layer drawn over a GeckoLib entity's model (e.g. a glow texture).
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class GeoLayerRenderer<T extends Entity & IAnimatable> {
    protected final IGeoRenderer<T> entityRenderer;

    public GeoLayerRenderer(IGeoRenderer<T> entityRendererIn) { this.entityRenderer = entityRendererIn; }

    public GeoModelProvider<T> getEntityModel() { return entityRenderer.getGeoModelProvider(); }

    public RenderType getRenderType(ResourceLocation textureLocation) { return RenderType.m_110452_(textureLocation); }

    protected void renderModel(GeoModelProvider<T> modelProvider, ResourceLocation texture, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity,
                               float partialTick, float red, float green, float blue) {
        if (entity.m_20145_()) return;
        GeoModel model = modelProvider.getModel(modelProvider.getModelResource(entity));
        RenderType renderType = getRenderType(texture);
        int overlay = entity instanceof LivingEntity living ? GeoEntityRenderer.getOverlay(living, 0) : OverlayTexture.f_118083_;
        entityRenderer.render(model, entity, partialTick, renderType, poseStack, null, bufferSource.m_6299_(renderType), packedLight, overlay, red, green, blue, 1f);
    }

    public abstract void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick,
                                float ageInTicks, float netHeadYaw, float headPitch);
}
