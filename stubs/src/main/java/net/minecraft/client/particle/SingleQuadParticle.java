// Stand-in for Minecraft 1.19.2's SingleQuadParticle: a particle drawn as one camera-facing quad.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }

    public float m_5902_(float partialTick) { return f_107663_; }

    /** Draws the quad (four vertices) at the interpolated position. */
    public void render(VertexConsumer buffer, float partialTick) {
        float size = m_5902_(partialTick);
        int light = m_6355_(partialTick);
        double x = f_107209_ + (f_107212_ - f_107209_) * partialTick, y = f_107210_ + (f_107213_ - f_107210_) * partialTick, z = f_107211_ + (f_107214_ - f_107211_) * partialTick;
        // The corners make an axis-aligned square with zero texture coordinates; the game turns
        // the quad toward the camera.
        for (int i = 0; i < 4; i++)
            buffer.m_5954_((float) x + (i < 2 ? -size : size), (float) y + (i % 3 == 0 ? -size : size), (float) z, f_107227_, f_107228_, f_107229_, f_107230_, 0, 0, 0, light, 0, 0, 1);
    }
}
