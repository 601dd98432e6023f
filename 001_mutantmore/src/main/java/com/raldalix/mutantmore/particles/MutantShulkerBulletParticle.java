/*
 * Client particle for the Mutant Shulker Bullet's trail. The constructor sets its motion, size,
 * life length and first sprite. Each tick runs the base update, then fadeOut lowers f_107230_ with
 * age, and then the sprite is picked again. Provider passes its one sprite set to every particle
 * it builds.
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
 * The glowing trail a Mutant Shulker Bullet leaves: it keeps its spawn velocity, mostly none, and
 * fades out over its life.
 */
public class MutantShulkerBulletParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected MutantShulkerBulletParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
            super(level, xCoord, yCoord, zCoord, xd, yd, zd);
            this.sprites = spriteSet;
            this.f_172258_ = 0.8F;
            // The spawn velocity is written back after super, so the particle moves exactly as it
            // was spawned.
            this.f_107215_ = xd;
            this.f_107216_ = yd;
            this.f_107217_ = zd;
            // 2.5 times the size super gave, which is larger than the doubling FireTrailParticle
            // uses.
            this.f_107663_ *= 2.5F;
            // m_188503_(10) gives 0 to 9, so this comes to 10 to 19.
            this.f_107225_ = 10 + this.f_107223_.m_188503_(10);
            m_108339_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }

        /**
         * 240 packs block light 15 with sky light 0, so the trail never darkens in shade.
         */
        public int m_6355_(float partialTick) {
            return 240;
        }

        @Override
        public void m_5989_() {
            super.m_5989_();
            // fadeOut runs after super.m_5989_(), so it reads f_107224_ as it has just been
            // updated.
            fadeOut();
            m_108339_(this.sprites);
        }

        private void fadeOut() {
            // The value falls in a straight line from 1 when f_107224_ is 0 to 0 when f_107224_
            // reaches f_107225_. Example: f_107225_ 15 and f_107224_ 5 give 1 - 5/15 ≈ 0.67. The
            // division is done in float, so it does not round down to 0.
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
                return new MutantShulkerBulletParticle(level, x, y, z, this.sprites, dx, dy, dz);
            }
        }
    }
