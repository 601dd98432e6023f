/*
 * A homing projectile that steers toward a synced target entity in bursts, takes a limited number
 * of hits before breaking, and explodes and applies levitation on impact. Each tick runs collision
 * checks on the server, then moves the bullet along its homing path or lets it fall, and draws
 * client-side trail particles and camera shake. Remaining hits and target ID live in synced entity
 * data so both sides agree; damage, explosion and levitation settings are plain fields saved to
 * and restored from NBT. Being struck knocks it away, resets the homing timer and starts a 30-tick
 * immunity window.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.HandleLoopingSoundInstances;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.base.MoreObjects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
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

/**
 * Geckolib drives the looping idle animation through the factory and controller below; tickTimer
 * feeds the entity's tick count to that animation clock.
 */
public class MutantShulkerBullet extends Projectile implements IAnimatable, IAnimationTickable
{
    //Data Parameters
    private static final EntityDataAccessor<Integer> HITS_LEFT = SynchedEntityData.m_135353_(MutantShulkerBullet.class, EntityDataSerializers.f_135028_);
    /**
     * Holds an entity ID rather than a reference; 0 means no target, and getTarget resolves it to
     * a live entity each time it is needed.
     */
    private static final EntityDataAccessor<Integer> TARGETED_ENTITY_ID = SynchedEntityData.m_135353_(MutantShulkerBullet.class, EntityDataSerializers.f_135028_);

    //Normal Variables
    public int immuneTicks = 0;

    //Animation
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    //Movement Variables
    public int moveDelay = 0;

    //Properties
    public float damage = 0f;
    /**
     * Griefing and griefingDropsBlocks together pick the block interaction passed to every
     * explosion, via explosionBlockInteraction.
     */
    public boolean griefing = true;
    public boolean griefingDropsBlocks = false;
    /**
     * Values below 1 are raised to 1 when the explosion is made, so 0.5 behaves as 1.
     */
    public float explosionSize = 1;
    public int levitationLength = 0;
    public int levitationLevel = 0;
    /**
     * When set, the victim's invulnerability timer is zeroed before damage so back-to-back hits
     * are not swallowed.
     */
    public boolean ignoresInvulTime = true;

    /**
     * The superclass constructor defines synced data with HITS_LEFT at 0, so the 3 set here is the
     * real starting count; NBT loading later overwrites it.
     */
    public MutantShulkerBullet(EntityType<? extends MutantShulkerBullet> entityType, Level level)
    {
        super(entityType, level);
        // Turns off normal block collision physics; block impacts are found by the hit-result
        // check in tick instead.
        this.f_19794_ = true;
        this.setRemainingHits(3);
    }

    /**
     * An entity is a hit candidate only if canHit allows it and the base projectile rules also
     * accept it.
     */
    @Override
    protected boolean m_5603_(Entity entity) 
    {
        return canHit(entity) && super.m_5603_(entity);
    }

