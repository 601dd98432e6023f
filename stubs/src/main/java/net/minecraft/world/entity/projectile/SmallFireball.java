// Stand-in for Minecraft 1.19.2's SmallFireball: sets what it hits on fire (and lights fire where it lands, when mob griefing allows).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }
    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) { super(EntityType.f_20527_, shooter, dx, dy, dz, level); }
    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) { super(EntityType.f_20527_, x, y, z, dx, dy, dz, level); }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (f_19853_.f_46443_) return;
        Entity target = result.m_82443_();
        if (target.m_5825_()) return;
        Entity owner = m_37282_();
        int fire = target.m_20094_();
        target.m_20254_(5);
        if (!target.m_6469_(DamageSource.m_19349_(this, owner), 5.0F)) target.m_7311_(fire);
        else if (owner instanceof LivingEntity l) m_19970_(l, target);
    }
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (f_19853_.f_46443_) return;
        Entity owner = m_37282_();
        if (!(owner instanceof Mob) || ForgeEventFactory.getMobGriefingEvent(f_19853_, owner)) {
            BlockPos pos = result.m_82425_().m_121945_(result.m_82434_());
            if (f_19853_.m_8055_(pos).m_60795_()) f_19853_.m_46597_(pos, BaseFireBlock.m_49245_(f_19853_, pos));
        }
    }
    @Override
    protected void m_6532_(HitResult result) { super.m_6532_(result); if (!f_19853_.f_46443_) m_146870_(); }
    @Override public boolean m_6087_() { return false; }
    @Override public boolean m_6469_(DamageSource source, float amount) { return false; }
}
