// Stand-in for Minecraft 1.19.2's Particle: a client-side particle that moves, ages and dies each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected boolean f_107218_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected float f_107221_ = 0.6F, f_107222_ = 1.8F;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F, f_107230_ = 1.0F;
    protected float f_107231_, f_107204_;
    protected float f_172258_ = 0.98F;
    protected boolean f_172259_;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107250_(0.2F, 0.2F);
        m_107264_(x, y, z);
        f_107209_ = x;
        f_107210_ = y;
        f_107211_ = z;
        f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        f_107215_ = xd + (Math.random() * 2.0 - 1.0) * 0.4F;
        f_107216_ = yd + (Math.random() * 2.0 - 1.0) * 0.4F;
        f_107217_ = zd + (Math.random() * 2.0 - 1.0) * 0.4F;
        double speed = (Math.random() + Math.random() + 1.0) * 0.15F;
        double len = Math.sqrt(f_107215_ * f_107215_ + f_107216_ * f_107216_ + f_107217_ * f_107217_);
        f_107215_ = f_107215_ / len * speed * 0.4F;
        f_107216_ = f_107216_ / len * speed * 0.4F + 0.1F;
        f_107217_ = f_107217_ / len * speed * 0.4F;
    }

    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        if (f_172259_ && f_107213_ == f_107210_) {
            f_107215_ *= 1.1;
            f_107217_ *= 1.1;
        }
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
        if (f_107218_) {
            f_107215_ *= 0.7F;
            f_107217_ *= 0.7F;
        }
    }

    /** Moves, stopping on the solid block below when the particle has physics. */
    public void m_6257_(double dx, double dy, double dz) {
        double wantedY = dy;
        // Only downward motion into a non-air block is stopped here, landing the particle on top
        // of that block; the game's Particle collides its bounding box with block shapes on every
        // axis.
        if (f_107219_ && dy < 0 && !f_107208_.m_8055_(new BlockPos(f_107212_, f_107213_ + dy, f_107214_)).m_60795_()) {
            dy = Math.floor(f_107213_ + dy) + 1 - f_107213_;
        }
        m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
        f_107218_ = wantedY != dy && wantedY < 0;
        if (wantedY != dy) f_107216_ = 0;
    }

    public void m_107264_(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
    }

    protected void m_107250_(float width, float height) {
        f_107221_ = width;
        f_107222_ = height;
    }

    public void m_172260_(double xd, double yd, double zd) {
        f_107215_ = xd;
        f_107216_ = yd;
        f_107217_ = zd;
    }

    public void m_107274_() { f_107220_ = true; }

    public boolean m_107276_() { return !f_107220_; }

    /**
     * Sky light is packed as a fixed 15 and only block light is read; the game's Particle reads
     * both through the level renderer and gives 0 where the chunk is not loaded.
     */
    protected int m_6355_(float partialTick) { return f_107208_.m_45517_(LightLayer.BLOCK, new BlockPos(f_107212_, f_107213_, f_107214_)) << 4 | 15 << 20; }

    public abstract ParticleRenderType m_7556_();

    /** Position, age and look, for the frame printout. */
    public String describe() {
        return String.format("at (%.2f, %.2f, %.2f) age %d/%d rgba %.2f %.2f %.2f %.2f", f_107212_, f_107213_, f_107214_, f_107224_, f_107225_, f_107227_, f_107228_, f_107229_, f_107230_);
    }
}
