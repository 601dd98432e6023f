// Stand-in for Minecraft 1.19.2's BlockPlaceContext: where a block would go and which way the placer looks.
package net.minecraft.world.item.context;

import java.util.Arrays;
import java.util.Comparator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos f_43628_;
	protected boolean f_43627_ = true;

	public BlockPlaceContext(UseOnContext ctx) {
		super(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_(), ctx.m_43722_(), ctx.m_43718_());
		f_43628_ = ctx.m_8083_().m_121945_(ctx.m_43719_());
		f_43627_ = ctx.m_43725_().m_8055_(ctx.m_8083_()).m_60629_(this);
	}

	public BlockPos m_8083_() { return f_43627_ ? super.m_8083_() : f_43628_; }

	public boolean m_7059_() { return f_43627_ || m_43725_().m_8055_(m_8083_()).m_60629_(this); }

	public Direction m_7820_() { return m_6232_()[0]; }

	public Direction[] m_6232_() {
		if (m_43723_() == null) return Direction.values();
		Vec3 look = m_43723_().m_20252_(1.0F);
		Direction[] ds = Direction.values().clone();
		// Directions rank by how well they line up with the look vector, not by vanilla's
		// yaw-and-pitch ordering, so near ties may come out differently.
		Arrays.sort(ds, Comparator.comparingDouble(d -> -(d.m_122429_() * look.f_82479_ + d.m_122430_() * look.f_82480_ + d.m_122431_() * look.f_82481_)));
		if (!f_43627_) {
			Direction face = m_43719_().m_122424_();
			int i = Arrays.asList(ds).indexOf(face);
			System.arraycopy(ds, 0, ds, 1, i);
			ds[0] = face;
		}
		return ds;
	}
}
