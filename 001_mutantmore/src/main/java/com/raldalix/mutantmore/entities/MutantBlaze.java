/*
 * Implements a large fire-themed monster with seven orbiting shield parts, synced per-shield
 * flags, and a goal-based AI that shoots fireballs, fires volleys of rods, flies and strafes, and
 * walks out of cramped spaces. Animation timers such as introAnimationTick, shootAnimationTick and
 * rodShotAnimationTick are set on the server and broadcast as entity event bytes, which m_7822_
 * turns back into the same timers on clients. stunnedTicks is started the same way, from event 12.
 * The update override m_6075_ counts these timers down and keys stun phases, heat griefing, pose,
 * boss bar membership and target syncing to them, while m_8107_ regenerates and places the shields
 * before the inherited step. Unless the death came from DamageSource.f_19317_, m_6153_ plays a
 * 215-tick death sequence that ends in a burst of rods and fireballs and delayed loot.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.ai.goals.AllDirectionsTargetGoal;
import com.raldalix.mutantmore.ai.goals.ApproachTargetGoal;
import com.raldalix.mutantmore.ai.goals.AvoidTargetGoal;
import com.raldalix.mutantmore.ai.goals.LookAtTargetGoal;
import com.raldalix.mutantmore.config.MutantBlazeClientConfig;
import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsClientConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.MusicInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IHasBossMusic;
import com.raldalix.mutantmore.interfaces.IHasCustomExplosion;
import com.raldalix.mutantmore.interfaces.IHeatSource;
import com.raldalix.mutantmore.interfaces.IMutatable;
import com.raldalix.mutantmore.interfaces.INaturallySpawningMutant;
import com.raldalix.mutantmore.particles.EntityTrackingParticleOption;
import com.raldalix.mutantmore.pathfinding.ImprovedMoveControl;
import com.raldalix.mutantmore.util.BossMusicUtils;
import com.raldalix.mutantmore.util.HandleLoopingSoundInstances;
import com.raldalix.mutantmore.util.MiscUtils;
import com.raldalix.mutantmore.util.PositionUtils;
import com.google.common.collect.Lists;
import com.mojang.math.Vector3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.ForgeEventFactory;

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

public class MutantBlaze extends Monster implements IAnimatable, IAnimationTickable, IMutatable, INaturallySpawningMutant, IHasBossMusic, IHeatSource, IHasCustomExplosion {
    /**
     * One synced boolean per shield, indexed by the shield part's partNumber 0 to 6. The seven
     * entries line up with the seven MutantBlazeShieldPart objects made in the constructor, and
     * isShieldBroken and setShieldBroken index this list directly.
     */
    private static final List<EntityDataAccessor<Boolean>> SHIELDS_BROKEN = Lists.newArrayList(SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_), SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_), SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_), SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_), SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_), SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_), SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_));
    /**
     * Network id of the current target, or 0 when there is none. The server writes it every
     * update, and on the client it is handed to BossMusicUtils to decide whether battle music may
     * play.
     */
    private static final EntityDataAccessor<Integer> TARGETED_ENTITY_ID = SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135028_);
    /**
     * Set by FlyStrafeMovementGoal on every tick it runs and cleared when it stops. The
     * AvoidTargetGoal registered in m_8099_ checks it, so the mob does not try to back away on
     * foot while airborne.
     */
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(MutantBlaze.class, EntityDataSerializers.f_135035_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Boss bar for nearby players. Its name follows m_5446_ through m_6593_ and the load code, and
     * m_8024_ sets its progress from the health ratio.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_6).m_7003_(true);
    /**
     * Counts down from introAnimationLength after onMutated or entity event 11. While it is above
     * zero, shouldBeStationary holds and the predicate picks the intro animation ahead of
     * everything but death.
     */
    public int introAnimationTick;
    public int introAnimationLength = 25;
    /**
     * Idle flourish timer. m_6075_ starts it on the server only when the mob is almost still and
     * has no live target, and sends event 5 so clients start the same countdown.
     */
    public int noveltyAnimationTick;
    public int noveltyAnimationLength = 80;
    /**
     * Set to 70 by ShootAttackGoal. The first fireball leaves when it reaches
     * shootAnimationActionPoint 30, so 40 ticks after the attack starts.
     */
    public int shootAnimationTick;
    public int shootAnimationLength = 70;
    public int shootAnimationActionPoint = 30;
    /**
     * Set to 105 by RodShotAttackGoal and copied to clients by event 13. While it is above zero
     * the goal keeps running and cannot restart.
     */
    public int rodShotAnimationTick;
    public int rodShotAnimationLength = 105;
    /**
     * Rods fire every tick while the countdown from 105 is between 34 and 22 inclusive, a window
     * of 13 ticks, one for each prepared rod.
     */
    public int rodShotAnimationActionStartPoint = 34;
    public int rodShotAnimationActionEndPoint = 22;
    /**
     * Per-shield countdown to regeneration, indexed like SHIELDS_BROKEN. updateParts lowers it
     * only while the shields are active, and at 0 a broken shield is restored.
     */
    public int[] shieldRegenerateTicks = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Read from config once, when the entity is built, so a later config change only affects
     * entities created afterwards.
     */
    public int shieldRegenerateTime = MutantBlazeCommonConfig.shield_regenerate_speed.get();
    /**
     * Stun countdown that event 12 starts at stunnedLength 203. m_6075_ ties effects to fixed
     * values: 183 shield-break particles, 181 break sound, 68 every shield set to regenerate in 20
     * ticks, 56 end sound, 20 the shockwave.
     */
    public int stunnedTicks;
    public int stunnedLength = 203;
    public int stunnedAnimationActionPoint = 20;
    /**
     * Damage source captured in m_6667_ so the delayed loot at death ticks 200 and 215 can still
     * be rolled. It stays null until death, and both loot steps are skipped when it is null.
     */
    public DamageSource killedBy;
    /**
     * Crouching box of 1.9 by 2.4, returned by m_6972_ for the CROUCHING pose. Its height is also
     * the height the node evaluator plans paths for.
     */
    public static EntityDimensions crouchingDimensions = EntityDimensions.m_20395_(1.9F, 2.4F);
    /**
     * Shield parts reported by getParts. Their ids are set to follow the parent's id in m_20234_.
     */
    public MutantBlazeShieldPart[] subEntities = new MutantBlazeShieldPart[7];
    /**
     * Filter for shockwave: only entities for which m_6084_ holds are hit or pushed.
     */
    private static final Predicate<Entity> SHOCKWAVABLE = (entity) -> {
        return entity.m_6084_();
    };
    /**
     * Countdown armed to 20 by m_6469_. When m_8024_ brings it to 0, the blocks around the body
     * are broken. A value of 0 means no break is pending.
     */
    private int destroyBlocksTick;

    public MutantBlaze(EntityType<? extends MutantBlaze> type, Level world) {
        super(type, world);
        this.f_21342_ = new ImprovedMoveControl(this, 90, 3);
        this.f_21364_ = MutantBlazeCommonConfig.exp_reward.get();
        // A negative malus keeps water out of planned paths. Zero for lava and both fire types
        // lets paths cross them at no extra cost.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 0.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);

        // Builds exactly seven parts, numbered 0 to 6, matching SHIELDS_BROKEN and
        // shieldRegenerateTicks.
        for (int i = 0; i < 7; ++i) {
            MutantBlazeShieldPart shield = new MutantBlazeShieldPart(this, i);
            this.subEntities[i] = shield;
        }

    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // RemainStationaryGoal has the top priority and claims the move, look, target and jump
        // flags whenever shouldBeStationary holds. Lower goals needing those flags are held off
        // during the intro, a stun or death.
        this.f_21345_.m_25352_(0, new MutantBlaze.RemainStationaryGoal());
        // These config checks run only when the goals are registered, so each entity keeps the
        // goal set it was created with.
        if (MutantBlazeCommonConfig.uses_flight_ability.get()) {
            this.f_21345_.m_25352_(1, new MutantBlaze.FlyStrafeMovementGoal(this));
        }

        if (MutantBlazeCommonConfig.avoids_target.get()) {
            // Both anonymous overrides add a not-flying test to the inherited start and continue
            // checks, so backing away stops as soon as flight begins.
            this.f_21345_.m_25352_(2, new AvoidTargetGoal(this, MutantBlazeCommonConfig.avoid_target_max_range.get(), MutantBlazeCommonConfig.stop_avoiding_target_min_distance.get(), MutantBlazeCommonConfig.avoid_target_movement_speed_multiplier.get(), false) {
                public boolean m_8036_() {
                    return super.m_8036_() && !MutantBlaze.this.isFlying();
                }

                public boolean m_8045_() {
                    return super.m_8045_() && !MutantBlaze.this.isFlying();
                }
            });
        }

        if (MutantBlazeCommonConfig.avoids_corridors.get()) {
            this.f_21345_.m_25352_(3, new MutantBlaze.LeaveCorridorsGoal(this, MutantBlazeCommonConfig.flee_corridors_movement_speed_multiplier.get()));
        }
        if (MutantBlazeCommonConfig.uses_fireball_attack.get()) {
            this.f_21345_.m_25352_(4, new MutantBlaze.ShootAttackGoal(this));
        }
        if (MutantBlazeCommonConfig.uses_rod_shot_attack.get()) {
            this.f_21345_.m_25352_(5, new MutantBlaze.RodShotAttackGoal(this));
        }
        // Walks toward the target until follow_target_wanted_distance. It sits below both attacks,
        // which claim the move flag while they run.
        this.f_21345_.m_25352_(6, new ApproachTargetGoal(this, MutantBlazeCommonConfig.follow_target_wanted_distance.get(), MutantBlazeCommonConfig.following_movement_speed_multiplier.get(), true));
        this.f_21345_.m_25352_(7, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 20.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 10.0F));
        this.f_21345_.m_25352_(11, new RandomLookAroundGoal(this));
        // Retaliation is the first target source. Player hunting at priority 1 needs the per-mob
        // option on and the global mutants-attack-players-off option off.
        this.f_21346_.m_25352_(0, (new HurtByTargetGoal(this)).m_26146_(6000));

        if (MutantBlazeCommonConfig.attacks_players.get() && !MutantMoreGroupedOptionsCommonConfig.mutants_attack_players_off.get()) {
            this.f_21346_.m_25352_(1, (new AllDirectionsTargetGoal<>(this, Player.class, true)).m_26146_(6000));
        }
        // Non-player targets are limited to entity types in MUTANT_BLAZE_TARGETS.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 20, false, false, (entity) ->
                entity.m_6095_().m_204039_(TagInit.EntityTypes.MUTANT_BLAZE_TARGETS)) {
            // The search box ignores the requested distance and grows the bounding box by
            // follow_non_player_distance on all three axes. For example, 16 gives a box 32 blocks
            // wider and taller than the body.
            protected AABB m_7255_(double distance) {
                return this.f_26135_.m_20191_().m_82377_(
                        MutantBlazeCommonConfig.follow_non_player_distance.get(),
                        MutantBlazeCommonConfig.follow_non_player_distance.get(),
                        MutantBlazeCommonConfig.follow_non_player_distance.get());
            }
        });
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // A target must pass both the team-and-tag rule in canTarget and the inherited check.
        return canTarget(target) && super.m_6779_(target);
    }

    boolean canTarget(Entity target) {
        // MiscUtils decides from teams and the MUTANT_BLAZE_CANT_TARGET tag. explosionCanHarm and
        // canHurt follow the same pattern with their own tags.
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_BLAZE_CANT_TARGET, this, target, this, null))
            return true;
        else
            return false;
    }

    protected PathNavigation m_6037_(Level world) {
        return new MutantBlaze.MutantBlazeNavigation(this, world);
    }

    static class MutantBlazeNavigation extends GroundPathNavigation {
        public MutantBlazeNavigation(Mob mob, Level level) {
            super(mob, level);
        }

        protected PathFinder m_5532_(int range) {
            // A fresh MutantBlazeNodeEvaluator is installed whenever a path finder is built, so
            // every path uses its sizes and its walk-through rule.
            this.f_26508_ = new MutantBlaze.MutantBlazeNodeEvaluator();
            return new PathFinder(this.f_26508_, range);
        }

        @Override
        protected void m_6804_() {
            super.m_6804_();
            // Cut the path at the first node where the mob would have to crouch
            if (this.f_26494_.m_6047_() || !((MutantBlaze) this.f_26494_).shouldCrouchAt(new BlockPos(this.f_26494_.m_20185_(), this.f_26494_.m_20186_() + 0.5D, this.f_26494_.m_20189_()))) {
                for (int i = 0; i < this.f_26496_.m_77398_(); ++i) {
                    Node node = this.f_26496_.m_77375_(i);
                    // Nodes are scanned from the start. The first node under a low ceiling is
                    // passed to m_77388_ and the scan ends, so later nodes are never checked.
                    if (!this.f_26494_.m_6047_() && ((MutantBlaze) this.f_26494_).shouldCrouchAt(new BlockPos(node.f_77271_, node.f_77272_, node.f_77273_))) {
                        this.f_26496_.m_77388_(i);
                        break;
                    }
                }
            }
        }
    }

    static class MutantBlazeNodeEvaluator extends WalkNodeEvaluator {
        @Override
        public void m_6028_(PathNavigationRegion region, Mob mob) {
            super.m_6028_(region, mob);
            // Both horizontal sizes become floor(width + 1) and the height becomes floor(2.4) = 2.
            // For example, a width of 1.9 plans for a 2 by 2 by 2 body, so paths fit the crouched
            // shape.
            this.f_77315_ = Mth.m_14143_(mob.m_20205_() + 1.0F);
            this.f_77316_ = Mth.m_14143_(MutantBlaze.crouchingDimensions.f_20378_);
            this.f_77317_ = Mth.m_14143_(mob.m_20205_() + 1.0F);
        }

        @Override
        public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
            // Tagged blocks count as open only when walk griefing is on and global griefing is not
            // off. This matches m_8107_, which breaks those same blocks when the mob bumps into
            // them, and all other blocks get the default classification.
            if (level.m_8055_(new BlockPos(x, y, z)).m_204336_(TagInit.Blocks.MUTANT_BLAZE_WALKS_THROUGH) && MutantBlazeCommonConfig.walk_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get())
                return BlockPathTypes.OPEN;
            else
                return m_77604_(level, new BlockPos.MutableBlockPos(x, y, z));
        }
    }

    public boolean shouldBeStationary() {
        // True during the death sequence, the intro and a stun. The goals use it in m_6767_, and
        // RemainStationaryGoal uses it to start.
        return this.f_20919_ > 0 || this.introAnimationTick > 0 || this.stunnedTicks > 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built-in defaults. setConfigurableAttributeValues overwrites six of them with config
        // values when the mob is spawned through m_6518_.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 250.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22277_, 64.0D).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22284_, 10.0D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(ForgeMod.SWIM_SPEED.get(), 5.0D);
    }

    public void setConfigurableAttributeValues() {
        this.m_21051_(Attributes.f_22276_).m_22100_(MutantBlazeCommonConfig.max_health.get());
        this.m_21051_(Attributes.f_22284_).m_22100_(MutantBlazeCommonConfig.armour.get());
        this.m_21051_(Attributes.f_22285_).m_22100_(MutantBlazeCommonConfig.armour_toughness.get());
        this.m_21051_(Attributes.f_22278_).m_22100_(MutantBlazeCommonConfig.knockback_resistance.get());
        this.m_21051_(Attributes.f_22277_).m_22100_(MutantBlazeCommonConfig.follow_player_distance.get());
        this.m_21051_(Attributes.f_22279_).m_22100_(MutantBlazeCommonConfig.movement_speed.get());
        // Health is set to the new maximum last, so a configured maximum below or above 250 does
        // not leave the mob's health stale.
        this.m_21153_(this.m_21233_());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
        // Config attributes are applied before the inherited spawn setup, so that setup already
        // sees the configured values.
        this.setConfigurableAttributeValues();
        return super.m_6518_(world, difficulty, spawnReason, spawnDataIn, dataTag);
    }

    @Override
    public float getStepHeight() {
        // A fixed 1.6, so the mob climbs full blocks and slightly more without jumping.
        return 1.6F;
    }

    @Override
    public boolean shouldPlayMusic() {
        // Only evaluated on the client side; the server always answers false.
        if (this.f_19853_.f_46443_) {
            return BossMusicUtils.canMobPlayBossMusic(this, MutantBlazeClientConfig.play_battle_music.get(), this.getTargetedEntityID());
        }
        return false;
    }

    @Override
    public Music getBossMusic() {
        return MusicInit.MUTANT_THEME_SLOW;
    }

    @Override
    public void m_6043_() {
        // With neither the per-mob nor the global despawn option on, the mob is removed only on
        // Peaceful when m_8028_ agrees. Otherwise f_20891_ is reset to 0 on each call.
        if (MutantBlazeCommonConfig.despawns.get() || MutantMoreGroupedOptionsCommonConfig.mutant_despawning_on.get())
            super.m_6043_();
        else if (this.f_19853_.m_46791_() == Difficulty.PEACEFUL && this.m_8028_()) {
            this.m_146870_();
        } else {
            this.f_20891_ = 0;
        }
    }

    public void onMutantSpawned(MobSpawnType spawnReason) {
        // Starts crouched. m_6075_ later picks the pose again from the surroundings.
        this.m_20124_(Pose.CROUCHING);

        if (!this.f_19853_.f_46443_) {
            boolean changed = false;
            AABB aabb = this.m_20191_().m_82400_(0.2D);

            // The scan uses the box inflated by 0.2 and starts one block above its bottom, so the
            // floor underneath is kept. Every block in the body space not tagged UNBREAKABLE is
            // destroyed with the drop flag true.
            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_ + 1.0D), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState blockstate = this.f_19853_.m_8055_(pos);
                if (!blockstate.m_204336_(TagInit.Blocks.UNBREAKABLE)) {
                    changed = this.f_19853_.m_46953_(pos, true, this) || changed;
                }
            }
        }
    }

    public void onMutated() {
        // Plays the intro sound before the pose change and clearing, so it is heard on both sides.
        this.m_5496_(SoundEventInit.MUTANT_BLAZE_INTRO.get(), 2.5F, 1.0F);

        this.m_20124_(Pose.CROUCHING);

        if (!this.f_19853_.f_46443_) {
            boolean changed = false;
            AABB aabb = this.m_20191_().m_82400_(0.2D);

            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_ + 1.0D), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState blockstate = this.f_19853_.m_8055_(pos);
                if (!blockstate.m_204336_(TagInit.Blocks.UNBREAKABLE)) {
                    changed = this.f_19853_.m_46953_(pos, true, this) || changed;
                }
            }
        }
        // Sets the intro timer on the server, and event 11 sets the same timer on clients. The mob
        // then stays stationary for 25 ticks.
        this.introAnimationTick = this.introAnimationLength;
        this.f_19853_.m_7605_(this, (byte) 11);

        ShakeCameraEvent.shake(this.f_19853_, 80, 0.05F, this.m_20183_(), 25, CameraShakePriority.STRONG_MOB_ACTION);

    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The first matching branch wins: death, intro, stunned, rod shot, fireball, crouching,
        // novelty, then idle. So a crouching mob never shows the novelty flourish, and attacks
        // override crouching.
        if (this.m_21224_()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_death", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.introAnimationTick > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_intro", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.stunnedTicks > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_stunned", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.rodShotAnimationTick > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_rod_shot", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.shootAnimationTick > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_shoot", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.m_6047_()) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_crouching", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.noveltyAnimationTick > 0) {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_novelty", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation((new AnimationBuilder()).addAnimation("mutant_blaze_idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    public void registerControllers(AnimationData data) {
        // A single controller named controller with a two-tick transition, driven by predicate
        // above.
        data.addAnimationController(new AnimationController(this, "controller", 2.0F, this::predicate));
    }

    /**
     * Called from m_6075_ on both sides. stunnedTicks is counted down separately there, because
     * its exact values trigger effects.
     */
    public void tickDownAnimTimers() {
        if (this.noveltyAnimationTick > 0) {
            --this.noveltyAnimationTick;
        }
        if (this.introAnimationTick > 0) {
            --this.introAnimationTick;
        }
        if (this.shootAnimationTick > 0) {
            --this.shootAnimationTick;
        }
        if (this.rodShotAnimationTick > 0) {
            --this.rodShotAnimationTick;
        }
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Returns f_19797_, the same counter that drives the shield rotation and the goal cooldowns.
     */
    public int tickTimer() {
        return this.f_19797_;
    }

    protected SoundEvent m_7515_() {
        return SoundEventInit.MUTANT_BLAZE_IDLE.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEventInit.MUTANT_BLAZE_HURT.get();
    }

    protected SoundEvent m_5592_() {
        // No sound from this hook; death sounds are played explicitly in m_6667_ and at death tick
        // 200.
        return null;
    }

    public float m_6100_() {
        // Fixed at 1 once dead, so the death sounds that pass this value play at an unvaried
        // pitch.
        return this.m_21224_() ? 1.0F : super.m_6100_();
    }

    protected float m_6121_() {
        // Louder, 3 instead of 2, once dead; m_6667_ passes it to the death sounds.
        return this.m_21224_() ? 3.0F : 2.0F;
    }

    /**
     * Empty override, so nothing happens for this callback.
     */
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
    }

    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (this.f_19853_.f_46443_) {
            // Looping audio is attached only on the client side, since HandleLoopingSoundInstances
            // is called only when f_46443_ is set.
            HandleLoopingSoundInstances.addMutantBlazeAudio(this, this.f_19853_);
        }
    }

    /**
     * Builds one fireball with the given motion and copies every tunable from config. It is used
     * for aimed shots by ShootAttackGoal and for the 36-ball burst at death.
     */
    public void shootMutantBlazeFireball(double xMotion, double yMotion, double zMotion, boolean fromDeath) {
        MutantBlazeFireball fireball = new MutantBlazeFireball(this.f_19853_, this, xMotion, yMotion, zMotion);
        fireball.damage = (float) (double) MutantBlazeCommonConfig.fireball_damage.get();
        fireball.explosionDamage = (float) (double) MutantBlazeCommonConfig.fireball_explosion_damage.get();
        fireball.explosionRadius = (float) (double) MutantBlazeCommonConfig.fireball_explosion_radius.get();
        fireball.fireLength = MutantBlazeCommonConfig.fireball_set_mob_on_fire_length.get();
        fireball.ignoresInvulTime = MutantBlazeCommonConfig.ignores_invulnerability_time.get();
        // Block damage needs the per-mob option on and the global griefing-off option off. Blocks
        // drop if either the per-mob or the global drop option is on.
        fireball.griefing = MutantBlazeCommonConfig.fireball_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get();
        fireball.griefingDropsBlocks = MutantBlazeCommonConfig.fireball_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get();
        fireball.explosionFire = MutantBlazeCommonConfig.fireball_explosion_fire.get();
        // Keeps the fireball's horizontal spawn coordinates and replaces only its height with
        // m_20227_(0.5D) of the mob.
        fireball.m_6034_(fireball.m_20185_(), this.m_20227_(0.5D), fireball.m_20189_());

        // Death fireballs are flagged instead of playing the shoot sound, so the 36-ball burst
        // does not play 36 shoot sounds.
        if (fromDeath) {
            fireball.spawnedByDyingMutantBlaze = true;
        } else {
            this.m_5496_(SoundEventInit.MUTANT_BLAZE_SHOOT.get(), 2.0F, this.m_6100_());
        }

        this.f_19853_.m_7967_(fireball);
    }

    public boolean canHarmWithExplosion(Entity target) {
        // Answers through explosionCanHarm, which applies the team rule and the
        // MUTANT_BLAZE_FIREBALL_CANT_HURT tag.
        return explosionCanHarm(target);
    }

    boolean explosionCanHarm(Entity target) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_BLAZE_FIREBALL_CANT_HURT, this, target, this, null))
            return true;
        else
            return false;
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);

        // DamageSource.f_19317_ gets a vanilla sound; every other source gets the pre-death sound
        // at full pitch.
        if (source != null && source == DamageSource.f_19317_) {
            this.m_5496_(SoundEvents.f_12038_, this.m_6121_(), this.m_6100_());
        } else {
            this.m_5496_(SoundEventInit.MUTANT_BLAZE_PRE_DEATH.get(), this.m_6121_(), 1.0F);
        }

        // Stored for the delayed loot, because the drops are rolled ticks later in m_6153_.
        killedBy = source;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only sources that m_6673_ does not reject arm the block break. A running countdown is
        // not reset, so hits at ticks 0, 5 and 12 give one break at tick 20.
        if (!this.m_6673_(source)) {
            if (this.destroyBlocksTick <= 0) {
                this.destroyBlocksTick = 20;
            }
        }
        return super.m_6469_(source, amount);
    }

    protected void m_6153_() {
        // Counts death ticks; m_6075_ and shieldsInactive read this counter.
        ++this.f_20919_;
        // Most deaths run the long sequence below. A death from DamageSource.f_19317_ takes the
        // short branch at the end, which removes the mob at tick 20 without loot or burst.
        if (this.m_21225_() == null || this.m_21225_() != DamageSource.f_19317_) {
            // From tick 20 to 179 the motion is set to 0.05 upward every tick, so the body drifts
            // up for 160 ticks, then is pinned in place from tick 180.
            if (this.f_20919_ >= 20 && this.f_20919_ < 180) {
                this.m_20334_(0.0D, 0.05D, 0.0D);
            } else if (this.f_20919_ >= 180) {
                this.m_20334_(0.0D, 0.0D, 0.0D);
            }

            // Tick 180 warns of the burst with a charge particle that follows this entity, plus a
            // flare sound, 20 ticks before it.
            if (this.f_20919_ == 180) {
                this.f_19853_.m_7106_(new EntityTrackingParticleOption("mutantmore:mutant_blaze_charge_shot", MutantBlaze.this.m_19879_(), 0.0D, 2.5D, 0.0D), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
                this.m_5496_(SoundEventInit.MUTANT_BLAZE_FLARE.get(), 3.0F, this.m_6100_());
            }

            if (this.f_20919_ == 200) {
                ShakeCameraEvent.shake(this.f_19853_, 100, 0.025F, this.m_20183_(), 25, CameraShakePriority.STRONG_MOB_ACTION);
                this.m_5496_(SoundEventInit.MUTANT_BLAZE_DEATH.get(), 3.0F, 1.0F);

                int i;

                // Scatters 1000, 500 and 250 particles from mid-height with random speeds in [-1,
                // 1) horizontally and [-0.5, 0.5) vertically.
                for (i = 0; i < 1000; ++i) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123755_, MutantBlaze.this.m_20185_(), MutantBlaze.this.m_20227_(0.5D), MutantBlaze.this.m_20189_(), -1.0D + this.f_19796_.m_188500_() * 2.0D, -0.5D + this.f_19796_.m_188500_() * 1.0D, -1.0D + this.f_19796_.m_188500_() * 2.0D);
                }

                for (i = 0; i < 500; ++i) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123777_, MutantBlaze.this.m_20185_(), MutantBlaze.this.m_20227_(0.5D), MutantBlaze.this.m_20189_(), -1.0D + this.f_19796_.m_188500_() * 2.0D, -0.5D + this.f_19796_.m_188500_() * 1.0D, -1.0D + this.f_19796_.m_188500_() * 2.0D);
                }

                for (i = 0; i < 250; ++i) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123744_, MutantBlaze.this.m_20185_(), MutantBlaze.this.m_20227_(0.5D), MutantBlaze.this.m_20189_(), -1.0D + this.f_19796_.m_188500_() * 2.0D, -0.5D + this.f_19796_.m_188500_() * 1.0D, -1.0D + this.f_19796_.m_188500_() * 2.0D);
                }

                // Projectiles and loot are created only on the server.
                if (!this.f_19853_.f_46443_) {
                    List<MutantBlazeRodProjectile> rods = Lists.newArrayList();
                    List<MutantBlazeRodProjectile> nonRodlingRods = Lists.newArrayList();
                    MutantBlazeRodProjectile rod;
                    int j;

                    // Without the explode-into-parts option, or with the global off switch set,
                    // rodlings still appear as collectable rods, and the rest of the parts become
                    // ordinary loot rolls.
                    if (!MutantBlazeCommonConfig.explode_into_parts.get() || MutantMoreGroupedOptionsCommonConfig.mutants_explode_into_parts_off.get()) {
                        for (j = 0; j < MutantBlazeCommonConfig.rodling_part_amount.get(); ++j) {
                            rod = new MutantBlazeRodProjectile(this.f_19853_, this);
                            rod.setCollectable(true);
                            rod.setIsRodling(true);
                            // Rods placed at m_20227_(0.6D) of the body with no launch, so they
                            // start at rest.
                            rod.m_6027_(this.m_20185_(), this.m_20227_(0.6D), this.m_20189_());
                            this.f_19853_.m_7967_(rod);
                        }

                        ResourceLocation location;
                        LootTable lootTable;
                        LootContext.Builder lootBuilder;
                        LootContext ctx;
                        if (this.killedBy != null) {

                            // Rolls the part loot table part_amount minus rodling_part_amount
                            // times. For example, 10 and 3 give 3 rods plus 7 rolls; a zero or
                            // negative difference gives no rolls. It needs killedBy.
                            for (j = 0; j < MutantBlazeCommonConfig.part_amount.get() - MutantBlazeCommonConfig.rodling_part_amount.get(); ++j) {
                                location = new ResourceLocation("mutantmore", "entities/mutant_blaze_part");
                                lootTable = this.f_19853_.m_7654_().m_129898_().m_79217_(location);
                                lootBuilder = this.m_7771_(this.f_20889_ > 0, this.killedBy);
                                ctx = lootBuilder.m_78975_(LootContextParamSets.f_81415_);
                                lootTable.m_230922_(ctx).forEach(this::m_19983_);
                            }
                        }
                    } else {
                        // Exploding into parts: every part becomes a flying rod, and some of them
                        // are then picked to be rodlings.
                        for (j = 0; j < MutantBlazeCommonConfig.part_amount.get(); ++j) {
                            rod = new MutantBlazeRodProjectile(this.f_19853_, this);
                            rods.add(rod);
                            nonRodlingRods.add(rod);
                        }

                        for (j = 0; j < MutantBlazeCommonConfig.rodling_part_amount.get(); ++j) {
                            // Each pick comes from the shrinking pool of plain rods, so no rod is
                            // chosen twice. This needs rodling_part_amount to be at most
                            // part_amount.
                            rod = nonRodlingRods.get(this.f_19796_.m_188503_(nonRodlingRods.size()));
                            rod.setIsRodling(true);
                            nonRodlingRods.remove(rod);
                        }

                        for (MutantBlazeRodProjectile part : rods) {
                            part.damage = (float) (double) MutantBlazeCommonConfig.part_collision_damage.get();
                            part.fireLength = MutantBlazeCommonConfig.part_set_mob_on_fire_length.get();
                            part.glows = MutantBlazeCommonConfig.parts_glow.get();
                            part.despawnTime = MutantBlazeCommonConfig.part_persist_length.get();
                            part.ignoresInvulTime = MutantBlazeCommonConfig.ignores_invulnerability_time.get();
                            part.setCollectable(true);
                            part.m_6027_(this.m_20185_(), this.m_20227_(0.6D), this.m_20189_());
                            // Launched with no base direction, speed 3 and spread 20, so the
                            // random spread alone sets each part's heading.
                            part.m_6686_(0.0D, 0.0D, 0.0D, 3.0F, 20.0F);
                            this.f_19853_.m_7967_(part);
                        }

                    }

                    // The rings hold 3, 10, 10, 10 and 3 fireballs, 36 in all, with vertical parts
                    // -1.25, -0.75, 0, 0.75 and 1.25. Angle steps of 120 and 36 degrees space each
                    // ring evenly around 360 degrees.
                    for (i = 0; i < 3; ++i) {
                        Vec3 motion = PositionUtils.getOffsetMotion(null, 0.5D, -1.25D, 0.0D, 120 * i);
                        this.shootMutantBlazeFireball(motion.f_82479_, motion.f_82480_, motion.f_82481_, true);
                    }

                    for (i = 0; i < 10; ++i) {
                        Vec3 motion = PositionUtils.getOffsetMotion(null, 1.0D, -0.75D, 0.0D, 36 * i);
                        this.shootMutantBlazeFireball(motion.f_82479_, motion.f_82480_, motion.f_82481_, true);
                    }

                    for (i = 0; i < 10; ++i) {
                        Vec3 motion = PositionUtils.getOffsetMotion(null, 1.0D, 0.0D, 0.0D, 36 * i);
                        this.shootMutantBlazeFireball(motion.f_82479_, motion.f_82480_, motion.f_82481_, true);
                    }

                    for (i = 0; i < 10; ++i) {
                        Vec3 motion = PositionUtils.getOffsetMotion(null, 1.0D, 0.75D, 0.0D, 36 * i);
                        this.shootMutantBlazeFireball(motion.f_82479_, motion.f_82480_, motion.f_82481_, true);
                    }

                    for (i = 0; i < 3; ++i) {
                        Vec3 motion = PositionUtils.getOffsetMotion(null, 0.5D, 1.25D, 0.0D, 120 * i);
                        this.shootMutantBlazeFireball(motion.f_82479_, motion.f_82480_, motion.f_82481_, true);
                    }
                }
            }

            // At tick 215 the server drops the stored loot and removes the mob, 15 ticks after the
            // burst. The particles below are spawned without a side check.
            if (this.f_20919_ == 215) {
                if (!this.f_19853_.m_5776_()) {
                    if (this.killedBy != null) {
                        this.dropAllTickDeathLoot(this.killedBy);
                    }

                    this.m_142687_(Entity.RemovalReason.KILLED);
                }

                for (int i = 0; i < 20; ++i) {
                    double xSpeed = this.f_19796_.m_188583_() * 0.02D;
                    double ySpeed = this.f_19796_.m_188583_() * 0.02D;
                    double zSpeed = this.f_19796_.m_188583_() * 0.02D;
                    this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), xSpeed, ySpeed, zSpeed);
                }

            }
        } else if (this.f_20919_ == 20 && !this.f_19853_.m_5776_()) {
            // Short path: event 60 is broadcast and the mob is removed, with no burst and no loot
            // call.
            this.f_19853_.m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * Empty override; loot here comes from dropAllTickDeathLoot at death tick 215.
     */
    protected void m_6668_(DamageSource source) {
    }

    /**
     * Runs the drop steps with the source saved at death. Drops are gathered through captureDrops
     * and handed to the Forge living-drops event before anything is spawned.
     */
    public void dropAllTickDeathLoot(DamageSource source) {
        Entity entity = source.m_7639_();
        int lootingLevel = ForgeHooks.getLootingLevel(this, entity, source);
        // Starts capturing. The m_5552_ override below adds each new item entity to this list
        // instead of spawning it.
        this.captureDrops(new ArrayList());
        boolean recentlyHit = this.f_20889_ > 0;
        this.m_7625_(source, recentlyHit);
        this.m_7472_(source, lootingLevel, recentlyHit);
        this.m_5907_();
        this.m_21226_();
        // Ends capturing and takes the gathered items.
        Collection<ItemEntity> drops = this.captureDrops(null);
        // If the Forge event is not cancelled, each captured item is spawned. If it is cancelled,
        // none are.
        if (!ForgeHooks.onLivingDrops(this, source, drops, lootingLevel, recentlyHit)) {
            drops.forEach((e) -> {
                this.f_19853_.m_7967_(e);
            });
        }
    }

    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float offsetY) {
        // Returns null for an empty stack or on the client, so no client-only items are created.
        if (stack.m_41619_()) {
            return null;
        } else if (this.f_19853_.f_46443_) {
            return null;
        } else {
            ItemEntity itemEntity = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20186_() + (double) offsetY, this.m_20189_(), stack);
            itemEntity.m_32060_();
            itemEntity.m_32064_();
            // While a capture list exists the item is only recorded, which lets
            // dropAllTickDeathLoot pass all drops through one event.
            if (captureDrops() != null) captureDrops().add(itemEntity);
            else this.f_19853_.m_7967_(itemEntity);
            return itemEntity;
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Every shield starts unbroken, the target id starts at 0 (none), and flying starts off.
        for (EntityDataAccessor<Boolean> shieldBrokenData : SHIELDS_BROKEN) {
            this.f_19804_.m_135372_(shieldBrokenData, false);
        }
        this.f_19804_.m_135372_(TARGETED_ENTITY_ID, 0);
        this.f_19804_.m_135372_(FLYING, false);
    }

    public int getTargetedEntityID() {
        return this.f_19804_.m_135370_(TARGETED_ENTITY_ID);
    }

    public void setTargetedEntityID(int setTo) {
        this.f_19804_.m_135381_(TARGETED_ENTITY_ID, setTo);
    }

    public boolean isFlying() {
        return this.f_19804_.m_135370_(FLYING);
    }

    public void setFlying(boolean setTo) {
        this.f_19804_.m_135381_(FLYING, setTo);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        for (MutantBlazeShieldPart part : this.subEntities) {
            // Each flag is read from the key Shield<n>Broken, and a missing key reads false. A
            // true value goes through setShieldBroken, which plays the break sound and restarts
            // the full regeneration countdown.
            this.setShieldBroken(part.partNumber, compound.m_128471_("Shield" + part.partNumber + "Broken"));
        }
        // Restores the boss bar name from a saved custom name.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);

        for (MutantBlazeShieldPart part : this.subEntities) {
            // Writes one flag per part, under the same keys the load code reads.
            compound.m_128379_("Shield" + part.partNumber + "Broken", this.isShieldBroken(part.partNumber));
        }
    }

    public boolean isShieldBroken(int shieldIndex) {
        return this.f_19804_.m_135370_(SHIELDS_BROKEN.get(shieldIndex));
    }

    public void setShieldBroken(int shieldIndex, boolean broken) {
        // Only breaking plays the sound and restarts the countdown. Restoring a shield just clears
        // the synced flag.
        if (broken) {
            this.m_216990_(SoundEventInit.MUTANT_BLAZE_SHIELDBREAK.get());
            shieldRegenerateTicks[shieldIndex] = shieldRegenerateTime;
        }

        this.f_19804_.m_135381_(SHIELDS_BROKEN.get(shieldIndex), broken);
    }

    public boolean isMultipartEntity() {
        return true;
    }

    public PartEntity<?>[] getParts() {
        return this.subEntities;
    }

    /**
     * Called at the start of m_8107_. On the server it advances regeneration; on both sides it
     * refreshes and places every part.
     */
    protected void updateParts() {
        for (MutantBlazeShieldPart part : this.subEntities) {
            // Regeneration is frozen while stunned or dying, and only the server changes shield
            // state, which then syncs through SHIELDS_BROKEN.
            if (!this.f_19853_.f_46443_ && !this.shieldsInactive()) {
                if (shieldRegenerateTicks[part.partNumber] > 0)
                    shieldRegenerateTicks[part.partNumber]--;

                // For example, with a regeneration time of 100, a shield broken at tick T plays
                // the reshield sound at T+80 and is restored at T+100.
                if (shieldRegenerateTicks[part.partNumber] == 20)
                    this.m_216990_(SoundEventInit.MUTANT_BLAZE_RESHIELD.get());
                if (shieldRegenerateTicks[part.partNumber] == 0 && isShieldBroken(part.partNumber)) {
                    if (stunnedTicks <= 0)
                        for (int i = 0; i < 3; i++)
                            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypeInit.MUTANT_BLAZE_HEAL.get(), part.m_20208_(0.75), part.m_20187_(), part.m_20262_(0.75), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    setShieldBroken(part.partNumber, false);
                }
            }
            // Every part is refreshed and placed each call, whether or not regeneration ran.
            part.m_6210_();

            this.positionShield(part);
        }
    }

    protected void movePart(MutantBlazeShieldPart part, double dX, double dY, double dZ) {
        // Both sets of previous coordinates are set to where the part was before the move, so
        // interpolation between ticks runs from the old spot to the new one.
        final var lastPos = new Vector3d(part.m_20185_(), part.m_20186_(), part.m_20189_());

        part.m_6034_(this.m_20185_() + dX, this.m_20186_() + dY, this.m_20189_() + dZ);
        part.f_19854_ = lastPos.f_86214_;
        part.f_19855_ = lastPos.f_86215_;
        part.f_19856_ = lastPos.f_86216_;
        part.f_19790_ = lastPos.f_86214_;
        part.f_19791_ = lastPos.f_86215_;
        part.f_19792_ = lastPos.f_86216_;
    }

    protected void positionShield(MutantBlazeShieldPart shield) {
        // -0.2182 radians per tick is about 12.5 degrees, so one orbit takes about 29 ticks. The
        // upper shields sit 90 degrees apart on radius 1.5, and the lower shields 120 degrees
        // apart on radius 1.21875. Each angle also adds f_20883_ in degrees, and the upper layer
        // drops from 2.0 to 0.75 while crouching.
        double upperShieldLayerY = this.m_6047_() ? 0.75D : 2.0D;
        double lowerShieldLayerY = 0.25D;
        float shieldRotateSpeed = -0.2182F;

        // Four shields orbit on the upper layer, three counter-rotate on the lower layer
        if (shield.partNumber == 0)
            this.movePart(shield, Mth.m_14089_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(45.0F + this.f_20883_)) * 1.5F, upperShieldLayerY, Mth.m_14031_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(45.0F + this.f_20883_)) * 1.5F);
        else if (shield.partNumber == 1)
            this.movePart(shield, Mth.m_14089_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(135.0F + this.f_20883_)) * 1.5F, upperShieldLayerY, Mth.m_14031_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(135.0F + this.f_20883_)) * 1.5F);
        else if (shield.partNumber == 2)
            this.movePart(shield, Mth.m_14089_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(225.0F + this.f_20883_)) * 1.5F, upperShieldLayerY, Mth.m_14031_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(225.0F + this.f_20883_)) * 1.5F);
        else if (shield.partNumber == 3)
            this.movePart(shield, Mth.m_14089_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(315.0F + this.f_20883_)) * 1.5F, upperShieldLayerY, Mth.m_14031_((float) this.f_19797_ * shieldRotateSpeed + MiscUtils.degToRad(315.0F + this.f_20883_)) * 1.5F);
        else if (shield.partNumber == 4)
            this.movePart(shield, Mth.m_14089_((float) this.f_19797_ * (-shieldRotateSpeed) + MiscUtils.degToRad(-30.0F + this.f_20883_)) * 1.21875D, lowerShieldLayerY, Mth.m_14031_((float) this.f_19797_ * (-shieldRotateSpeed) + MiscUtils.degToRad(-30.0F + this.f_20883_)) * 1.21875D);
        else if (shield.partNumber == 5)
            this.movePart(shield, Mth.m_14089_((float) this.f_19797_ * (-shieldRotateSpeed) + MiscUtils.degToRad(90.0F + this.f_20883_)) * 1.21875D, lowerShieldLayerY, Mth.m_14031_((float) this.f_19797_ * (-shieldRotateSpeed) + MiscUtils.degToRad(90.0F + this.f_20883_)) * 1.21875D);
        else if (shield.partNumber == 6)
            this.movePart(shield, Mth.m_14089_((float) this.f_19797_ * (-shieldRotateSpeed) + MiscUtils.degToRad(210.0F + this.f_20883_)) * 1.21875D, lowerShieldLayerY, Mth.m_14031_((float) this.f_19797_ * (-shieldRotateSpeed) + MiscUtils.degToRad(210.0F + this.f_20883_)) * 1.21875D);
    }

    /**
     * True while stunned or once death ticks start. It freezes regeneration in updateParts.
     */
    public boolean shieldsInactive() {
        return this.stunnedTicks > 0 || this.f_20919_ > 0;
    }

    public boolean m_6126_() {
        return true;
    }

    @Override
    public void m_8107_() {
        // Shields are moved before the inherited step, so they follow the position from the
        // previous tick.
        this.updateParts();

        // While airborne and falling, the downward speed is scaled by 0.6 each tick, so -1.0
        // becomes -0.6 and the fall slows.
        if (!this.f_19861_ && this.m_20184_().f_82480_ < 0.0D) {
            this.m_20256_(this.m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        }
        if (this.f_19853_.f_46443_) {
            // Client-only effects: a 1 in 24 chance per tick of an ambient sound with random
            // volume and pitch, plus two particles every tick.
            if (this.f_19796_.m_188503_(24) == 0 && !this.m_20067_()) {
                this.f_19853_.m_7785_(this.m_20185_() + 0.5D, this.m_20186_() + 0.5D, this.m_20189_() + 0.5D, SoundEvents.f_11702_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }

            for (int i = 0; i < 2; ++i) {
                this.f_19853_.m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        }
        super.m_8107_();

        // When f_19862_ is set after moving, tagged walk-through blocks in the box inflated by 0.2
        // are broken. Unlike the spawn clearing, the scan starts at the box bottom, so tagged
        // blocks under the feet are included.
        if (this.f_19862_ && MutantBlazeCommonConfig.walk_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get()) {
            boolean changed = false;
            AABB aabb = this.m_20191_().m_82400_(0.2D);

            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState blockstate = this.f_19853_.m_8055_(pos);
                blockstate.m_60734_();
                if (blockstate.m_204336_(TagInit.Blocks.MUTANT_BLAZE_WALKS_THROUGH))
                    changed = this.f_19853_.m_46953_(pos, MutantBlazeCommonConfig.walk_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get(), this) || changed;
            }
        }
    }

    public static boolean canBurnBlock(BlockGetter level, Block block, BlockState blockstate, BlockPos blockpos) {
        // Non-air blocks with explosion resistance up to 6 pass. A block rated exactly 6 passes
        // and one rated 6.5 does not.
        return !(block instanceof AirBlock) && (block.getExplosionResistance(blockstate, level, blockpos, null) <= 6.0F);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Only the CROUCHING pose uses the shared 1.9 by 2.4 box; every other pose keeps the
        // inherited size.
        return pose == Pose.CROUCHING ? crouchingDimensions : super.m_6972_(pose);
    }

    @Override
    public void m_6210_() {
        // The position is saved and restored around the inherited refresh, so switching between
        // standing and crouching boxes leaves the mob in place.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    public boolean shouldCrouchAt(BlockPos pos) {
        // The flag becomes true as soon as any column in the 5 by 5 area centred on pos has a
        // non-air block 3 or 4 blocks up, and it then stays true. So the result is true exactly
        // when some such block exists.
        boolean markedCrouching = false;
        for (int i = -2; i < 3; i++) {
            for (int j = -2; j < 3; j++) {
                if (markedCrouching || !(this.f_19853_.m_8055_(pos.m_6630_(4).m_122013_(i).m_122030_(j)).m_60795_() && this.f_19853_.m_8055_(pos.m_6630_(3).m_122013_(i).m_122030_(j)).m_60795_())) {
                    markedCrouching = true;
                } else {
                    markedCrouching = false;
                }
            }
        }
        return markedCrouching;
    }

    private void shockwave() {
        if (this.m_6084_()) {
            // Hits every live LivingEntity within stun_shockwave_area of the bounding box.
            for (Entity entity : this.f_19853_.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(MutantBlazeCommonConfig.stun_shockwave_area.get()), SHOCKWAVABLE)) {
                if (this.canHurt(entity)) {
                    if (MutantBlazeCommonConfig.ignores_invulnerability_time.get()) {
                        // With ignores_invulnerability_time on, the damage cooldown is cleared
                        // first, so the hit lands even right after other damage.
                        entity.f_19802_ = 0;
                    }
                    entity.m_6469_(DamageSource.m_19370_(this), (float) (double) MutantBlazeCommonConfig.stun_shockwave_damage.get());
                    entity.m_20254_(MutantBlazeCommonConfig.stun_shockwave_set_mob_on_fire_length.get());
                    if (entity instanceof LivingEntity)
                        MiscUtils.disableShield((LivingEntity) entity, MutantBlazeCommonConfig.stun_shockwave_disable_shield_length.get());
                }

                // The push applies to every entity in the area, including those that canHurt
                // spared.
                this.strongKnockback(entity);
            }
        }
    }

    boolean canHurt(Entity target) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_BLAZE_CANT_HURT, this, target, this, null))
            return true;
        else
            return false;
    }

    private void strongKnockback(Entity target) {
        // Horizontal push divided by the squared distance. At 1 block the push is 4, at 2 blocks
        // it is 2, and at 0.5 blocks it is 8. The 0.001 floor avoids dividing by zero, and the
        // upward part is always 0.2.
        double dX = target.m_20185_() - this.m_20185_();
        double dZ = target.m_20189_() - this.m_20189_();
        double distSq = Math.max(dX * dX + dZ * dZ, 0.001D);
        target.m_5997_(dX / distSq * 4.0D, 0.2D, dZ / distSq * 4.0D);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // The size is refreshed every update, because the pose chosen below may change between
        // updates.
        this.m_6210_();
        this.tickDownAnimTimers();

        if (!this.f_19853_.f_46443_) {
            // A removed or missing target is synced as 0, so the client music check sees no
            // target.
            if (this.m_5448_() != null && !this.m_5448_().m_213877_()) {
                this.setTargetedEntityID(this.m_5448_().m_19879_());
            } else {
                this.setTargetedEntityID(0);
            }
        }
        if (this.stunnedTicks > 0)
            this.stunnedTicks -= 1;

        // During a stun the mob stops turning to face its target.
        if (this.m_5448_() != null && this.stunnedTicks <= 0)
            this.m_21563_().m_148051_(this.m_5448_());

        if (this.stunnedTicks == 181)
            this.m_5496_(SoundEventInit.MUTANT_BLAZE_STUN_SHIELDS_BREAK.get(), 1.5F, this.m_6100_());
        if (this.stunnedTicks == 56)
            this.m_5496_(SoundEventInit.MUTANT_BLAZE_STUN_END.get(), 2.25F, this.m_6100_());
        if (this.stunnedTicks == this.stunnedAnimationActionPoint)
            this.shockwave();

        // Broken-shield particles, 20 per part, come 20 ticks into a stun (stunnedTicks 183) and
        // on the first death tick.
        if (this.stunnedTicks == this.stunnedLength - 20 || this.f_20919_ == 1) {
            for (PartEntity<?> shield : this.getParts()) {
                for (int i = 0; i < 20; i++) {
                    this.f_19853_.m_7106_(ParticleTypeInit.BROKEN_MUTANT_BLAZE_SHIELD.get(), shield.m_20208_(.75), shield.m_20187_(), shield.m_20262_(.75), 0.0D, 0.0D, 0.0D);
                }
            }
        }

        // At stunnedTicks 68, 135 ticks into the stun, every shield is given 20 ticks to
        // regenerate. The countdown only resumes once the stun ends, because updateParts pauses
        // while stunned.
        if (this.stunnedTicks == this.stunnedLength - 135) {
            for (int i = 0; i < this.shieldRegenerateTicks.length; i++) {
                shieldRegenerateTicks[i] = 20;
            }
        }

        // Server-only fire placement, rolled with a 1 in heat_griefing_chance chance per tick. It
        // requires heating to be active, the per-mob option on, and the global griefing-off option
        // off.
        if (!this.f_19853_.f_46443_ && this.shouldHeat() && MutantBlazeCommonConfig.heat_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get() && this.f_19796_.m_188503_(MutantBlazeCommonConfig.heat_griefing_chance.get()) == 0) {
            // Each axis offset is -range + nextInt(floor(2 * range)). A range of 3 gives offsets
            // from -3 to 2. Fire is placed only if the chosen block is air.
            BlockPos pos = new BlockPos(this.m_20183_().m_7637_(-heatRange() + this.f_19796_.m_188503_(Mth.m_14107_(this.heatRange() * 2.0D)), -heatRangeY() + this.f_19796_.m_188503_(Mth.m_14107_(this.heatRangeY() * 2.0D)), -heatRange() + this.f_19796_.m_188503_(Mth.m_14107_(this.heatRange() * 2.0D))));
            if (this.f_19853_.m_8055_(pos).m_60795_()) {
                BlockState blockstate = BaseFireBlock.m_49245_(this.f_19853_, pos);
                this.f_19853_.m_46597_(pos, blockstate);
            }
        }

        // Crouches when a low ceiling is near or when m_5830_ holds, and stands otherwise; this
        // pose drives both the size and the animation.
        if (shouldCrouchAt(this.m_20183_()) || this.m_5830_()) {
            this.m_20124_(Pose.CROUCHING);
        } else {
            this.m_20124_(Pose.STANDING);
        }

        if (this.isInFluidType()) {
            CollisionContext collisionContext = CollisionContext.m_82750_(this);
            // When the fluid check finds liquid at its block and the block above holds no fluid,
            // the mob is treated as on the ground, so it stands on the surface. Otherwise each
            // tick halves its motion and adds 0.05 upward.
            boolean standingWithLiquidInBody = collisionContext.m_6513_(LiquidBlock.f_54690_, this.m_20183_(), true) && this.f_19853_.m_6425_(this.m_20183_().m_7494_()).m_76178_();
            if (standingWithLiquidInBody) {
                this.f_19861_ = true;
            } else {
                this.m_20256_(this.m_20184_().m_82490_(0.5D).m_82520_(0.0D, 0.05D, 0.0D));
            }
        }

        if (MutantBlazeClientConfig.show_health_bar.get() || MutantMoreGroupedOptionsClientConfig.show_health_bars_on.get()) {
            // With a live target, the bar is shown to that target if it is a server player and to
            // every live server player within 20 blocks. Without one, or once dead, it is removed
            // from players within 75 blocks.
            if (this.m_5448_() != null && this.m_6084_()) {
                if (this.m_5448_() instanceof ServerPlayer) {
                    this.bossEvent.m_6543_((ServerPlayer) this.m_5448_());
                }

                for (ServerPlayer player : this.f_19853_.m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(20.0D), MiscUtils.ALIVE)) {
                    this.bossEvent.m_6543_(player);
                }
            } else if (this.m_5448_() == null || !this.m_6084_()) {
                for (ServerPlayer player : this.f_19853_.m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(75.0D), MiscUtils.ALIVE)) {
                    this.bossEvent.m_6539_(player);
                }
            }
        }

        Vec3 velocity = this.m_20184_();
        float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));
        // Novelty starts on the server with a 1 in 400 chance per tick. The horizontal speed must
        // be at most 0.1, no flourish may be running, and the target must be missing, dead or
        // removed.
        if (!this.f_19853_.f_46443_ && groundSpeed <= 0.1F && this.noveltyAnimationTick <= 0 && this.f_19796_.m_188503_(400) == 0 && (this.m_5448_() == null || this.m_5448_().m_21224_() || this.m_5448_().m_213877_())) {
            this.noveltyAnimationTick = this.noveltyAnimationLength;
            this.f_19853_.m_7605_(this, (byte) 5);
        }
    }

    @Override
    public double heatRange() {
        // Returns 0 while heating is off, so the heat griefing offsets collapse to the mob's own
        // block.
        return this.shouldHeat() ? MutantBlazeCommonConfig.heat_range.get() : 0.0D;
    }

    @Override
    public double heatRangeY() {
        return this.shouldHeat() ? MutantBlazeCommonConfig.heat_range_y.get() : 0.0D;
    }

    @Override
    public double heatSpeed() {
        return MutantBlazeCommonConfig.heat_speed.get();
    }

    public boolean shouldHeat() {
        // Off while dying and for most of a stun. With stunnedLength 203 and action point 20, heat
        // stops from stunnedTicks 203 down to 51 and resumes at 50, 30 ticks before the shockwave.
        return this.f_20919_ <= 0 && this.stunnedTicks <= this.stunnedAnimationActionPoint + 30;
    }

    @Override
    public boolean canHeat(LivingEntity heatTarget) {
        // The checks run in order, and any match excludes the entity: either heat-blocking tag,
        // fire immunity unless configured, a shared or allied team, m_5833_, or a player for whom
        // m_7500_ holds.
        if (heatTarget.m_6095_().m_204039_(TagInit.EntityTypes.CANT_BE_HEATED))
            return false;
        if (heatTarget.m_6095_().m_204039_(TagInit.EntityTypes.MUTANT_BLAZE_CANT_HEAT))
            return false;
        if (heatTarget.m_5825_() && !MutantBlazeCommonConfig.heats_fire_immune_mobs.get())
            return false;
        if (this.m_5647_() != null && heatTarget.m_5647_() != null && (this.m_5647_() == heatTarget.m_5647_() || this.m_5647_().m_83536_(heatTarget.m_5647_())))
            return false;
        if (heatTarget.m_5833_())
            return false;
        if (heatTarget instanceof Player && ((Player) heatTarget).m_7500_())
            return false;

        return true;
    }

    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        // Always false for every distance and source.
        return false;
    }

    @Override
    public void m_7822_(byte id) {
        // Clients mirror server timers by event byte: 11 intro, 5 novelty, 4 fireball, 12 stun, 13
        // rod shot. Any other byte goes to the inherited handler.
        if (id == 11) {
            this.introAnimationTick = this.introAnimationLength;
        } else if (id == 5) {
            this.noveltyAnimationTick = this.noveltyAnimationLength;
        } else if (id == 4) {
            this.shootAnimationTick = this.shootAnimationLength;
        } else if (id == 12) {
            this.stunnedTicks = this.stunnedLength;
        } else if (id == 13) {
            this.rodShotAnimationTick = this.rodShotAnimationLength;
        } else {
            super.m_7822_(id);
        }

    }

    public boolean m_203441_(FluidState fluidState) {
        // Any non-empty fluid counts; a null or empty state does not.
        return fluidState != null && !fluidState.m_76178_();
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        // The boss bar name follows any name change, including a cleared name.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8024_() {
        // Bar progress is health over maximum. For example, 125 of 250 shows half.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        if (this.destroyBlocksTick > 0) {
            --this.destroyBlocksTick;
            // The countdown ends in a break only if the global griefing-off option is off and the
            // Forge mob-griefing event allows it; otherwise the countdown simply expires.
            if (this.destroyBlocksTick == 0 && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get() && ForgeEventFactory.getMobGriefingEvent(this.f_19853_, this)) {
                Mth.m_14107_(this.m_20186_());
                Mth.m_14107_(this.m_20185_());
                Mth.m_14107_(this.m_20189_());
                boolean changed = false;
                // The box grows 0.5 horizontally but not vertically, so blocks from the one
                // holding the feet up to the top of the body are broken, unless they are tagged
                // UNBREAKABLE.
                AABB aabb = this.m_20191_().m_82377_(0.5D, 0.0D, 0.5D);

                for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                    BlockState blockstate = this.f_19853_.m_8055_(blockpos);
                    blockstate.m_60734_();
                    if (!blockstate.m_204336_(TagInit.Blocks.UNBREAKABLE))
                        changed = this.f_19853_.m_46953_(blockpos, MutantBlazeCommonConfig.hurt_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get(), this) || changed;
                }

                if (changed) {
                    // Level event 1022 is sent once at the mob's position if at least one block
                    // broke.
                    this.f_19853_.m_5898_((Player) null, 1022, this.m_20183_(), 0);
                }
            }
        }
        super.m_8024_();
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        // After the inherited handling, the player is taken off the boss bar.
        this.bossEvent.m_6539_(player);
    }

    @Override
    public boolean m_142582_(Entity entity) {
        // Sight needs the same level and at most 128 blocks from the eyes to one block above the
        // target's feet. The ray checks block colliders and ignores fluids.
        if (entity.f_19853_ != this.f_19853_) {
            return false;
        } else {
            Vec3 eyePos = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
            Vec3 targetPos = new Vec3(entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_());
            if (targetPos.m_82554_(eyePos) > 128.0D) {
                return false;
            } else {
                return this.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
            }
        }
    }

    @Override
    public void m_20234_(int id) {
        super.m_20234_(id);

        // Parts take the ids id+1 to id+7 in array order, so their ids are derived from the
        // parent's rather than assigned one by one.
        for (int i = 0; i < this.subEntities.length; ++i) {
            this.subEntities[i].m_20234_(id + i + 1);
        }
    }

    /**
     * Flight goal with two modes. Until a landing spot is found it hovers above the target,
     * strafing from side to side and keeping a set distance. After that it flies toward the spot
     * and ends when solid blocks are close below.
     */
    class FlyStrafeMovementGoal extends Goal {
        public MutantBlaze mob;
        @Nullable
        public LivingEntity target;
        public int goalRunningTime;
        public int nextUseTime;
        /**
         * Signed sideways speed that swings between -maxSidewaysMotionSpeed and
         * +maxSidewaysMotionSpeed.
         */
        public double sidewaysMotionSpeed = 0.0D;
        public double maxSidewaysMotionSpeed = MutantBlazeCommonConfig.flying_strafe_speed.get();
        public double sidewaysMotionSpeedChangeAmount = MutantBlazeCommonConfig.flying_strafe_direction_change_speed.get();
        public boolean desiredSidewaysMotionDirection = false;
        /**
         * Landing target; null until a spot has been found, and reset to null when the goal
         * starts.
         */
        public Vec3 groundPos = null;
        /**
         * Set once the landing descent finds blocks below, so m_8045_ ends the goal.
         */
        public boolean stopUsing;

        public FlyStrafeMovementGoal(MutantBlaze mob) {
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return MutantBlaze.this.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            // Starting needs a live target and no stationary state, plus either of two conditions.
            // One is sight, an elapsed cooldown, and health at or below flight_health_threshold
            // percent (50 of 250 gives 125 or less). The other is being at least
            // flight_below_target_start_distance below the target.
            return !this.mob.shouldBeStationary() && this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && ((this.mob.m_142582_(this.target) && this.mob.f_19797_ >= this.nextUseTime && this.mob.m_21223_() <= this.mob.m_21233_() * ((float) MutantBlazeCommonConfig.flight_health_threshold.get() / 100.0F)) || this.mob.m_20186_() <= this.target.m_20186_() - MutantBlazeCommonConfig.flight_below_target_start_distance.get());
        }

        public boolean m_8045_() {
            // Once flying, neither health nor sight is checked again; only a lost target, a
            // stationary state or stopUsing ends it.
            return !this.mob.shouldBeStationary() && this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !this.stopUsing;
        }

        @Override
        public void m_8056_() {
            this.mob.m_5496_(SoundEventInit.MUTANT_BLAZE_START_FLYING.get(), 2.0F, this.mob.m_6100_());
            this.stopUsing = false;
            this.groundPos = null;
            this.goalRunningTime = 0;
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();

            ++this.goalRunningTime;
            this.mob.m_21573_().m_26573_();

            // After stop_flying_time ticks of flight it searches for a landing spot, retrying
            // every tick until DefaultRandomPos returns a spot that does not need crouching.
            if (this.goalRunningTime >= MutantBlazeCommonConfig.stop_flying_time.get() && this.groundPos == null) {
                Vec3 targetPosAway = DefaultRandomPos.m_148407_(this.mob, MutantBlazeCommonConfig.flight_land_search_range_horizontal.get(), MutantBlazeCommonConfig.flight_land_search_range_vertical.get(), this.target != null ? this.target.m_20182_() : this.mob.m_20182_());
                if (targetPosAway != null && !this.mob.shouldCrouchAt(new BlockPos(targetPosAway.f_82479_, targetPosAway.f_82480_, targetPosAway.f_82481_))) {
                    this.groundPos = targetPosAway;
                }
            }

            if (this.groundPos != null) {
                this.mob.setFlying(true);
                if (this.target != null) {
                    this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, this.target.m_20182_());
                }
                this.mob.m_20334_(0.0D, 0.0D, 0.0D);
                double x = this.groundPos.f_82479_ - this.mob.m_20185_();
                double y = this.groundPos.f_82480_ - this.mob.m_20186_();
                double z = this.groundPos.f_82481_ - this.mob.m_20189_();
                double length = Math.sqrt(x * x + y * y + z * z);
                // Motion is first zeroed, then set to the unit direction toward groundPos times
                // 0.2. So 10 blocks away takes about 50 ticks if nothing blocks the way.
                this.mob.m_20256_(this.mob.m_20184_().m_82520_(x / length * (double) 0.2F, y / length * (double) 0.2F, z / length * (double) 0.2F).m_82490_(1.0D));
                boolean blocksBelow = false;
                // Checks its own block and the four below it; any non-air block ends the descent.
                for (int i = 0; i < 5; i++) {
                    if (!this.mob.f_19853_.m_8055_(this.mob.m_20183_().m_6625_(i)).m_60795_()) {
                        blocksBelow = true;
                        break;
                    }
                }
                if (blocksBelow) {
                    this.stopUsing = true;
                    return;
                }
                // Vertical lift is added only while the mob is below groundPos height plus
                // flight_height.
                if (!(this.mob.m_20186_() < this.groundPos.f_82480_ + MutantBlazeCommonConfig.flight_height.get()) && this.mob.f_19853_.m_8055_(this.mob.m_20183_().m_7495_()).m_60795_()) {
                    return;
                }
                this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0D, MutantBlazeCommonConfig.flying_vertical_speed.get(), 0.0D));
            } else if (this.target != null) {
                this.mob.setFlying(true);
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, this.target.m_20182_());

                // Flips direction on reaching either bound. With a maximum of 0.3 and a step of
                // 0.05, the speed falls from 0 to -0.3, turns, climbs to 0.3 and turns again.
                if (this.sidewaysMotionSpeed <= -this.maxSidewaysMotionSpeed || this.sidewaysMotionSpeed >= this.maxSidewaysMotionSpeed) {
                    this.desiredSidewaysMotionDirection = !this.desiredSidewaysMotionDirection;
                }

                if (this.desiredSidewaysMotionDirection) {
                    this.sidewaysMotionSpeed += this.sidewaysMotionSpeedChangeAmount;
                } else {
                    this.sidewaysMotionSpeed -= this.sidewaysMotionSpeedChangeAmount;
                }

                Vec3 sidewaysMotion = PositionUtils.getOffsetMotion(this.mob, this.sidewaysMotionSpeed, 0.0D, 0.0D, this.mob.f_20883_);
                // Climbs while below target height plus flight_height, or when the block just
                // below is not air.
                if (this.mob.m_20186_() < this.target.m_20186_() + MutantBlazeCommonConfig.flight_height.get() || !this.mob.f_19853_.m_8055_(this.mob.m_20183_().m_7495_()).m_60795_()) {
                    this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0D, MutantBlazeCommonConfig.flying_vertical_speed.get(), 0.0D));
                }

                // Horizontal motion is reset each tick and only the vertical part is kept, so the
                // horizontal movement below never builds up from tick to tick.
                this.mob.m_20334_(0.0D, this.mob.m_20184_().f_82480_, 0.0D);

                // Backs off within flight_avoid_target_max_distance and closes in beyond
                // flight_approach_target_min_distance. Between the two it only strafes.
                if (this.mob.m_20270_(this.target) <= MutantBlazeCommonConfig.flight_avoid_target_max_distance.get()) {
                    this.mob.m_20256_(this.mob.m_20184_().m_82549_(PositionUtils.getOffsetMotion(this.mob, 0.0D, 0.0D, -MutantBlazeCommonConfig.flying_movement_speed.get(), this.mob.f_20883_).m_82549_(sidewaysMotion)));
                } else if (this.mob.m_20270_(this.target) >= MutantBlazeCommonConfig.flight_approach_target_min_distance.get()) {
                    this.mob.m_20256_(this.mob.m_20184_().m_82549_(PositionUtils.getOffsetMotion(this.mob, 0.0D, 0.0D, MutantBlazeCommonConfig.flying_movement_speed.get(), this.mob.f_20883_).m_82549_(sidewaysMotion)));
                } else {
                    this.mob.m_20256_(this.mob.m_20184_().m_82549_(sidewaysMotion));
                }
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            this.stopUsing = false;
            // Cooldown is counted from the stop tick, and flying is cleared so AvoidTargetGoal may
            // run again.
            this.nextUseTime = this.mob.f_19797_ + MutantBlazeCommonConfig.flight_cooldown.get();
            this.mob.setFlying(false);
        }
    }

    class RodShotAttackGoal extends Goal {
        /**
         * Counts untamed Rodling entities within 50 blocks; this limits how many more rodlings a
         * volley may add.
         */
        private final TargetingConditions rodlingCountTargeting = TargetingConditions.m_148353_().m_26883_(50.0D).m_148355_().m_26893_().m_26888_((entity) -> {
            return entity instanceof Rodling && !((Rodling) entity).m_21824_();
        });
        public MutantBlaze mob;
        @Nullable
        public LivingEntity target;
        public int nextUseTime;
        public int currentRod = 0;
        public List<MutantBlazeRodProjectile> totalProjectiles = Lists.newArrayList();
        public List<MutantBlazeRodProjectile> nonRodlingProjectiles = Lists.newArrayList();

        public RodShotAttackGoal(MutantBlaze mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return MutantBlaze.this.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            // Needs sight of the target, an elapsed cooldown and a finished rod animation.
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && this.mob.m_142582_(this.target) && this.mob.f_19797_ >= this.nextUseTime && this.animationsUseable();
        }

        public boolean m_8045_() {
            // Continues for the whole 105-tick animation, since animationsUseable only turns true
            // when the timer reaches 0.
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !this.animationsUseable();
        }

        @Override
        public void m_8056_() {
            this.currentRod = 0;
            this.totalProjectiles.clear();
            this.nonRodlingProjectiles.clear();
            // Starts the timer on the server and sends event 13 so clients run the same animation.
            this.mob.m_5496_(SoundEventInit.MUTANT_BLAZE_RODSHOT.get(), 2.0F, 1.0F);
            this.mob.rodShotAnimationTick = this.mob.rodShotAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 13);

            // Prepares one rod per tick of the 13-tick firing window.
            for (int i = 0; i < 13; ++i) {
                MutantBlazeRodProjectile rod = new MutantBlazeRodProjectile(this.mob.f_19853_, this.mob);
                this.totalProjectiles.add(rod);
                this.nonRodlingProjectiles.add(rod);
            }

            int nearbyRodlings = this.mob.f_19853_.m_45971_(Rodling.class, this.rodlingCountTargeting, this.mob, this.mob.m_20191_().m_82400_(50.0D)).size();
            // Rodlings are added only when at most rodling_shot_max_nearby_rodlings are already
            // nearby. Each pick removes the rod from the plain pool, so
            // rodling_shot_rodling_amount must not exceed 13.
            if (nearbyRodlings <= MutantBlazeCommonConfig.rodling_shot_max_nearby_rodlings.get()) {
                for (int i = 0; i < MutantBlazeCommonConfig.rodling_shot_rodling_amount.get(); ++i) {
                    MutantBlazeRodProjectile rod = nonRodlingProjectiles.get(this.mob.f_19796_.m_188503_(nonRodlingProjectiles.size()));
                    rod.setIsRodling(true);
                    // Armour and shields are rolled separately for each rodling, each allowed only
                    // at or below its own health percentage. So a badly hurt mob may fire rodlings
                    // with both.
                    if (this.mob.m_21223_() <= this.mob.m_21233_() * ((float) MutantBlazeCommonConfig.rodling_shot_armoured_rodlings_health_threshold.get() / 100.0F) && MiscUtils.randomPercent(
                            MutantBlazeCommonConfig.rodling_shot_shoot_armoured_rodlings_chance.get())) {
                        rod.setHasArmour(true);
                    }
                    if (this.mob.m_21223_() <= this.mob.m_21233_() * ((float) MutantBlazeCommonConfig.rodling_shot_shielded_rodlings_health_threshold.get() / 100.0F) && MiscUtils.randomPercent(
                            MutantBlazeCommonConfig.rodling_shot_shoot_shielded_rodlings_chance.get())) {
                        rod.setHasShields(true);
                    }
                    this.nonRodlingProjectiles.remove(rod);
                }
            }
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            // Each tick navigation is stopped and the mob turns toward the target, so it stands
            // still while firing.
            this.mob.m_21573_().m_26573_();

            if (this.target != null) {
                this.mob.m_21563_().m_148051_(this.target);

                if (this.mob.rodShotAnimationTick <= this.mob.rodShotAnimationActionStartPoint && this.mob.rodShotAnimationTick >= this.mob.rodShotAnimationActionEndPoint) {
                    // Rods launch from a point given by PositionUtils.getOffsetPos with offsets 0,
                    // 5.1 and 0.5 and the f_20883_ angle, aimed along the difference to the
                    // target.
                    Vec3 pos = PositionUtils.getOffsetPos(this.mob, 0.0D, 5.1D, 0.5D, this.mob.f_20883_);
                    double dX = target.m_20185_() - pos.f_82479_;
                    double dY = target.m_20188_() - pos.f_82480_;
                    double dZ = target.m_20189_() - pos.f_82481_;
                    // currentRod goes up by one per fired rod and is passed through Mth.m_14045_
                    // with bounds 0 and 12 before indexing.
                    MutantBlazeRodProjectile rod = totalProjectiles.get(Mth.m_14045_(currentRod, 0, totalProjectiles.size() - 1));
                    rod.damage = (float) (double) MutantBlazeCommonConfig.rod_damage.get();
                    rod.fireLength = MutantBlazeCommonConfig.rod_set_mob_on_fire_length.get();
                    rod.ignoresInvulTime = MutantBlazeCommonConfig.ignores_invulnerability_time.get();
                    rod.griefing = MutantBlazeCommonConfig.rod_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get();
                    rod.griefingDropsBlocks = MutantBlazeCommonConfig.rod_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get();
                    rod.fireGriefing = MutantBlazeCommonConfig.rod_fire.get();
                    rod.m_20219_(pos);
                    // Each rod gets speed 1.8 and spread 5 after the config values are copied in.
                    rod.m_6686_(dX, dY, dZ, 1.8F, 5.0F);
                    this.mob.f_19853_.m_7967_(rod);
                    currentRod += 1;
                }
            }

        }

        @Override
        public void m_8041_() {
            // Cooldown is counted from the stop tick, which comes after the animation timer runs
            // out.
            this.nextUseTime = this.mob.f_19797_ + MutantBlazeCommonConfig.rod_shot_cooldown.get();
        }

        public boolean animationsUseable() {
            return this.mob.rodShotAnimationTick <= 0;
        }
    }

    /**
     * Fireball attack that holds the mob still for the 70-tick animation. It fires 1, 3 or 5
     * fireballs depending on two health thresholds, each shot preceded by a charge-flare effect.
     */
    class ShootAttackGoal extends Goal {
        public MutantBlaze mob;
        @Nullable
        public LivingEntity target;
        public int nextUseTime;

        public ShootAttackGoal(MutantBlaze mob) {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
            this.mob = mob;
            this.target = mob.m_5448_();
        }

        public boolean m_6767_() {
            return MutantBlaze.this.shouldBeStationary();
        }

        public boolean m_183429_() {
            return true;
        }

        public boolean m_8036_() {
            this.target = this.mob.m_5448_();
            // Unlike the rod volley, starting does not require sight of the target.
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && this.mob.f_19797_ >= this.nextUseTime && this.animationsUseable();
        }

        public boolean m_8045_() {
            return this.target != null && !this.target.m_213877_() && !this.target.m_21224_() && !this.animationsUseable();
        }

        @Override
        public void m_8056_() {
            // Sets the timer to 70 on the server and sends event 4 so clients animate too.
            this.mob.m_5496_(SoundEventInit.MUTANT_BLAZE_PREPARE_SHOOT.get(), 2.0F, 1.0F);
            this.mob.shootAnimationTick = this.mob.shootAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte) 4);
        }

        @Override
        public void m_8037_() {
            this.target = this.mob.m_5448_();
            this.mob.m_21573_().m_26573_();

            // The first flare comes at timer 55, 25 ticks before the first shot at 30.
            if (this.mob.shootAnimationTick == this.mob.shootAnimationLength - 15) {
                Vec3 particlePos = PositionUtils.getOffsetPos(mob, 0.0D, 2.5D, -1.0D, this.mob.f_20883_);
                ((ServerLevel) this.mob.f_19853_).m_8767_(new EntityTrackingParticleOption("mutantmore:mutant_blaze_charge_shot", MutantBlaze.this.m_19879_(), 0.0D, 2.5D, -1.0D), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                this.mob.m_5496_(SoundEventInit.MUTANT_BLAZE_FLARE.get(), 2.0F, this.mob.m_6100_());
            }
            // At or below the first health threshold, extra flares appear at 50 and 45. At or
            // below the second, more appear at 40 and 35.
            if (this.mob.m_21223_() <= this.mob.m_21233_() * ((float) MutantBlazeCommonConfig.shoot_extra_fireballs_health_threshold_1.get() / 100.0F) && (this.mob.shootAnimationTick == this.mob.shootAnimationLength - 20 || this.mob.shootAnimationTick == this.mob.shootAnimationLength - 25)) {
                Vec3 particlePos = PositionUtils.getOffsetPos(mob, 0.0D, 2.5D, -1.0D, this.mob.f_20883_);
                ((ServerLevel) this.mob.f_19853_).m_8767_(new EntityTrackingParticleOption("mutantmore:mutant_blaze_charge_shot", MutantBlaze.this.m_19879_(), 0.0D, 2.5D, -1.0D), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                this.mob.m_5496_(SoundEventInit.MUTANT_BLAZE_FLARE.get(), 2.0F, this.mob.m_6100_());
            }
            if (this.mob.m_21223_() <= this.mob.m_21233_() * ((float) MutantBlazeCommonConfig.shoot_extra_fireballs_health_threshold_2.get() / 100.0F) && (this.mob.shootAnimationTick == this.mob.shootAnimationLength - 30 || this.mob.shootAnimationTick == this.mob.shootAnimationLength - 35)) {
                Vec3 particlePos = PositionUtils.getOffsetPos(mob, 0.0D, 2.5D, -1.0D, this.mob.f_20883_);
                ((ServerLevel) this.mob.f_19853_).m_8767_(new EntityTrackingParticleOption("mutantmore:mutant_blaze_charge_shot", MutantBlaze.this.m_19879_(), 0.0D, 2.5D, -1.0D), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                this.mob.m_5496_(SoundEventInit.MUTANT_BLAZE_FLARE.get(), 2.0F, this.mob.m_6100_());
            }

            if (this.target != null) {
                this.mob.m_21563_().m_148051_(this.target);
                // Aims from the mob's m_20227_(0.5D) height to the target's. The direction is
                // recomputed every tick, so later shots track a moving target.
                double dX = this.target.m_20185_() - this.mob.m_20185_();
                double dY = this.target.m_20227_(0.5D) - this.mob.m_20227_(0.5D);
                double dZ = this.target.m_20189_() - this.mob.m_20189_();

                // The main shot fires at timer 30. The first threshold adds shots at 24 and 18 and
                // the second adds 12 and 6, so a mob below both fires five.
                if (this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint) {
                    this.mob.shootMutantBlazeFireball(dX, dY, dZ, false);
                }
                if (this.mob.m_21223_() <= this.mob.m_21233_() * ((float) MutantBlazeCommonConfig.shoot_extra_fireballs_health_threshold_1.get() / 100.0F) && (this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint - 6 || this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint - 12)) {
                    this.mob.shootMutantBlazeFireball(dX, dY, dZ, false);
                }
                if (this.mob.m_21223_() <= this.mob.m_21233_() * ((float) MutantBlazeCommonConfig.shoot_extra_fireballs_health_threshold_2.get() / 100.0F) && (this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint - 18 || this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint - 24)) {
                    this.mob.shootMutantBlazeFireball(dX, dY, dZ, false);
                }
            }
        }

        @Override
        public void m_8041_() {
            this.nextUseTime = this.mob.f_19797_ + MutantBlazeCommonConfig.shoot_cooldown.get();
        }

        public boolean animationsUseable() {
            return this.mob.shootAnimationTick <= 0;
        }
    }

    /**
     * Runs only while crouched. It picks a spot where crouching is not needed and walks there at
     * speedModifier, claiming only the move flag.
     */
    public class LeaveCorridorsGoal extends Goal {
        protected final MutantBlaze mob;
        private double wantedX;
        private double wantedY;
        private double wantedZ;
        private final double speedModifier;

        public LeaveCorridorsGoal(MutantBlaze mob, double speedModifier) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // While standing it never starts; while crouched it starts only if getHidePos finds a
            // spot.
            if (!this.mob.m_6047_()) {
                return false;
            } else {
                return this.setWantedPos();
            }
        }

        protected boolean setWantedPos() {
            Vec3 vec3 = this.getHidePos();
            if (vec3 == null) {
                return false;
            } else {
                this.wantedX = vec3.f_82479_;
                this.wantedY = vec3.f_82480_;
                this.wantedZ = vec3.f_82481_;
                return true;
            }
        }

        public boolean m_8045_() {
            // Continues until navigation reports completion, including when no path was found.
            return !this.mob.m_21573_().m_26571_();
        }

        @Override
        public void m_8056_() {
            this.mob.m_21573_().m_26519_(this.wantedX, this.wantedY, this.wantedZ, this.speedModifier);
        }

        @Nullable
        protected Vec3 getHidePos() {
            RandomSource randomsource = this.mob.m_217043_();
            BlockPos blockpos = this.mob.m_20183_();

            // Up to 20 random tries; if none passes, the result is null and the goal does not
            // start.
            for (int i = 0; i < 20; ++i) {
                // Offsets run from -40 to 39 horizontally and -3 to 2 vertically. A candidate must
                // not need crouching, and m_21692_ must report a negative value there.
                BlockPos candidate = blockpos.m_7918_(randomsource.m_188503_(80) - 40, randomsource.m_188503_(6) - 3, randomsource.m_188503_(80) - 40);
                if (!this.mob.shouldCrouchAt(candidate) && this.mob.m_21692_(candidate) < 0.0F) {
                    return Vec3.m_82539_(candidate);
                }
            }

            return null;
        }
    }

    /**
     * Holds all four flags while shouldBeStationary holds, blocking lower-priority goals that need
     * them. Its own tick does nothing.
     */
    class RemainStationaryGoal extends Goal {
        public RemainStationaryGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.TARGET, Flag.JUMP));
        }

        public boolean m_8036_() {
            return MutantBlaze.this.shouldBeStationary();
        }
    }
}
