// Stand-in for Minecraft 1.19.2's ProjectileUtil: what a moving entity hits this tick (the first block on its path, or the nearest entity before it).
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    public static HitResult m_37294_(Entity e, Predicate<Entity> filter) {
        Vec3 v = e.m_20184_(), from = e.m_20182_(), to = from.m_82549_(v);
        HitResult hit = e.f_19853_.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        HitResult entityHit = m_37304_(e.f_19853_, e, from, to, e.m_20191_().m_82369_(v).m_82400_(1.0D), filter);
        return entityHit != null ? entityHit : hit;
    }
    public static EntityHitResult m_37304_(Level level, Entity e, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity found = null;
        Vec3 at = null;
        for (Entity other : level.m_6249_(e, box, filter)) {
            Vec3 hit = other.m_20191_().m_82400_(0.3D).m_82371_(from, to).orElse(null);
            if (hit == null) continue;
            double d = from.m_82557_(hit);
            if (d < best) { best = d; found = other; at = hit; }
        }
        return found == null ? null : new EntityHitResult(found, at);
    }
    public static void m_37284_(Entity e, float amount) {
        Vec3 v = e.m_20184_();
        if (v.m_82556_() == 0.0D) return;
        double h = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        e.m_146922_((float) (Math.atan2(v.f_82481_, v.f_82479_) * (180F / Math.PI)) + 90.0F);
        e.m_146926_((float) (Math.atan2(h, v.f_82480_) * (180F / Math.PI)) - 90.0F);
        while (e.m_146909_() - e.f_19860_ < -180.0F) e.f_19860_ -= 360.0F;
        while (e.m_146909_() - e.f_19860_ >= 180.0F) e.f_19860_ += 360.0F;
        while (e.m_146908_() - e.f_19859_ < -180.0F) e.f_19859_ -= 360.0F;
        while (e.m_146908_() - e.f_19859_ >= 180.0F) e.f_19859_ += 360.0F;
        e.m_146926_(e.f_19860_ + (e.m_146909_() - e.f_19860_) * amount);
        e.m_146922_(e.f_19859_ + (e.m_146908_() - e.f_19859_) * amount);
    }
}
