// Stand-in for Minecraft 1.19.2's VoxelShape: a block-local shape kept as a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    /**
     * Empty here means only an empty box list, so a box of zero size still counts as non-empty,
     * unlike Minecraft, where Shapes.create returns the empty shape for a box thinner than 1.0E-7
     * on any axis.
     */
    public boolean m_83281_() { return boxes.isEmpty(); }
    public List<AABB> m_83299_() { return boxes; }
    public double m_83297_(Direction.Axis axis) { return boxes.stream().mapToDouble(b -> axis.m_6150_(b.f_82291_, b.f_82292_, b.f_82293_)).max().orElse(Double.NEGATIVE_INFINITY); }
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0); for (AABB o : boxes) b = b.m_82367_(o);
        return b;
    }
    public VoxelShape m_83216_(double x, double y, double z) { return new VoxelShape(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList()); }
}
