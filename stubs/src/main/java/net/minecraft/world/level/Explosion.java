// Stand-in for Minecraft 1.19.2's Explosion: the mod runs its own explosions (MiscUtils) and only hands this to the blocks and entities it asks.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class Explosion {
	public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource damage, @Nullable ExplosionDamageCalculator calc,
			double x, double y, double z, float radius, boolean fire, BlockInteraction mode) {}

	public enum BlockInteraction { NONE, BREAK, DESTROY }
}
