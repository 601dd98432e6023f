// Stand-in for Minecraft 1.19.2's Node: one block position of a path.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Node {
    public final int f_77271_, f_77272_, f_77273_;
    public BlockPathTypes f_77282_ = BlockPathTypes.BLOCKED;

    public Node(int x, int y, int z) { this.f_77271_ = x; this.f_77272_ = y; this.f_77273_ = z; }

    public BlockPos m_77288_() { return new BlockPos(f_77271_, f_77272_, f_77273_); }
    public float m_77299_(BlockPos p) { float dx = p.m_123341_() - f_77271_, dy = p.m_123342_() - f_77272_, dz = p.m_123343_() - f_77273_; return (float) Math.sqrt(dx * dx + dy * dy + dz * dz); }
    @Override public boolean equals(Object o) { return o instanceof Node n && n.f_77271_ == f_77271_ && n.f_77272_ == f_77272_ && n.f_77273_ == f_77273_; }
    /**
     * This hash differs from the game's Node, which packs x, y and z into bits.
     */
    @Override public int hashCode() { return (f_77271_ * 31 + f_77272_) * 31 + f_77273_; }
    @Override public String toString() { return "Node{x=" + f_77271_ + ", y=" + f_77272_ + ", z=" + f_77273_ + "}"; }
}
