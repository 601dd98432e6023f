package com.raldalix.mutantmore.ai.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Paths toward the mob's target until it is within wantedDistance. With
 * followTargetEvenIfNotSeen off, the chase stops once the target is out of sight.
 */
public class ApproachTargetGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double wantedDistance;
	protected final double speedModifier;
	protected final boolean followTargetEvenIfNotSeen;
	private int ticksUntilNextPathRecalculation;

	public ApproachTargetGoal(PathfinderMob mob, double wantedDistance, double speedModifier, boolean followTargetEvenIfNotSeen) {
		this.mob = mob;
		this.wantedDistance = wantedDistance;
		this.speedModifier = speedModifier;
		this.followTargetEvenIfNotSeen = followTargetEvenIfNotSeen;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = this.mob.m_5448_();
		return target != null && target.m_6084_() && this.isTooFar(target) && (this.followTargetEvenIfNotSeen || this.mob.m_142582_(target));
	}

	@Override
	public boolean m_8045_() {
		return this.m_8036_();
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
	 * The path is made again every 4 to 10 ticks, so it follows a moving target.
	 */
	@Override
	public void m_8037_() {
		LivingEntity target = this.mob.m_5448_();
		if (target != null && --this.ticksUntilNextPathRecalculation <= 0) {
			this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(7);
			this.mob.m_21573_().m_5624_(target, this.speedModifier);
		}
	}

	private boolean isTooFar(LivingEntity target) {
		return this.mob.m_20280_(target) > this.wantedDistance * this.wantedDistance;
	}
}
