/*
 * Supplies the mod's damage sources: one shared HEAT instance, plus factory methods that build a
 * new source on each call, each with its own message id string. Direct attacks wrap the attacking
 * entity in an EntityDamageSource. Projectile sources wrap the projectile and an optional causer,
 * which may be null, in an IndirectEntityDamageSource.
 */
package com.raldalix.mutantmore.init;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSourceInit {

	static Random rand = new Random();

	/**
	 * HEAT is a single shared instance, so the flags set by m_19380_ and m_19383_ apply wherever
	 * it is used.
	 */
	public static final DamageSource HEAT = new DamageSource("heat").m_19380_().m_19383_();


	public static DamageSource ribCrushAttack(LivingEntity attacker) {
		return new EntityDamageSource("rib_crush", attacker);
	}

	public static DamageSource fireSlashAttack(Entity projectile, @Nullable Entity causer) {
		// The fire slash, fireball and blaze rod sources add m_19366_; the shulker bullet source
		// below does not.
		return (new IndirectEntityDamageSource("fire_slash", projectile, causer)).m_19366_();
	}

	public static DamageSource fireResBypassingFireball(Entity projectile, @Nullable Entity causer) {
		return (new IndirectEntityDamageSource("fire_resistance_bypassing_fireball", projectile, causer)).m_19366_();
	}
	
	public static DamageSource mutantBlazeRodProjectile(Entity projectile, @Nullable Entity causer) {
		return (new IndirectEntityDamageSource("mutant_blaze_rod_projectile", projectile, causer)).m_19366_();
	}

	public static DamageSource mutantShulkerBulletAttack(Entity projectile, @Nullable Entity causer) {
		return (new IndirectEntityDamageSource("mutant_shulker_bullet", projectile, causer));
	}

	public static DamageSource mutantShulkerBiteAttack(LivingEntity mutantShulker) {
		return new EntityDamageSource("mutant_shulker_bite", mutantShulker);
	}

	public static DamageSource mutantShulkerFlightAttack(LivingEntity mutantShulker) {
		return new EntityDamageSource("mutant_shulker_flight", mutantShulker);
	}

	public static DamageSource mutantShulkerAnvilCrushAttack(LivingEntity mutantShulker) {
		return new EntityDamageSource("mutant_shulker_anvil_crush", mutantShulker);
	}

	public static DamageSource mutantShulkerTrapAttack(LivingEntity trap) {
		// Only the trap source adds m_181120_, and it records the trap entity, not the shulker, as
		// the attacker.
		return (new EntityDamageSource("mutant_shulker_trap", trap)).m_181120_();
	}

}
