// Stand-in for Minecraft 1.19.2's EntityBasedExplosionDamageCalculator: lets the exploding entity veto or weaken block damage.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class EntityBasedExplosionDamageCalculator extends ExplosionDamageCalculator {
	private final Entity f_45892_;

	public EntityBasedExplosionDamageCalculator(Entity source) { f_45892_ = source; }

	public Optional<Float> m_6617_(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, FluidState fluid) {
		return super.m_6617_(explosion, level, pos, state, fluid).map(r -> f_45892_.m_7077_(explosion, level, pos, state, fluid, r));
	}

	public boolean m_6714_(Explosion explosion, BlockGetter level, BlockPos pos, BlockState state, float power) {
		return f_45892_.m_7349_(explosion, level, pos, state, power);
	}
}
