// Stand-in for Minecraft 1.19.2's FlyNodeEvaluator: block positions typed for flying mobs (any open position will do).
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class FlyNodeEvaluator extends WalkNodeEvaluator {
    @Override
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
        BlockPathTypes t = m_77604_(level, new BlockPos.MutableBlockPos(x, y, z));
        return t == BlockPathTypes.OPEN ? BlockPathTypes.OPEN : t;
    }
    @Override
    protected Node lineNode(int x, int y, int z) {
        Node n = m_5676_(x, y, z);
        n.f_77282_ = m_8086_(f_77312_, x, y, z);
        return n;
    }
}
