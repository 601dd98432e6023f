// The stand-in host's frame recorder: what one `frame` command's renderers, layers, overlays and particles drew.
package standin.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class Frame implements MultiBufferSource {
    private static Frame current;
    private final StringBuilder out = new StringBuilder();
    private final Map<RenderType, int[]> vertices = new LinkedHashMap<>();
    public String indent = "";

    public static Frame begin() { return current = new Frame(); }

    public static Frame current() { return current; }

    public static void log(String line) {
        if (current != null) current.out.append(current.indent).append(line).append('\n');
    }

    /** Where the current pose puts a model (relative to the player), its scale and its rotations (yaw, pitch, roll in degrees), as the renderer set them. */
    public static String pose(PoseStack poseStack) {
        float[] m = poseStack.last();
        float sx = (float) Math.sqrt(m[0] * m[0] + m[4] * m[4] + m[8] * m[8]), sy = (float) Math.sqrt(m[1] * m[1] + m[5] * m[5] + m[9] * m[9]), sz = (float) Math.sqrt(m[2] * m[2] + m[6] * m[6] + m[10] * m[10]);
        double yaw = Math.toDegrees(Math.atan2(m[2] / sz, m[10] / sz)), pitch = Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, -m[6] / sz)))), roll = Math.toDegrees(Math.atan2(m[4] / sx, m[5] / sy));
        String scale = Math.abs(sx - sy) < 1.0E-3F && Math.abs(sy - sz) < 1.0E-3F ? String.format("%.2f", sx) : String.format("%.2f %.2f %.2f", sx, sy, sz);
        return String.format("at (%.2f, %.2f, %.2f) scale %s yaw %.1f pitch %.1f roll %.1f", m[3] + 0.0F, m[7] + 0.0F, m[11] + 0.0F, scale, yaw + 0.0D, pitch + 0.0D, roll + 0.0D);
    }

    public String end() {
        current = null;
        return out.toString();
    }

    @Override
    public VertexConsumer m_6299_(RenderType type) { return new Recorder(vertices.computeIfAbsent(type, t -> new int[1])); }

    /** Logs and clears the quads drawn since the last call, per render type. */
    public void logQuads() {
        if (vertices.values().stream().allMatch(n -> n[0] == 0)) {
            vertices.clear();
            return;
        }
        StringBuilder s = new StringBuilder("quads:");
        vertices.forEach((type, n) -> { if (n[0] > 0) s.append(' ').append(type).append('=').append(n[0] / 4); });
        vertices.clear();
        log(s.toString());
    }

    /** Counts the vertices ended; each four make a quad. */
    static class Recorder implements VertexConsumer {
        private final int[] count;

        Recorder(int[] count) { this.count = count; }

        @Override public VertexConsumer m_5483_(double x, double y, double z) { return this; }
        @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
        @Override public VertexConsumer m_7421_(float u, float v) { return this; }
        @Override public VertexConsumer m_7122_(int u, int v) { return this; }
        @Override public VertexConsumer m_7120_(int u, int v) { return this; }
        @Override public VertexConsumer m_5601_(float x, float y, float z) { return this; }
        @Override public void m_5752_() { count[0]++; }
    }
}
