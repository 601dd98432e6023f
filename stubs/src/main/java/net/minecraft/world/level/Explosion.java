// Stand-in for Minecraft 1.19.2's Explosion: rays break blocks by resistance, entities in range take damage and knockback.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Explosion {
	private static final SoundEvent SOUND = new SoundEvent(new ResourceLocation("entity.generic.explode"));
	private final boolean f_46008_;
	private final BlockInteraction f_46009_;
	private final RandomSource f_46010_ = RandomSource.m_216327_();
	private final Level f_46012_;
	private final double f_46013_, f_46014_, f_46015_;
	@Nullable private final Entity f_46016_;
	private final float f_46017_;
	private DamageSource f_46018_;
	private final ExplosionDamageCalculator f_46019_;
	private final List<BlockPos> f_46020_ = new ArrayList<>();
	private final Map<Player, Vec3> f_46021_ = new HashMap<>();

	public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource damage, @Nullable ExplosionDamageCalculator calc,
			double x, double y, double z, float radius, boolean fire, BlockInteraction mode) {
		f_46012_ = level; f_46016_ = source; f_46017_ = radius; f_46013_ = x; f_46014_ = y; f_46015_ = z; f_46008_ = fire; f_46009_ = mode;
		f_46018_ = damage == null ? DamageSource.m_19358_(this) : damage;
		f_46019_ = calc == null ? (source == null ? new ExplosionDamageCalculator() : new EntityBasedExplosionDamageCalculator(source)) : calc;
	}

	public static float m_46064_(Vec3 center, Entity e) {
		AABB b = e.m_20191_();
		int seen = 0, all = 0;
		for (double i = 0; i <= 1.0D; i += 0.5D) for (double j = 0; j <= 1.0D; j += 0.5D) for (double k = 0; k <= 1.0D; k += 0.5D) {
			Vec3 p = new Vec3(Mth.m_14139_(i, b.f_82288_, b.f_82291_), Mth.m_14139_(j, b.f_82289_, b.f_82292_), Mth.m_14139_(k, b.f_82290_, b.f_82293_));
			if (e.f_19853_.m_45547_(new ClipContext(p, center, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e)).m_6662_() == HitResult.Type.MISS) seen++;
			all++;
		}
		return (float) seen / all;
	}

	public void m_46061_() {
		Set<BlockPos> hit = new HashSet<>();
		for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++) {
			if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
			double dx = i / 15.0F * 2.0F - 1.0F, dy = j / 15.0F * 2.0F - 1.0F, dz = k / 15.0F * 2.0F - 1.0F;
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			dx /= len; dy /= len; dz /= len;
			float power = f_46017_ * (0.7F + f_46012_.f_46441_.m_188501_() * 0.6F);
			double x = f_46013_, y = f_46014_, z = f_46015_;
			for (; power > 0.0F; power -= 0.22500001F) {
				BlockPos pos = new BlockPos(x, y, z);
				BlockState state = f_46012_.m_8055_(pos);
				FluidState fluid = f_46012_.m_6425_(pos);
				if (f_46012_.m_151570_(pos)) break;
				java.util.Optional<Float> res = f_46019_.m_6617_(this, f_46012_, pos, state, fluid);
				if (res.isPresent()) power -= (res.get() + 0.3F) * 0.3F;
				if (power > 0.0F && f_46019_.m_6714_(this, f_46012_, pos, state, power)) hit.add(pos);
				x += dx * 0.3D; y += dy * 0.3D; z += dz * 0.3D;
			}
		}
		f_46020_.addAll(hit);
		float r = f_46017_ * 2.0F;
		AABB box = new AABB(f_46013_ - r - 1, f_46014_ - r - 1, f_46015_ - r - 1, f_46013_ + r + 1, f_46014_ + r + 1, f_46015_ + r + 1);
		Vec3 center = new Vec3(f_46013_, f_46014_, f_46015_);
		for (Entity e : f_46012_.m_45933_(f_46016_, box)) {
			if (e.m_6128_()) continue;
			double dist = Math.sqrt(e.m_20238_(center)) / r;
			if (dist > 1.0D) continue;
			double ex = e.m_20185_() - f_46013_, ey = e.m_20188_() - f_46014_, ez = e.m_20189_() - f_46015_;
			double d = Math.sqrt(ex * ex + ey * ey + ez * ez);
			if (d == 0.0D) continue;
			ex /= d; ey /= d; ez /= d;
			double impact = (1.0D - dist) * m_46064_(center, e);
			e.m_6469_(f_46018_, (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * r + 1.0D)));
			double kb = e instanceof LivingEntity le ? impact * (1.0D - le.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_)) : impact;
			Vec3 push = new Vec3(ex * kb, ey * kb, ez * kb);
			e.m_20256_(e.m_20184_().m_82549_(push));
			if (e instanceof Player p && !p.m_5833_() && !p.m_150110_().f_35937_) f_46021_.put(p, push);
		}
	}

	public void m_46075_(boolean particles) {
		f_46012_.m_6263_(null, f_46013_, f_46014_, f_46015_, SOUND, SoundSource.BLOCKS, 4.0F, (1.0F + (f_46012_.f_46441_.m_188501_() - f_46012_.f_46441_.m_188501_()) * 0.2F) * 0.7F);
		if (f_46009_ != BlockInteraction.NONE) {
			for (BlockPos pos : f_46020_) {
				BlockState state = f_46012_.m_8055_(pos);
				if (state.m_60795_()) continue;
				if (f_46009_ == BlockInteraction.BREAK || f_46010_.m_188501_() < 1.0F / f_46017_) Block.m_49950_(state, f_46012_, pos);
				f_46012_.m_7731_(pos, f_46012_.m_6425_(pos).m_76188_(), 3);
			}
		}
		if (f_46008_) {
			for (BlockPos pos : f_46020_) {
				if (f_46010_.m_188503_(3) == 0 && f_46012_.m_8055_(pos).m_60795_() && f_46012_.m_8055_(pos.m_7495_()).m_60804_(f_46012_, pos.m_7495_()))
					f_46012_.m_46597_(pos, BaseFireBlock.m_49245_(f_46012_, pos));
			}
		}
	}

	public DamageSource m_46077_() { return f_46018_; }

	public void m_46077_(DamageSource source) { f_46018_ = source; }

	public Map<Player, Vec3> m_46078_() { return f_46021_; }

	@Nullable public LivingEntity m_46079_() {
		return f_46016_ instanceof LivingEntity le ? le : f_46016_ instanceof net.minecraft.world.entity.projectile.Projectile p && p.m_37282_() instanceof LivingEntity o ? o : null;
	}

	public void m_46080_() { f_46020_.clear(); }

	public List<BlockPos> m_46081_() { return f_46020_; }

	public Vec3 getPosition() { return new Vec3(f_46013_, f_46014_, f_46015_); }

	@Nullable public Entity getExploder() { return f_46016_; }

	public float radius() { return f_46017_; }

	public enum BlockInteraction { NONE, BREAK, DESTROY }
}
