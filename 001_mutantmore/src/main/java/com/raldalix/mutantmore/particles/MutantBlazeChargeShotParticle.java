/*
 * Client-side particle that stays pinned to a target point, shrinks by a fixed step each tick and
 * removes itself once f_107663_ drops to zero or below. The target starts at the spawn position.
 * While the followed entity id is non-zero and resolvable, the target is recomputed every tick
 * from PositionUtils.getOffsetPos with the entity's rotation, so the particle rides along at a
 * fixed offset. f_107230_ starts at 0 and rises by 0.1 per tick up to 1. The nested Provider
 * builds one instance per EntityTrackingParticleOption request.
 */
package com.raldalix.mutantmore.particles;

import com.raldalix.mutantmore.util.PositionUtils;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MutantBlazeChargeShotParticle<T extends EntityTrackingParticleOption> extends TextureSheetParticle {
        private int followedEntityID;
        private double offsetXPosition;
        private double offsetYPosition;
        private double offsetZPosition;
        private Vec3 targetPos;

        protected MutantBlazeChargeShotParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd, T particleOptions) {
            super(level, xCoord, yCoord, zCoord, xd, yd, zd);
            this.followedEntityID = particleOptions.followedEntityID;
            this.offsetXPosition = particleOptions.offsetXPosition;
            this.offsetYPosition = particleOptions.offsetYPosition;
            this.offsetZPosition = particleOptions.offsetZPosition;
            this.f_172258_ = 1.0F;
            // The velocity is written again after super, so these fields hold exactly the spawn
            // values.
            this.f_107215_ = xd;
            this.f_107216_ = yd;
            this.f_107217_ = zd;
            // It starts at 5 and loses 0.25 per tick, reaching exactly 0.0f on the 20th tick (0.25
            // is exact in float). That triggers m_107274_ long before the f_107225_ of 500.
            this.f_107663_ =  5f;
            this.f_107225_ = 500;
            this.f_107230_ = 0.0F;
            m_108335_(spriteSet);

            this.f_107227_ = 1.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;

            // Snapshot of the spawn coordinates taken after super. It remains the fixed target
            // when no entity is followed.
            this.targetPos = new Vec3(f_107212_,f_107213_,f_107214_);
        }

        @Override
        public void m_5989_() {
            // super runs before the placement, so whatever movement it applies is overwritten and
            // the particle sits on targetPos every tick.
            super.m_5989_();
            m_107264_(f_107212_ = this.targetPos.f_82479_, f_107213_ = this.targetPos.f_82480_, f_107214_ = this.targetPos.f_82481_);
            // A new targetPos only takes effect on the next tick, because the particle was already
            // placed at the previous one above.
            if (this.followedEntityID != 0 && f_107208_.m_6815_(followedEntityID) !=null) {
                Entity entity = f_107208_.m_6815_(followedEntityID);
                float rotation;
                // A LivingEntity gives f_20883_ as the rotation. Any other entity falls back to
                // m_146908_().
                if (entity instanceof LivingEntity) {
                    rotation = ((LivingEntity) entity).f_20883_;
                } else {
                    rotation = entity.m_146908_();
                }
                this.targetPos = PositionUtils.getOffsetPos(entity, offsetXPosition, offsetYPosition, offsetZPosition, rotation);
            }
            f_107663_ -= 0.25f;
            // Uses <= rather than ==, so removal still happens if a step overshoots below zero.
            if (f_107663_ <= 0.0f)
                this.m_107274_();
            // Fade-in runs 0, 0.1, 0.2 and so on. The last step is clamped to 1.0 so accumulated
            // float error cannot leave the value above 1.
            if (f_107230_ < 1.0f) {
                if (f_107230_ +0.1f > 1.0f) {
                    f_107230_ = 1.0f;
                } else {
                    f_107230_ += 0.1f;
                }

            }
        }

        /**
         * Returns 240 regardless of partialTick.
         */
        public int m_6355_(float partialTick) {
            return 240;
        }

        private void fadeOut() {
            this.f_107230_ = (-(1.0F / this.f_107225_) * this.f_107224_ + 1.0F);
        }

        @Override
        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }

        @OnlyIn(Dist.CLIENT)
        public static class Provider implements ParticleProvider<EntityTrackingParticleOption> {
            private final SpriteSet sprites;

            public Provider(SpriteSet spriteSet) {
                this.sprites = spriteSet;
            }

            public Particle m_6966_(EntityTrackingParticleOption particleOptions, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
                // Velocity and options are forwarded unchanged.
                return new MutantBlazeChargeShotParticle<>(level, x, y, z, this.sprites, dx, dy, dz, particleOptions);
            }
        }
    }
