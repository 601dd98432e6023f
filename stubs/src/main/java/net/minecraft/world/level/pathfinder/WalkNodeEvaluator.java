// Stand-in for Minecraft 1.19.2's WalkNodeEvaluator: block positions typed for walking mobs (open, walkable, blocked, water, lava, fire).
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class WalkNodeEvaluator extends NodeEvaluator {
    public WalkNodeEvaluator() {}

    @Override
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) { return m_77604_(level, new BlockPos.MutableBlockPos(x, y, z)); }

    /** A walking mob stands on the first position at or below the line (within two blocks) whose type is walkable. */
    @Override
    protected Node lineNode(int x, int y, int z) {
        for (int dy = 1; dy >= -3; --dy) {
            if (m_8086_(f_77312_, x, y + dy, z) == BlockPathTypes.WALKABLE) {
                Node n = m_5676_(x, y + dy, z);
                n.f_77282_ = BlockPathTypes.WALKABLE;
                return n;
            }
        }
        return super.lineNode(x, y, z);
    }

    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        BlockPathTypes type = raw(level, pos);
        if (type == BlockPathTypes.OPEN && y >= level.m_141937_() + 1) {
            BlockPathTypes below = raw(level, new BlockPos(x, y - 1, z));
            type = below != BlockPathTypes.WALKABLE && below != BlockPathTypes.OPEN && below != BlockPathTypes.WATER && below != BlockPathTypes.LAVA ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
            if (below == BlockPathTypes.DAMAGE_FIRE) type = BlockPathTypes.DAMAGE_FIRE;
        }
        return type;
    }
    /**
     * Gives only open, fire, lava, water or blocked, unlike Minecraft, whose test also sorts out
     * fences, doors, trapdoors, leaves, cactus, berry bushes and danger next to fire.
     */
    private static BlockPathTypes raw(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return BlockPathTypes.OPEN;
        if (state.m_60734_() instanceof BaseFireBlock) return BlockPathTypes.DAMAGE_FIRE;
        FluidState fluid = level.m_6425_(pos);
        if (fluid.m_205070_(FluidTags.f_13132_)) return BlockPathTypes.LAVA;
        if (fluid.m_205070_(FluidTags.f_13131_)) return BlockPathTypes.WATER;
        return state.m_60812_(level, pos).m_83281_() ? BlockPathTypes.OPEN : BlockPathTypes.BLOCKED;
    }
}
