package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.ai.goals.ApproachTargetGoal;
import com.raldalix.mutantmore.ai.goals.LookAtTargetGoal;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsClientConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonClientConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonCommonConfig;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.MusicInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IHasBossMusic;
import com.raldalix.mutantmore.interfaces.IHasCustomExplosion;
import com.raldalix.mutantmore.interfaces.IMutatable;
import com.raldalix.mutantmore.interfaces.INaturallySpawningMutant;
import com.raldalix.mutantmore.util.BossMusicUtils;
import com.raldalix.mutantmore.util.MiscUtils;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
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

public class MutantWitherSkeleton extends Monster implements IAnimatable, IAnimationTickable, IMutatable, INaturallySpawningMutant, IHasBossMusic, IHasCustomExplosion {
    public static final EntityDataAccessor<Integer> ATTACK_TICKS = SynchedEntityData.m_135353_(MutantWitherSkeleton.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> LUNGE_TICKS = SynchedEntityData.m_135353_(MutantWitherSkeleton.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> CRUSH_TICKS = SynchedEntityData.m_135353_(MutantWitherSkeleton.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> RANGED_ATTACK_TICKS = SynchedEntityData.m_135353_(MutantWitherSkeleton.class, EntityDataSerializers.f_135028_);
    /**
     * Zero means no target. Synched so clients can check the current target for boss music.
     */
    private static final EntityDataAccessor<Integer> TARGETED_ENTITY_ID = SynchedEntityData.m_135353_(MutantWitherSkeleton.class, EntityDataSerializers.f_135028_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Client-side frame counter for the flame layer, which shows texture eyeTextureChange % 3.
     */
    public int eyeTextureChange;
    /**
     * Set on both sides when a lunge leaves the ground from lava, and cleared once it lands, so the
     * lava feet layer keeps showing during the leap.
     */
    public boolean jumpedFromLava;
    /**
     * Server-side countdown set by leaping into a block; while it runs, StunnedGoal holds every
     * movement flag.
     */
    private int stunnedTicks;
    private int destroyBlocksTick;
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6).m_7003_(true);
    /**
     * Ducking brings it down to a Wither Skeleton's height, so it fits where they do.
     */
    public static EntityDimensions duckingDimensions = EntityDimensions.m_20395_(1.2F, 2.4F);

    public MutantWitherSkeleton(EntityType<? extends MutantWitherSkeleton> type, Level level) {
        super(type, level);
        this.f_19793_ = 1.0F;
        this.f_21364_ = MutantWitherSkeletonCommonConfig.exp_reward.get();
        // Paths may cross lava only when it can walk on it.
        if (MutantWitherSkeletonCommonConfig.walks_on_lava.get()) this.m_21441_(BlockPathTypes.LAVA, 0.0F);
    }

    protected void m_8099_() {
        super.m_8099_();

        // All three special goals claim MOVE, JUMP and LOOK, so at most one runs at a time. The
        // ranged goal at 0 outranks crush and lunge, which share 1. Each attack is registered only
        // if its option is on when goals are built. StunnedGoal, added first at 0, keeps them all
        // from starting while it is stunned.
        this.f_21345_.m_25352_(0, new MutantWitherSkeleton.StunnedGoal());
        if (MutantWitherSkeletonCommonConfig.uses_fire_slash.get()) this.f_21345_.m_25352_(0, new MutantWitherSkeleton.RangedAttackGoal());
        if (MutantWitherSkeletonCommonConfig.uses_rib_crush.get()) this.f_21345_.m_25352_(1, new MutantWitherSkeleton.CrushGoal());
        if (MutantWitherSkeletonCommonConfig.uses_jump.get()) this.f_21345_.m_25352_(1, new MutantWitherSkeleton.LungeGoal());
        if (MutantWitherSkeletonCommonConfig.uses_default_attack.get()) this.f_21345_.m_25352_(2, new MutantWitherSkeleton.SyncedAttackGoal());
        // The chase only paths and looks; melee damage comes only from the timed hits in
        // SyncedAttackGoal.
        this.f_21345_.m_25352_(3, new ApproachTargetGoal(this, MutantWitherSkeletonCommonConfig.follow_target_wanted_distance.get(), MutantWitherSkeletonCommonConfig.following_movement_speed_multiplier.get(), false));
        this.f_21345_.m_25352_(3, new LookAtTargetGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Players are auto-targeted only when both attacks_players and the global
        // mutants_attack_players_off switch allow it.
        if (MutantWitherSkeletonCommonConfig.attacks_players.get() && !MutantMoreGroupedOptionsCommonConfig.mutants_attack_players_off.get()) {
            this.f_21346_.m_25352_(2, (new NearestAttackableTargetGoal<>(this, Player.class, true)).m_26146_(600));
        }
        // Non-player targets, piglins and iron golems among them, carry the
        // MUTANT_WITHER_SKELETON_TARGETS type tag. The search box is a cube grown by
        // follow_non_player_distance on every axis.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, true, false, (entity -> entity.m_6095_().m_204039_(TagInit.EntityTypes.MUTANT_WITHER_SKELETON_TARGETS))) {
            @Override
            protected AABB m_7255_(double targetDistance) {
                return this.f_26135_.m_20191_().m_82377_(MutantWitherSkeletonCommonConfig.follow_non_player_distance.get(), MutantWitherSkeletonCommonConfig.follow_non_player_distance.get(), MutantWitherSkeletonCommonConfig.follow_non_player_distance.get());
            }
        }.m_26146_(600));
        // Baby turtles on land, as the Wither Skeleton hunts them.
        if (MutantWitherSkeletonCommonConfig.attacks_baby_turtles.get()) this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));

        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    /**
     * Team and tag check against MUTANT_WITHER_SKELETON_CANT_HURT, shared by explosions and the
     * death blast.
     */
    boolean canHarm(Entity entity) {
        return MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_WITHER_SKELETON_CANT_HURT, this, entity, this, null);
    }

