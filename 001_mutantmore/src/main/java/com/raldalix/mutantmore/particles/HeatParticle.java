/*
 * Client-side particle that circles a centre point on the horizontal plane: each tick it places
 * itself at circleRange from that centre and then advances circleProgress by circleSpeed. The
 * orbit settings, a followed entity id and a three-part offset come from the
 * CirclingParticleOption handed to the nested Provider, which builds one particle per spawn
 * request. While the followed id is non-zero and the level still resolves it, the centre is
 * recomputed every tick through PositionUtils.getOffsetPos with the entity's rotation, so the
 * orbit travels with that entity. Otherwise the centre stays at the spawn position.
 */
package com.raldalix.mutantmore.particles;

import com.raldalix.mutantmore.util.PositionUtils;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HeatParticle<T extends CirclingParticleOption> extends TextureSheetParticle {
        private float rollSpeed;
        private double circleRange;
        /**
         * Angle passed to Mth.m_14089_ and Mth.m_14031_. It changes only by circleSpeed per tick,
         * so a negative circleSpeed makes it decrease instead.
         */
        private float circleProgress;
        private float circleSpeed;
        /**
         * Zero means no entity is followed. Any other value is looked up in f_107208_ on every
         * tick.
         */
        private int followedEntityID;
        private double offsetXPosition;
        private double offsetYPosition;
        private double offsetZPosition;
        private Vec3 circleCentrePos;

        protected HeatParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd, T particleOptions) {
            super(level, xCoord, yCoord, zCoord, xd, yd, zd);
            this.circleRange = particleOptions.circleRange;
            this.circleProgress = particleOptions.circleProgress;
            this.circleSpeed = particleOptions.circleSpeed;
            this.followedEntityID = particleOptions.followedEntityID;
            this.offsetXPosition = particleOptions.offsetXPosition;
            this.offsetYPosition = particleOptions.offsetYPosition;
            this.offsetZPosition = particleOptions.offsetZPosition;
            // A random draw scaled by 0.06 and added to f_107231_ each tick. For example, a draw
            // of 0.5 gives 0.03 per tick.
            this.rollSpeed = this.f_107223_.m_188501_() * 0.06F;
            this.f_172258_ = 0.8F;
            this.f_107663_ *= this.f_107223_.m_188501_() * 3;
            this.f_107225_ = 20 + this.f_107223_.m_188503_(80);
            this.f_107230_ = 0.0F;
            m_108335_(spriteSet);
            // Taken after super has placed the particle, so the first orbit is centred on the
            // spawn coordinates.
            this.circleCentrePos = new Vec3(f_107212_,f_107213_,f_107214_);
        }

        public int m_6355_(float partialTick) {
            return 240;
        }

        @Override
        public void m_5989_() {
            // super runs first, so any position change it makes is overwritten by the explicit
            // placement below.
            super.m_5989_();
            // Move around the circle centre on the horizontal plane
            m_107264_(f_107212_ = this.circleCentrePos.f_82479_ + (this.circleRange * Mth.m_14089_(circleProgress)), f_107213_ = this.circleCentrePos.f_82480_, f_107214_ = this.circleCentrePos.f_82481_ + (this.circleRange * Mth.m_14031_(circleProgress)));
            // The angle advances after placement, so the first tick uses the circleProgress value
            // taken from the options.
            circleProgress += circleSpeed;
            // f_107204_ keeps the value from before this tick's roll step, so the pair always
            // differ by exactly rollSpeed.
            f_107204_ = f_107231_;
            f_107231_ += rollSpeed;
            // The constructor already sets f_107230_ to 0. It stays 0 while f_107224_ is at most 2
            // and is 1 from then on.
            if (this.f_107224_ <= 2) {
                this.f_107230_ = 0;
            } else
                this.f_107230_ = 1;

            // A centre computed here only takes effect on the next tick, because this tick's
            // placement already used the old centre.
            if (this.followedEntityID != 0 && f_107208_.m_6815_(followedEntityID) !=null) {
                Entity entity = f_107208_.m_6815_(followedEntityID);
                float rotation;
                // A LivingEntity supplies f_20883_ as the rotation. Any other entity falls back to
                // m_146908_().
                if (entity instanceof LivingEntity) {
                    rotation = ((LivingEntity) entity).f_20883_;
                } else {
                    rotation = entity.m_146908_();
                }
                this.circleCentrePos = PositionUtils.getOffsetPos(entity, offsetXPosition, offsetYPosition, offsetZPosition, rotation);
            }
        }

        private void fadeOut() {
            this.f_107230_ = (-(1.0F / f_107225_) * f_107224_ + 1.0F);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        @OnlyIn(Dist.CLIENT)
        public static class Provider implements ParticleProvider<CirclingParticleOption> {
            private final SpriteSet sprites;

            public Provider(SpriteSet spriteSet) {
                this.sprites = spriteSet;
            }

            /**
             * The spawn velocity and options go to the constructor unchanged.
             */
            public Particle m_6966_(CirclingParticleOption particleOptions, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
                return new HeatParticle<>(level, x, y, z, this.sprites, dx, dy, dz, particleOptions);
            }
        }
    }
