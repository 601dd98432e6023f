// Stand-in for Minecraft 1.19.2's EntityDimensions: an entity's width and height, scalable or fixed.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) { this.f_20377_ = width; this.f_20378_ = height; this.f_20379_ = fixed; }

    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); }
    public AABB m_20393_(double x, double y, double z) { float w = f_20377_ / 2.0F; return new AABB(x - w, y, z - w, x + w, y + f_20378_, z + w); }
    public AABB m_20384_(Vec3 v) { return m_20393_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public EntityDimensions m_20388_(float s) { return m_20390_(s, s); }
    public EntityDimensions m_20390_(float sw, float sh) { return !f_20379_ && (sw != 1.0F || sh != 1.0F) ? m_20395_(f_20377_ * sw, f_20378_ * sh) : this; }
    @Override public String toString() { return "EntityDimensions w=" + f_20377_ + ", h=" + f_20378_ + ", fixed=" + f_20379_; }
}
