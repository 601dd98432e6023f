// Stand-in for Minecraft 1.19.2's Vec3: an immutable double vector with the usual arithmetic.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

public class Vec3 implements Position {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }

    public static Vec3 m_82512_(Vec3i v) { return new Vec3(v.m_123341_() + 0.5, v.m_123342_() + 0.5, v.m_123343_() + 0.5); }
    public static Vec3 m_82539_(Vec3i v) { return new Vec3(v.m_123341_() + 0.5, v.m_123342_(), v.m_123343_() + 0.5); }

    public double m_7096_() { return f_82479_; }
    public double m_7098_() { return f_82480_; }
    public double m_7094_() { return f_82481_; }

    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public Vec3 m_82492_(double x, double y, double z) { return m_82520_(-x, -y, -z); }
    public Vec3 m_82546_(Vec3 v) { return m_82492_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public Vec3 m_82490_(double f) { return m_82542_(f, f, f); }
    public Vec3 m_82542_(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); }
    public Vec3 m_82541_() { double d = Math.sqrt(m_82556_()); return d < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / d, f_82480_ / d, f_82481_ / d); }
    public double m_82526_(Vec3 v) { return f_82479_ * v.f_82479_ + f_82480_ * v.f_82480_ + f_82481_ * v.f_82481_; }
    public Vec3 m_82537_(Vec3 v) { return new Vec3(f_82480_ * v.f_82481_ - f_82481_ * v.f_82480_, f_82481_ * v.f_82479_ - f_82479_ * v.f_82481_, f_82479_ * v.f_82480_ - f_82480_ * v.f_82479_); }
    public double m_82556_() { return m_82526_(this); }
    public double m_82553_() { return Math.sqrt(m_82556_()); }
    public double m_165925_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; }
    public double m_165924_() { return Math.sqrt(m_165925_()); }
    public double m_82531_(double x, double y, double z) { double dx = x - f_82479_, dy = y - f_82480_, dz = z - f_82481_; return dx * dx + dy * dy + dz * dz; }
    public double m_82557_(Vec3 v) { return m_82531_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }

    public boolean equals(Object o) { return o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0 && Double.compare(v.f_82481_, f_82481_) == 0; }
    public int hashCode() { return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_); }
    public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
