// Stand-in for Minecraft 1.19.2's EntityRenderer: light, name tag and texture of an entity's renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    private final Font font;
    protected float f_114477_;
    protected float f_114478_ = 1.0F;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
        this.font = context.m_174028_();
    }

    public final int m_114505_(T entity, float partialTick) {
        BlockPos pos = entity.m_20183_();
        return LightTexture.m_109885_(m_6086_(entity, pos), m_114508_(entity, pos));
    }

    protected int m_114508_(T entity, BlockPos pos) { return entity.f_19853_.m_45517_(LightLayer.SKY, pos); }

    protected int m_6086_(T entity, BlockPos pos) { return entity.m_6060_() ? 15 : entity.f_19853_.m_45517_(LightLayer.BLOCK, pos); }

    /** Takes the plain Entity (as the game's bridge method does), so renderers may override it either way. */
    public void m_7392_(Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (m_6512_(entity)) m_7649_(entity, entity.m_5446_(), poseStack, buffer, packedLight);
    }

    protected boolean m_6512_(Entity entity) { return entity.m_6052_() && entity.m_8077_(); }

    /**
     * Draws the tag once, with no distance check and no turn toward the camera, both of which the
     * game's renderer applies.
     */
    protected void m_7649_(Entity entity, Component name, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_85837_(0, entity.m_20206_() + 0.5F, 0);
        poseStack.m_85841_(-0.025F, -0.025F, 0.025F);
        font.m_92889_(poseStack, name, -font.m_92852_(name) / 2f, 0, 0x20FFFFFF);
        poseStack.m_85849_();
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** Shadow radius and strength, for the frame printout. */
    public float[] shadow() { return new float[]{f_114477_, f_114478_}; }
}
