// Stand-in for Minecraft 1.19.2's Vector3f: a mutable float vector, the unit axes, and quaternion rotation.
package com.mojang.math;

import net.minecraft.world.phys.Vec3;

public final class Vector3f {
    public static final Vector3f f_122222_ = new Vector3f(-1, 0, 0), f_122223_ = new Vector3f(1, 0, 0);
    public static final Vector3f f_122225_ = new Vector3f(0, 1, 0), f_122227_ = new Vector3f(0, 0, 1);
    private float x, y, z;

    public Vector3f() {}
    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public Vector3f(Vec3 v) { this((float) v.f_82479_, (float) v.f_82480_, (float) v.f_82481_); }

    public float m_122239_() { return x; }
    public float m_122260_() { return y; }
    public float m_122269_() { return z; }
    public void m_122245_(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    /** Rotates this vector by q (q * v * conj(q)). */
    public void m_122251_(Quaternion q) {
        Quaternion r = new Quaternion(q);
        r.m_80148_(new Quaternion(x, y, z, 0));
        Quaternion c = new Quaternion(q); c.m_80157_();
        r.m_80148_(c);
        m_122245_(r.m_80140_(), r.m_80150_(), r.m_80153_());
    }
    public Quaternion m_122270_(float radians) { return new Quaternion(this, radians, false); }
    public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }

    /**
     * Compares with ==, so 0.0f equals -0.0f and NaN equals nothing, where Minecraft compares each
     * part with Float.compare.
     */
    public boolean equals(Object o) { return o instanceof Vector3f v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(z); }
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
