/*
 * Defines a large hostile mob, animated with GeckoLib, that fights with four timed moves: a ground
 * slam that sends seismic waves at its target, a grab-and-slam on close targets, a thrown block at
 * range, and a roar that hits everything nearby. Each move keeps its progress in a synced integer
 * parameter. The goal classes set and advance these counters, func_70030_z counts some of them
 * down, and predicate reads them to choose an animation, so the client shows what the server goals
 * are doing. func_70609_aI spends the REMAINING_LIVES counter: each life buys a 100-tick down
 * period. When the lives run out, or after 60 ticks of func_70027_ad while down, the mob drops an
 * item and removes itself.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.SoundEventInit;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Implements IAnimatable so GeckoLib can call registerControllers and getFactory; the inner goal
 * classes are non-static so they can read and write this husk's counters directly.
 */
public class MutantHuskEntity extends MonsterEntity implements IAnimatable {

	/**
	 * Filter for the roar's entity query, so only entities passing func_70089_S are hit.
	 */
	private static final Predicate<Entity> ALIVE = (entity) -> entity.func_70089_S();
   /**
    * Counters in the entity data manager, each registered with a default in func_70088_a; setting
    * one on the server is what lets predicate see it on the client. ATTACK, THROW_SAND and ROAR
    * count down in func_70030_z; THROW_MOB counts up inside ThrowMobGoal; DOWN and BURN count up
    * in func_70609_aI.
    */
   public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(MutantHuskEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> THROW_MOB_TICKS = EntityDataManager.func_187226_a(MutantHuskEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> THROW_SAND_TICKS = EntityDataManager.func_187226_a(MutantHuskEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> DOWN_TICKS = EntityDataManager.func_187226_a(MutantHuskEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> BURN_TICKS = EntityDataManager.func_187226_a(MutantHuskEntity.class, DataSerializers.field_187192_b);
   public static final DataParameter<Integer> ROAR_TICKS = EntityDataManager.func_187226_a(MutantHuskEntity.class, DataSerializers.field_187192_b);
   /**
    * Starts at 3; only this counter is written to and read from NBT, so the others restart at 0
    * after loading.
    */
   public static final DataParameter<Integer> REMAINING_LIVES = EntityDataManager.func_187226_a(MutantHuskEntity.class, DataSerializers.field_187192_b);
	AnimationFactory factory = new AnimationFactory(this);
	/**
	 * Plain field, not synced: set to 60 when a slam start is skipped and reduced by one per
	 * func_70030_z call. While it is above 0, SlamGroundGoal cannot start and ThrowMobGoal may
	 * start without its 1-in-100 roll.
	 */
	public int nextSlamTimer = 0;
	public MutantHuskEntity(EntityType<? extends MutantHuskEntity> type, World worldIn) {
		super(type, worldIn);
		// Writes the same value func_70088_a registers as the default, so a new husk always starts
		// with three lives before any NBT is loaded.
		this.setRemainingLives(3);
		this.field_70138_W = 1;
	}
	
	 /**
	  * Lower numbers win in a goal selector, so the roar (0) can interrupt the throw, sand and
	  * slam moves, which all outrank the chase goal (4). The second selector picks targets:
	  * whoever hurt the husk first, then players, villagers and iron golems.
	  */
	 protected void func_184651_r() {
	      super.func_184651_r();
	      this.field_70714_bg.func_75776_a(0, new RoarGoal());
	      this.field_70714_bg.func_75776_a(1, new ThrowMobGoal());
	      this.field_70714_bg.func_75776_a(2, new ThrowSandGoal());
	      this.field_70714_bg.func_75776_a(3, new SlamGroundGoal());
	      this.field_70714_bg.func_75776_a(4, new MutantHuskEntity.AttackGoal(this));
	      this.field_70715_bh.func_75776_a(1, (new HurtByTargetGoal(this)));
	      this.field_70715_bh.func_75776_a(2, (new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true)).func_190882_b(600));
	      this.field_70715_bh.func_75776_a(3, (new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true)).func_190882_b(1200));
	      this.field_70715_bh.func_75776_a(4, (new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true)).func_190882_b(600));
		this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
	    this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
	    this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
	}
	

	/**
	 * Hits whose EntityDamageSource reports a ZombieEntity through func_76364_f are refused
	 * outright (false, super skipped); every other source goes through the normal path.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
	      return source instanceof EntityDamageSource && ((EntityDamageSource)source).func_76364_f() instanceof ZombieEntity ? false : super.func_70097_a(source, amount);
	}
	

	/**
	 * Counts any ZombieEntity as an ally, on top of whatever the super check allows.
	 */
	public boolean func_184191_r(Entity entityIn) {
		 return entityIn instanceof ZombieEntity || super.func_184191_r(entityIn);
	}

	  
	  /**
	   * Saves the three coordinates and hands them back to func_70107_b after the super call, so
	   * the husk stays where it was whatever the super call does to its position.
	   */
	  public void func_213323_x_() {
			double d0 = this.func_226277_ct_();
			double d1 = this.func_226278_cu_();
			double d2 = this.func_226281_cx_();
			super.func_213323_x_();
			this.func_70107_b(d0, d1, d2);
		}


		/**
		 * While DOWN_TICKS is above 0 the husk reports a 3.0 by 2.75 size; otherwise it uses the
		 * pose-based size from super.
		 */
		public EntitySize func_213305_a(Pose poseIn) {
		      return this.getDownTicks() > 0 ? EntitySize.func_220314_b(3.0F, 2.75F) : super.func_213305_a(poseIn);
		}


		  /**
		   * DOWN_TICKS decides which size func_213305_a returns, so every change to it calls
		   * func_213323_x_ to apply the new size. When func_70090_H holds, there is also a 1-in-20
		   * chance per change of calling func_71061_d_.
		   */
		  public void func_184206_a(DataParameter<?> key) {
			      if (DOWN_TICKS.equals(key)) {
			         this.func_213323_x_();
			         if (this.func_70090_H() && this.field_70146_Z.nextInt(20) == 0) {
			        	 this.func_71061_d_();
			         }
			      }
			      
			      super.func_184206_a(key);
			   }
		  

			/**
			 * Zeroes the lives before super, so any later func_70609_aI call goes straight to the
			 * final branch instead of starting another down period.
			 */
			public void func_174812_G() {
				this.setRemainingLives(0);
				super.func_174812_G();
			}

		 /**
		  * With lives left, each call adds one to DOWN_TICKS; on the 100th call it passes 70 to 99
		  * to func_70606_j, spends one life and clears DOWN_TICKS. Starting from 3 lives this
		  * allows three down periods; after that the else branch counts field_70725_aQ to 40 and
		  * removes the husk.
		  */
		 protected void func_70609_aI() {
			     if (this.getRemainingLives() > 0) {
			        if (this.func_70027_ad()) {
			           // BURN_TICKS only grows here and is cleared by func_70030_z once DOWN_TICKS
			           // is back at 0. The smoke count scales with it: at 40 burn ticks, 20
			           // particles are emitted that call.
			           this.setBurnTicks(this.getBurnTicks() + 1);
			           for(int i1 = 0; i1 < this.getBurnTicks() / 2; ++i1) {
			              double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
			              double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
			              double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
			              this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), d0, d1, d2);
			           }
			           // Reaching exactly 60 burn ticks ends the husk at once, whatever lives
			           // remain: two bursts of 40 particles, an EMPTY_CACTUS_JUG drop, then
			           // func_70106_y.
			           if(this.getBurnTicks() == 60) {
			        	   for (int i = 0; i < 40; ++i) {
			        		   double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
			        		   double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
			        		   double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
			        		   this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), d0, d1, d2);
			        	   }
			        	   for (int i = 0; i < 40; ++i) {
			        		   double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
			        		   double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
			        		   double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
			        		   this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), d0, d1, d2);
			        	   }
							this.func_199703_a(ItemInit.EMPTY_CACTUS_JUG.get());
							this.func_70106_y();
			        	    }
			            }
			        
			        // The counter advances even on the call that ended the husk by burning, since
			        // removal does not return early.
			        this.setDownTicks(this.getDownTicks() + 1);
			        if(this.getDownTicks() == 100) {
			        	// The value passed ranges from 70 to 99, because nextInt(30) yields 0 to
			        	// 29.
			        	this.func_70606_j(70 + this.field_70146_Z.nextInt(30));
			        	this.setRemainingLives(this.getRemainingLives() - 1);
			        	this.setDownTicks(0);
			        }
			     } else {
			        // Reached only with no lives left, for example after func_174812_G; the husk
			        // lingers for 40 calls before the drop and removal.
			        ++this.field_70725_aQ;
			        if (this.field_70725_aQ == 40) {
			           for (int i = 0; i < 40; ++i) {
			        	   double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
			        	   double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
			        	   double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
			        	   this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), d0, d1, d2);
			           	}
					this.func_199703_a(ItemInit.EMPTY_CACTUS_JUG.get());
					this.func_70106_y();
			     }
			  }
		 }
	  /**
	   * Every parameter must be registered here before any getter or setter touches it, including
	   * the constructor's setRemainingLives call.
	   */
	  protected void func_70088_a() {
			super.func_70088_a();
			this.field_70180_af.func_187214_a(REMAINING_LIVES, 3);
		      this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
		      this.field_70180_af.func_187214_a(THROW_MOB_TICKS, 0);
		      this.field_70180_af.func_187214_a(THROW_SAND_TICKS, 0);
		      this.field_70180_af.func_187214_a(DOWN_TICKS, 0);
		      this.field_70180_af.func_187214_a(BURN_TICKS, 0);
		      this.field_70180_af.func_187214_a(ROAR_TICKS, 0);
		}

		/**
		 * Only the lives are persisted; an attack or down period in progress is not saved.
		 */
		public void func_213281_b(CompoundNBT compound) {
			super.func_213281_b(compound);

			compound.func_74768_a("RemainingLives", this.getRemainingLives());
		}

		/**
		 * Whatever integer the compound holds under RemainingLives replaces the constructor's 3.
		 */
		public void func_70037_a(CompoundNBT compound) {
			super.func_70037_a(compound);
			
			this.setRemainingLives(compound.func_74762_e("RemainingLives"));
		}

		/**
		 * Per-tick upkeep. It counts down nextSlamTimer and three of the move counters by one
		 * (each stopping at 0), and clears BURN_TICKS outside a down period. THROW_MOB_TICKS is
		 * left alone because ThrowMobGoal advances it itself.
		 */
		public void func_70030_z() {
			super.func_70030_z();
			if (this.nextSlamTimer > 0) {
				--nextSlamTimer;
			}
			// BURN_TICKS resets whenever DOWN_TICKS is 0, so burn progress never carries over from
			// one down period to the next.
			if(this.getDownTicks() == 0) {
				this.setBurnTicks(0);
			}
			// Calls func_70691_i(2.0F) once every 100 values of field_70173_aa, and only while
			// func_72935_r is false, the husk passes func_70089_S, and func_110143_aJ is below
			// func_110138_aP.
			if (!this.field_70170_p.func_72935_r() && this.field_70173_aa % 100 == 0 && this.func_70089_S() && this.func_110143_aJ() < this.func_110138_aP()) {
				this.func_70691_i(2.0F);
			}
			
			// These decrements give the goals their timing. SlamGroundGoal sets 40 and strikes at
			// 12, 28 ticks later; ThrowSandGoal sets 50 and throws at 25; RoarGoal sets 100 and
			// roars at 80.
			if(this.getAttackTicks() > 0) {
				this.setAttackTicks(this.getAttackTicks() - 1);
			}
			if(this.getThrowSandTicks() > 0) {
				this.setThrowSandTicks(this.getThrowSandTicks() - 1);
			}
			if(this.getRoarTicks() > 0) {
				this.setRoarTicks(this.getRoarTicks() - 1);
			}
		  }
	  
		  	/**
		  	 * Each accessor reads or writes the synced data manager entry; there is no clamping,
		  	 * so callers decide the ranges.
		  	 */
		  	public int getAttackTicks() {
		    	  return this.field_70180_af.func_187225_a(ATTACK_TICKS);
		      }
		      
		      public void setAttackTicks(int i) {
					this.field_70180_af.func_187227_b(ATTACK_TICKS, i);
		      }
		      public int getThrowMobTicks() {
		    	  return this.field_70180_af.func_187225_a(THROW_MOB_TICKS);
		      }
		      
		      public void setThrowMobTicks(int i) {
					this.field_70180_af.func_187227_b(THROW_MOB_TICKS, i);
		      }
		      public int getThrowSandTicks() {
		    	  return this.field_70180_af.func_187225_a(THROW_SAND_TICKS);
		      }
		      
		      public void setThrowSandTicks(int i) {
					this.field_70180_af.func_187227_b(THROW_SAND_TICKS, i);
		      }
		      public int getDownTicks() {
		    	  return this.field_70180_af.func_187225_a(DOWN_TICKS);
		      }
		      
		      public void setDownTicks(int i) {
					this.field_70180_af.func_187227_b(DOWN_TICKS, i);
		      }
		      public int getBurnTicks() {
		    	  return this.field_70180_af.func_187225_a(BURN_TICKS);
		      }
		      
		      public void setBurnTicks(int i) {
					this.field_70180_af.func_187227_b(BURN_TICKS, i);
		      }
		      public int getRoarTicks() {
		    	  return this.field_70180_af.func_187225_a(ROAR_TICKS);
		      }
		      
		      public void setRoarTicks(int i) {
					this.field_70180_af.func_187227_b(ROAR_TICKS, i);
		      }
		      
		      public int getRemainingLives() {
		    	  return this.field_70180_af.func_187225_a(REMAINING_LIVES);
		      }
		      
		      public void setRemainingLives(int i) {
					this.field_70180_af.func_187227_b(REMAINING_LIVES, i);
		      }
	/**
	 * Only when the super attack succeeds does a LivingEntity target also get
	 * Effects.field_76438_s for 200 ticks; a failed attack returns false with no effect.
	 */
	public boolean func_70652_k(Entity entityIn) {
		if (!super.func_70652_k(entityIn)) {
			return false;
		} else {
			if (entityIn instanceof LivingEntity) {
				((LivingEntity)entityIn).func_195064_c(new EffectInstance(Effects.field_76438_s, 200));
			}

			return true;
		}
	}
	


	/**
	 * Starts from the base monster map and sets five attributes to 1.0, 0.25, 30, 150 and 8.0.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233821_d_, (double)0.25F).func_233815_a_(Attributes.field_233819_b_, 30D).func_233815_a_(Attributes.field_233818_a_, 150.0D).func_233815_a_(Attributes.field_233823_f_, 8.0D);
	}
	/**
	 * Returns false without calling super.
	 */
	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		
		return false;
	}


	/**
	 * Returns the volume for the sounds this mob makes.
	 */
	@Override
	protected float func_70599_aP() {
		// The volume used by most sounds in this class; the roar plays at three times this, 6.0.
		return 2.0F;
	}
	
	
	protected SoundEvent func_184639_G() {
		return SoundEventInit.MUTANT_HUSK_IDLE.get();
	}

	/**
	 * Returns the sound this mob makes on death.
	 */
	protected SoundEvent func_184615_bR() {
		return SoundEventInit.MUTANT_HUSK_HURT.get();
	}

	/**
	 * Returns the sound this mob makes when it is hurt.
	 */
	protected SoundEvent func_184601_bQ(DamageSource source) {
		return SoundEventInit.MUTANT_HUSK_HURT.get();
	}

	protected SoundEvent getStepSound() {
		return SoundEvents.field_190025_cL;
	}

	@Override
	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
		// Plays getStepSound at volume 0.5 and pitch 0.5 instead of the default step behaviour.
		this.func_184185_a(this.getStepSound(), 0.5F, 0.5F);
	}


	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223223_b_;
	}
	

	/**
	 * Maximum number of this mob that spawn together in a chunk.
	 */
	@Override
	public int func_70641_bl() {
		return 1;
	}
	@Override
	public void registerControllers(AnimationData data) {
		// One controller with a 5-tick transition; predicate is asked for the clip each animation
		// tick.
		data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));

	}
	
	/**
	 * Picks exactly one looping clip by checking in priority order: down or dying, roar, throw-mob
	 * phases, sand throw, slam attack, then idle versus walk. This order decides which move's
	 * animation wins when several counters are non-zero at once.
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {

		// field_70725_aQ rises only in func_70609_aI's final branch, so the down clip also covers
		// the last 40 ticks before removal.
		if(this.field_70725_aQ > 0 || this.getDownTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_down", true));
		}
		else if(this.getRoarTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_roar", true));
		}
		else if(this.getThrowMobTicks() <= 15 && this.getThrowMobTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_throw_mob", true));
		}
		else if(this.getThrowMobTicks() > 15 && this.getThrowMobTicks() <= 18) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_throwing_mob", true));
		}
		else if(this.getThrowMobTicks() >= 19 && this.getThrowMobTicks() < 24) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_slam_mob", true));
		}
		else if(this.getThrowMobTicks() == 24) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_slamming_mob", true));
		}
		else if(this.getThrowSandTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_throw_sand", true));
		}
		else if(this.getAttackTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_attack", true));
		}
		else if (event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_idle", true));
		}
		else
			event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_husk_walk", true));
		return PlayState.CONTINUE;
	}
	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * Melee chase goal at speed 1.0 that closes distance. Because func_190102_a only resets the
	 * cooldown, contact damage here comes from the other goals.
	 */
	class AttackGoal extends MeleeAttackGoal {
		public AttackGoal(MutantHuskEntity husk) {
			super(husk, 1.0D, false);
		}

		public boolean func_75250_a() {
			return super.func_75250_a();
		}

		/**
		 * Returns whether an in-progress EntityAIBase should continue executing
		 */
		public boolean func_75253_b() {
			return super.func_75253_b();
		}

		/**
		 * Reach is the husk's func_213311_cf squared plus the target's func_213311_cf, for example
		 * 2.0 and 0.6 give 4.6. The 1.0F factors leave the value unchanged.
		 */
		protected double func_179512_a(LivingEntity attackTarget) {
			return (double)(1.0F * this.field_75441_b.func_213311_cf() * 1.0F * this.field_75441_b.func_213311_cf() + attackTarget.func_213311_cf());
		}

		// never hits directly, only resets the attack cooldown
		protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
			this.func_234039_g_();
		}

	}
	
	/**
	 * Ground slam. It claims only the LOOK flag, so unlike the other moves it does not itself
	 * block movement goals; func_75246_d stops navigation each tick instead.
	 */
	class SlamGroundGoal extends Goal {
		private final EntityPredicate targeting = (new EntityPredicate()).func_221013_a(50.0D).func_221014_c().func_221010_e().func_221008_a().func_221011_b();
		
		public SlamGroundGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
		}

		/**
		 * Returns whether the EntityAIBase should begin execution.
		 */
		public boolean func_75250_a() {
			// Needs a target closer than 9.0, no slam already running (ATTACK_TICKS at 0) and
			// nextSlamTimer expired.
			return MutantHuskEntity.this.func_70638_az() != null && (MutantHuskEntity.this.func_70032_d(MutantHuskEntity.this.func_70638_az()) < 9.0F && MutantHuskEntity.this.getAttackTicks() == 0 && MutantHuskEntity.this.nextSlamTimer <= 0);
		}

		/**
		 * Returns whether an in-progress EntityAIBase should continue executing
		 */
		public boolean func_75253_b() {
			return MutantHuskEntity.this.func_70638_az() != null && MutantHuskEntity.this.getAttackTicks() > 0 ;
		}

		/**
		 * Execute a one shot task or start executing a continuous task
		 */
		public void func_75249_e() {
			// Six out of seven starts commit to a 40-tick slam. In the seventh, ATTACK_TICKS stays
			// 0, so func_75253_b fails at once and the goal ends, while the 60-tick nextSlamTimer
			// lets ThrowMobGoal start without its random roll.
			if(MutantHuskEntity.this.field_70146_Z.nextInt(7) != 0) {
				MutantHuskEntity.this.setAttackTicks(40);
				MutantHuskEntity.this.func_184185_a(SoundEventInit.MUTANT_HUSK_ATTACK.get(), MutantHuskEntity.this.func_70599_aP(), MutantHuskEntity.this.func_70647_i());
			}
			else {
				MutantHuskEntity.this.nextSlamTimer = 60;
				this.func_75251_c();
			}
		}

		/**
		 * Reset the task's internal state. Called when this task is interrupted by another one
		 */
		public void func_75251_c() {
			MutantHuskEntity.this.setAttackTicks(0);
		}

		/**
		 * Keep ticking a continuous task that has already been started
		 */
		public void func_75246_d() {
			// Assumes a target, which func_75253_b guarantees. The wave's vertical search spans
			// from the lower of the two Y values to one block above the higher.
			LivingEntity livingentity = MutantHuskEntity.this.func_70638_az();
			double d0 = Math.min(livingentity.func_226278_cu_(), MutantHuskEntity.this.func_226278_cu_());
			double d1 = Math.max(livingentity.func_226278_cu_(), MutantHuskEntity.this.func_226278_cu_()) + 1.0D;
			// f is the heading from the husk toward the target in the X/Z plane; the waves are
			// laid out along it.
			float f = (float) MathHelper.func_181159_b(livingentity.func_226281_cx_() - MutantHuskEntity.this.func_226281_cx_(), livingentity.func_226277_ct_() - MutantHuskEntity.this.func_226277_ct_());
			MutantHuskEntity.this.func_70661_as().func_75499_g();
			MutantHuskEntity.this.field_70749_g.func_75651_a(livingentity, 30.0F, 30.0F);
			
			// ATTACK_TICKS is counted down by func_70030_z, so it passes 12 once per slam, 28
			// ticks after the start.
			if (MutantHuskEntity.this.getAttackTicks() == 12) {
				for (int i = 0; i < 16; i++) {
					// Sixteen waves at 1.25 to 20.0 blocks out, each given a tick value of 0, 2,
					// up to 30, so they ripple outward in order.
					double d2 = 1.25D * (i + 1);
					int j = i * 2;
					this.createSeismicWave(MutantHuskEntity.this.func_226277_ct_() + (double) MathHelper.func_76134_b(f) * d2,
							MutantHuskEntity.this.func_226281_cx_() + (double) MathHelper.func_76126_a(f) * d2, d0, d1, f, j);
				}
				MutantHuskEntity.this.field_70170_p.func_184148_a(null, MutantHuskEntity.this.func_226277_ct_(), MutantHuskEntity.this.func_226278_cu_(), MutantHuskEntity.this.func_226281_cx_(), SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 0.5f, 0.8f + MutantHuskEntity.this.field_70146_Z.nextFloat() * 0.4f);
				
				
			}

		}

		/**
		 * Finds a resting height for a wave in the column at x, z by stepping down from maxY. No
		 * wave is spawned if no supporting block turns up before the scan passes floor(minY) - 1.
		 */
		private void createSeismicWave(double x, double z, double minY, double maxY, float angle, int ticks) {
			BlockPos blockpos = new BlockPos(x, maxY, z);
			boolean flag = false;
			double d0 = 0.0D;
			// Example with minY 64.0 and maxY 66.0: the positions tried are 66, 65, 64 and 63,
			// each checking the block below it for a full face on func_224755_d in the UP
			// direction.
			do {
				BlockPos blockpos1 = blockpos.func_177977_b();
				BlockState blockstate = MutantHuskEntity.this.field_70170_p.func_180495_p(blockpos1);
				// When the support is found but the current position holds a block with a
				// non-empty collision shape, d0 lifts the wave to that shape's top, so it sits on
				// slabs or similar blocks rather than inside them.
				if (blockstate.func_224755_d(MutantHuskEntity.this.field_70170_p, blockpos1, Direction.UP)) {
					if (!MutantHuskEntity.this.field_70170_p.func_175623_d(blockpos)) {
						BlockState blockstate1 = MutantHuskEntity.this.field_70170_p.func_180495_p(blockpos);
						VoxelShape voxelshape = blockstate1.func_196952_d(MutantHuskEntity.this.field_70170_p, blockpos);
						if (!voxelshape.func_197766_b()) {
							d0 = voxelshape.func_197758_c(Direction.Axis.Y);
						}
					}

					flag = true;
					break;
				}
				blockpos = blockpos.func_177977_b();
			} while (blockpos.func_177956_o() >= MathHelper.func_76128_c(minY) - 1);
			// blockpos is the position above the supporting block at the moment of the break, so
			// the wave spawns at that block Y plus d0.
			if (flag) {
				MutantHuskEntity.this.field_70170_p.func_217376_c(new SeismicWaveEntity(MutantHuskEntity.this.field_70170_p, x, (double) blockpos.func_177956_o() + d0, z, angle, ticks, MutantHuskEntity.this, SeismicWaveEntity.WaveType.HUSK));
				}
		}
		
	}
	
	/**
	 * Grab-and-slam move driven by THROW_MOB_TICKS, which this goal advances itself: it throws the
	 * target up, leaps after it, then slams it down. It claims MOVE, JUMP and LOOK.
	 */
	class ThrowMobGoal extends Goal {
		public ThrowMobGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		/**
		 * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
		 */
		public boolean func_75250_a() {
			// Needs a target within 5.0 and no throw in progress. It then starts either on a
			// 1-in-100 roll or automatically while nextSlamTimer is running after a skipped slam.
			return MutantHuskEntity.this.func_70638_az() != null && MutantHuskEntity.this.func_70032_d(MutantHuskEntity.this.func_70638_az()) <= 5.0F && MutantHuskEntity.this.getThrowMobTicks() == 0 &&(MutantHuskEntity.this.field_70146_Z.nextInt(100) == 0 || MutantHuskEntity.this.nextSlamTimer > 0);
		}

		/**
		 * Returns whether an in-progress EntityAIBase should continue executing
		 */
		public boolean func_75253_b() {
			return MutantHuskEntity.this.func_70638_az() != null && MutantHuskEntity.this.getThrowMobTicks() > 0;
		}

		/**
		 * Reset the task's internal state. Called when this task is interrupted by another one
		 */
		public void func_75251_c() {
			super.func_75251_c();
			MutantHuskEntity.this.setThrowMobTicks(0);
		}

		/**
		 * Keep ticking a continuous task that has already been started
		 */
		public void func_75246_d() {
         // Each tick stops navigation, then runs one step of the sequence. The ticks counter only
         // goes above 0 here, so func_75253_b keeps the goal alive until a reset sets it back to
         // 0.
         MutantHuskEntity mob = MutantHuskEntity.this;
	         LivingEntity target = MutantHuskEntity.this.func_70638_az();
	         System.out.print("\r\n" + mob.getThrowMobTicks());
	         mob.func_70661_as().func_75499_g();
	         // Below 18, the husk faces the target and the counter goes up by one per tick, so the
	         // throw (6) and leap (17) each happen once.
	         if(mob.getThrowMobTicks() < 18) {
				mob.field_70749_g.func_220679_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
				mob.setThrowMobTicks(mob.getThrowMobTicks() + 1);
				// The throw works on the horizontal offset divided by its squared length, capped
				// below at 0.001 to avoid dividing by zero. For an offset of 3 on x: 3/9 gives
				// 0.333, added with 0.75 up, then the whole velocity is scaled by 2.5. From rest
				// that is about 0.83 out and 1.875 up.
				if(mob.getThrowMobTicks() == 6 && mob.func_70032_d(MutantHuskEntity.this.func_70638_az()) <= 5.0F) {
					mob.func_184185_a(SoundEventInit.MUTANT_HUSK_ATTACK.get(), mob.func_70599_aP(), mob.func_70647_i());
					double d0 = target.func_226277_ct_() - mob.func_226277_ct_();
		            double d1 = target.func_226281_cx_() - mob.func_226281_cx_();
		            double d2 = Math.max(d0 * d0 + d1 * d1, 0.001D);
		            target.field_70133_I = true;
		            target.func_213317_d(target.func_213322_ci().func_72441_c(d0 / d2, 0.75D, d1/ d2).func_186678_a(2.5D));
				}
				else if(mob.getThrowMobTicks() == 17) {
					// The leap aims at the target, 1.25 higher, at one eighth of the offset. For
					// example, a target 8 blocks out and 4 up gives (1.0, 0.66, 0).
					Vector3d vector3d = (new Vector3d(target.func_226277_ct_() - mob.func_226277_ct_(), 1.25D + (target.func_226278_cu_() - mob.func_226278_cu_()), target.func_226281_cx_() - mob.func_226281_cx_())).func_186678_a((double)0.125F);
					mob.func_213317_d(vector3d);
				}
	         }
	         else {
	        	// The slam lands only when the counter is exactly 18 and the target is under 3.5.
	        	// Otherwise, at 18 none of these branches moves the counter, and it waits there
	        	// for the closing ground check.
	        	if(mob.getThrowMobTicks() == 18 && mob.func_70032_d(target) < 3.5D && mob.func_70032_d(MutantHuskEntity.this.func_70638_az()) <= 6.0F) {
		            // Looks up mutantmore:mutantmore/husk_smash through the current server. For a
		            // ServerPlayerEntity target, when found, it is passed with the string smashed
		            // to func_192750_a on func_192039_O.
		            Advancement adv = ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(new ResourceLocation("mutantmore:mutantmore/husk_smash"));
					if (target instanceof ServerPlayerEntity && adv != null) {
						System.out.print(adv);
						((ServerPlayerEntity) target).func_192039_O().func_192750_a(adv, "smashed");
					}
					mob.func_184185_a(SoundEventInit.MUTANT_HUSK_GRUNT.get(), mob.func_70599_aP(), mob.func_70647_i());
					mob.setThrowMobTicks(19);
					double d0 = target.func_226277_ct_() - mob.func_226277_ct_();
		            double d1 = target.func_226281_cx_() - mob.func_226281_cx_();
		            double d2 = Math.max(d0 * d0 + d1 * d1, 0.001D);
		            mob.func_70652_k(target);
		            // A player target for which func_184585_cz holds gets the item from
		            // func_184607_cu put on a 120-tick cooldown, func_184602_cy called and entity
		            // event 30 broadcast.
		            if(target instanceof PlayerEntity && target.func_184585_cz()) {
		            	((PlayerEntity)target).func_184811_cZ().func_185145_a(target.func_184607_cu().func_77973_b(), 120);
		            	target.func_184602_cy();
		            	target.field_70170_p.func_72960_a(target, (byte)30);
		            }
		            target.field_70133_I = true;
		            // Drives the target down at -1 and outward by twice the offset over its
		            // squared length.
		            target.func_70024_g(d0 / d2 * 2.0D, -1D, d1/ d2 * 2.0D);
	        	}
	        	else if(mob.getThrowMobTicks() >= 19 && mob.getThrowMobTicks() < 24) {
	        		mob.setThrowMobTicks(mob.getThrowMobTicks() + 1);
	        		}
	        	else if(mob.getThrowMobTicks() >= 24 && mob.func_233570_aj_()) {
	        		mob.setThrowMobTicks(0);
	        		this.func_75251_c();
					}
	         }
	        
	         // Runs after either branch, so once the counter reaches 18 or more, a true
	         // func_233570_aj_ ends the move at once, even partway through the 19-23 steps.
	         if(mob.getThrowMobTicks() >= 18 && mob.func_233570_aj_()) {
	        	 mob.setThrowMobTicks(0);
	        	 this.func_75251_c();
	         }
			
		}
	}
	/**
	 * Ranged move: when the target is 10 or more away, the husk stands still and throws a block
	 * halfway through a 50-tick window.
	 */
	class ThrowSandGoal extends Goal {
		public ThrowSandGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		/**
		 * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
		 */
		public boolean func_75250_a() {
			// Beyond the distance and idle checks, each check has only a 1-in-100 chance to start.
			return MutantHuskEntity.this.func_70638_az() != null && MutantHuskEntity.this.func_70032_d(MutantHuskEntity.this.func_70638_az()) >= 10.0F && MutantHuskEntity.this.getThrowSandTicks() == 0 && MutantHuskEntity.this.field_70146_Z.nextInt(100) == 0 ;
		}

		/**
		 * Returns whether an in-progress EntityAIBase should continue executing
		 */
		public boolean func_75253_b() {
			return MutantHuskEntity.this.func_70638_az() != null && MutantHuskEntity.this.getThrowSandTicks() > 0;
		}

		/**
		 * Execute a one shot task or start executing a continuous task
		 */
		public void func_75249_e() {
			super.func_75249_e();
			// func_70030_z counts this down; the goal lasts until it reaches 0, 50 ticks in all.
			MutantHuskEntity.this.setThrowSandTicks(50);
			MutantHuskEntity.this.func_184185_a(SoundEventInit.MUTANT_HUSK_ATTACK.get(), MutantHuskEntity.this.func_70599_aP(), MutantHuskEntity.this.func_70647_i());
		}

		/**
		 * Reset the task's internal state. Called when this task is interrupted by another one
		 */
		public void func_75251_c() {
			super.func_75251_c();
			MutantHuskEntity.this.setThrowSandTicks(0);
		}

		/**
		 * Keep ticking a continuous task that has already been started
		 */
		public void func_75246_d() {
	         MutantHuskEntity mob = MutantHuskEntity.this;
	         mob.func_70661_as().func_75499_g();
	         // Exactly one throw per use, at 25, which comes 25 ticks after the start; an earlier
	         // reset to 0 cancels the throw.
	         if(mob.getThrowSandTicks() == 25) {
	        	 mob.performRangedAttack(mob.func_70638_az(), 20.0F);
	         }
	      }
		}

	
	/**
	 * Roar lasting 100 ticks: after 20 ticks it damages and debuffs everything nearby and scatters
	 * delayed SUMMON_HUSK waves. Its priority of 0 lets it cut into the other moves.
	 */
	class RoarGoal extends Goal {
		public RoarGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		/**
		 * Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
		 */
		public boolean func_75250_a() {
			// The odds are 1 in 300 per check once the husk is on its last life or below, and 1 in
			// 1000 otherwise, so it roars more often near the end.
			return MutantHuskEntity.this.func_70638_az() != null && MutantHuskEntity.this.getRoarTicks() == 0 && MutantHuskEntity.this.field_70146_Z.nextInt(MutantHuskEntity.this.getRemainingLives() <= 1 ? 300 : 1000) == 0;
		}

		/**
		 * Returns whether an in-progress EntityAIBase should continue executing
		 */
		public boolean func_75253_b() {
			return MutantHuskEntity.this.func_70638_az() != null && MutantHuskEntity.this.getRoarTicks() > 0;
		}

		/**
		 * Execute a one shot task or start executing a continuous task
		 */
		public void func_75249_e() {
			super.func_75249_e();
			// Counted down by func_70030_z, so the roar fires when it reaches 80 and the goal ends
			// at 0.
			MutantHuskEntity.this.setRoarTicks(100);
		}

		public void func_75246_d() {
         MutantHuskEntity mob = MutantHuskEntity.this;
         LivingEntity target = MutantHuskEntity.this.func_70638_az();
         // Assumes a target, which func_75253_b guarantees. The Y range and heading are worked out
         // the same way as in SlamGroundGoal.
         double d0 = Math.min(target.func_226278_cu_(), MutantHuskEntity.this.func_226278_cu_());
			double d1 = Math.max(target.func_226278_cu_(), MutantHuskEntity.this.func_226278_cu_()) + 1.0D;
			float f = (float) MathHelper.func_181159_b(target.func_226281_cx_() - MutantHuskEntity.this.func_226281_cx_(), target.func_226277_ct_() - MutantHuskEntity.this.func_226277_ct_());
	         mob.func_70661_as().func_75499_g();
	        // ROAR_TICKS passes 80 once per roar, so the blast happens once.
	        if(mob.getRoarTicks() == 80) {
	        	// Queries LivingEntity instances around the husk's func_174813_aQ expanded by 20.0
	        	// and kept by ALIVE. Anything other than the husk and zombies takes 6.0 damage
	        	// from a source built from the husk.
	        	for (Entity entity : MutantHuskEntity.this.field_70170_p.func_175647_a(LivingEntity.class, MutantHuskEntity.this.func_174813_aQ().func_186662_g(20.0D), ALIVE)) {
	    			if (entity != MutantHuskEntity.this && !(entity instanceof ZombieEntity)) {
	    				entity.func_70097_a(DamageSource.func_76358_a(MutantHuskEntity.this), 6.0F);
	    				if(entity instanceof LivingEntity) {
	    					// Within 7.5 blocks, targets also get two effects (300 and 200 ticks,
	    					// amplifier 1); everything hit gets Effects.field_76421_d for 200
	    					// ticks.
	    					if(mob.func_70032_d(entity) < 7.5D) {
	    						((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76438_s, 300, 1));
	    						((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76431_k, 200, 1));
	    					}
	    					((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1));
	    				    }
	    			  }		
	        		// Every queried entity is pushed, including zombies and the husk itself. For
	        		// the husk the offset is 0, so only the 0.2 upward push applies.
	        		MutantHuskEntity.this.strongKnockback(entity);
	    		}
	        	// Plays the roar at 6.0, three times func_70599_aP.
	        	mob.func_184185_a(SoundEventInit.MUTANT_HUSK_ROAR.get(), mob.func_70599_aP() * 3.0F, mob.func_70647_i());
	        	// Spawns 3 to 9 waves; the limit is re-rolled on each loop check. Each is placed
	        	// at a random offset of -15 to +14 on x and z, with a tick value of 100 to 199.
	        	for(int i = 0; i < 3 + MutantHuskEntity.this.field_70146_Z.nextInt(7); i++) {
	        		double d2 = 1.25D * (i + 1);
					int j = i * 2;
					this.createSeismicWave(MutantHuskEntity.this.func_226277_ct_() - 15 + MutantHuskEntity.this.field_70146_Z.nextInt(30), MutantHuskEntity.this.func_226281_cx_() - 15 + MutantHuskEntity.this.field_70146_Z.nextInt(30), d0, d1, f, 100 + MutantHuskEntity.this.field_70146_Z.nextInt(100));
	        	}
	        	
	        }

		}

		/**
		 * Same downward scan for supported ground as SlamGroundGoal's, but the wave it spawns is
		 * of type SUMMON_HUSK.
		 */
		private void createSeismicWave(double x, double z, double minY, double maxY, float angle, int ticks) {
			BlockPos blockpos = new BlockPos(x, maxY, z);
			boolean flag = false;
			double d0 = 0.0D;
			do {
				BlockPos blockpos1 = blockpos.func_177977_b();
				BlockState blockstate = MutantHuskEntity.this.field_70170_p.func_180495_p(blockpos1);
				if (blockstate.func_224755_d(MutantHuskEntity.this.field_70170_p, blockpos1, Direction.UP)) {
					if (!MutantHuskEntity.this.field_70170_p.func_175623_d(blockpos)) {
						BlockState blockstate1 = MutantHuskEntity.this.field_70170_p.func_180495_p(blockpos);
						VoxelShape voxelshape = blockstate1.func_196952_d(MutantHuskEntity.this.field_70170_p, blockpos);
						if (!voxelshape.func_197766_b()) {
							d0 = voxelshape.func_197758_c(Direction.Axis.Y);
						}
					}

					flag = true;
					break;
				}

				blockpos = blockpos.func_177977_b();
			} while (blockpos.func_177956_o() >= MathHelper.func_76128_c(minY) - 1);

			if (flag) {
				MutantHuskEntity.this.field_70170_p.func_217376_c(new SeismicWaveEntity(MutantHuskEntity.this.field_70170_p, x, (double) blockpos.func_177956_o() + d0, z, angle, ticks, MutantHuskEntity.this, SeismicWaveEntity.WaveType.SUMMON_HUSK));
				}
			}
		

		public void func_75251_c() {
			super.func_75251_c();
			MutantHuskEntity.this.setRoarTicks(0);
		}
	}
	
	   /**
	    * Spawns a ThrownBlockEntity holding Blocks.field_150354_m that applies
	    * Effects.field_76440_q for 100 ticks, with 12.0 given to its constructor.
	    */
	   public void performRangedAttack(LivingEntity target, float distanceFactor) {
		     	ThrownBlockEntity thrownSand = new ThrownBlockEntity(this.field_70170_p, this, Blocks.field_150354_m.func_176223_P(), new EffectInstance(Effects.field_76440_q, 100), 12.0F);
	            double d0 = target.func_226278_cu_();
	            double d1 = target.func_226277_ct_() - this.func_226277_ct_();
	            double d2 = d0 - thrownSand.func_226278_cu_();
	            double d3 = target.func_226281_cx_() - this.func_226281_cx_();
	            // Raises the aim by 0.2 of the horizontal distance to arc the shot. For example,
	            // offsets of 12 and 16 are 20 apart, so the aim goes up 4.0 before func_70186_c is
	            // called with 1.6 and 1.0.
	            float f = MathHelper.func_76133_a(d1 * d1 + d3 * d3) * 0.2F;
	            thrownSand.func_70186_c(d1, d2 + (double)f, d3, 1.6F, 1.0F);
	            this.func_184185_a(SoundEventInit.MUTANT_HUSK_THROW_SAND.get(), this.func_70599_aP(), this.func_70647_i());
	            this.field_70170_p.func_217376_c(thrownSand);
	      }
	  /**
	   * Pushes an entity away from the husk horizontally and 0.2 upward.
	   */
	  private void strongKnockback(Entity entityIn) {
	        double d0 = entityIn.func_226277_ct_() - this.func_226277_ct_();
	        double d1 = entityIn.func_226281_cx_() - this.func_226281_cx_();
	        // Dividing by the squared distance makes the push 4 divided by the distance: 2.0 at 2
	        // blocks, 0.4 at 10. The 0.001 floor caps the push when the entity is right on top of
	        // the husk.
	        double d2 = Math.max(d0 * d0 + d1 * d1, 0.001D);
	        entityIn.func_70024_g(d0 / d2 * 4.0D, 0.2D, d1 / d2 * 4.0D);
	    }


		
	}
