/*
 * A fireball projectile whose hit behaviour is set per instance by four public fields, which are
 * saved to and loaded from the entity's compound tag. Before any collision, m_5603_ decides
 * whether the fireball may touch a target. On an entity hit, m_5790_ sets the target burning,
 * applies the stored damage, and puts back the earlier burn time if the damage is refused. On a
 * block hit, m_8060_ may place fire beside the struck face, and m_6532_ then discards the fireball
 * on the server. A tamed Rodling owner's own owner and that owner's allies are only hit under
 * friendly-fire config.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.RodlingCommonConfig;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.MiscUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

public class RodlingFireball extends Fireball {
    /**
     * Amount passed to m_6469_ when an entity is hit, saved under "Damage".
     */
    public float damage = 0;
    /**
     * When false, m_8060_ places no fire block. Entity hits are not affected by this flag.
     */
    public boolean griefing = true;
    /**
     * Value given to the target's m_20254_ on an entity hit, before damage is tried.
     */
    public int fireLength = 0;
    /**
     * When true, the target's f_19802_ is set to 0 right before damage, so an earlier hit cannot
     * stop this one.
     */
    public boolean ignoresInvulTime = true;

    public RodlingFireball(EntityType<? extends RodlingFireball> type, Level level) {
        super(type, level);
    }

    public RodlingFireball(Level level, LivingEntity owner, double x, double y, double z) {
        super(EntityTypeInit.RODLING_FIREBALL.get(), owner, x, y, z, level);
    }

    public RodlingFireball(Level level, double x, double y, double z, double xOffset, double yOffset, double zOffset) {
        super(EntityTypeInit.RODLING_FIREBALL.get(), x, y, z, xOffset, yOffset, zOffset, level);
    }

    /**
     * Writes the four fields after the superclass data. m_7378_ reads the same keys with matching
     * types, so a key or type changed here must be changed there too.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("Damage", this.damage);
        compound.m_128379_("Griefing", this.griefing);
        compound.m_128405_("FireLength", this.fireLength);
        compound.m_128379_("IgnoresInvulTime", this.ignoresInvulTime);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.damage = compound.m_128457_("Damage");
        this.griefing = compound.m_128471_("Griefing");
        this.fireLength = compound.m_128451_("FireLength");
        this.ignoresInvulTime = compound.m_128471_("IgnoresInvulTime");
    }

    /**
     * Only a Rodling owner for which m_21824_ is true and m_21826_ is non-null uses the
     * friendly-fire branch. For example, if that owner is player P and both config values are
     * false, targeting P returns false. Every other target goes through the canHit filters and
     * super.
     */
    @Override
    protected boolean m_5603_(Entity target) {
        if (this.m_37282_() != null && this.m_37282_() instanceof Rodling && ((Rodling) this.m_37282_()).m_21824_() && (((Rodling) this.m_37282_()).m_21826_() != null)) {
            LivingEntity owner = ((Rodling) this.m_37282_()).m_21826_();

            if (target == owner || target.m_7307_(owner)) {
                return (RodlingCommonConfig.tamed_friendly_fire.get() || MutantMoreGroupedOptionsCommonConfig.friendly_fire_on.get()) && super.m_5603_(target);
            }

        }
        return canHit(target) && super.m_5603_(target);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        if (!this.f_19853_.f_46443_) {
            Entity target = result.m_82443_();
            // Since && binds tighter than ||, the condition below passes in two cases. One is a
            // tamed Rodling's owner or ally, with canHarm not checked. The other is any target
            // canHarm accepts.
            Entity owner = this.m_37282_();

            // The owner and its allies are only hit when friendly fire allows it (m_5603_).
            if (owner instanceof Rodling rodling && rodling.m_21824_() && rodling.m_21826_() != null && (target == rodling.m_21826_() || target.m_7307_(rodling.m_21826_())) || canHarm(target)) {
                // The burn time is kept before ignition so that a refused hit leaves the target
                // burning exactly as before.
                int remainingFire = target.m_20094_();
                target.m_20254_(this.fireLength);

                if (this.ignoresInvulTime)
                    target.f_19802_ = 0;

                // If m_6469_ returns false, the earlier burn time is restored. Only when damage
                // lands and the owner is a LivingEntity is m_19970_ called with owner and target.
                if ((!target.m_6469_(DamageSourceInit.fireResBypassingFireball(this, owner), this.damage))) {
                    target.m_7311_(remainingFire);
                } else if (owner instanceof LivingEntity) {
                    this.m_19970_((LivingEntity) owner, target);
                }
            }
        }
    }

    /**
     * The three filters run in order and the first true result wins. Each one pairs a tag with a
     * predicate on the owner: hostile Rodling, tamed Rodling, or not a Rodling. The last one
     * passes a null tag.
     */
    boolean canHarm(Entity target) {
        /*

        IF A FILTER PASSES ONE TEST IT RETURNS TRUE

         */

        // Accounts for all hostile rodlings
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.HOSTILE_RODLING_FIREBALL_CANT_HURT, this, target, this.m_37282_(), e -> e instanceof Rodling && !((Rodling) e).m_21824_()))
            return true;

        // Accounts for all tamed rodlings
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.TAMED_RODLING_FIREBALL_CANT_HURT, this, target, this.m_37282_(), e -> e instanceof Rodling && ((Rodling) e).m_21824_()))
            return true;

        /*
         * This is the final catch all for any owner which is not a rodling
         */
        return MiscUtils.canHarmBasedOnTeamAndTag(null, this, target, this.m_37282_(), e -> !(e instanceof Rodling));

    }

    /**
     * Same structure as canHarm but with the CANT_HIT tags. m_5603_ uses this to decide collision,
     * while canHarm decides whether fire and damage are applied after a hit.
     */
    boolean canHit(Entity target) {
        /*

        IF A FILTER PASSES ONE TEST IT RETURNS TRUE

         */

        // Accounts for all hostile rodlings
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.HOSTILE_RODLING_FIREBALL_CANT_HIT, this, target, this.m_37282_(), e -> e instanceof Rodling && !((Rodling) e).m_21824_()))
            return true;

        // Accounts for all tamed rodlings
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.TAMED_RODLING_FIREBALL_CANT_HIT, this, target, this.m_37282_(), e -> e instanceof Rodling && ((Rodling) e).m_21824_()))
            return true;

        /*
         * This is the final catch all for any owner which is not a rodling
         */
        return MiscUtils.canHarmBasedOnTeamAndTag(null, this, target, this.m_37282_(), e -> !(e instanceof Rodling));

    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);

        if (!this.f_19853_.f_46443_) {
            Entity entity = this.m_37282_();
            // The fire goes in the position next to the struck block, offset toward the face given
            // by m_82434_, not into the block itself.
            BlockPos fire = result.m_82425_().m_121945_(result.m_82434_());

            // Fire is placed only if the position passes m_46859_ and griefing is on. The fire
            // block state comes from BaseFireBlock.m_49245_ for that position.
            if (this.f_19853_.m_46859_(fire) && this.griefing) {
                this.f_19853_.m_46597_(fire, BaseFireBlock.m_49245_(this.f_19853_, fire));
            }
        }

    }

    /**
     * Runs after both the entity and block handlers, so any single hit ends the fireball on the
     * server.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        if (!this.f_19853_.f_46443_) {
            this.m_146870_();
        }

    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Always returns false, whatever the source, so nothing reported as damage affects the
     * fireball itself.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        return false;
    }

    /**
     * Forge's spawning packet lets the client create this mod entity type.
     */
    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
