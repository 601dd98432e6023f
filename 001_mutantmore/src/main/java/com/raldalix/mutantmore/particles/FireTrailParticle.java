/*
 * Client particle for fire trails. The constructor sets its motion, size, life length and first
 * sprite. Each tick runs the base update and then picks the sprite again, and m_5902_ shrinks the
 * drawn size over the particle's life. Provider keeps one sprite set and hands it to every
 * particle it builds, so the first sprite and the later ones come from the same frames.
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
 * A flame left behind by fireballs and fire slashes: keeps its spawn velocity, burns at full
 * brightness and shrinks toward half size as it dies, with its sprite following its age.
 */
public class FireTrailParticle extends TextureSheetParticle {
    /**
     * The frames that m_5989_ picks from on every tick; the constructor draws the first sprite
     * from the same set.
     */
    private final SpriteSet sprites;

    protected FireTrailParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            super(level, xCoord, yCoord, zCoord, xd, yd, zd);
            this.sprites = spriteSet;
            this.f_172258_ = 0.96F;
            // xd, yd and zd are written back after super, so the particle moves at exactly the
            // velocity it was spawned with.
            this.f_107215_ = xd;
            this.f_107216_ = yd;
            this.f_107217_ = zd;
            // Doubles the size super gave. m_5902_ scales this value by 1 down to 0.5, so the
            // drawn size runs from twice the base size down to the base size.
            this.f_107663_ *= 2.0F;
            // m_188503_(8) gives 0 to 7, so this comes to 8 to 15.
            this.f_107225_ = 8 + this.f_107223_.m_188503_(8);
            m_108339_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }

        public float m_5902_(float partialTicks) {
            // Adding partialTicks makes the size shrink smoothly between ticks. Example: with
            // f_107225_ 10, f_107224_ 5 and partialTicks 0, lifeFraction is 0.5 and the factor is
            // 1 - 0.5 * 0.5 * 0.5 = 0.875. At lifeFraction 1 the factor is 0.5.
            float lifeFraction = ((float) this.f_107224_ + partialTicks) / (float) this.f_107225_;
            return this.f_107663_ * (1.0F - lifeFraction * lifeFraction * 0.5F);
        }

        /**
         * 240 packs block light 15 with sky light 0, whatever the light at the particle's
         * position.
         */
        public int m_6355_(float partialTick) {
            return 240;
        }

        @Override
        public void m_5989_() {
            // The sprite is picked only after super.m_5989_() has run, so it follows the state
            // that was just updated.
            super.m_5989_();
            m_108339_(this.sprites);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        @OnlyIn(Dist.CLIENT)
        public static class Provider implements ParticleProvider<SimpleParticleType> {
            private final SpriteSet sprites;

            /**
             * The provider stores the SpriteSet it is given and passes it on to each
             * FireTrailParticle that m_6966_ creates.
             */
            public Provider(SpriteSet spriteSet) {
                this.sprites = spriteSet;
            }

            public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
                return new FireTrailParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
