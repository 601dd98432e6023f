/*
 * Runs a captured-mob trap that sits idle, opens its mouth as a small mob comes near, pulls the
 * mob in as a passenger and can fly after a player. Each tick, func_70030_z moves the box toward
 * entityToFollow, re-applies an effect to passengers and captures new ones, then updates the
 * OPEN_TICKS mouth counter. That counter and the FLYING flag are synced data parameters, and
 * predicate reads them to choose the GeckoLib animation. Player interaction in func_230254_b_
 * toggles FLYING or removes the box and drops its item, and only FLYING is saved to NBT.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MutantShulkerBoxEntity extends CreatureEntity implements IAnimatable {
   /**
    * Synced mouth counter with these states: 0 is closed and idle, 1 to 19 is opening, 20 or more
    * is held open, and a negative value is closing. For example, after a capture it is set to -10
    * and then rises each tick until it reaches 0.
    */
   public static final DataParameter<Integer> OPEN_TICKS = EntityDataManager.func_187226_a(MutantShulkerBoxEntity.class, DataSerializers.field_187192_b);
   /**
    * Synced flag flipped by empty-handed interaction and saved as "Flying". While it is true,
    * predicate shows the fly animation whatever OPEN_TICKS holds.
    */
   public static final DataParameter<Boolean> FLYING = EntityDataManager.func_187226_a(MutantShulkerBoxEntity.class, DataSerializers.field_187198_h);
   /**
    * Search filter with range 50. Every query below pairs it with this box's bounding box grown by
    * 5 horizontally and 0 vertically, so that grown box is what limits the search.
    */
   private final EntityPredicate nearbyMobTargeting = (new EntityPredicate()).func_221013_a(50.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

   /**
    * Returned by getFactory so GeckoLib can keep animation state for this entity.
    */
   AnimationFactory factory = new AnimationFactory(this);

   /**
    * Set to the interacting player when flight starts and cleared when it ends. It is not written
    * to NBT, so after a reload a flying box has no target and skips the follow step.
    */
   public LivingEntity entityToFollow = null;
   /**
    * Ticks left before another capture. It is set to 60 while a passenger exists, drops by one per
    * tick at 110 and is not saved.
    */
   public int trapCooldown = 0;

   public MutantShulkerBoxEntity(EntityType<? extends MutantShulkerBoxEntity> p_i50253_1_, World p_i50253_2_) {
      super(p_i50253_1_, p_i50253_2_);
   }

   @Override
   public void func_70030_z() {
      // Order after the superclass tick: follow, effect on passengers, capture, cooldown, then
      // mouth timers. The mouth steps see OPEN_TICKS as changed earlier in the same call.
      super.func_70030_z();
      // -- Follow Player while flying --
      if(this.isFlying() && this.entityToFollow != null) {
         // Velocity is 0.05 of the offset to the target, with 10 added to the height difference.
         // For a target 20 blocks east at the same height, this gives (1.0, 0.5, 0).
         Vector3d vector3d = (new Vector3d(this.entityToFollow.func_226277_ct_() - this.func_226277_ct_(), 10.0D + (this.entityToFollow.func_226278_cu_() - this.func_226278_cu_()), this.entityToFollow.func_226281_cx_() - this.func_226281_cx_())).func_186678_a((double)0.05F);
         this.func_213317_d(vector3d);
         // Vertical speed is then nudged by 0.25 toward the target's height plus 2. In the example
         // above the box is lower than that, so the vertical speed becomes 0.75.
         if(this.func_226278_cu_() < this.entityToFollow.func_226278_cu_() + 2.0D) {
            this.func_213317_d(this.func_213322_ci().func_72441_c(0, 0.25D, 0));
         } else if(this.func_226278_cu_() > this.entityToFollow.func_226278_cu_() + 2.0D) {
            this.func_213317_d(this.func_213322_ci().func_72441_c(0,-0.25, 0));
         }
      }
      // ----------------------------------

      // -- Apply potion effects to captured mobs --
      for (Entity capturedMob : this.func_184188_bt()) {
         // Re-applied every tick with duration 3, amplifier 255 and no ambient or visible flags,
         // so the effect lapses a few ticks after the mob stops being a passenger.
         if (capturedMob instanceof LivingEntity) {
            ((LivingEntity) capturedMob).func_195064_c(new EffectInstance(Effects.field_76429_m, 3, 255, false, false));
         }
      }
      // Plays once per opening, on the tick after the capture step raised the counter from 0 to 1.
      if(this.getOpenTicks() == 1) {
         this.func_184185_a(SoundEvents.field_191262_fB, 1.0F, 1.0F);
      }

      // -- Capture logic --
      // Iterate nearby entities and capture mobs if they are close enough
      for(LivingEntity nearbyMob : this.field_70170_p.func_217374_a(LivingEntity.class, this.nearbyMobTargeting, this, this.func_174813_aQ().func_72314_b(5.0D, 0.0D, 5.0D))) {
         // A candidate must not be a player, the box must have no passengers, and the mob's
         // func_213305_a for this box's pose must give sizes under 1.25 and 2.25. Any other entity
         // falls to the else branch.
         if (!(nearbyMob instanceof PlayerEntity) && nearbyMob != null
                 && this.func_184188_bt().size() <= 0
                 && !(nearbyMob.func_213305_a(this.func_213283_Z()).field_220315_a >= 1.25)
                 && !(nearbyMob.func_213305_a(this.func_213283_Z()).field_220316_b >= 2.25)) {

            // Open mouth animation when mob enters range
            if(nearbyMob == this.field_70170_p.func_217374_a(LivingEntity.class, this.nearbyMobTargeting, this, this.func_174813_aQ().func_72314_b(5.0D, 0.0D, 5.0D)).get(0) && this.getOpenTicks() < 20) {
               this.setOpenTicks(this.getOpenTicks() + 1);
            }
            // Capture mob if cooldown has been reached
            if (trapCooldown <= 0 && !nearbyMob.func_213453_ef() && !nearbyMob.func_184218_aH()
                    && this.func_70032_d(nearbyMob) <= 2.5D) {
               nearbyMob.func_184220_m(this);
               this.func_184185_a(SoundEvents.field_187789_eW, 1.0F, 1.0F);
            }
         } else if(nearbyMob == this.field_70170_p.func_217374_a(LivingEntity.class, this.nearbyMobTargeting, this, this.func_174813_aQ().func_72314_b(5.0D, 0.0D, 5.0D)).get(0)
                 && this.func_184188_bt().size() > 0) { // Animate close mouth when mob is captured
            this.trapCooldown = 60;
            if(this.getOpenTicks() > 0) {
               this.setOpenTicks(-10);
               this.func_184185_a(SoundEvents.field_191261_fA, 1.0F, 1.0F);
            } else if(this.getOpenTicks() < 0){
               // A negative counter can rise here and again at 120 in the same tick, so closing
               // from -10 can finish in about 5 ticks.
               this.setOpenTicks(this.getOpenTicks() + 1);
            }
         }
      }
      if(this.trapCooldown > 0) {
         this.trapCooldown--;
      }
      // Close mouth if no mobs are nearby
      if(this.field_70170_p.func_217374_a(LivingEntity.class, this.nearbyMobTargeting, this, this.func_174813_aQ().func_72314_b(5.0D, 0.0D, 5.0D)).size() == 0
              && this.getOpenTicks() > 0) {
         this.setOpenTicks(-10);
         this.func_184185_a(SoundEvents.field_191261_fA, 1.0F, 1.0F);
      }
      // Gradually increase ticks if closing
      if(this.getOpenTicks() < 0) {
         this.setOpenTicks(this.getOpenTicks() + 1);
      }
   }

   @Override
   public boolean func_70097_a(DamageSource source, float amount) {
      this.func_184185_a(SoundEvents.field_187785_eU, 1.0F, 1.0F);

      return false;
   }

   @Override
   public double func_70042_X() {
      return 0.0D;
   }

   @Override
   public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
      return false;
   }

   @Override
   public void func_70108_f(Entity entity) {
      super.func_70108_f(entity);
   }

   @Override
   protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
      if (!player.func_213453_ef() && player.func_184586_b(hand).func_190926_b() && this.func_184188_bt().size() > 0) {
         // Read before setFlying flips the flag, so starting flight stores the player and ending
         // it clears the target.
         this.entityToFollow = this.isFlying() ? null : player;
         this.func_184185_a(SoundEvents.field_191262_fB, 1.0F, 1.0F);
         this.setFlying(!this.isFlying());
         return ActionResultType.SUCCESS;
      } else if (player.func_213453_ef() && player.func_184586_b(hand).func_190926_b()) {
         // Removal comes before the game rule check, so the box disappears even when no item
         // drops.
         this.func_70106_y();
         if (this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223604_g)) {
            this.func_184185_a(SoundEvents.field_191261_fA, 1.0F, 1.0F);
            ItemStack itemstack = new ItemStack((IItemProvider) ItemInit.MUTANT_SHULKER_BOX.get());
            // A custom name on the box is carried over to the dropped stack.
            if (this.func_145818_k_()) {
               itemstack.func_200302_a(this.func_200201_e());
            }

            this.func_199701_a_(itemstack);
         }

         return ActionResultType.SUCCESS;
      }
      return super.func_230254_b_(player, hand);
   }

   @Override
   protected SoundEvent func_184601_bQ(DamageSource source) {
      return SoundEvents.field_187785_eU;
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return SoundEvents.field_187785_eU;
   }

   @Override
   protected int func_70682_h(int air) {
      return air;
   }

   @Override
   public boolean func_241845_aY() {
      return true;
   }

   @Override
   public boolean func_70104_M() {
      return true;
   }

   @Override
   public void func_70623_bb() {
   }

   @Override
   protected boolean func_225511_J_() {
      return false;
   }

   @Override
   protected void func_70088_a() {
      // Both parameters are registered here with defaults 0 and false. getOpenTicks and isFlying
      // read them, so registration must come first.
      super.func_70088_a();
      this.field_70180_af.func_187214_a(OPEN_TICKS, 0);
      this.field_70180_af.func_187214_a(FLYING, false);
   }

   @Override
   public void func_213281_b(CompoundNBT compound) {
      super.func_213281_b(compound);
      compound.func_74757_a("Flying", this.isFlying());
   }
   @Override
   public void func_70037_a(CompoundNBT compound) {
      super.func_70037_a(compound);
      this.setFlying(compound.func_74767_n("Flying"));
   }

   public int getOpenTicks() {
      return this.field_70180_af.func_187225_a(OPEN_TICKS);
   }
   public void setOpenTicks(int ticks) {
      this.field_70180_af.func_187227_b(OPEN_TICKS, ticks);
   }

   public boolean isFlying() {
      return this.field_70180_af.func_187225_a(FLYING);
   }
   public void setFlying(boolean isFlying) {
      this.field_70180_af.func_187227_b(FLYING, isFlying);
   }

   @OnlyIn(Dist.CLIENT)
   @Override
   public boolean func_90999_ad() {
      return false;
   }

   @Override
   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller", 5F, this::predicate));
   }

   /**
   * Gives information on the currently playing animation
   */
   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
      // Flying is checked first, so it overrides the mouth state. After that the order is opening
      // at 1 to 19, held open at 20 and above, closing below 0, and idle at exactly 0.
      if (this.isFlying()) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_box_fly", true));
      } else if (this.getOpenTicks() > 0 && this.getOpenTicks() < 20) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_box_open", true));
      } else if (this.getOpenTicks() >= 20) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_box_open_idle", true));
      } else if (this.getOpenTicks() < 0) {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_box_close", true));
      } else {
         event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_box_idle", true));
      }
      return PlayState.CONTINUE;
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }

   public static AttributeModifierMap.MutableAttribute createAttributes() {
      // Adds five attribute values on top of the MonsterEntity defaults and returns the builder.
      return MonsterEntity.func_234295_eP_()
              .func_233815_a_(Attributes.field_233818_a_, 0.1D)
              .func_233815_a_(Attributes.field_233820_c_, 1.0D)
              .func_233815_a_(Attributes.field_233821_d_, 0.0D)
              .func_233815_a_(Attributes.field_233823_f_, 0.0D)
              .func_233815_a_(Attributes.field_233819_b_, 0.0D);
   }
}
