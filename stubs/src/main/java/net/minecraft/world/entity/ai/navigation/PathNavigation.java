// Stand-in for Minecraft 1.19.2's PathNavigation: follows a (straight-line) path node by node through the mob's move control, recomputing and giving up when stuck.
package net.minecraft.world.entity.ai.navigation;

import com.google.common.collect.ImmutableSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected Path f_26496_;
    protected double f_26497_;
    protected int f_26498_;
    protected int f_26499_;
    protected Vec3 f_26500_ = Vec3.f_82478_;
    protected float f_26505_ = 0.5F;
    protected boolean f_26506_;
    protected long f_26507_;
    protected NodeEvaluator f_26508_;
    private BlockPos targetPos;
    private int reachRange;
    private final PathFinder pathFinder;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
        this.pathFinder = this.m_5532_((int) Math.floor(mob.m_21133_(Attributes.f_22277_) * 16.0D));
    }

    protected abstract PathFinder m_5532_(int maxVisitedNodes);
    protected abstract Vec3 m_7475_();
    protected abstract boolean m_7632_();

    public void m_26517_(double speed) { f_26497_ = speed; }
    public void m_26569_() {
        if (f_26495_.m_46467_() - f_26507_ > 20L) {
            if (targetPos != null) { f_26496_ = null; f_26496_ = m_7864_(targetPos, reachRange); f_26507_ = f_26495_.m_46467_(); f_26506_ = false; }
        } else {
            f_26506_ = true;
        }
    }

    public final Path m_26524_(double x, double y, double z, int accuracy) { return m_7864_(new BlockPos(x, y, z), accuracy); }
    public Path m_7864_(BlockPos pos, int accuracy) { return m_148222_(ImmutableSet.of(pos), 8, false, accuracy); }
    public Path m_6570_(Entity e, int accuracy) { return m_148222_(ImmutableSet.of(e.m_20183_()), 16, true, accuracy); }
    protected Path m_148222_(Set<BlockPos> targets, int regionOffset, boolean above, int accuracy) {
        if (targets.isEmpty() || f_26494_.m_20186_() < f_26495_.m_141937_() || !m_7632_()) return null;
        if (f_26496_ != null && !f_26496_.m_77392_() && targets.contains(targetPos)) return f_26496_;
        float range = (float) f_26494_.m_21133_(Attributes.f_22277_);
        BlockPos start = above ? f_26494_.m_20183_().m_7494_() : f_26494_.m_20183_();
        int r = (int) (range + regionOffset);
        PathNavigationRegion region = new PathNavigationRegion(f_26495_, start.m_7918_(-r, -r, -r), start.m_7918_(r, r, r));
        Path path = pathFinder.m_77427_(region, f_26494_, targets, range + regionOffset, accuracy, 1.0F);
        if (path != null && path.m_77406_() != null) { targetPos = path.m_77406_(); reachRange = accuracy; }
        return path;
    }

    public boolean m_26519_(double x, double y, double z, double speed) { return m_26536_(m_26524_(x, y, z, 1), speed); }
    public boolean m_5624_(Entity e, double speed) { Path p = m_6570_(e, 1); return p != null && m_26536_(p, speed); }
    public boolean m_26536_(Path path, double speed) {
        if (path == null) { f_26496_ = null; return false; }
        if (!path.m_77385_(f_26496_)) f_26496_ = path;
        if (m_26571_()) return false;
        m_6804_();
        if (f_26496_.m_77398_() <= 0) return false;
        f_26497_ = speed;
        f_26499_ = f_26498_;
        f_26500_ = m_7475_();
        return true;
    }
    public Path m_26570_() { return f_26496_; }

    public void m_7638_() {
        ++f_26498_;
        if (f_26506_) m_26569_();
        if (m_26571_()) return;
        if (m_7632_()) {
            m_7636_();
        } else if (f_26496_ != null && !f_26496_.m_77392_()) {
            Vec3 v = m_7475_(), next = f_26496_.m_77380_(f_26494_);
            if (v.f_82480_ > next.f_82480_ && !f_26494_.m_20096_() && Math.floor(v.f_82479_) == Math.floor(next.f_82479_) && Math.floor(v.f_82481_) == Math.floor(next.f_82481_)) f_26496_.m_77374_();
        }
        DebugPackets.m_133703_(f_26495_, f_26494_, f_26496_, f_26505_);
        if (!m_26571_()) {
            Vec3 v = f_26496_.m_77380_(f_26494_);
            // The node's height goes to the move control as is; Minecraft first snaps it to the
            // floor level when the block beneath is not air.
            f_26494_.m_21566_().m_6849_(v.f_82479_, v.f_82480_, v.f_82481_, f_26497_);
        }
    }
    protected void m_7636_() {
        Vec3 pos = m_7475_();
        f_26505_ = f_26494_.m_20205_() > 0.75F ? f_26494_.m_20205_() / 2.0F : 0.75F - f_26494_.m_20205_() / 2.0F;
        BlockPos next = f_26496_.m_77400_();
        double dx = Math.abs(f_26494_.m_20185_() - (next.m_123341_() + 0.5D)), dy = Math.abs(f_26494_.m_20186_() - next.m_123342_()), dz = Math.abs(f_26494_.m_20189_() - (next.m_123343_() + 0.5D));
        // Corner cutting here ignores the next node's type; Minecraft first asks the mob whether
        // that node type may be cut, refusing dangers such as fire or cactus.
        if (dx < f_26505_ && dz < f_26505_ && dy < 1.0D || targetsNodeAfter(pos)) f_26496_.m_77374_();
        m_6481_(pos);
    }
    /** Within two blocks of the next node and already past it toward the node after, the mob cuts the corner and heads for that one. */
    private boolean targetsNodeAfter(Vec3 pos) {
        if (f_26496_.m_77399_() + 1 >= f_26496_.m_77398_()) return false;
        Vec3 next = Vec3.m_82539_(f_26496_.m_77400_());
        if (pos.m_82557_(next) >= 4.0D) return false;
        return Vec3.m_82539_(f_26496_.m_77396_(f_26496_.m_77399_() + 1)).m_82546_(next).m_82526_(pos.m_82546_(next)) > 0.0D;
    }
    protected void m_6481_(Vec3 pos) {
        // Only this periodic progress check is done; Minecraft also drops the path when a single
        // node takes too long to reach.
        if (f_26498_ - f_26499_ > 100) {
            if (pos.m_82557_(f_26500_) < 2.25D) m_26573_();
            f_26499_ = f_26498_;
            f_26500_ = pos;
        }
    }
    public boolean m_26571_() { return f_26496_ == null || f_26496_.m_77392_(); }
    public void m_26573_() { f_26496_ = null; }
    protected boolean m_26574_() { return f_26494_.m_20072_() || f_26494_.m_20077_(); }
    /**
     * Empty here; Minecraft's base navigation raises path nodes that stand in cauldrons by one
     * block.
     */
    protected void m_6804_() {}
    public NodeEvaluator m_26575_() { return f_26508_; }
    public void m_7008_(boolean b) { f_26508_.m_77358_(b); }
    public boolean m_26576_() { return f_26508_.m_77361_(); }
    public boolean m_6342_(BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return !f_26495_.m_8055_(below).m_60812_(f_26495_, below).m_83281_();
    }
}
