// Stand-in for Minecraft 1.19.2's Quaternion: a mutable rotation (i, j, k, r), from axis + angle, multiplied and conjugated.
package com.mojang.math;

public final class Quaternion {
    private float i, j, k, r;

    public Quaternion(float i, float j, float k, float r) { this.i = i; this.j = j; this.k = k; this.r = r; }
    public Quaternion(Quaternion q) { this(q.i, q.j, q.k, q.r); }
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) Math.PI / 180F;
        float s = (float) Math.sin(angle / 2);
        i = axis.m_122239_() * s; j = axis.m_122260_() * s; k = axis.m_122269_() * s; r = (float) Math.cos(angle / 2);
    }

    public float m_80140_() { return i; }
    public float m_80150_() { return j; }
    public float m_80153_() { return k; }
    public float m_80156_() { return r; }
    public void m_80148_(Quaternion o) {
        float ni = r * o.i + i * o.r + j * o.k - k * o.j, nj = r * o.j - i * o.k + j * o.r + k * o.i;
        float nk = r * o.k + i * o.j - j * o.i + k * o.r, nr = r * o.r - i * o.i - j * o.j - k * o.k;
        i = ni; j = nj; k = nk; r = nr;
    }
    public void m_80157_() { i = -i; j = -j; k = -k; }

    /**
     * Compares with ==, so 0.0f equals -0.0f and NaN equals nothing, where Minecraft compares each
     * part with Float.compare.
     */
    public boolean equals(Object o) { return o instanceof Quaternion q && q.i == i && q.j == j && q.k == k && q.r == r; }
    public int hashCode() { return ((Float.hashCode(i) * 31 + Float.hashCode(j)) * 31 + Float.hashCode(k)) * 31 + Float.hashCode(r); }
    public String toString() { return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]"; }
}
