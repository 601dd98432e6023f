// Stand-in for Minecraft 1.19.2's LightTexture: packing of block and sky light into one int.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int f_173040_ = 0xF000F0;

    public static int m_109885_(int blockLight, int skyLight) { return blockLight << 4 | skyLight << 20; }

    public static int m_109883_(int packed) { return packed >> 4 & 0xFFFF; }

    public static int m_109894_(int packed) { return packed >> 20 & 0xFFFF; }
}
