/*
 * Client particle for a short energy burst, built by its Provider with the shared SpriteSet and
 * its spawn velocity. It keeps that velocity as given and lives 10 plus m_188503_(10) ticks.
 * m_5902_ scales f_107663_ down in a straight line with age, reaching 0 at the end of its life.
 * Every tick re-picks the sprite from the set.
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

/**
 * A glowing spark that keeps its spawn velocity, slows down, and shrinks away over its life.
 */
public class EnergyPopParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected EnergyPopParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            super(level, xCoord, yCoord, zCoord, xd, yd, zd);
            this.sprites = spriteSet;
            this.f_172258_ = 0.8F;
            // Set again after super, so the spark starts with exactly the velocity it was spawned
            // with.
            this.f_107215_ = xd;
            this.f_107216_ = yd;
            this.f_107217_ = zd;
            this.f_107663_ *= 2.0F;
            this.f_107225_ = 10 + this.f_107223_.m_188503_(10);
            m_108339_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }

        /**
         * Full size at spawn, nothing at the end of its life.
         */
        public float m_5902_(float partialTicks) {
            // With f_107225_ = 10, age 5 and partialTicks 0.5, the factor is 1 - 5.5/10 = 0.45.
            // Once age plus partialTicks passes the lifetime, the clamp holds the factor at 0
            // rather than letting it go negative.
            return this.f_107663_ * Mth.m_14036_(1.0F - ((float) this.f_107224_ + partialTicks) / (float) this.f_107225_, 0.0F, 1.0F);
        }

        public int m_6355_(float partialTick) {
            return 240;
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // The sprite is re-picked after super on every tick, which is why the set is kept.
            m_108339_(this.sprites);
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
                return new EnergyPopParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
