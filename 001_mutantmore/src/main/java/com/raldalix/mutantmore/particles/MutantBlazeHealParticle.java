/*
 * Client-side particle that starts with zero velocity in the super call. It enlarges f_107663_,
 * gives itself a short random f_107225_, and calls m_108339_ with the stored sprite set again
 * after every tick. m_5902_ scales the drawn size from zero up to f_107663_ over the first
 * thirty-second of the lifetime. The nested Provider creates one particle per SimpleParticleType
 * request.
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

public class MutantBlazeHealParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected MutantBlazeHealParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            // The dx, dy and dz arguments are not forwarded; super receives zero velocity.
            super(level, xCoord, yCoord, zCoord, 0.0D, 0.0D, 0.0D);
            this.sprites = spriteSet;
            this.f_172258_ = 0.8F;
            this.f_172259_ = true;
            // This replaces the 0.8F assigned two lines above, so 0.86F is the value kept.
            this.f_172258_ = 0.86F;
            // Whatever velocity super left is cut to one hundredth, which keeps the particle
            // almost still.
            this.f_107215_ *= (double)0.01F;
            this.f_107216_ *= (double)0.01F;
            this.f_107217_ *= (double)0.01F;
            this.f_107663_ *= 2.5F;
            this.f_107219_ = false;
            this.f_107225_ = 10 + this.f_107223_.m_188503_(20);
            m_108339_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }


        public float m_5902_(float partialTicks) {
            // The size factor is (f_107224_ + partialTicks) / f_107225_ * 32, clamped to 0..1.
            // With f_107225_ 20, f_107224_ 0 and partialTicks 0.3, it is 0.3 / 20 * 32 = 0.48.
            // From f_107224_ 1 onward it is 1.6, clamped to 1.
            return this.f_107663_ * Mth.m_14036_(((float) this.f_107224_ + partialTicks) / (float) this.f_107225_ * 32.0F, 0.0F, 1.0F);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // Runs after super so the call sees this tick's f_107224_.
            m_108339_(this.sprites);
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
                // dx, dy and dz are passed along, but the constructor does not hand them to super.
                return new MutantBlazeHealParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