    @Override
    public boolean canHarmWithExplosion(Entity entity) {
        return canHarm(entity);
    }

    public boolean m_6779_(LivingEntity target) {
        return MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_WITHER_SKELETON_CANT_TARGET, this, target, this, null) && super.m_6779_(target);
    }

    protected PathNavigation m_6037_(Level level) {
        return new MutantWitherSkeletonNavigation(this, level);
    }

    static class MutantWitherSkeletonNavigation extends GroundPathNavigation {
        public MutantWitherSkeletonNavigation(Mob mob, Level level) {
            super(mob, level);
        }

        protected PathFinder m_5532_(int maxVisitedNodes) {
            this.f_26508_ = new MutantWitherSkeletonNodeEvaluator();
            return new PathFinder(this.f_26508_, maxVisitedNodes);
        }
    }

    static class MutantWitherSkeletonNodeEvaluator extends WalkNodeEvaluator {
        @Override
        public void m_6028_(PathNavigationRegion region, Mob mob) {
            super.m_6028_(region, mob);
            // Paths need only the ducking height, so they may lead where it has to duck.
            this.f_77316_ = Mth.m_14143_(MutantWitherSkeleton.duckingDimensions.f_20378_ + 1.0F);
        }

        @Override
        public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
            // Blocks tagged MUTANT_WITHER_SKELETON_WALKS_THROUGH count as open only under the same
            // griefing gate m_8107_ uses to break them, so paths never lead into blocks that stay.
            if (level.m_8055_(new BlockPos(x, y, z)).m_204336_(TagInit.Blocks.MUTANT_WITHER_SKELETON_WALKS_THROUGH) && MutantWitherSkeletonCommonConfig.walk_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get()) return BlockPathTypes.OPEN;
            return m_77604_(level, new BlockPos.MutableBlockPos(x, y, z));
        }
    }

    /**
     * Super can move the entity while resizing. Putting the saved coordinates back keeps a lunge
     * size switch from shifting it.
     */
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    public EntityDimensions m_6972_(Pose pose) {
        // 1.75 wide and 1.25 tall for the whole lunge, including wind-up and landing.
        if (this.getLungeTicks() > 0) return EntityDimensions.m_20395_(1.75F, 1.25F);
        return pose == Pose.CROUCHING ? duckingDimensions : super.m_6972_(pose);
    }

    /**
     * True when a block stands three above pos or above one of the eight positions around it,
     * where the standing box reaches and the ducking box does not.
     */
    public boolean shouldDuckAt(BlockPos pos) {
        for (BlockPos above : BlockPos.m_121976_(pos.m_123341_() - 1, pos.m_123342_() + 3, pos.m_123343_() - 1, pos.m_123341_() + 1, pos.m_123342_() + 3, pos.m_123343_() + 1)) {
            if (!this.f_19853_.m_8055_(above).m_60795_()) return true;
        }
        return false;
    }

    /**
     * Ducking slows it by ducking_movement_speed_decrease.
     */
    public void m_7910_(float speed) {
        super.m_7910_(this.m_6047_() ? speed - MutantWitherSkeletonCommonConfig.ducking_movement_speed_decrease.get().floatValue() : speed);
    }

    /**
     * Lava holds it up like ground when walks_on_lava is on.
     */
    public boolean m_203441_(FluidState fluidState) {
        return MutantWitherSkeletonCommonConfig.walks_on_lava.get() && fluidState.m_205070_(FluidTags.f_13132_);
    }

    /**
     * Every change to LUNGE_TICKS recomputes the size, so the lunge box from m_6972_ follows
     * the counter.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (LUNGE_TICKS.equals(key)) {
            this.m_6210_();
            if (this.m_20069_() && this.f_19796_.m_188503_(20) == 0) {
                this.m_5841_();
            }
        }

        super.m_7350_(key);
    }

    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        if (!this.f_19853_.f_46443_) {
            // Every other living entity it may harm in the box grown 3 sideways and 2 vertically
            // takes 7; the loot just dropped is left alone.
            for (Entity entity : this.f_19853_.m_45933_(this, this.m_20191_().m_82377_(3D, 2D, 3D))) {
                if (entity instanceof LivingEntity && this.canHarm(entity)) {
                    entity.m_6469_(DamageSource.m_19370_(this), 7.0F);
                }
            }
            if (MutantWitherSkeletonCommonConfig.explode_into_parts.get() && !MutantMoreGroupedOptionsCommonConfig.mutants_explode_into_parts_off.get()) {
                // Maps i = 0..17 to 18 distinct, rising j values, because each threshold test sees
                // j after the earlier bumps: 0, 1, 2, 7, 8, 13, 14, 19, then 21 through 30. The
                // values 3-6, 9-12, 15-18 and 20 are never passed to MutantWitherSkeletonBodyPart.
                // Changing one threshold shifts every later index.
                for(int i = 0; i < 18; ++i) {
                    int j = i;
                    if (i >= 3)
                        j = i + 1;
                    if (j >= 4)
                        j++;
                    if (j >= 5)
                        j++;
                    if (j >= 6)
                        j++;
                    if (j >= 9)
                        j++;
                    if (j >= 10)
                        j++;
                    if (j >= 11)
                        j++;
                    if (j >= 12)
                        j++;
                    if (j >= 15)
                        j++;
                    if (j >= 16)
                        j++;
                    if (j >= 17)
                        j++;
                    if (j >= 18)
                        j++;
                    if (j >= 20)
                        j++;

                    MutantWitherSkeletonBodyPart part = new MutantWitherSkeletonBodyPart(this.f_19853_);
                    part.setPart(j);
                    part.m_6034_(this.m_20185_(), this.m_20227_(0.5D), this.m_20189_());

                    // Each part gets a random horizontal push in [-0.8, 0.8) per axis and an upward
                    // push in [0.1, 0.35).
                    part.m_20256_(part.m_20184_().m_82520_((this.f_19796_.m_188501_() * 0.8F * 2.0F) - (0.8F), this.f_19796_.m_188501_() * 0.25F + 0.1F, (this.f_19796_.m_188501_() * 0.8F * 2.0F) - (0.8F)));
                    this.f_19853_.m_7967_(part);
                }
            } else {
                // Without the parts, their loot table drops in addition to the regular loot.
                LootTable lootTable = this.f_19853_.m_7654_().m_129898_().m_79217_(new ResourceLocation("mutantmore", "entities/mutant_wither_skeleton_parts"));
                lootTable.m_230922_(this.m_7771_(this.f_20889_ > 0, cause).m_78975_(LootContextParamSets.f_81415_)).forEach(this::m_19983_);
            }
        }
        this.f_20919_ = 19;
        // One death in five drops a scimitar.
        if(this.f_19796_.m_188503_(5) == 0){
            this.m_19998_(ItemInit.BLAZING_SCIMITAR.get());
        }
    }

    @Override
    public void m_7334_(Entity entity) {
        super.m_7334_(entity);

        if (entity instanceof LivingEntity) {
            // Contact damage applies only while the lunge counter is exactly 30, which is the
            // airborne stretch between launch and landing.
            if(this.getLungeTicks() == 30)
                entity.m_6469_(DamageSource.m_19370_(this), 10);
        }
    }

    public void m_6123_(Player player) {
        if(this.getLungeTicks() == 30)
            player.m_6469_(DamageSource.m_19370_(this), 10);
    }

    protected void m_8097_() {
        super.m_8097_();
        // 0 means idle for every counter. The goals' start checks and the animation predicate test
        // against it.
        this.f_19804_.m_135372_(ATTACK_TICKS, 0);
        this.f_19804_.m_135372_(LUNGE_TICKS, 0);
        this.f_19804_.m_135372_(CRUSH_TICKS, 0);
        this.f_19804_.m_135372_(RANGED_ATTACK_TICKS, 0);
        this.f_19804_.m_135372_(TARGETED_ENTITY_ID, 0);
    }

    public void m_6075_() {
        super.m_6075_();
        // The three countdowns fall by one per call and stop at 0. The lunge counter is not
        // touched here; LungeGoal counts it up instead.
        if (this.getAttackTicks() > 0) {
            this.setAttackTicks(this.getAttackTicks() - 1);
        }

        if (this.getCrushTicks() > 0) {
            this.setCrushTicks(this.getCrushTicks() - 1);
        }

        if (this.getRangedAttackTicks() > 0) {
            this.setRangedAttackTicks(this.getRangedAttackTicks() - 1);
        }

        // The lunge leaves the ground at 28, so the lava is looked for at 27, while the mob still
        // stands where it leaps from; landing moves the counter past 30.
        if (this.getLungeTicks() == 27 && this.m_20077_()) {
            this.jumpedFromLava = true;
        } else if (this.getLungeTicks() == 0 || this.getLungeTicks() > 30) {
            this.jumpedFromLava = false;
        }

        if (this.f_19853_.f_46443_) {
            // A new flame frame every 5 ticks.
            if (this.f_19797_ % 5 == 0) {
                ++this.eyeTextureChange;
            }
            // A leap out of lava leaves a trail of fire from the launch on, if the client config
            // allows it.
            if (this.jumpedFromLava && this.getLungeTicks() >= 28 && MutantWitherSkeletonClientConfig.lava_jump_trail.get()) {
                this.f_19853_.m_7106_(ParticleTypeInit.FIRE_TRAIL.get(), this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
            }
        } else if (this.m_5448_() != null && !this.m_5448_().m_213877_()) {
            this.setTargetedEntityID(this.m_5448_().m_19879_());
        } else {
            this.setTargetedEntityID(0);
        }

        if (this.stunnedTicks > 0) {
            --this.stunnedTicks;
        }

        // Ducks under a low ceiling around it, or when its head is in a block.
        if (this.m_6084_()) {
            this.m_20124_(this.shouldDuckAt(this.m_20183_()) || this.m_5830_() ? Pose.CROUCHING : Pose.STANDING);
        }

        // While alive with a target, that target (if a player) and players within 20 blocks are
        // added to the bar. Once it has no target or is dead, players within 75 blocks are
        // removed.
        if (MutantWitherSkeletonClientConfig.show_health_bar.get() || MutantMoreGroupedOptionsClientConfig.show_health_bars_on.get()) {
            if (this.m_5448_() != null && this.m_6084_()) {
                if (this.m_5448_() instanceof ServerPlayer) {
                    this.bossEvent.m_6543_((ServerPlayer) this.m_5448_());
                }
                for (ServerPlayer player : this.f_19853_.m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(20.0D), MiscUtils.ALIVE)) {
                    this.bossEvent.m_6543_(player);
                }
            } else {
                for (ServerPlayer player : this.f_19853_.m_6443_(ServerPlayer.class, this.m_20191_().m_82400_(75.0D), MiscUtils.ALIVE)) {
                    this.bossEvent.m_6539_(player);
                }
            }
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
    }

    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public void m_6452_(ServerPlayer player) {
        // Players that stop tracking it are taken off the boss bar.
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    /**
     * Any damage it is not immune to arms a 20-tick countdown, and m_8024_ breaks the surrounding
     * blocks when it reaches zero. Hits during the countdown do not restart it.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!this.m_6673_(source) && this.destroyBlocksTick <= 0) {
            this.destroyBlocksTick = 20;
        }
        return super.m_6469_(source, amount);
    }

    protected void m_8024_() {
        // Boss bar progress is current health as a fraction of max health.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // When the countdown hits zero, with hurt griefing on, not turned off for all mobs, and
        // allowed by Forge's mob griefing event, every non-UNBREAKABLE block in the hitbox grown
        // 0.5 sideways is broken. Level event 1022 plays once if anything broke.
        if (this.destroyBlocksTick > 0 && --this.destroyBlocksTick == 0 && MutantWitherSkeletonCommonConfig.hurt_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get() && ForgeEventFactory.getMobGriefingEvent(this.f_19853_, this)) {
            if (this.breakBlocks(this.m_20191_().m_82377_(0.5D, 0.0D, 0.5D), state -> !state.m_204336_(TagInit.Blocks.UNBREAKABLE), MutantWitherSkeletonCommonConfig.hurt_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get())) {
                this.f_19853_.m_5898_(null, 1022, this.m_20183_(), 0);
            }
        }
        super.m_8024_();
    }

    public void m_8107_() {
        super.m_8107_();
        // Walking into blocks tagged MUTANT_WITHER_SKELETON_WALKS_THROUGH breaks them, from its feet
        // up, under the same gate as MutantWitherSkeletonNodeEvaluator.
        if (this.f_19862_ && MutantWitherSkeletonCommonConfig.walk_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get()) {
            this.breakBlocks(this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D), state -> state.m_204336_(TagInit.Blocks.MUTANT_WITHER_SKELETON_WALKS_THROUGH), MutantWitherSkeletonCommonConfig.walk_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get());
        }
    }

    /**
     * Breaks the blocks in box that which accepts, dropping them as items when drops is set. True
     * when any broke.
     */
    private boolean breakBlocks(AABB box, Predicate<BlockState> which, boolean drops) {
        boolean broke = false;
        for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
            if (which.test(this.f_19853_.m_8055_(pos))) {
                broke = this.f_19853_.m_46953_(pos, drops, this) || broke;
            }
        }
        return broke;
    }

    /**
     * The eyes burn while a rib crush or fire slash is under way, if the client config allows it.
     */
    public boolean hasFlamingEyes() {
        return MutantWitherSkeletonClientConfig.eyes_set_fire.get() && (this.getCrushTicks() > 0 || this.getRangedAttackTicks() > 0);
    }

    public int getAttackTicks() {
        return this.f_19804_.m_135370_(ATTACK_TICKS);
    }

    public void setAttackTicks(int ticks) {
        this.f_19804_.m_135381_(ATTACK_TICKS, ticks);
    }

    public int getLungeTicks(){
        return this.f_19804_.m_135370_(LUNGE_TICKS);
    }

    public void setLungeTicks(int ticks){
        this.f_19804_.m_135381_(LUNGE_TICKS, ticks);
    }

    public int getCrushTicks(){
        return this.f_19804_.m_135370_(CRUSH_TICKS);
    }

    public void setCrushTicks(int ticks){
        this.f_19804_.m_135381_(CRUSH_TICKS, ticks);
    }

    public int getRangedAttackTicks(){
        return this.f_19804_.m_135370_(RANGED_ATTACK_TICKS);
    }

    public void setRangedAttackTicks(int ticks){
        this.f_19804_.m_135381_(RANGED_ATTACK_TICKS, ticks);
    }

    public int getTargetedEntityID() {
        return this.f_19804_.m_135370_(TARGETED_ENTITY_ID);
    }

    public void setTargetedEntityID(int setTo) {
        this.f_19804_.m_135381_(TARGETED_ENTITY_ID, setTo);
    }

    /**
     * Defaults only. setConfigurableAttributeValues replaces them with config values during spawn
     * setup.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22282_, 1.5).m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22279_, (double)0.35F).m_22268_(Attributes.f_22277_, 50.0D).m_22268_(Attributes.f_22276_, 150D).m_22268_(Attributes.f_22281_, 8D);
    }

    public void setConfigurableAttributeValues() {
        m_21051_(Attributes.f_22276_).m_22100_(MutantWitherSkeletonCommonConfig.max_health.get());
        m_21051_(Attributes.f_22284_).m_22100_(MutantWitherSkeletonCommonConfig.armour.get());
        m_21051_(Attributes.f_22285_).m_22100_(MutantWitherSkeletonCommonConfig.armour_toughness.get());
        m_21051_(Attributes.f_22278_).m_22100_(MutantWitherSkeletonCommonConfig.knockback_resistance.get());
        m_21051_(Attributes.f_22277_).m_22100_(MutantWitherSkeletonCommonConfig.follow_player_distance.get());
        m_21051_(Attributes.f_22279_).m_22100_(MutantWitherSkeletonCommonConfig.movement_speed.get());
        m_21051_(Attributes.f_22281_).m_22100_(MutantWitherSkeletonCommonConfig.basic_attack_damage.get());
        m_21051_(Attributes.f_22282_).m_22100_(MutantWitherSkeletonCommonConfig.attack_knockback.get());
        // Health is set to the new maximum last so the mob starts full whatever max_health is
        // configured.
        m_21153_(m_21233_());
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag dataTag) {
        setConfigurableAttributeValues();
        SpawnGroupData spawnData = super.m_6518_(level, difficulty, spawnType, groupData, dataTag);
        this.m_213945_(this.f_19796_, difficulty);
        this.m_213946_(this.f_19796_, difficulty);
        return spawnData;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ItemInit.BLAZING_SCIMITAR.get()));
        this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ItemInit.BLAZING_SCIMITAR.get()));
        // With chance 0 the off-hand copy is never dropped as equipment.
        this.m_21409_(EquipmentSlot.MAINHAND, 25.0F);
        this.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
    }

    /**
     * The basic attack's blow: it ignores the target's brief invulnerability if configured, and
     * one that lands withers the target and heals the mob by basic_attack_leech_health_amount.
     */
    public boolean m_7327_(Entity target) {
        if (MutantWitherSkeletonCommonConfig.ignores_invulnerability_time.get()) {
            target.f_19802_ = 0;
        }
        if (!super.m_7327_(target)) {
            return false;
        } else {
            if (target instanceof LivingEntity) {
                ((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19615_, MutantWitherSkeletonCommonConfig.basic_attack_wither_mobs_length.get(), MutantWitherSkeletonCommonConfig.basic_attack_wither_mobs_level.get()));
            }
            this.m_5634_(MutantWitherSkeletonCommonConfig.basic_attack_leech_health_amount.get().floatValue());
            return true;
        }
    }

    /**
     * One blow of the strong attack or the rib crush. It ignores the target's brief invulnerability
     * if configured. A blow that hurts heals the mob by leech and sets the target on fire for fire
     * seconds and withers it; a blow the target blocks with its shield sets the blocked fire and
     * wither instead.
     */
    private void hit(LivingEntity target, DamageSource source, float damage, double leech, int fire, int witherLength, int witherLevel, int blockedFire, int blockedWitherLength, int blockedWitherLevel) {
        if (MutantWitherSkeletonCommonConfig.ignores_invulnerability_time.get()) {
            target.f_19802_ = 0;
        }
        boolean blocked = target.m_21275_(source);
        boolean hurt = target.m_6469_(source, damage);
        if (hurt) {
            this.m_5634_((float) leech);
        }
        if (hurt || blocked) {
            target.m_20254_(hurt ? fire : blockedFire);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, hurt ? witherLength : blockedWitherLength, hurt ? witherLevel : blockedWitherLevel));
        }
    }

    /**
     * The strong attack's blow lands on the target, and the area blow on every other living entity
     * it may harm within strong_attack_area of the target. A shield raised against it is disabled.
     */
    private void strongAttack(LivingEntity target) {
        DamageSource source = DamageSource.m_19370_(this);
        this.hit(target, source, MutantWitherSkeletonCommonConfig.strong_attack_damage.get().floatValue(), MutantWitherSkeletonCommonConfig.strong_attack_leech_health_amount.get(), MutantWitherSkeletonCommonConfig.strong_attack_set_mob_on_fire_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_wither_mobs_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_wither_mobs_level.get(), MutantWitherSkeletonCommonConfig.strong_attack_blocked_set_mob_on_fire_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_blocked_wither_mobs_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_blocked_wither_mobs_level.get());
        MiscUtils.disableShield(target, MutantWitherSkeletonCommonConfig.strong_attack_disable_shield_length.get());
        for (LivingEntity entity : this.f_19853_.m_6443_(LivingEntity.class, target.m_20191_().m_82400_(MutantWitherSkeletonCommonConfig.strong_attack_area.get()), entity -> entity != target && this.canHarm(entity))) {
            this.hit(entity, source, MutantWitherSkeletonCommonConfig.strong_attack_area_damage.get().floatValue(), 0.0D, MutantWitherSkeletonCommonConfig.strong_attack_area_set_mob_on_fire_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_area_wither_mobs_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_area_wither_mobs_level.get(), MutantWitherSkeletonCommonConfig.strong_attack_area_blocked_set_mob_on_fire_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_area_blocked_wither_mobs_length.get(), MutantWitherSkeletonCommonConfig.strong_attack_area_blocked_wither_mobs_level.get());
        }
    }

    /**
     * Refuses the same effect that m_7327_ inflicts.
     */
    public boolean m_7301_(MobEffectInstance effect) {
        return effect.m_19544_() == MobEffects.f_19615_ ? false : super.m_7301_(effect);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Always false, without calling super.
        return false;
    }

    protected SoundEvent m_7515_() {
        return SoundEventInit.MUTANT_WITHER_SKELETON_IDLE.get();
    }

    protected SoundEvent m_5592_() {
        return SoundEventInit.MUTANT_WITHER_SKELETON_DEATH.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEventInit.MUTANT_WITHER_SKELETON_HURT.get();
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public int m_5792_() {
        return 1;
    }

    /**
     * When neither despawn option is on, the mob is removed only in peaceful and only if m_8028_
     * holds. Otherwise f_20891_ is reset on every call.
     */
    public void m_6043_() {
        if (MutantWitherSkeletonCommonConfig.despawns.get() || MutantMoreGroupedOptionsCommonConfig.mutant_despawning_on.get()) {
            super.m_6043_();
        } else if (this.f_19853_.m_46791_() == Difficulty.PEACEFUL && this.m_8028_()) {
            this.m_146870_();
        } else {
            this.f_20891_ = 0;
        }
    }

    /**
     * Clears its hitbox grown by 0.2, starting one block above its lowest layer so the floor
     * stays. UNBREAKABLE blocks are kept.
     */
    private void clearRoom() {
        if (!this.f_19853_.f_46443_) {
            AABB box = this.m_20191_().m_82400_(0.2D);
            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82289_ + 1), Mth.m_14107_(box.f_82290_), Mth.m_14107_(box.f_82291_), Mth.m_14107_(box.f_82292_), Mth.m_14107_(box.f_82293_))) {
                if (!this.f_19853_.m_8055_(pos).m_204336_(TagInit.Blocks.UNBREAKABLE)) {
                    this.f_19853_.m_46953_(pos, true, this);
                }
            }
        }
    }

    @Override
    public void onMutantSpawned(MobSpawnType mobSpawnType) {
        this.clearRoom();
    }

    @Override
    public void onMutated() {
        this.m_5496_(SoundEventInit.MUTANT_WITHER_SKELETON_IDLE.get(), 2.5F, 1);
        this.clearRoom();
    }

    @Override
    public boolean shouldPlayMusic() {
        if (this.f_19853_.f_46443_) {
            return BossMusicUtils.canMobPlayBossMusic(this, MutantWitherSkeletonClientConfig.play_battle_music.get(), this.getTargetedEntityID());
        }
        return false;
    }

    @Override
    public Music getBossMusic() {
        return MusicInit.MUTANT_THEME_FAST;
    }

    @Override
    public int tickTimer() {
        return this.f_19797_;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // 5-tick blend between animations.
        data.addAnimationController(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Order matters because the lunge states win over every other counter. 1-29 is the
        // wind-up, exactly 30 is airborne, and 31-59 is the landing.
        if(this.getLungeTicks() < 30 && this.getLungeTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_prepare_lunge", ILoopType.EDefaultLoopTypes.LOOP));
        }else if(this.getLungeTicks() == 30){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_lunging", ILoopType.EDefaultLoopTypes.LOOP));
        }else if(this.getLungeTicks() < 60 && this.getLungeTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_end_lunge", ILoopType.EDefaultLoopTypes.LOOP));
        }else if(this.getRangedAttackTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_ranged_attack", ILoopType.EDefaultLoopTypes.LOOP));
        }else if(this.getCrushTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_rib_crush", ILoopType.EDefaultLoopTypes.LOOP));
        }else if(this.getAttackTicks() > 0){
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_attack", ILoopType.EDefaultLoopTypes.LOOP));
        }else if(event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_idle", ILoopType.EDefaultLoopTypes.LOOP));
        }else{
            event.getController().setAnimation(
                    new AnimationBuilder().addAnimation("mutant_wither_skeleton_walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Holds every movement flag while stunned, so no attack, lunge or walk can start.
     */
    class StunnedGoal extends Goal {
        public StunnedGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return MutantWitherSkeleton.this.stunnedTicks > 0;
        }
    }

    class SyncedAttackGoal extends Goal {
        /**
         * Rolled at each swing's start: strong_attack_chance percent of swings are strong attacks.
         */
        private boolean strong;

        public SyncedAttackGoal() {
            this.m_7021_(EnumSet.of(Flag.LOOK));
        }

        /**
         * Ticked every tick, so the countdowns in m_6075_ hit each action point.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            // Starts only within max_default_attack_distance with no swing running. It continues
            // up to max_basic_attack_damage_distance (max_strong_attack_damage_distance for a strong
            // swing) until the countdown reaches 0.
            return !(MutantWitherSkeleton.this.m_5448_() == null || MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_()) >= MutantWitherSkeletonCommonConfig.max_default_attack_distance.get()) && !(MutantWitherSkeleton.this.getAttackTicks() != 0);
        }

        @Override
        public boolean m_8045_() {
            return !(MutantWitherSkeleton.this.m_5448_() == null || MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_()) >= (this.strong ? MutantWitherSkeletonCommonConfig.max_strong_attack_damage_distance : MutantWitherSkeletonCommonConfig.max_basic_attack_damage_distance).get()) && !(MutantWitherSkeleton.this.getAttackTicks() <= 0);
        }

        @Override
        public void m_8056_() {
            this.strong = MiscUtils.randomPercent(MutantWitherSkeletonCommonConfig.strong_attack_chance.get());
            MutantWitherSkeleton.this.setAttackTicks(30);
        }

        @Override
        public void m_8037_() {
            MutantWitherSkeleton mob = MutantWitherSkeleton.this;
            // The 30-tick countdown in m_6075_ lands two hits per swing, at 15 and at 5, both basic
            // or both strong.
            if (MutantWitherSkeleton.this.getAttackTicks() == 15 || MutantWitherSkeleton.this.getAttackTicks() == 5) {
                if (this.strong) {
                    mob.strongAttack(mob.m_5448_());
                } else {
                    mob.m_7327_(mob.m_5448_());
                }
            }
        }

        @Override
        public void m_8041_() {
            MutantWitherSkeleton.this.setAttackTicks(0);
        }
    }

    class LungeGoal extends Goal {
        /**
         * Set once jump griefing has broken blocks in the current leap.
         */
        private boolean brokeBlocks;
        /**
         * The motion of the leap's last move, tried again after breaking the blocks that stopped it.
         */
        private Vec3 leap = Vec3.f_82478_;

        public LungeGoal(){
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        /**
         * Ticked every tick, so the countdowns in m_6075_ hit each action point.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            // The counter must be 0 so a lunge in progress is never restarted. The chance per check
            // depends on the distance band (see jumpChance). Continuing ignores distance.
            return !(MutantWitherSkeleton.this.m_5448_() == null || MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_()) <= MutantWitherSkeletonCommonConfig.min_jump_distance.get()) && !(MutantWitherSkeleton.this.getLungeTicks() != 0) && !(MutantWitherSkeleton.this.f_19796_.m_188503_(this.jumpChance()) != 0);
        }

        /**
         * "1 in N" for the band the target is in: at least far_jump_distance, at least
         * close_jump_distance, or anything nearer.
         */
        private int jumpChance() {
            double distance = MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_());
            if (distance >= MutantWitherSkeletonCommonConfig.far_jump_distance.get()) {
                return MutantWitherSkeletonCommonConfig.far_jump_chance.get();
            }
            return distance >= MutantWitherSkeletonCommonConfig.close_jump_distance.get() ? MutantWitherSkeletonCommonConfig.close_jump_chance.get() : MutantWitherSkeletonCommonConfig.medium_jump_chance.get();
        }

        @Override
        public boolean m_8045_() {
            return !(MutantWitherSkeleton.this.m_5448_() == null) && !(MutantWitherSkeleton.this.getLungeTicks() >= 60);
        }

        @Override
        public void m_8037_() {
            MutantWitherSkeleton mob = MutantWitherSkeleton.this;
            LivingEntity target = MutantWitherSkeleton.this.m_5448_();

            // The path is cleared every tick so navigation never pulls against the scripted lunge.
            mob.m_21573_().m_26573_();
            if(mob.getLungeTicks() < 30) {
                mob.m_21563_().m_24946_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                mob.setLungeTicks(mob.getLungeTicks() + 1);
                // Sound and launch happen once, on the tick the counter reaches 28, two ticks
                // before the airborne value 30.
                if(mob.getLungeTicks() == 28){
                    mob.m_5496_(SoundEventInit.MUTANT_WITHER_SKELETON_DEATH.get(), mob.m_6121_() * 3F, mob.m_6100_());
                    // Each component is floored, kept within -25..25 (-7..7 vertically), then
                    // scaled by 0.25; the vertical part is the height difference plus 1.25.
                    // Example: a target 20.3 ahead on x, level with it, and 4.6 back on z gives
                    // (20, 1, -5) * 0.25 = (5.0, 0.25, -1.25).
                    Vec3 launch = new Vec3(Mth.m_14045_(Mth.m_14107_(target.m_20185_() - mob.m_20185_()), -25, 25), Mth.m_14045_(Mth.m_14107_(1.25D + ((target.m_20186_() - mob.m_20186_()))), -7, 7), Mth.m_14045_(Mth.m_14107_(target.m_20189_() - mob.m_20189_()), -25, 25)).m_82490_(0.25D);
                    mob.m_20256_(launch);
                    this.brokeBlocks = false;
                }
            }else{
                // After the wind-up the counter holds at 30 until m_20096_ is true. It then
                // counts one per tick up to 60, where m_8045_ fails and the goal is stopped, so
                // landing takes 30 ticks.
                if(mob.m_20096_() && mob.getLungeTicks() < 60) {
                    // Landing from a leap out of lava sets the living entities it may harm in the
                    // box grown 3 sideways and 2 vertically on fire.
                    if (mob.getLungeTicks() == 30 && mob.jumpedFromLava) {
                        for (LivingEntity entity : mob.f_19853_.m_6443_(LivingEntity.class, mob.m_20191_().m_82377_(3.0D, 2.0D, 3.0D), mob::canHarm)) {
                            entity.m_20254_(MutantWitherSkeletonCommonConfig.lava_jump_set_mob_on_fire_length.get());
                        }
                    }
                    mob.setLungeTicks(mob.getLungeTicks() + 1);
                }
            }

            // From the launch until it lands, leaping into blocks breaks them, with jump griefing
            // on, and the stopped move is tried again; with jump_breaks_once only the first blocks
            // of a leap break. Blocks that stay stun it.
            if (mob.getLungeTicks() >= 28 && mob.getLungeTicks() <= 30) {
                if (mob.getLungeTicks() > 28 && mob.f_19862_) {
                    if (MutantWitherSkeletonCommonConfig.jump_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get() && !(this.brokeBlocks && MutantWitherSkeletonCommonConfig.jump_breaks_once.get()) && mob.breakBlocks(mob.m_20191_().m_82377_(0.2D, 0.0D, 0.2D), state -> !state.m_204336_(TagInit.Blocks.UNBREAKABLE), MutantWitherSkeletonCommonConfig.jump_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get())) {
                        this.brokeBlocks = true;
                        mob.m_20256_(this.leap);
                    } else {
                        mob.stunnedTicks = MutantWitherSkeletonCommonConfig.stun_length.get();
                    }
                }
                this.leap = mob.m_20184_();
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            // Resetting to 0, after a full lunge or one cut short, lets the start check fire again.
            MutantWitherSkeleton.this.setLungeTicks(0);
        }
    }
    class CrushGoal extends Goal {
        public CrushGoal(){
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        /**
         * Ticked every tick, so the countdowns in m_6075_ hit each action point.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            // Start bands by distance are crush within max_rib_crush_distance, fire slash between
            // its minimum and maximum distance, and lunge beyond min_jump_distance. Each also rolls
            // a chance per check, here rib_crush_chance percent.
            return !(MutantWitherSkeleton.this.m_5448_() == null || MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_()) > MutantWitherSkeletonCommonConfig.max_rib_crush_distance.get()) && !(MutantWitherSkeleton.this.getCrushTicks() != 0) && MiscUtils.randomPercent(MutantWitherSkeletonCommonConfig.rib_crush_chance.get());
        }

        @Override
        public boolean m_8045_() {
            return !(MutantWitherSkeleton.this.m_5448_() == null || MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_()) > MutantWitherSkeletonCommonConfig.max_rib_crush_damage_distance.get()) && !(MutantWitherSkeleton.this.getCrushTicks() <= 0);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();

            MutantWitherSkeleton.this.setCrushTicks(30);
            MutantWitherSkeleton.this.m_5496_(SoundEventInit.MUTANT_WITHER_SKELETON_HURT.get(), MutantWitherSkeleton.this.m_6121_(), MutantWitherSkeleton.this.m_6100_());
        }

        @Override
        public void m_8037_() {
            MutantWitherSkeleton mob = MutantWitherSkeleton.this;
            mob.m_21573_().m_26573_();
            if(mob.getCrushTicks() == 15){
                mob.hit(mob.m_5448_(), DamageSourceInit.ribCrushAttack(mob), MutantWitherSkeletonCommonConfig.rib_crush_damage.get().floatValue(), MutantWitherSkeletonCommonConfig.rib_crush_leech_health_amount.get(), 0, MutantWitherSkeletonCommonConfig.rib_crush_wither_mobs_length.get(), MutantWitherSkeletonCommonConfig.rib_crush_wither_mobs_level.get(), 0, MutantWitherSkeletonCommonConfig.rib_crush_blocked_wither_mobs_length.get(), MutantWitherSkeletonCommonConfig.rib_crush_blocked_wither_mobs_level.get());

                double dx = mob.m_5448_().m_20185_() - mob.m_20185_();
                double dz = mob.m_5448_().m_20189_() - mob.m_20189_();
                // Clamped to 0.001 so a target in the same column does not divide by zero. The
                // push is the offset over squared distance, so it weakens with range. Example: a
                // target 2 off on x gets 2 / 4 * 3 = 1.5.
                double distSq = Math.max(dx * dx + dz * dz, 0.001D);

                mob.m_5448_().m_5997_((dx / distSq) * 3.0D, 0.5D, (dz / distSq) * 3.0D);
                mob.m_5496_(SoundEvents.f_11913_, mob.m_6121_(), mob.m_6100_());

                // A player holding up a shield has it lowered and put on a cooldown.
                MiscUtils.disableShield(mob.m_5448_(), MutantWitherSkeletonCommonConfig.rib_crush_disable_shield_length.get());
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            // Resetting to 0 lets the start check fire again when the crush ends early.
            MutantWitherSkeleton.this.setCrushTicks(0);
        }
    }

    class RangedAttackGoal extends Goal {
        public RangedAttackGoal(){
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        }

        /**
         * Ticked every tick, so the countdowns in m_6075_ hit each action point.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public boolean m_8036_() {
            // Rolls 1 in fire_slash_chance, with the target at most max_fire_slash_y_distance above
            // or below. Once started, distance no longer ends the attack; only losing the target or
            // the countdown reaching 0 does.
            return !(MutantWitherSkeleton.this.m_5448_() == null || MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_()) <= MutantWitherSkeletonCommonConfig.min_fire_slash_distance.get() || (MutantWitherSkeleton.this.m_20270_(MutantWitherSkeleton.this.m_5448_()) > MutantWitherSkeletonCommonConfig.max_fire_slash_distance.get()) || Math.abs(MutantWitherSkeleton.this.m_5448_().m_20186_() - MutantWitherSkeleton.this.m_20186_()) > MutantWitherSkeletonCommonConfig.max_fire_slash_y_distance.get()) && !(MutantWitherSkeleton.this.getRangedAttackTicks() != 0) && !(MutantWitherSkeleton.this.f_19796_.m_188503_(MutantWitherSkeletonCommonConfig.fire_slash_chance.get()) != 0);
        }

        @Override
        public boolean m_8045_() {
            return !(MutantWitherSkeleton.this.m_5448_() == null) && !(MutantWitherSkeleton.this.getRangedAttackTicks() <= 0);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();

            MutantWitherSkeleton.this.setRangedAttackTicks(20);
            MutantWitherSkeleton.this.m_5496_(SoundEventInit.MUTANT_WITHER_SKELETON_HURT.get(), MutantWitherSkeleton.this.m_6121_(), MutantWitherSkeleton.this.m_6100_());
        }

        @Override
        public void m_8037_() {
            MutantWitherSkeleton mob = MutantWitherSkeleton.this;
            mob.m_21573_().m_26573_();

            mob.m_21563_().m_24946_(mob.m_5448_().m_20185_(), mob.m_5448_().m_20188_(), mob.m_5448_().m_20189_());

            // Two fire slashes per 20-tick attack, at 13 and 3, as m_6075_ counts down.
            if(mob.getRangedAttackTicks() == 13 || mob.getRangedAttackTicks() == 3)
            {
                mob.performRangedAttack(mob.m_5448_());
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            // Resetting to 0 lets the start check fire again when the attack ends early.
            MutantWitherSkeleton.this.setRangedAttackTicks(0);
        }
    }

    private void performRangedAttack(LivingEntity target) {
        // Aims at half of m_20192_ above the target's position.
        this.performRangedAttack(target.m_20185_(), target.m_20186_() + target.m_20192_() * 0.5D, target.m_20189_());
    }

    private void performRangedAttack(double targetX, double targetY, double targetZ) {
        this.m_5496_(SoundEventInit.MUTANT_WITHER_SKELETON_FIRE_SLASH.get(), 2.0F * this.m_6121_(), this.m_6100_() / 2F);
        double x = this.m_20185_();
        double y = this.m_20188_();
        double z = this.m_20189_();
        double dx = targetX - x;
        double dy = targetY - y;
        double dz = targetZ - z;
        // The direction is the offset from this entity's m_20188_ height to the aim point; the
        // slash normalises it and flies at 1.6 with a spread of 1, as the Blazing Scimitar's does.
        FireSlash fireSlash = new FireSlash(this.f_19853_, this, x, y - 0.15D, z, true);
        fireSlash.damage = MutantWitherSkeletonCommonConfig.fire_slash_damage.get().floatValue();
        fireSlash.fireLength = MutantWitherSkeletonCommonConfig.fire_slash_set_mob_on_fire_length.get();
        fireSlash.griefing = MutantWitherSkeletonCommonConfig.fire_slash_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get();
        fireSlash.ignoresInvulTime = MutantWitherSkeletonCommonConfig.ignores_invulnerability_time.get();
        fireSlash.m_6686_(dx, dy, dz, 1.6F, 1.0F);
        this.f_19853_.m_7967_(fireSlash);
    }
}
