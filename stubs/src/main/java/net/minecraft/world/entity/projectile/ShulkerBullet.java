// Stand-in for Minecraft 1.19.2's ShulkerBullet: a slow homing bullet that hurts and levitates what it hits and can be knocked out of the air.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class ShulkerBullet extends Projectile {
    private Entity finalTarget;
    private UUID targetId;

    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) { super(type, level); f_19794_ = true; }
    /**
     * The axis argument is ignored in this stub; Minecraft uses it to pick the bullet's first step
     * toward the target.
     */
    public ShulkerBullet(Level level, LivingEntity shooter, Entity target, Direction.Axis axis) {
        this(EntityType.f_20522_, level);
        m_5602_(shooter);
        m_7678_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_20206_() * 0.5D, shooter.m_20189_(), m_146908_(), m_146909_());
        finalTarget = target;
    }

    @Override protected void m_8097_() {}
    @Override public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.HOSTILE; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19853_.f_46443_) return;
        if (finalTarget == null && targetId != null) finalTarget = ((ServerLevel) f_19853_).m_8791_(targetId);
        if (finalTarget == null || !finalTarget.m_6084_() || finalTarget instanceof net.minecraft.world.entity.player.Player p && p.m_5833_()) {
            if (!m_20068_()) m_20256_(m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        } else {
            // Steers straight toward the target's middle at 0.15 a tick; Minecraft instead moves
            // the bullet in axis-aligned steps that it rechooses as it nears the target.
            Vec3 to = new Vec3(finalTarget.m_20185_() - m_20185_(), finalTarget.m_20186_() + finalTarget.m_20206_() * 0.5D - m_20186_(), finalTarget.m_20189_() - m_20189_()).m_82541_().m_82490_(0.15D);
            m_20256_(m_20184_().m_82549_(to.m_82546_(m_20184_()).m_82490_(0.2D)));
        }
        HitResult hit = ProjectileUtil.m_37294_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) m_6532_(hit);
        m_20101_();
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        ProjectileUtil.m_37284_(this, 0.5F);
    }
    @Override protected boolean m_5603_(Entity e) { return super.m_5603_(e) && !e.f_19794_; }
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_(), owner = m_37282_();
        LivingEntity shooter = owner instanceof LivingEntity l ? l : null;
        if (target.m_6469_(DamageSource.m_19340_(this, shooter).m_19366_(), 4.0F)) {
            if (shooter != null) m_19970_(shooter, target);
            if (target instanceof LivingEntity l) l.m_147207_(new MobEffectInstance(MobEffects.f_19620_, 200), this);
        }
    }
    @Override
    protected void m_8060_(BlockHitResult result) {
        // Only particles appear on a block hit in this stub; Minecraft also plays the bullet's hit
        // sound.
        super.m_8060_(result);
        ((ServerLevel) f_19853_).m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
    }
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        m_146870_();
    }
    @Override public boolean m_6087_() { return true; }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!f_19853_.f_46443_) {
            m_5496_(SoundEvents.f_12411_, 1.0F, 1.0F);
            ((ServerLevel) f_19853_).m_8767_(ParticleTypes.f_123797_, m_20185_(), m_20186_(), m_20189_(), 15, 0.2D, 0.2D, 0.2D, 0.0D);
            m_146870_();
        }
        return true;
    }
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (finalTarget != null) tag.m_128362_("Target", finalTarget.m_20148_());
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Target")) targetId = tag.m_128342_("Target");
    }
}
