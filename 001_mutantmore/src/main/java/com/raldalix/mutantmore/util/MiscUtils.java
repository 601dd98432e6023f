package com.raldalix.mutantmore.util;

import com.raldalix.mutantmore.interfaces.IHasCustomExplosion;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MiscUtils {

	public static final Predicate<Entity> ALIVE = Entity::m_6084_;

	/**
	 * The harm filter shared by the mod's mobs and projectiles. False when the owner fails
	 * ownerFilter (the owner may be null, and the filter is still asked), when the target is the
	 * entity itself or its owner, when the target's type is in tag, or when the target is on the
	 * owner's team (the entity's own team when it has no owner). Callers chain one call per kind of
	 * owner and take the first true.
	 */
	public static boolean canHarmBasedOnTeamAndTag(@Nullable TagKey<EntityType<?>> tag, Entity entity, Entity target, @Nullable Entity owner, @Nullable Predicate<Entity> ownerFilter) {
		if (ownerFilter != null && !ownerFilter.test(owner)) {
			return false;
		}
		if (target == entity || target == owner) {
			return false;
		}
		if (tag != null && target.m_6095_().m_204039_(tag)) {
			return false;
		}
		return !(owner != null ? owner : entity).m_7307_(target);
	}

	/**
	 * An explosion with the mod's own rules. Blocks within radius break (dropping themselves only
	 * for BREAK) when their blast resistance is low enough for the distance and the source agrees
	 * through m_7349_; fire may light on open ground. When affectsEntities is set, each entity
	 * within radius that the source lets it harm (IHasCustomExplosion) takes damage, the full
	 * amount or, with damageFallsOff, less the farther it is, and is pushed away. smallParticle is
	 * shown for blasts under radius 2 or that leave blocks alone, largeParticle otherwise, as the
	 * game picks its own explosion particles. Blocks and entities are changed on the server only.
	 */
	public static void customExplosion(Level level, @Nullable Entity source, DamageSource damageSource, @Nullable ExplosionDamageCalculator damageCalculator, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction, @Nullable SoundEvent sound, SoundSource soundSource, ParticleOptions smallParticle, ParticleOptions largeParticle, float damage, boolean affectsEntities, boolean damageFallsOff) {
		ParticleOptions particle = radius < 2.0F || blockInteraction == Explosion.BlockInteraction.NONE ? smallParticle : largeParticle;
		float pitch = randomSoundPitch() * 0.7F;
		if (level.f_46443_) {
			level.m_7106_(particle, x, y, z, 1.0D, 0.0D, 0.0D);
			if (sound != null) level.m_7785_(x, y, z, sound, soundSource, 4.0F, pitch, false);
			return;
		}
		((ServerLevel) level).m_8767_(particle, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
		if (sound != null) level.m_6263_(null, x, y, z, sound, soundSource, 4.0F, pitch);

		Explosion explosion = new Explosion(level, source, damageSource, damageCalculator, x, y, z, radius, fire, blockInteraction);
		Vec3 centre = new Vec3(x, y, z);
		if (affectsEntities) {
			for (Entity entity : level.m_45933_(null, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))) {
				double distance = entity.m_20182_().m_82554_(centre);
				if (distance > radius || (source instanceof IHasCustomExplosion && !((IHasCustomExplosion) source).canHarmWithExplosion(entity))) {
					continue;
				}
				double strength = 1.0D - distance / radius;
				if (damage > 0.0F) {
					entity.m_6469_(damageSource, damageFallsOff ? (float) (damage * strength) : damage);
				}
				Vec3 away = new Vec3(entity.m_20185_() - x, entity.m_20186_() - y, entity.m_20189_() - z);
				if (away.m_82556_() > 1.0E-4D) {
					entity.m_20256_(entity.m_20184_().m_82549_(away.m_82541_().m_82490_(strength)));
				}
			}
		}

		int range = (int) Math.ceil(radius);
		for (int dx = -range; dx <= range; dx++) {
			for (int dy = -range; dy <= range; dy++) {
				for (int dz = -range; dz <= range; dz++) {
					float distance = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
					if (distance > radius) continue;
					BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
					BlockState state = level.m_8055_(pos);
					// The game's blast power lost over the distance, less the block's resistance
					if (blockInteraction != Explosion.BlockInteraction.NONE && !state.m_60795_()
							&& (state.getExplosionResistance(level, pos, explosion) + 0.3F) * 0.3F < radius - 0.75F * distance
							&& (source == null || source.m_7349_(explosion, level, pos, state, radius))) {
						level.m_46953_(pos, blockInteraction == Explosion.BlockInteraction.BREAK, source);
					}
					if (fire && level.m_8055_(pos).m_60795_() && !level.m_8055_(pos.m_7495_()).m_60795_() && ThreadLocalRandom.current().nextInt(3) == 0) {
						level.m_46597_(pos, BaseFireBlock.m_49245_(level, pos));
					}
				}
			}
		}
	}

	/**
	 * A player holding up a shield lowers it and cannot raise it again for ticks. Other entities
	 * are left alone.
	 */
	public static void disableShield(LivingEntity living, int ticks) {
		if (living instanceof Player player && player.m_6117_() && player.m_21211_().m_41720_() instanceof ShieldItem) {
			player.m_36335_().m_41524_(player.m_21211_().m_41720_(), ticks);
			player.m_5810_();
			player.f_19853_.m_7605_(player, (byte) 30);
		}
	}

	/**
	 * True with the given chance out of 100.
	 */
	public static boolean randomPercent(int percent) {
		return ThreadLocalRandom.current().nextInt(100) < percent;
	}

	/**
	 * A pitch around 1.0, from 0.8 to 1.2.
	 */
	public static float randomSoundPitch() {
		ThreadLocalRandom random = ThreadLocalRandom.current();
		return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
	}

	public static float degToRad(float degrees) {
		return degrees * ((float) Math.PI / 180F);
	}

	/**
	 * Grants the criterion of the mod's advancement at path, e.g. "nether/mutate_mob".
	 */
	public static void awardMutantMoreAdvancement(ServerPlayer player, String path, String criterion) {
		Advancement advancement = player.m_20194_().m_129889_().m_136041_(new ResourceLocation("mutantmore", path));
		if (advancement != null) {
			player.m_8960_().m_135988_(advancement, criterion);
		}
	}

	/**
	 * Entities of the given class inside area, other than except.
	 */
	public static <T extends Entity> List<T> getNearbyNonLivingEntities(Class<T> entityClass, Level level, Entity except, AABB area) {
		return level.m_6443_(entityClass, area, (entity) -> entity != except);
	}
}
