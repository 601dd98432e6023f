package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.WitherBombCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IHasCustomExplosion;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.base.MoreObjects;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Thrown by WitherBombItem, by hand or from a dispenser. It trails wither swirls and goes off on
 * the first block or entity it meets, except entities tagged WITHER_BOMB_ISNT_TRIGGERED_BY, which
 * it passes through. The blast and the Wither it gives spare whatever the WITHER_BOMB_CANT_HURT
 * tag and the thrower's team protect. Its strength comes from WitherBombCommonConfig.
 */
public class WitherBomb extends ThrowableProjectile implements IAnimatable, IHasCustomExplosion {
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public WitherBomb(EntityType<? extends WitherBomb> type, Level level) {
        super(type, level);
    }

    public WitherBomb(Level level, LivingEntity thrower) {
        super(EntityTypeInit.WITHER_BOMB.get(), thrower, level);
    }

    public WitherBomb(Level level, double x, double y, double z) {
        super(EntityTypeInit.WITHER_BOMB.get(), x, y, z, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected boolean m_5603_(Entity target) {
        return !target.m_6095_().m_204039_(TagInit.EntityTypes.WITHER_BOMB_ISNT_TRIGGERED_BY) && super.m_5603_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.f_46443_) {
            this.f_19853_.m_7106_(ParticleTypeInit.WITHER_SWIRL.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.f_19853_.f_46443_) {
            this.explode();
            this.m_146870_();
        }
    }

    /**
     * The bomb itself is the explosion's source so that canHarmWithExplosion filters it; the damage
     * is credited to a living thrower. Every living entity that may be harmed within the explosion
     * size is withered.
     */
    public void explode() {
        Entity owner = this.m_37282_();
        float size = WitherBombCommonConfig.explosion_size.get().floatValue();
        MiscUtils.customExplosion(this.f_19853_, this, DamageSource.m_19373_(owner instanceof LivingEntity ? (LivingEntity) owner : null), null, this.m_20185_(), this.m_20186_(), this.m_20189_(), size, false, this.explosionBlockInteraction(), SoundEvents.f_11913_, this.m_5720_(),
                ParticleTypeInit.WITHER_BOMB.get(), ParticleTypeInit.WITHER_SWIRL.get(), WitherBombCommonConfig.explosion_damage.get().floatValue(), true, false);
        for (LivingEntity entity : this.f_19853_.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(size), this::canHarmWithExplosion)) {
            entity.m_147207_(new MobEffectInstance(MobEffects.f_19615_, WitherBombCommonConfig.wither_mobs_length.get(), WitherBombCommonConfig.wither_mobs_level.get()), MoreObjects.firstNonNull(owner, this));
        }
    }

    @Override
    public boolean canHarmWithExplosion(Entity entity) {
        return MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.WITHER_BOMB_CANT_HURT, this, entity, this.m_37282_(), null);
    }

    /**
     * With griefing off no blocks are touched; with it on, griefing_drops_blocks (or the grouped
     * option) chooses BREAK over DESTROY.
     */
    public Explosion.BlockInteraction explosionBlockInteraction() {
        if (WitherBombCommonConfig.griefing.get()) {
            if (WitherBombCommonConfig.griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get()) {
                return Explosion.BlockInteraction.BREAK;
            } else {
                return Explosion.BlockInteraction.DESTROY;
            }
        } else {
            return Explosion.BlockInteraction.NONE;
        }
    }

    @Override
    public boolean m_7349_(Explosion explosion, BlockGetter blockGetter, BlockPos blockPos, BlockState blockState, float power) {
        return !blockState.m_204336_(TagInit.Blocks.UNBREAKABLE);
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Always CONTINUE without setting a clip, like WitherBombItem, so the bomb keeps the pose of
     * its model.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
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
