// Stand-in for Minecraft 1.19.2's DefaultRandomPos: random standing spots near a mob, optionally away from or toward a point.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    public static Vec3 m_148403_(PathfinderMob mob, int h, int v) { return find(mob, h, v, null); }
    public static Vec3 m_148407_(PathfinderMob mob, int h, int v, Vec3 avoid) { return find(mob, h, v, mob.m_20182_().m_82546_(avoid)); }

    /** Ten tries at a spot within h blocks across and v up or down (in the given direction if any) where the mob can stand; the best rated is kept. */
    private static Vec3 find(PathfinderMob mob, int h, int v, Vec3 dir) {
        Vec3 best = null;
        float bestValue = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; ++i) {
            int dx = mob.m_217043_().m_188503_(2 * h + 1) - h, dy = mob.m_217043_().m_188503_(2 * v + 1) - v, dz = mob.m_217043_().m_188503_(2 * h + 1) - h;
            if (dir != null && dx * dir.f_82479_ + dz * dir.f_82481_ < 0.0D) { dx = -dx; dz = -dz; }
            BlockPos pos = ground(mob, mob.m_20183_().m_7918_(dx, dy, dz), v);
            if (pos == null) continue;
            float value = mob.m_21692_(pos);
            if (value > bestValue) { bestValue = value; best = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D); }
        }
        return best;
    }
    private static BlockPos ground(PathfinderMob mob, BlockPos pos, int v) {
        for (int i = 0; i <= 2 * v; ++i) {
            BlockPos p = pos.m_7918_(0, v - i, 0);
            if (WalkNodeEvaluator.m_77604_(mob.f_19853_, p.m_122032_()) == BlockPathTypes.WALKABLE) return p;
        }
        return null;
    }
}
