/*
 * Client particle for a shard of a broken Mutant Blaze Shield, made by its Provider from a
 * SimpleParticleType with the shared SpriteSet. The constructor draws a launch velocity, spin,
 * size and lifetime. Each tick then pulls the shard down and turns it. It also lowers f_107230_
 * along a straight line to 0 at the end of the shard's life and re-picks the sprite.
 */
package com.raldalix.mutantmore.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A shard of a broken shield. The spawn velocity is ignored: each shard is thrown out and up in a
 * random direction, spins, falls and fades out.
 */
public class BrokenMutantBlazeShieldParticle extends TextureSheetParticle {
    /**
     * Kept so that m_108339_ can be given the set again on every tick, not only in the
     * constructor.
     */
    private final SpriteSet sprites;
    private final float rollSpeed;

    protected BrokenMutantBlazeShieldParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            super(level, xCoord, yCoord, zCoord, 0.0D, 0.0D, 0.0D);
            this.sprites = spriteSet;
            this.f_172258_ = 0.96F;
            // Each draw of m_188501_ is shifted by 0.5 and scaled by 0.3: a draw of 0 gives -0.15
            // and a draw of 1 gives 0.15.
            this.f_107215_ = (this.f_107223_.m_188501_() - 0.5F) * 0.3F;
            // Upward start of 0.1 for a draw of 0, up to 0.3 for a draw of 1.
            this.f_107216_ = 0.1F + this.f_107223_.m_188501_() * 0.2F;
            this.f_107217_ = (this.f_107223_.m_188501_() - 0.5F) * 0.3F;
            this.rollSpeed = (this.f_107223_.m_188501_() - 0.5F) * 0.4F;
            this.f_107663_ *= 2.0F + this.f_107223_.m_188501_();
            this.f_107225_ = 20 + this.f_107223_.m_188503_(20);
            m_108339_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }

        public int m_6355_(float partialTick) {
            return 240;
        }

        @Override
        public void m_5989_() {
            // f_107231_ is copied to f_107204_ before it turns, so the two hold the previous and
            // current roll; copying after the turn would leave them equal.
            f_107204_ = f_107231_;
            super.m_5989_();
            // The shard falls a little faster every tick and turns at its own speed.
            this.f_107216_ -= 0.04D;
            f_107231_ += rollSpeed;
            fadeOut();
            m_108339_(this.sprites);
        }

        private void fadeOut() {
            // A lifetime of 25 ticks at age 10 gives 1 - 10/25 = 0.6, and at age 25 it reaches 0.
            this.f_107230_ = (-(1.0F / this.f_107225_) * this.f_107224_ + 1.0F);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        @OnlyIn(Dist.CLIENT)
        public static class Provider implements ParticleProvider<SimpleParticleType> {
            private final SpriteSet sprites;

            public Provider(SpriteSet spriteSet) {
                this.sprites = spriteSet;
            }

            public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
                return new BrokenMutantBlazeShieldParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
