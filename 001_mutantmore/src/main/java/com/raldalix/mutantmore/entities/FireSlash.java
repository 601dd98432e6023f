/*
 * Defines a fire projectile that flies on its own velocity for a limited number of ticks, damaging
 * and igniting entities it touches and placing fire beside blocks it strikes. Each tick m_8119_
 * asks ProjectileUtil.m_37294_ for a hit, moves, spawns trail particles and, on the f_46443_ side,
 * shakes the camera. Hits go through m_6532_ to m_5790_ for entities and m_8060_ for blocks.
 * canHit filters what the slash may collide with, and canHarm separately decides whether a
 * collided entity takes damage. Callers set damage, fireLength, griefing and ignoresInvulTime
 * after construction; only these four go into the tag, so lifeTime, textureChange and alreadyHit
 * start over on load.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.HandleLoopingSoundInstances;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class FireSlash extends Projectile implements IAnimatable {

    /**
     * Each instance gets its own GeckoLib factory, which getFactory hands to the animation system.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Grows by one whenever f_19797_ is a multiple of 5 during m_8119_, so about once every 5
     * ticks.
     */
    public int textureChange = 0;

    /**
     * Ticks left before the server removes the slash; every constructor leaves it at 200.
     */
    public int lifeTime;
    /**
     * With these defaults, a slash nobody configures deals 0 damage and sets a fire length of 0,
     * but may still place fire on blocks.
     */
    public float damage = 0F;
    public int fireLength = 0;
    public boolean griefing = true;
    public boolean ignoresInvulTime = true;
    /**
     * Entities this slash has already damaged; m_5790_ skips any member. Only hits that succeed
     * with a LivingEntity owner are added, and each lookup is a linear contains.
     */
    public List<Entity> alreadyHit = Lists.newArrayList();

    /**
     * Base constructor that every other one reaches; it only sets lifeTime.
     */
    public FireSlash(EntityType<? extends FireSlash> type, Level worldIn) {
        super(type, worldIn);
        lifeTime = 200;
    }

    /**
     * Places the slash and gives it an initial drift of small random x and z around 0 and y of
     * 0.05, all scaled by 2, so y starts at 0.1.
     */
    public FireSlash(Level worldIn, double x, double y, double z) {
        this(EntityTypeInit.FIRE_SLASH.get(), worldIn);
        this.m_6034_(x, y, z);
        this.m_20256_(new Vec3(f_19796_.m_216328_(0, 0.002297), 0.05, f_19796_.m_216328_(0, 0.002297)).m_82490_(2));

    }

    /**
     * The owner may be null; canHit, canHarm and the damage source all read it back through
     * m_37282_.
     */
    public FireSlash(Level worldIn, @Nullable Entity shooter, double x, double y, double z) {
        this(worldIn, x, y, z);
        lifeTime = 200;
        this.m_5602_(shooter);

    }

    /**
     * Starts the slash at the shooter's own coordinates.
     */
    public FireSlash(Level worldIn, LivingEntity shooter) {
        this(worldIn, shooter, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        lifeTime = 200;
    }

    public FireSlash(Level worldIn, double x, double y, double z, boolean withoutShooter) {
        this(worldIn, x, y, z);
        lifeTime = 200;
    }

    public FireSlash(Level worldIn, Entity shooter, double x, double y, double z, boolean withoutShooter) {
        this(worldIn, x, y, z, withoutShooter);
        lifeTime = 200;
        this.m_5602_(shooter);
    }

    /**
     * Because && short-circuits, the inherited check is consulted only for targets that canHit
     * accepts.
     */
    @Override
    protected boolean m_5603_(Entity target) {
        return canHit(target) && super.m_5603_(target);
    }

    /**
     * The direction is normalized, each axis gets a random offset scaled by 0.0172275 times
     * inaccuracy, and the sum is scaled by velocity. The stored motion is twice that: direction
     * (0, 0, 5) with velocity 1.5 and inaccuracy 0 gives (0, 0, 1.5) and stored motion (0, 0, 3).
     */
    @Override
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(f_19796_.m_216328_(0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0, 0.0172275 * inaccuracy)).m_82490_(velocity);
        this.m_20256_(vector3d.m_82490_(2));
        // Yaw and pitch come from the unscaled vector; doubling does not change either angle, and
        // the 180/PI factor turns the radian result into degrees.
        double horizontalDistance = vector3d.m_165924_();
        this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, horizontalDistance) * (double)(180F / (float)Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    /**
     * On the f_46443_ side the slash registers its looping sound as soon as it enters the level.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (f_19853_.f_46443_) {
            HandleLoopingSoundInstances.addFireSlashAudio(this, f_19853_);
        }
    }
    @Override
    public boolean m_6060_() {
        return false;
    }
    protected void m_8097_() {
    }

    /**
     * Returns true for any distance below 4096.0 and false from 4096.0 upward.
     */
    @Override
    public boolean m_6783_(double distance) {
        return distance < 4096.0D;
    }

    /**
     * The hit check before the move and every removal run only where f_46443_ is false; movement,
     * particles and the second hit check run on both sides.
     */
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            // A Forge onProjectileImpact listener that returns true cancels this impact.
            HitResult raytraceresult = ProjectileUtil.m_37294_(this, this::m_5603_);
            if (raytraceresult.m_6662_() != HitResult.Type.MISS && !net.minecraftforge.event.ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
                this.m_6532_(raytraceresult);
            }
        }
        this.m_20101_();
        if (this.f_19853_.f_46443_) {
            ShakeCameraEvent.shake(this.f_19853_, 10, 0.0075F, this.m_20183_(), 5, CameraShakePriority.EFFECT);
        }
        // Two trail particles per tick, each with a random speed on every axis scaled by 0.02.
        for (int i = 0; i < 2; i++) {
            double particleSpeedX = this.f_19796_.m_188583_() * 0.02D;
            double particleSpeedY = this.f_19796_.m_188583_() * 0.02D;
            double particleSpeedZ = this.f_19796_.m_188583_() * 0.02D;
            this.f_19853_.m_7107_(ParticleTypeInit.FIRE_TRAIL.get(), this.m_20208_(1.0), this.m_20187_(), this.m_20262_(1.0), particleSpeedX, particleSpeedY, particleSpeedZ);
        }
        if (this.f_19797_ % 5 == 0) {
            textureChange++;
        }
        // The vector read before m_6478_ is written back with m_20256_ afterwards, so every tick
        // starts with the same motion and the slash keeps its speed.
        Vec3 vector3d = this.m_20184_();
        this.m_6478_(MoverType.SELF, vector3d);
        this.m_20256_(vector3d);
        // This second check runs on both sides after the move and respects Forge's
        // onProjectileImpact as the first does. Only entities recorded in alreadyHit are protected
        // from being damaged again.
        HitResult raytraceresult = ProjectileUtil.m_37294_(this, this::m_5603_);
        if (raytraceresult.m_6662_() != HitResult.Type.MISS && !net.minecraftforge.event.ForgeEventFactory.onProjectileImpact(this, raytraceresult)) {
            this.m_6532_(raytraceresult);
        }
        this.f_19812_ = true;
        // When m_20071_ returns true, the server plays SoundEvents.f_11937_ and removes the slash.
        if (!this.f_19853_.f_46443_ && this.m_20071_()) {
            this.m_216990_(SoundEvents.f_11937_);
            this.m_146870_();
        }
        this.m_37283_();
        // lifeTime stops at 0. Starting at 200 it reaches 0 on the 200th tick, and the server
        // removes the slash that tick.
        if (lifeTime > 0) {
            lifeTime--;
        }
        if (!this.f_19853_.f_46443_ && lifeTime <= 0) {
            this.m_146870_();
        }
    }

    /**
     * Acts only on the server, and only on entities that are not in alreadyHit and that canHarm
     * accepts.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.f_19853_.f_46443_) {
            Entity entity = result.m_82443_();
            Entity owner = this.m_37282_();
            if (!alreadyHit.contains(entity) && canHarm(entity)) {
                if (ignoresInvulTime) {
                    entity.f_19802_ = 0;
                }
                boolean hurt = entity.m_6469_(DamageSourceInit.fireSlashAttack(this, owner), damage);
                // The fire value is saved before m_20254_. If m_6469_ reports no damage, m_7311_
                // puts the value back, so a blocked hit leaves the target's burning state as it
                // was.
                final int prevFireTicks = entity.m_20094_();
                entity.m_20254_(fireLength);
                if (!hurt) {
                    entity.m_7311_(prevFireTicks);
                } else if (owner instanceof LivingEntity) {
                    alreadyHit.add(entity);
                    this.m_19970_((LivingEntity)owner, entity);
                }
            }
        }
    }

    /**
     * On the server, fire is placed on the position next to the struck block on the hit face if
     * m_46859_ accepts it and griefing is on; the slash is then removed either way.
     */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.f_19853_.f_46443_) {
            Entity entity = this.m_37282_();
            final BlockPos pos =  result.m_82425_().m_121945_(result.m_82434_());
            if (this.f_19853_.m_46859_(pos) && griefing) {
                this.f_19853_.m_46597_(pos, BaseFireBlock.m_49245_(this.f_19853_, pos));
            }
            this.m_146870_();
        }
    }

    /**
     * True as soon as any of the three checks passes. The predicates split mobs into
     * MutantWitherSkeleton, Player and everything else, each with its own cant-hurt tag and no tag
     * for the last group.
     */
    boolean canHarm(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_WITHER_SKELETON_FIRE_SLASH_CANT_HURT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantWitherSkeleton)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.PLAYER_FIRE_SLASH_CANT_HURT, this, entity, this.m_37282_(), (mob) -> mob instanceof Player)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantWitherSkeleton) && !(mob instanceof Player))) return true;
        return false;
    }

    /**
     * Same three-way split as canHarm but with the cant-hit tags. Because m_5603_ uses it, an
     * entity can be collided with yet still not be harmed.
     */
    boolean canHit(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_WITHER_SKELETON_FIRE_SLASH_CANT_HIT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantWitherSkeleton)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.PLAYER_FIRE_SLASH_CANT_HIT, this, entity, this.m_37282_(), (mob) -> mob instanceof Player)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantWitherSkeleton) && !(mob instanceof Player))) return true;
        return false;
    }

    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // These keys must match m_7380_. lifeTime, textureChange and alreadyHit are not stored.
        super.m_7378_(compound);
        this.damage = compound.m_128457_("Damage");
        this.fireLength = compound.m_128451_("FireLength");
        this.griefing = compound.m_128471_("Griefing");
        this.ignoresInvulTime = compound.m_128471_("IgnoresInvulTime");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("Damage", this.damage);
        compound.m_128405_("FireLength", this.fireLength);
        compound.m_128379_("Griefing", this.griefing);
        compound.m_128379_("IgnoresInvulTime", this.ignoresInvulTime);
    }
    @Override
    public boolean m_6097_() {
        return false;
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    /**
     * One controller named "controller" with a transition length of 0, driven by a predicate that
     * always returns CONTINUE.
     */
    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller",
                0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
