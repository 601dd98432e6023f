/*
 * Drives a cloud entity that seeks a nearby Mob, latches onto it, and then either turns it into a
 * mutant or fails and hurts it. m_8119_ runs the whole cycle. With no target it searches through
 * findNearestTargetableMob; with a target it homes in until within 2 blocks, rolls the configured
 * chance, and sets mutationTicks or failTicks. When the counter reads 10 it converts or damages
 * the mob, and at 1 the cloud removes itself. Target, attachment and charge live in synced data,
 * while the counters are mirrored by the byte events handled in m_7822_. The GeckoLib predicate
 * reads those counters to pick an animation.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutationCommonConfig;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.enums.MobMutations;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IMutatable;
import com.raldalix.mutantmore.util.HandleLoopingSoundInstances;
import com.raldalix.mutantmore.util.MiscUtils;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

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

public class MutationEffect extends Entity implements IAnimatable, IAnimationTickable {

    /**
     * All three keys get their defaults (0, false, false) in m_8097_. TARGET_ENTITY_ID stores the
     * mob's numeric id, not a reference, so getTarget resolves it again on every call.
     */
    private static final EntityDataAccessor<Boolean> CHARGED = SynchedEntityData.m_135353_(MutationEffect.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> TARGET_ENTITY_ID = SynchedEntityData.m_135353_(MutationEffect.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ATTACHED = SynchedEntityData.m_135353_(MutationEffect.class, EntityDataSerializers.f_135035_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * A candidate must share this cloud's level, pass EntitySelector.f_20406_, not be of type
     * EntityType.f_20529_, fail both m_20147_ and m_21224_, have its box accepted by the level's
     * m_6857_ check, and pass canTarget.
     */
    public final TargetingConditions targeting = TargetingConditions.m_148353_().m_26883_(12.0D).m_148355_().m_26893_().m_26888_((entity) -> this.f_19853_ == entity.f_19853_
            && EntitySelector.f_20406_.test(entity)
            && entity.m_6095_() != EntityType.f_20529_
            && !entity.m_20147_()
            && !entity.m_21224_()
            && this.f_19853_.m_6857_().m_61935_(entity.m_20191_())
            && this.canTarget(entity)
    );
    /**
     * Set to 335 on a non-classic success, or to a random span in classic mode. It is decremented
     * once per m_8119_ after the checks, so a value of 335 reaches 10 (conversion) on the 326th
     * later call and 1 (removal) on the 335th.
     */
    public int mutationTicks;
    /**
     * Same scheme as mutationTicks but for a failed roll: 160 in non-classic mode, with damage
     * applied when it reads 10.
     */
    public int failTicks;
    /**
     * Only counts down on the server while there is no target. From 200 it reaches 0 after 200
     * targetless calls and the cloud is removed on the next one.
     */
    public int lifeTime;
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    /**
     * Once true, the homing branch of m_8119_ is skipped, so the cloud cannot chase a second mob.
     */
    public boolean mutatedMob = false;

    public MutationEffect(EntityType<?> entityType, Level level) {
        super(entityType, level);
        // lifeTime 200 matches the uncharged default that m_8097_ gives CHARGED.
        this.f_19794_ = true;
        lifeTime = 200;
    }

    public MutationEffect(Level worldIn, Mob target, boolean isCharged) {
        // setCharged already picks 300 or 200, and the later assignment repeats that choice. A
        // null target is accepted and stored as id 0.
        this(EntityTypeInit.MUTATION_EFFECT.get(), worldIn);
        setCharged(isCharged);
        setTarget(target);
        lifeTime = isCharged ? 300 : 200;
    }

    public void setOwner(@Nullable Entity entity) {
        // A null argument is ignored and keeps any earlier owner.
        if (entity != null) {
            this.ownerUUID = entity.m_20148_();
            this.cachedOwner = entity;
        }
    }

    @Nullable
    public Entity getOwner() {
        // The cached entity is reused while m_213877_ is false. Otherwise, on a ServerLevel, the
        // UUID is looked up again and the result, possibly null, is cached. Any other level type
        // yields null.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        } else if (this.ownerUUID != null && this.f_19853_ instanceof ServerLevel) {
            this.cachedOwner = ((ServerLevel) this.f_19853_).m_8791_(this.ownerUUID);
            return this.cachedOwner;
        } else {
            return null;
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        // Non-classic: scaleAddition is the larger side of an attached target, and the factor 1 +
        // (s - 1) equals s. A 0.6 by 1.95 mob scales the base size by 1.95. With no attached
        // target s is 0, giving a factor of 0. Classic mode copies the target's width and height,
        // or 0 by 0.
        float scaleAddition = 0;
        if (this.getTarget() != null && this.isAttached()) {
            if (this.getTarget().m_20205_() >= this.getTarget().m_20206_()) {
                scaleAddition = this.getTarget().m_20205_();
            } else {
                scaleAddition = this.getTarget().m_20206_();
            }
        }
        return !MutationCommonConfig.classic_mutations.get() ? super.m_6972_(pPose).m_20388_(1.0F + (scaleAddition - 1.0F)) :
                EntityDimensions.m_20395_(
                        this.getTarget() != null && this.isAttached() ? this.getTarget().m_20205_() : 0,
                        this.getTarget() != null && this.isAttached() ? this.getTarget().m_20206_() : 0);
    }

    @Override
    public void m_6210_() {
        // The position is saved before super.m_6210_ and put back after, so whatever the super
        // call does to the position is undone. m_8119_ calls this every time so the size follows
        // the target.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // The looping audio is only registered where f_19853_.f_46443_ is true.
        if (f_19853_.f_46443_) {
            HandleLoopingSoundInstances.addMutationEffectAudio(this, f_19853_);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.f_46443_) {
            // Charged clouds shake twice as hard: 0.03 against 0.015.
            ShakeCameraEvent.shake(f_19853_, 2, this.isCharged() ? 0.03F : 0.015F, this.m_20183_(), 35, CameraShakePriority.EFFECT);
        }
        m_6210_();
        // If another nearby attached cloud holds the same target, this one switches to
        // findNearestTargetableMob's result. That result can be null, which clears the target.
        for (MutationEffect mutationEffect : this.getNearbyMutationEffects()) {
            if (mutationEffect != this && mutationEffect.getTarget() == this.getTarget() && mutationEffect.isAttached()) {
                this.setTarget(this.findNearestTargetableMob());
            }
        }
        // Push nearby entities away while the mutation or failure plays out
        if ((this.mutationTicks > 10 || this.failTicks > 10) && !MutationCommonConfig.classic_mutations.get()) {
            // The box is inflated by 5 in each direction, and the cloud's own target is skipped so
            // it stays pinned.
            for (LivingEntity livingEntity : f_19853_.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(5.0))) {
                if (this.getTarget() != null && livingEntity == getTarget()) {
                    continue;
                }
                double x = livingEntity.m_20185_() - this.m_20185_();
                double z = livingEntity.m_20189_() - this.m_20189_();
                // distanceSq is the squared distance, so the push falls off as 1/distance. The 0.001 floor
                // avoids division by zero. An entity 2 blocks away on x gets 2 / 4 * 0.5 = 0.25.
                double distanceSq = Math.max(x * x + z * z, 0.001);
                livingEntity.m_5997_(x / distanceSq * 0.5F, 0.0, z / distanceSq * 0.5F);
            }
        }
        if (!f_19853_.f_46443_ && this.getTarget() != null && this.isAttached()) {
            // Counters drop by one per call after this check, so the value 10 is seen exactly once
            // per run.
            if (this.mutationTicks == 10) {
                if (MutationCommonConfig.classic_mutations.get()) {
                    MiscUtils.customExplosion(this.f_19853_, null, DamageSource.m_19373_((LivingEntity) null).m_181120_(), null, this.getTarget().m_20185_(), this.getTarget().m_20186_() + this.getTarget().m_20206_() / 2F, this.getTarget().m_20189_(), isCharged() ? 6.0F : 3.0F, false, Explosion.BlockInteraction.NONE, SoundEvents.f_11913_, this.getTarget().m_5720_(), ParticleTypes.f_123812_, ParticleTypes.f_123813_, 0.0F, false, false);
                }
                // MobMutations.byBaseMob maps the mob to a result; a direct createdEntityType wins
                // over createdLazyEntityType. With neither set, nothing is converted but the
                // advancement is still granted.
                if (MobMutations.byBaseMob(this.getTarget()).createdEntityType != null) {
                    this.convertMobToMutant(this.getTarget(), MobMutations.byBaseMob(this.getTarget()).createdEntityType);
                } else if (MobMutations.byBaseMob(this.getTarget()).createdLazyEntityType != null) {
                    convertMobToMutant(this.getTarget(), (EntityType<?>) MobMutations.byBaseMob(this.getTarget()).createdLazyEntityType);
                }

                // Only an owner that resolves to a ServerPlayer gets the advancement.
                if (this.getOwner() != null && this.getOwner() instanceof ServerPlayer) {
                    MiscUtils.awardMutantMoreAdvancement((ServerPlayer) this.getOwner(), "nether/mutate_mob", "mutated");
                }
            }
            // The failure hurts the target for 20 when charged or 10 otherwise; the classic
            // explosion is 4 or 2, smaller than the success one.
            if (this.failTicks == 10) {
                if (MutationCommonConfig.classic_mutations.get()) {
                    MiscUtils.customExplosion(this.f_19853_, null, DamageSource.m_19373_((LivingEntity) null).m_181120_(), null, this.getTarget().m_20185_(), this.getTarget().m_20186_() + this.getTarget().m_20206_() / 2F, this.getTarget().m_20189_(), isCharged() ? 4.0F : 2.0F, false, Explosion.BlockInteraction.NONE, SoundEvents.f_11913_, this.getTarget().m_5720_(), ParticleTypes.f_123812_, ParticleTypes.f_123813_, 0.0F, false, false);
                }
                this.getTarget().m_6469_(DamageSource.f_19319_, isCharged() ? 20 : 10);
            }
        }
        // Checked before the decrement, so a counter set to 335 removes the cloud on the call
        // where it reads 1, nine calls after the value-10 action.
        if (!f_19853_.f_46443_ && (this.failTicks == 1 || this.mutationTicks == 1)) {
            this.m_146870_();
        }
        if (this.mutationTicks > 0) {
            this.mutationTicks--;
        }
        if (this.failTicks > 0) {
            this.failTicks--;
        }
        if (!f_19853_.f_46443_ && this.getTarget() == null) {
            if (lifeTime > 0) {
                lifeTime -= 1;
            } else {
                m_146870_();
            }
        }
        // Losing the target clears attachment and the fail timer, and mutatedMob unless a mutation
        // is playing out. Event 1 mirrors the timer reset on clients.
        if (this.getTarget() == null && !f_19853_.f_46443_) {
            // Any mob the target was lost from, by death or conversion, leaves the cloud free to
            // seek again unless a mutation is still counting down.
            this.setAttached(false);
            this.mutatedMob = this.mutationTicks > 0;
            this.failTicks = 0;
            f_19853_.m_7605_(this, (byte) 1);
        }
        if (this.getTarget() != null) {
            if (this.isAttached()) {
                // About one call in ten deals 0 damage to the target.
                if (this.f_19796_.m_188503_(10) == 0) {
                    this.getTarget().m_6469_(DamageSource.f_19319_, 0);
                }
                if (MutationCommonConfig.classic_mutations.get()) {
                    // Classic mode jitters the mob by small Gaussian offsets; otherwise its
                    // velocity is zeroed and m_6710_ is passed null.
                    this.getTarget().m_146884_(this.getTarget().m_20182_().m_82520_(this.f_19796_.m_188583_() * 0.02, 0, this.f_19796_.m_188583_() * 0.02));
                }else {
                    this.getTarget().m_20256_(new Vec3(0,0,0));
                    this.getTarget().m_6710_(null);
                }
                // The cloud snaps onto the target each call, which keeps the m_6210_ sizing
                // centred on it.
                this.m_6034_(this.getTarget().m_20185_(), this.getTarget().m_20186_(), this.getTarget().m_20189_());
                if (f_19853_.f_46443_) {
                    createShadowSwirlParticle();
                    createEnergyPopParticle();
                } else {
                    // The server side broadcasts event 0 so the other side spawns the particles
                    // that this branch spawns directly there.
                    f_19853_.m_7605_(this, (byte) 0);
                }
            } else {
                // mutatedMob stays set after a mutation, so a cloud that has mutated a mob never
                // homes in again.
                if (!this.mutatedMob) {
                    if (f_19853_.f_46443_) {
                        createShadowSwirlParticle();
                        createEnergyPopParticle();
                    } else {
                        f_19853_.m_7605_(this, (byte) 0);
                    }
                    this.f_19790_ = this.m_20185_();
                    this.f_19791_ = this.m_20186_();
                    this.f_19792_ = this.m_20189_();
                    // Velocity is reset before adding the step, so each call moves by exactly unit
                    // direction times speed, with no build-up. A target 3 blocks east at speed 0.1
                    // gives (0.1, 0, 0).
                    this.m_20334_(0, 0, 0);
                    double x = this.getTarget().m_20185_() - this.m_20185_();
                    double y = this.getTarget().m_20186_() - this.m_20186_();
                    double z = this.getTarget().m_20189_() - this.m_20189_();
                    double r = Math.sqrt(x * x + y * y + z * z);
                    this.m_20256_(this.m_20184_().m_82520_(x / r * (this.isCharged() ? MutationCommonConfig.compound_z_cloud_movement_speed.get() : MutationCommonConfig.formula_y_cloud_movement_speed.get()), y / r * (this.isCharged() ? MutationCommonConfig.compound_z_cloud_movement_speed.get() : MutationCommonConfig.formula_y_cloud_movement_speed.get()), z / r * (this.isCharged() ? MutationCommonConfig.compound_z_cloud_movement_speed.get() : MutationCommonConfig.formula_y_cloud_movement_speed.get())));
                    this.m_6478_(MoverType.SELF, this.m_20184_());


                    // The 2-block check and the roll only run on the server; the outcome reaches
                    // the other side through events 2 and 3.
                    if (!f_19853_.f_46443_ && this.m_20270_(this.getTarget()) < 2.0) {
                        // Mobs with no mutation result always fail, whatever the chance settings.
                        if (MobMutations.byBaseMob(this.getTarget()).createdEntityType != null || MobMutations.byBaseMob(this.getTarget()).createdLazyEntityType != null) {
                            // Charged clouds roll compound_z_mutate_chance and uncharged ones
                            // formula_y_mutate_chance.
                            if ((this.isCharged() && MiscUtils.randomPercent(MutationCommonConfig.compound_z_mutate_chance.get())) || (!this.isCharged() && MiscUtils.randomPercent(MutationCommonConfig.formula_y_mutate_chance.get()))) {
                                if (!MutationCommonConfig.classic_mutations.get()) {
                                    this.mutationTicks = 335;
                                    this.m_5496_(SoundEventInit.SUCCESSFUL_MUTATION.get(), 3.0F, 1.0F);
                                    f_19853_.m_7605_(this, (byte) 2);
                                } else {
                                    // Classic duration is classic_mutation_min_time plus a random
                                    // amount below the gap to classic_mutation_max_time.
                                    this.mutationTicks = MutationCommonConfig.classic_mutation_min_time.get() + f_19796_.m_188503_(MutationCommonConfig.classic_mutation_max_time.get() - MutationCommonConfig.classic_mutation_min_time.get());
                                }
                            } else {
                                if (!MutationCommonConfig.classic_mutations.get()) {
                                    this.failTicks = 160;
                                    this.m_5496_(SoundEventInit.FAILED_MUTATION.get(), 3.0F, 1.0F);
                                    f_19853_.m_7605_(this, (byte) 3);
                                } else {
                                    this.failTicks = MutationCommonConfig.classic_mutation_min_time.get() + f_19796_.m_188503_(MutationCommonConfig.classic_mutation_max_time.get() - MutationCommonConfig.classic_mutation_min_time.get());
                                }
                            }
                        } else {
                            if (!MutationCommonConfig.classic_mutations.get()) {
                                this.failTicks = 160;
                                this.m_5496_(SoundEventInit.FAILED_MUTATION.get(), 3.0F, 1.0F);
                                f_19853_.m_7605_(this, (byte) 3);
                            } else {
                                this.failTicks = MutationCommonConfig.classic_mutation_min_time.get() + f_19796_.m_188503_(MutationCommonConfig.classic_mutation_max_time.get() - MutationCommonConfig.classic_mutation_min_time.get());
                            }
                        }
                        // Attaching on either outcome also latches mutatedMob through setAttached.
                        this.setAttached(true);
                    }
                }
            }
        } else {
            if (f_19853_.f_46443_) {
                createShadowSwirlParticle();
                createEnergyPopParticle();
            } else {
                f_19853_.m_7605_(this, (byte) 0);
            }
            // The search runs twice, once for the null check and once for the value.
            if (this.findNearestTargetableMob() != null) {
                setTarget(this.findNearestTargetableMob());
            }
        }
    }

    public void convertMobToMutant(Mob originalMob, EntityType<?> createdEntityType) {
        // The conversion runs only where f_46443_ is false, since it casts the level to
        // ServerLevel. Forge's onLivingConvert event is fired before the new mob is set up with
        // MobSpawnType.MOB_SUMMONED.
        if (!originalMob.f_19853_.f_46443_) {
            Mob mutant = (Mob) originalMob.m_21406_((EntityType) createdEntityType, true);
            ForgeEventFactory.onLivingConvert(originalMob, mutant);
            mutant.m_6518_((ServerLevel) mutant.f_19853_, mutant.f_19853_.m_6436_(mutant.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            // If a player is found within 35 by m_45930_, the mutant turns its eyes toward that
            // player's eye height.
            Player target = mutant.f_19853_.m_45930_(mutant, 35);
            if(target != null){
                mutant.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()));
            }
            // Mutant types that implement IMutatable get their onMutated hook after setup.
            if(mutant instanceof IMutatable){
                ((IMutatable) mutant).onMutated();
            }
        }
    }

    public Mob findNearestTargetableMob() {
        // Both queries use the same box, inflated by mutation_cloud_search_range horizontally and
        // mutation_cloud_search_range_y vertically. chosenTarget starts as the nearest mob found
        // by m_45963_.
        List<Mob> availableTargets = f_19853_.m_45971_(Mob.class, targeting, null, this.m_20191_().
                m_82377_(MutationCommonConfig.mutation_cloud_search_range.get(), MutationCommonConfig.mutation_cloud_search_range_y.get(), MutationCommonConfig.mutation_cloud_search_range.get()));
        Mob chosenTarget = f_19853_.m_45963_(Mob.class, targeting, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_20191_().
                m_82377_(MutationCommonConfig.mutation_cloud_search_range.get(), MutationCommonConfig.mutation_cloud_search_range_y.get(), MutationCommonConfig.mutation_cloud_search_range.get()));
        // Skip mobs that another attached cloud is already working on
        for (Mob target : availableTargets) {
            for (MutationEffect mutationEffect : this.getNearbyMutationEffects()) {
                if (mutationEffect != this && (chosenTarget == null || mutationEffect.getTarget() == chosenTarget) && mutationEffect.isAttached()) {
                    chosenTarget = null;
                    if (mutationEffect != this && mutationEffect.getTarget() == target && mutationEffect.isAttached()) {
                        target = null;
                    } else {
                        chosenTarget = target;
                    }
                }
            }
        }
        return chosenTarget;
    }


    public List<MutationEffect> getNearbyMutationEffects() {
        // Clouds within 12 blocks; callers compare against this themselves, so the result may
        // include this cloud.
        return MiscUtils.getNearbyNonLivingEntities(MutationEffect.class, f_19853_, this, this.m_20191_().m_82400_(12));
    }

    public void createShadowSwirlParticle() {
        // Gaussian velocities scaled by 0.15, spawned at random points around the body using a
        // 1.25 spread.
        double speedX = f_19796_.m_188583_() * 0.15D;
        double speedY = f_19796_.m_188583_() * 0.15D;
        double speedZ = f_19796_.m_188583_() * 0.15D;
        f_19853_.m_7107_(ParticleTypeInit.SHADOW_SWIRL.get(), this.m_20208_(1.25F), this.m_20187_(), this.m_20262_(1.25F), speedX, speedY, speedZ);
    }

    public void createEnergyPopParticle() {
        // Only charged clouds add the wider, 0.25-scaled energy pops.
        if (this.isCharged()) {
            double speedX = f_19796_.m_188583_() * 0.25D;
            double speedY = f_19796_.m_188583_() * 0.25D;
            double speedZ = f_19796_.m_188583_() * 0.25D;
            f_19853_.m_7107_(ParticleTypeInit.ENERGY_POP.get(), this.m_20208_(1.25F), this.m_20187_(), this.m_20262_(1.25F), speedX, speedY, speedZ);
        }
    }

    // Event ids: 0 spawns particles, 1 clears the fail timer, 2 starts a mutation, 3 starts a failure
    @Override
    public void m_7822_(byte id) {
        if (id == 0) {
            createShadowSwirlParticle();
            createEnergyPopParticle();
        } else if (id == 1) {
            this.failTicks = 0;
        } else if (id == 2) {
            // Ids 2 and 3 set the same 335 and 160 the server uses, so the predicate on this side
            // sees nonzero counters and plays the matching animation.
            this.mutationTicks = 335;
        } else if (id == 3) {
            this.failTicks = 160;
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    protected void m_8097_() {
        // Id 0 is the default target, and getTarget turns it into null unless it resolves to a
        // Mob.
        this.f_19804_.m_135372_(TARGET_ENTITY_ID, 0);
        this.f_19804_.m_135372_(ATTACHED, false);
        this.f_19804_.m_135372_(CHARGED, false);
    }


    @Override
    protected void m_7380_(CompoundTag compound) {
        // Only the owner is saved; charge, target, counters and lifeTime are not written, so a
        // reloaded cloud starts from the m_8097_ defaults and the constructor's lifeTime.
        if (this.ownerUUID != null) {
            compound.m_128362_("Owner", this.ownerUUID);
        }
    }

    protected boolean ownedBy(Entity entity) {
        // With no stored owner this is false, since equals on a null argument returns false.
        return entity.m_20148_().equals(this.ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // The UUID is read only when the compound passes m_128403_ for "Owner", so the previous
        // value stays otherwise.
        if (compound.m_128403_("Owner")) {
            this.ownerUUID = compound.m_128342_("Owner");
        }
    }


    public boolean isAttached() {
        return this.f_19804_.m_135370_(ATTACHED);
    }

    /**
     * mutatedMob latches true here; only losing the target outside a mutation resets it.
     */
    public void setAttached(boolean attached) {
        if(attached){
            this.mutatedMob = true;
        }
        this.f_19804_.m_135381_(ATTACHED, attached);
    }

    public boolean isCharged() {
        return this.f_19804_.m_135370_(CHARGED);
    }

    public void setCharged(boolean charged) {
        // Each call resets the remaining lifetime, not just the charge flag.
        if (charged) {
            lifeTime = 300;
        } else {
            lifeTime = 200;
        }
        this.f_19804_.m_135381_(CHARGED, charged);
    }

    public Mob getTarget() {
        // A vanished or non-Mob entity for the stored id gives null, so callers must check every
        // call.
        Entity entity = this.f_19853_.m_6815_(this.f_19804_.m_135370_(TARGET_ENTITY_ID));
        return entity instanceof Mob ? (Mob) entity : null;
    }

    private void setTarget(@Nullable Mob entity) {
        // Null is stored as 0, the same value m_8097_ starts with.
        if (entity != null) {
            this.f_19804_.m_135381_(TARGET_ENTITY_ID, entity.m_19879_());
        } else {
            this.f_19804_.m_135381_(TARGET_ENTITY_ID, 0);
        }
    }

    @Override
    public boolean m_6090_() {
        return true;
    }

    public boolean canTarget(LivingEntity livingEntity) {
        // Entity types in the MUTATION_CLOUD_CANT_AIM_FOR tag are excluded from targeting.
        return !livingEntity.m_6095_().m_204039_(TagInit.EntityTypes.MUTATION_CLOUD_CANT_AIM_FOR);
    }

    public Packet<?> m_5654_() {
        // Forge's NetworkHooks builds the spawn packet for this entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public int tickTimer() {
        // GeckoLib's tick source is the entity's own f_19797_ counter.
        return f_19797_;
    }

    private <E extends IAnimatable> PlayState predicate(
            AnimationEvent<E> event) {
        // The mutate animation outranks the fail animation, and classic mode always shows seeking
        // since it has no custom visuals.
        if (this.mutationTicks > 0 && !MutationCommonConfig.classic_mutations.get()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutation_effect_mutate", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (this.failTicks > 0 && !MutationCommonConfig.classic_mutations.get()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutation_effect_fail", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("mutation_effect_seeking", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with a 0 transition length, driven by predicate on
        // each evaluation.
        data.addAnimationController(new AnimationController(this, "controller",
                0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }


}
