// Stand-in for Minecraft 1.19.2's Path: the nodes a mob walks along, with the index of the next one.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
    private final List<Node> nodes;
    private int nextNodeIndex;
    private final BlockPos target;
    private final boolean reached;

    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = nodes; this.target = target; this.reached = reached;
    }

    public void m_77374_() { ++nextNodeIndex; }
    public int m_77399_() { return nextNodeIndex; }
    public boolean m_77392_() { return nextNodeIndex >= nodes.size(); }
    public Node m_77395_() { return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1); }
    public Node m_77375_(int i) { return nodes.get(i); }
    public void m_77388_(int length) { if (nodes.size() > length) nodes.subList(length, nodes.size()).clear(); }
    public int m_77398_() { return nodes.size(); }
    public Vec3 m_77382_(Entity e, int i) {
        Node n = nodes.get(i);
        double half = (int) (e.m_20205_() + 1.0F) * 0.5D;
        return new Vec3(n.f_77271_ + half, n.f_77272_, n.f_77273_ + half);
    }
    public BlockPos m_77396_(int i) { return nodes.get(i).m_77288_(); }
    public Vec3 m_77380_(Entity e) { return m_77382_(e, nextNodeIndex); }
    public BlockPos m_77400_() { return nodes.get(nextNodeIndex).m_77288_(); }
    public Node m_77402_() { return nextNodeIndex > 0 ? nodes.get(nextNodeIndex - 1) : null; }
    public boolean m_77385_(Path other) {
        if (other == null || other.nodes.size() != nodes.size()) return false;
        for (int i = 0; i < nodes.size(); ++i) if (!nodes.get(i).equals(other.nodes.get(i))) return false;
        return true;
    }
    public BlockPos m_77406_() { return target; }
    @Override public String toString() { return "Path(length=" + nodes.size() + ")"; }
}
