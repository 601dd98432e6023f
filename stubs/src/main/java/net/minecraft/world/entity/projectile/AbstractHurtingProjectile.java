// Stand-in for Minecraft 1.19.2's AbstractHurtingProjectile: a gravity-free projectile pushed by a constant power, which hitting deflects toward the attacker's look.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_, f_36814_, f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        m_7678_(x, y, z, m_146908_(), m_146909_());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0D) { f_36813_ = dx / d * 0.1D; f_36814_ = dy / d * 0.1D; f_36815_ = dz / d * 0.1D; }
    }
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        m_5602_(shooter);
        m_146922_(shooter.m_146908_()); m_146926_(shooter.m_146909_());
    }

    @Override
    public void m_8119_() {
        Entity owner = m_37282_();
        // Only a removed owner makes it vanish here; the game's projectile also goes when its
        // chunk is not loaded.
        if (!f_19853_.f_46443_ && owner != null && owner.m_213877_()) { m_146870_(); return; }
        super.m_8119_();
        if (m_5931_()) m_20254_(1);
        HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) m_6532_(hit);
        m_20101_();
        Vec3 v = m_20184_();
        double x = m_20185_() + v.f_82479_, y = m_20186_() + v.f_82480_, z = m_20189_() + v.f_82481_;
        ProjectileUtil.m_37284_(this, 0.2F);
        // No bubble particles are shown in water here, unlike the game, though the 0.8 inertia
        // matches.
        float inertia = m_20069_() ? 0.8F : m_6884_();
        m_20256_(v.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(inertia));
        ParticleOptions trail = m_5967_();
        if (trail != null) f_19853_.m_7106_(trail, x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        m_6034_(x, y, z);
    }
    @Override protected boolean m_5603_(Entity e) { return super.m_5603_(e) && !e.f_19794_; }
    protected boolean m_5931_() { return true; }
    protected ParticleOptions m_5967_() { return ParticleTypes.f_123762_; }
    protected float m_6884_() { return 0.95F; }
    @Override public boolean m_6087_() { return true; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        m_5834_();
        Entity e = source.m_7639_();
        if (e == null) return false;
        if (!f_19853_.f_46443_) {
            Vec3 look = e.m_20154_();
            m_20256_(look);
            f_36813_ = look.f_82479_ * 0.1D; f_36814_ = look.f_82480_ * 0.1D; f_36815_ = look.f_82481_ * 0.1D;
            m_5602_(e);
        }
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ListTag power = new ListTag();
        power.add(DoubleTag.m_128500_(f_36813_)); power.add(DoubleTag.m_128500_(f_36814_)); power.add(DoubleTag.m_128500_(f_36815_));
        tag.m_128365_("power", power);
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ListTag power = tag.m_128437_("power", 6);
        if (power.size() == 3) { f_36813_ = power.m_128772_(0); f_36814_ = power.m_128772_(1); f_36815_ = power.m_128772_(2); }
    }
}
