// Stand-in for GeckoLib 3.1's IGeoRenderer: draws a GeoModel's visible bones (recording them; nothing is drawn).
package software.bernie.geckolib3.renderers.geo;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import standin.client.Frame;

public interface IGeoRenderer<T> {
    GeoModelProvider<T> getGeoModelProvider();

    ResourceLocation getTextureLocation(T animatable);

    default RenderType getRenderType(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        return RenderType.m_110452_(texture);
    }

    default void render(GeoModel model, T animatable, float partialTick, RenderType type, PoseStack poseStack, MultiBufferSource bufferSource, VertexConsumer buffer,
                        int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (bufferSource != null) buffer = bufferSource.m_6299_(type);
        List<String> shown = new ArrayList<>(), hidden = new ArrayList<>();
        for (GeoBone bone : model.topLevelBones) list(bone, shown, hidden);
        Frame.log("model " + model.location + " " + type + (red == 1 && green == 1 && blue == 1 && alpha == 1 ? "" : String.format(" rgba %.2f %.2f %.2f %.2f", red, green, blue, alpha))
            + " bones: " + (shown.isEmpty() ? "(none)" : String.join(" ", shown)) + (hidden.isEmpty() ? "" : "; hidden: " + String.join(" ", hidden)));
        Frame.log("  pose " + Frame.pose(poseStack));
        for (GeoBone bone : model.topLevelBones) renderRecursively(bone, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    private static void list(GeoBone bone, List<String> shown, List<String> hidden) {
        if (bone.isHidden()) {
            hidden.add(bone.name);
            return;
        }
        shown.add(bone.describe());
        for (GeoBone child : bone.childBones) list(child, shown, hidden);
    }

    /**
     * Bones are moved by their position and then rotated and scaled about that point only;
     * GeckoLib's version also translates to the bone's pivot before rotating and scaling, and back
     * afterwards.
     */
    default void renderRecursively(GeoBone bone, PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85837_(bone.getPositionX() / 16f, bone.getPositionY() / 16f, bone.getPositionZ() / 16f);
        if (bone.getRotationZ() != 0) poseStack.m_85845_(Vector3f.f_122227_.m_122270_(bone.getRotationZ()));
        if (bone.getRotationY() != 0) poseStack.m_85845_(Vector3f.f_122225_.m_122270_(bone.getRotationY()));
        if (bone.getRotationX() != 0) poseStack.m_85845_(Vector3f.f_122223_.m_122270_(bone.getRotationX()));
        poseStack.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        if (!bone.isHidden()) {
            for (int c = 0; c < bone.cubes; c++) renderCube(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            for (GeoBone child : bone.childBones) renderRecursively(child, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /** A unit cube's six faces, each a quad, through the current pose. */
    default void renderCube(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every cube gets the same unit box with UV 0,0 and normal (0,1,0), whatever its size;
        // GeckoLib draws each cube's own quads with their own UVs and normals.
        for (int face = 0; face < 6; face++)
            for (int v = 0; v < 4; v++) {
                float[] p = poseStack.transform(v < 2 ? 0 : 1, v % 3 == 0 ? 0 : 1, face / 3);
                buffer.m_5954_(p[0], p[1], p[2], red, green, blue, alpha, 0, 0, packedOverlay, packedLight, 0, 1, 0);
            }
    }

    default Integer getInstanceId(T animatable) { return animatable.hashCode(); }

    /** Logs the state of each of the animatable's controllers for this instance. */
    static void logAnimations(IAnimatable animatable, Integer id) {
        for (AnimationController<?> c : animatable.getFactory().getOrCreateAnimationData(id).getAnimationControllers().values()) Frame.log("animation " + c);
    }
}
