// The stand-in host's frame recorder: what one `frame` command's renderers, layers, overlays and particles drew.
package standin.client;

import java.util.LinkedHashMap;
import java.util.Map;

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
