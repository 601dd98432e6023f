// Stand-in for Minecraft 1.19.2's HumanoidModel: the biped parts armour is fitted to.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102808_ = new ModelPart("head");
    public final ModelPart f_102809_ = new ModelPart("hat");
    public final ModelPart f_102810_ = new ModelPart("body");
    public final ModelPart f_102811_ = new ModelPart("right_arm");
    public final ModelPart f_102812_ = new ModelPart("left_arm");
    public final ModelPart f_102813_ = new ModelPart("right_leg");
    public final ModelPart f_102814_ = new ModelPart("left_leg");
    public boolean f_102817_;
    public boolean f_102609_;
    public boolean f_102610_;

    /** Draws every part (the model's renderToBuffer). */
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        // Every part is drawn at one scale; the game's model shrinks head and body for young
        // entities.
        for (ModelPart part : parts()) part.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
    }

    public ModelPart[] parts() { return new ModelPart[]{f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_}; }

    /** Copies this model's part poses and flags to the other model. */
    public void m_102872_(HumanoidModel<?> other) {
        // The game also copies arm poses and attack swing progress, which this stub lacks.
        ModelPart[] mine = parts(), theirs = other.parts();
        for (int i = 0; i < mine.length; i++) theirs[i].m_104315_(mine[i]);
        other.f_102817_ = f_102817_;
        other.f_102609_ = f_102609_;
        other.f_102610_ = f_102610_;
    }

}
