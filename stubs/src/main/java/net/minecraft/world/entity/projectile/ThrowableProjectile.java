// Stand-in for Minecraft 1.19.2's ThrowableProjectile: a thrown projectile that falls by its gravity and slows in water.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
        // Every non-miss hit goes straight to the hit handler here; Minecraft first diverts hits
        // on a nether portal or end gateway block.
        if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) m_6532_(hit);
        m_20101_();
        Vec3 v = m_20184_();
        double x = m_20185_() + v.f_82479_, y = m_20186_() + v.f_82480_, z = m_20189_() + v.f_82481_;
        m_37283_();
        m_20256_(v.m_82490_(m_20069_() ? 0.8F : 0.99F));
        if (!m_20068_()) { Vec3 d = m_20184_(); m_20334_(d.f_82479_, d.f_82480_ - m_7139_(), d.f_82481_); }
        m_6034_(x, y, z);
    }
    protected float m_7139_() { return 0.03F; }
}
