package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.base.MoreObjects;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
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
 * The shulker bullet fired for this mod's shulkers: Mutant Shulker Traps (credited to the nearest
 * Mutant Shulker) and the Mutant Shulker Turret. It flies, homes and breaks as a ShulkerBullet
 * does, but is of its own entity type, hurts what it hits for damage and gives it Levitation as
 * set by whoever fires it (damage, levitationLength, levitationLevel), and spares what the
 * shooter's tags and team spare.
 */
public class CustomShulkerBullet extends ShulkerBullet implements IAnimatable {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public float damage = 0.0F;
    public int levitationLength = 0;
    public int levitationLevel = 0;

    public CustomShulkerBullet(EntityType<? extends CustomShulkerBullet> type, Level level) {
        super(type, level);
    }

    public CustomShulkerBullet(Level level, LivingEntity owner, Entity target, Direction.Axis axis) {
        super(level, owner, target, axis);
    }

    /**
     * ShulkerBullet's own constructor gives the vanilla type; this bullet is saved, sent and drawn
     * as its own.
     */
    @Override
    public EntityType<?> m_6095_() {
        return EntityTypeInit.CUSTOM_SHULKER_BULLET.get();
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        return canHit(entity) && super.m_5603_(entity);
    }

    /**
     * Replaces ShulkerBullet's own hit, so only this damage and Levitation are dealt.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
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
    protected void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Keys must match the ones read back in m_7378_.
        compound.m_128350_("Damage", this.damage);
        compound.m_128405_("LevitationLength", this.levitationLength);
        compound.m_128405_("LevitationLevel", this.levitationLevel);
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.damage = compound.m_128457_("Damage");
        this.levitationLength = compound.m_128451_("LevitationLength");
        this.levitationLevel = compound.m_128451_("LevitationLevel");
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
