/*
 * Defines a fireball whose impact depends on what it hits. Shield parts, and mutant blazes that
 * can be stunned, get a small fixed explosion; everything else gets the inherited impact handling
 * plus an explosion built from the fireball's own settings. m_6532_ makes that choice and acts
 * only where f_46443_ is false, and m_5790_ applies direct damage and fire to struck entities that
 * canHarm allows. canHit filters collisions through m_5603_, m_6075_ adds camera shake and trail
 * particles each tick, and damage from another MutantBlazeFireball detonates it at once. Every
 * setting except spawnedByDyingMutantBlaze is stored in the tag.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.HandleLoopingSoundInstances;
import com.raldalix.mutantmore.util.MiscUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

public class MutantBlazeFireball extends Fireball {

    /**
     * When true, m_6532_ ignores hits on MutantBlazeRodProjectile and on other MutantBlazeFireball
     * entities. It is not stored in the tag, so it reads false after a reload.
     */
    public boolean spawnedByDyingMutantBlaze;
    public float damage = 0F;
    public float explosionDamage = 0F;
    /**
     * Used only in the general impact explosion, where values below 1 are raised to 1.
     */
    public float explosionRadius = 1F;
    public int fireLength = 0;
    public boolean ignoresInvulTime = true;
    /**
     * griefing and griefingDropsBlocks together choose the explosion's block interaction in
     * explosionBlockInteraction.
     */
    public boolean griefing = true;
    public boolean griefingDropsBlocks = false;
    public boolean explosionFire = true;

    public MutantBlazeFireball(EntityType<? extends MutantBlazeFireball> type, Level worldIn) {
        super(type, worldIn);
    }

    public MutantBlazeFireball(Level worldIn, LivingEntity shooter, double x, double y, double z) {
        super(EntityTypeInit.MUTANT_BLAZE_FIREBALL.get(), shooter, x, y, z, worldIn);
    }

    public void m_7380_(CompoundTag compound) {
        // These keys must match the ones read in m_7378_.
        super.m_7380_(compound);
        compound.m_128350_("Damage", damage);
        compound.m_128350_("ExplosionDamage", explosionDamage);
        compound.m_128350_("ExplosionRadius", explosionRadius);
        compound.m_128405_("FireLength", fireLength);
        compound.m_128379_("IgnoresInvulTime", ignoresInvulTime);
        compound.m_128379_("Griefing", griefing);
        compound.m_128379_("GriefingDropsBlocks", griefingDropsBlocks);
        compound.m_128379_("ExplosionFire", explosionFire);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.damage = compound.m_128457_("Damage");
        this.explosionDamage = compound.m_128457_("ExplosionDamage");
        this.explosionRadius = compound.m_128457_("ExplosionRadius");
        this.fireLength = compound.m_128451_("FireLength");
        this.ignoresInvulTime = compound.m_128471_("IgnoresInvulTime");
        this.griefing = compound.m_128471_("Griefing");
        this.griefingDropsBlocks = compound.m_128471_("GriefingDropsBlocks");
        this.explosionFire = compound.m_128471_("ExplosionFire");
    }


    /**
     * Entities that canHit rejects are never collided with, whatever the inherited check says.
     */
    @Override
    protected boolean m_5603_(Entity target) {
        return canHit(target) && super.m_5603_(target);
    }
    /**
     * Camera shake passes 7 here where FireSlash passes 5; particles match FireSlash, two per tick
     * with random speeds scaled by 0.02.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_19853_.f_46443_) {
            ShakeCameraEvent.shake(this.f_19853_, 10, 0.0075F, this.m_20183_(), 7, CameraShakePriority.EFFECT);
        }
        for (int i = 0; i < 2; i++) {
            double particleSpeedX = this.f_19796_.m_188583_() * 0.02D;
            double particleSpeedY = this.f_19796_.m_188583_() * 0.02D;
            double particleSpeedZ = this.f_19796_.m_188583_() * 0.02D;
            this.f_19853_.m_7107_(ParticleTypeInit.FIRE_TRAIL.get(), this.m_20208_(1.0), this.m_20187_(), this.m_20262_(1.0), particleSpeedX, particleSpeedY, particleSpeedZ);
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (f_19853_.f_46443_) {
            // Registers the looping sound on the f_46443_ side as the fireball enters the level.
            HandleLoopingSoundInstances.addMutantBlazeFireballAudio(this, f_19853_);
        }
    }

    protected void m_6532_(HitResult result) {
        // Ignore shield hits in the first 10 ticks, and fireballs from a dying blaze ignore its own projectiles
        if (!this.f_19853_.f_46443_ && (!(result instanceof EntityHitResult) || !(((EntityHitResult)result).m_82443_() instanceof MutantBlazeShieldPart) || this.f_19797_ > 10) && (!this.spawnedByDyingMutantBlaze || !(result instanceof EntityHitResult) || (!(((EntityHitResult)result).m_82443_() instanceof MutantBlazeRodProjectile) && !(((EntityHitResult)result).m_82443_() instanceof MutantBlazeFireball)))) {
            // After tick 10 a shield-part hit skips the inherited handling and m_5790_, explodes
            // with the fixed radius 1.5, no fire and BlockInteraction.NONE, then removes the
            // fireball.
            if (result instanceof EntityHitResult && ((EntityHitResult) result).m_82443_() instanceof MutantBlazeShieldPart && this.f_19797_ > 10) {
                MiscUtils.customExplosion(f_19853_, m_37282_() != null ? m_37282_() : this, DamageSource.m_19373_(m_37282_() != null && m_37282_() instanceof LivingEntity ? (LivingEntity) m_37282_() : null).m_19366_(), null, m_20185_(), m_20186_(), m_20189_(), 1.5F, false, Explosion.BlockInteraction.NONE, SoundEvents.f_11913_, m_5720_(), ParticleTypes.f_123813_, ParticleTypeInit.FIRE_TRAIL.get(), 1, true, false);
                m_146870_();
            }
            else if (result instanceof EntityHitResult && ((EntityHitResult) result).m_82443_() instanceof MutantBlaze && this.f_19797_ > 10 && MutantBlazeCommonConfig.stunnable.get()) {
                ((EntityHitResult) result).m_82443_().m_5496_((SoundEventInit.MUTANT_BLAZE_STUN_START.get()), 2.0F, MiscUtils.randomSoundPitch());
                ((MutantBlaze) ((EntityHitResult) result).m_82443_()).stunnedTicks = ((MutantBlaze) ((EntityHitResult) result).m_82443_()).stunnedLength;
                // This branch needs a tick count above 10 and MutantBlazeCommonConfig.stunnable
                // enabled. A blaze hit at tick 8, or with stunnable off, falls through to the
                // general branch and takes the full configured explosion.
                this.f_19853_.m_7605_(((MutantBlaze) ((EntityHitResult) result).m_82443_()), (byte)12);
                MiscUtils.customExplosion(f_19853_, m_37282_() != null ? m_37282_() : this, DamageSource.m_19373_(m_37282_() != null && m_37282_() instanceof LivingEntity ? (LivingEntity) m_37282_() : null).m_19366_(), null, m_20185_(), m_20186_(), m_20189_(), 1.5F, false, Explosion.BlockInteraction.NONE, SoundEvents.f_11913_, m_5720_(), ParticleTypes.f_123813_, ParticleTypeInit.FIRE_TRAIL.get(), 1, true, false);
                m_146870_();
            }
            else {
                // The inherited handling sends entity hits to m_5790_ before the explosion. With
                // default fields the explosion gets radius 1, fire on, DESTROY and 0 for
                // explosionDamage.
                super.m_6532_(result);
                MiscUtils.customExplosion(f_19853_, m_37282_() != null ? m_37282_() : this, DamageSource.m_19373_(m_37282_() != null && m_37282_() instanceof LivingEntity ? (LivingEntity) m_37282_() : null).m_19366_(), null, m_20185_(), m_20186_(), m_20189_(), Mth.m_14036_(this.explosionRadius, 1F, Float.MAX_VALUE), this.explosionFire, this.explosionBlockInteraction(), SoundEvents.f_11913_, m_5720_(), ParticleTypes.f_123813_, ParticleTypeInit.FIRE_TRAIL.get(), this.explosionDamage, true, false);
                m_146870_();
            }
        }
    }

    // Only blocks with low blast resistance that are not tagged unbreakable get destroyed
    @Override
    public boolean m_7349_(Explosion explosion, BlockGetter world, BlockPos pos, BlockState state, float power) {
        // A resistance of exactly 7.0 still counts as breakable; 7.1 does not.
        return state.getExplosionResistance(world, pos, explosion) <= 7.0F && !state.m_204336_(TagInit.Blocks.UNBREAKABLE);
    }

    /**
     * A shield part gets no direct hit at all, not even the inherited handling. There is no
     * alreadyHit list, and fire is applied whether or not m_6469_ reports damage.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!(result.m_82443_() instanceof MutantBlazeShieldPart)) {
            super.m_5790_(result);
            if (!this.f_19853_.f_46443_) {
                Entity entity = result.m_82443_();
                Entity owner = this.m_37282_();
                if (canHarm(entity)) {
                    if (ignoresInvulTime) {
                        entity.f_19802_ = 0;
                    }
                    entity.m_6469_(DamageSourceInit.fireResBypassingFireball(this, owner), damage);
                    entity.m_20254_(fireLength);
                    if (owner instanceof LivingEntity) {
                        this.m_19970_((LivingEntity) owner, entity);
                    }
                }
            }
        }
    }

    /**
     * Damage whose m_7640_ is another MutantBlazeFireball makes this one explode with radius 1.5,
     * passing 5 where the shield branch passes 1, then removes it and returns false. Any other
     * damage goes to the inherited handling.
     */
    public boolean m_6469_(DamageSource damageSourceIn, float amount) {
        if (damageSourceIn.m_7640_() != null && damageSourceIn.m_7640_() instanceof MutantBlazeFireball) {
            MiscUtils.customExplosion(f_19853_, m_37282_() != null ? m_37282_() : this, DamageSource.m_19373_(m_37282_() != null && m_37282_() instanceof LivingEntity ? (LivingEntity) m_37282_() : null).m_19366_(), null, m_20185_(), m_20186_(), m_20189_(), 1.5F, false, Explosion.BlockInteraction.NONE, SoundEvents.f_11913_, m_5720_(), ParticleTypes.f_123813_, ParticleTypeInit.FIRE_TRAIL.get(), 5, true, false);
            m_146870_();
            return false;
        }
        return super.m_6469_(damageSourceIn, amount);
    }

    /**
     * The defaults (griefing true, griefingDropsBlocks false) give DESTROY; griefingDropsBlocks
     * matters only while griefing is true.
     */
    public Explosion.BlockInteraction explosionBlockInteraction() {
        if (this.griefing) {
            if (griefingDropsBlocks) {
                return Explosion.BlockInteraction.BREAK;
            }
            else {
                return Explosion.BlockInteraction.DESTROY;
            }
        }
        else {
            return Explosion.BlockInteraction.NONE;
        }
    }

    /**
     * Passes if either check does: MutantBlaze mobs are tested with the cant-hurt tag and all
     * other mobs with no tag.
     */
    boolean canHarm(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_BLAZE_FIREBALL_CANT_HURT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantBlaze)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantBlaze))) return true;
        return false;
    }

    /**
     * Same split as canHarm but with the cant-hit tag, so a MutantBlaze can be excluded from
     * collisions separately from damage.
     */
    boolean canHit(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_BLAZE_FIREBALL_CANT_HIT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantBlaze)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantBlaze))) return true;
        return false;
    }


    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
