// Stand-in for Minecraft 1.19.2's InventoryScreen: as far as the mod uses it, drawing a living entity in a GUI.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.entity.LivingEntity;
import standin.client.Frame;

public class InventoryScreen {
    public static void m_98850_(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        Frame.log(String.format("entity %s in GUI at %d,%d scale %d facing %.1f,%.1f", entity.m_5446_().getString(), x, y, scale, mouseX, mouseY));
        PoseStack poseStack = new PoseStack();
        poseStack.m_85837_(x, y, 1050);
        poseStack.m_85841_(scale, scale, -scale);
        Frame frame = Frame.current();
        if (frame == null) return;
        String indent = frame.indent;
        frame.indent = indent + "  ";
        // The mouse offsets only reach the log: the entity is drawn unturned, where the game
        // rotates body and head toward the pointer.
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0, 0, 0, 0, 1.0F, poseStack, frame, LightTexture.f_173040_);
        frame.logQuads();
        frame.indent = indent;
    }
}
