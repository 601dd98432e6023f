// Stand-in for Minecraft 1.19.2's NodeEvaluator: tells a path search what each block position is to the mob.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.PathNavigationRegion;

public abstract class NodeEvaluator {
    protected PathNavigationRegion f_77312_;
    protected Mob f_77313_;
    protected int f_77315_, f_77316_, f_77317_;
    protected boolean f_77318_, f_77319_, f_77320_;

    public void m_6028_(PathNavigationRegion region, Mob mob) {
        this.f_77312_ = region; this.f_77313_ = mob;
        this.f_77315_ = (int) Math.floor(mob.m_20205_() + 1.0F);
        this.f_77316_ = (int) Math.floor(mob.m_20206_() + 1.0F);
        this.f_77317_ = (int) Math.floor(mob.m_20205_() + 1.0F);
    }
    public void m_6802_() { f_77312_ = null; f_77313_ = null; }
    protected Node m_5676_(int x, int y, int z) { return new Node(x, y, z); }

    /** The node the straight-line search puts at this column: the position itself, typed. */
    protected Node lineNode(int x, int y, int z) {
        Node n = m_5676_(x, y, z);
        n.f_77282_ = m_8086_(f_77312_, x, y, z);
        return n;
    }

    public abstract BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z);
    public void m_77351_(boolean b) { f_77318_ = b; }
    public void m_77355_(boolean b) { f_77319_ = b; }
    public void m_77358_(boolean b) { f_77320_ = b; }
    public boolean m_77357_() { return f_77318_; }
    public boolean m_77361_() { return f_77320_; }
}
