// Stand-in for Minecraft 1.19.2's CollisionContext: who is colliding, used to ask whether an entity stands above a shape.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    boolean m_6513_(VoxelShape shape, BlockPos pos, boolean defaultValue);

    static CollisionContext m_82749_() { return (shape, pos, defaultValue) -> defaultValue; }
    static CollisionContext m_82750_(Entity entity) {
        return (shape, pos, defaultValue) -> entity.m_20186_() > pos.m_123342_() + shape.m_83297_(Direction.Axis.Y) - 1.0E-5F;
    }
}
