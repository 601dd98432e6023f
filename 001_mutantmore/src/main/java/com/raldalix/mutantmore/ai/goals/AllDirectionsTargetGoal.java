package com.raldalix.mutantmore.ai.goals;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

/**
 * Targets the nearest entity of the given class like NearestAttackableTargetGoal, but searches as
 * far up and down as it does sideways, so targets high above or far below are found too.
 */
public class AllDirectionsTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {

	public AllDirectionsTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		super(mob, targetType, mustSee);
	}

	/**
	 * A cube grown by the follow distance on all three axes.
	 */
	@Override
	protected AABB m_7255_(double targetDistance) {
		return this.f_26135_.m_20191_().m_82377_(targetDistance, targetDistance, targetDistance);
	}
}
