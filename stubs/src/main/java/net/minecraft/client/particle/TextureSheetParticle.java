// Stand-in for Minecraft 1.19.2's TextureSheetParticle: a quad particle showing a sprite of its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }

    protected void m_108337_(TextureAtlasSprite sprite) { f_108321_ = sprite; }

    public void m_108335_(SpriteSet sprites) { m_108337_(sprites.m_213979_(f_107223_)); }

    public void m_108339_(SpriteSet sprites) {
        if (!f_107220_) m_108337_(sprites.m_5819_(f_107224_, f_107225_));
    }

    /** The sprite now shown. */
    public TextureAtlasSprite sprite() { return f_108321_; }
}
