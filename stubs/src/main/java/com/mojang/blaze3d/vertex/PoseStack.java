// Stand-in for Minecraft 1.19.2's PoseStack: a real stack of 4x4 transform matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Quaternion;

public class PoseStack {
    /**
     * Keeps only the 4x4 pose matrix, unlike Minecraft's PoseStack, whose entries also carry a
     * normal matrix that rotations and scales update.
     */
    private final Deque<float[]> poseStack = new ArrayDeque<>();

    public PoseStack() { poseStack.push(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}); }

    /** The current matrix, row-major. */
    public float[] last() { return poseStack.peek(); }

    public void m_85837_(double x, double y, double z) { mul(new float[]{1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z, 0, 0, 0, 1}); }

    public void m_85841_(float x, float y, float z) { mul(new float[]{x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1}); }

    public void m_85845_(Quaternion q) {
        float i = q.m_80140_(), j = q.m_80150_(), k = q.m_80153_(), r = q.m_80156_();
        mul(new float[]{
            1 - 2 * (j * j + k * k), 2 * (i * j - k * r), 2 * (i * k + j * r), 0,
            2 * (i * j + k * r), 1 - 2 * (i * i + k * k), 2 * (j * k - i * r), 0,
            2 * (i * k - j * r), 2 * (j * k + i * r), 1 - 2 * (i * i + j * j), 0,
            0, 0, 0, 1});
    }

    public void m_85836_() { poseStack.push(last().clone()); }

    public void m_85849_() { poseStack.pop(); }

    /** Applies the current matrix to a point. */
    public float[] transform(float x, float y, float z) {
        float[] m = last();
        return new float[]{m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7], m[8] * x + m[9] * y + m[10] * z + m[11]};
    }

    private void mul(float[] b) {
        float[] a = last(), c = new float[16];
        for (int row = 0; row < 4; row++)
            for (int col = 0; col < 4; col++)
                for (int n = 0; n < 4; n++) c[row * 4 + col] += a[row * 4 + n] * b[n * 4 + col];
        System.arraycopy(c, 0, a, 0, 16);
    }
}
