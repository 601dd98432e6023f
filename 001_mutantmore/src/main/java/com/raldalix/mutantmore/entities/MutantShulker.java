/*
 * Defines a boss mob that switches between an open, walking form and a closed shell form, tracked
 * by the synced IN_BOX flag. While the shell is closed it refuses damage, except from
 * DamageSource.f_19317_ or while an attack animation holds it open, and it heals on a timer. Each
 * attack goal arms one of the public animation counters in m_8056_ and sends a byte through
 * m_7605_, so m_7822_ sets the same counter on clients; the goal then acts in m_8037_ when the
 * counter reaches its action point. tickDownAnimTimers counts all counters down once per m_6075_,
 * and the GeckoLib predicate picks the animation from them. The per-tick methods m_6075_, m_8107_
 * and m_8024_ handle contact damage, block breaking, teleports, shell healing and boss bar
 * visibility, and m_6153_ plays a long death sequence that ends in an explosion and a delayed loot
 * drop.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.ai.goals.AllDirectionsTargetGoal;
import com.raldalix.mutantmore.ai.goals.ApproachTargetGoal;
import com.raldalix.mutantmore.ai.goals.LookAtTargetGoal;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsClientConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerClientConfig;
import com.raldalix.mutantmore.config.MutantShulkerCommonConfig;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.MusicInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IHasBossMusic;
import com.raldalix.mutantmore.interfaces.IHasCustomExplosion;
import com.raldalix.mutantmore.interfaces.IMutatable;
import com.raldalix.mutantmore.interfaces.INaturallySpawningMutant;
import com.raldalix.mutantmore.pathfinding.ImprovedMoveControl;
import com.raldalix.mutantmore.util.BossMusicUtils;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.collect.Lists;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.Control;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Besides the animation interfaces, it implements the mutation, natural-spawn, boss-music and
 * custom-explosion contracts through onMutated, onMutantSpawned, shouldPlayMusic, getBossMusic and
 * canHarmWithExplosion further down.
 */
public class MutantShulker extends Monster implements IAnimatable, IAnimationTickable, IMutatable, INaturallySpawningMutant, IHasBossMusic, IHasCustomExplosion {
    /**
     * Synced shell state read by isInBox on both sides; it switches the hitbox size in m_6972_,
     * the eye height, damage immunity in m_6469_ and which goals may start.
     */
    private static final EntityDataAccessor<Boolean> IN_BOX = SynchedEntityData.m_135353_(MutantShulker.class, EntityDataSerializers.f_135035_);
    /**
     * Set by AnvilCrushAttackGoal after its teleport above the target and cleared in m_6075_ once
     * f_201939_ is seen; while set, m_8107_ damages each touching entity once per drop.
     */
    private static final EntityDataAccessor<Boolean> ANVIL_ATTACKING = SynchedEntityData.m_135353_(MutantShulker.class, EntityDataSerializers.f_135035_);
    /**
     * One-shot flag kept in NBT: the first server tick that sees it runs
     * onMutantSpawned(STRUCTURE) and then clears it.
     */
    private static final EntityDataAccessor<Boolean> SPAWNED_IN_STRUCTURE = SynchedEntityData.m_135353_(MutantShulker.class, EntityDataSerializers.f_135035_);
    /**
     * Network id of the current target, rewritten every server tick and 0 when there is none;
     * clients read it in shouldPlayMusic.
     */
    private static final EntityDataAccessor<Integer> TARGETED_ENTITY_ID = SynchedEntityData.m_135353_(MutantShulker.class, EntityDataSerializers.f_135028_);

    /**
     * GeckoLib animation state for this instance, returned by getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Each *AnimationTick counts down from its *Length once a move starts and sits at 0 when idle.
     * Goals compare it with an action point measured in remaining ticks, so with a length of 45
     * the shots at 25, 15 and 10 fire 20, 30 and 35 ticks after the start.
     */
    public int specialAnimationTick;
    public final int specialAnimationLength = 45;
    public int introAnimationTick;
    public final int introAnimationLength = 45;
    public int shootAnimationTick;
    public int shootAnimationLength = 45;
    public int shootAnimationActionPoint1 = 25;
    public int shootAnimationActionPoint2 = 15;
    public int shootAnimationActionPoint3 = 10;
    public int biteAnimationTick;
    public int biteAnimationLength = 55;
    /**
     * The bite lands when 38 of 55 ticks remain, 17 ticks after it starts.
     */
    public int biteAnimationActionPoint = 38;
    public int prepareFlyAnimationTick;
    public int prepareFlyAnimationLength = 21;
    /**
     * FlyGoal gives an upward push when 8 of 21 ticks remain and turns flying on when 1 remains.
     */
    public int prepareFlyActionPoint = 8;
    /**
     * Set on the server by FlyGoal and by the hit-cancels-flight path, and on clients by event ids
     * 5 and 6. m_6075_ copies it into m_20242_; it also enables contact damage, flight griefing
     * and the spinning animation, and mutes step sounds.
     */
    public boolean flying = false;
    public int summonTrapsAnimationTick;
    public int summonTrapsAnimationLength = 50;
    public int specialAnimationTickInShell;
    public int specialAnimationLengthInShell = 50;
    public int shootAnimationTickInShell;
    public int shootAnimationLengthInShell = 47;
    /**
     * The in-shell shot fires when 20 of 47 ticks remain, which is 27 ticks after the shell opens.
     */
    public int shootAnimationActionPointInShell = 20;
    public int summonTrapsAnimationTickInShell;
    public int summonTrapsAnimationLengthInShell = 50;
    public int anvilCrushAnimationTick;
    public int anvilCrushAnimationLength = 43;
    /**
     * The anvil teleport happens when 28 of 43 ticks remain, 15 ticks after the shell opens.
     */
    public int anvilCrushAnimationActionPoint = 28;

    /**
     * Health restored by shell healing since the shell last closed; setInBox(true) zeroes it, and
     * LeaveShellGoal compares it with leave_shell_health_healed.
     */
    public float healthHealedInShell = 0;
    /**
     * Ticks until the crush sound may play again on contact; m_8107_ sets it to 40 and m_6075_
     * lowers it, so several victims hit at once produce a single sound.
     */
    public int anvilCrushSoundCooldown = 0;

    /**
     * Value of f_19797_ before which EnterShellGoal, the end of flight and the hit-cancels-flight
     * path will not close the shell. LeaveShellGoal sets it to the current tick plus
     * enter_shell_cooldown.
     */
    public int nextEnterShellTime;
    /**
     * Source saved by m_6667_ so that m_6153_ can drop loot with it when the death sequence ends.
     */
    public DamageSource killedBy;
    /**
     * Living entities already damaged by the current anvil drop; m_6075_ clears it when the drop
     * ends, so each victim is hit once per drop.
     */
    public List<LivingEntity> alreadyCrushed = Lists.newArrayList();

    /**
     * A 1.9 by 1.9 box that m_6972_ returns for every pose while the shell is closed.
     */
    public static EntityDimensions inBoxDimensions = EntityDimensions.m_20395_(1.9F, 1.9F);

    /**
     * Boss bar whose title follows the entity's name and whose progress m_8024_ sets to health
     * over max health.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_12).m_7003_(true);
    /**
     * Countdown armed to 20 by m_6469_ and consumed in m_8024_; when it reaches zero, blocks
     * around the hitbox are broken.
     */
    private int destroyBlocksTick;

