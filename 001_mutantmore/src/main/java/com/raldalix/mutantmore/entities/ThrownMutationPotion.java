/*
 * A thrown potion projectile with a synced charged flag that chooses both its shown item and its
 * landing sounds. On any hit on the server, it spawns a MutationEffect at its block position
 * carrying the flag and the owner. It then broadcasts entity event 3, which makes clients spawn
 * particles in m_7822_, plays a level event and two sounds, and discards itself.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

public class ThrownMutationPotion extends ThrowableItemProjectile {
    /*
    Fires potions
     */
    private static final EntityDataAccessor<Boolean> CHARGED = SynchedEntityData.m_135353_(ThrownMutationPotion.class, EntityDataSerializers.f_135035_);

    public ThrownMutationPotion(EntityType<? extends ThrownMutationPotion> type, Level level) {
        super(type, level);
    }

    public ThrownMutationPotion(Level level, LivingEntity entity) {
        super(EntityTypeInit.THROWN_MUTATION_POTION.get(), entity, level);
    }

    public ThrownMutationPotion(Level level, double x, double y, double z) {
        super(EntityTypeInit.THROWN_MUTATION_POTION.get(), x, y, z, level);
    }

    protected Item m_7881_() {
        // The shown item is read from CHARGED each time, so calling setCharged after spawning also
        // changes the item.
        return this.isCharged() ? ItemInit.COMPOUND_Z.get() : ItemInit.FORMULA_Y.get();
    }

    protected float m_7139_() {
        return 0.05F;
    }

    private ParticleOptions getParticle() {
        ItemStack itemstack = this.m_7846_();
        // Returns null when the stack is empty. Otherwise it returns item particles built from
        // that stack.
        return itemstack.m_41619_() ? null : new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }

    @Override
    public void m_7822_(byte pId) {
        // 3 is the event byte sent from m_6532_. Each of the 8 passes adds one item particle with
        // no motion and one ENERGY_POP particle with a random speed scaled by 0.02 on each axis.
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            for (int i = 0; i < 8; ++i) {
                this.f_19853_.m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0D, 0D, 0D);

                double motionX = f_19796_.m_188583_() * 0.02D;
                double motionY = f_19796_.m_188583_() * 0.02D;
                double motionZ = f_19796_.m_188583_() * 0.02D;

                this.f_19853_.m_7106_(ParticleTypeInit.ENERGY_POP.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), motionX, motionY, motionZ);
            }
        }

    }

    /**
     * Called when an entity is struck
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
    }

    /**
     * Called when this hits a block or entity
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        if (!this.f_19853_.f_46443_) {
            // The effect gets the charged flag and owner before it is added to the level, so it
            // holds them from its first tick.
            MutationEffect effect = EntityTypeInit.MUTATION_EFFECT.get().m_20615_(this.f_19853_);
            effect.setCharged(this.isCharged());
            // Placed at this projectile's block position, not its exact coordinates, with both
            // angles 0.
            effect.m_20035_(this.m_20183_(), 0F, 0F);
            effect.setOwner(this.m_37282_());
            ((ServerLevel) this.f_19853_).m_47205_(effect);

            // Sent before m_146870_, so clients still have the entity when they handle event 3.
            this.f_19853_.m_7605_(this, (byte) 3);
            this.f_19853_.m_46796_(2007, this.m_20183_(), 3673433);

            // Both branches play the same first sound. Only the second sound depends on the
            // charged flag.
            if (this.isCharged()) {
                this.m_5496_(SoundEvents.f_12436_, 1F, 0.75F);
                this.m_5496_(SoundEventInit.COMPOUND_Z_LAND.get(), 1F, 1F);
            } else {
                this.m_5496_(SoundEvents.f_12436_, 1F, 0.75F);
                this.m_5496_(SoundEventInit.FORMULA_Y_LAND.get(), 1F, 1F);
            }

            // Discarding right after spawning the effect means each potion creates only one
            // MutationEffect.
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Potions are uncharged unless setCharged(true) is called.
        this.f_19804_.m_135372_(CHARGED, false);
    }

    public boolean isCharged() {
        return this.f_19804_.m_135370_(CHARGED);
    }

    public void setCharged(boolean isCharged) {
        this.f_19804_.m_135381_(CHARGED, isCharged);
    }

    @Override
    public Packet<?> m_5654_() {
        // Forge's spawning packet lets the client create this mod entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
