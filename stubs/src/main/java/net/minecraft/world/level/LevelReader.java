// Stand-in for Minecraft 1.19.2's LevelReader: block queries plus collision and brightness.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface LevelReader extends BlockGetter {
	int m_45517_(LightLayer layer, BlockPos pos);

	default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

	default List<VoxelShape> m_186434_(@Nullable Entity entity, AABB box) {
		List<VoxelShape> out = new ArrayList<>();
		CollisionContext ctx = entity == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(entity);
		for (int x = Mth.m_14107_(box.f_82288_ - 1.0E-7D) - 1; x <= Mth.m_14107_(box.f_82291_ + 1.0E-7D) + 1; x++)
			for (int y = Mth.m_14107_(box.f_82289_ - 1.0E-7D) - 1; y <= Mth.m_14107_(box.f_82292_ + 1.0E-7D) + 1; y++)
				for (int z = Mth.m_14107_(box.f_82290_ - 1.0E-7D) - 1; z <= Mth.m_14107_(box.f_82293_ + 1.0E-7D) + 1; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					VoxelShape s = m_8055_(pos).m_60742_(this, pos, ctx);
					if (!s.m_83281_()) {
						VoxelShape moved = s.m_83216_(x, y, z);
						if (moved.m_83299_().stream().anyMatch(b -> b.m_82381_(box))) out.add(moved);
					}
				}
		return out;
	}

	/**
	 * Only block shapes count here; the game also fails this check for boxes that hit entities or,
	 * given an entity, the world border.
	 */
	default boolean m_45756_(@Nullable Entity entity, AABB box) { return m_186434_(entity, box).isEmpty(); }

}
