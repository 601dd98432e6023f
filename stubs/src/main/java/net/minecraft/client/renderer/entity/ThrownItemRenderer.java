// Stand-in for Minecraft 1.19.2's ThrownItemRenderer: draws a thrown entity as its item, facing the camera.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    private final ItemRenderer itemRenderer;
    private final float scale;
    private final boolean fullBright;

    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
        this.itemRenderer = context.m_174025_();
        this.scale = scale;
        this.fullBright = fullBright;
    }

    public ThrownItemRenderer(EntityRendererProvider.Context context) { this(context, 1.0F, false); }

    @Override
    protected int m_6086_(T entity, BlockPos pos) { return fullBright ? 15 : super.m_6086_(entity, pos); }

    @Override
    @SuppressWarnings("unchecked")
    public void m_7392_(Entity e, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        T entity = (T) e;
        if (entity.f_19797_ >= 2 || f_114476_.m_114471_(entity) >= 12.25D) {
            poseStack.m_85836_();
            poseStack.m_85841_(scale, scale, scale);
            // Unlike the game's renderer, no camera-orientation rotation is applied before this
            // half-turn, so the item keeps a fixed facing instead of turning towards the camera.
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));
            standin.client.Frame.log("scale " + scale + (fullBright ? ", full bright" : ""));
            itemRenderer.m_174269_(entity.m_7846_(), ItemTransforms.TransformType.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, entity.m_19879_());
            poseStack.m_85849_();
            super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        }
    }

    @Override
    public ResourceLocation m_5478_(T entity) { return new ResourceLocation("textures/atlas/blocks.png"); }
}
