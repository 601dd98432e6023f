/*
 * Base class for a pet mob bound to one player by a synced owner UUID, with three synced flags for
 * particles, active and audio. Each tick it copies these flags from the owner's
 * PLAYER_PATRON_PET_DATA capability. On the server, the tick removes the pet when the flags say
 * inactive, m_20270_ to the owner exceeds 50, or the owner fails PatronPetUtils.isPlayerAPatron.
 * It is also removed when the owner can't be resolved or the pet's id differs from the
 * capability's pet id. Only the owner's interaction does anything: it opens the settings screen on
 * the client, or, when player.m_6144_() holds, attaches the pet via getTopPassenger or detaches it
 * through dismountFromHead. The owner and flags are written to and read from the tag under
 * matching keys.
 */
package com.raldalix.mutantmore.patron_pet.entity;

import com.raldalix.mutantmore.patron_pet.PatronPetUtils;
import com.raldalix.mutantmore.patron_pet.ai.PatronPetFollowOwnerGoal;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetDataProvider;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public abstract class AbstractPatronPet extends PathfinderMob
{

    /**
     * Synced slots registered on this class. m_8097_ gives them defaults of no owner and all three
     * flags false.
     */
    protected static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(AbstractPatronPet.class, EntityDataSerializers.f_135041_);
    protected static final EntityDataAccessor<Boolean> SHOULD_SPAWN_PARTICLES = SynchedEntityData.m_135353_(AbstractPatronPet.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> ACTIVE = SynchedEntityData.m_135353_(AbstractPatronPet.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<Boolean> PLAY_AUDIO = SynchedEntityData.m_135353_(AbstractPatronPet.class, EntityDataSerializers.f_135035_);

    protected AbstractPatronPet(EntityType<? extends AbstractPatronPet> entityType, Level level)
    {
        super(entityType, level);

        this.f_19850_ = false;
        m_20331_(true);
    }

    /**
     * Lower numbers win in the goal selector. Following the owner (priority 1, start 7.5, stop 3,
     * no flying) therefore outranks avoiding Monster entities, strolling and looking around.
     */
    @Override
    protected void m_8099_()
    {
        super.m_8099_();

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PatronPetFollowOwnerGoal(this, 1.25, 7.5f, 3f, false));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, Monster.class, 2.5f, 1.25, 1.25));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 7.0f));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Mob.class, 10.0f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    /**
     * Starts from Mob.m_21552_() and sets three attributes, including Forge's SWIM_SPEED at 2.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0.3).m_22268_(ForgeMod.SWIM_SPEED.get(), 2);
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();

        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
        this.f_19804_.m_135372_(SHOULD_SPAWN_PARTICLES, false);
        this.f_19804_.m_135372_(ACTIVE, false);
        this.f_19804_.m_135372_(PLAY_AUDIO, false);
    }

    /**
     * The owner is written only when set. The three flags are always written, under the same keys
     * m_7378_ reads.
     */
    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);

        if(this.getOwnerUUID() != null)
        {
            tag.m_128362_("Owner", this.getOwnerUUID());
        }

        tag.m_128379_("SpawnsParticles", this.getShouldSpawnParticles());
        tag.m_128379_("Enabled", this.getActive());
        tag.m_128379_("PlayAudio", this.getPlaysAudio());
    }

    /**
     * If tag.m_128403_("Owner") fails, the string under "Owner" goes to OldUsersConverter.m_11083_
     * with m_20194_(). A null result leaves the owner as it was.
     */
    @Override
    public void m_7378_(CompoundTag tag)
    {
        super.m_7378_(tag);

        UUID uuid;
        if (tag.m_128403_("Owner"))
        {
            uuid = tag.m_128342_("Owner");
        } else
        {
            String ownerName = tag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), ownerName);
        }

        if(uuid != null)
        {
            // If setOwnerUUID throws, the owner is cleared instead, so loading continues.
            try
            {
                this.setOwnerUUID(uuid);
            } catch (Throwable throwable)
            {
                this.setOwnerUUID(null);
            }
        }

        this.setShouldSpawnParticles(tag.m_128471_("SpawnsParticles"));
        this.setActive(tag.m_128471_("Enabled"));
        this.setPlaysAudio(tag.m_128471_("PlayAudio"));
    }

    @Override
    public boolean m_6097_()
    {
        return false;
    }

    @Override
    public boolean m_213854_()
    {
        return true;
    }

    /**
     * Any source other than DamageSource.f_19317_ is refused without reaching super, because &&
     * short-circuits. For that one source the result is whatever super returns.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount)
    {
        return source == DamageSource.f_19317_ && super.m_6469_(source, amount);
    }

    @Override
    public void m_6075_()
    {
        super.m_6075_();

        if(this.getOwner() != null)
        {
            // Runs on both sides each tick. The capability's values overwrite the flags, so
            // setters called elsewhere last only until the next tick while an owner is found.
            this.getOwner().getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(data ->
            {
                this.setActive(data.getActive());
                this.setShouldSpawnParticles(data.getSpawnParticles());
                this.setPlaysAudio(data.getPlayAudio());

                // On the server, a pet whose m_20148_() differs from the capability's stored pet
                // id is removed. Only the pet matching that id survives.
                if(!this.f_19853_.f_46443_ && !this.m_20148_().equals(data.getPetID()))
                {
                    this.m_146870_();
                }
            });
        }
        if(!this.f_19853_.f_46443_ && this.getOwner() != null)
        {
            // m_20225_ receives the inverse of the audio flag.
            this.m_20225_(!this.getPlaysAudio());
        }

        if(!this.f_19853_.f_46443_ && this.getOwner() != null && !this.getActive())
        {
            this.m_146870_();
        }

        if(!this.f_19853_.f_46443_ && this.getOwner() != null && m_20270_(this.getOwner()) > 50)
        {
            this.m_146870_();
        }

        // Runs every server tick. Once the owner's name is cached this is a list lookup, but the
        // first check for a name blocks on the network.
        if(!this.f_19853_.f_46443_ && this.getOwner() != null && !PatronPetUtils.isPlayerAPatron(this.getOwner()))
        {
            this.m_146870_();
        }

        // getOwner() is also null when a UUID is stored but m_46003_ finds no player with it. So
        // an owner missing from this level gets the pet removed, not just a missing UUID.
        if(!this.f_19853_.f_46443_ && this.getOwner() == null)
        {
            this.m_146870_();
        }

        if(!this.f_19853_.f_46443_ && this.getOwnerUUID() == null)
        {
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    public boolean m_5829_()
    {
        return false;
    }

    public boolean m_7337_(Entity pEntity)
    {
        return false;
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    public boolean m_6090_() {
        return true;
    }

    public boolean canTrample(BlockState state, BlockPos pos, float fallDistance) {
        return false;
    }

    protected void m_6138_()
    {
    }

    /**
     * Any player other than the owner gets FAIL. For the owner without m_6144_(), only the client
     * opens the screen, showing the current flags. With m_6144_(), the pet calls m_7998_ on the
     * top of the player's passenger chain when m_20159_() is false, and calls dismountFromHead
     * otherwise. The owner's result comes from m_19078_ with the side flag.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        if(this.getOwner() != null && player == this.getOwner())
        {
            if(!player.m_6144_())
            {
                if(this.f_19853_.f_46443_)
                {
                    PatronPetUtils.displayPatronPetGUI(this.getShouldSpawnParticles(), this.getActive(), this.getPlaysAudio());
                }
            }
            else
            {
                if(!this.m_20159_())
                {
                    this.m_7998_(getTopPassenger(player), true);
                }
                else
                {
                    dismountFromHead();
                }
            }

            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        else
        {
            return InteractionResult.FAIL;
        }
    }

    /**
     * Follows the first entry of m_20197_() until reaching an entity whose list is empty. Example:
     * player carrying A carrying B returns B; a player carrying nothing returns the player.
     */
    private Entity getTopPassenger(Entity entity)
    {
        List<Entity> list = entity.m_20197_();

        return !list.isEmpty() ? this.getTopPassenger(list.get(0)) : entity;
    }

    public double m_6049_() {
        // Returns 0.5 unless the owner's m_21255_() or m_6069_() is true, in which case it returns
        // 0.0.
        return !this.getOwner().m_21255_() && !this.getOwner().m_6069_() ? 0.5 : 0.0;
    }

    public boolean canRiderInteract() {
        return true;
    }

    protected int m_7302_(int fallDistance)
    {
        return fallDistance;
    }

    /**
     * Saves the vehicle before calling super.m_8127_(). Only on the server, and only if the
     * vehicle actually changed, it repositions the pet via dismountVehicle. Calling super directly
     * bypasses this class's owner guard in m_8127_.
     */
    public void dismountFromHead()
    {
        Entity entity = this.m_20202_();
        super.m_8127_();

        if (entity != null && entity != this.m_20202_() && !this.f_19853_.f_46443_)
        {
            this.dismountVehicle(entity);
        }
    }

    /**
     * Picks the landing point. If m_213877_() holds it uses the current position. If the vehicle
     * is not m_213877_ and its block is not in BlockTags.f_13075_, it uses vehicle.m_7688_(this).
     * Otherwise it keeps the pet's x and z at the higher of the two y values.
     */
    private void dismountVehicle(Entity vehicle)
    {
        Vec3 vec3;
        if (this.m_213877_())
        {
            vec3 = this.m_20182_();
        } else if (!vehicle.m_213877_() && !this.f_19853_.m_8055_(vehicle.m_20183_()).m_204336_(BlockTags.f_13075_))
        {
            vec3 = vehicle.m_7688_(this);
        } else
        {
            double y = Math.max(this.m_20186_(), vehicle.m_20186_());
            vec3 = new Vec3(this.m_20185_(), y, this.m_20189_());
        }

        this.m_142098_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
    }

    /**
     * Does nothing when there is no owner, or when the owner's m_20197_() contains this pet. In
     * that second case only dismountFromHead, which calls super, can detach it.
     */
    @Override
    public void m_8127_()
    {
        if(this.getOwner() != null && !this.getOwner().m_20197_().contains(this))
        {
            super.m_8127_();
        }
    }

    /**
     * When reason.m_146965_() is true the pet detaches through dismountFromHead first, then
     * m_142467_ and invalidateCaps run.
     */
    public void m_142687_(RemovalReason reason)
    {
        if (reason.m_146965_())
        {
            this.dismountFromHead();
        }

        this.m_142467_(reason);
        this.invalidateCaps();
    }

    @Override
    public void m_8107_()
    {
        super.m_8107_();

        // spawnParticles is an empty hook here for subclasses to fill. It is called on each
        // m_8107_ while the synced particle flag is true.
        if(this.getShouldSpawnParticles())
        {
            spawnParticles();
        }
    }

    public void spawnParticles() {}

    public boolean m_6573_(Player player)
    {
        return !this.m_21523_();
    }

    /**
     * Resolves the UUID against the level's players on every call. It returns null when no UUID is
     * stored, when no player matches, or when m_46003_ throws IllegalArgumentException.
     */
    @Nullable
    public Player getOwner()
    {
        try {
            UUID uuid = this.getOwnerUUID();
            return uuid == null ? null : this.f_19853_.m_46003_(uuid);
        } catch (IllegalArgumentException illegalargumentexception) {
            return null;
        }
    }

    @Nullable
    public UUID getOwnerUUID()
    {
        return this.f_19804_.m_135370_(OWNER_UUID).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID uuid)
    {
        this.f_19804_.m_135381_(OWNER_UUID, Optional.ofNullable(uuid));
    }

    public boolean getShouldSpawnParticles()
    {
        return this.f_19804_.m_135370_(SHOULD_SPAWN_PARTICLES);
    }

    public void setShouldSpawnParticles(boolean setTo)
    {
        this.f_19804_.m_135381_(SHOULD_SPAWN_PARTICLES, setTo);
    }

    public boolean getActive()
    {
        return this.f_19804_.m_135370_(ACTIVE);
    }

    public void setActive(boolean setTo)
    {
        this.f_19804_.m_135381_(ACTIVE, setTo);
    }

    public boolean getPlaysAudio()
    {
        return this.f_19804_.m_135370_(PLAY_AUDIO);
    }

    public void setPlaysAudio(boolean setTo)
    {
        this.f_19804_.m_135381_(PLAY_AUDIO, setTo);
    }
}
