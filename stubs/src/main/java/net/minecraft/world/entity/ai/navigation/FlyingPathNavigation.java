// Stand-in for Minecraft 1.19.2's FlyingPathNavigation: path following through the air for flying mobs.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

/**
 * Minecraft's flying navigation has its own per-tick update; this one only inherits the base
 * update.
 */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override
    protected PathFinder m_5532_(int maxVisitedNodes) {
        f_26508_ = new FlyNodeEvaluator();
        f_26508_.m_77351_(true);
        return new PathFinder(f_26508_, maxVisitedNodes);
    }
    @Override protected boolean m_7632_() { return m_26576_() && m_26574_() || !f_26494_.m_20159_(); }
    @Override protected Vec3 m_7475_() { return f_26494_.m_20182_(); }
    @Override public Path m_6570_(Entity e, int accuracy) { return m_7864_(e.m_20183_(), accuracy); }
    @Override public boolean m_6342_(BlockPos pos) { return f_26495_.m_8055_(pos).m_60795_(); }
    public void m_26440_(boolean b) { f_26508_.m_77355_(b); }
    public void m_26443_(boolean b) { f_26508_.m_77351_(b); }
}
