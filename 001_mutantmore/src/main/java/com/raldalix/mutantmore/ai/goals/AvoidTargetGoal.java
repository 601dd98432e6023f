package com.raldalix.mutantmore.ai.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Backs away from the mob's target once it comes within avoidMaxRange, and keeps going until it is
 * at least stopAvoidingMinDistance away. With avoidEvenIfNotSeen off, only a target in sight is
 * avoided.
 */
public class AvoidTargetGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double avoidMaxRange;
	protected final double stopAvoidingMinDistance;
	protected final double speedModifier;
	protected final boolean avoidEvenIfNotSeen;
	private int ticksUntilNextPathRecalculation;

	public AvoidTargetGoal(PathfinderMob mob, double avoidMaxRange, double stopAvoidingMinDistance, double speedModifier, boolean avoidEvenIfNotSeen) {
		this.mob = mob;
		this.avoidMaxRange = avoidMaxRange;
		this.stopAvoidingMinDistance = stopAvoidingMinDistance;
		this.speedModifier = speedModifier;
		this.avoidEvenIfNotSeen = avoidEvenIfNotSeen;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = this.mob.m_5448_();
		return this.canAvoid(target) && this.mob.m_20280_(target) < this.avoidMaxRange * this.avoidMaxRange;
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = this.mob.m_5448_();
		return this.canAvoid(target) && this.mob.m_20280_(target) < this.stopAvoidingMinDistance * this.stopAvoidingMinDistance;
	}

	@Override
	public void m_8056_() {
		this.ticksUntilNextPathRecalculation = 0;
	}

	@Override
	public void m_8041_() {
		this.mob.m_21573_().m_26573_();
	}

	/**
	 * Every 4 to 10 ticks a point is picked straight away from the target, as far beyond the mob as
	 * it still has to go to reach stopAvoidingMinDistance but at least two blocks (a nearer point
	 * lies within the path's reach of where the mob stands, so it would never move), and the mob
	 * paths there.
	 */
	@Override
	public void m_8037_() {
		LivingEntity target = this.mob.m_5448_();
		if (target != null && --this.ticksUntilNextPathRecalculation <= 0) {
			this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(7);
			Vec3 away = new Vec3(this.mob.m_20185_() - target.m_20185_(), 0.0D, this.mob.m_20189_() - target.m_20189_());
			// A target standing exactly on the mob gives no direction, so one is picked at random.
			if (away.m_82556_() < 1.0E-4D) {
				away = new Vec3(this.mob.m_217043_().m_188583_(), 0.0D, this.mob.m_217043_().m_188583_());
			}
			double distance = Math.max(this.stopAvoidingMinDistance - this.mob.m_20270_(target), 2.0D);
			Vec3 pos = this.mob.m_20182_().m_82549_(away.m_82541_().m_82490_(distance));
			this.mob.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, this.speedModifier);
		}
	}

	private boolean canAvoid(LivingEntity target) {
		return target != null && target.m_6084_() && (this.avoidEvenIfNotSeen || this.mob.m_142582_(target));
	}
}
