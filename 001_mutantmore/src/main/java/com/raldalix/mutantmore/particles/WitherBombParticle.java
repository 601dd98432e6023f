/*
 * Client-side particle that rises at a random vertical speed and, after its first two ticks,
 * drifts sideways along a random heading fixed at spawn. xSpeed and zSpeed are drawn once in the
 * constructor and applied every later tick, scaled by 0.25. m_5902_ grows the drawn size from zero
 * to f_107663_ early in the lifetime. The overridden m_108339_ changes the sprite each tick unless
 * f_107220_ is set. The nested Provider ignores the requested velocity.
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

public class WitherBombParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    /**
     * Horizontal heading components, drawn once and never changed afterwards.
     */
    public float xSpeed;
    public float zSpeed;

    protected WitherBombParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            super(level, xCoord, yCoord, zCoord, 0.0D, 0.0D, 0.0D);
            this.sprites = spriteSet;
            this.f_172258_ = 0.8F;
            this.f_172259_ = true;
            // This replaces the 0.8F set two lines above, so 0.86F is the value kept.
            this.f_172258_ = 0.86F;
            // -1 plus twice a random draw. A draw of 0.75 gives 0.5, which becomes 0.125 of
            // sideways velocity after the 0.25 scaling in m_5989_.
            this.xSpeed = (-1.0F) + this.f_107223_.m_188501_() * 2.0F;
            this.zSpeed = (-1.0F) + this.f_107223_.m_188501_() * 2.0F;
            // Only the middle component is non-zero at spawn: 0.1 plus up to 0.25 times a draw. A
            // draw of 0.4 gives 0.2.
            m_172260_(0.0D, 0.1D + this.f_107223_.m_188501_() * 0.25D, 0.0D);
            // Multiplies f_107663_ by 1 plus three times a draw. A draw of 0.5 makes it 2.5 times
            // larger.
            this.f_107663_ *= 1.0F + this.f_107223_.m_188501_() * 3.0F;
            this.f_107219_ = false;
            this.f_107225_ = 15 + this.f_107223_.m_188503_(35);
            // This overrides the false set two lines above, so f_107219_ ends up true.
            this.f_107219_ = true;
            m_108339_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }


        public float m_5902_(float partialTicks) {
            // The factor (f_107224_ + partialTicks) / f_107225_ * 32 is clamped to 0..1. With
            // f_107225_ 32 and f_107224_ 0, it equals partialTicks, and it is 1 from f_107224_ 1
            // onward.
            return this.f_107663_ * Mth.m_14036_(((float) this.f_107224_ + partialTicks) / (float) this.f_107225_ * 32.0F, 0.0F, 1.0F);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // After the first ticks, drift sideways in the random direction chosen at spawn
            if (this.f_107224_ > 2) {
                // Horizontal velocity is reset every tick to a quarter of xSpeed and zSpeed, so
                // the drift never decays. The middle component is carried over from its current
                // f_107216_.
                m_172260_(this.xSpeed * 0.25F, this.f_107216_, this.zSpeed * 0.25F);
            }
            m_108339_(this.sprites);
        }

        @Override
        public void m_108339_(SpriteSet spriteSet) {
            // While f_107220_ is true the current sprite is kept. Otherwise the set chooses a
            // sprite from f_107224_ and f_107225_.
            if (!this.f_107220_)
                m_108337_(spriteSet.m_5819_(this.f_107224_,this.f_107225_));
        }

        private void fadeOut() {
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
                // dx, dy and dz are handed over, but the constructor gives super zero velocity and
                // sets its own.
                return new WitherBombParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
