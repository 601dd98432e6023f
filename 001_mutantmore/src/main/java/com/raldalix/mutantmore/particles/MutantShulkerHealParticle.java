/*
 * Client-side particle spawned with zero velocity, with f_107663_ scaled up 2.5 times and a short
 * random f_107225_. After every tick it calls m_108339_ again with the sprite set it stored.
 * m_5902_ grows the drawn size from zero to f_107663_ within the first thirty-second of the
 * lifetime. The nested Provider builds one particle per SimpleParticleType request.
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

public class MutantShulkerHealParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected MutantShulkerHealParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            // The requested dx, dy and dz never reach super; it is given zeros.
            super(level, xCoord, yCoord, zCoord, 0.0D, 0.0D, 0.0D);
            this.sprites = spriteSet;
            this.f_172258_ = 0.8F;
            this.f_172259_ = true;
            // This overrides the 0.8F set two lines above, so 0.86F is the value kept.
            this.f_172258_ = 0.86F;
            // Any velocity super produced is scaled by 0.01 on each axis.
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
            // The factor is (f_107224_ + partialTicks) / f_107225_ * 32, clamped to 0..1. For
            // f_107225_ 29 at f_107224_ 0 and partialTicks 0.5, it is 0.5 / 29 * 32, about 0.55,
            // and it is already clamped to 1 at f_107224_ 1.
            return this.f_107663_ * Mth.m_14036_(((float) this.f_107224_ + partialTicks) / (float) this.f_107225_ * 32.0F, 0.0F, 1.0F);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // Placed after super so the call uses the updated f_107224_.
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
                // The velocity arguments are passed on but ignored by the constructor's super
                // call.
                return new MutantShulkerHealParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
