// Stand-in for Minecraft 1.19.2's PathFinder: no real search; a path is the straight line of block positions to the nearest target, cut where it is blocked.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

public class PathFinder {
    private final NodeEvaluator nodeEvaluator;
    private final int maxVisitedNodes;

    public PathFinder(NodeEvaluator evaluator, int maxVisitedNodes) { this.nodeEvaluator = evaluator; this.maxVisitedNodes = maxVisitedNodes; }

    public Path m_77427_(PathNavigationRegion region, Mob mob, Set<BlockPos> targets, float maxRange, int accuracy, float multiplier) {
        nodeEvaluator.m_6028_(region, mob);
        try {
            BlockPos start = mob.m_20183_(), target = null;
            for (BlockPos t : targets) if (target == null || t.m_123331_(start) < target.m_123331_(start)) target = t;
            if (target == null || Math.sqrt(target.m_123331_(start)) > maxRange) return null;
            int dx = target.m_123341_() - start.m_123341_(), dy = target.m_123342_() - start.m_123342_(), dz = target.m_123343_() - start.m_123343_();
            int steps = Math.min(Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))), (int) (maxVisitedNodes * multiplier));
            List<Node> nodes = new ArrayList<>();
            nodes.add(nodeEvaluator.lineNode(start.m_123341_(), start.m_123342_(), start.m_123343_()));
            for (int i = 1; i <= steps; ++i) {
                double t = (double) i / steps;
                Node n = nodeEvaluator.lineNode(start.m_123341_() + (int) Math.round(dx * t), start.m_123342_() + (int) Math.round(dy * t), start.m_123343_() + (int) Math.round(dz * t));
                // Stops at the first blocked or negative-malus position, so no detour is tried,
                // unlike the game's A* search, which routes around obstacles.
                if (n.f_77282_ == BlockPathTypes.BLOCKED || mob.m_21439_(n.f_77282_) < 0.0F) break;
                nodes.add(n);
            }
            Node end = nodes.get(nodes.size() - 1);
            return new Path(nodes, target, end.m_77299_(target) <= accuracy);
        } finally {
            nodeEvaluator.m_6802_();
        }
    }
}
