// Stand-in for Minecraft 1.19.2's TamableAnimal: an animal a player can tame, with owner, sitting and tame flags kept in synched data.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
    protected static final EntityDataAccessor<Byte> f_21798_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Optional<UUID>> f_21799_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(f_21798_, (byte) 0);
        f_19804_.m_135372_(f_21799_, Optional.empty());
    }
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (m_21805_() != null) tag.m_128362_("Owner", m_21805_());
        tag.m_128379_("Sitting", orderedToSit);
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Only a UUID owner is read; Minecraft also converts an owner saved as a player name
        // string.
        if (tag.m_128403_("Owner")) { m_21816_(tag.m_128342_("Owner")); m_7105_(true); }
        orderedToSit = tag.m_128471_("Sitting");
        m_21837_(orderedToSit);
    }

    private boolean flag(int bit) { return (f_19804_.m_135370_(f_21798_) & bit) != 0; }
    private void flag(int bit, boolean on) { byte b = f_19804_.m_135370_(f_21798_); f_19804_.m_135381_(f_21798_, (byte) (on ? b | bit : b & ~bit)); }
    public boolean m_21824_() { return flag(4); }
    public void m_7105_(boolean tame) { flag(4, tame); m_5849_(); }
    protected void m_5849_() {}
    public void m_21837_(boolean sitting) { flag(1, sitting); }
    public boolean m_21827_() { return orderedToSit; }
    @Override public UUID m_21805_() { return f_19804_.m_135370_(f_21799_).orElse(null); }
    public void m_21816_(UUID id) { f_19804_.m_135381_(f_21799_, Optional.ofNullable(id)); }
    /**
     * Unlike Minecraft, this stub fires no tame-animal advancement trigger for a server player.
     */
    public void m_21828_(Player player) { m_7105_(true); m_21816_(player.m_20148_()); }
    @Override public LivingEntity m_21826_() { UUID id = m_21805_(); return id == null ? null : f_19853_.m_46003_(id); }
    /**
     * A null entity gives false here, whereas Minecraft compares it with the owner directly, so
     * null matches an animal without a loaded owner.
     */
    public boolean m_21830_(LivingEntity e) { return e != null && e == m_21826_(); }
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }
    @Override public boolean m_6779_(LivingEntity target) { return !m_21830_(target) && super.m_6779_(target); }
    @Override
    public Team m_5647_() {
        if (m_21824_()) { LivingEntity owner = m_21826_(); if (owner != null) return owner.m_5647_(); }
        return super.m_5647_();
    }
    @Override
    public boolean m_7307_(Entity e) {
        if (m_21824_()) {
            LivingEntity owner = m_21826_();
            if (e == owner) return true;
            if (owner != null) return owner.m_7307_(e);
        }
        return super.m_7307_(e);
    }
    protected void m_21834_(boolean tamed) {
        for (int i = 0; i < 7; ++i) f_19853_.m_7106_(tamed ? ParticleTypes.f_123750_ : ParticleTypes.f_123762_, m_20208_(1.0D), m_20187_() + 0.5D, m_20262_(1.0D), f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D, f_19796_.m_188583_() * 0.02D);
    }
    @Override
    public void m_7822_(byte id) {
        if (id == 7) m_21834_(true); else if (id == 6) m_21834_(false); else super.m_7822_(id);
    }
}
