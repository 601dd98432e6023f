// Stand-in for Minecraft 1.19.2's LargeFireball: a fireball that explodes where it hits (breaking blocks when mob griefing allows).
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class LargeFireball extends Fireball {
    private int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }
    public LargeFireball(Level level, LivingEntity shooter, double dx, double dy, double dz, int power) { super(EntityType.f_20463_, shooter, dx, dy, dz, level); this.explosionPower = power; }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!f_19853_.f_46443_) {
            boolean grief = ForgeEventFactory.getMobGriefingEvent(f_19853_, m_37282_());
            f_19853_.m_46518_(null, m_20185_(), m_20186_(), m_20189_(), explosionPower, grief, grief ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.NONE);
            m_146870_();
        }
    }
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (f_19853_.f_46443_) return;
        Entity target = result.m_82443_(), owner = m_37282_();
        target.m_6469_(DamageSource.m_19349_(this, owner), 6.0F);
        if (owner instanceof LivingEntity l) m_19970_(l, target);
    }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128344_("ExplosionPower", (byte) explosionPower); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128441_("ExplosionPower")) explosionPower = tag.m_128445_("ExplosionPower"); }
}
