/*
 * Defines a stationary trap mob that snaps shut on nearby living entities, damages and slows them,
 * and is animated through GeckoLib. Each server tick, tick() counts down the animation timers,
 * starts a snap when a valid entity touches its bounding box, and applies damage at a fixed point
 * in the activate animation. The server sends entity events 4 and 11 to clients, which start the
 * activate and vanish animations there. A synced flag separates traps placed by a player from
 * traps spawned by a mutant shulker. That flag selects the damage values, the single-use rules,
 * the lifetime countdown toward turning into a shulker bullet, and despawn behaviour. The owner
 * UUID is synced, saved and loaded so that the owner can pick a placed trap back up.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutantShulkerTrapCommonConfig;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.base.MoreObjects;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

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

public class MutantShulkerTrap extends Mob implements IAnimatable, IAnimationTickable {
    /**
     * Search rule used to find the mutant shulker that is credited as the shooter of the bullet a
     * vanishing trap fires, limited to 64 blocks.
     */
    private final TargetingConditions mutantShulkerTargeting = TargetingConditions.m_148353_().m_26883_(64).m_148355_().m_26893_();
    /**
     * Synced flag read by sounds, damage values, multiuse rules, lifetime, despawn and the
     * animation choice, so clients and server agree on which kind of trap this is.
     */
    private static final EntityDataAccessor<Boolean> SPAWNED_BY_MUTANT_SHULKER = SynchedEntityData.m_135353_(MutantShulkerTrap.class, EntityDataSerializers.f_135035_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Counts down from activateAnimationLength once a snap starts. Damage lands when it equals
     * activateActionPoint, and a single-use trap is removed when it reaches 1.
     */
    public int activateAnimationTick;
    public int activateAnimationLength = 20;
    public int activateActionPoint = 16;
    /**
     * Counts down from vanishAnimationLength. When it reaches 1 on the server, the trap is removed
     * and may fire a bullet.
     */
    public int vanishAnimationTick;
    public int vanishAnimationLength = 30;
    /**
     * Only increases for traps spawned by a mutant shulker, so only those count up toward the
     * configured bullet time.
     */
    public int lifeTime;
    public int snapCooldownTick;
    public int snapCooldownLength = 40;
    protected static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(MutantShulkerTrap.class, EntityDataSerializers.f_135041_);
    /**
     * Decides which entities in the bounding box start a snap. It uses the team and tag check in
     * canSnap and excludes non-living, dead, invulnerable, spectating and creative-mode entities.
     */
    private final Predicate<Entity> SNAPPABLE = (target) ->
            canSnap(target)
                    && target instanceof LivingEntity
                    && target.m_6084_()
                    && !target.m_20147_()
                    && !target.m_5833_()
                    && (!(target instanceof Player) || !((Player) target).m_7500_());
    /**
     * Same filter as SNAPPABLE, except that it uses canHarm's tag to decide who actually takes the
     * damage. An entity can therefore trigger the snap without being hurt, or the reverse.
     */
    private final Predicate<Entity> HURTABLE = (target) ->
            canHarm(target)
                    && target instanceof LivingEntity
                    && target.m_6084_()
                    && !target.m_20147_()
                    && !target.m_5833_()
                    && (!(target instanceof Player) || !((Player) target).m_7500_());

    public MutantShulkerTrap(EntityType<? extends MutantShulkerTrap> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 1;
    }

    /**
     * Base attribute values. For spawns that go through the finalize-spawn override below,
     * setConfigurableAttributeValues later overwrites health, armour, toughness and knockback
     * resistance with config values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 5.0D).m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22277_, 0.0D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22284_, 5.0).m_22268_(Attributes.f_22285_, 0.0D).m_22268_(Attributes.f_22278_, 1.0D);
    }

    /**
     * Copies the config values onto the live attributes. It then sets health to the new maximum,
     * so a trap starts at full configured health rather than the base 5.
     */
    public void setConfigurableAttributeValues() {
        this.m_21051_(Attributes.f_22276_).m_22100_(MutantShulkerTrapCommonConfig.max_health.get());
        this.m_21051_(Attributes.f_22284_).m_22100_(MutantShulkerTrapCommonConfig.armour.get());
        this.m_21051_(Attributes.f_22285_).m_22100_(MutantShulkerTrapCommonConfig.armour_toughness.get());
        this.m_21051_(Attributes.f_22278_).m_22100_(MutantShulkerTrapCommonConfig.knockback_resistance.get());
        this.m_21153_(this.m_21233_());
    }

    /**
     * Applies the config attributes before the default spawn setup runs.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        this.setConfigurableAttributeValues();
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    /**
     * Only traps spawned by a mutant shulker make the idle sound. Player-placed traps return null
     * and stay silent.
     */
    protected SoundEvent m_7515_() {
        return this.isSpawnedByMutantShulker() ? SoundEventInit.MUTANT_SHULKER_TRAP_IDLE.get() : null;
    }

    public int m_8100_() {
        return 200;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEventInit.MUTANT_SHULKER_TRAP_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return SoundEventInit.MUTANT_SHULKER_TRAP_DEATH.get();
    }

    protected float m_6121_() {
        return 0.5F;
    }

    boolean canSnap(Entity target) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TRAP_WONT_SNAP, this, target, this, null)) {
            return true;
        }
        return false;
    }

    boolean canHarm(Entity target) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TRAP_CANT_HURT, this, target, this, null)) {
            return true;
        }
        return false;
    }

    /**
     * Passes any non-null target through. This override is what lets the trap still have a target
     * when it vanishes and fires its bullet.
     */
    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // Traps spawned by a mutant shulker keep their target instead of clearing it
        if (!this.isSpawnedByMutantShulker() || target != null) {
            super.m_6710_(target);
        }
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    /**
     * Left empty, so outside pushes do not move the trap.
     */
    @Override
    public void m_5997_(double xx, double yy, double zz) {
    }

    public void m_7334_(Entity entity) {
    }

    protected void m_6138_() {
    }

    /**
     * Timers are counted down first. Any value set later in this tick therefore only starts
     * decreasing on the next tick.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        this.tickDownAnimTimers();
        // While a mutant-shulker trap is off the ground, the server sends a faint camera shake
        // every tick.
        if (!this.m_20096_() && this.isSpawnedByMutantShulker() && !this.f_19853_.f_46443_) {
            ShakeCameraEvent.shake(this.f_19853_, 10, 0.005F, this.m_20183_(), 3, CameraShakePriority.EFFECT);
        }
        List<Entity> snappables = this.f_19853_.m_6249_(this, this.m_20191_(), this.SNAPPABLE);
        // A snap needs at least one valid entity, server side, at least 20 ticks of age, no
        // activate animation in progress and an expired cooldown. Example: a snap at tick T sets
        // the cooldown to 40, and it drops to 39 later that same tick. It reaches 0 at T+39, so a
        // multiuse trap can snap again at T+40 at the earliest.
        if (!snappables.isEmpty() && !this.f_19853_.f_46443_ && this.f_19797_ >= 20 && this.activateAnimationTick <= 0 && this.snapCooldownTick <= 0) {
            this.snapCooldownTick = this.snapCooldownLength;
            this.m_216990_(SoundEventInit.MUTANT_SHULKER_TRAP_TRAP.get());
            this.activateAnimationTick = this.activateAnimationLength;
            // Tells clients to start their own activate countdown through event 4, so the
            // animation predicate plays the activate animation there.
            this.f_19853_.m_7605_(this, (byte) 4);
        }
        List<Entity> hurtables = this.f_19853_.m_6249_(this, this.m_20191_(), this.HURTABLE);
        for (Entity entity : hurtables) {
            // The activate timer is set to 20 on the snap tick and decreases by one per tick, so
            // it equals 16 four ticks after the snap. That tick is when every hurtable entity
            // still in the box is damaged and slowed, with one camera shake per entity.
            if (this.activateAnimationTick == this.activateActionPoint) {
                ShakeCameraEvent.shake(this.f_19853_, 20, 0.075F, this.m_20183_(), 5, CameraShakePriority.WEAK_MOB_ACTION);
                if (this.isSpawnedByMutantShulker()) {
                    // Mutant-shulker traps and player-placed traps read separate damage values
                    // from the config.
                    entity.m_6469_(DamageSourceInit.mutantShulkerTrapAttack(this), MutantShulkerTrapCommonConfig.mutant_shulker_damage.get().floatValue());
                } else {
                    entity.m_6469_(DamageSourceInit.mutantShulkerTrapAttack(this), MutantShulkerTrapCommonConfig.player_damage.get().floatValue());
                }
                if (entity instanceof LivingEntity) {
                    ((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, MutantShulkerTrapCommonConfig.slowness_length.get(), MutantShulkerTrapCommonConfig.slowness_level.get()));
                }
            }
        }
        if (this.isSpawnedByMutantShulker()) {
            ++this.lifeTime;
        }
        if (this.snapCooldownTick > 0) {
            --this.snapCooldownTick;
        }
        // Starts the vanish on the one tick when lifeTime equals the configured time. lifeTime
        // only increases for mutant-shulker traps, and the equality test means this fires at most
        // once.
        if (!this.f_19853_.f_46443_ && MutantShulkerTrapCommonConfig.turns_to_bullet.get() && this.lifeTime == MutantShulkerTrapCommonConfig.turn_to_bullet_time.get()) {
            this.m_216990_(SoundEventInit.MUTANT_SHULKER_TRAP_VANISH.get());
            this.vanishAnimationTick = this.vanishAnimationLength;
            this.f_19853_.m_7605_(this, (byte) 11);
        }
        // The vanish timer is set to 30 and reaches 1 twenty-nine ticks later. The trap is then
        // removed, and a bullet is fired only if it still has a target.
        if (!this.f_19853_.f_46443_ && this.vanishAnimationTick == 1) {
            this.m_146870_();
            if (this.m_5448_() != null) {
                Entity nearestMutantShulker = this.f_19853_.m_45963_(MutantShulker.class, this.mutantShulkerTargeting, this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_20191_().m_82400_(64.0D));
                // The nearest mutant shulker is credited as the bullet's owner. If none is found,
                // the trap itself is used. The bullet takes its damage and levitation values from
                // the config and spawns 0.25 blocks above the trap.
                CustomShulkerBullet bullet = new CustomShulkerBullet(this.f_19853_, (LivingEntity) MoreObjects.firstNonNull(nearestMutantShulker, this), this.m_5448_(), Direction.Axis.Y);
                bullet.damage = MutantShulkerTrapCommonConfig.shulker_bullet_damage.get().floatValue();
                bullet.levitationLength = MutantShulkerTrapCommonConfig.shulker_bullet_levitation_length.get();
                bullet.levitationLevel = MutantShulkerTrapCommonConfig.shulker_bullet_levitation_level.get();
                bullet.m_6027_(this.m_20185_(), this.m_20186_() + 0.25D, this.m_20189_());
                this.f_19853_.m_7967_(bullet);
            }
        }
        // When the activate timer reaches 1, nineteen ticks after the snap, the trap removes
        // itself unless the multiuse setting for its kind is enabled.
        if (!this.f_19853_.f_46443_ && this.activateAnimationTick == 1 && (this.isSpawnedByMutantShulker() && !MutantShulkerTrapCommonConfig.mutant_shulker_multiuse.get() || !this.isSpawnedByMutantShulker() && !MutantShulkerTrapCommonConfig.player_multiuse.get())) {
            this.m_146870_();
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The owner can pick up a player-placed trap by sneaking with an empty hand. This drops
        // the trap item and removes the entity on the server.
        if (!this.f_19853_.f_46443_ && this.isOwnedBy(player) && !this.isSpawnedByMutantShulker() && player.m_21120_(hand).m_41619_() && player.m_6047_()) {
            m_19998_(ItemInit.MUTANT_SHULKER_TRAP.get());
            this.m_146870_();
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage is accepted only while the trap is on the ground and neither animation is
        // running. At any other time the hit is ignored and the method reports no damage.
        if (this.m_20096_() && this.activateAnimationTick <= 0 && this.vanishAnimationTick <= 0) {
            // A living entity reported directly by the source takes config thorns damage back,
            // unless one of the two checked source flags is set. The trap then takes the hit
            // normally.
            if (!source.m_19387_() && source.m_7640_() instanceof LivingEntity) {
                LivingEntity attacker = (LivingEntity) source.m_7640_();
                if (!source.m_19372_()) {
                    attacker.m_6469_(DamageSource.m_19335_(this), MutantShulkerTrapCommonConfig.thorns_damage.get().floatValue());
                }
            }
            return super.m_6469_(source, amount);
        } else {
            return false;
        }
    }

    /**
     * Registers both synced values with defaults: not spawned by a mutant shulker, and no owner.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPAWNED_BY_MUTANT_SHULKER, false);
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Owner is only written when set, so traps without an owner save no Owner entry.
        if (this.getOwnerUUID() != null) {
            tag.m_128362_("Owner", this.getOwnerUUID());
        }
        tag.m_128379_("SpawnedByMutantShulker", this.isSpawnedByMutantShulker());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        UUID uuid;
        // Reads Owner as a UUID when it is stored in that form. Otherwise the entry is treated as
        // a player name and converted through the old-user lookup, which can yield null and leave
        // the owner unset.
        if (tag.m_128403_("Owner")) {
            uuid = tag.m_128342_("Owner");
        } else {
            String ownerName = tag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), ownerName);
        }
        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
            } catch (Throwable ignored) {
            }
        }
        this.setSpawnedByMutantShulker(tag.m_128471_("SpawnedByMutantShulker"));
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.f_19804_.m_135370_(OWNER_UUID).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID ownerUUID) {
        this.f_19804_.m_135381_(OWNER_UUID, Optional.ofNullable(ownerUUID));
    }

    /**
     * Looks the owner up among the players in this level. It returns null when no UUID is stored,
     * when that player is not found, or when the lookup throws IllegalArgumentException.
     */
    @Nullable
    public LivingEntity getOwner() {
        try {
            UUID uuid = this.getOwnerUUID();
            return uuid == null ? null : this.f_19853_.m_46003_(uuid);
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    /**
     * Compares by reference with the resolved owner. If the owner is not present in the level,
     * this is only true when the argument is also null.
     */
    public boolean isOwnedBy(LivingEntity entity) {
        return entity == this.getOwner();
    }

    public boolean isSpawnedByMutantShulker() {
        return this.m_20088_().m_135370_(SPAWNED_BY_MUTANT_SHULKER);
    }

    public void setSpawnedByMutantShulker(boolean spawnedByMutantShulker) {
        this.m_20088_().m_135381_(SPAWNED_BY_MUTANT_SHULKER, spawnedByMutantShulker);
    }

    /**
     * Always returns false.
     */
    public boolean m_7301_(MobEffectInstance effect) {
        return false;
    }

    /**
     * Always returns false.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /**
     * Client-side half of the events broadcast in tick(). It restarts the matching timer so that
     * the animations line up with the server.
     */
    @Override
    public void m_7822_(byte id) {
        // 4 starts the activate animation, 11 the vanish animation
        if (id == 4) {
            this.activateAnimationTick = this.activateAnimationLength;
        } else if (id == 11) {
            this.vanishAnimationTick = this.vanishAnimationLength;
        } else {
            super.m_7822_(id);
        }
    }

    public int tickTimer() {
        return this.f_19797_;
    }

    /**
     * Picks an animation each frame, with activate first, then vanish, then airborne, then idle.
     * Traps that can snap more than once use a separate activate animation.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.activateAnimationTick > 0) {
            if (this.isSpawnedByMutantShulker() && MutantShulkerTrapCommonConfig.mutant_shulker_multiuse.get() || !this.isSpawnedByMutantShulker() && MutantShulkerTrapCommonConfig.player_multiuse.get()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("player_placed_mutant_shulker_trap_activate", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_trap_activate", ILoopType.EDefaultLoopTypes.LOOP));
            }
        } else if (this.vanishAnimationTick > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_trap_vanish", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (!this.m_20096_() && this.isSpawnedByMutantShulker()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_trap_airborne", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_trap_idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Each timer stops at 0. The server's checks against 1 and 16 rely on reaching those exact
     * values on the way down.
     */
    public void tickDownAnimTimers() {
        if (this.activateAnimationTick > 0) {
            --this.activateAnimationTick;
        }
        if (this.vanishAnimationTick > 0) {
            --this.vanishAnimationTick;
        }
    }

    /**
     * Player-placed traps reset the inherited counter to zero instead of running the default
     * despawn check. Mutant-shulker traps keep the default behaviour.
     */
    @Override
    public void m_6043_() {
        if (!this.isSpawnedByMutantShulker()) {
            this.f_20891_ = 0;
        } else {
            super.m_6043_();
        }
    }
}
