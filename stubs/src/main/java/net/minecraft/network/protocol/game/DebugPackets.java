// Stand-in for Minecraft 1.19.2's DebugPackets: debug-renderer packets, which a released game never sends.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class DebugPackets {
    public static void m_133703_(Level level, Mob mob, Path path, float maxDistanceToWaypoint) {}
}
