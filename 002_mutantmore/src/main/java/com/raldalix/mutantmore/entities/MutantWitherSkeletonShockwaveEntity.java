/*
 * Runs a shockwave projectile that damages the entity it hits and then removes itself.
 * func_213868_a handles the hit on the server. It scales the damage by whether the owner is a
 * living shooter, then passes a difficulty-based value to func_70015_d. func_70227_a removes the
 * projectile after any hit, and func_70097_a ignores all damage to it.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.DamagingProjectileEntity;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class MutantWitherSkeletonShockwaveEntity extends DamagingProjectileEntity {
   public MutantWitherSkeletonShockwaveEntity(EntityType<? extends MutantWitherSkeletonShockwaveEntity> type, World world) {
      super(type, world);
   }

   /**
    * Builds a projectile tied to a shooter, passing the offsets through to the superclass.
    */
   protected MutantWitherSkeletonShockwaveEntity(World world, LivingEntity shooter, double offsetX, double offsetY, double offsetZ) {
      super(EntityTypeInit.MUTANT_WITHER_SKELETON_SHOCKWAVE.get(), shooter, offsetX, offsetY, offsetZ, world);
   }

   @OnlyIn(Dist.CLIENT)
   protected MutantWitherSkeletonShockwaveEntity(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
      super(EntityTypeInit.MUTANT_WITHER_SKELETON_SHOCKWAVE.get(), x, y, z, accelX, accelY, accelZ, world);
   }

   @Override
   public boolean func_70027_ad() {
      return false;
   }

   @Override
   protected float func_82341_c() {
      return 1.25F;
   }
    
   @Override
   protected IParticleData func_195057_f() {
      return ParticleTypes.field_239813_am_;
   }

   @Override
   protected void func_213868_a(EntityRayTraceResult result) {
      super.func_213868_a(result);
      // Runs only when field_72995_K is false, so damage and its follow-up happen once, on the
      // server.
      if (!this.field_70170_p.field_72995_K) {
         Entity targetedEntity = result.func_216348_a();
         Entity projectileOwner = this.func_234616_v_();
         boolean didDamage;

         // With a living owner: 8 damage from a source built on the shooter, and func_174815_a
         // runs only if the hit counted and the target still passes func_70089_S. Without a living
         // owner: 5 damage from a fixed source.
         if (projectileOwner instanceof LivingEntity) {
            LivingEntity shooter = (LivingEntity)projectileOwner;
            didDamage = targetedEntity.func_70097_a(DamageSource.func_76358_a(shooter), 8.0F);
            if (didDamage && targetedEntity.func_70089_S()) {
               this.func_174815_a(shooter, targetedEntity);
            }
         } else {
            didDamage = targetedEntity.func_70097_a(DamageSource.field_76376_m, 5.0F);
         }

         if (didDamage && targetedEntity instanceof LivingEntity) {
            // The value passed to func_70015_d is 10 on NORMAL and 40 on HARD. Other difficulties
            // leave it at 0, so the call is skipped.
            int i = 0;
            if (this.field_70170_p.func_175659_aa() == Difficulty.NORMAL) {
               i = 10;
            } else if (this.field_70170_p.func_175659_aa() == Difficulty.HARD) {
               i = 40;
            }

            if (i > 0) {
               ((LivingEntity)targetedEntity).func_70015_d(i);
            }
         }

      }
   }

   @Override
   protected void func_70227_a(RayTraceResult result) {
      super.func_70227_a(result);
      // Any hit removes the projectile on the server, so one shot affects at most one target.
      if (!this.field_70170_p.field_72995_K) {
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
    
   public IPacket<?> func_213297_N() {
      // Uses Forge's spawn packet so clients can create this mod-registered entity.
      return NetworkHooks.getEntitySpawningPacket(this);
   }
    
   protected boolean func_184564_k() {
      return false;
   }
}
