/*
 * Keeps a shield entity pinned to another entity through that entity's synced runtime id, and
 * removes the shield when the holder is missing or dead or when the shield count reaches zero.
 * Each tick first copies the holder's position and then, on the server only, checks whether to
 * remove the shield. The burst of particles plays only when the count has run out, not when the
 * holder has vanished. The holder id and the shield count are set from outside after construction
 * and kept in saves. The entity itself refuses all damage.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.ParticleTypeInit;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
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
 * The orbiting shields given by MutantBlazeShieldsItem. They follow the entity they are attached
 * to; HandleMutantBlazeShieldsEvent spends one shield per blocked hit. They vanish once no shield
 * is left or the attached entity is gone. Both values are synced because the model shows one bone
 * per remaining shield.
 */
public class MutantBlazeShields extends Entity implements IAnimatable {
    /**
     * 0 means not attached; getAttachedEntity returns null for it.
     */
    private static final EntityDataAccessor<Integer> ATTACHED_ENTITY_ID = SynchedEntityData.m_135353_(MutantBlazeShields.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> REMAINING_SHIELDS = SynchedEntityData.m_135353_(MutantBlazeShields.class, EntityDataSerializers.f_135028_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public MutantBlazeShields(EntityType<? extends MutantBlazeShields> type, Level level) {
        super(type, level);
        // Turns off block collision so the shields can sit inside the holder's position without
        // being pushed out.
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_() {
        // Both values start at 0. A freshly made entity that is never given a holder is removed on
        // its first server tick, because getAttachedEntity returns null for it.
        this.f_19804_.m_135372_(ATTACHED_ENTITY_ID, 0);
        this.f_19804_.m_135372_(REMAINING_SHIELDS, 0);
    }

    @Nullable
    public Entity getAttachedEntity() {
        // Looks the id up in this level on every call instead of caching it. An entity that is no
        // longer in the level gives null, which m_8119_ treats as a lost holder.
        return this.getAttachedEntityID() != 0 ? this.f_19853_.m_6815_(this.getAttachedEntityID()) : null;
    }

    public int getAttachedEntityID() {
        return this.f_19804_.m_135370_(ATTACHED_ENTITY_ID);
    }

    public void setAttachedEntityID(int id) {
        this.f_19804_.m_135381_(ATTACHED_ENTITY_ID, id);
    }

    public int getRemainingShields() {
        return this.f_19804_.m_135370_(REMAINING_SHIELDS);
    }

    public void setRemainingShields(int shields) {
        this.f_19804_.m_135381_(REMAINING_SHIELDS, shields);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Entity attached = this.getAttachedEntity();
        if (attached != null) {
            // Only the position is copied. Rotation and velocity are left alone, and with no
            // holder the shields stay where they are until the server removes them.
            this.m_6034_(attached.m_20185_(), attached.m_20186_(), attached.m_20189_());
        }
        // Removal is decided on the server only; the client copy follows.
        if (!this.f_19853_.f_46443_ && (attached == null || !attached.m_6084_() || this.getRemainingShields() <= 0)) {
            // A holder that died or vanished with shields still left takes them away silently.
            // Only shields that were used up show the broken particles.
            if (this.getRemainingShields() <= 0) {
                ((ServerLevel) this.f_19853_).m_8767_(ParticleTypeInit.BROKEN_MUTANT_BLAZE_SHIELD.get(), this.m_20185_(), this.m_20227_(0.5D), this.m_20189_(), 20, 0.5D, 0.5D, 0.5D, 0.0D);
            }
            this.m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Always refuses damage. The shield count changes only through setRemainingShields.
        return false;
    }

    /**
     * Like MutantShulkerBullet's TargetID, the attachment is saved as the entity's runtime id.
     */
    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("AttachedEntityID", this.getAttachedEntityID());
        compound.m_128405_("RemainingShields", this.getRemainingShields());
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // A tag without these keys reads both values as 0, so the shields are removed on the next
        // server tick.
        this.setAttachedEntityID(compound.m_128451_("AttachedEntityID"));
        this.setRemainingShields(compound.m_128451_("RemainingShields"));
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The same looping idle animation is set every frame, whatever the shield count is.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_blaze_shields_idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 ticks starts the idle animation without any blending.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
