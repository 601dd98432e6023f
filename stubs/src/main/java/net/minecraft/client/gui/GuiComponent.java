// Stand-in for Minecraft 1.19.2's GuiComponent: GUI drawing helpers that record what they draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import standin.client.Frame;

public abstract class GuiComponent {
    public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) { font.m_92763_(poseStack, text, x - font.m_92852_(text) / 2f, y, color); }

    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) { blit(poseStack, x, y, u, v, width, height, 256, 256); }

    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { blit(poseStack, x, y, u, v, width, height, textureWidth, textureHeight); }

    /**
     * Logs texture, region and position instead of drawing; a colour is added only when the shader
     * colour is not plain white.
     */
    private static void blit(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        float[] at = poseStack.transform(x, y, 0);
        float[] c = RenderSystem.shaderColor;
        Frame.log(String.format("blit %s uv %s,%s size %dx%d at %d,%d%s", RenderSystem.shaderTextures[0], (int) u, (int) v, width, height, Math.round(at[0]), Math.round(at[1]),
            c[0] == 1 && c[1] == 1 && c[2] == 1 && c[3] == 1 ? "" : String.format(" color %.2f %.2f %.2f %.2f", c[0], c[1], c[2], c[3])));
    }
}