    /**
     * Replaces the move control with ImprovedMoveControl and takes the experience reward from
     * config each time an instance is built.
     */
    public MutantShulker(EntityType<? extends MutantShulker> type, Level level) {
        super(type, level);
        this.f_21342_ = new ImprovedMoveControl(this, 90, 7);
        this.f_21364_ = MutantShulkerCommonConfig.exp_reward.get();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Claims every flag during the intro animation, so no other goal can move, turn or
        // retarget the mob.
        this.f_21345_.m_25352_(0, new RemainStationaryGoal());
        // The shell goals sit at priority 0, beside floating and the intro lock, so a shell change
        // outranks any attack.
        if (MutantShulkerCommonConfig.enters_shell.get()) this.f_21345_.m_25352_(0, new EnterShellGoal());
        if (MutantShulkerCommonConfig.leaves_shell.get()) this.f_21345_.m_25352_(0, new LeaveShellGoal());
        if (MutantShulkerCommonConfig.uses_fly.get()) this.f_21345_.m_25352_(1, new FlyGoal(this));
        if (MutantShulkerCommonConfig.uses_anvil_crush.get()) this.f_21345_.m_25352_(1, new AnvilCrushAttackGoal(this));
        if (MutantShulkerCommonConfig.uses_scatter_traps.get()) this.f_21345_.m_25352_(2, new ScatterTrapsAttackGoal(this));
        if (MutantShulkerCommonConfig.uses_scatter_traps_in_shell.get()) this.f_21345_.m_25352_(2, new ScatterTrapsAttackInShellGoal(this));
        if (MutantShulkerCommonConfig.uses_bite.get()) this.f_21345_.m_25352_(3, new BiteAttackGoal(this));
        if (MutantShulkerCommonConfig.uses_shoot.get()) this.f_21345_.m_25352_(4, new ShootAttackGoal(this));
        if (MutantShulkerCommonConfig.uses_shoot_in_shell.get()) this.f_21345_.m_25352_(4, new ShootAttackGoalInShell(this));
        this.f_21345_.m_25352_(6, new LookAtTargetGoal(this));
        // Approaching the target is suppressed while shelled, so a closed mob stays put while
        // shell attacks run.
        this.f_21345_.m_25352_(5, new ApproachTargetGoal(this, MutantShulkerCommonConfig.follow_target_wanted_distance.get(), MutantShulkerCommonConfig.following_movement_speed_multiplier.get(), true) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !isInBox();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !isInBox();
            }
        });
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Mob.class, 7.5F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Random strolling carries the same shell check as approaching.
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !isInBox();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && !isInBox();
            }
        });
        // Retaliation outranks player targeting, which in turn outranks tag-based targets.
        this.f_21346_.m_25352_(0, (new HurtByTargetGoal(this)).m_26146_(6000));
        // Players are targeted only if both the per-mob switch and the grouped players-off option
        // allow it.
        if (MutantShulkerCommonConfig.attacks_players.get() && !MutantMoreGroupedOptionsCommonConfig.mutants_attack_players_off.get()) {
            this.f_21346_.m_25352_(1, new AllDirectionsTargetGoal<>(this, Player.class, true).m_26146_(6000));
        }
        // Only entity types tagged MUTANT_SHULKER_TARGETS qualify. The overridden search box
        // ignores the distance argument and grows the hitbox by follow_non_player_distance on all
        // three axes, so the vertical reach equals the horizontal reach.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 20, false, false, (entity -> entity.m_6095_().m_204039_(TagInit.EntityTypes.MUTANT_SHULKER_TARGETS))) {
            @Override
            protected AABB m_7255_(double targetDistance) {
                return this.f_26135_.m_20191_().m_82377_(MutantShulkerCommonConfig.follow_non_player_distance.get(), MutantShulkerCommonConfig.follow_non_player_distance.get(), MutantShulkerCommonConfig.follow_non_player_distance.get());
            }
        });
    }

    @Override
    public boolean canHarmWithExplosion(Entity entity) {
        return canHarm(entity);
    }

    /**
     * Returns the MiscUtils verdict for the MUTANT_SHULKER_CANT_HURT tag; both explosions and the
     * contact checks in m_8107_ go through it.
     */
    boolean canHarm(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_CANT_HURT, this, entity, this, null)) return true;
        return false;
    }

    public float getStepHeight() {
        return 1.6F;
    }

    /**
     * Swaps in MutantShulkerNavigation so that path finding uses the node evaluator below.
     */
    protected PathNavigation m_6037_(Level level) {
        return new MutantShulkerNavigation(this, level);
    }

    protected BodyRotationControl m_7560_() {
        return new MutantShulkerBodyRotationControl(this);
    }

    /**
     * Ground navigation that builds its PathFinder around MutantShulkerNodeEvaluator.
     */
    static class MutantShulkerNavigation extends GroundPathNavigation {
        public MutantShulkerNavigation(Mob mob, Level level) {
            super(mob, level);
        }

        /**
         * The evaluator field is assigned before the PathFinder is built, so the navigation and
         * the path finder hold the same evaluator.
         */
        protected PathFinder m_5532_(int maxVisitedNodes) {
            this.f_26508_ = new MutantShulkerNodeEvaluator();
            return new PathFinder(this.f_26508_, maxVisitedNodes);
        }
    }

    /**
     * Classifies tagged walk-through blocks as OPEN when walk griefing is on and the grouped
     * griefing-off option is not, so paths lead straight through them. m_8107_ breaks those same
     * blocks under the same two switches when the mob bumps into them.
     */
    static class MutantShulkerNodeEvaluator extends WalkNodeEvaluator {
        @Override
        public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
            if (level.m_8055_(new BlockPos(x, y, z)).m_204336_(TagInit.Blocks.MUTANT_SHULKER_WALKS_THROUGH) && MutantShulkerCommonConfig.walk_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get()) return BlockPathTypes.OPEN;
            // Every other position falls back to the inherited classification.
            return m_77604_(level, new BlockPos.MutableBlockPos(x, y, z));
        }
    }

    /**
     * True during the bite and the intro; the body rotation control couples head and body yaw only
     * while this holds.
     */
    public boolean shouldBodyMoveWithHead() {
        return this.biteAnimationTick > 0 || this.introAnimationTick > 0;
    }

    /**
     * Lets head and body turn independently, except during the bite and the intro, when each turns
     * toward the other by up to 75 degrees per call.
     */
    public class MutantShulkerBodyRotationControl extends BodyRotationControl implements Control {
        private final Mob mob;
        private int headStableTime;
        private float lastStableYHeadRot;

        public MutantShulkerBodyRotationControl(Mob pMob) {
            super(pMob);
            this.mob = pMob;
        }

        /**
         * While moving, the body takes the mob's yaw and the head's yaw is recorded as stable.
         * While still, a head swing of more than 15 degrees restarts the timer and may turn the
         * body; after more than 10 quiet calls the body eases toward the head. The still branch is
         * skipped whenever m_146895_ returns a Mob.
         */
        public void m_8121_() {
            if (this.isMoving()) {
                this.mob.f_20883_ = this.mob.m_146908_();
                this.rotateHeadIfNecessary();
                this.lastStableYHeadRot = this.mob.f_20885_;
                this.headStableTime = 0;
            } else {
                if (this.notCarryingMobPassengers()) {
                    if (Math.abs(this.mob.f_20885_ - this.lastStableYHeadRot) > 15.0F) {
                        this.headStableTime = 0;
                        this.lastStableYHeadRot = this.mob.f_20885_;
                        this.rotateBodyIfNecessary();
                    } else {
                        this.headStableTime++;
                        if (this.headStableTime > 10) {
                            this.rotateHeadTowardsFront();
                        }
                    }
                }
            }
        }

        private void rotateBodyIfNecessary() {
            if (mob instanceof MutantShulker && ((MutantShulker) mob).shouldBodyMoveWithHead()) {
                mob.f_20883_ = Mth.m_14094_(mob.f_20883_, mob.f_20885_, 75F);
            }
        }

        private void rotateHeadIfNecessary() {
            if (mob instanceof MutantShulker && ((MutantShulker) mob).shouldBodyMoveWithHead()) {
                mob.f_20885_ = Mth.m_14094_(mob.f_20885_, mob.f_20883_, 75F);
            }
        }


        /**
         * The turn limit fades as the head stays still: at headStableTime 11, i is 1, f is 0.1 and
         * the limit is 67.5 degrees; at 20 or more the limit is 0 and the body stops following.
         */
        private void rotateHeadTowardsFront() {
            if (mob instanceof MutantShulker && ((MutantShulker) mob).shouldBodyMoveWithHead()) {
                int i = this.headStableTime - 10;
                float f = Mth.m_14036_((float) i / 10.0F, 0.0F, 1.0F);
                float f1 = 75F * (1.0F - f);
                this.mob.f_20883_ = Mth.m_14094_(mob.f_20883_, mob.f_20885_, f1);
            }
        }

        private boolean notCarryingMobPassengers() {
            return !(this.mob.m_146895_() instanceof Mob);
        }

        /**
         * Compares the current x and z with f_19854_ and f_19856_; a squared horizontal
         * displacement above about 2.5e-7 counts as moving.
         */
        private boolean isMoving() {
            double d0 = this.mob.m_20185_() - this.mob.f_19854_;
            double d1 = this.mob.m_20189_() - this.mob.f_19856_;
            return d0 * d0 + d1 * d1 > (double) 2.5000003E-7F;
        }
    }


    public int m_8085_() {
        return Integer.MAX_VALUE;
    }

    public int m_8132_() {
        return Integer.MAX_VALUE;
    }

    /**
     * Only the intro pins the mob; RemainStationaryGoal and every attack goal's m_6767_ read this.
     */
    public boolean shouldBeStationary() {
        return this.introAnimationTick > 0;
    }

    /**
     * Default attribute values, 300 health among them; setConfigurableAttributeValues overwrites
     * most of them when the mob is set up for spawning.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 300D)
                .m_22268_(Attributes.f_22279_, 0.275D)
                .m_22268_(Attributes.f_22277_, 64D)
                .m_22268_(Attributes.f_22281_, 20D)
                .m_22268_(Attributes.f_22284_, 10D)
                .m_22268_(Attributes.f_22278_, 1D)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 5D);
    }

    /**
     * Copies config values onto the live attributes, then sets health to the new maximum, so a
     * configured max_health of 400 spawns the mob at 400 rather than at the default 300.
     */
    public void setConfigurableAttributeValues() {
        m_21051_(Attributes.f_22276_).m_22100_(MutantShulkerCommonConfig.max_health.get());
        m_21051_(Attributes.f_22284_).m_22100_(MutantShulkerCommonConfig.armour.get());
        m_21051_(Attributes.f_22285_).m_22100_(MutantShulkerCommonConfig.armour_toughness.get());
        m_21051_(Attributes.f_22278_).m_22100_(MutantShulkerCommonConfig.knockback_resistance.get());
        m_21051_(Attributes.f_22277_).m_22100_(MutantShulkerCommonConfig.follow_player_distance.get());
        m_21051_(Attributes.f_22279_).m_22100_(MutantShulkerCommonConfig.movement_speed.get());
        m_21153_(m_21233_());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Config values are applied before the inherited spawn setup runs.
        setConfigurableAttributeValues();
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Accepts every path type.
     */
    public boolean m_21481_(BlockPathTypes pathType) {
        return true;
    }

    /**
     * The team-and-tag filter and the inherited check must both pass.
     */
    public boolean m_6779_(LivingEntity target) {
        return canTarget(target) && super.m_6779_(target);
    }

    /**
     * The same MiscUtils filter as canHarm, but using the MUTANT_SHULKER_CANT_TARGET tag.
     */
    boolean canTarget(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_CANT_TARGET, this, entity, this, null)) return true;
        return false;
    }


    /**
     * Returns no ambient sound while shelled.
     */
    @Nullable
    protected SoundEvent m_7515_() {
        return this.isInBox() ? null : SoundEventInit.MUTANT_SHULKER_IDLE.get();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEventInit.MUTANT_SHULKER_HURT.get();
    }

    /**
     * Returns no sound here because m_6667_ plays the death sound itself and picks it by damage
     * source.
     */
    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    /**
     * While m_21224_ holds, the pitch is fixed at 1 here and the volume at 3 below; m_6667_ uses
     * both values for its death sound.
     */
    @Override
    public float m_6100_() {
        return this.m_21224_() ? 1 : super.m_6100_();
    }

    protected float m_6121_() {
        return this.m_21224_() ? 3 : super.m_6121_();
    }

    /**
     * No step sound while flying.
     */
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        if (!this.flying)
            this.m_5496_(SoundEventInit.MUTANT_SHULKER_STEP.get(), 0.5F, 1);
    }

    public EntityDimensions m_6972_(Pose pose) {
        return this.isInBox() ? inBoxDimensions : super.m_6972_(pose);
    }

    /**
     * Reads the position before the inherited size refresh and reapplies it afterwards, so the mob
     * stays where it was while its box changes. m_6075_ calls this every tick, so entering or
     * leaving the shell resizes the hitbox at once.
     */
    public void m_6210_() {
        double d0 = this.m_20185_();
        double d1 = this.m_20186_();
        double d2 = this.m_20189_();
        super.m_6210_();
        this.m_6034_(d0, d1, d2);
    }

    /**
     * Plays the vanilla sound for a DamageSource.f_19317_ death and the mob's own death sound
     * otherwise, then stores the source for the delayed loot drop.
     */
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (source != null && source == DamageSource.f_19317_) {
            this.m_5496_(SoundEvents.f_12038_, this.m_6121_(), this.m_6100_());
        } else {
            this.m_5496_(SoundEventInit.MUTANT_SHULKER_DEATH.get(), this.m_6121_(), 1);
        }
        this.killedBy = source;
    }

    /**
     * Death sequence driven by the f_20919_ counter. If the last damage was DamageSource.f_19317_,
     * the server removes the mob at 20 with no explosion and no loot. Otherwise horizontal motion
     * is zeroed every tick, bullets rain between ticks 22 and 88, the explosion comes at 113, and
     * loot and removal follow at 123.
     */
    protected void m_6153_() {
        this.f_20919_++;
        if (this.m_21225_() != null && this.m_21225_() == DamageSource.f_19317_) {
            if (this.f_20919_ == 20) {
                if (!this.f_19853_.m_5776_()) {
                    this.f_19853_.m_7605_(this, (byte) 60);
                    this.m_142687_(Entity.RemovalReason.KILLED);
                }
            }
        } else {
            this.m_20334_(0, this.m_20184_().f_82480_, 0);
            // On every even tick from 22 to 88, two untargeted bullets fly toward random points
            // offset -50 to +49 on x and z and 2 to 21 blocks above the mob: 34 ticks, 68 bullets
            // in all. A random angle of 0 to 359 turns each shot sideways.
            if (!this.f_19853_.f_46443_ && this.f_20919_ > 20 && this.f_20919_ < 90 && this.f_20919_ % 2 == 0) {
                for (int i = 0; i < 2; i++) {
                    shootMutantShulkerProjectile(this.f_19796_.m_188503_(360), new BlockPos(this.m_20185_() - 50 + this.f_19796_.m_188503_(100), this.m_20186_() + 2 + this.f_19796_.m_188503_(20), this.m_20189_() - 50 + f_19796_.m_188503_(100)), false);
                }
            }
            if (this.f_20919_ == 113) {
                // The camera shake runs on both sides. The size-15 explosion runs only on the
                // server and uses death_explosion_damage and the mode from
                // deathExplosionBlockInteraction.
                ShakeCameraEvent.shake(this.f_19853_, 80, 0.03F, this.m_20183_(), 25, CameraShakePriority.STRONG_MOB_ACTION);
                if (!this.f_19853_.f_46443_) {
                    MiscUtils.customExplosion(this.f_19853_, this, DamageSource.m_19373_(this), null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 15F, false, this.deathExplosionBlockInteraction(), null, this.m_5720_(), ParticleTypes.f_123813_, ParticleTypes.f_123812_, MutantShulkerCommonConfig.death_explosion_damage.get().floatValue(), true, true);
                }
            }
            if (this.f_20919_ == 123) {
                // Loot needs a recorded source; without one, the mob is removed with no drops.
                if (!this.f_19853_.f_46443_) {
                    if (this.killedBy != null)
                        this.dropAllTickDeathLoot(this.killedBy);
                    this.m_142687_(Entity.RemovalReason.KILLED);
                }

                // Twenty particles at random points in the hitbox, each with a small gaussian
                // velocity.
                for (int i = 0; i < 20; i++) {
                    double d0 = this.f_19796_.m_188583_() * 0.02D;
                    double d1 = this.f_19796_.m_188583_() * 0.02D;
                    double d2 = this.f_19796_.m_188583_() * 0.02D;
                    this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), d0, d1, d2);
                }
            }
        }
    }

    /**
     * Turns the two death-griefing switches into an explosion mode: griefing off gives NONE,
     * griefing with drops gives BREAK, and griefing without drops gives DESTROY.
     */
    public net.minecraft.world.level.Explosion.BlockInteraction deathExplosionBlockInteraction() {
        if (MutantShulkerCommonConfig.death_griefing.get()) {
            if (MutantShulkerCommonConfig.death_griefing_drops_blocks.get()) {
                return net.minecraft.world.level.Explosion.BlockInteraction.BREAK;
            } else {
                return net.minecraft.world.level.Explosion.BlockInteraction.DESTROY;
            }
        } else {
            return net.minecraft.world.level.Explosion.BlockInteraction.NONE;
        }
    }

    // Loot is dropped at the end of the death animation instead
    protected void m_6668_(DamageSource source) {
    }

    /**
     * Collects drops into a fresh capture list while m_7625_, m_7472_, m_5907_ and m_21226_ run.
     * The list then goes to Forge's onLivingDrops, and the items enter the world only if no
     * listener cancels. Both the loot call and the Forge hook take hitRecently from f_20889_.
     */
    public void dropAllTickDeathLoot(DamageSource source) {
        Entity entity = source.m_7639_();
        int lootingLevel = ForgeHooks.getLootingLevel(this, entity, source);
        this.captureDrops(new ArrayList<>());
        boolean hitRecently = this.f_20889_ > 0;
        this.m_7625_(source, hitRecently);
        this.m_7472_(source, lootingLevel, hitRecently);
        this.m_5907_();
        this.m_21226_();
        // Passing null ends the capture and returns what was gathered, so m_5552_ spawns items
        // directly again afterwards.
        Collection<ItemEntity> drops = this.captureDrops(null);
        if (!ForgeHooks.onLivingDrops(this, source, drops, lootingLevel, f_20889_ > 0)) {
            drops.forEach(e -> this.f_19853_.m_7967_(e));
        }
    }

    /**
     * Drops spawn at the mob's position plus yOffset and are marked by the two ItemEntity calls.
     * While dropAllTickDeathLoot is capturing, they go into its list instead of the world. An
     * empty stack, or a call on the client, yields null.
     */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_()) {
            return null;
        } else if (this.f_19853_.f_46443_) {
            return null;
        } else {
            ItemEntity itementity = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20186_() + (double) yOffset, this.m_20189_(), stack);
            itementity.m_32060_();
            itementity.m_32064_();
            if (captureDrops() != null) captureDrops().add(itementity);
            else this.f_19853_.m_7967_(itementity);
            return itementity;
        }
    }

    /**
     * True while an open-shell move plays, including the anvil crush; in that window m_6469_ lets
     * damage through a closed shell.
     */
    public boolean inBoxButOpen() {
        return this.isInBox() && (this.summonTrapsAnimationTickInShell > 0 || this.specialAnimationTickInShell > 0 || this.shootAnimationTickInShell > 0 || this.anvilCrushAnimationTick > 0);
    }

    /**
     * The checks run in order: vanilla ShulkerBullet hits are refused first, then a closed shell
     * refuses all but DamageSource.f_19317_ and plays a sound, and only then does the inherited
     * damage apply. After damage lands, a 1-in-teleport_when_hit_chance roll (4 gives 25%)
     * teleports the mob and returns false; otherwise the rest of the method runs.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7640_() instanceof ShulkerBullet) return false;
        if (isInBox() && !this.inBoxButOpen() && source != DamageSource.f_19317_) {
            this.m_5496_(SoundEvents.f_12415_, 1, 0.5F);
            return false;
        }
        boolean hurt = super.m_6469_(source, amount);
        if (!hurt) return false;
        if (!f_19853_.f_46443_ && MutantShulkerCommonConfig.teleports_when_hit.get() && this.f_19796_.m_188503_(MutantShulkerCommonConfig.teleport_when_hit_chance.get()) == 0 && source != DamageSource.f_19317_) {
            if (!f_19853_.f_46443_ && this.m_5448_() != null) {
                this.teleport();
            } else if (!f_19853_.f_46443_ && this.m_5448_() == null) {
                this.teleport();
            }
            return false;
        } else {
            // A hit while flying ends the flight and closes the shell, but only once
            // nextEnterShellTime has passed; event id 6 tells clients that flying is off.
            if (this.flying && MutantShulkerCommonConfig.getting_hit_cancels_flying.get() && this.f_19797_ >= this.nextEnterShellTime) {
                this.flying = false;
                this.setInBox(true);
                this.f_19853_.m_7605_(this, (byte) 6);
            }
            // Arms the 20-tick breaking countdown only when m_6673_ returns false for the source
            // and no countdown is pending, so repeated hits do not restart it.
            if (!this.m_6673_(source) && this.destroyBlocksTick <= 0) {
                this.destroyBlocksTick = 20;
            }
            return hurt;
        }
    }

    /**
     * Eye height is 1 in the shell and 1.8 outside.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return this.isInBox() ? 1 : 1.8F;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        return effectInstance.m_19544_() == MobEffects.f_19620_ ? false : super.m_7301_(effectInstance);
    }

    /**
     * Registers defaults for the four synced values; TARGETED_ENTITY_ID starts at 0, meaning no
     * target.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(IN_BOX, false);
        this.f_19804_.m_135372_(SPAWNED_IN_STRUCTURE, false);
        this.f_19804_.m_135372_(ANVIL_ATTACKING, false);
        this.f_19804_.m_135372_(TARGETED_ENTITY_ID, 0);
    }

    public int getTargetedEntityID() {
        return this.f_19804_.m_135370_(TARGETED_ENTITY_ID);
    }

    public void setTargetedEntityID(int setTo) {
        this.f_19804_.m_135381_(TARGETED_ENTITY_ID, setTo);
    }

    /**
     * Only the shell flag and the structure flag are written. Animation counters, flying and
     * destroyBlocksTick are not saved, so a reloaded mob starts with no move in progress.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("InBox", this.isInBox());
        tag.m_128379_("SpawnedInStructure", this.isSpawnedInStructure());
    }

    /**
     * When m_8077_ holds, the boss bar title is refreshed, then both flags are restored; restoring
     * IN_BOX as true also zeroes healthHealedInShell.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        this.setInBox(tag.m_128471_("InBox"));
        this.setSpawnedInStructure(tag.m_128471_("SpawnedInStructure"));
    }

    /**
     * Keeps the boss bar title in step with renames.
     */
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public boolean isInBox() {
        return this.f_19804_.m_135370_(IN_BOX);
    }

    /**
     * Entering the shell resets the healed-health tally; leaving keeps the tally until the next
     * entry.
     */
    public void setInBox(boolean inBox) {
        if (inBox) this.healthHealedInShell = 0;
        this.f_19804_.m_135381_(IN_BOX, inBox);
    }

    public boolean isSpawnedInStructure() {
        return this.f_19804_.m_135370_(SPAWNED_IN_STRUCTURE);
    }

    public void setSpawnedInStructure(boolean spawnedInStructure) {
        this.f_19804_.m_135381_(SPAWNED_IN_STRUCTURE, spawnedInStructure);
    }

    public boolean isAnvilAttacking() {
        return this.f_19804_.m_135370_(ANVIL_ATTACKING);
    }

    public void setAnvilAttacking(boolean anvilAttacking) {
        this.f_19804_.m_135381_(ANVIL_ATTACKING, anvilAttacking);
    }

    protected void m_8024_() {
        // Progress is a fraction, so 150 of 300 health shows as 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // Delayed breaking armed in m_6469_. When the countdown hits zero, and only if Hurt Griefing
        // is on, the grouped Mob Griefing Off is not, and Forge's mob griefing event allows it,
        // every non-UNBREAKABLE block in the hitbox grown 0.5 horizontally is broken.
        if (this.destroyBlocksTick > 0) {
            --this.destroyBlocksTick;
            if (this.destroyBlocksTick == 0) {
                if (MutantShulkerCommonConfig.hurt_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get() && ForgeEventFactory.getMobGriefingEvent(f_19853_, this)) {
                    int i = Mth.m_14107_(this.m_20186_());
                    int j = Mth.m_14107_(this.m_20185_());
                    int k = Mth.m_14107_(this.m_20189_());
                    boolean destroyedBlock = false;

                    AABB box = this.m_20191_().m_82377_(0.5D, 0.0D, 0.5D);
                    for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
                        BlockState blockState = this.f_19853_.m_8055_(pos);
                        blockState.m_60734_();
                        if (!blockState.m_204336_(TagInit.Blocks.UNBREAKABLE)) {
                            // The break call comes before the OR, so every block is attempted even
                            // after one has broken, and destroyedBlock stays true once any break
                            // succeeds. Blocks drop items if either the per-mob switch or the
                            // grouped switch asks for it.
                            destroyedBlock = this.f_19853_.m_46953_(pos, MutantShulkerCommonConfig.hurt_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get(), this) || destroyedBlock;
                        }
                    }

                    if (destroyedBlock) {
                        // One level event for the whole batch, sent only when something broke.
                        this.f_19853_.m_5898_(null, 1022, this.m_20183_(), 0);
                    }
                }
            }
        }
        super.m_8024_();
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    /**
     * Applies contact effects to each overlapping entity that canHarm accepts. While flying, each
     * one is shoved and damaged on every tick of overlap; during an anvil drop, each one is
     * damaged once, and living victims are recorded.
     */
    public void m_8107_() {
        super.m_8107_();
        List<Entity> list = this.f_19853_.m_45933_(this, this.m_20191_());
        for (Entity entity : list) {
            if (canHarm(entity)) {
                if (this.flying) {
                    ShakeCameraEvent.shake(this.f_19853_, 30, 0.015F, this.m_20183_(), 5, CameraShakePriority.WEAK_MOB_ACTION);
                    double dX = entity.m_20185_() - this.m_20185_();
                    double dZ = entity.m_20189_() - this.m_20189_();
                    // The push is the offset divided by the squared distance, so nearer entities
                    // fly farther: 2 blocks away along x gives 2*4/4 = 2, and 4 blocks gives 1.
                    // The 0.001 floor avoids a division by zero for an entity at the centre.
                    double distanceSq = Math.max(dX * dX + dZ * dZ, 0.001D);
                    entity.m_5997_(dX / distanceSq * 4.0D, 0.2D, dZ / distanceSq * 4.0D);
                    entity.m_6469_(DamageSourceInit.mutantShulkerFlightAttack(this), MutantShulkerCommonConfig.fly_damage.get().floatValue());
                }
                // Non-living entities never enter alreadyCrushed, so they are hit on every tick
                // they overlap.
                if (this.isAnvilAttacking() && !this.alreadyCrushed.contains(entity)) {
                    if (entity instanceof LivingEntity) {
                        this.alreadyCrushed.add(((LivingEntity) entity));
                        // With ignores_invulnerability_time on, the victim's f_19802_ is zeroed
                        // before the crush damage.
                        if (MutantShulkerCommonConfig.ignores_invulnerability_time.get()) ((LivingEntity) entity).f_19802_ = 0;
                    }
                    ShakeCameraEvent.shake(this.f_19853_, 30, 0.015F, this.m_20183_(), 5, CameraShakePriority.STRONG_MOB_ACTION);
                    if (this.anvilCrushSoundCooldown <= 0) {
                        this.m_5496_(SoundEventInit.MUTANT_SHULKER_ANVIL_CRUSH.get(), 1.0F, 1.0F);
                        this.anvilCrushSoundCooldown = 40;
                    }
                    entity.m_6469_(DamageSourceInit.mutantShulkerAnvilCrushAttack(this), MutantShulkerCommonConfig.anvil_crush_damage.get().floatValue());
                }
            }
        }

        // Walk griefing: while f_19862_ is set, every tagged walk-through block in the hitbox
        // grown by 0.2 is broken, the same blocks the node evaluator treats as open.
        if (this.f_19862_ && MutantShulkerCommonConfig.walk_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get()) {
            boolean flag = false;

            AABB box = this.m_20191_().m_82400_(0.2D);
            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
                BlockState blockState = this.f_19853_.m_8055_(pos);
                blockState.m_60734_();
                if (blockState.m_204336_(TagInit.Blocks.MUTANT_SHULKER_WALKS_THROUGH)) {
                    flag = this.f_19853_.m_46953_(pos, MutantShulkerCommonConfig.walk_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get(), this) || flag;
                }
            }
        }

        // Flight griefing runs every 10 server ticks and sweeps a 5 by 5 area from the mob's block
        // row up three more, 100 positions, skipping UNBREAKABLE blocks and using the same ordered
        // OR as above.
        if (!f_19853_.f_46443_ && this.f_19797_ % 10 == 0) {
            if (this.flying && MutantShulkerCommonConfig.flight_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get()) {
                int y = Mth.m_14107_(this.m_20186_());
                int x = Mth.m_14107_(this.m_20185_());
                int z = Mth.m_14107_(this.m_20189_());
                boolean destroyedBlock = false;
                for (int w = -2; w <= 2; w++) {
                    for (int h = -2; h <= 2; h++) {
                        for (int l = 0; l <= 3; l++) {
                            BlockPos pos = new BlockPos(x + w, y + l, z + h);
                            BlockState blockState = this.f_19853_.m_8055_(pos);

                            if (!blockState.m_204336_(TagInit.Blocks.UNBREAKABLE)) {
                                destroyedBlock = this.f_19853_.m_46953_(pos, MutantShulkerCommonConfig.flight_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get(), this) || destroyedBlock;
                            }
                        }
                    }
                }
                if (destroyedBlock) {
                    this.f_19853_.m_5898_(null, 1022, new BlockPos(this.m_20183_()), 0);
                }
            }
        }

        // Void rescue: when there is a target and no non-air block within the 64 below, the mob
        // teleports toward the target, but not during an anvil drop.
        if (!f_19853_.f_46443_ && MutantShulkerCommonConfig.teleports_to_avoid_falling_into_the_void.get() && this.m_5448_() != null && this.isFallingToDoom() && !this.isAnvilAttacking()) {
            this.teleportTowards(this.m_5448_());
        }

        // While m_20069_ holds and teleports_in_water is on, teleport() runs every tick, each time
        // rolling a new random spot until one succeeds.
        if (this.m_20069_() && MutantShulkerCommonConfig.teleports_in_water.get()) {
            this.teleport();
        }

        // Random repositioning when the target is more than 5 blocks away, at 1 in
        // basic_teleport_chance per server tick. If flying or shelled and allowed to teleport in
        // that state, the mob jumps to a random point -15 to +14 around the target on x and z, at
        // its own height; otherwise, if allowed, it teleports 16 blocks toward the target.
        if (!this.f_19853_.f_46443_ && this.m_5448_() != null && this.m_20270_(this.m_5448_()) > 5 && this.f_19796_.m_188503_(MutantShulkerCommonConfig.basic_teleport_chance.get()) == 0 && !m_21224_() && !this.isAnvilAttacking()) {
            if ((this.flying && MutantShulkerCommonConfig.teleports_while_flying.get()) || (this.isInBox() && MutantShulkerCommonConfig.teleports_while_in_shell.get())) this.teleport(this.m_5448_().m_20185_() - 15 + this.f_19796_.m_188503_(30), this.m_20186_(), this.m_5448_().m_20189_() - 15 + this.f_19796_.m_188503_(30));
            else if (MutantShulkerCommonConfig.teleports_to_follow_target.get()) this.teleportTowards(this.m_5448_());
        }
    }

    /**
     * Scans the mob's own block and the 63 below it; the result is true only on the server and
     * only when all 64 are air, so any block far below cancels the rescue.
     */
    boolean isFallingToDoom() {
        boolean hasBlock = false;
        for (int i = 0; i < 64; i++) {
            BlockState blockState = this.f_19853_.m_8055_(new BlockPos(this.m_20183_().m_123341_(), (this.m_20183_().m_123342_() - i), this.m_20183_().m_123343_()));
            if (!blockState.m_60795_()) hasBlock = true;
        }
        return !this.f_19853_.f_46443_ && !hasBlock;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // End of an anvil drop: once f_201939_ is set while crushing, it plays the landing shake
        // and sound, clears the victim list and ends the attack.
        if (!f_19853_.f_46443_ && this.f_201939_ && this.isAnvilAttacking()) {
            ShakeCameraEvent.shake(this.f_19853_, 20, 0.01F, this.m_20183_(), 10, CameraShakePriority.EFFECT);
            this.m_5496_(SoundEventInit.MUTANT_SHULKER_ANVIL_CRUSH.get(), 1.0F, 1.0F);
            this.alreadyCrushed.clear();
            this.setAnvilAttacking(false);
        }
        // Re-evaluates the size every tick, so shell changes resize the hitbox.
        this.m_6210_();

        // Publishes the target's id for client music; a removed target counts as none.
        if (!this.f_19853_.f_46443_) {
            if (this.m_5448_() != null && !this.m_5448_().m_213877_())
                this.setTargetedEntityID(this.m_5448_().m_19879_());
            else
                this.setTargetedEntityID(0);
        }

        // The flag is cleared right after use, so onMutantSpawned runs once per load in which it
        // was set.
        if (!this.f_19853_.f_46443_ && this.isSpawnedInStructure()) {
            this.onMutantSpawned(MobSpawnType.STRUCTURE);
            this.setSpawnedInStructure(false);
        }

        // A shelled mob, or one for which m_21224_ holds, drops its path every tick so it does not
        // drift.
        if (!this.f_19853_.f_46443_ && (this.isInBox() || this.m_21224_())) {
            this.m_21573_().m_26573_();
        }

        // Every shell_heal_interval ticks while shelled and below max health, heals
        // shell_heal_amount and adds it to the tally. With an interval of 20 and an amount of 5,
        // regaining 60 health takes 12 heals, 240 ticks.
        if (!this.f_19853_.f_46443_ && this.isInBox() && this.f_19797_ % MutantShulkerCommonConfig.shell_heal_interval.get() == 0 && this.m_21223_() < this.m_21233_()) {
            ((ServerLevel) f_19853_).m_8767_(ParticleTypeInit.MUTANT_SHULKER_HEAL.get(), this.m_20208_(1.25D), this.m_20187_(), this.m_20262_(1.25D), 1, 0.1, 0.1, 0.1, 0.0);
            this.m_5634_(MutantShulkerCommonConfig.shell_heal_amount.get().floatValue());
            this.healthHealedInShell += MutantShulkerCommonConfig.shell_heal_amount.get().floatValue();
        }

        // With a live target, the target (if it is a player) and every living player within 20
        // blocks are added to the boss bar. Otherwise players within 75 blocks are removed, so a
        // player added earlier keeps the bar until the fight ends.
        if (MutantShulkerClientConfig.show_health_bar.get() || MutantMoreGroupedOptionsClientConfig.show_health_bars_on.get()) {
            if (this.m_5448_() != null && this.m_6084_()) {
                if (this.m_5448_() instanceof ServerPlayer) this.bossEvent.m_6543_((ServerPlayer) this.m_5448_());
                for (ServerPlayer serverPlayer : this.f_19853_.m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(20.0D), MiscUtils.ALIVE)) {
                    this.bossEvent.m_6543_(serverPlayer);
                }
            } else if (this.m_5448_() == null || !this.m_6084_()) {
                for (ServerPlayer serverPlayer : this.f_19853_.m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(75.0D), MiscUtils.ALIVE)) {
                    this.bossEvent.m_6539_(serverPlayer);
                }
            }
        }

        Vec3 movement = this.m_20184_();
        // Horizontal speed only; vertical motion does not count toward being still.
        float horizontalSpeed = Mth.m_14116_((float) (movement.f_82479_ * movement.f_82479_ + movement.f_82481_ * movement.f_82481_));

        // Idle flourish: at 1 in 400 per server tick, while nearly still (horizontal speed at most
        // 0.1) and without a living target, the mob roars or, in the shell, opens; the event id
        // makes clients start the same counter.
        if (!this.f_19853_.f_46443_ && horizontalSpeed <= 0.1F && this.specialAnimationTick <= 0 && this.f_19796_.m_188503_(400) == 0 && (this.m_5448_() == null || this.m_5448_().m_21224_() || this.m_5448_().m_213877_())) {
            if (this.isInBox()) {
                this.m_5496_(SoundEventInit.MUTANT_SHULKER_OPEN.get(), 1, 1);
                this.specialAnimationTickInShell = this.specialAnimationLengthInShell;
                this.f_19853_.m_7605_(this, (byte) 36);
            } else {
                this.m_5496_(SoundEventInit.MUTANT_SHULKER_ROAR.get(), 1, 1);
                this.specialAnimationTick = this.specialAnimationLength;
                this.f_19853_.m_7605_(this, (byte) 4);
            }
        }

        // Closing sound for the in-shell flourish when 20 of its 50 ticks remain.
        if (this.specialAnimationTickInShell == 20 && horizontalSpeed <= 0.1F && (this.m_5448_() == null || this.m_5448_().m_21224_() || this.m_5448_().m_213877_())) {
            this.m_5496_(SoundEventInit.MUTANT_SHULKER_CLOSE.get(), 1, 1);
        }

        // Copies flying into m_20242_ every tick on both sides; clients learn flying from event
        // ids 5 and 6.
        if (this.flying) {
            this.m_20242_(true);
        } else {
            this.m_20242_(false);
        }

        if (this.anvilCrushSoundCooldown > 0) this.anvilCrushSoundCooldown--;

        // Counters are decremented last, after every check above has seen this tick's values.
        tickDownAnimTimers();
    }

    /**
     * Builds a bullet whose damage, griefing, explosion, levitation and hit count all come from
     * config. With aimForTarget and a target, the bullet homes on the target through setTargetByID
     * and is aimed at the target's block; otherwise it is untargeted and aimed at shootToPos,
     * which must then be non-null.
     */
    public void shootMutantShulkerProjectile(float angle, BlockPos shootToPos, boolean aimForTarget) {
        if (aimForTarget && this.m_5448_() != null) {
            MutantShulkerBullet projectile = new MutantShulkerBullet(EntityTypeInit.MUTANT_SHULKER_BULLET.get(), this.f_19853_);
            projectile.damage = MutantShulkerCommonConfig.mutant_shulker_bullet_damage.get().floatValue();
            projectile.griefing = MutantShulkerCommonConfig.mutant_shulker_bullet_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get();
            projectile.griefingDropsBlocks = MutantShulkerCommonConfig.mutant_shulker_bullet_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get();
            projectile.explosionSize = MutantShulkerCommonConfig.mutant_shulker_bullet_explosion_size.get().floatValue();
            projectile.levitationLength = MutantShulkerCommonConfig.mutant_shulker_bullet_levitation_length.get();
            projectile.levitationLevel = MutantShulkerCommonConfig.mutant_shulker_bullet_levitation_level.get();
            projectile.ignoresInvulTime = MutantShulkerCommonConfig.ignores_invulnerability_time.get();
            projectile.setRemainingHits(MutantShulkerCommonConfig.mutant_shulker_bullet_hits.get());
            // Spawns at the mob's x and z at m_20188_ height; m_5602_ makes the mob its owner,
            // which the in-shell bullet cap counts.
            projectile.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());
            projectile.setTargetByID(this.m_5448_().m_19879_());
            projectile.m_5602_(this);
            shootMutantShulkerProjectile(this.m_5448_().m_20183_(), projectile, angle);
            this.f_19853_.m_7967_(projectile);
        } else {
            MutantShulkerBullet projectile = new MutantShulkerBullet(EntityTypeInit.MUTANT_SHULKER_BULLET.get(), this.f_19853_);
            projectile.damage = MutantShulkerCommonConfig.mutant_shulker_bullet_damage.get().floatValue();
            projectile.griefing = MutantShulkerCommonConfig.mutant_shulker_bullet_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get();
            projectile.griefingDropsBlocks = MutantShulkerCommonConfig.mutant_shulker_bullet_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get();
            projectile.explosionSize = MutantShulkerCommonConfig.mutant_shulker_bullet_explosion_size.get().floatValue();
            projectile.levitationLength = MutantShulkerCommonConfig.mutant_shulker_bullet_levitation_length.get();
            projectile.levitationLevel = MutantShulkerCommonConfig.mutant_shulker_bullet_levitation_level.get();
            projectile.ignoresInvulTime = MutantShulkerCommonConfig.ignores_invulnerability_time.get();
            projectile.setRemainingHits(MutantShulkerCommonConfig.mutant_shulker_bullet_hits.get());
            projectile.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());
            projectile.m_5602_(this);
            shootMutantShulkerProjectile(shootToPos, projectile, angle);
            this.f_19853_.m_7967_(projectile);
        }
    }

    public void shootMutantShulkerProjectile(BlockPos pos, Projectile projectile, float angle) {
        this.shootMutantShulkerProjectile(this, pos, projectile, angle, 1.0F);
    }

    /**
     * Aims with a lob: dY is raised by a fifth of the horizontal distance, so a target 20 blocks
     * away is aimed 4 blocks higher. Inaccuracy is 14 minus 4 times the difficulty's m_19028_
     * value, giving 6 for a value of 2. The shot sound's pitch falls between 1/1.2 and 1/0.8.
     */
    public void shootMutantShulkerProjectile(LivingEntity pShooter, BlockPos pTarget, Projectile pProjectile, float angle, float pVelocity) {
        double dX = (double) pTarget.m_123341_() - pShooter.m_20185_();
        double dZ = (double) pTarget.m_123343_() - pShooter.m_20189_();
        double horizontalDistance = Math.sqrt(dX * dX + dZ * dZ);
        double dY = (double) pTarget.m_123342_() - pProjectile.m_20186_() + horizontalDistance * (double) 0.2F;
        Vector3f vector3f = this.getProjectileShotVector(pShooter, new Vec3(dX, dY, dZ), angle);
        pProjectile.m_6686_((double) vector3f.m_122239_(), (double) vector3f.m_122260_(), (double) vector3f.m_122269_(), pVelocity, (float) (14 - pShooter.f_19853_.m_46791_().m_19028_() * 4));
        pShooter.m_5496_(SoundEventInit.MUTANT_SHULKER_SHOOT.get(), 2.0F, 1.0F / (pShooter.m_217043_().m_188501_() * 0.4F + 0.8F));
    }

    /**
     * Turns the aim direction by angle degrees about a local up axis perpendicular to it, so the
     * angles 0, -10 and 10 give a centre shot and two shots fanned to either side.
     */
    public Vector3f getProjectileShotVector(LivingEntity shooter, Vec3 vector, float angle) {
        Vec3 vector3d = vector.m_82541_(); //direction to shoot
        Vec3 vector3d1 = vector3d.m_82537_(new Vec3(0, 1, 0)); //local x axis
        if (vector3d1.m_82556_() <= 1.0E-7D) {
            //If direction is parallel to y axis
            vector3d1 = vector3d.m_82537_(shooter.m_20289_(1.0F));
        }

        Quaternion quaternion = new Quaternion(new Vector3f(vector3d1), 90, true); //Rotate 90 degrees towards local x axis
        Vector3f vector3f = new Vector3f(vector3d);
        vector3f.m_122251_(quaternion); //Local up vector
        Quaternion quaternion1 = new Quaternion(vector3f, angle, true); //Rotate angle degrees towards local up vector
        Vector3f vector3f1 = new Vector3f(vector3d);
        vector3f1.m_122251_(quaternion1);
        return vector3f1;
    }

    /**
     * Client side of the animation sync: each id sent through m_7605_ restarts the matching
     * counter or toggles flying, and other ids go to the inherited handler. The ids must match the
     * ones the goals and m_6075_ send.
     */
    @Override
    public void m_7822_(byte id) {
        if (id == 4) {
            this.specialAnimationTick = this.specialAnimationLength;
        } else if (id == 11) {
            this.introAnimationTick = this.introAnimationLength;
        } else if (id == 33) {
            this.shootAnimationTick = this.shootAnimationLength;
        } else if (id == 44) {
            this.biteAnimationTick = this.biteAnimationLength;
        } else if (id == 5) {
            this.flying = true;
        } else if (id == 6) {
            this.flying = false;
        } else if (id == 7) {
            this.prepareFlyAnimationTick = this.prepareFlyAnimationLength;
        } else if (id == 8) {
            this.summonTrapsAnimationTick = this.summonTrapsAnimationLength;
        } else if (id == 36) {
            this.specialAnimationTickInShell = this.specialAnimationLengthInShell;
        } else if (id == 12) {
            this.shootAnimationTickInShell = this.shootAnimationLengthInShell;
        } else if (id == 10) {
            this.summonTrapsAnimationTickInShell = this.summonTrapsAnimationLengthInShell;
        } else if (id == 37) {
            this.anvilCrushAnimationTick = this.anvilCrushAnimationLength;
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Declines every call, whatever the distance.
     */
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        return false;
    }

    /**
     * True only when m_6084_ holds and the shell is closed.
     */
    public boolean m_5829_() {
        return this.m_6084_() && this.isInBox();
    }

    public int tickTimer() {
        return this.f_19797_;
    }

    /**
     * Runs every animation frame and picks the first match in this order: dying, intro, flying,
     * shelled moves, preparing flight, traps, bite, shoot, then idle or walk by a limb swing
     * within ±0.075. Because m_7822_ sets the counters on clients, each animation lasts as long as
     * its counter.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.m_21224_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_death", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.introAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_idle_rare", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.flying) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_spinning", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.isInBox()) {
            if (this.anvilCrushAnimationTick > 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_anvil_crush", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.summonTrapsAnimationTickInShell > 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_summon_traps_in_shell", ILoopType.EDefaultLoopTypes.LOOP));
            } else if (this.shootAnimationTickInShell > 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_shoot_in_shell", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                if (this.isInBox()) {
                    if (this.specialAnimationTickInShell > 0) {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_idle_rare_in_shell", ILoopType.EDefaultLoopTypes.LOOP));
                    } else {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_idle_in_shell", ILoopType.EDefaultLoopTypes.LOOP));
                    }
                }
            }
        } else if (this.prepareFlyAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_enter_spin", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.summonTrapsAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_summon_traps", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.biteAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_bite", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.shootAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_shoot", ILoopType.EDefaultLoopTypes.LOOP));
        } else if ((event.getLimbSwingAmount() > -0.075F && event.getLimbSwingAmount() < 0.075F) || this.isInBox()) {
            if (this.specialAnimationTick > 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_idle_rare", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    /**
     * One controller, named controller, with a 2-tick transition between the animations chosen by
     * predicate.
     */
    public void registerControllers(AnimationData animationData) {
        AnimationController<?> controller = new AnimationController<>(this, "controller", 2, this::predicate);
        animationData.addAnimationController(controller);
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Lowers each animation counter by one per call and stops at 0; m_6075_ calls it once per tick
     * on both sides.
     */
    public void tickDownAnimTimers() {
        if (this.specialAnimationTick > 0) {
            --this.specialAnimationTick;
        }
        if (this.introAnimationTick > 0) {
            --this.introAnimationTick;
        }
        if (this.shootAnimationTick > 0) {
            --this.shootAnimationTick;
        }
        if (this.biteAnimationTick > 0) {
            --this.biteAnimationTick;
        }
        if (this.prepareFlyAnimationTick > 0) {
            --this.prepareFlyAnimationTick;
        }
        if (this.summonTrapsAnimationTick > 0) {
            --this.summonTrapsAnimationTick;
        }
        if (this.specialAnimationTickInShell > 0) {
            --this.specialAnimationTickInShell;
        }
        if (this.shootAnimationTickInShell > 0) {
            --this.shootAnimationTickInShell;
        }
        if (this.summonTrapsAnimationTickInShell > 0) {
            --this.summonTrapsAnimationTickInShell;
        }
        if (this.anvilCrushAnimationTick > 0) {
            --this.anvilCrushAnimationTick;
        }
    }

    /**
     * Despawning follows the inherited rule only if either despawn switch is on. Otherwise the mob
     * is discarded on peaceful when m_8028_ holds; in every other case f_20891_ is reset to 0.
     */
    public void m_6043_() {
        if (MutantShulkerCommonConfig.despawns.get() || MutantMoreGroupedOptionsCommonConfig.mutant_despawning_on.get()) {
            super.m_6043_();
        } else if (this.f_19853_.m_46791_() == Difficulty.PEACEFUL && this.m_8028_()) {
            this.m_146870_();
        } else {
            this.f_20891_ = 0;
        }
    }

    @Override
    public void onMutantSpawned(MobSpawnType mobSpawnType) {
        if (!this.f_19853_.f_46443_) {
            boolean flag = false;

            AABB box = this.m_20191_().m_82400_(0.2D);
            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_ + 1), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
                BlockState blockState = this.f_19853_.m_8055_(pos);
                if (!blockState.m_204336_(TagInit.Blocks.UNBREAKABLE)) {
                    flag = f_19853_.m_46953_(pos, true, this) || flag;
                }
            }
        }
    }

    @Override
    public void onMutated() {
        this.m_5496_(SoundEventInit.MUTANT_SHULKER_ROAR.get(), 2.5F, 1);
        this.introAnimationTick = this.introAnimationLength;
        this.f_19853_.m_7605_(this, (byte) 11);
        if (!f_19853_.f_46443_ && !this.f_19853_.f_46443_) {
            boolean flag = false;

            AABB box = this.m_20191_().m_82400_(0.2D);
            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_ + 1), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
                BlockState blockState = this.f_19853_.m_8055_(pos);
                if (!blockState.m_204336_(TagInit.Blocks.UNBREAKABLE)) {
                    flag = f_19853_.m_46953_(pos, true, this) || flag;
                }
            }
        }
        ShakeCameraEvent.shake(this.f_19853_, 80, 0.052F, this.m_20183_(), 25, CameraShakePriority.STRONG_MOB_ACTION);
    }

    /**
     * Picks a random point -15 to +14 on x and z and -10 to +9 on y around the mob; nothing moves
     * when m_5776_ holds or m_6084_ does not.
     */
    protected boolean teleport() {
        if (!this.f_19853_.m_5776_() && this.m_6084_()) {
            double x = this.m_20185_() - 15 + this.f_19796_.m_188503_(30);
            double y = this.m_20186_() - 10 + this.f_19796_.m_188503_(20);
            double z = this.m_20189_() - 15 + this.f_19796_.m_188503_(30);
            return this.teleport(x, y, z);
        } else {
            return false;
        }
    }

    /**
     * The unit vector points from the target to the mob and is subtracted 16 times, plus ±4
     * horizontal and -8 to +7 vertical jitter. A target 10 blocks east therefore lands the mob
     * about 6 blocks past it.
     */
    boolean teleportTowards(Entity target) {
        Vec3 vector3d = new Vec3(this.m_20185_() - target.m_20185_(), this.m_20227_(0.5D) - target.m_20188_(), this.m_20189_() - target.m_20189_());
        vector3d = vector3d.m_82541_();
        double distance = 16;
        double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D - vector3d.f_82479_ * distance;
        double y = this.m_20186_() + (this.f_19796_.m_188503_(16) - 8) - vector3d.f_82480_ * distance;
        double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D - vector3d.f_82481_ * distance;
        return this.teleport(x, y, z);
    }

    /**
     * Drops the point straight down until it meets a block that blocks motion or reaches the
     * world's minimum height, then requires that block to block motion and hold no water.
     * Otherwise it returns false without moving.
     */
    private boolean teleport(double x, double y, double z) {
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos(x, y, z);

        while (mutableBlockPos.m_123342_() > this.f_19853_.m_141937_() && !this.f_19853_.m_8055_(mutableBlockPos).m_60767_().m_76334_()) {
            mutableBlockPos.m_122173_(Direction.DOWN);
        }

        BlockState blockState = this.f_19853_.m_8055_(mutableBlockPos);
        boolean blocksMotion = blockState.m_60767_().m_76334_();
        boolean isWater = blockState.m_60819_().m_205070_(FluidTags.f_13131_);
        if (blocksMotion && !isWater) {
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
            if (event.isCanceled()) {
                return false;
            } else {
                Vec3 oldPos = this.m_20182_();

                // m_20984_ receives the event's coordinates, which Forge listeners may have
                // changed, not the raw x, y and z.
                boolean teleported = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), false);
                if (teleported) {
                    // On success a game event is raised at the old position, and unless m_20067_
                    // holds, the teleport sound plays at f_19854_/f_19855_/f_19856_ and again from
                    // the mob.
                    this.f_19853_.m_214171_(GameEvent.f_238175_, oldPos, GameEvent.Context.m_223717_(this));
                    if (!this.m_20067_()) {
                        this.f_19853_.m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEventInit.MUTANT_SHULKER_TELEPORT.get(), this.m_5720_(), 1.0F, 1.0F);
                        this.m_5496_(SoundEventInit.MUTANT_SHULKER_TELEPORT.get(), 1.0F, 1.0F);
                    }
                }

                return teleported;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean shouldPlayMusic() {
        if (this.f_19853_.f_46443_) {
            return BossMusicUtils.canMobPlayBossMusic(this, MutantShulkerClientConfig.play_battle_music.get(), this.getTargetedEntityID());
        }
        return false;
    }

    @Override
    public Music getBossMusic() {
        return MusicInit.MUTANT_THEME_MEDIUM;
    }

    /**
     * Triple shot in the open form: the start sets the counter to 45 and sends id 33. Each tick
     * stops navigation, faces the target and fires at 25, 15 and 10 remaining ticks with angles 0,
     * -10 and 10. The goal keeps running until the counter reaches 0.
     */
    class ShootAttackGoal extends Goal {
        public MutantShulker mob;
        @Nullable
        public LivingEntity target;
        /**
         * Matches every MutantShulkerBullet whatever its owner, so all bullets within 100 blocks
         * count toward the cap.
         */
        private static final Predicate<Entity> MUTANT_SHULKER_BULLET =
                (projectile) -> {
                    return projectile instanceof MutantShulkerBullet;
                };

        public ShootAttackGoal(MutantShulker mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return this.mob.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        /**
         * Starts only with a live target, at most shoot_max_nearby_mutant_shulker_bullets bullets
         * nearby, a 1 in shoot_chance roll, no shot in progress and the shell open.
         */
        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            List<Entity> nearbyBullets = this.mob.f_19853_.m_6249_(this.mob, this.mob.m_20191_().m_82400_(100D), MUTANT_SHULKER_BULLET);
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && nearbyBullets.size() <= MutantShulkerCommonConfig.shoot_max_nearby_mutant_shulker_bullets.get() && this.mob.f_19796_.m_188503_(MutantShulkerCommonConfig.shoot_chance.get()) == 0 && animationsUseable() && !this.mob.isInBox();
        }


        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !animationsUseable();
        }

        @Override
        public void m_8056_() {
            this.mob.m_216990_(SoundEventInit.MUTANT_SHULKER_IDLE.get());
            this.mob.shootAnimationTick = this.mob.shootAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 33);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            // Navigation is stopped on every tick of the move, so the mob stands while it fires.
            this.mob.m_21573_().m_26573_();
            if (this.target != null) this.mob.m_21563_().m_148051_(this.target);
            if (this.target != null && this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint1) {
                shootMutantShulkerProjectile(0, null, true);
            }
            if (this.target != null && this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint2) {
                shootMutantShulkerProjectile(-10, null, true);
            }
            if (this.target != null && this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint3) {
                shootMutantShulkerProjectile(10, null, true);
            }
        }

        public boolean animationsUseable() {
            return this.mob.shootAnimationTick <= 0;
        }
    }

    /**
     * In-shell variant: sends id 12 and fires one aimed shot when 20 of 47 ticks remain, and the
     * close sound plays on that same tick. Its bullet cap counts only bullets this mob owns.
     */
    class ShootAttackGoalInShell extends Goal {
        public MutantShulker mob;
        @Nullable
        public LivingEntity target;
        private final Predicate<Entity> MUTANT_SHULKER_BULLET =
                (projectile) -> {
                    return projectile instanceof MutantShulkerBullet && ((MutantShulkerBullet) projectile).m_37282_() == this.mob;
                };

        public ShootAttackGoalInShell(MutantShulker mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return this.mob.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            List<Entity> nearbyBullets = this.mob.f_19853_.m_6249_(this.mob, this.mob.m_20191_().m_82400_(100D), MUTANT_SHULKER_BULLET);
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && nearbyBullets.size() <= MutantShulkerCommonConfig.shoot_in_shell_max_nearby_mutant_shulker_bullets.get() && this.mob.f_19796_.m_188503_(MutantShulkerCommonConfig.shoot_in_shell_chance.get()) == 0 && animationsUseable() && this.mob.isInBox();
        }


        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !animationsUseable();
        }

        @Override
        public void m_8056_() {
            this.mob.m_216990_(SoundEventInit.MUTANT_SHULKER_OPEN.get());
            this.mob.shootAnimationTickInShell = this.mob.shootAnimationLengthInShell;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 12);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            this.mob.m_21573_().m_26573_();
            if (this.target != null) this.mob.m_21563_().m_148051_(this.target);
            if (this.target != null && this.mob.shootAnimationTickInShell == this.mob.shootAnimationActionPointInShell) {
                shootMutantShulkerProjectile(0, null, true);
            }
            if (this.mob.shootAnimationTickInShell == 20) {
                this.mob.m_216990_(SoundEventInit.MUTANT_SHULKER_CLOSE.get());
            }
        }

        public boolean animationsUseable() {
            return this.mob.shootAnimationTickInShell <= 0;
        }
    }

    /**
     * Shell-only move sent as id 37: when 28 ticks remain, the mob teleports 12.5 blocks above the
     * target and sets ANVIL_ATTACKING, and m_8107_ and m_6075_ handle the damage and the landing.
     * Because inBoxButOpen counts this counter, the mob can be hurt for all 43 ticks.
     */
    class AnvilCrushAttackGoal extends Goal {
        public MutantShulker mob;
        @Nullable
        public LivingEntity target;

        public AnvilCrushAttackGoal(MutantShulker mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return this.mob.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && this.mob.f_19796_.m_188503_(MutantShulkerCommonConfig.anvil_crush_chance.get()) == 0 && animationsUseable() && this.mob.isInBox();
        }


        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !animationsUseable();
        }

        @Override
        public void m_8056_() {
            this.mob.m_216990_(SoundEventInit.MUTANT_SHULKER_OPEN.get());
            this.mob.anvilCrushAnimationTick = this.mob.anvilCrushAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 37);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            this.mob.m_21573_().m_26573_();
            if (this.target != null) this.mob.m_21563_().m_148051_(this.target);
            if (this.target != null && this.mob.anvilCrushAnimationTick == this.mob.anvilCrushAnimationActionPoint) {
                // m_6021_ moves the mob directly, so this jump bypasses teleport()'s ground search
                // and the Forge ender teleport event.
                this.mob.m_6021_(this.target.m_20185_(), this.target.m_20186_() + 12.5, this.target.m_20189_());
                this.mob.f_19853_.m_6263_(null, this.mob.f_19854_, this.mob.f_19855_, this.mob.f_19856_, SoundEventInit.MUTANT_SHULKER_TELEPORT.get(), this.mob.m_5720_(), 1.0F, 1.0F);
                this.mob.m_5496_(SoundEventInit.MUTANT_SHULKER_TELEPORT.get(), 1.0F, 1.0F);
                this.mob.setAnvilAttacking(true);
            }
        }

        public boolean animationsUseable() {
            return this.mob.anvilCrushAnimationTick <= 0;
        }
    }

    /**
     * Trap volley in the open form, sent as id 8: while between 40 and 20 of 50 ticks remain (11
     * to 29 remaining), each tick has a 50% chance to launch one trap, about 9 or 10 on average.
     */
    class ScatterTrapsAttackGoal extends Goal {
        public MutantShulker mob;
        @Nullable
        public LivingEntity target;

        public ScatterTrapsAttackGoal(MutantShulker mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return this.mob.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && this.mob.f_19796_.m_188503_(MutantShulkerCommonConfig.scatter_traps_chance.get()) == 0 && animationsUseable() && !this.mob.isInBox();
        }


        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !animationsUseable();
        }

        @Override
        public void m_8056_() {
            this.mob.m_216990_(SoundEventInit.MUTANT_SHULKER_IDLE.get());
            this.mob.summonTrapsAnimationTick = this.mob.summonTrapsAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 8);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            this.mob.m_21573_().m_26573_();
            if (this.target != null) this.mob.m_21563_().m_148051_(this.target);
            if (this.target != null && this.mob.summonTrapsAnimationTick > this.mob.summonTrapsAnimationLength - 40 && this.mob.summonTrapsAnimationTick < this.mob.summonTrapsAnimationLength - 20 && this.mob.f_19796_.m_188499_()) {
                this.mob.m_5496_(SoundEventInit.MUTANT_SHULKER_SHOOT_TRAP.get(), 1, 1);
                MutantShulkerTrap trap = EntityTypeInit.MUTANT_SHULKER_TRAP.get().m_20615_(this.mob.f_19853_);
                // Puts the trap on the mob's scoreboard team when the mob has one.
                if (this.mob != null && this.mob.m_5647_() != null) {
                    Scoreboard scoreboard = this.mob.f_19853_.m_6188_();
                    scoreboard.m_6546_(trap.m_6302_(), scoreboard.m_83489_(this.mob.m_5647_().m_5758_()));
                }
                // Launched from eye height with a gaussian horizontal speed scaled by 1.5 and 0.6
                // upward; it is marked as spawned by this mob and handed the current target.
                trap.m_6027_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_());
                trap.m_20334_(this.mob.f_19796_.m_188583_() * 1.5D, 0.6, this.mob.f_19796_.m_188583_() * 1.5D);
                trap.setSpawnedByMutantShulker(true);
                trap.m_6710_(this.target);
                ((ServerLevel) this.mob.f_19853_).m_47205_(trap);
            }
        }

        public boolean animationsUseable() {
            return this.mob.summonTrapsAnimationTick <= 0;
        }
    }

    /**
     * The same trap volley from the open shell, sent as id 10, with the close sound when 15 ticks
     * remain.
     */
    class ScatterTrapsAttackInShellGoal extends Goal {
        public MutantShulker mob;
        @Nullable
        public LivingEntity target;

        public ScatterTrapsAttackInShellGoal(MutantShulker mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return this.mob.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && this.mob.f_19796_.m_188503_(MutantShulkerCommonConfig.scatter_traps_in_shell_chance.get()) == 0 && animationsUseable() && this.mob.isInBox();
        }

        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !animationsUseable();
        }

        @Override
        public void m_8056_() {
            this.mob.m_216990_(SoundEventInit.MUTANT_SHULKER_OPEN.get());
            this.mob.summonTrapsAnimationTickInShell = this.mob.summonTrapsAnimationLengthInShell;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 10);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            this.mob.m_21573_().m_26573_();
            if (this.target != null) this.mob.m_21563_().m_148051_(this.target);
            if (this.target != null && this.mob.summonTrapsAnimationTickInShell > this.mob.summonTrapsAnimationLengthInShell - 40 && this.mob.summonTrapsAnimationTickInShell < this.mob.summonTrapsAnimationLengthInShell - 20 && this.mob.f_19796_.m_188499_()) {
                this.mob.m_5496_(SoundEventInit.MUTANT_SHULKER_SHOOT_TRAP.get(), 1, 1);
                MutantShulkerTrap trap = EntityTypeInit.MUTANT_SHULKER_TRAP.get().m_20615_(this.mob.f_19853_);
                if (this.mob != null && this.mob.m_5647_() != null) {
                    Scoreboard scoreboard = this.mob.f_19853_.m_6188_();
                    scoreboard.m_6546_(trap.m_6302_(), scoreboard.m_83489_(this.mob.m_5647_().m_5758_()));
                }
                trap.m_6027_(this.mob.m_20185_(), this.mob.m_20188_(), this.mob.m_20189_());
                trap.m_20334_(this.mob.f_19796_.m_188583_() * 1.5D, 0.6, this.mob.f_19796_.m_188583_() * 1.5D);
                trap.setSpawnedByMutantShulker(true);
                trap.m_6710_(this.target);
                ((ServerLevel) this.mob.f_19853_).m_47205_(trap);
            }
            // The close sound plays after the trap window, which ends at 11 remaining ticks.
            if (this.mob.summonTrapsAnimationTickInShell == 15) {
                this.mob.m_216990_(SoundEventInit.MUTANT_SHULKER_CLOSE.get());
            }
        }

        public boolean animationsUseable() {
            return this.mob.summonTrapsAnimationTickInShell <= 0;
        }
    }

    /**
     * Starts below fly_health_threshold percent of max health (50 with a 300 max means 150 or
     * less) and after fly_cooldown. It prepares for 21 ticks, gets an upward kick at 8 remaining
     * and starts flying at 1 remaining, then charges in 55-tick cycles until stop_flying_time
     * ticks have passed.
     */
    class FlyGoal extends Goal {
        public MutantShulker mob;
        @Nullable
        public LivingEntity target;
        /**
         * moveDelay drives the charge cycle, movement holds the velocity fixed at its 15th tick,
         * and flyingFor counts ticks of flight.
         */
        public int moveDelay = 0;
        public Vec3 movement = Vec3.f_82478_;
        public int flyingFor = 0;

        /**
         * Value of f_19797_ before which the goal will not start, set by m_8041_.
         */
        public int nextUseTime;

        public FlyGoal(MutantShulker mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return this.mob.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && this.mob.m_21223_() <= this.mob.m_21233_() * (MutantShulkerCommonConfig.fly_health_threshold.get().floatValue() / 100) && this.mob.f_19797_ >= nextUseTime && animationsUseable() && !this.mob.flying && !this.mob.isInBox();
        }


        /**
         * Keeps running while preparing or flying, so the flight outlasts the preparation counter.
         */
        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && (!animationsUseable() || this.mob.flying);
        }

        @Override
        public void m_8056_() {
            this.mob.m_5496_(SoundEventInit.MUTANT_SHULKER_PREPARE_FLIGHT.get(), 2, 1);
            this.mob.prepareFlyAnimationTick = this.mob.prepareFlyAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 7);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            this.mob.m_21573_().m_26573_();
            if (this.target != null) {
                if (this.mob.prepareFlyAnimationTick == this.mob.prepareFlyActionPoint) {
                    ShakeCameraEvent.shake(this.mob.f_19853_, 30, 0.015F, this.mob.m_20183_(), 15, CameraShakePriority.WEAK_MOB_ACTION);
                    this.mob.m_20256_(this.mob.m_20184_().m_82520_(0, 1, 0));
                } else if (this.mob.prepareFlyAnimationTick == 1) {
                    this.mob.flying = true;
                    this.mob.f_19853_.m_7605_(this.mob, (byte) 5);
                } else if (this.mob.flying) {
                    this.flyingFor++;
                    this.moveDelay++;
                    if (this.flyingFor >= MutantShulkerCommonConfig.stop_flying_time.get()) {
                        this.flyingFor = 0;
                        this.mob.flying = false;
                        this.mob.f_19853_.m_7605_(this.mob, (byte) 6);
                        // Calls m_8041_ directly, which repeats this reset and also sets the
                        // cooldown.
                        if (MutantShulkerCommonConfig.enters_shell_after_flying.get() && this.mob.f_19797_ >= this.mob.nextEnterShellTime)
                            this.mob.setInBox(true);
                        this.m_8041_();
                    }
                    ((ServerLevel) this.mob.f_19853_).m_8767_(ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(), 1, 0.2, 0.2, 0.2, 0.0);
                    // Adds 0.1 upward speed whenever the block below is not air, lifting the mob
                    // off the ground.
                    if (!this.mob.f_19853_.m_8055_(this.mob.m_20183_().m_7495_()).m_60795_()) {
                        this.mob.m_20256_(this.mob.m_20184_().m_82520_(0, 0.1, 0));
                    }
                    // Charge cycle: for moveDelay 1 to 14 there is no steering. At 15 the
                    // direction to the target's mid-height is frozen at flying_movement_speed, and
                    // from 15 to 55 it replaces the velocity each tick, 41 ticks of straight
                    // charge; at 55 the cycle restarts.
                    if (this.moveDelay >= 15) {
                        double dX = this.target.m_20185_() - this.mob.m_20185_();
                        double dY = this.target.m_20186_() + this.target.m_20206_() / 2 - this.mob.m_20186_();
                        double dZ = this.target.m_20189_() - this.mob.m_20189_();
                        double hypotenuse = Math.sqrt(dX * dX + dY * dY + dZ * dZ);

                        if (this.moveDelay == 15) this.movement = new Vec3(dX / hypotenuse * MutantShulkerCommonConfig.flying_movement_speed.get(), dY / hypotenuse * MutantShulkerCommonConfig.flying_movement_speed.get(), dZ / hypotenuse * MutantShulkerCommonConfig.flying_movement_speed.get());
                        this.mob.m_20334_(0, 0, 0);
                        this.mob.m_20256_(this.mob.m_20184_().m_82549_(this.movement));

                        if (this.moveDelay >= 55) {
                            this.moveDelay = 0;
                            this.movement = Vec3.f_82478_;
                        }
                    }
                }
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            this.flyingFor = 0;
            this.mob.flying = false;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 6);
            if (MutantShulkerCommonConfig.enters_shell_after_flying.get() && this.mob.f_19797_ >= this.mob.nextEnterShellTime)
                this.mob.setInBox(true);
            this.nextUseTime = this.mob.f_19797_ + MutantShulkerCommonConfig.fly_cooldown.get();
        }

        public boolean animationsUseable() {
            return this.mob.prepareFlyAnimationTick <= 0;
        }
    }

    /**
     * Starts within max_bite_distance, with m_142582_ true for the target and the shell open. When
     * 38 of 55 ticks remain, it hits only if the target is still within max_bite_damage_distance,
     * then disables the target's shield and knocks it back.
     */
    class BiteAttackGoal extends Goal {
        public MutantShulker mob;
        @Nullable
        public LivingEntity target;

        public BiteAttackGoal(MutantShulker mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return this.mob.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && this.mob.m_20270_(this.target) <= MutantShulkerCommonConfig.max_bite_distance.get() && animationsUseable() && this.mob.m_142582_(this.target) && !this.mob.isInBox();
        }


        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !animationsUseable();
        }

        @Override
        public void m_8056_() {
            this.mob.m_5496_(SoundEventInit.MUTANT_SHULKER_BITE.get(), 1, 1);
            this.mob.biteAnimationTick = this.mob.biteAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 44);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            this.mob.m_21573_().m_26573_();
            if (this.target != null && this.mob.m_20270_(this.target) <= MutantShulkerCommonConfig.max_bite_damage_distance.get() && this.mob.biteAnimationTick == this.mob.biteAnimationActionPoint) {
                if (MutantShulkerCommonConfig.ignores_invulnerability_time.get()) this.target.f_19802_ = 0;
                this.target.m_6469_(DamageSourceInit.mutantShulkerBiteAttack(this.mob), MutantShulkerCommonConfig.bite_damage.get().floatValue());
                MiscUtils.disableShield(this.target, MutantShulkerCommonConfig.bite_disable_shield_length.get());
                double dX = this.target.m_20185_() - this.mob.m_20185_();
                double dZ = this.target.m_20189_() - this.mob.m_20189_();
                // Same squared-distance scaling as the flight shove, with a factor of 2.5: a
                // target 1 block away along x is pushed 2.5.
                double distanceSq = Math.max(dX * dX + dZ * dZ, 0.001D);
                this.target.m_5997_(dX / distanceSq * 2.5D, 0.2D, dZ / distanceSq * 2.5D);
                ShakeCameraEvent.shake(this.mob.f_19853_, 60, 0.15F, this.mob.m_20183_(), 10, CameraShakePriority.STRONG_MOB_ACTION);
            }
        }

        public boolean animationsUseable() {
            return this.mob.biteAnimationTick <= 0;
        }
    }

    /**
     * Holds all four flags during the intro so no other goal runs; it has no tick logic.
     */
    class RemainStationaryGoal extends Goal {
        public RemainStationaryGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.TARGET, Goal.Flag.JUMP));
        }

        public boolean m_8036_() {
            return shouldBeStationary();
        }
    }

    /**
     * After nextEnterShellTime, closes the shell in either of two cases. With no target,
     * no_target_enter_shell on, health below max and a 1 in no_target_enter_shell_chance roll. Or,
     * with a target, below enter_shell_health_threshold percent of max health and a 1 in
     * targeting_enter_shell_chance roll.
     */
    class EnterShellGoal extends Goal {
        public EnterShellGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.TARGET, Goal.Flag.JUMP));
        }

        public boolean m_8036_() {
            return f_19797_ >= nextEnterShellTime && ((!f_19853_.f_46443_ && MutantShulkerCommonConfig.no_target_enter_shell.get() && m_5448_() == null && m_21223_() < m_21233_() && !isInBox() && f_19796_.m_188503_(MutantShulkerCommonConfig.no_target_enter_shell_chance.get()) == 0) || (!f_19853_.f_46443_ && m_5448_() != null && m_21223_() < m_21233_() * (MutantShulkerCommonConfig.enter_shell_health_threshold.get().floatValue() / 100) && !isInBox() && f_19796_.m_188503_(MutantShulkerCommonConfig.targeting_enter_shell_chance.get()) == 0));
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            m_216990_(SoundEventInit.MUTANT_SHULKER_CLOSE.get());
            // Closing the shell zeroes healthHealedInShell, so each stay in the shell counts its
            // healing from zero.
            setInBox(true);
        }
    }

    /**
     * Opens the shell either with no target at full health (1 in 25 per check) or, with a target,
     * once healthHealedInShell reaches leave_shell_health_healed or health is full.
     */
    class LeaveShellGoal extends Goal {
        public LeaveShellGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.TARGET, Goal.Flag.JUMP));
        }

        public boolean m_8036_() {
            return (!f_19853_.f_46443_ && m_5448_() == null && m_21223_() >= m_21233_() && isInBox() && f_19796_.m_188503_(25) == 0) || (!f_19853_.f_46443_ && m_5448_() != null && isInBox() && (healthHealedInShell >= MutantShulkerCommonConfig.leave_shell_health_healed.get() || m_21223_() >= m_21233_()));
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            // The re-entry cooldown is set before IN_BOX is cleared, so EnterShellGoal cannot
            // close the shell again at once.
            nextEnterShellTime = f_19797_ + MutantShulkerCommonConfig.enter_shell_cooldown.get();
            m_216990_(SoundEventInit.MUTANT_SHULKER_OPEN.get());
            setInBox(false);
        }
    }
}
