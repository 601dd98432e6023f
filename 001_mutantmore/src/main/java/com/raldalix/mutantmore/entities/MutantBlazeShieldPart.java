package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.ParticleTypeInit;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.entity.PartEntity;

/**
 * One of the seven shields orbiting a MutantBlaze, which moves it every tick (updateParts). A
 * standing shield can be hit, and the hit breaks it instead of reaching the blaze. A broken shield,
 * or any shield while the blaze is stunned or dying, cannot be hit at all until the blaze
 * regenerates it.
 */
public class MutantBlazeShieldPart extends PartEntity<MutantBlaze> {
    /**
     * Index into the blaze's shield flags, timers and orbit slots, 0 to 6.
     */
    public int partNumber;
    private static final EntityDimensions SIZE = EntityDimensions.m_20395_(1.0F, 1.0F);

    public MutantBlazeShieldPart(MutantBlaze parent, int partNumber) {
        super(parent);
        this.partNumber = partNumber;
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return SIZE;
    }

    @Override
    public boolean m_6087_() {
        return !this.getParent().isShieldBroken(this.partNumber) && !this.getParent().shieldsInactive();
    }

    /**
     * Any hit on a standing shield breaks it, except one caused by the blaze itself. True means the
     * hit was taken by the shield.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || !this.m_6087_() || source.m_7639_() == this.getParent()) {
            return false;
        }
        if (!this.f_19853_.f_46443_) {
            this.getParent().setShieldBroken(this.partNumber, true);
            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypeInit.BROKEN_MUTANT_BLAZE_SHIELD.get(), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 20, 0.25D, 0.25D, 0.25D, 0.0D);
        }
        return true;
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Nothing is saved here; the blaze saves each shield's broken flag itself.
     */
    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    @Override
    public Packet<?> m_5654_() {
        // Parts are created by the blaze on each side and never sent on their own.
        throw new UnsupportedOperationException();
    }
}
