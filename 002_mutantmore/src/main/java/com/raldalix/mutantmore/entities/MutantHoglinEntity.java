/*
 * Defines a large hostile mob with three attacks, each tracked by a synced integer counter: a
 * melee swing, a ground slam that hits everything nearby, and a charge that winds up in place and
 * then rushes the target. The AI goals start and advance these counters, func_70030_z counts
 * attack and slam down, and the collision callbacks deal the charge hit while the charge counter
 * is negative. The animation predicate reads the same three counters to pick a looping clip, so
 * goal state drives the visuals through the synced data. A player who holds one of OLE_ITEMS and
 * is not struck during a charge is granted an advancement criterion.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.ItemInit;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.function.Predicate;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.piglin.AbstractPiglinEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MutantHoglinEntity extends MonsterEntity implements IAnimatable
{
	/**
	 * Registered at 0 in func_70088_a, set to 20 by AttackGoal and counted down in func_70030_z;
	 * it is only read to choose the attack animation.
	 */
	public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(MutantHoglinEntity.class, DataSerializers.field_187192_b);
	/**
	 * Set to 50 when SlamGoal starts; the slam lands when it reads 20, and the goal runs while it
	 * is above 0.
	 */
	public static final DataParameter<Integer> SLAM_TICKS = EntityDataManager.func_187226_a(MutantHoglinEntity.class, DataSerializers.field_187192_b);
	/**
	 * Charge state: 0 idle, 21 down to 2 wind-up, 1 on the tick the rush begins, -1 while rushing.
	 * Only ChargeGoal changes it, and func_70030_z does not decrement it.
	 */
	public static final DataParameter<Integer> CHARGE_TICKS = EntityDataManager.func_187226_a(MutantHoglinEntity.class, DataSerializers.field_187192_b);

	/**
	 * A targeted player must hold one of these items in either hand for a dodged charge to count
	 * toward the advancement.
	 */
	private static final Ingredient OLE_ITEMS = Ingredient.func_199804_a(new IItemProvider[] {Items.field_196205_eu, Items.field_221890_fc, Items.field_221617_aS});

	/**
	 * Set when a charge strikes any server player and cleared whenever the charge ends, so the
	 * advancement needs a rush that struck no server player.
	 */
	public boolean failedOle = false;
	
	/**
	 * Filter for the slam's area hit; an entity must pass both func_70089_S and func_233570_aj_.
	 */
	private static final Predicate<Entity> GROUND_AND_ALIVE = (entity) -> {
	      return entity.func_70089_S() && entity.func_233570_aj_();
	   };
	   
	AnimationFactory factory = new AnimationFactory(this);

	public MutantHoglinEntity(EntityType<? extends MutantHoglinEntity> p_i48549_1_, World p_i48549_2_) {
		super(p_i48549_1_, p_i48549_2_);
		this.field_70138_W = 1.0F;
	}

	/**
	 * Among goals that share flags, lower numbers take precedence, so a running charge (1) keeps a
	 * slam (2) from starting. AttackGoal additionally refuses to run while the charge counter is
	 * nonzero.
	 */
	protected void func_184651_r() {
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(1, new MutantHoglinEntity.ChargeGoal());
		this.field_70714_bg.func_75776_a(2, new MutantHoglinEntity.SlamGoal());
		this.field_70714_bg.func_75776_a(3, new MutantHoglinEntity.AttackGoal(this));
		// Target priorities put HurtByTargetGoal first, then piglins, then players, then iron
		// golems.
		this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(3, (new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true)).func_190882_b(600));
		this.field_70715_bh.func_75776_a(2, (new NearestAttackableTargetGoal(this, AbstractPiglinEntity.class, true)).func_190882_b(1200));
		this.field_70715_bh.func_75776_a(4, (new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true)).func_190882_b(600));
		this.field_70714_bg.func_75776_a(8, new RandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(9, new LookAtGoal(this, PlayerEntity.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8.0F));
	}

	/**
	 * During the rush (counter -1), any living entity touched takes the charge hit on top of
	 * whatever super does.
	 */
	@Override
	public void func_70108_f(Entity entity) {
		super.func_70108_f(entity);
		if (entity instanceof LivingEntity && this.getChargeTicks() < 0) {
			this.doChargeTarget(entity);
		}

	}
	
	/**
	 * Player contact path: only the charge state is checked here, with no type test.
	 */
	public void func_70100_b_(PlayerEntity player) {
		if (this.getChargeTicks() < 0) {
			this.doChargeTarget(player);
		}
	}

	/**
	 * Charge hit: damage is twice the value of Attributes.field_233823_f_, which createAttributes
	 * sets to 10, so 20 per hit. A successful hit adds 0.8 upward to the target's motion. The
	 * return value is what the damage call reported.
	 */
	public boolean doChargeTarget(Entity target) {
		this.field_70170_p.func_72960_a(this, (byte) 4);
		boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this),
				(float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e() * 2.0F);
		if (hurt) {
			target.func_213317_d(target.func_213322_ci().func_72441_c(0.0D, (double) 0.8F, 0.0D));
		}

		// The dodge counts as failed even if the damage call returned false; contact alone is
		// enough.
		if (target instanceof ServerPlayerEntity) {
			this.failedOle = true;
		}

		this.func_184185_a(SoundEvents.field_232714_fD_, this.func_70599_aP(), this.func_70647_i());
		// A charge into a raised shield disables the shield
		if (target instanceof PlayerEntity && ((PlayerEntity) target).func_184585_cz()) {
			((PlayerEntity) target).func_184811_cZ().func_185145_a(((PlayerEntity) target).func_184607_cu().func_77973_b(),
					80);
			((PlayerEntity) target).func_184602_cy();
			target.field_70170_p.func_72960_a(target, (byte) 30);
		}

		return hurt;
	}

	/**
	 * Melee strike used by AttackGoal: damage equals the attribute value (10 by default) with a
	 * 0.6 upward push, and func_174815_a runs only when the damage landed.
	 */
	public boolean func_70652_k(Entity target) {
		this.field_70170_p.func_72960_a(this, (byte) 4);
		boolean hurt = target.func_70097_a(DamageSource.func_76358_a(this),
				(float) this.func_110148_a(Attributes.field_233823_f_).func_111126_e());
		if (hurt) {
			target.func_213317_d(target.func_213322_ci().func_72441_c(0.0D, (double) 0.6F, 0.0D));
			this.func_174815_a(this, target);
		}

		this.func_184185_a(SoundEvents.field_232714_fD_, this.func_70599_aP(), this.func_70647_i());
		return hurt;
	}

	protected float func_70599_aP() {
		return 2.0F;
	}

	/**
	 * All three counters start at 0, the idle state that every goal and the animation predicate
	 * test against.
	 */
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
		this.field_70180_af.func_187214_a(SLAM_TICKS, 0);
		this.field_70180_af.func_187214_a(CHARGE_TICKS, 0);
	}

	/**
	 * Only attack and slam ticks count down here, stopping at 0. The charge counter's negative
	 * rush state persists until ChargeGoal resets it.
	 */
	public void func_70030_z() {
		super.func_70030_z();
		if (this.getAttackTicks() > 0) {
			this.setAttackTicks(this.getAttackTicks() - 1);
		}

		if (this.getSlamTicks() > 0) {
			this.setSlamTicks(this.getSlamTicks() - 1);
		}

	}

	public int getAttackTicks() {
		return (Integer) this.field_70180_af.func_187225_a(ATTACK_TICKS);
	}

	public void setAttackTicks(int ticks) {
		this.field_70180_af.func_187227_b(ATTACK_TICKS, ticks);
	}

	public int getSlamTicks() {
		return (Integer) this.field_70180_af.func_187225_a(SLAM_TICKS);
	}

	public void setSlamTicks(int ticks) {
		this.field_70180_af.func_187227_b(SLAM_TICKS, ticks);
	}
	
	public int getChargeTicks() {
		return (Integer) this.field_70180_af.func_187225_a(CHARGE_TICKS);
	}

	public void setChargeTicks(int ticks) {
		this.field_70180_af.func_187227_b(CHARGE_TICKS, ticks);
	}

	/**
	 * Base attributes. field_233823_f_ at 10 feeds all three attacks: 10 for melee, 20 for the
	 * charge and the slam.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233824_g_, (double) 1.25F).func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233821_d_, (double) 0.3F).func_233815_a_(Attributes.field_233819_b_, 26.0D).func_233815_a_(Attributes.field_233818_a_, 200.0D).func_233815_a_(Attributes.field_233823_f_, 10.0D);
	}

	public boolean func_225503_b_(float fallDistance, float damageMultiplier) {
		return false;
	}

	/**
	 * Returns field_232713_fC_ during any charge phase, wind-up or rush; this is the same sound
	 * ChargeGoal plays when the charge starts.
	 */
	protected SoundEvent func_184639_G() {
		return this.getChargeTicks() != 0 ? SoundEvents.field_232713_fC_ : SoundEvents.field_232712_fB_;
	}

	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_232716_fF_;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return SoundEvents.field_232717_fG_;
	}

	protected SoundEvent getStepSound() {
		return SoundEvents.field_232719_fI_;
	}

	/**
	 * Step sound plays at volume 1.25 and pitch 0.75 whatever the block.
	 */
	protected void func_180429_a(BlockPos pos, BlockState state) {
		this.func_184185_a(this.getStepSound(), 1.25F, 0.75F);
	}

	protected float func_70647_i() {
		return super.func_70647_i() * 0.75F;
	}

	public int func_70641_bl() {
		return 1;
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController(this, "controller", 1, this::predicate));
	}

	/**
	 * Branch order sets the animation priority: death, charge wind-up, charge rush, slam, melee,
	 * then idle or walk. For example, a slam that starts while attack ticks are still positive
	 * shows the smash clip, because slam is tested first.
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		if (this.field_70725_aQ > 0) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_death", false));
		} else if (this.getChargeTicks() > 0) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_ready_charge", true));
		} else if (this.getChargeTicks() < 0) {
			// During the rush, a limb swing amount strictly between -0.15 and 0.15 counts as
			// standing still and shows the idle clip instead of the charge clip.
			if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_idle", true));
			} else {
				event.getController()
						.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_charge", true));
			}
		} else if (this.getSlamTicks() > 0) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_smash", true));
		} else if (this.getAttackTicks() > 0) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_attack", true));
		} else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_idle", true));
		} else {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("mutant_hoglin_walk", true));
		}                                                                         
		return PlayState.CONTINUE;
	}

	/**
	 * Adds drops after the inherited ones: several Items.field_151147_al entities, then one tusk
	 * from ItemInit. Null results are skipped.
	 */
	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
		super.func_213333_a(source, looting, recentlyHit);

		// The bound calls nextInt on every check rather than rolling once. Indices 0 to 14 always
		// pass and index 29 passes only on a roll of 14, so the loop drops between 15 and 30
		// items.
		for (int ii = 0; ii < 15 + this.field_70146_Z.nextInt(15); ++ii) {
			ItemEntity entityitem = this.func_199703_a(Items.field_151147_al);
			if (entityitem != null) {
				entityitem.func_174873_u();
			}
		}

		ItemEntity entityitem2 = this.func_199703_a(ItemInit.MUTANT_HOGLIN_TUSK.get());
		if (entityitem2 != null) {
			entityitem2.func_174873_u();
		}

	}

	/**
	 * Counts field_70725_aQ up on each call, and the predicate shows the death clip while it is
	 * above 0. At exactly 40 the entity calls func_70106_y and emits 60 particles of each of two
	 * types, with Gaussian velocities of standard deviation 0.02.
	 */
	protected void func_70609_aI() {
		++this.field_70725_aQ;
		if (this.field_70725_aQ == 40) {
			this.func_70106_y();

			for (int k = 0; k < 60; ++k) {
				double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D),
						this.func_226279_cv_(), this.func_226287_g_(1.0D), d2, d0, d1);
			}

			for (int k = 0; k < 60; ++k) {
				double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(1.0D),
						this.func_226279_cv_(), this.func_226287_g_(1.0D), d2, d0, d1);
			}

		}

	}

	public void func_70636_d() {
		super.func_70636_d();
		// When blocked while chasing a target, break weak blocks around it or jump
		if (this.func_70089_S() && this.func_70638_az() != null && this.field_70123_F
				&& ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this)) {
			boolean flag = false;
			// Scans blocks within 1.75 of the bounding box. The lower y limit is the floor of
			// func_226278_cu_, not the grown box's bottom, so nothing below that level is scanned.
			AxisAlignedBB axisalignedbb = this.func_174813_aQ().func_186662_g(1.75D);
			Iterator iterator = BlockPos.func_191531_b(MathHelper.func_76128_c(axisalignedbb.field_72340_a),
					MathHelper.func_76128_c(this.func_226278_cu_()), MathHelper.func_76128_c(axisalignedbb.field_72339_c),
					MathHelper.func_76128_c(axisalignedbb.field_72336_d),
					MathHelper.func_76128_c(axisalignedbb.field_72337_e),
					MathHelper.func_76128_c(axisalignedbb.field_72334_f)).iterator();

			while (iterator.hasNext()) {
				BlockPos blockpos = (BlockPos) iterator.next();
				BlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
				Block block = iblockstate.func_177230_c();
				// Only blocks whose func_149638_a() is below 6.0 are broken; the rest stay.
				if (block.func_149638_a() < 6.0F) {
					// The destroy call comes before flag so that it runs for every block; with
					// flag first, short-circuiting would skip every block after the first success.
					flag = this.field_70170_p.func_225521_a_(blockpos, true, this) || flag;
				}
			}

			// Jumps only when nothing broke and field_70122_E is set.
			if (!flag && this.field_70122_E) {
				this.func_70664_aZ();
			}
		}

	}

	/**
	 * Melee with a reach scaled to this mob's width; it yields to ChargeGoal by requiring the
	 * charge counter to be 0 both to start and to keep running.
	 */
	class AttackGoal extends MeleeAttackGoal {
		public AttackGoal(MutantHoglinEntity p_i231562_2_) {
			super(p_i231562_2_, 1.0D, false);
		}

		public boolean func_75250_a() {
			return super.func_75250_a() && MutantHoglinEntity.this.getChargeTicks() == 0;
		}

		public boolean func_75253_b() {
			return super.func_75253_b() && MutantHoglinEntity.this.getChargeTicks() == 0;
		}

		/**
		 * Squared reach is (own width × 1.5)² + target width. For example, width 2.0 against a
		 * 0.6-wide target gives 9 + 0.6 = 9.6, which is compared with the squared distance.
		 */
		protected double func_179512_a(LivingEntity target) {
			return (double) (this.field_75441_b.func_213311_cf() * 1.5F * this.field_75441_b.func_213311_cf() * 1.5F
					+ target.func_213311_cf());
		}

		/**
		 * Three bands by squared distance. Inside the reach, the swing lands when func_234040_h_
		 * allows. Up to 1.5 times the reach, it only starts the 20-tick attack animation once
		 * func_234041_j_ is at most 30 and no animation is running. Beyond that, func_234039_g_ is
		 * called.
		 */
		protected void func_190102_a(LivingEntity target, double distanceSq) {
			double d0 = this.func_179512_a(target);
			if (distanceSq <= d0 && this.func_234040_h_()) {
				this.func_234039_g_();
				this.field_75441_b.func_70652_k(target);
			} else if (distanceSq <= d0 * 1.5D) {
				if (this.func_234040_h_()) {
					this.func_234039_g_();
				}

				if (this.func_234041_j_() <= 30 && MutantHoglinEntity.this.getAttackTicks() <= 0) {
					MutantHoglinEntity.this.setAttackTicks(20);
				}
			} else {
				this.func_234039_g_();
			}

		}
	}

	class ChargeGoal extends Goal {
		public ChargeGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		/**
		 * Needs a target and an idle counter, then has a 1 in 200 chance on each check.
		 */
		public boolean func_75250_a() {
			if (MutantHoglinEntity.this.func_70638_az() == null) {
				return false;
			} else if (MutantHoglinEntity.this.getChargeTicks() != 0) {
				return false;
			} else {
				return MutantHoglinEntity.this.field_70146_Z.nextInt(200) == 0;
			}
		}

		/**
		 * Losing the target ends the goal, and func_75251_c then clears the counter and failedOle.
		 */
		public boolean func_75253_b() {
			return MutantHoglinEntity.this.func_70638_az() == null ? false : MutantHoglinEntity.this.getChargeTicks() != 0;
		}

		public void func_75249_e() {
			super.func_75249_e();
			// The value 21 gives 20 wind-up ticks: each tick above 1 decrements it, so it reaches
			// 1 after twenty ticks and the rush starts on the twenty-first.
			MutantHoglinEntity.this.setChargeTicks(21);
			MutantHoglinEntity.this.func_184185_a(SoundEvents.field_232713_fC_,
					MutantHoglinEntity.this.func_70599_aP(), MutantHoglinEntity.this.func_70647_i());
		}

		// Positive ticks: wind-up in place; 1: start the rush; -1: rushing until the path ends
		public void func_75246_d() {
			MutantHoglinEntity mob = MutantHoglinEntity.this;
			if (mob.getChargeTicks() > 1) {
				mob.func_70661_as().func_75499_g();
				if (mob.getChargeTicks() > 0) {
					mob.setChargeTicks(mob.getChargeTicks() - 1);
				}
			} else if (mob.getChargeTicks() == 1) {
				// The path toward the target is set once, with factor 2.0, and is not refreshed
				// during the rush.
				mob.func_70661_as().func_75497_a(mob.func_70638_az(), 2.0D);
				mob.setChargeTicks(-1);
			} else if (mob.getChargeTicks() == -1) {
				// The rush ends only when func_75500_f reports true; until then, collisions in
				// func_70108_f and func_70100_b_ deal the charge hits.
				if (mob.func_70661_as().func_75500_f()) {
					if (mob.func_70638_az() instanceof ServerPlayerEntity) {
						// The target must be a server player holding an OLE_ITEMS item in either
						// hand, and failedOle must still be false. The criterion granted is
						// "dodged", and only if the advancement is found.
						if (OLE_ITEMS.test(mob.func_70638_az().func_184614_ca()) || OLE_ITEMS.test(mob.func_70638_az().func_184592_cb())) {
							if (!mob.failedOle) {
								Advancement adv = ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(new ResourceLocation("mutantmore:mutantmore/ole"));
								if (adv != null) {
									System.out.print(adv);
									((ServerPlayerEntity) mob.func_70638_az()).func_192039_O().func_192750_a(adv, "dodged");
								}
							}
						}
					}
					// Resets the counter and the flag, so the next charge starts fresh and
					// AttackGoal, which needs the counter at 0, can run again.
					this.func_75251_c();
					mob.setChargeTicks(0);
					mob.failedOle = false;
				}

			}

		}

		public void func_75251_c() {
			super.func_75251_c();
			MutantHoglinEntity.this.setChargeTicks(0);
			MutantHoglinEntity.this.failedOle = false;
		}
	}

	/**
	 * Ground slam: on each check it has a 1 in 50 chance to start, provided the target is within
	 * 10 and no slam is active. It lasts while slam ticks stay above 0.
	 */
	class SlamGoal extends Goal {
		public SlamGoal() {
			this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
		}

		public boolean func_75250_a() {
			return MutantHoglinEntity.this.func_70638_az() != null && MutantHoglinEntity.this.func_70032_d(MutantHoglinEntity.this.func_70638_az()) <= 10.0F && MutantHoglinEntity.this.getSlamTicks() == 0 && MutantHoglinEntity.this.field_70146_Z.nextInt(50) == 0;
		}

		public boolean func_75253_b() {
			return MutantHoglinEntity.this.getSlamTicks() > 0;
		}

		public void func_75249_e() {
			super.func_75249_e();
			// The slam lasts 50 ticks counted down by func_70030_z, so the hit at 20 comes 30
			// ticks after the start and 20 more ticks follow.
			MutantHoglinEntity.this.setSlamTicks(50);
			MutantHoglinEntity.this.func_184185_a(SoundEvents.field_232714_fD_, MutantHoglinEntity.this.func_70599_aP(), MutantHoglinEntity.this.func_70647_i());
		}

		public void func_75246_d() {
			MutantHoglinEntity mob = MutantHoglinEntity.this;
			mob.func_70661_as().func_75499_g();
			// Damage is dealt only on the tick where the counter reads 20, so each slam hits once.
			if (mob.getSlamTicks() == 20) {
				mob.func_184185_a(SoundEvents.field_187539_bB, mob.func_70599_aP(), mob.func_70647_i());
				Iterator iterator = mob.field_70170_p.func_175647_a(LivingEntity.class, mob.func_174813_aQ().func_186662_g(7.5D), MutantHoglinEntity.GROUND_AND_ALIVE).iterator();

				while(iterator.hasNext()) {
					Entity entity = (Entity)iterator.next();
					if (entity != MutantHoglinEntity.this) {
						// Every entity within 7.5 of the box that passes GROUND_AND_ALIVE, except
						// this mob, takes twice the attack value (20 by default) and gets a 0.6
						// upward push.
						entity.func_70097_a(DamageSource.func_76358_a(mob), (float)mob.func_110148_a(Attributes.field_233823_f_).func_111126_e() * 2.0F);
						entity.func_213317_d(entity.func_213322_ci().func_72441_c(0.0D, 0.6000000238418579D, 0.0D));
					}
				}
			}

		}

		/**
		 * Clears slam ticks when the goal stops early, so func_75250_a can start a new slam.
		 */
		public void func_75251_c() {
			super.func_75251_c();
			MutantHoglinEntity.this.setSlamTicks(0);
		}
	}
	
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
