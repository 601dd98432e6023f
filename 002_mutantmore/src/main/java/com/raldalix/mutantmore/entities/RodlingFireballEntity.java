/*
 * A fireball projectile whose effects scale with the RodlingEntity that fired it. On the server,
 * an entity hit sets the target on fire for 5 and deals 2.5 plus half the rodling's strength. A
 * block hit places fire beside the struck face when mob griefing and the burn toggle allow it.
 * After any hit, a strength above 5 adds an explosion, then the fireball is removed. It has no
 * collision, ignores damage and spawns on clients through Forge's spawning packet.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.projectile.AbstractFireballEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.NetworkHooks;

public class RodlingFireballEntity extends AbstractFireballEntity {
	public RodlingFireballEntity(EntityType<? extends RodlingFireballEntity> type, World world) {
		super(type, world);
	}

	protected RodlingFireballEntity(World world, LivingEntity shooter, double offsetX, double offsetY, double offsetZ) {
		super(EntityTypeInit.RODLING_FIREBALL.get(), shooter, offsetX, offsetY, offsetZ, world);
	}

	protected RodlingFireballEntity(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
		super(EntityTypeInit.RODLING_FIREBALL.get(), x, y, z, accelX, accelY, accelZ, world);
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);
		if (!this.field_70170_p.field_72995_K) {
			Entity entity = result.func_216348_a();
			if (!entity.func_230279_az_()) {
				Entity shooter = this.func_234616_v_();
				int previousFireTimer = entity.func_223314_ad();
				entity.func_70015_d(5);
				boolean hurt = false;
				if (shooter instanceof RodlingEntity)
					hurt = entity.func_70097_a(DamageSource.func_233547_a_(this, shooter), 2.5F + ((RodlingEntity)shooter).getFireballStrength() / 2);
				else
					hurt = entity.func_70097_a(DamageSource.func_233547_a_(this, shooter), 2.5F);

				// Restore the previous fire timer if the hit did no damage
				if (!hurt)
					entity.func_241209_g_(previousFireTimer);
				else if (shooter instanceof LivingEntity)
					this.func_174815_a((LivingEntity)shooter, entity);
			}
		}
	}

	@Override
	protected void func_230299_a_(BlockRayTraceResult result) {
		super.func_230299_a_(result);
		if (!this.field_70170_p.field_72995_K) {
			Entity entity = this.func_234616_v_();
			// Only a MobEntity shooter is subject to the mob-griefing event; a null or non-mob
			// shooter always passes.
			if ((entity == null || !(entity instanceof MobEntity) || ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this.getEntity()))) {
				// Takes the block next to the hit block on the side that was struck, and fire goes
				// there only if that spot is air.
				BlockPos blockpos = result.func_216350_a().func_177972_a(result.func_216354_b());
				if (this.field_70170_p.func_175623_d(blockpos) && ((entity instanceof RodlingEntity && ((RodlingEntity)entity).canBurnBlocks()) || !(entity instanceof RodlingEntity)))
					this.field_70170_p.func_175656_a(blockpos, AbstractFireBlock.func_235326_a_(this.field_70170_p, blockpos));
			}
		}
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
		super.func_70227_a(result);
		if (!this.field_70170_p.field_72995_K) {
			if (func_234616_v_() instanceof RodlingEntity && ((RodlingEntity)func_234616_v_()).getFireballStrength() > 5) {
				boolean burnBlocks = ((RodlingEntity)func_234616_v_()).canBurnBlocks();
				// Explosion power grows by 0.2 for each strength level above 4
				float firePower = 0;
				// For example, strength 6 loops for i = 4 and 5, giving power 0.4, while strength
				// 10 gives 1.2.
				for (int i = 4; i < ((RodlingEntity)func_234616_v_()).getFireballStrength(); i++) {
					firePower += 0.2F;
				}
				this.field_70170_p.func_217398_a((Entity)null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), firePower, burnBlocks, burnBlocks ? Explosion.Mode.DESTROY : Explosion.Mode.NONE);
			}
			this.func_70106_y();
		}
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	/**
	 * A modded entity needs Forge's spawning packet to appear on clients.
	 */
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
