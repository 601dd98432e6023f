/*
 * Defines a flying, tamable fireball-shooting mob with two configuration profiles, hostile and
 * tamed, chosen by m_21824_(). Attributes, goal sets, shield regeneration time and fireball
 * settings are each read from RodlingCommonConfig for the current profile, and m_7105_ reapplies
 * them when that state changes. Sitting, armour, shields, soul form and the shield count live in
 * synched entity data and are written to and read from NBT under fixed keys. Incoming hits use up
 * shields before any damage, and armour halves the damage that gets through. Animation timers are
 * shared by ShootAttackGoal, the per-tick update and the GeckoLib predicate, and entity events 4
 * and 11 start them through m_7822_.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.ai.goals.ApproachTargetGoal;
import com.raldalix.mutantmore.ai.goals.LookAtTargetGoal;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.RodlingCommonConfig;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.particles.EntityTrackingParticleOption;
import com.raldalix.mutantmore.util.GuiUtils;
import com.raldalix.mutantmore.util.MiscUtils;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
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

public class Rodling extends TamableAnimal implements IAnimatable, IAnimationTickable
{
    /**
     * GeckoLib animation factory for this instance, returned unchanged by getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Each flag gets its default in m_8097_, is saved by m_7380_ and loaded by m_7378_; the
     * getters and setters below read and write it through f_19804_.
     */
    private static final EntityDataAccessor<Boolean> WANTS_TO_SIT = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ARMOURED = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HAS_SHIELDS = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> BURNS_BLOCKS = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ALWAYS_SHOWS_NAME = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> SOUL = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135035_);
    /**
     * Number of shields still standing. getShields clamps what it reads to 0..2, but setShields
     * stores whatever it is given.
     */
    private static final EntityDataAccessor<Integer> SHIELDS = SynchedEntityData.m_135353_(Rodling.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown to the next shield regeneration. It only advances while it is above zero, and
     * breakShield and regenerateShield both reload it from regenerateShieldTime.
     */
    public int regenerateShieldTick;
    /**
     * The 150 is only an initial value: the constructor and m_7105_ replace it with the hostile or
     * tamed config speed.
     */
    public int regenerateShieldTime = 150;
    /**
     * Shoot timer, counting down from shootAnimationLength (22). The charge particle appears when
     * it reads 17, and the fireball is released when it reads shootAnimationActionPoint (7), 15
     * decrements after the start.
     */
    public int shootAnimationTick;
    public int shootAnimationLength = 22;
    public int shootAnimationActionPoint = 7;
    /**
     * Novelty timer, loaded with noveltyAnimationLength (30) by the idle roll in m_6075_ or by
     * entity event 4, then counted down by tickDownAnimTimers.
     */
    public int noveltyAnimationTick;
    public int noveltyAnimationLength = 30;

    public Rodling(EntityType<? extends Rodling> type, Level level)
    {
        super(type, level);
        // Runs the overriding m_7105_ below during construction, so the attributes and shield time
        // get the hostile config values before the rest of this constructor runs.
        this.m_7105_(false);
        // Path type costs: -1 for water and both powder snow types, 8 for lava, 0 for both fire
        // types.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.POWDER_SNOW, -1.0F);
        this.m_21441_(BlockPathTypes.DANGER_POWDER_SNOW, -1.0F);
        // Replaces the movement control with a flying one, passing 20 as the turn limit and true
        // to hover.
        this.f_21342_ = new FlyingMoveControl(this, 20, true);

        // regenerateShieldTime is read here and again by m_7105_ on every tame-state change.
        if(!this.m_21824_())
        {
            // f_21364_ takes the hostile_exp_reward config value. The tamed branch leaves it
            // unchanged.
            this.f_21364_ = RodlingCommonConfig.hostile_exp_reward.get();
            this.regenerateShieldTime = RodlingCommonConfig.hostile_shield_regenerate_speed.get();
        }
        else
        {
            this.regenerateShieldTime = RodlingCommonConfig.tamed_shield_regenerate_speed.get();
        }
    }

    /**
     * A tame-state change reapplies the config attributes and shield regeneration time for the new
     * state without refilling health.
     */
    @Override
    public void m_7105_(boolean tame)
    {
        super.m_7105_(tame);

        // Called after the super call, because updateConfigurableAttributeValues branches on
        // m_21824_() itself and must see the state that call leaves. Passing false keeps the
        // current health.
        this.updateConfigurableAttributeValues(false);
        this.regenerateShieldTime = tame ? RodlingCommonConfig.tamed_shield_regenerate_speed.get() : RodlingCommonConfig.hostile_shield_regenerate_speed.get();
    }

    /**
     * Both this method and m_5849_ register the goal set for the current state. Each register
     * method clears f_21345_ and f_21346_ first, so running both, or one twice, still leaves a
     * single set.
     */
    @Override
    protected void m_8099_()
    {
        if(this.m_21824_())
        {
            this.registerTamedGoals();
        }
        else
        {
            this.registerHostileGoals();
        }
    }

    @Override
    protected void m_5849_()
    {
        if(this.m_21824_())
        {
            this.registerTamedGoals();
        }
        else
        {
            this.registerHostileGoals();
        }
    }

    /**
     * Movement goals in priority order: hold still while sitting, shoot, close in to the
     * configured distance, look at the target, then wander and look around. Target goals react to
     * being hurt, to players when allowed, and to entity types in the hostile target tag.
     */
    protected void registerHostileGoals()
    {
        this.f_21345_.m_148096_();
        this.f_21346_.m_148096_();
        this.f_21345_.m_25352_(0, new RemainStationaryGoal());
        this.f_21345_.m_25352_(5, new ShootAttackGoal(this));
        this.f_21345_.m_25352_(6, new ApproachTargetGoal(this, RodlingCommonConfig.hostile_follow_target_wanted_distance.get(), RodlingCommonConfig.hostile_following_movement_speed_multiplier.get(), true));
        this.f_21345_.m_25352_(7, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(9, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 20.0F));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Mob.class, 10.0F));
        this.f_21345_.m_25352_(12, new RandomLookAroundGoal(this));

        // A lower number runs first: retaliating against whatever hurt it outranks every other
        // target choice.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_().m_26146_(6000));

        // Players become targets only if the Rodling hostile config allows it and the mod-wide
        // mutants_attack_players_off switch is not set.
        if(RodlingCommonConfig.hostile_attacks_players.get() && !MutantMoreGroupedOptionsCommonConfig.mutants_attack_players_off.get())
        {
            this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true).m_26146_(6000));
        }

        // Any living entity whose type is in HOSTILE_RODLING_TARGETS may be chosen. The 20 and the
        // two false flags are passed unchanged to the vanilla goal.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 20, false, false, (living) -> living.m_6095_().m_204039_(TagInit.EntityTypes.HOSTILE_RODLING_TARGETS)));
    }

    /**
     * Same layout as the hostile set, plus following the owner at priority 4 and turning
     * wantsToSit into actual sitting at 8. Targeting puts the owner's attacker and the owner's
     * target ahead of retaliation and the tamed target tag.
     */
    protected void registerTamedGoals()
    {
        this.f_21345_.m_148096_();
        this.f_21346_.m_148096_();
        this.f_21345_.m_25352_(0, new RemainStationaryGoal());
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, RodlingCommonConfig.tamed_follow_owner_movement_speed_multiplier.get(), RodlingCommonConfig.tamed_follow_owner_start_min_distance.get().floatValue(), RodlingCommonConfig.tamed_follow_owner_stop_max_distance.get().floatValue(), true));
        this.f_21345_.m_25352_(5, new ShootAttackGoal(this));
        this.f_21345_.m_25352_(6, new ApproachTargetGoal(this, RodlingCommonConfig.tamed_follow_target_wanted_distance.get(), RodlingCommonConfig.tamed_following_movement_speed_multiplier.get(), true));
        this.f_21345_.m_25352_(7, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(8, new SitWhenWantingToGoal());
        this.f_21345_.m_25352_(9, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 20.0F));
        this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Mob.class, 10.0F));
        this.f_21345_.m_25352_(12, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_().m_26146_(6000));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 20, false, false, (living) -> living.m_6095_().m_204039_(TagInit.EntityTypes.TAMED_RODLING_TARGETS)));
    }

    /**
     * Dispatches to the tamed or hostile setter. In this file resetHealth is true only from
     * m_6518_ and false from m_7105_.
     */
    public void updateConfigurableAttributeValues(boolean resetHealth)
    {
        if(this.m_21824_())
        {
            this.setTamedConfigurableAttributeValues(resetHealth);
        }
        else
        {
            this.setHostileConfigurableAttributeValues(resetHealth);
        }
    }

    /**
     * Applies the config attributes and fills health to the new maximum before the inherited setup
     * runs.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag compound)
    {
        this.updateConfigurableAttributeValues(true);

        return super.m_6518_(level, difficulty, spawnType, spawnData, compound);
    }

    /**
     * Overwrites the base values from createAttributes with the hostile config. The one
     * hostile_movement_speed value goes to both f_22279_ and f_22280_, whose defaults differ (0.15
     * and 0.125).
     */
    public void setHostileConfigurableAttributeValues(boolean resetHealth)
    {
        this.m_21051_(Attributes.f_22276_).m_22100_(RodlingCommonConfig.hostile_max_health.get());
        this.m_21051_(Attributes.f_22284_).m_22100_(RodlingCommonConfig.hostile_armour.get());
        this.m_21051_(Attributes.f_22285_).m_22100_(RodlingCommonConfig.hostile_armour_toughness.get());
        this.m_21051_(Attributes.f_22278_).m_22100_(RodlingCommonConfig.hostile_knockback_resistance.get());
        this.m_21051_(Attributes.f_22277_).m_22100_(RodlingCommonConfig.hostile_follow_range.get());
        this.m_21051_(Attributes.f_22279_).m_22100_(RodlingCommonConfig.hostile_movement_speed.get());
        this.m_21051_(Attributes.f_22280_).m_22100_(RodlingCommonConfig.hostile_movement_speed.get());

        // With resetHealth set, health becomes the new maximum: a hostile_max_health of 40 leaves
        // a fresh Rodling at 40.
        if(resetHealth)
        {
            this.m_21153_(this.m_21233_());
        }
    }

    /**
     * Tamed counterpart of the method above. It writes the same seven attributes from the tamed
     * config keys and uses the same health reset rule.
     */
    public void setTamedConfigurableAttributeValues(boolean resetHealth)
    {
        this.m_21051_(Attributes.f_22276_).m_22100_(RodlingCommonConfig.tamed_max_health.get());
        this.m_21051_(Attributes.f_22284_).m_22100_(RodlingCommonConfig.tamed_armour.get());
        this.m_21051_(Attributes.f_22285_).m_22100_(RodlingCommonConfig.tamed_armour_toughness.get());
        this.m_21051_(Attributes.f_22278_).m_22100_(RodlingCommonConfig.tamed_knockback_resistance.get());
        this.m_21051_(Attributes.f_22277_).m_22100_(RodlingCommonConfig.tamed_follow_range.get());
        this.m_21051_(Attributes.f_22279_).m_22100_(RodlingCommonConfig.tamed_movement_speed.get());
        this.m_21051_(Attributes.f_22280_).m_22100_(RodlingCommonConfig.tamed_movement_speed.get());

        if(resetHealth)
        {
            this.m_21153_(this.m_21233_());
        }
    }

    /**
     * Both checks must pass: the team and tag test in canTarget, then the inherited rule.
     */
    @Override
    public boolean m_6779_(LivingEntity entity)
    {
        return this.canTarget(entity) && super.m_6779_(entity);
    }

    /**
     * Chooses the cant-target tag for the current state and returns what
     * MiscUtils.canHarmBasedOnTeamAndTag says for this Rodling and the entity. The two state
     * checks exclude each other, so only one tag is ever consulted.
     */
    boolean canTarget(Entity entity)
    {
        if(!this.m_21824_())
        {
            if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.HOSTILE_RODLING_CANT_TARGET, this, entity, this, null))
            {
                return true;
            }
        }
        if(this.m_21824_())
        {
            if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.TAMED_RODLING_CANT_TARGET, this, entity, this, null))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * A null entity is never an ally and this entity always is. Otherwise the inherited rule
     * decides first; failing that, another Rodling with the same m_21824_() value counts as an
     * ally only when m_5647_() is null on both. A hostile and a tamed Rodling never match through
     * that branch.
     */
    @Override
    public boolean m_7307_(Entity entity)
    {
        if(entity == null)
        {
            return false;
        }

        if(entity == this)
        {
            return true;
        }

        if(super.m_7307_(entity))
        {
            return true;
        }

        else if(entity instanceof Rodling && ((Rodling)entity).m_21824_() == this.m_21824_())
        {
            return this.m_5647_() == null && entity.m_5647_() == null;
        }

        else
        {
            return false;
        }
    }

    /**
     * True only when sitting and still wanting to sit. While sitting with wantsToSit cleared it is
     * false, so the Rodling can act before SitWhenWantingToGoal clears SITTING.
     */
    public boolean shouldBeStationary()
    {
        if(this.isSitting() && !this.wantsToSit())
        {
            return false;
        }

        return this.isSitting();
    }

    /**
     * Starting attribute values. The constructor's m_7105_ call replaces most of them with config
     * values; the f_22281_ value of 5 is not among the config-driven attributes.
     */
    public static AttributeSupplier.Builder createAttributes()
    {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.15D).m_22268_(Attributes.f_22280_, 0.125D).m_22268_(Attributes.f_22277_, 30.0D).m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22278_, 0.0D);
    }

    /**
     * Supplies a FlyingPathNavigation with three settings applied before it is returned.
     */
    @Override
    protected PathNavigation m_6037_(Level level)
    {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
        flyingpathnavigation.m_26440_(false);
        flyingpathnavigation.m_7008_(true);
        flyingpathnavigation.m_26443_(true);
        return flyingpathnavigation;
    }

    /**
     * Overridden empty, so none of the inherited handling for this hook runs.
     */
    @Override
    protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos)
    {
    }

    /**
     * Each branch scales velocity after moving: by 0.8 when m_20069_() is true, by 0.5 when
     * m_20077_() is true, otherwise by 0.91. A horizontal speed of 1.0 drops to 0.91 after one
     * step with no new input. The first two branches use a fixed 0.02 acceleration, and the last
     * uses m_6113_().
     */
    @Override
    public void m_7023_(Vec3 travelVector)
    {
        if (this.m_6142_() || this.m_6109_())
        {
            if (this.m_20069_())
            {
                this.m_19920_(0.02F, travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.8F));
            }
            else if (this.m_20077_())
            {
                this.m_19920_(0.02F, travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.5D));
            }
            else
            {
                this.m_19920_(this.m_6113_(), travelVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.91F));
            }
        }
        // Runs whether or not either movement condition held.
        this.m_21043_(this, false);
    }

    /**
     * Picks one looping clip per call, in fixed priority: shooting beats sitting, sitting beats
     * the novelty clip, and idle plays otherwise. The timers are updated in m_6075_ and m_7822_.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event)
    {
        if(this.shootAnimationTick > 0)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_shoot", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else if(this.isSitting())
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_sitting", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else if(this.noveltyAnimationTick > 0)
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_novelty", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else
        {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData animationData)
    {
        // A single controller named "controller" with a transition length of 0, driven by
        // predicate.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Each timer drops by one per call and stops at zero. m_6075_ calls this once per tick.
     */
    public void tickDownAnimTimers()
    {
        if(this.noveltyAnimationTick > 0)
        {
            this.noveltyAnimationTick--;
        }
        if(this.shootAnimationTick > 0)
        {
            this.shootAnimationTick--;
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Reports the entity's own tick counter f_19797_ to GeckoLib.
     */
    @Override
    public int tickTimer()
    {
        return this.f_19797_;
    }

    /**
     * Tamed Rodlings return 0.5. Every m_5496_ call in this class passes this value as the
     * argument after the sound.
     */
    @Override
    protected float m_6121_()
    {
        return this.m_21824_() ? 0.5F : super.m_6121_();
    }

    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return this.m_21824_() ? SoundEventInit.RODLING_IDLE.get() : SoundEventInit.RODLING_IDLE_HOSTILE.get();
    }

    @Nullable
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEventInit.RODLING_HURT.get();
    }

    @Nullable
    @Override
    protected SoundEvent m_5592_() {
        return SoundEventInit.RODLING_DEATH.get();
    }

    /**
     * Returns 60 for a Rodling with m_21824_() false and 120 otherwise.
     */
    @Override
    public int m_8100_()
    {
        return !this.m_21824_() ? 60 : 120;
    }

    /**
     * Shields are used only when equipped, at least one remains, the source is not f_19317_ and
     * m_6673_(source) is false. Otherwise damage goes on to the armour check.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        if(this.hasShields() && this.getShields() > 0 && source != DamageSource.f_19317_ && !this.m_6673_(source))
        {
            // A hit within the first half of the invulnerability time set below breaks no shield.
            if(this.f_19802_ > 10)
            {
                return false;
            }
            // The hit does no damage, yet the attacker is still recorded. A living source goes to
            // m_6703_ unless m_181121_() is set. A player is stored in f_20888_, and so is the
            // owner of a tamed animal when that owner's type is f_20532_; both cases set f_20889_
            // to 100.
            Entity trueSource = source.m_7639_();
            if (trueSource != null) {
                if (trueSource instanceof LivingEntity && !source.m_181121_()) {
                    this.m_6703_((LivingEntity)trueSource);
                }

                if (trueSource instanceof Player) {
                    this.f_20889_ = 100;
                    this.f_20888_ = (Player)trueSource;
                } else if (trueSource instanceof TamableAnimal tamableEntity && tamableEntity.m_21824_()) {
                    this.f_20889_ = 100;
                    LivingEntity livingentity = tamableEntity.m_21826_();
                    if (livingentity != null && livingentity.m_6095_() == EntityType.f_20532_) {
                        this.f_20888_ = (Player) livingentity;
                    } else {
                        this.f_20888_ = null;
                    }
                }
            }
            // Sets the timer to 20 before breaking a shield. A hit while it still reads 15 is
            // ignored, and one at 8 breaks the next shield.
            this.f_19802_ = 20;
            this.breakShield();
            // Returning false means the shielded hit passes nothing to the inherited damage logic.
            return false;
        }
        else
        {
            // Armour halves damage unless m_19376_() holds for the source: a hit of 8 arrives as
            // 4.
            if(this.isArmoured() && !source.m_19376_())
            {
                return super.m_6469_(source, amount / 2);
            }
            else
            {
                return super.m_6469_(source, amount);
            }
        }
    }

    /**
     * Defaults: BURNS_BLOCKS starts true and SHIELDS starts at 2, while every other flag starts
     * false.
     */
    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(WANTS_TO_SIT, false);
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(ARMOURED, false);
        this.f_19804_.m_135372_(HAS_SHIELDS, false);
        this.f_19804_.m_135372_(BURNS_BLOCKS, true);
        this.f_19804_.m_135372_(ALWAYS_SHOWS_NAME, false);
        this.f_19804_.m_135372_(SOUL, false);
        this.f_19804_.m_135372_(SHIELDS, 2);
    }

    /**
     * Only the synched values are written. The regeneration and animation counters are plain
     * fields and are not saved.
     */
    @Override
    public void m_7380_(CompoundTag compound)
    {
        super.m_7380_(compound);
        compound.m_128379_("WantsToSit", this.wantsToSit());
        compound.m_128379_("Sitting", this.isSitting());
        compound.m_128379_("Armoured", this.isArmoured());
        compound.m_128379_("HasShields", this.hasShields());
        compound.m_128379_("BurnsBlocks", this.burnsBlocks());
        compound.m_128379_("AlwaysShowsName", this.alwaysShowsName());
        compound.m_128379_("Soul", this.isSoul());
        compound.m_128405_("Shields", this.getShields());
    }

    /**
     * Restores each value through its setter, under the same keys m_7380_ writes.
     */
    @Override
    public void m_7378_(CompoundTag compound)
    {
        super.m_7378_(compound);
        this.setWantsToSit(compound.m_128471_("WantsToSit"));
        this.setSitting(compound.m_128471_("Sitting"));
        this.setArmoured(compound.m_128471_("Armoured"));
        this.setHasShields(compound.m_128471_("HasShields"));
        this.setBurnsBlocks(compound.m_128471_("BurnsBlocks"));
        this.setAlwaysShowsName(compound.m_128471_("AlwaysShowsName"));
        this.setSoul(compound.m_128471_("Soul"));
        this.setShields(compound.m_128451_("Shields"));
    }

    public boolean wantsToSit()
    {
        return this.f_19804_.m_135370_(WANTS_TO_SIT);
    }

    public void setWantsToSit(boolean wantsToSit)
    {
        this.f_19804_.m_135381_(WANTS_TO_SIT, wantsToSit);
    }

    public boolean isSitting()
    {
        return this.f_19804_.m_135370_(SITTING);
    }

    public void setSitting(boolean sitting)
    {
        this.f_19804_.m_135381_(SITTING, sitting);
    }

    public boolean isArmoured()
    {
        return this.f_19804_.m_135370_(ARMOURED);
    }

    public void setArmoured(boolean armoured)
    {
        this.f_19804_.m_135381_(ARMOURED, armoured);
    }

    public boolean hasShields()
    {
        return this.f_19804_.m_135370_(HAS_SHIELDS);
    }

    public void setHasShields(boolean hasShields)
    {
        this.f_19804_.m_135381_(HAS_SHIELDS, hasShields);
    }

    public boolean burnsBlocks()
    {
        return this.f_19804_.m_135370_(BURNS_BLOCKS);
    }

    public void setBurnsBlocks(boolean burnsBlocks)
    {
        this.f_19804_.m_135381_(BURNS_BLOCKS, burnsBlocks);
    }

    public boolean alwaysShowsName()
    {
        return this.f_19804_.m_135370_(ALWAYS_SHOWS_NAME);
    }

    public void setAlwaysShowsName(boolean alwaysShowsName)
    {
        this.f_19804_.m_135381_(ALWAYS_SHOWS_NAME, alwaysShowsName);
    }

    public boolean isSoul()
    {
        return this.f_19804_.m_135370_(SOUL);
    }

    public void setSoul(boolean soul)
    {
        this.f_19804_.m_135381_(SOUL, soul);
    }

    /**
     * Clamped read: a stored 5 reads as 2, and a stored -1 reads as 0.
     */
    public int getShields()
    {
        return Mth.m_14045_(this.f_19804_.m_135370_(SHIELDS), 0, 2);
    }

    public void setShields(int shields)
    {
        this.f_19804_.m_135381_(SHIELDS, shields);
    }

    /**
     * Always returns true.
     */
    public boolean m_6126_()
    {
        return true;
    }

    /**
     * When f_19853_.f_46443_ is set, adds one f_123762_ particle near the body before the
     * inherited step.
     */
    @Override
    public void m_8107_()
    {
        if(this.f_19853_.f_46443_)
        {
            this.f_19853_.m_7106_(ParticleTypes.f_123762_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.0D, 0.0D);
        }

        super.m_8107_();
    }

    /**
     * Order per tick: the inherited tick, the animation timers, shield regeneration, sitting
     * motion, then the idle novelty roll.
     */
    @Override
    public void m_6075_()
    {
        super.m_6075_();

        this.tickDownAnimTimers();

        // The countdown runs only while shields are equipped and fewer than 2 remain. At 0 shields
        // with a time of 150, one shield returns after 150 ticks and, since regenerateShield
        // reloads the timer, the second after another 150.
        if(this.hasShields() && this.getShields() < 2 && this.regenerateShieldTick > 0)
        {
            this.regenerateShieldTick--;

            if(this.regenerateShieldTick == 0)
            {
                this.regenerateShield();
            }
        }

        // While sitting it stops dead when f_19861_ is set, and otherwise gains -0.1 vertical
        // velocity each tick so that it sinks.
        if(this.isSitting())
        {
            if(this.f_19861_)
            {
                this.m_20334_(0.0D, 0.0D, 0.0D);
            }
            else
            {
                this.m_20256_(this.m_20184_().m_82520_(0.0D , -0.1D, 0.0D));
            }
        }

        Vec3 velocity = this.m_20184_();

        // Horizontal speed from X and Z only: velocity (0.06, y, 0.08) gives 0.1, which still
        // counts as slow enough below.
        float groundSpeed = Mth.m_14116_((float) (velocity.f_82479_ * velocity.f_82479_ + velocity.f_82481_ * velocity.f_82481_));

        // Starts the novelty animation only when f_46443_ is false, the Rodling is nearly still,
        // the timer is idle and a 1-in-400 roll hits. There must also be no target, or only one
        // that m_21224_() or m_213877_() rules out.
        if(!this.f_19853_.f_46443_ && groundSpeed <= 0.1F && this.noveltyAnimationTick <= 0 && this.f_19796_.m_188503_(400) == 0 && (this.m_5448_() == null || this.m_5448_().m_21224_() || this.m_5448_().m_213877_()))
        {
            this.noveltyAnimationTick = this.noveltyAnimationLength;

            // Sends event 4 so that m_7822_ loads the same timer wherever the event is handled.
            this.f_19853_.m_7605_(this, (byte)4);
        }
    }

    /**
     * Reloads the regeneration timer on every break, so a second break restarts the full wait.
     * Called from m_6469_ only when at least one shield remains, so the count goes 2 to 1 or 1 to
     * 0.
     */
    public void breakShield()
    {
        this.regenerateShieldTick = this.regenerateShieldTime;
        this.setShields(this.getShields() - 1);
        this.m_5496_(SoundEventInit.RODLING_SHIELD_BREAK.get(), this.m_6121_(), this.m_6100_());
    }

    /**
     * In this class it is reached only from m_6075_ with fewer than 2 shields. The timer is
     * reloaded so that a further missing shield follows after another full period.
     */
    public void regenerateShield()
    {
        this.setShields(this.getShields() + 1);
        this.m_5496_(SoundEventInit.RODLING_REGENERATE_SHIELD.get(), this.m_6121_(), this.m_6100_());
        this.regenerateShieldTick = this.regenerateShieldTime;
    }

    /**
     * Event 4 starts the novelty timer and event 11 the shoot timer. Every other id, including the
     * 7 sent on taming, goes to the inherited handler.
     */
    @Override
    public void m_7822_(byte id)
    {
        if(id == 4)
        {
            this.noveltyAnimationTick = this.noveltyAnimationLength;
        }
        else if(id == 11)
        {
            this.shootAnimationTick = this.shootAnimationLength;
        }
        else
        {
            super.m_7822_(id);
        }
    }

    /**
     * Branches are tried in order and the first match wins. An empty hand held by a player who
     * passes m_21830_ therefore always toggles sitting, and that player never reaches the item
     * branches.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        ItemStack itemStack = player.m_21120_(hand);
        Item item = itemStack.m_41720_();

        // Besides flipping wantsToSit, clears f_20899_, stops navigation and drops the target, so
        // the Rodling does not keep chasing.
        if(itemStack.m_41619_() && this.m_21830_(player))
        {
            this.setWantsToSit(!this.wantsToSit());
            this.f_20899_ = false;
            this.f_21344_.m_26573_();
            this.m_6710_(null);

            return InteractionResult.SUCCESS;
        }
        else if(item == ItemInit.RODLING_CHECKER.get() && !this.m_21824_() && player.m_7500_() && !ForgeEventFactory.onAnimalTame(this, player))
        {
            this.m_21828_(player);
            this.f_21344_.m_26573_();
            this.m_6710_(null);
            this.setWantsToSit(true);
            this.f_19853_.m_7605_(this, (byte)7);

            return InteractionResult.SUCCESS;
        }
        else if(item == ItemInit.RODLING_CHECKER.get() && this.m_21830_(player))
        {
            player.m_36246_(Stats.f_12982_.m_12902_(item));

            if (player instanceof ServerPlayer)
            {
                CriteriaTriggers.f_10592_.m_23682_((ServerPlayer)player, itemStack);
            }

            if(this.f_19853_.f_46443_)
            {
                GuiUtils.displayRodlingCheckerGUI(this);
            }

            return InteractionResult.SUCCESS;
        }
        else if(item == ItemInit.RODLING_HELMET.get() && (this.m_21830_(player) || !this.m_21830_(player) && player.m_7500_()))
        {
            player.m_6674_(hand);
            itemStack.m_41774_(1);

            this.setArmoured(true);
            this.m_5496_(SoundEventInit.RODLING_EQUIP_ARMOUR.get(), this.m_6121_(), this.m_6100_());

            return InteractionResult.SUCCESS;
        }
        else if(item == ItemInit.RODLING_SHIELDS.get() && (this.m_21830_(player) || !this.m_21830_(player) && player.m_7500_()))
        {
            player.m_6674_(hand);
            itemStack.m_41774_(1);

            this.setHasShields(true);
            this.m_5496_(SoundEventInit.RODLING_EQUIP_SHIELDS.get(), this.m_6121_(), this.m_6100_());

            return InteractionResult.SUCCESS;
        }
        else if(itemStack.m_204117_(TagInit.Items.HEALS_RODLINGS) && this.m_21830_(player) && this.m_21223_() < this.m_21233_())
        {
            player.m_6674_(hand);
            itemStack.m_41774_(1);

            this.m_5634_(this.m_21233_() * (RodlingCommonConfig.tamed_fed_heal_percent.get().floatValue() / 100));

            if(this.f_19853_.f_46443_)
            {
                this.f_19853_.m_7106_(ParticleTypes.f_123750_, this.m_20208_(1.25D), this.m_20187_(), this.m_20262_(1.25D), 0.0D, 0.0D, 0.0D);
            }

            this.m_5496_(SoundEventInit.RODLING_HEAL.get(), this.m_6121_(), this.m_6100_());

            return InteractionResult.SUCCESS;
        }
        else if(itemStack.m_204117_(TagInit.Items.CONVERTS_RODLINGS_TO_SOUL) && (this.m_21830_(player) || !this.m_21830_(player) && player.m_7500_()) && !this.isSoul())
        {
            player.m_6674_(hand);
            itemStack.m_41774_(1);

            this.setSoul(true);

            this.m_5496_(SoundEventInit.RODLING_TRANSFORM_SOUL.get(), this.m_6121_(), this.m_6100_());

            if(this.f_19853_.f_46443_)
            {
                for(int i = 0; i < 7; i++)
                {
                    this.f_19853_.m_7106_(ParticleTypes.f_123745_, this.m_20208_(1.25D), this.m_20187_(), this.m_20262_(1.25D), 0.0D, 0.0D, 0.0D);
                }
            }

            return InteractionResult.SUCCESS;
        }
        else if(itemStack.m_204117_(TagInit.Items.CONVERTS_RODLINGS_TO_NORMAL) && (this.m_21830_(player) || !this.m_21830_(player) && player.m_7500_()) && this.isSoul())
        {
            player.m_6674_(hand);
            itemStack.m_41774_(1);

            this.setSoul(false);

            this.m_5496_(SoundEventInit.RODLING_TRANSFORM_BLAZE.get(), this.m_6121_(), this.m_6100_());

            if(this.f_19853_.f_46443_)
            {
                for(int i = 0; i < 7; i++)
                {
                    this.f_19853_.m_7106_(ParticleTypes.f_123744_, this.m_20208_(1.25D), this.m_20187_(), this.m_20262_(1.25D), 0.0D, 0.0D, 0.0D);
                }
            }

            return InteractionResult.SUCCESS;
        }
        else
        {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * From here down each override either does nothing or returns a constant false or null,
     * replacing the inherited result.
     */
    protected void m_21229_()
    {
    }

    public boolean m_6898_(ItemStack pStack)
    {
        return false;
    }

    public boolean m_35506_()
    {
        return false;
    }

    public boolean m_6162_()
    {
        return false;
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent)
    {
        return null;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
    {
        return false;
    }

    public boolean m_7848_(Animal otherAnimal)
    {
        return false;
    }

    protected void m_7355_(BlockPos pos, BlockState state)
    {
    }

    /**
     * Fireball attack. It starts when a live, visible target is in range and the shoot timer is
     * idle. It holds still and faces the target while the timer runs, releases one fireball at the
     * action point and then imposes a 20-tick cooldown.
     */
    class ShootAttackGoal extends Goal
    {
        public Rodling mob;
        @Nullable
        public LivingEntity target;
        /**
         * Earliest f_19797_ at which m_8036_ may succeed. m_8041_ sets it to 20 ticks after
         * stopping.
         */
        public int nextUseTime;

        public ShootAttackGoal(Rodling mob)
        {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
            this.mob = mob;
            // Captured at construction, but m_8036_ and m_8037_ both re-read the target before
            // use.
            this.target = mob.m_5448_();
        }

        /**
         * Returns shouldBeStationary(), so this answer follows the sitting state.
         */
        @Override
        public boolean m_6767_()
        {
            return mob.shouldBeStationary();
        }

        @Override
        public boolean m_183429_()
        {
            return true;
        }

        /**
         * Range is measured with m_20270_ against the state's max shoot distance. A tamed Rodling
         * with 16 configured and a target 20 away does not start.
         */
        @Override
        public boolean m_8036_()
        {
            this.target = this.mob.m_5448_();

            double maxShootDistance = mob.m_21824_() ? RodlingCommonConfig.tamed_shoot_max_distance.get() : RodlingCommonConfig.hostile_shoot_max_distance.get();

            return this.target != null
                    && !this.target.m_213877_()
                    && !this.target.m_21224_()
                    && mob.f_19797_ >= nextUseTime
                    && this.mob.m_142582_(this.target)
                    && mob.m_20270_(target) <= maxShootDistance
                    && animationsUseable();
        }

        /**
         * Continues only while the shoot timer is still running. Distance and sight are not
         * re-checked, so a started shot plays out unless the target is lost or m_21224_() or
         * m_213877_() rules it out.
         */
        @Override
        public boolean m_8045_()
        {
            return this.target != null
                    && !this.target.m_213877_()
                    && !this.target.m_21224_()
                    && !this.animationsUseable();
        }

        /**
         * Sets the timer locally and sends event 11, so m_7822_ sets the same timer wherever the
         * event is handled.
         */
        @Override
        public void m_8056_()
        {
            this.mob.shootAnimationTick = this.mob.shootAnimationLength;
            this.mob.f_19853_.m_7605_(this.mob, (byte)11);
            this.mob.m_5496_(SoundEventInit.RODLING_CHARGE_SHOT.get(), this.mob.m_6121_(), 1.0F);
        }

        @Override
        public void m_8037_()
        {
            this.target = this.mob.m_5448_();
            // Navigation is stopped on every tick, so the Rodling stays in place for the whole
            // shot.
            this.mob.m_21573_().m_26573_();
            if(this.mob.shootAnimationTick == this.mob.shootAnimationLength - 5)
            {
                ((ServerLevel)this.mob.f_19853_).m_8767_(new EntityTrackingParticleOption("mutantmore:rodling_charge_shot", this.mob.m_19879_(), 0.0D, this.mob.m_20206_() * 0.45D, 0.0D), this.mob.m_20185_(), this.mob.m_20227_(0.45D), this.mob.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
            if(this.target != null)
            {
                this.mob.m_21563_().m_148051_(this.target);

                // Aim vector from this Rodling's position to the target's, both taken at half
                // height.
                double dX = this.target.m_20185_() - this.mob.m_20185_();
                double dY = this.target.m_20227_(0.5D) - this.mob.m_20227_(0.5D);
                double dZ = this.target.m_20189_() - this.mob.m_20189_();

                if(this.mob.shootAnimationTick == this.mob.shootAnimationActionPoint)
                {
                    RodlingFireball fireballEntity = new RodlingFireball(this.mob.f_19853_, this.mob, dX, dY, dZ);
                    // A tamed shot burns blocks according to the Rodling's own BURNS_BLOCKS flag.
                    // A hostile shot does so only if the hostile griefing config is on and the
                    // global mob_griefing_off is not set.
                    if(this.mob.m_21824_())
                    {
                        fireballEntity.damage = RodlingCommonConfig.tamed_fireball_damage.get().floatValue();
                        fireballEntity.fireLength = RodlingCommonConfig.tamed_fireball_set_mob_on_fire_length.get();
                        fireballEntity.griefing = this.mob.burnsBlocks();
                        fireballEntity.ignoresInvulTime = RodlingCommonConfig.tamed_ignores_invulnerability_time.get();
                    }
                    else
                    {
                        fireballEntity.damage = RodlingCommonConfig.hostile_fireball_damage.get().floatValue();
                        fireballEntity.fireLength = RodlingCommonConfig.hostile_fireball_set_mob_on_fire_length.get();
                        fireballEntity.griefing = RodlingCommonConfig.hostile_fireball_griefing.get() && !MutantMoreGroupedOptionsCommonConfig.mob_griefing_off.get();
                        fireballEntity.ignoresInvulTime = RodlingCommonConfig.hostile_ignores_invulnerability_time.get();
                    }
                    // Keeps the fireball's own X and Z but moves it to the shooter's half height
                    // before adding it to the level.
                    fireballEntity.m_6034_(fireballEntity.m_20185_(), this.mob.m_20227_(0.5D), fireballEntity.m_20189_());
                    this.mob.f_19853_.m_7967_(fireballEntity);
                    this.mob.m_5496_(SoundEventInit.RODLING_SHOOT.get(), this.mob.m_6121_(), this.mob.m_6100_());
                }
            }
        }

        @Override
        public void m_8041_()
        {
            this.nextUseTime = this.mob.f_19797_ + 20;
        }

        public boolean animationsUseable()
        {
            return this.mob.shootAnimationTick <= 0;
        }
    }

    /**
     * Claims move, look, target and jump at priority 0 whenever shouldBeStationary() is true.
     * Lower-priority goals needing any of these flags, ShootAttackGoal included, therefore cannot
     * run while the Rodling sits.
     */
    class RemainStationaryGoal extends Goal
    {
        public RemainStationaryGoal()
        {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.TARGET, Flag.JUMP));
        }

        @Override
        public boolean m_8036_()
        {
            return shouldBeStationary();
        }
    }

    /**
     * Registered only in the tamed goal set. It runs while wantsToSit and isSitting disagree, and
     * its start copies wantsToSit into SITTING, after which the two agree and it stops.
     */
    class SitWhenWantingToGoal extends Goal
    {
        public SitWhenWantingToGoal()
        {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
        }

        @Override
        public boolean m_8036_()
        {
            return Rodling.this.wantsToSit() != Rodling.this.isSitting();
        }

        @Override
        public boolean m_8045_()
        {
            return Rodling.this.wantsToSit() != Rodling.this.isSitting();
        }

        @Override
        public void m_8056_()
        {
            super.m_8056_();
            Rodling.this.setSitting(Rodling.this.wantsToSit());
        }
    }
}
