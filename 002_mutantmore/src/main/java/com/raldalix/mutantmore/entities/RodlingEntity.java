/*
 * Defines a flying, shoulder-riding mob that shoots fireballs and that its owner can upgrade by
 * handing it items. Five synced data parameters hold a shot countdown, a fireball strength and
 * three toggles. The constructor sets their starting values, NBT save and load keep every one
 * except the countdown, and each getter/setter pair wraps the data manager. func_82196_d aims at a
 * target and calls performRangedAttack, which sets the countdown to 10 and spawns a
 * RodlingFireballEntity. func_70030_z counts the countdown down each tick, and the GeckoLib
 * predicate plays the shoot animation while it is above zero.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.util.ClientEventBusSubscriber;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LandOnOwnersShoulderGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NonTamedTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RangedAttackGoal;
import net.minecraft.entity.ai.goal.SitGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.ShoulderRidingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class RodlingEntity extends ShoulderRidingEntity implements IRangedAttackMob, IAnimatable {
	/**
	 * Shot countdown in ticks: set to 10 by performRangedAttack and lowered by one in
	 * func_70030_z. It is never written to NBT, so it comes back as its registered default of 0
	 * after a load.
	 */
	public static final DataParameter<Integer> SHOOT_FIREBALL_TICKS = EntityDataManager.func_187226_a(RodlingEntity.class, DataSerializers.field_187192_b);
	/**
	 * Starts at 1 from the constructor, and func_230254_b_ raises it by one per
	 * Items.field_151059_bz, up to 10. RodlingFireballEntity turns it into hit damage and, above
	 * 5, an explosion.
	 */
	public static final DataParameter<Integer> FIREBALL_STRENGTH = EntityDataManager.func_187226_a(RodlingEntity.class, DataSerializers.field_187192_b);
	/**
	 * Read by RodlingFireballEntity to decide whether a block hit places fire and whether its
	 * explosion burns and uses DESTROY mode.
	 */
	public static final DataParameter<Boolean> BURN_BLOCKS = EntityDataManager.func_187226_a(RodlingEntity.class, DataSerializers.field_187198_h);
	/**
	 * Checked by the shoulder-landing goal in func_184651_r, so clearing it keeps that goal from
	 * starting.
	 */
	public static final DataParameter<Boolean> SHOULDER_SIT = EntityDataManager.func_187226_a(RodlingEntity.class, DataSerializers.field_187198_h);
	/**
	 * Only set, synced and saved in this class.
	 */
	public static final DataParameter<Boolean> ALWAYS_SHOW_NAME = EntityDataManager.func_187226_a(RodlingEntity.class, DataSerializers.field_187198_h);

	/**
	 * Returned by getFactory so GeckoLib can keep this entity's animation state.
	 */
	AnimationFactory factory = new AnimationFactory(this);

	/**
	 * Data defaults are already registered by func_70088_a, which the entity super constructor
	 * calls, so the setters below are valid here. They overwrite the registered strength of 0 with
	 * 1.
	 */
	public RodlingEntity(EntityType<? extends RodlingEntity> type, World world) {
		super(type, world);
		this.field_70765_h = new FlyingMovementController(this, 10, true);
		// A negative malus makes water nodes unusable for pathing, while a fire malus of 0 lets
		// paths cross fire freely.
		this.func_184644_a(PathNodeType.WATER, -1.0F);
		this.func_184644_a(PathNodeType.LAVA, 8.0F);
		this.func_184644_a(PathNodeType.DANGER_FIRE, 0.0F);
		this.func_184644_a(PathNodeType.DAMAGE_FIRE, 0.0F);
		this.func_70903_f(false);
		this.setFireballStrength(1);
		this.setCanBurnBlocks(true);
		this.setCanShoulderSit(true);
		this.setAlwaysShowName(false);
	}

	/**
	 * Returns the opposite of func_70909_n(); func_70623_bb uses the same test.
	 */
	protected boolean func_225511_J_() {
		return !this.func_70909_n();
	}

	/**
	 * Lower numbers win in the goal selectors. The ranged attack (2) outranks shoulder landing
	 * (3), following (6) and wandering (8). It moves at speed 1.25, with a 30-tick interval and a
	 * 12.5-block radius.
	 */
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
		this.field_70714_bg.func_75776_a(1, new SitGoal(this));
		this.field_70714_bg.func_75776_a(2, new RangedAttackGoal(this, 1.25D, 30, 12.5F));
		this.field_70714_bg.func_75776_a(6, new FollowOwnerGoal(this, 1.0D, 7.5F, 3.0F, false));
		this.field_70714_bg.func_75776_a(8, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(10, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(10, new LookRandomlyGoal(this));
		// The anonymous subclass adds the SHOULDER_SIT toggle on top of the base start condition,
		// so both must hold.
		this.field_70714_bg.func_75776_a(3, new LandOnOwnersShoulderGoal(this) {
			@Override
			public boolean func_75250_a() {
				return super.func_75250_a() && RodlingEntity.this.canShoulderSit();
			}
		});

		// The owner-related targeting runs first, then retaliation, and last the
		// NonTamedTargetGoal entries for players and iron golems.
		this.field_70715_bh.func_75776_a(1, new OwnerHurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new OwnerHurtTargetGoal(this));
		this.field_70715_bh.func_75776_a(3, (new HurtByTargetGoal(this)).func_220794_a());
		this.field_70715_bh.func_75776_a(5, new NonTamedTargetGoal<>(this, PlayerEntity.class, false, null));
		this.field_70715_bh.func_75776_a(6, new NonTamedTargetGoal<>(this, IronGolemEntity.class, false, null));
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// Stops at 0, so the value of 10 set per shot gives ten ticks of the shoot animation.
		if (this.getShootFireballTicks() > 0)
			this.setShootFireballTicks(this.getShootFireballTicks() - 1);
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The single controller blends animation changes over 5 ticks and asks predicate which
		// loop to play.
		data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
	}

	/**
	 * The shoot animation wins whenever the countdown is positive. Otherwise a limb swing strictly
	 * between -0.15 and 0.15 counts as standing still and plays the sit or idle loop, chosen by
	 * func_233685_eM_. For example, a swing of 0.2 with a countdown of 0 plays rodling_walk.
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		if (this.getShootFireballTicks() > 0) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_shoot", true));
		}
		else {
			if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
				if (this.func_233685_eM_())
					event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_sit", true));
				else
					event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_idle", true));
			}
			else {
				event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_walk", true));
			}
		}
		return PlayState.CONTINUE;
	}

	@Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		ItemStack itemstack = player.func_184586_b(hand);
		Item item = itemstack.func_77973_b();
		// This first branch runs only when func_70909_n() is false, the held item is
		// RODLING_CHECKER and func_184812_l_ holds for the player. It calls func_193101_c with the
		// player, stops navigation and passes null to func_70624_b.
		if (!this.func_70909_n() && item == ItemInit.RODLING_CHECKER.get() && player.func_184812_l_()) {
			this.func_193101_c(player);
			this.func_70661_as().func_75499_g();
			this.func_70624_b((LivingEntity)null);
			// Spawns five particles at random points inside the bounding box, half a block above a
			// random height, with Gaussian velocities of standard deviation 0.02.
			for(int i = 0; i < 5; ++i) {
				double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
				double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
				this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), d0, d1, d2);
			}
			return ActionResultType.SUCCESS;
		}
		else if (this.func_70909_n() && this.func_152114_e(player)) {
			if (item == ItemInit.RODLING_CHECKER.get()) {
				player.func_71029_a(Stats.field_75929_E.func_199076_b(item));
				this.func_184185_a(SoundEvents.field_187839_fV, 1.0F, 1.0F);
				if (player instanceof ServerPlayerEntity)
					CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity)player, itemstack);
				// The GUI is opened only on the logical client (field_72995_K); the stat, sound
				// and criterion run on both sides as coded.
				if (this.field_70170_p.field_72995_K)
					ClientEventBusSubscriber.displayRodlingCheckerGUI(this);
				return ActionResultType.SUCCESS;
			}
			else if (item == Items.field_151065_br) {
				// Below max health the item heals 1 point. If health is full and max health is
				// already 25, or the strength item is used at strength 10, nothing is consumed and
				// nothing is toggled, yet the call still returns SUCCESS.
				if (this.func_110143_aJ() < this.func_110138_aP()) {
					this.func_70691_i(1.0F);
					itemstack.func_190918_g(1);
					this.func_184185_a(SoundEvents.field_232699_cR_, 1.0F, 1.5F);
					for(int i = 0; i < 2; ++i) {
						double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
						this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), d0, d1, d2);
					}
					return ActionResultType.SUCCESS;
				}
				else if (this.func_110138_aP() < 25.0F) {
					// At full health the item raises max health instead, up to 25
					this.func_110148_a(Attributes.field_233818_a_).func_111128_a(this.func_110138_aP() + 1.0F);
					itemstack.func_190918_g(1);
					this.func_184185_a(SoundEvents.field_232699_cR_, 1.0F, 1.5F);
					for(int i = 0; i < 2; ++i) {
						double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
						this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), d0, d1, d2);
					}
					return ActionResultType.SUCCESS;
				}
			}
			else if (item == Items.field_151059_bz) {
				// Strength starts at 1, so nine items reach the cap of 10, and the fifth item
				// (strength 6) is the first to give explosions.
				if (this.getFireballStrength() < 10) {
					this.func_184185_a(SoundEvents.field_187616_bj, 1.0F, 1.5F);
					this.setFireballStrength(this.getFireballStrength() + 1);
					itemstack.func_190918_g(1);
					for(int i = 0; i < 2; ++i) {
						double d0 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d1 = this.field_70146_Z.nextGaussian() * 0.02D;
						double d2 = this.field_70146_Z.nextGaussian() * 0.02D;
						this.field_70170_p.func_195594_a(ParticleTypes.field_197631_x, this.func_226282_d_(1.0D), this.func_226279_cv_() + 0.5D, this.func_226287_g_(1.0D), d0, d1, d2);
					}
					return ActionResultType.SUCCESS;
				}
			}
			else {
				// Any other held item, including an empty hand, flips the flag that predicate
				// reads for the sit animation.
				this.func_233687_w_(!this.func_233685_eM_());
			}
			return ActionResultType.SUCCESS;
		}
		else {
			return super.func_230254_b_(player, hand);
		}
	}

	/**
	 * Every stack is rejected, and func_70878_b below rejects every partner.
	 */
	public boolean func_70877_b(ItemStack stack) {
		return false;
	}

	public boolean func_70878_b(AnimalEntity animal) {
		return false;
	}

	public AnimationFactory getFactory() {
		return this.factory;
	}

	/**
	 * The mob super constructor calls this to build navigation, so it runs before this class's
	 * constructor body.
	 */
	protected PathNavigator func_175447_b(World worldIn) {
		FlyingPathNavigator flyingpathnavigator = new FlyingPathNavigator(this, worldIn);
		flyingpathnavigator.func_75489_a(2.0D);
		flyingpathnavigator.func_192879_a(false);
		flyingpathnavigator.func_212239_d(true);
		flyingpathnavigator.func_192878_b(true);
		return flyingpathnavigator;
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
		// The field_233818_a_ value of 5.0 is the attribute that func_230254_b_ raises step by
		// step up to 25.
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233822_e_, (double)0.4F).func_233815_a_(Attributes.field_233821_d_, (double)0.3F).func_233815_a_(Attributes.field_233818_a_, 5.0D).func_233815_a_(Attributes.field_233823_f_, 2.0D).func_233815_a_(Attributes.field_233819_b_, 30D);
	}

	@Override
	protected float func_70647_i() {
		// performRangedAttack passes this as the pitch of its shot sound, so that sound is also
		// scaled by 1.5.
		return super.func_70647_i() * 1.5F;
	}

	protected SoundEvent func_184639_G() {
		return SoundEvents.field_187594_A;
	}

	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return SoundEvents.field_187603_D;
	}

	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187600_C;
	}

	public float func_70013_c() {
		return 1.0F;
	}

	public boolean func_230270_dK_() {
		return true;
	}

	/**
	 * Ignores the distance and multiplier and reports false, so nothing is applied here.
	 */
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	@Override
	public void func_70636_d() {
		// These ambient effects run only on the client. A sound plays on about 1 call in 75 unless
		// func_174814_R is true, at volume 1–2 and pitch 0.3–1.0, and five particles rise at 0.1
		// per call. The superclass update then runs on both sides.
		if (this.field_70170_p.field_72995_K) {
			if (this.field_70146_Z.nextInt(75) == 0 && !this.func_174814_R())
				this.field_70170_p.func_184134_a(func_226277_ct_() + 0.5D, func_226278_cu_() + 0.5D, func_226281_cx_() + 0.5D, SoundEvents.field_187597_B, func_184176_by(), 1.0F + this.field_70146_Z.nextFloat(), this.field_70146_Z.nextFloat() * 0.7F + 0.3F, false);
			if (this.field_70170_p.field_72995_K)
				for(int i = 0; i < 5; ++i)
					this.field_70170_p.func_195594_a(ParticleTypes.field_239813_am_, this.func_226282_d_(0.5D), this.func_226279_cv_(), this.func_226287_g_(0.5D), 0.0D, 0.1D, 0.0D);
		}
		super.func_70636_d();
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// These are only the registered defaults; the constructor replaces the strength of 0 with
		// 1 right after.
		this.field_70180_af.func_187214_a(SHOOT_FIREBALL_TICKS, 0);
		this.field_70180_af.func_187214_a(FIREBALL_STRENGTH, 0);
		this.field_70180_af.func_187214_a(BURN_BLOCKS, true);
		this.field_70180_af.func_187214_a(SHOULDER_SIT, true);
		this.field_70180_af.func_187214_a(ALWAYS_SHOW_NAME, false);
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		// The shot countdown is deliberately left out; only the strength and the three toggles
		// persist.
		compound.func_74768_a("FireballStrength", this.getFireballStrength());
		compound.func_74757_a("CanBurnBlocks", this.canBurnBlocks());
		compound.func_74757_a("CanShoulderSit", this.canShoulderSit());
		compound.func_74757_a("AlwaysShowName", this.alwaysShowName());
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// A missing key reads back as 0 or false. A compound without these keys therefore loads
		// with strength 0 and all three toggles off, rather than the constructor's values.
		this.setFireballStrength(compound.func_74762_e("FireballStrength"));
		this.setCanBurnBlocks(compound.func_74767_n("CanBurnBlocks"));
		this.setCanShoulderSit(compound.func_74767_n("CanShoulderSit"));
		this.setAlwaysShowName(compound.func_74767_n("AlwaysShowName"));
	}

	/**
	 * Every accessor goes through the synced data manager, so a value set on the server also
	 * reaches clients that track this entity.
	 */
	public int getShootFireballTicks() {
		return this.field_70180_af.func_187225_a(SHOOT_FIREBALL_TICKS);
	}

	public void setShootFireballTicks(int value) {
		this.field_70180_af.func_187227_b(SHOOT_FIREBALL_TICKS, Integer.valueOf(value));
	}

	public int getFireballStrength() {
		return this.field_70180_af.func_187225_a(FIREBALL_STRENGTH);
	}

	public void setFireballStrength(int value) {
		this.field_70180_af.func_187227_b(FIREBALL_STRENGTH, Integer.valueOf(value));
	}

	public boolean canBurnBlocks() {
		return this.field_70180_af.func_187225_a(BURN_BLOCKS);
	}

	public void setCanBurnBlocks(boolean value) {
		this.field_70180_af.func_187227_b(BURN_BLOCKS, Boolean.valueOf(value));
	}

	public boolean canShoulderSit() {
		return this.field_70180_af.func_187225_a(SHOULDER_SIT);
	}

	public void setCanShoulderSit(boolean value) {
		this.field_70180_af.func_187227_b(SHOULDER_SIT, Boolean.valueOf(value));
	}

	public boolean alwaysShowName() {
		return this.field_70180_af.func_187225_a(ALWAYS_SHOW_NAME);
	}

	public void setAlwaysShowName(boolean value) {
		this.field_70180_af.func_187227_b(ALWAYS_SHOW_NAME, Boolean.valueOf(value));
	}

	public AgeableEntity func_241840_a(ServerWorld serverWorld, AgeableEntity ageableEntity) {
		// No offspring is ever produced, and func_70631_g_ below always reports false.
		return null;
	}

	public boolean func_70631_g_() {
		return false;
	}

	@Override
	public void func_70623_bb() {
		// The superclass logic is skipped entirely while func_70909_n() is true.
		if (!this.func_70909_n())
			super.func_70623_bb();
	}

	public void func_82196_d(LivingEntity target, float distanceFactor) {
		// Aims at the target's horizontal position and at half its eye height above its feet.
		this.performRangedAttack(target.func_226277_ct_(), target.func_226278_cu_() + (double)target.func_70047_e() * 0.5D, target.func_226281_cx_());
	}

	/**
	 * The direction is the unnormalized vector from this rodling's eye position to the aim point.
	 * For example, an eye at (0, 64, 0) and a target point at (10, 65, 0) give (10, 1, 0).
	 */
	private void performRangedAttack(double x, double y, double z) {
		this.setShootFireballTicks(10);
		this.func_184185_a(SoundEvents.field_187606_E, this.func_70599_aP(), this.func_70647_i());
		double startX = this.func_226277_ct_();
		double startY = this.func_226280_cw_();
		double startZ = this.func_226281_cx_();
		double dx = x - startX;
		double dy = y - startY;
		double dz = z - startZ;
		RodlingFireballEntity fireball = new RodlingFireballEntity(this.field_70170_p, this, dx, dy, dz);
		// Stores this rodling on the fireball, so that func_234616_v_ there can read its strength
		// and burn toggle.
		fireball.func_212361_a(this);
		// Places the fireball at the same eye position that was used as the origin of the
		// direction.
		fireball.func_226288_n_(startX, startY, startZ);
		this.field_70170_p.func_217376_c(fireball);
	}
}
