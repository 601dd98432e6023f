// Stand-in for Minecraft 1.19.2's GroundPathNavigation: path following for walking mobs.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {

    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        f_26508_ = new WalkNodeEvaluator();
        f_26508_.m_77351_(true);
        return new PathFinder(f_26508_, maxVisitedNodes);
    }
    @Override protected boolean m_7632_() { return f_26494_.m_20096_() || m_26574_() || f_26494_.m_20159_(); }
    @Override protected Vec3 m_7475_() { return new Vec3(f_26494_.m_20185_(), f_26494_.m_20186_(), f_26494_.m_20189_()); }
    /**
     * Only defers to the base; Minecraft's ground navigation first moves an air target down to the
     * ground, or a solid one up, before searching.
     */
    @Override public Path m_7864_(BlockPos pos, int accuracy) { return super.m_7864_(pos, accuracy); }
    @Override public Path m_6570_(Entity e, int accuracy) { return m_7864_(e.m_20183_(), accuracy); }
    @Override protected void m_6804_() { super.m_6804_(); }
    @Override public void m_7638_() { super.m_7638_(); }
    public void m_26477_(boolean b) { f_26508_.m_77355_(b); }
    public boolean m_26492_() { return f_26508_.m_77357_(); }
    public void m_148214_(boolean b) { f_26508_.m_77351_(b); }
    public boolean m_148216_() { return f_26508_.m_77357_(); }
}
