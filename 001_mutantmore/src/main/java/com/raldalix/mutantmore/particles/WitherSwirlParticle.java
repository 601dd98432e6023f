/*
 * Defines a client-side sprite particle that rises, grows and then drifts sideways in a random
 * direction. The constructor picks the drift components, an upward start, a size factor and a
 * lifetime from random draws. Each tick re-picks the sprite from the shared set by age and, after
 * the third tick, replaces horizontal motion with the stored drift. The nested Provider builds one
 * particle per spawn request and passes it the sprite set it was constructed with.
 */
package com.raldalix.mutantmore.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WitherSwirlParticle  extends TextureSheetParticle {
    private final SpriteSet sprites;
    /**
     * Drift components, each set once to -1 plus twice a random draw; m_5989_ scales them by 0.2
     * before applying them.
     */
    public float xSpeed;
    public float zSpeed;

    protected WitherSwirlParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
        super(level, xCoord, yCoord, zCoord, 0.0D, 0.0D, 0.0D);

        this.sprites = spriteSet;

        this.f_172258_ = 0.8F;
        this.f_172259_ = true;
        this.f_172258_ = 0.86F;
        this.xSpeed = -1 + this.f_107223_.m_188501_() * 2;
        this.zSpeed = -1 + this.f_107223_.m_188501_() * 2;
        // Motion starts with zero horizontal components and a vertical component of 0.1 plus a
        // quarter of a random draw.
        this.m_172260_(0D, 0.1D + (double)this.f_107223_.m_188501_() * 0.25D, 0D);
        // f_107663_ is multiplied by 1 plus three times a random draw, so the size factor is at
        // least 1.
        this.f_107663_ *= 1f + this.f_107223_.m_188501_() * 3f;
        this.f_107219_ = false;
        this.f_107225_ = 15 + this.f_107223_.m_188503_(35);
        this.f_107219_ = true;
        this.m_108339_(spriteSet);
        this.f_107227_ = 1f;
        this.f_107228_ = 1f;
        this.f_107229_ = 1f;
    }

    public float m_5902_(float partialTicks) {
        // f_107663_ is scaled by a ramp of (f_107224_ + partialTicks) / f_107225_ * 32, bounded by
        // 0 and 1 through m_14036_. With f_107225_ at 32, the ramp is 0 when the particle spawns
        // and reaches 1 after one tick.
        return this.f_107663_ * Mth.m_14036_(((float)this.f_107224_ + partialTicks) / (float)this.f_107225_  * 32.0F, 0.0F, 1.0F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // after the first ticks, drift sideways in the random direction chosen at spawn
        if(this.f_107224_ > 2) m_172260_(this.xSpeed * 0.2D, this.f_107216_, this.zSpeed * 0.2D);
        // The sprite is re-picked every tick so the frame follows f_107224_.
        this.m_108339_(this.sprites);
    }

    @Override
    public void m_108339_(SpriteSet set) {
        // The sprite is left unchanged while f_107220_ is true; otherwise the frame is chosen from
        // the ratio of f_107224_ to f_107225_.
        if(!this.f_107220_) {
            this.m_108337_(set.m_5819_(this.f_107224_, this.f_107225_));
        }
    }

    private void fadeOut() {
        // f_107230_ falls linearly as 1 - f_107224_/f_107225_. For example, 10 of 40 gives 0.75.
        this.f_107230_ = (-(1/(float)f_107225_) * f_107224_ + 1);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new WitherSwirlParticle(level, x, y, z, this.sprites, xd, yd, zd);
        }
    }
}
