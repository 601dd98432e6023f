// Stand-in for Minecraft 1.19.2's RenderSystem: records the shader, colour and textures set, as nothing is drawn.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static Supplier<ShaderInstance> shader;
    public static final float[] shaderColor = {1, 1, 1, 1};
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    public static boolean blend;

    public static void m_157427_(Supplier<ShaderInstance> shaderSupplier) { shader = shaderSupplier; }

    public static void m_157429_(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }

    public static void m_157456_(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }

    /**
     * Only sets a flag here, unlike Minecraft's RenderSystem, which turns on OpenGL blending.
     */
    public static void m_69478_() { blend = true; }

    public static void m_69461_() { blend = false; }
}