    /**
     * Per-tick order matters: collision is resolved before movement, so a bullet removed by an
     * impact this tick does not keep moving.
     */
    @Override
    public void m_8119_()
    {
        super.m_8119_();

        // The condition holds whether or not a target exists, so moveDelay advances every tick and
        // drives the homing cycle below.
        if(((getTarget() != null || getTarget() == null)))
        {
            moveDelay++;
        }

        // Runs on the client only, shaking the camera near the bullet each tick at effect
        // priority.
        if(f_19853_.f_46443_)
        {
            ShakeCameraEvent.shake(f_19853_, 10, 0.0075f, m_20183_(), 5, CameraShakePriority.EFFECT);
        }

        // Counts down the immunity started in the hurt handler; while above 0 further hits are
        // ignored and the trail is hidden.
        if(immuneTicks > 0)
        {
            immuneTicks--;
        }

        if(!this.f_19853_.f_46443_)
        {
            HitResult hitLocation = ProjectileUtil.m_37294_(this, this::m_5603_);
            // A hit is handled only when something was struck and the Forge impact event does not
            // cancel it.
            if (hitLocation.m_6662_() != HitResult.Type.MISS && !net.minecraftforge.event.ForgeEventFactory.onProjectileImpact(this, hitLocation)) { 
                this.m_6532_(hitLocation);
            }
        }

        this.m_20101_();

        // With a target the bullet homes; without one it falls by gravity unless gravity is off,
        // in which case it is not moved here at all.
        if(getTarget() != null)
        {
            // A small upward push whenever the block below is not air, keeping the bullet from
            // scraping along the ground.
            if(!(f_19853_.m_8055_(m_20183_().m_7495_()).m_60795_())) 
                this.m_20256_(this.m_20184_().m_82520_(0, 0.025, 0));

            // Sets the previous position to the current one before moving, so rendering
            // interpolates from here.
            f_19790_ = this.m_20185_();
            f_19791_ = this.m_20186_();
            f_19792_ = this.m_20189_();

            // Steering starts only after 35 ticks of delay and only while the target is more than
            // 7.5 blocks away; closer than that the bullet coasts while moveDelay keeps climbing.
            if(moveDelay > 35 && m_20270_(getTarget()) > 7.5d)
            {
                double xDist = getTarget().m_20185_() - this.m_20185_();
                double yDist = getTarget().m_20186_() + (getTarget().m_20206_() / 2f) - this.m_20186_();
                double zDist = getTarget().m_20189_() - this.m_20189_();
                double distance = Math.sqrt(xDist * xDist + yDist * yDist + zDist * zDist);


                // Damps current velocity to 85% and adds 0.2 along the unit vector to the target;
                // for a target 10 blocks due east at equal height, velocity (0.5,0,0) becomes
                // (0.625,0,0). The final scale by 1 leaves it unchanged.
                this.m_20256_((this.m_20184_().m_82490_(0.85)).m_82520_(xDist / distance * 0.2f, yDist / distance * 0.2f, zDist / distance * 0.2f).m_82490_(1));
                // From tick 45 the curve gives way to a dash: velocity is zeroed, then set to
                // 0.2×3 = 0.6 blocks per tick straight at the target, and the delay restarts so
                // the cycle repeats.
                if(moveDelay >= 45)
                {
                    this.m_20334_(0, 0, 0);
                    this.m_20256_((this.m_20184_().m_82520_(xDist / distance * 0.2f, yDist / distance * 0.2f, zDist / distance * 0.2f)).m_82490_(3));

                    moveDelay = 0;
                }
            }
            // Moves by the final velocity only in the homing branch; the else branch does its own
            // move after applying gravity.
            this.m_6478_(MoverType.SELF, this.m_20184_());
        }
        else if(!this.m_20068_()) 
        {
            // Gravity of 0.05 per tick with no drag, so fall speed keeps growing until impact.
            this.m_20256_(this.m_20184_().m_82520_(0, -0.05, 0));
            this.m_6478_(MoverType.SELF, this.m_20184_());
        }

        // Trail particle is placed one tick of travel behind the bullet and raised 0.425, and is
        // skipped during immunity as a visual cue.
        if(f_19853_.f_46443_ && immuneTicks <= 0) 
        {
            Vec3 movement = this.m_20184_();
            f_19853_.m_7106_(ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), this.m_20185_() - movement.f_82479_, (this.m_20186_() - movement.f_82480_) + 0.425, this.m_20189_() - movement.f_82481_, 0, 0, 0);
        }
    }

    /**
     * Starts the looping flight sound on the client once the entity enters the world.
     */
    @Override
    public void onAddedToWorld() 
    {
        super.onAddedToWorld();

        if(f_19853_.f_46443_)
        {
            HandleLoopingSoundInstances.addMutantShulkerBulletAudio(this, f_19853_);
        }
    }

    /**
     * Both synced values start at 0: no hits left and no target until set.
     */
    protected void m_8097_() 
    {
        this.f_19804_.m_135372_(HITS_LEFT, 0);
        this.f_19804_.m_135372_(TARGETED_ENTITY_ID, 0);
    }

    public int getRemainingHits()
    {
        return this.f_19804_.m_135370_(HITS_LEFT);
    }

    public void setRemainingHits(int remainingHits) 
    {
        this.f_19804_.m_135381_(HITS_LEFT, remainingHits);
    }

    /**
     * Returns null if the ID is 0, the entity is not found or is dead, or it is a player in
     * spectator mode, so homing stops for any of these.
     */
    public Entity getTarget()
    {
        Entity entity = f_19853_.m_6815_(getTargetID());

        if (this.f_19804_.m_135370_(TARGETED_ENTITY_ID) != 0 && entity != null && entity.m_6084_() && !(entity instanceof Player && entity.m_5833_()))
            return entity;
        else
            return null;
    }

    public int getTargetID()
    {
        return this.f_19804_.m_135370_(TARGETED_ENTITY_ID);
    }

    public void setTargetByID(int dataValue)
    {
        this.f_19804_.m_135381_(TARGETED_ENTITY_ID, dataValue);
    }

    /**
     * Writes the synced values and every property field; the read method below must use the same
     * keys.
     */
    @Override
    protected void m_7380_(CompoundTag compound) 
    {
        super.m_7380_(compound);

        compound.m_128405_("RemainingHits", getRemainingHits());
        compound.m_128405_("TargetID", getTargetID());
        compound.m_128350_("Damage", damage);
        compound.m_128379_("Griefing", griefing);
        compound.m_128379_("GriefingDropsBlocks", griefingDropsBlocks);
        compound.m_128350_("ExplosionSize", explosionSize);
        compound.m_128405_("LevitationLength", levitationLength);
        compound.m_128405_("LevitationLevel", levitationLevel);
        compound.m_128379_("IgnoresInvulTime", ignoresInvulTime);
    }

    /**
     * Keys absent from the tag read back as 0 or false, so a tag without them yields no hits left,
     * no target and griefing off.
     */
    @Override
    protected void m_7378_(CompoundTag compound) 
    {
        super.m_7378_(compound);

        setRemainingHits(compound.m_128451_("RemainingHits"));
        setTargetByID(compound.m_128451_("TargetID"));
        damage = compound.m_128457_("Damage");
        griefing = compound.m_128471_("Griefing");
        griefingDropsBlocks = compound.m_128471_("GriefingDropsBlocks");
        explosionSize = compound.m_128457_("ExplosionSize");
        levitationLength = compound.m_128451_("LevitationLength");
        levitationLevel = compound.m_128451_("LevitationLevel");
        ignoresInvulTime = compound.m_128471_("IgnoresInvulTime");
    }


    /**
     * Only blocks with explosion resistance up to 9.0 and not tagged unbreakable can be destroyed;
     * a block of resistance 9.0 breaks, one of 9.5 survives.
     */
    @Override
    public boolean m_7349_(Explosion explosion, BlockGetter blockGetter, BlockPos blockPos, BlockState blockState, float explosionPower)
    {
        return blockState.getExplosionResistance(blockGetter, blockPos, explosion) <= 9.0F && !blockState.m_204336_(TagInit.Blocks.UNBREAKABLE);
    }

    /**
     * Runs before onHit removes the bullet, so the explosion and effects happen first.
     */
    @Override
    protected void m_5790_(EntityHitResult locationEntityHit) 
    {
        super.m_5790_(locationEntityHit);

        // The owner is credited as the explosion's source when there is one, otherwise the bullet
        // itself.
        Entity explosionSource = this.m_37282_() != null ? this.m_37282_() : this;
            
        Entity hitEntity = locationEntityHit.m_82443_();
        // Bullets and Mutant Shulkers are never damaged; a struck bullet gains 75% of this
        // bullet's velocity, and onHit leaves this bullet alive for both cases.
        if (hitEntity instanceof MutantShulkerBullet || hitEntity instanceof MutantShulker) 
        {
            if (hitEntity instanceof MutantShulkerBullet)
            {
                hitEntity.m_20256_(hitEntity.m_20184_().m_82549_(this.m_20184_().m_82490_(0.75)));
            }
        } 
        else 
        {
            Entity owner = this.m_37282_();
            LivingEntity livingOwner = owner instanceof LivingEntity ? (LivingEntity)owner : null;
            // A target that fails canHarm takes no damage and no explosion is made for this hit.
            if(canHarm(hitEntity))
            {
                if(ignoresInvulTime)
                {
                    hitEntity.f_19802_ = 0;
                }
                boolean hurt = hitEntity.m_6469_(DamageSourceInit.mutantShulkerBulletAttack(this, livingOwner).m_19366_(), damage);


                // The explosion goes off whether or not the direct damage landed, using the same
                // damage value and a radius of at least 1.
                MiscUtils.customExplosion(f_19853_, explosionSource, DamageSource.m_19373_(this.m_37282_() != null && this.m_37282_() instanceof LivingEntity ? (LivingEntity)this.m_37282_() : null).m_19366_(),
                        null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Mth.m_14036_(explosionSize, 1, Float.MAX_VALUE), false, explosionBlockInteraction(), SoundEventInit.MUTANT_SHULKER_PROJECTILE_IMPACT.get(), this.m_5720_(),
                        ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), damage, true, false);

                // Enchantment effects and levitation apply only if the direct hit actually hurt
                // the entity; the effect is credited to the owner, or to the bullet when
                // ownerless.
                if(hurt)
                {
                    this.m_19970_(livingOwner, hitEntity);
                    if(hitEntity instanceof LivingEntity) 
                    {
                        ((LivingEntity)hitEntity).m_147207_(new MobEffectInstance(MobEffects.f_19620_, levitationLength, levitationLevel), MoreObjects.firstNonNull(owner, this));
                    }
                }
            }
        }
    }

    /**
     * Any one passing check allows harm; each pairs a can't-hurt tag with a predicate for one kind
     * of entity, and the last passes no tag and covers entities of none of the three kinds.
     */
    boolean canHarm(Entity entity)
    {
        if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_MUTANT_SHULKER_BULLET_CANT_HURT, this, entity, m_37282_(), (mob) -> (mob instanceof MutantShulker)))
            return true;
        if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.PLAYER_MUTANT_SHULKER_BULLET_CANT_HURT, this, entity, m_37282_(), (mob) -> (mob instanceof Player)))
            return true;
        if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TURRET_MUTANT_SHULKER_BULLET_CANT_HURT, this, entity, m_37282_(), (mob) -> (mob instanceof MutantShulkerTurret)))
            return true;
        if(MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, m_37282_(), (mob) -> (!(mob instanceof MutantShulker) && !(mob instanceof Player) && !(mob instanceof MutantShulkerTurret))))
            return true;

        return false;
    }

    /**
     * Same structure as canHarm but with the can't-hit tags; it gates collision, so a rejected
     * entity is passed through rather than struck.
     */
    boolean canHit(Entity entity)
    {
        if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_MUTANT_SHULKER_BULLET_CANT_HIT, this, entity, m_37282_(), (mob) -> (mob instanceof MutantShulker)))
            return true;
        if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.PLAYER_MUTANT_SHULKER_BULLET_CANT_HIT, this, entity, m_37282_(), (mob) -> (mob instanceof Player)))
            return true;
        if(MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TURRET_MUTANT_SHULKER_BULLET_CANT_HIT, this, entity, m_37282_(), (mob) -> (mob instanceof MutantShulkerTurret)))
            return true;
        if(MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, m_37282_(), (mob) -> (!(mob instanceof MutantShulker) && !(mob instanceof Player) && !(mob instanceof MutantShulkerTurret))))
            return true;

        return false;
    }

    /**
     * Block impacts always explode, but only on the server, using the same settings as entity
     * impacts.
     */
    @Override
    protected void m_8060_(BlockHitResult locationBlockHit) 
    {
        super.m_8060_(locationBlockHit);
        Entity explosionSource = this.m_37282_() != null ? this.m_37282_() : this;

        if(!f_19853_.f_46443_) 
        {
            MiscUtils.customExplosion(f_19853_, explosionSource, DamageSource.m_19373_(this.m_37282_() != null && this.m_37282_() instanceof LivingEntity ? (LivingEntity)this.m_37282_() : null).m_19366_(),
                    null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Mth.m_14036_(explosionSize, 1, Float.MAX_VALUE), false, explosionBlockInteraction(), SoundEventInit.MUTANT_SHULKER_PROJECTILE_IMPACT.get(), this.m_5720_(),
                    ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), damage, true, false);
        }
    }

    /**
     * The base call dispatches to the entity or block handler first; removal happens afterwards.
     */
    @Override
    protected void m_6532_(HitResult result) 
    {
        super.m_6532_(result);

        // The bullet survives only hits on another bullet or a Mutant Shulker; every block hit and
        // every other entity hit removes it.
        if(result.m_6662_() != HitResult.Type.ENTITY || !(((EntityHitResult)result).m_82443_() instanceof MutantShulkerBullet) && !(((EntityHitResult)result).m_82443_() instanceof MutantShulker))
        {
            this.m_146870_();
        }
    }

    /**
     * Griefing with drops gives BREAK, griefing alone gives DESTROY, and no griefing gives NONE
     * regardless of the drops flag.
     */
    public Explosion.BlockInteraction explosionBlockInteraction()
    {
        if(griefing)
        {
            if(griefingDropsBlocks)
            {
                return Explosion.BlockInteraction.BREAK;
            }
            else
            {
                return Explosion.BlockInteraction.DESTROY;
            }
        }
        else
        {
            return Explosion.BlockInteraction.NONE;
        }
    }

    /**
     * Lets the bullet be picked as a hit target, which is how it can be struck and deflected.
     */
    @Override
    public boolean m_6087_() 
    {
        return true;
    }

    /**
     * Always reports the hit as accepted, even during immunity, when nothing else happens.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) 
    {
        if(!(immuneTicks > 0))
        {
            if(source.m_7640_() != null) 
            {
                // The attacker's facing becomes the new heading at speed 0.5 with inaccuracy 1,
                // and the homing delay restarts so steering waits another 36 ticks.
                this.m_37251_(source.m_7640_(), source.m_7640_().m_146909_(), source.m_7640_().m_146908_(), 0.0F, 0.5F, 1F);
                moveDelay = 0;
            }

            // Starting from 3, the third accepted hit drops this to 0 and destroys the bullet; the
            // 30 immunity ticks keep one swing from counting twice.
            this.setRemainingHits(this.getRemainingHits() - 1);
            immuneTicks = 30;


            if(!f_19853_.f_46443_) 
            {
                this.m_5496_(SoundEvents.f_12411_, 1.0F, 1);
                // On the final hit, each of three bursts of 15 particles randomly uses one of two
                // particle types before the bullet is removed.
                if(getRemainingHits() <= 0)
                {
                    for(int i = 0; i < 3; i++)
                    {
                        if(f_19796_.m_188499_())
                            ((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123810_, m_20208_(1.25), m_20187_(), m_20262_(1.25), 15, 0.2, 0.2, 0.2, 0);
                        else
                            ((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123797_, m_20208_(1.25), m_20187_(), m_20262_(1.25), 15, 0.2, 0.2, 0.2, 0);
                    }
                    this.m_146870_();
                }
                else
                {
                    // A surviving bullet shows three bursts of a single particle type.
                    for(int i = 0; i < 3; i++)
                    {
                        ((ServerLevel)f_19853_).m_8767_(ParticleTypes.f_123797_, m_20208_(1.25), m_20187_(), m_20262_(1.25), 15, 0.2, 0.2, 0.2, 0);
                    }
                }
            }
        }

        return true;
    }

    public boolean m_6090_() 
    {
        return true;
    }

    /**
     * Places no limit: every living entity is accepted.
     */
    public boolean canTarget(LivingEntity target) 
    {
        return true;
    }

    public Packet<?> m_5654_() 
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public int tickTimer() 
    {
        return this.f_19797_;
    }

    //Animation Methods

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) 
    {
        event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_bullet_idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    /**
     * A single controller with no transition time, playing the looping idle animation set by
     * predicate.
     */
    @Override
    public void registerControllers(AnimationData data) 
    {
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() 
    {
        return this.factory;
    }


}
