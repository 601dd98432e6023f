/*
 * Client-side particle that moves with the velocity given at spawn. Its f_107663_ is enlarged 3.5
 * times, f_107225_ is 15 plus a random amount, and m_108339_ is called with the stored sprite set
 * after every tick. Unlike the heal particles, it forwards dx, dy and dz to super and then writes
 * them again to f_107215_ through f_107217_. The nested Provider creates one particle per
 * SimpleParticleType request.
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

public class ShadowSwirlParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected ShadowSwirlParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            super(level, xCoord, yCoord, zCoord, xd, yd, zd);
            this.sprites = spriteSet;
            this.f_172258_ = 0.8F;
            // Overwrites whatever super derived from the velocity, so the spawn values are used
            // exactly as given.
            this.f_107215_ = xd;
            this.f_107216_ = yd;
            this.f_107217_ = zd;
            this.f_107663_ *= 3.5F;
            this.f_107225_ = 15 + this.f_107223_.m_188503_(15);
            m_108339_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }

        public int m_6355_(float partialTick) {
            // Returns 240 regardless of partialTick.
            return 240;
        }

        public void m_5989_() {
            super.m_5989_();
            // Runs after super so the call sees the advanced f_107224_.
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
                // Velocity from the spawn request reaches the constructor unchanged.
                return new ShadowSwirlParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
