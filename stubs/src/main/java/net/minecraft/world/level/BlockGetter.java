// Stand-in for Minecraft 1.19.2's BlockGetter: block, fluid and block-entity lookup and ray clipping.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter {
	BlockState m_8055_(BlockPos pos);

	FluidState m_6425_(BlockPos pos);

	@Nullable BlockEntity m_7702_(BlockPos pos);

	/**
	 * Fixed for all dimensions; in vanilla the Nether and the End span 0 to 256.
	 */
	default int m_141937_() { return -64; }

	default int m_151558_() { return 320; }

	default boolean m_151570_(BlockPos pos) { return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_(); }

	default BlockHitResult m_45547_(ClipContext ctx) {
		Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
		Vec3 d = to.m_82546_(from);
		Direction miss = Direction.m_122372_((float) d.f_82479_, (float) d.f_82480_, (float) d.f_82481_);
		BlockHitResult missed = BlockHitResult.m_82426_(to, miss, new BlockPos(to));
		if (from.equals(to)) return missed;
		// The ray is sampled at steps of about a quarter block instead of vanilla's exact
		// block-by-block walk, so a ray that only grazes a block's corner can miss it.
		int steps = Mth.m_14165_(d.m_82553_() * 4.0D) + 1;
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			BlockPos pos = new BlockPos(from.m_82549_(d.m_82490_((double) i / steps)));
			if (pos.equals(last)) continue;
			last = pos;
			BlockHitResult best = null;
			for (VoxelShape s : new VoxelShape[] {ctx.m_45694_(m_8055_(pos), this, pos), ctx.m_45698_(m_6425_(pos), this, pos)}) {
				for (AABB box : s.m_83299_()) {
					AABB b = box.m_82338_(pos);
					if (b.m_82390_(from)) return new BlockHitResult(from, miss.m_122424_(), pos, true);
					Vec3 hit = b.m_82371_(from, to).orElse(null);
					if (hit != null && (best == null || hit.m_82557_(from) < best.m_82450_().m_82557_(from))) best = new BlockHitResult(hit, face(b, hit), pos, false);
				}
			}
			if (best != null) return best;
		}
		return missed;
	}

	private static Direction face(AABB b, Vec3 p) {
		double e = 1.0E-6D;
		if (Math.abs(p.f_82479_ - b.f_82288_) < e) return Direction.WEST;
		if (Math.abs(p.f_82479_ - b.f_82291_) < e) return Direction.EAST;
		if (Math.abs(p.f_82480_ - b.f_82289_) < e) return Direction.DOWN;
		if (Math.abs(p.f_82480_ - b.f_82292_) < e) return Direction.UP;
		return Math.abs(p.f_82481_ - b.f_82290_) < e ? Direction.NORTH : Direction.SOUTH;
	}
}
