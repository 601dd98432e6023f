package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.base.MoreObjects;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * A plain shulker bullet fired for this mod's shulkers: Mutant Shulker Traps (credited to the
 * nearest Mutant Shulker) and the Mutant Shulker Turret. It homes in on its target in straight legs
 * along one axis at a time, hurts what it hits for damage and gives it Levitation. Without a target
 * it falls. One hit destroys it. Whoever fires it sets damage, levitationLength and
 * levitationLevel.
 */
public class CustomShulkerBullet extends Projectile implements IAnimatable {
    private static final double SPEED = 0.15D;
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public float damage = 0.0F;
    public int levitationLength = 0;
    public int levitationLevel = 0;
    @Nullable
    private Entity target;
    /**
     * Set by loading; the target is looked up again from it on the next server tick.
     */
    @Nullable
    private UUID targetUUID;
    /**
     * The axis of the current leg; the next leg never runs along the same axis.
     */
    @Nullable
    private Direction.Axis legAxis;
    private int legTicks;
    private Vec3 legMotion = Vec3.f_82478_;

    public CustomShulkerBullet(EntityType<? extends CustomShulkerBullet> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * The first leg avoids the given axis, so a bullet from a trap on the ground (Y) starts off
     * sideways.
     */
    public CustomShulkerBullet(Level level, LivingEntity owner, Entity target, Direction.Axis axis) {
        this(EntityTypeInit.CUSTOM_SHULKER_BULLET.get(), level);
        this.m_5602_(owner);
        this.m_6034_(owner.m_20185_(), owner.m_20227_(0.5D), owner.m_20189_());
        this.target = target;
        this.legAxis = axis;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        return canHit(entity) && super.m_5603_(entity);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            if (this.target == null && this.targetUUID != null) {
                this.target = ((ServerLevel) this.f_19853_).m_8791_(this.targetUUID);
                this.targetUUID = null;
            }
            if (this.target != null && (!this.target.m_6084_() || this.target instanceof Player && this.target.m_5833_())) {
                this.target = null;
            }
            if (this.target == null) {
                if (!this.m_20068_()) {
                    this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
                }
            } else {
                if (--this.legTicks <= 0) {
                    this.startNextLeg();
                }
                // Eases a fifth of the way toward the leg's motion each tick, so turns are rounded.
                this.m_20256_(this.m_20184_().m_82490_(0.8D).m_82549_(this.legMotion.m_82490_(0.2D)));
            }
            HitResult hitResult = ProjectileUtil.m_37294_(this, this::m_5603_);
            if (hitResult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitResult)) {
                this.m_6532_(hitResult);
            }
        }
        this.m_20101_();
        this.m_6478_(MoverType.SELF, this.m_20184_());
        if (this.f_19853_.f_46443_) {
            this.f_19853_.m_7106_(ParticleTypes.f_123810_, this.m_20185_() - this.m_20184_().f_82479_, this.m_20186_() - this.m_20184_().f_82480_ + 0.15D, this.m_20189_() - this.m_20184_().f_82481_, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * The new leg runs along the axis with the most distance left to the target's middle, other
     * than the axis just travelled, and lasts until that distance is covered (1 to 20 ticks).
     */
    private void startNextLeg() {
        double dX = this.target.m_20185_() - this.m_20185_();
        double dY = this.target.m_20227_(0.5D) - this.m_20186_();
        double dZ = this.target.m_20189_() - this.m_20189_();
        Direction.Axis best = null;
        for (Direction.Axis axis : Direction.Axis.values()) {
            if (axis != this.legAxis && (best == null || Math.abs(along(axis, dX, dY, dZ)) > Math.abs(along(best, dX, dY, dZ)))) {
                best = axis;
            }
        }
        double distance = along(best, dX, dY, dZ);
        double speed = Math.signum(distance) * SPEED;
        this.legAxis = best;
        this.legTicks = Math.max(1, Math.min(20, (int) (Math.abs(distance) / SPEED)));
        this.legMotion = new Vec3(best == Direction.Axis.X ? speed : 0.0D, best == Direction.Axis.Y ? speed : 0.0D, best == Direction.Axis.Z ? speed : 0.0D);
    }

    private static double along(Direction.Axis axis, double x, double y, double z) {
        return axis == Direction.Axis.X ? x : axis == Direction.Axis.Y ? y : z;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity entity = result.m_82443_();
        Entity owner = this.m_37282_();
        LivingEntity livingOwner = owner instanceof LivingEntity ? (LivingEntity) owner : null;
        // Levitation is only given when the damage call reports success.
        if (canHarm(entity) && entity.m_6469_(new IndirectEntityDamageSource("mob", this, livingOwner).m_19366_(), this.damage)) {
            if (livingOwner != null) {
                this.m_19970_(livingOwner, entity);
            }
            if (entity instanceof LivingEntity) {
                ((LivingEntity) entity).m_147207_(new MobEffectInstance(MobEffects.f_19620_, this.levitationLength, this.levitationLevel), MoreObjects.firstNonNull(owner, this));
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        this.m_146870_();
    }

    /**
     * The trap tags apply to bullets credited to a Mutant Shulker or a trap, the turret tags to
     * the turret's bullets, and no tag to any other owner. A turret without friendly fire also
     * spares whatever it would not target.
     */
    boolean canHarm(Entity entity) {
        if (this.m_37282_() instanceof MutantShulkerTurret && !((MutantShulkerTurret) this.m_37282_()).canHarmWithExplosion(entity))
            return false;
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TRAP_SHULKER_BULLET_CANT_HURT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantShulker || mob instanceof MutantShulkerTrap)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TURRET_SHULKER_BULLET_CANT_HURT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantShulkerTurret)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantShulker) && !(mob instanceof MutantShulkerTrap) && !(mob instanceof MutantShulkerTurret))) return true;
        return false;
    }

    boolean canHit(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TRAP_SHULKER_BULLET_CANT_HIT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantShulker || mob instanceof MutantShulkerTrap)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TURRET_SHULKER_BULLET_CANT_HIT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantShulkerTurret)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantShulker) && !(mob instanceof MutantShulkerTrap) && !(mob instanceof MutantShulkerTurret))) return true;
        return false;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    /**
     * Any hit destroys the bullet.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!this.f_19853_.f_46443_) {
            this.m_5496_(SoundEvents.f_12411_, 1.0F, 1.0F);
            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.2D, 0.2D, 0.2D, 0.0D);
            this.m_146870_();
        }
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Keys must match the ones read back in m_7378_. The leg is chosen afresh after loading.
        compound.m_128350_("Damage", this.damage);
        compound.m_128405_("LevitationLength", this.levitationLength);
        compound.m_128405_("LevitationLevel", this.levitationLevel);
        if (this.target != null) {
            compound.m_128362_("Target", this.target.m_20148_());
        }
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.damage = compound.m_128457_("Damage");
        this.levitationLength = compound.m_128451_("LevitationLength");
        this.levitationLevel = compound.m_128451_("LevitationLevel");
        if (compound.m_128403_("Target")) {
            this.targetUUID = compound.m_128342_("Target");
        }
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_bullet_idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
