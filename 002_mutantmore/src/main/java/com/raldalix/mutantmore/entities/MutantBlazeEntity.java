/*
 * Defines a large blaze-like monster animated through GeckoLib, whose three attacks are driven by
 * synchronized tick counters. Each inner goal class starts an attack by setting its counter,
 * func_70030_z counts all three down to zero, and the animation predicate, the size override and
 * func_70027_ad read them to show the current attack. The goals choose an attack by distance to
 * the target: a fireball beyond 8 blocks, a random rod shot within 8 blocks, and a random charge
 * beyond 12 blocks. Nearby mobs are pushed about in a small tornado while no rod shot runs. During
 * the death sequence the tornado widens until tick 80, when the blaze explodes, drops its core and
 * scatters 46 BlazeRodEntity projectiles.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MutantBlazeEntity extends MonsterEntity implements IAnimatable {

    /**
     * Used only by the rod shot to count RodlingEntity instances in a box grown by 25 around the
     * blaze; a new rodling is summoned only while that count is below 5.
     */
    private final EntityPredicate rodlingSummonPredicate = new EntityPredicate().func_221013_a(25).func_221014_c().func_221010_e().func_221008_a().func_221011_b();
    /**
     * Shared by the tornado push in func_70030_z and the widening pull in func_70609_aI to find
     * which living entities get moved.
     */
    private final EntityPredicate tornadoMobPredicate = new EntityPredicate().func_221013_a(50).func_221010_e().func_221008_a().func_221011_b();
    /**
     * Kept in EntityDataManager so the value reaches the client, where the animation predicate
     * reads it; registered with a default of 0 in func_70088_a.
     */
    public static final DataParameter<Integer> SHOOT_FIREBALL_TICKS = EntityDataManager.func_187226_a(MutantBlazeEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> ROD_SHOT_TICKS = EntityDataManager.func_187226_a(MutantBlazeEntity.class, DataSerializers.field_187192_b);
    /**
     * Besides timing the charge, this counter switches the entity's size, and every change to it
     * re-runs func_213323_x_ through func_184206_a.
     */
    public static final DataParameter<Integer> CHARGE_TICKS = EntityDataManager.func_187226_a(MutantBlazeEntity.class, DataSerializers.field_187192_b);
    private static final Predicate<Entity> GROUND_AND_ALIVE = (entity) -> entity.func_70089_S() && entity.func_233570_aj_();
    /**
     * Plain field, not synchronized. It is set to 70 when a fireball starts and loses one per call
     * of func_70030_z; ChargeGoal needs it below 60, so a charge can begin 11 decrements after a
     * fireball starts, while the next fireball waits the full 70.
     */
    public int fireballCooldown = 0;
    /**
     * Returned by getFactory for GeckoLib's animation manager.
     */
    AnimationFactory factory = new AnimationFactory(this);

    public MutantBlazeEntity(EntityType<? extends MutantBlazeEntity> entityType, World world) {
        super(entityType, world);
        // Per-node-type pathfinding values: water gets -1, lava 8 and both fire node types 0.
        this.func_184644_a(PathNodeType.WATER, -1.0F);
        this.func_184644_a(PathNodeType.LAVA, 8.0F);
        this.func_184644_a(PathNodeType.DANGER_FIRE, 0.0F);
        this.func_184644_a(PathNodeType.DAMAGE_FIRE, 0.0F);
        this.field_70728_aV = 50;
    }

    @Override
    protected void func_184651_r() {
        // Lower numbers win in the goal selector, so a rod shot outranks a charge, which outranks
        // a fireball; only the rod shot and charge goals declare the MOVE, JUMP and LOOK flags.
        this.field_70714_bg.func_75776_a(0, new MutantBlazeEntity.RodShotGoal());
        this.field_70714_bg.func_75776_a(1, new MutantBlazeEntity.ChargeGoal());
        this.field_70714_bg.func_75776_a(2, new MutantBlazeEntity.ShootFireballGoal());
        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
        // Retaliation against whatever hurt the blaze comes first; players and iron golems share
        // the next priority.
        this.field_70715_bh.func_75776_a(0, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal(this, IronGolemEntity.class, true));
    }

    @Override
    public void func_213323_x_() {
        // Keep the entity in place while its size is recalculated
        double x = this.func_226277_ct_();
        double y = this.func_226278_cu_();
        double z = this.func_226281_cx_();
        super.func_213323_x_();
        // func_184206_a calls this on every change to CHARGE_TICKS, which happens on each
        // decrement, so without restoring x, y and z the blaze could be moved by each size change
        // during a charge.
        this.func_70107_b(x, y, z);
    }

    @Override
    public EntitySize func_213305_a(Pose pose) {
        // While charging, the entity is 2.25 wide and 1.7 tall; otherwise the size for the pose
        // comes from the superclass.
        return this.getChargeTicks() > 0 ? EntitySize.func_220314_b(2.25F, 1.7F) : super.func_213305_a(pose);
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        // Reacts to each change of the charge counter: the size is recomputed, and when
        // func_70090_H is true there is a 1 in 20 chance of calling func_71061_d_.
        if (CHARGE_TICKS.equals(key)) {
            this.func_213323_x_();
            if (this.func_70090_H() && this.field_70146_Z.nextInt(20) == 0) {
                this.func_71061_d_();
            }
        }
        // The superclass still handles every key, including CHARGE_TICKS.
        super.func_184206_a(key);
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // Tornado: living entities in the bounding box grown by 2 horizontally and 1 vertically
        // are pushed, but only while no rod shot runs and only on ticks where the entity's own age
        // is a multiple of 5.
        for (LivingEntity livingentity : this.field_70170_p.func_217374_a(LivingEntity.class, this.tornadoMobPredicate, this, this.func_174813_aQ().func_72314_b(2D, 1D, 2D))) {
            if (this.getRodShotTicks() <= 0) {
                if (livingentity != this && livingentity.field_70173_aa % 5 == 0) {
                    livingentity.field_70133_I = true;
                    // The horizontal push aims at a random point from 2 below to 1 above the
                    // blaze's coordinate, minus the entity's coordinate, scaled by 0.25; for
                    // example, a blaze at x 10, an entity at x 12 and nextInt(4) = 3 give (10 - 2
                    // + 3 - 12) × 0.25 = -0.25, toward the blaze. The vertical part is (-2..3) ×
                    // 0.25.
                    Vector3d vec = new Vector3d(this.func_226277_ct_() - 2 + field_70146_Z.nextInt(4) - livingentity.func_226277_ct_(), -2 + field_70146_Z.nextInt(6), this.func_226281_cx_() - 2 + field_70146_Z.nextInt(4) - livingentity.func_226281_cx_()).func_186678_a(0.25F);
                    livingentity.func_213317_d(vec);
                }
            }
        }
        System.out.print("\r\n" + this.getShootFireballTicks());
        // The only countdown for all four timers: each stops at zero, so the goals' start checks
        // for a zero counter pass again once a counter has run out.
        if(this.fireballCooldown > 0) {
            this.fireballCooldown--;
        }
        if (this.getShootFireballTicks() > 0) {
            this.setShootFireballTicks(this.getShootFireballTicks() - 1);
        }
        if (this.getRodShotTicks() > 0) {
            this.setRodShotTicks(this.getRodShotTicks() - 1);
        }
        if (this.getChargeTicks() > 0) {
            this.setChargeTicks(this.getChargeTicks() - 1);
        }

    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named "controller" whose predicate is re-evaluated by GeckoLib,
        // blending between animations over 5 ticks.
        data.addAnimationController(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Checks run in priority order: death, then rod shot, charge and fireball, then idle or
        // walk. When several counters are running, only the first match plays.
        if (this.field_70725_aQ > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_blaze_death", false));
        } else if (this.getRodShotTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_blaze_rod_shot", true));
        } else if (this.getChargeTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_blaze_charge", true));
        } else if (this.getShootFireballTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_blaze_attack", true));
        } else if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_blaze_idle", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_blaze_walk", true));
        }
        return PlayState.CONTINUE;
    }

    protected void func_70609_aI() {
        // This counter also selects the death animation in the predicate and triggers the
        // explosion when it reaches 80.
        this.field_70725_aQ++;

        // The pull box grows with the counter using integer division: at 40 it is grown by 20, 10
        // and 20, while at 1 it is not grown at all.
        for (LivingEntity livingentity : this.field_70170_p.func_217374_a(LivingEntity.class, this.tornadoMobPredicate, this, this.func_174813_aQ().func_72314_b(this.field_70725_aQ / 2, this.field_70725_aQ / 4, this.field_70725_aQ / 2))) {
            if (livingentity != this && livingentity.field_70173_aa % 5 == 0) {
                livingentity.field_70133_I = true;
                // Same push as the tornado but wider: offsets of -4..3 on each axis before the
                // 0.25 scale.
                Vector3d vec = new Vector3d(this.func_226277_ct_() - 4 + field_70146_Z.nextInt(8) - livingentity.func_226277_ct_(), -4 + field_70146_Z.nextInt(8), this.func_226281_cx_() - 4 + field_70146_Z.nextInt(8) - livingentity.func_226281_cx_()).func_186678_a(0.25F);
                livingentity.func_213317_d(vec);
            }
        }


        if (this.field_70725_aQ == 80) {
            // The explosion of strength 5, with its flag set to true, is created only when
            // field_72995_K is false, and it destroys blocks only when the Forge mob-griefing
            // event allows it.
            if (!this.field_70170_p.field_72995_K) {
                boolean griefing = ForgeEventFactory.getMobGriefingEvent(this.field_70170_p, this);
                this.field_70170_p.func_217398_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 5.0F, true, griefing ? Explosion.Mode.DESTROY : Explosion.Mode.NONE);
            }
            this.func_199703_a(ItemInit.MUTANT_BLAZE_CORE.get());
            this.func_70106_y();
            for (int i = 0; i < 46; i++) {
                BlazeRodEntity part = new BlazeRodEntity(this.field_70170_p, this, 0);
                // Each rod gets a random horizontal velocity between -1.6 and 1.6 on x and z, and
                // an upward velocity of 0.1 to 0.35.
                part.func_213317_d(part.func_213322_ci().func_72441_c((this.field_70146_Z.nextFloat() * 1.6F * 2) - 1.6F, this.field_70146_Z.nextFloat() * 0.25F + 0.1F, (this.field_70146_Z.nextFloat() * 1.6F * 2) - 1.6F));
                this.field_70170_p.func_217376_c(part);
            }
        }
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Starts from the monster defaults and overrides five attribute values.
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233823_f_, 10.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.25D)
                .func_233815_a_(Attributes.field_233819_b_, 48.0D)
                .func_233815_a_(Attributes.field_233818_a_, 150.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }

    @Override
    protected void func_70088_a() {
        // super must run first so the base entity's data is registered before these three
        // counters, which all start at 0.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SHOOT_FIREBALL_TICKS, 0);
        this.field_70180_af.func_187214_a(ROD_SHOT_TICKS, 0);
        this.field_70180_af.func_187214_a(CHARGE_TICKS, 0);
    }

    public int getShootFireballTicks() {
        return this.field_70180_af.func_187225_a(SHOOT_FIREBALL_TICKS);
    }

    public void setShootFireballTicks(int ticks) {
        this.field_70180_af.func_187227_b(SHOOT_FIREBALL_TICKS, ticks);
    }

    public int getRodShotTicks() {
        return this.field_70180_af.func_187225_a(ROD_SHOT_TICKS);
    }

    public void setRodShotTicks(int ticks) {
        this.field_70180_af.func_187227_b(ROD_SHOT_TICKS, ticks);
    }

    public int getChargeTicks() {
        return this.field_70180_af.func_187225_a(CHARGE_TICKS);
    }

    public void setChargeTicks(int ticks) {
        // Setting a different value through the data manager leads to func_184206_a for this key,
        // which recomputes the size.
        this.field_70180_af.func_187227_b(CHARGE_TICKS, ticks);
    }

    @Override
    protected float func_70647_i() {
        // Scales the inherited value down by 1.25, so 1.0 becomes 0.8; the sounds at the fireball
        // and rod-shot calls pass this as their third argument.
        return super.func_70647_i() / 1.25F;
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187594_A;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSource) {
        return SoundEvents.field_187603_D;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187600_C;
    }

    public float func_70013_c() {
        return 1.0F;
    }

    @Override
    public void func_70636_d() {
        if (this.field_70170_p.field_72995_K) {
            // Within the field_72995_K branch there is a 1 in 24 chance per call of a positional
            // sound, skipped when func_174814_R is true. Every call also emits 15 particles around
            // the body, each with a random sideways drift and a downward speed.
            if (this.field_70146_Z.nextInt(24) == 0 && !this.func_174814_R()) {
                this.field_70170_p.func_184134_a(this.func_226277_ct_() + 0.5D, this.func_226278_cu_() + 0.5D, this.func_226281_cx_() + 0.5D, SoundEvents.field_187597_B, this.func_184176_by(), 1.0F + this.field_70146_Z.nextFloat(), this.field_70146_Z.nextFloat() * 0.7F + 0.3F, false);
            }

            if (this.field_70170_p.field_72995_K) {
                for (int i = 0; i < 15; ++i) {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197594_E, this.func_226282_d_(1.5D), this.func_226279_cv_() + 0.75D, this.func_226287_g_(1.5D), (this.field_70146_Z.nextDouble() - 0.5D) * 1.0D, -this.field_70146_Z.nextDouble(), (this.field_70146_Z.nextDouble() - 0.5D) * 1.0D);
                }
            }
        }

        super.func_70636_d();
    }

    private void performRangedAttack(LivingEntity target) {
        // Aims at the target's horizontal position and at half its func_70047_e height above its
        // base.
        this.performRangedAttack(target.func_226277_ct_(), target.func_226278_cu_() + (double) target.func_70047_e() * 0.5D, target.func_226281_cx_());
    }

    private void performRangedAttack(double x, double y, double z) {
        this.func_184185_a(SoundEvents.field_187557_bK, this.func_70599_aP(), this.func_70647_i());
        double startX = this.func_226277_ct_();
        double startY = this.func_226280_cw_();
        double startZ = this.func_226281_cx_();
        // The fireball's direction is the raw offset from the blaze to the aim point;
        // FireballEntity receives this vector unnormalized.
        double dx = x - startX;
        double dy = y - startY;
        double dz = z - startZ;
        FireballEntity fireballentity = new FireballEntity(this.field_70170_p, this, dx, dy, dz);
        // Set to 3 on every fireball from this blaze.
        fireballentity.field_92057_e = 3;
        fireballentity.func_212361_a(this);
        // Placed at the blaze's own x, func_226280_cw_ height and z, matching the origin used for
        // the direction.
        fireballentity.func_226288_n_(startX, startY, startZ);
        this.field_70170_p.func_217376_c(fireballentity);
    }

    public boolean func_230270_dK_() {
        return true;
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    @Override
    public boolean func_70027_ad() {
        // True while either a fireball or a rod shot is counting down.
        return this.getShootFireballTicks() > 0 || this.getRodShotTicks() > 0;
    }

    class ShootFireballGoal extends Goal {
        public ShootFireballGoal() {
        }

        public boolean func_75250_a() {
            // Can start only with a target farther than 8 blocks, no volley running and the
            // cooldown at zero or below.
            return MutantBlazeEntity.this.func_70638_az() != null && MutantBlazeEntity.this.func_70032_d(MutantBlazeEntity.this.func_70638_az()) > 8.0F && MutantBlazeEntity.this.getShootFireballTicks() == 0 && MutantBlazeEntity.this.fireballCooldown <= 0;
        }

        public boolean func_75253_b() {
            return MutantBlazeEntity.this.func_70638_az() != null && MutantBlazeEntity.this.getShootFireballTicks() > 0;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            // A 50-tick volley and a 70-tick cooldown start together, so there are 20 decrements
            // between the end of the volley and the earliest next one.
            MutantBlazeEntity.this.setShootFireballTicks(50);
            MutantBlazeEntity.this.fireballCooldown = 70;
        }

        public void func_75246_d() {
            MutantBlazeEntity.this.func_70015_d(1);
            MutantBlazeEntity mobentity = MutantBlazeEntity.this;
            mobentity.func_70671_ap().func_220679_a(mobentity.func_70638_az().func_226277_ct_(), mobentity.func_70638_az().func_226280_cw_(), mobentity.func_70638_az().func_226281_cx_());
            // The fireball leaves when the counter reads 10, which is 40 decrements after the 50
            // set at start, giving one shot per run.
            if (mobentity.getShootFireballTicks() == 10) {
                mobentity.performRangedAttack(mobentity.func_70638_az());
            }
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            // Clearing the counter when the goal ends stops the attack animation even if the
            // target was lost mid-volley.
            MutantBlazeEntity.this.setShootFireballTicks(0);
        }

        public boolean func_220685_C_() {
            return false;
        }
    }

    class RodShotGoal extends Goal {
        public RodShotGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public boolean func_75250_a() {
            // Within 8 blocks the rod shot is a random choice, with a 1 in 40 chance per check, so
            // the blaze will not always use it at close range.
            return MutantBlazeEntity.this.func_70638_az() != null && MutantBlazeEntity.this.func_70032_d(MutantBlazeEntity.this.func_70638_az()) <= 8.0F && MutantBlazeEntity.this.getRodShotTicks() == 0 && MutantBlazeEntity.this.field_70146_Z.nextInt(40) == 0;
        }

        public boolean func_75253_b() {
            return MutantBlazeEntity.this.func_70638_az() != null && MutantBlazeEntity.this.getRodShotTicks() > 0;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            // The burst fires halfway through this 50-tick count, at 25.
            MutantBlazeEntity.this.setRodShotTicks(50);
        }

        public void func_75246_d() {
            MutantBlazeEntity.this.func_70015_d(1);
            MutantBlazeEntity mobentity = MutantBlazeEntity.this;
            // Navigation is cleared on every tick, so the blaze stays put for the whole rod shot.
            mobentity.func_70661_as().func_75499_g();
            if (mobentity.getRodShotTicks() == 25) {
                mobentity.func_184185_a(SoundEvents.field_187603_D, mobentity.func_70599_aP(), mobentity.func_70647_i());
                // The box grows by 7 in every direction. GROUND_AND_ALIVE filters which entities are hit.
                for (Entity entity : mobentity.field_70170_p.func_175647_a(LivingEntity.class, mobentity.func_174813_aQ().func_186662_g(7), GROUND_AND_ALIVE)) {
                    if (entity != mobentity) {
                        entity.func_70097_a(DamageSource.func_76358_a(mobentity), 15);
                        entity.func_70015_d(5);
                        // The knockback direction is the blaze-to-target offset for every entity
                        // hit, not each entity's own offset. For example, dx 3 and dz 4 give a
                        // squared distance of 25 and a push of (0.36, 0.5, 0.48); the 0.001 floor
                        // avoids division by zero when the target is directly above the blaze.
                        double dx = mobentity.func_70638_az().func_226277_ct_() - mobentity.func_226277_ct_();
                        double dz = mobentity.func_70638_az().func_226281_cx_() - mobentity.func_226281_cx_();
                        double distanceSq = Math.max(dx * dx + dz * dz, 0.001D);
                        entity.field_70133_I = true;
                        entity.func_70024_g(dx / distanceSq * 3, 0.5D, dz / distanceSq * 3);
                    }
                }
                // Half of the bursts try to summon a rodling, which goes ahead only when fewer
                // than 5 rodlings are within the 25-block box.
                if (mobentity.field_70146_Z.nextBoolean() && mobentity.field_70170_p.func_217374_a(RodlingEntity.class, mobentity.rodlingSummonPredicate, mobentity, mobentity.func_174813_aQ().func_186662_g(25D)).size() < 5) {
                    // The cast requires field_70170_p to be a ServerWorld when this branch runs.
                    ServerWorld serverworld = (ServerWorld) mobentity.field_70170_p;
                    BlockPos blockpos = mobentity.func_233580_cy_();
                    RodlingEntity rodling = EntityTypeInit.RODLING.get().func_200721_a(mobentity.field_70170_p);
                    rodling.func_174828_a(blockpos, 0.0F, 0.0F);
                    rodling.func_213386_a(serverworld, mobentity.field_70170_p.func_175649_E(blockpos), SpawnReason.MOB_SUMMONED, (ILivingEntityData) null, (CompoundNBT) null);
                    // The new rodling takes on the blaze's current target before it is added to
                    // the world.
                    rodling.func_70624_b(mobentity.func_70638_az());
                    serverworld.func_242417_l(rodling);
                }
            }
        }

        public boolean func_220685_C_() {
            return false;
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            // Resets the counter, so an interrupted rod shot can be started again by the start
            // check, which requires 0.
            MutantBlazeEntity.this.setRodShotTicks(0);
        }
    }

    class ChargeGoal extends Goal {

        public ChargeGoal() {
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
        }

        public boolean func_220685_C_() {
            return false;
        }

        public boolean func_75250_a() {
            // Needs a target beyond 12 blocks, the fireball cooldown below 60, no charge running
            // and a 1 in 100 roll.
            return MutantBlazeEntity.this.func_70638_az() != null && MutantBlazeEntity.this.fireballCooldown < 60 && MutantBlazeEntity.this.func_70032_d(MutantBlazeEntity.this.func_70638_az()) > 12.0F && MutantBlazeEntity.this.getChargeTicks() == 0 && MutantBlazeEntity.this.field_70146_Z.nextInt(100) == 0;
        }

        public boolean func_75253_b() {
            // Ends early once the blaze is within 2 blocks of its target.
            return MutantBlazeEntity.this.func_70638_az() != null && MutantBlazeEntity.this.getChargeTicks() > 0 && MutantBlazeEntity.this.func_70032_d(MutantBlazeEntity.this.func_70638_az()) > 2.0F;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            // The 100-tick count also drives the larger size and the charge animation.
            MutantBlazeEntity.this.setChargeTicks(100);
        }

        public void func_75246_d() {
            MutantBlazeEntity.this.func_70015_d(1);
            MutantBlazeEntity mobentity = MutantBlazeEntity.this;
            LivingEntity target = MutantBlazeEntity.this.func_70638_az();
            mobentity.func_70671_ap().func_220679_a(mobentity.func_70638_az().func_226277_ct_(), mobentity.func_70638_az().func_226280_cw_(), mobentity.func_70638_az().func_226281_cx_());
            // Velocity is 5% of the offset to the target on each tick, so the charge slows as it
            // closes; a target 20 blocks away on x gives 1.0 per tick.
            Vector3d vec = new Vector3d(target.func_226277_ct_() - mobentity.func_226277_ct_(), target.func_226278_cu_() - mobentity.func_226278_cu_(), target.func_226281_cx_() - mobentity.func_226281_cx_()).func_186678_a(0.05F);
            mobentity.func_213317_d(vec);
            mobentity.func_70661_as().func_75499_g();
        }

        @Override
        public void func_75251_c() {
            // Unlike the other two goals, this one leaves CHARGE_TICKS alone when it ends, so the
            // counter keeps falling in func_70030_z and the charge size and animation last until
            // it reaches zero.
            super.func_75251_c();
        }
    }

}
