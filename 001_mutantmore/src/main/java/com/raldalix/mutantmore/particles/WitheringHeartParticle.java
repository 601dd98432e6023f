/*
 * Defines a client-side sprite particle that stays almost still. The constructor scales three
 * inherited components by 0.01, enlarges f_107663_ by 1.75 and picks a randomised lifetime, and
 * each tick only re-picks the sprite by age. The nested Provider creates one per spawn request
 * with the sprite set it was built with.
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

public class WitheringHeartParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected WitheringHeartParticle(ClientLevel level, double xCoord, double yCoord, double zCoord, SpriteSet spriteSet, double xd, double yd, double zd) {
        super(level, xCoord, yCoord, zCoord, 0.0D, 0.0D, 0.0D);

        this.sprites = spriteSet;

        this.f_172258_ = 0.8F;
        this.f_172259_ = true;
        this.f_172258_ = 0.86F;
        // The superclass was given zero velocity, so these three multiplications by 0.01 act on
        // whatever values it set itself.
        this.f_107215_ *= (double)0.01f;
        this.f_107216_ *= (double)0.01f;
        this.f_107217_ *= (double)0.01f;
        this.f_107663_ *= 1.75f;
        this.f_107219_ = false;
        // The lifetime is 15 plus a random draw bounded by 25, so it is shorter on average than
        // the swirl particle's bound of 35.
        this.f_107225_ = 15 + this.f_107223_.m_188503_(25);
        this.m_108339_(spriteSet);
        this.f_107227_ = 1f;
        this.f_107228_ = 1f;
        this.f_107229_ = 1f;
    }

    public float m_5902_(float partialTicks) {
        // This uses the same ramp as the swirl particle: (f_107224_ + partialTicks) / f_107225_ *
        // 32, bounded to 0..1. With f_107225_ at 16, the ramp reaches 1 halfway through the first
        // tick.
        return this.f_107663_ * Mth.m_14036_(((float)this.f_107224_ + partialTicks) / (float)this.f_107225_  * 32.0F, 0.0F, 1.0F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The frame is chosen from the set by age every tick; this particle has no drift step.
        this.m_108339_(this.sprites);
    }

    private void fadeOut() {
        // f_107230_ = 1 - f_107224_/f_107225_. For example, age 5 of 20 gives 0.75.
        this.f_107230_ = (-(1/(float)f_107225_) * f_107224_ + 1);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet spriteSet) {
            this.sprites = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new WitheringHeartParticle(level, x, y, z, this.sprites, xd, yd, zd);
        }
    }
}
