/*
 * Drives a shulker-like hostile mob whose behavior comes from tick counters kept in synced entity
 * data, written by AI goals and read by the animation predicate. OUT_TICKS holds the shell state:
 * 0 or less is closed, 16 starts emerging, and 1 means fully out. PEEK, SHOOT and TELEPORT ticks
 * mark short openings while the mob stays closed. The entity tick counts down the attack, peek,
 * shoot and teleport timers, while EmergeGoal and SpinGoal count down OUT and SPIN themselves.
 * Damage is refused while fully shut, and repeated player hits on the shut shell feed a knock
 * counter that can grant an advancement and force a peek.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ShulkerBulletEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MutantShulkerEntity extends MonsterEntity implements IAnimatable {
    /**
     * Six integer counters registered with EntityDataManager so both sides share them; each starts
     * at 0 in func_70088_a, the goals write them and the animation predicate reads them.
     */
    public static final DataParameter<Integer> ATTACK_TICKS = EntityDataManager.func_187226_a(MutantShulkerEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> SHOOT_TICKS = EntityDataManager.func_187226_a(MutantShulkerEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> PEEK_TICKS = EntityDataManager.func_187226_a(MutantShulkerEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> OUT_TICKS = EntityDataManager.func_187226_a(MutantShulkerEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> SPIN_TICKS = EntityDataManager.func_187226_a(MutantShulkerEntity.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> TELEPORT_TICKS = EntityDataManager.func_187226_a(MutantShulkerEntity.class, DataSerializers.field_187192_b);
    /**
     * GeckoLib animation state for this instance, returned from getFactory.
     */
    AnimationFactory factory = new AnimationFactory(this);
    /**
     * Counts player hits on the sealed shell within a rolling window; at 5 it grants the
     * advancement criterion and lets PeekGoal start without its random roll.
     */
    public int knockKnockCount = 0;
    /**
     * Window for knockKnockCount: each counted hit sets it to 40, the entity tick lowers it by
     * one, and the count is cleared when it reaches 0, so hits more than 40 ticks apart never add
     * up.
     */
    public int knockKnockRefreshTicks = 0;

    public MutantShulkerEntity(EntityType<? extends MutantShulkerEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70138_W = 1.0F;
    }

    /**
     * Set by the func_174812_G override; while true, the damage method skips the sealed-shell
     * immunity and the entity tick calls func_174812_G again.
     */
    public boolean killed = false;

    @Override
    public void func_174812_G() {
        super.func_174812_G();
        killed = true;
    }

    /**
     * SpinGoal and EmergeGoal at priority 0 outrank the bite, anvil drop, shot and peek; each
     * custom goal claims MOVE, JUMP and LOOK, so the selector runs only one of them at a time.
     */
    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        this.field_70714_bg.func_75776_a(0, new SpinGoal());
        this.field_70714_bg.func_75776_a(0, new EmergeGoal());
        this.field_70714_bg.func_75776_a(1, new AttackGoal(this));
        this.field_70714_bg.func_75776_a(2, new AnvilCrushGoal());
        this.field_70714_bg.func_75776_a(3, new ShootGoal());
        this.field_70714_bg.func_75776_a(4, new PeekGoal());
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        // Player targeting can only start while the shell is open or peeking, so a sealed mob does
        // not pick up a new player target.
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true) {
            @Override
            public boolean func_75250_a() {
                return super.func_75250_a() && (isPeeking() || !isClosed());
            }
        });
    }


    /**
     * Clearing the target forces OUT_TICKS to 0, closing the shell and ending any emerge, spin or
     * bite that depends on it.
     */
    @Override
    public void func_70624_b(@Nullable LivingEntity entitylivingbaseIn) {
        if(entitylivingbaseIn == null) {
            this.setOutTicks(0);
        }
        super.func_70624_b(entitylivingbaseIn);
    }

    /**
     * Rejects exactly the one effect compared here and defers every other effect to the superclass
     * check.
     */
    @Override
    public boolean func_70687_e(EffectInstance effectInstance) {
        return effectInstance.func_188419_a() == Effects.field_188424_y ? false : super.func_70687_e(effectInstance);
    }

    /**
     * Three paths: a sealed shell (closed, not peeking, not killed) takes no damage and only plays
     * a sound; an indirect source whose func_76346_g() is this mob is ignored; anything else
     * reaches the superclass, with a 1 in 5 server-side chance that a hit while peeking sets
     * OUT_TICKS to 16.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if(!killed && this.isClosed() && !this.isPeeking()) {
            // Only hits whose func_76364_f() is a ServerPlayerEntity count; five such hits, each
            // under 40 ticks after the previous one, make knockKnockCount 5 and award "knocked" to
            // the hitting player.
            if(source instanceof EntityDamageSource && ((EntityDamageSource) source).func_76364_f() instanceof ServerPlayerEntity) {
                this.knockKnockCount++;
                this.knockKnockRefreshTicks = 40;
                // Looked up through the running server on each counted hit; if the advancement is
                // not registered, adv is null and the count still grows but nothing is awarded.
                Advancement adv = ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(new ResourceLocation("mutantmore:mutantmore/knock_knock"));
                if(adv != null && this.knockKnockCount >= 5) {
                    System.out.print(adv);
                    ((ServerPlayerEntity)((EntityDamageSource) source).func_76364_f()).func_192039_O().func_192750_a(adv, "knocked");
                }
            }
            // Returning false after the sound absorbs the whole hit whatever its amount.
            this.func_184185_a(SoundEvents.field_187785_eU, this.func_70599_aP(), this.func_70647_i());
            return false;
        } else if(source instanceof IndirectEntityDamageSource && ((IndirectEntityDamageSource) source).func_76346_g() == this) {
            return false;
        } else {
            // Peeking includes the shooting and anvil-teleport windows, so any of them exposes the
            // shell to damage and to this emerge roll.
            if(this.isPeeking() && !this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(5) == 0) {
                this.setOutTicks(16);
            }
            return super.func_70097_a(source, amount);
        }
    }

    /**
     * True exactly when closed, while func_70104_M below is true exactly when open.
     */
    @Override
    public boolean func_241845_aY() {
        return this.isClosed();
    }

    public boolean func_70104_M() {
        return !this.isClosed();
    }

    /**
     * Only the value 1 counts as emerged; values 2 to 16 are mid-emergence, so an emerging mob is
     * neither closed nor emerged.
     */
    public boolean hasEmerged() {
        return this.getOutTicks() == 1;
    }

    public boolean isClosed() {
        return this.getOutTicks() <= 0;
    }

    /**
     * Any of the three short windows counts as a peek, opening the shell to damage and player
     * targeting without changing OUT_TICKS.
     */
    public boolean isPeeking() {
        return this.getPeekTicks() > 0 || this.getTeleportTicks() > 0 || this.getShootTicks() > 0;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(ATTACK_TICKS, 0);
        this.field_70180_af.func_187214_a(PEEK_TICKS, 0);
        this.field_70180_af.func_187214_a(SHOOT_TICKS, 0);
        this.field_70180_af.func_187214_a(OUT_TICKS, 0);
        this.field_70180_af.func_187214_a(SPIN_TICKS, 0);
        this.field_70180_af.func_187214_a(TELEPORT_TICKS, 0);
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        // While sealed, func_70691_i(2) runs on every 20th value of field_70173_aa.
        if(this.isClosed() && !isPeeking() && this.field_70173_aa % 20 == 0) {
            this.func_70691_i(2);
        }
        if(killed) {
            this.func_174812_G();
        }
        // Counts the knock window down; once it reaches 0 any partial count is dropped, so the 5
        // knocks must each fall within 40 ticks of the previous one.
        if(knockKnockRefreshTicks > 0) {
            knockKnockRefreshTicks--;
        }
        if(knockKnockRefreshTicks == 0 && knockKnockCount > 0) {
            knockKnockCount = 0;
        }
        System.out.print("\r\n" + this.getOutTicks());
        // Server-side, with a live target and OUT_TICKS not 1, each tick has a 1 in 500 chance to
        // set OUT_TICKS to 16; since 2 to 16 also fail hasEmerged, a roll during emergence
        // restarts it from 16.
        if(!this.field_70170_p.field_72995_K && this.func_70638_az() != null && this.func_70638_az().func_70089_S() && !hasEmerged() && this.field_70146_Z.nextInt(500) == 0) {
            this.setOutTicks(16);
        }
        // These four timers drop by one here each tick whether or not their goal still runs; the
        // goals key sounds and shots to exact values such as 18 or 15 as they pass.
        if(this.getAttackTicks() > 0) {
            this.setAttackTicks(this.getAttackTicks() - 1);
        }
        if(this.getPeekTicks() > 0) {
            this.setPeekTicks(this.getPeekTicks() - 1);
        }
        if(this.getShootTicks() > 0) {
            this.setShootTicks(this.getShootTicks() - 1);
        }
        if(this.getTeleportTicks() > 0) {
            this.setTeleportTicks(this.getTeleportTicks() - 1);
        }
    }

    /**
     * Melee bite that only starts and continues while fully emerged (OUT_TICKS 1).
     */
    class AttackGoal extends MeleeAttackGoal {
        public AttackGoal(MutantShulkerEntity mob) {
            super(mob, 1.0D, false);
        }

        /**
         * Returns whether the EntityAIBase should begin execution.
         */
        @Override
        public boolean func_75250_a() {
            return super.func_75250_a() && hasEmerged();
        }

        /**
         * Returns whether an in-progress EntityAIBase should continue executing
         */
        @Override
        public boolean func_75253_b() {
            return super.func_75253_b() && hasEmerged();
        }

        /**
         * Squared reach built from func_213311_cf(): the mob's value doubled and squared, plus the
         * target's; e.g. 2 on the mob and 0.6 on the target give 16 + 0.6 = 16.6, about 4.07
         * blocks.
         */
        protected double func_179512_a(LivingEntity attackTarget) {
            return this.field_75441_b.func_213311_cf() * 2.0F * this.field_75441_b.func_213311_cf() * 2.0F + attackTarget.func_213311_cf();
        }

        /**
         * Called when the target of the AI is within distance to attempt an attack
         */
        protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
            // Three bands by squared distance: within d0 with func_234040_h_() true it calls
            // func_234039_g_() and strikes; within 1.5 × d0 it starts the 20-tick bite timer and
            // sound only when func_234041_j_() is at most 30 and no bite is running; farther out
            // it calls func_234039_g_().
            double d0 = this.func_179512_a(enemy);
            if(distToEnemySqr <= d0 && this.func_234040_h_()) {
                this.func_234039_g_();
                this.field_75441_b.func_70652_k(enemy);
            } else if(distToEnemySqr <= d0 * 1.5D) {
                if(this.func_234040_h_()) {
                    this.func_234039_g_();
                }

                if(this.func_234041_j_() <= 30 && MutantShulkerEntity.this.getAttackTicks() <= 0) {
                    MutantShulkerEntity.this.setAttackTicks(20);
                    MutantShulkerEntity.this.func_184185_a(SoundEvents.field_191242_bl, MutantShulkerEntity.this.func_70599_aP(), MutantShulkerEntity.this.func_70647_i());
                }
            } else {
                this.func_234039_g_();
            }

        }
    }

    /**
     * Fires one bullet from the closed shell; while SHOOT_TICKS is above 0 the mob counts as
     * peeking.
     */
    class ShootGoal extends Goal {
        public ShootGoal() {
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean func_75250_a() {
            // Starts on a 1 in 50 roll, only when closed, holding a target and with no shot
            // counting down.
            return MutantShulkerEntity.this.func_70638_az() != null && isClosed() && MutantShulkerEntity.this.getShootTicks() == 0 && MutantShulkerEntity.this.field_70146_Z.nextInt(50) == 0;
        }

        public boolean func_75253_b() {
            return MutantShulkerEntity.this.func_70638_az() != null && isClosed() && MutantShulkerEntity.this.getShootTicks() > 0;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            MutantShulkerEntity.this.setShootTicks(20);
        }

        /**
         * SHOOT_TICKS is lowered by the entity tick, not here; from 20 a sound plays at 18, the
         * bullet spawns at 15 toward the current target on a random axis, and another sound plays
         * at 8, the goal ending at 0 or when the shell opens.
         */
        public void func_75246_d() {
            MutantShulkerEntity mob = MutantShulkerEntity.this;
            mob.func_70661_as().func_75499_g();
            if(mob.getShootTicks() == 18) {
                mob.func_184185_a(SoundEvents.field_187787_eV, mob.func_70599_aP(), mob.func_70647_i());
            } else if(mob.getShootTicks() == 15) {
                mob.func_184185_a(SoundEvents.field_187789_eW, mob.func_70599_aP(), mob.func_70647_i());
                mob.field_70170_p.func_217376_c(new ShulkerBulletEntity(mob.field_70170_p, mob, mob.func_70638_az(), Direction.Axis.func_239634_a_(mob.field_70146_Z)));
            } else if(mob.getShootTicks() == 8) {
                mob.func_184185_a(SoundEvents.field_187779_eR, mob.func_70599_aP(), mob.func_70647_i());
            }
        }

        /**
         * Reset so an interrupted shot leaves no peek state behind.
         */
        @Override
        public void func_75251_c() {
            super.func_75251_c();
            MutantShulkerEntity.this.setShootTicks(0);
        }
    }

    /**
     * A 30-tick peek while closed, with sounds at 27 and 7 as the entity tick counts PEEK_TICKS
     * down; five quick knocks let it start without its 1 in 150 roll.
     */
    class PeekGoal extends Goal {
        public PeekGoal() {
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean func_75250_a() {
            return isClosed() && MutantShulkerEntity.this.getPeekTicks() == 0 && (MutantShulkerEntity.this.field_70146_Z.nextInt(150) == 0 || MutantShulkerEntity.this.knockKnockCount >= 5);
        }

        public boolean func_75253_b() {
            return isClosed() && MutantShulkerEntity.this.getPeekTicks() > 0;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            MutantShulkerEntity.this.setPeekTicks(30);
        }

        public void func_75246_d() {
            MutantShulkerEntity mob = MutantShulkerEntity.this;
            mob.func_70661_as().func_75499_g();
            if(mob.getPeekTicks() == 27) {
                mob.func_184185_a(SoundEvents.field_187787_eV, mob.func_70599_aP(), mob.func_70647_i());
            } else if(mob.getPeekTicks() == 7) {
                mob.func_184185_a(SoundEvents.field_187779_eR, mob.func_70599_aP(), mob.func_70647_i());
            }
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            MutantShulkerEntity.this.setPeekTicks(0);
        }
    }

    /**
     * Plays out the emergence that begins when something sets OUT_TICKS to exactly 16.
     */
    class EmergeGoal extends Goal {
        public EmergeGoal() {
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean func_75250_a() {
            return MutantShulkerEntity.this.getOutTicks() == 16;
        }

        public boolean func_75253_b() {
            return MutantShulkerEntity.this.getOutTicks() > 1;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
        }

        /**
         * Lowers OUT_TICKS by one per tick but never below 1, e.g. 16, 15 … 1 over 15 ticks, with
         * a sound at 5; the continue check fails at 1, leaving the mob emerged until something
         * sets 0.
         */
        public void func_75246_d() {
            MutantShulkerEntity mob = MutantShulkerEntity.this;
            mob.func_70661_as().func_75499_g();
            if(mob.getOutTicks() > 1) {
                mob.setOutTicks(mob.getOutTicks() - 1);
            }
            if(mob.getOutTicks() == 5) {
                mob.func_184185_a(SoundEvents.field_187787_eV, mob.func_70599_aP(), mob.func_70647_i());
            }
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
        }
    }

    /**
     * Three-phase spin while emerged: wind-up from 41 to 12, a held phase at 11, and a wind-down
     * from 10 toward 0 that closes the shell.
     */
    class SpinGoal extends Goal {
        /**
         * Predicate filtering the living entities gathered around the mob during the held spin
         * phase.
         */
        private final EntityPredicate targeting = (new EntityPredicate()).func_221013_a(50.0).func_221014_c().func_221010_e().func_221008_a().func_221011_b();

        public SpinGoal() {
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean func_75250_a() {
            // Starts on a 1 in 300 roll only when fully emerged, holding a target and with no spin
            // running.
            return MutantShulkerEntity.this.func_70638_az() != null && hasEmerged() && MutantShulkerEntity.this.getSpinTicks() == 0 && MutantShulkerEntity.this.field_70146_Z.nextInt(300) == 0;
        }

        public boolean func_75253_b() {
            return MutantShulkerEntity.this.func_70638_az() != null && hasEmerged() && MutantShulkerEntity.this.getSpinTicks() > 0;
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            MutantShulkerEntity.this.setSpinTicks(41);
        }

        /**
         * Aims the look at the target and stops navigation each tick; unlike the other timers,
         * SPIN_TICKS is counted here rather than in the entity tick.
         */
        public void func_75246_d() {
            MutantShulkerEntity mob = MutantShulkerEntity.this;
            LivingEntity target = MutantShulkerEntity.this.func_70638_az();
            mob.func_70671_ap().func_220679_a(target.func_226277_ct_(), target.func_226280_cw_(), target.func_226281_cx_());
            mob.func_70661_as().func_75499_g();
            // Wind-up: 41 down to 11 takes 30 ticks, and when the count reaches 26 an upward
            // velocity of 1 is added once.
            if(mob.getSpinTicks() > 11) {
                mob.setSpinTicks(mob.getSpinTicks() - 1);
                if(mob.getSpinTicks() == 26) {
                    mob.func_213317_d(mob.func_213322_ci().func_72441_c(0, 1, 0));
                }
            } else if(mob.getSpinTicks() == 11) { //only during spin
                // SPIN_TICKS stays 11 while velocity is reset each tick toward the target, with 10
                // added to the height gap, scaled by 0.025; a target 20 blocks east at equal
                // height gives (0.5, 0.25, 0), then +0.75 on y because the mob is below target
                // height plus 7, ending at (0.5, 1.0, 0).
                Vector3d velocity = new Vector3d(target.func_226277_ct_() - mob.func_226277_ct_(), 10 + (target.func_226278_cu_() - mob.func_226278_cu_()), target.func_226281_cx_() - mob.func_226281_cx_()).func_186678_a(0.025F);
                mob.func_213317_d(velocity);
                // Pushes toward a hover height 7 above the target; at exactly that height no
                // correction is applied.
                if(mob.func_226278_cu_() < target.func_226278_cu_() + 7) {
                    mob.func_213317_d(mob.func_213322_ci().func_72441_c(0, 0.75, 0));
                } else if(mob.func_226278_cu_() > target.func_226278_cu_() + 7) {
                    mob.func_213317_d(mob.func_213322_ci().func_72441_c(0, -0.75, 0));
                }
                // On half the ticks, shoots at one random entity passing targeting inside the box
                // grown by 25, which need not be the current target.
                if(mob.field_70146_Z.nextBoolean()) {
                    List<LivingEntity> mobs = mob.field_70170_p.func_217374_a(LivingEntity.class, this.targeting, mob, mob.func_174813_aQ().func_186662_g(25));
                    if(mobs.size() > 0) {
                        mob.field_70170_p.func_217376_c(new ShulkerBulletEntity(mob.field_70170_p, mob, mobs.get(mob.field_70146_Z.nextInt(mobs.size())), Direction.Axis.func_239634_a_(mob.field_70146_Z)));
                    }
                }
                // A 1 in 200 roll per tick drops SPIN_TICKS to 10 and starts the wind-down, so the
                // held phase lasts about 200 ticks on average.
                if(mob.field_70146_Z.nextInt(200) == 0) {
                    mob.setSpinTicks(10);
                }
            } else if(mob.getSpinTicks() < 11 && mob.getSpinTicks() > 0) {
                mob.setSpinTicks(mob.getSpinTicks() - 1);
            } else if(mob.getSpinTicks() == 0) {
                mob.setOutTicks(0);
            }
        }

        /**
         * Ending for any reason, including a lost target, clears the spin and closes the shell.
         */
        @Override
        public void func_75251_c() {
            super.func_75251_c();
            MutantShulkerEntity.this.setSpinTicks(0);
            MutantShulkerEntity.this.setOutTicks(0);
        }
    }

    /**
     * Teleports above the target and drops onto it; the landing damage comes from func_225503_b_.
     */
    class AnvilCrushGoal extends Goal {

        public AnvilCrushGoal() {
            this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        public boolean func_75250_a() {
            // Rolls 1 in 100 per check while closed and 1 in 300 while open.
            return MutantShulkerEntity.this.func_70638_az() != null && MutantShulkerEntity.this.getTeleportTicks() == 0 && MutantShulkerEntity.this.field_70146_Z.nextInt(isClosed() ? 100 : 300) == 0;
        }

        public boolean func_75253_b() {
            // The goal keeps running after the 20-tick window until it lands (func_233570_aj_()).
            return MutantShulkerEntity.this.func_70638_az() != null && (MutantShulkerEntity.this.getTeleportTicks() > 0 || !MutantShulkerEntity.this.func_233570_aj_());
        }

        @Override
        public void func_75249_e() {
            super.func_75249_e();
            // TELEPORT_TICKS also makes the mob count as peeking, so it can be hurt during the
            // drop.
            MutantShulkerEntity.this.setTeleportTicks(20);
            MutantShulkerEntity.this.func_184185_a(SoundEvents.field_187791_eX, MutantShulkerEntity.this.func_70599_aP(), MutantShulkerEntity.this.func_70647_i());
        }

        public void func_75246_d() {
            MutantShulkerEntity mob = MutantShulkerEntity.this;
            mob.func_70661_as().func_75499_g();
            // Halfway through the 20-tick window the mob moves to 5 above the target's position at
            // that moment.
            if(mob.getTeleportTicks() == 10) {
                mob.func_70634_a(mob.func_70638_az().func_226277_ct_(),
                mob.func_70638_az().func_226278_cu_() + 5, mob.func_70638_az().func_226281_cx_());
            }
        }

        @Override
        public void func_75251_c() {
            super.func_75251_c();
            // Resetting OUT_TICKS makes the mob land closed, even if it was emerged when the goal
            // started.
            MutantShulkerEntity.this.setTeleportTicks(0);
            MutantShulkerEntity.this.setOutTicks(0);
        }
    }

    /**
     * Base attribute values chained onto the monster defaults, one attribute per call.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233824_g_, 1.0D).func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233821_d_, (double)0.35F).func_233815_a_(Attributes.field_233819_b_, 30.0D).func_233815_a_(Attributes.field_233818_a_, 150.0D).func_233815_a_(Attributes.field_233823_f_, 18.0D);
    }

    /**
     * Falls of 1 block or less deal nothing; otherwise every entity the list holds within the
     * bounding box takes ceil(distance − 1) × 6, capped at 40, from DamageSourceInit.fallingMob,
     * e.g. 5 blocks gives 4 × 6 = 24 and 8 blocks gives 42, capped to 40.
     */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        int i = MathHelper.func_76123_f(distance - 1.0F);
        if(i > 0) {
            List<Entity> list = Lists.newArrayList(this.field_70170_p.func_72839_b(this, this.func_174813_aQ()));
            for(Entity entity : list) {
                entity.func_70097_a(DamageSourceInit.fallingMob(this, this), Math.min(MathHelper.func_76141_d((float)i * 6.0F), 40));
            }
        }

        return false;
    }

    @Override
    protected float func_70647_i() {
        // Scales the inherited pitch down, e.g. 1.0 becomes 0.8.
        return super.func_70647_i() / 1.25F;
    }

    protected SoundEvent func_184639_G() {
        return SoundEvents.field_187773_eO;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187783_eT;
    }

    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187781_eS;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.field_187775_eP;
    }

    protected void func_180429_a(BlockPos pos, BlockState blockIn) {
        // Fixed volume 0.15 and pitch 0.75 for every step.
        this.func_184185_a(this.getStepSound(), 0.15F, 0.75F);
    }

    public int func_70641_bl() {
        return 1;
    }

    public int getShootTicks() {
        return this.field_70180_af.func_187225_a(SHOOT_TICKS);
    }

    public void setShootTicks(int ticks) {
        this.field_70180_af.func_187227_b(SHOOT_TICKS, ticks);
    }

    public int getAttackTicks() {
        return this.field_70180_af.func_187225_a(ATTACK_TICKS);
    }

    public void setAttackTicks(int ticks) {
        this.field_70180_af.func_187227_b(ATTACK_TICKS, ticks);
    }

    public int getPeekTicks() {
        return this.field_70180_af.func_187225_a(PEEK_TICKS);
    }

    public int getOutTicks() {
        return this.field_70180_af.func_187225_a(OUT_TICKS);
    }

    public void setPeekTicks(int ticks) {
        this.field_70180_af.func_187227_b(PEEK_TICKS, ticks);
    }

    public void setOutTicks(int ticks) {
        this.field_70180_af.func_187227_b(OUT_TICKS, ticks);
    }

    public int getSpinTicks() {
        return this.field_70180_af.func_187225_a(SPIN_TICKS);
    }

    public void setSpinTicks(int ticks) {
        this.field_70180_af.func_187227_b(SPIN_TICKS, ticks);
    }

    public int getTeleportTicks() {
        return this.field_70180_af.func_187225_a(TELEPORT_TICKS);
    }

    public void setTeleportTicks(int ticks) {
        this.field_70180_af.func_187227_b(TELEPORT_TICKS, ticks);
    }

    /**
     * One controller with a transition length of 5, driven by predicate.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    /**
     * Checks run top to bottom and the first match wins, so emerging and spin phases override
     * bites, teleports, shots and peeks; a fully emerged mob with limb swing between −0.15 and
     * 0.15 idles outside the shell, otherwise it walks.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // field_70725_aQ is raised in func_70609_aI, so any value above 1 shows the closed idle
        // pose.
        if(this.field_70725_aQ > 1) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_idle", true));
        } else if(this.getOutTicks() > 1) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_out", true));
        } else if(this.getSpinTicks() > 11) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_ready_spin", true));
        } else if(this.getSpinTicks() == 11) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_spin", true));
        } else if(this.getSpinTicks() < 11 && this.getSpinTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_in", true));
        } else if(this.getAttackTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_bite", true));
        } else if(this.getTeleportTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_teleport", true));
        } else if(this.getShootTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_shoot", true));
        } else if(this.getPeekTicks() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_peek", true));
        } else if(this.hasEmerged()) {
            if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_out_idle", true));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_walk", true));
            }
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_idle", true));
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void func_70609_aI() {
        // Counts up once per call; at exactly 60 the mob drops MUTANT_SHULKER_BOX, calls
        // func_70106_y and spawns 20 particles with Gaussian velocities of standard deviation 0.02
        // per axis.
        ++this.field_70725_aQ;
        if(this.field_70725_aQ == 60) {
            this.func_199703_a(ItemInit.MUTANT_SHULKER_BOX.get());
            this.func_70106_y();
            for(int i = 0; i < 20; ++i) {
                double velocityX = this.field_70146_Z.nextGaussian() * 0.02D;
                double velocityY = this.field_70146_Z.nextGaussian() * 0.02D;
                double velocityZ = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, this.func_226282_d_(1.0D), this.func_226279_cv_(), this.func_226287_g_(1.0D), velocityX, velocityY, velocityZ);
            }
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Picks a random point up to 32 blocks away on x and z and from 32 below to 31 above, trying
     * only when func_201670_d() is false and the mob is alive.
     */
    protected boolean teleport() {
        if(!this.field_70170_p.func_201670_d() && this.func_70089_S()) {
            double newX = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * 64.0D;
            double newY = this.func_226278_cu_() + (double)(this.field_70146_Z.nextInt(64) - 32);
            double newZ = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * 64.0D;
            return this.teleport(newX, newY, newZ);
        } else {
            return false;
        }
    }

    /**
     * The direction runs from the entity to this mob and is normalized, so subtracting 16 times it
     * moves the destination toward the entity, plus up to ±4 jitter on x and z and −8 to +7 on y.
     */
    private boolean teleportTowards(Entity entity) {
        Vector3d direction = new Vector3d(this.func_226277_ct_() - entity.func_226277_ct_(), this.func_226283_e_(0.5D) - entity.func_226280_cw_(), this.func_226281_cx_() - entity.func_226281_cx_());
        direction = direction.func_72432_b();
        double reach = 16.0D;
        double x = this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * 8.0D - direction.field_72450_a * reach;
        double y = this.func_226278_cu_() + (this.field_70146_Z.nextInt(16) - 8) - direction.field_72448_b * reach;
        double z = this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * 8.0D - direction.field_72449_c * reach;
        return this.teleport(x, y, z);
    }

    private boolean teleport(double x, double y, double z) {
        BlockPos.Mutable mutablePos = new BlockPos.Mutable(x, y, z);
        // Scans down from the requested point until the block's material passes func_76230_c() or
        // y reaches 0; the found position is only checked, never used as the destination.
        while(mutablePos.func_177956_o() > 0 && !this.field_70170_p.func_180495_p(mutablePos).func_185904_a().func_76230_c()) {
            mutablePos.func_189536_c(Direction.DOWN);
        }
        BlockState state = this.field_70170_p.func_180495_p(mutablePos);
        boolean solid = state.func_185904_a().func_76230_c();
        boolean inWater = state.func_204520_s().func_206884_a(FluidTags.field_206959_a);
        // Rejects a landing block holding water; otherwise the Forge ender-teleport event may
        // cancel the move or change its target, and the event's coordinates, not x, y, z, are
        // passed to func_213373_a.
        if(solid && !inWater) {
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
            if(event.isCanceled()) return false;
            boolean teleported = func_213373_a(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
            // On success and unless func_174814_R() is true, the sound plays once at
            // field_70169_q, field_70167_r, field_70166_s and once at the mob.
            if(teleported && !this.func_174814_R()) {
                this.field_70170_p.func_184148_a((PlayerEntity)null, this.field_70169_q, this.field_70167_r, this.field_70166_s, SoundEvents.field_187791_eX, this.func_184176_by(), 1.0F, 1.0F);
                this.func_184185_a(SoundEvents.field_187791_eX, 1.0F, 1.0F);
            }
            return teleported;
        }
        return false;
    }
}
