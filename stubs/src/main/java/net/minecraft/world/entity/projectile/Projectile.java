// Stand-in for Minecraft 1.19.2's Projectile: an owned entity that is shot with a velocity and reacts when it hits an entity or a block.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private int ownerNetworkId;
    private boolean leftOwner, hasBeenShot;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) {
        if (owner != null) { ownerUUID = owner.m_20148_(); ownerNetworkId = owner.m_19879_(); }
    }
    public Entity m_37282_() {
        if (ownerUUID != null && f_19853_ instanceof ServerLevel server) return server.m_8791_(ownerUUID);
        return ownerNetworkId != 0 ? f_19853_.m_6815_(ownerNetworkId) : null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        if (leftOwner) tag.m_128379_("LeftOwner", true);
        tag.m_128379_("HasBeenShot", hasBeenShot);
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
        leftOwner = tag.m_128471_("LeftOwner");
        hasBeenShot = tag.m_128471_("HasBeenShot");
    }

    @Override
    public void m_8119_() {
        // No shooting game event is sent here, unlike the game.
        if (!hasBeenShot) hasBeenShot = true;
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.m_8119_();
    }
    private boolean checkLeftOwner() {
        Entity owner = m_37282_();
        if (owner == null) return true;
        for (Entity e : f_19853_.m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1.0D), e -> !e.m_5833_() && e.m_6087_()))
            if (e.m_20201_() == owner.m_20201_()) return false;
        return true;
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy), f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy), f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy)).m_82490_(velocity);
        m_20256_(v);
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * (180F / Math.PI)));
        m_146926_((float) (Math.atan2(v.f_82480_, h) * (180F / Math.PI)));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float r = (float) Math.PI / 180F;
        float x = (float) (-Math.sin(yRot * r) * Math.cos(xRot * r)), y = (float) -Math.sin((xRot + roll) * r), z = (float) (Math.cos(yRot * r) * Math.cos(xRot * r));
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 sv = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(sv.f_82479_, shooter.m_20096_() ? 0.0D : sv.f_82480_, sv.f_82481_));
    }

    protected void m_6532_(HitResult result) {
        HitResult.Type t = result.m_6662_();
        if (t == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (t == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }
    protected void m_5790_(EntityHitResult result) {}
    /**
     * Empty here; the game's projectile lets the struck block react to the hit, and its hit
     * handling also sends a landing game event.
     */
    protected void m_8060_(BlockHitResult result) {}
    protected boolean m_5603_(Entity e) {
        if (e.m_5833_() || !e.m_6084_() || !e.m_6087_()) return false;
        Entity owner = m_37282_();
        return owner == null || leftOwner || !owner.m_20365_(e);
    }
    protected void m_37283_() {
        Vec3 v = m_20184_();
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146926_(m_37273_(f_19860_, (float) (Math.atan2(v.f_82480_, h) * (180F / Math.PI))));
        m_146922_(m_37273_(f_19859_, (float) (Math.atan2(v.f_82479_, v.f_82481_) * (180F / Math.PI))));
    }
    protected static float m_37273_(float from, float to) {
        while (to - from < -180.0F) from -= 360.0F;
        while (to - from >= 180.0F) from += 360.0F;
        return from + (to - from) * 0.2F;
    }
}
