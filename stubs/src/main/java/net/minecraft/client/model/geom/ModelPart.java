// Stand-in for Minecraft 1.19.2's ModelPart: a named part of a vanilla model with its pose and visibility.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    public final String name;
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;

    public ModelPart(String name) { this.name = name; }

    /** Draws the part as one box (six quads) when visible. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        for (int i = 0; i < 24; i++) buffer.m_5954_(f_104200_, f_104201_, f_104202_, r, g, b, a, 0, 0, packedOverlay, packedLight, 0, 1, 0);
    }

    public void m_104315_(ModelPart other) {
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
    }
}
