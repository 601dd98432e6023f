/*
 * Drives a free-flying fragment entity. Each tick it applies gravity, moves, damps its velocity
 * and, while airborne, spins; on the server only it also strikes overlapping living entities. The
 * synced PART value is the only state sent to the client for drawing. The damage, wither, glow and
 * lifetime fields are used only in server branches and are written to and read back from NBT.
 * alreadyHit enforces the once-per-entity hit rule, and life counts server ticks toward
 * despawnTime.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * One piece of a Mutant Wither Skeleton that burst apart on death. It tumbles while airborne,
 * hurting and withering each entity it collides with once, rests when it lands and despawns after
 * despawnTime ticks. The public values start from MutantWitherSkeletonCommonConfig's part_*
 * options; the spawner sets the part and the push.
 */
public class MutantWitherSkeletonBodyPart extends Entity implements IAnimatable {
    /**
     * Which piece is drawn: 0 pelvis, 1 to 18 rib, 19 head, 21 to 28 limb, 29 and 30 shoulder; 20
     * or any other value draws nothing.
     */
    private static final EntityDataAccessor<Integer> PART = SynchedEntityData.m_135353_(MutantWitherSkeletonBodyPart.class, EntityDataSerializers.f_135028_);
    /**
     * Holds this entity's GeckoLib animation state, handed out through getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * These values are read from config when the entity is built, and the spawner may overwrite
     * them afterwards. Because load restores them from NBT, a reloaded part keeps its own saved
     * values, not the current config.
     */
    public float damage = MutantWitherSkeletonCommonConfig.part_collision_damage.get().floatValue();
    public int witherLength = MutantWitherSkeletonCommonConfig.part_collision_wither_mobs_length.get();
    public int witherLevel = MutantWitherSkeletonCommonConfig.part_collision_wither_mobs_level.get();
    public boolean glows = MutantWitherSkeletonCommonConfig.parts_glow.get() || MutantMoreGroupedOptionsCommonConfig.mutant_parts_glow_on.get();
    public int despawnTime = MutantWitherSkeletonCommonConfig.part_persist_length.get();
    /**
     * Counts server ticks only and is saved, so a reloaded part resumes its timer instead of
     * restarting it.
     */
    public int life;
    /**
     * The spin directions are picked once, so each piece keeps turning the same way.
     */
    private final boolean yawPositive;
    private final boolean pitchPositive;
    /**
     * Grows by one entry for each entity that was actually damaged. It is not written to NBT.
     */
    public List<Entity> alreadyHit = Lists.newArrayList();

    /**
     * The random draws happen in a fixed order: pitch, yaw, then the two spin booleans.
     */
    public MutantWitherSkeletonBodyPart(EntityType<? extends MutantWitherSkeletonBodyPart> type, Level level) {
        super(type, level);
        // Previous and current angles start equal so the first frame does not swing in from zero.
        this.m_146926_(this.f_19796_.m_188501_() * 360.0F);
        this.m_146922_(this.f_19796_.m_188501_() * 360.0F);
        this.f_19860_ = this.m_146909_();
        this.f_19859_ = this.m_146908_();
        this.yawPositive = this.f_19796_.m_188499_();
        this.pitchPositive = this.f_19796_.m_188499_();
    }

    /**
     * Convenience constructor that binds the registered entity type.
     */
    public MutantWitherSkeletonBodyPart(Level level) {
        this(EntityTypeInit.MUTANT_WITHER_SKELETON_BODY_PART.get(), level);
    }

    @Override
    protected void m_8097_() {
        // Registers PART with a default of 0, the pelvis, so getPart has a value before setPart is
        // called.
        this.f_19804_.m_135372_(PART, 0);
    }

    public int getPart() {
        return this.f_19804_.m_135370_(PART);
    }

    public void setPart(int part) {
        this.f_19804_.m_135381_(PART, part);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_20068_()) {
            // Adds 0.045 of downward speed per tick unless the no-gravity flag is set. Combined
            // with the 0.96 drag below, the fall speed levels off where v = 0.96 * (v - 0.045),
            // which is about -1.08 blocks per tick.
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.045D, 0.0D));
        }
        // The move call resolves collisions and updates the ground flag that the drag and spin
        // checks below read.
        this.m_6478_(MoverType.SELF, this.m_20184_());
        // 4% drag, and on the ground a further 0.7, so a landed piece soon lies still.
        this.m_20256_(this.m_20184_().m_82490_(this.f_19861_ ? 0.672D : 0.96D));
        if (!this.f_19861_) {
            // Turns 10 degrees of pitch and 15 degrees of yaw per tick. Spinning stops once the
            // part is on the ground.
            this.m_146926_(this.m_146909_() + 10.0F * (this.pitchPositive ? 1 : -1));
            this.m_146922_(this.m_146908_() + 15.0F * (this.yawPositive ? 1 : -1));
            if (!this.f_19853_.f_46443_) {
                // Runs on the server only. It collects entities overlapping the bounding box and
                // keeps those that are living, not yet hit, and allowed by canHarm.
                for (Entity entity : this.f_19853_.m_6249_(this, this.m_20191_(), (entity) -> entity instanceof LivingEntity && !this.alreadyHit.contains(entity) && canHarm(entity))) {
                    // The damage source is named "thrown", with this part as the direct cause and
                    // no owner. Wither is applied and the entity recorded only when the hurt call
                    // returns true. A target that took no damage can therefore be tried again on a
                    // later airborne tick.
                    if (entity.m_6469_(new IndirectEntityDamageSource("thrown", this, null), this.damage)) {
                        ((LivingEntity) entity).m_147207_(new MobEffectInstance(MobEffects.f_19615_, this.witherLength, this.witherLevel), this);
                        this.alreadyHit.add(entity);
                    }
                }
            }
        }
        if (!this.f_19853_.f_46443_) {
            // The glow flag is reapplied every tick, so a change to glows shows on the next tick.
            this.m_146915_(this.glows);
            // Pre-increment: with despawnTime 200, the part is removed on the tick life reaches
            // 200. A despawnTime of 0 or less removes it on its first server tick.
            if (++this.life >= this.despawnTime) {
                this.m_146870_();
            }
        }
    }

    boolean canHarm(Entity entity) {
        // An entity must pass the team and tag check and must also not be a MutantWitherSkeleton
        // itself.
        return MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_WITHER_SKELETON_CANT_HURT, this, entity, null, null) && !(entity instanceof MutantWitherSkeleton);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Refuses every damage source, so nothing can hurt or kill the part.
        return false;
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        // These keys must match the ones read back in the load method below.
        compound.m_128405_("Part", this.getPart());
        compound.m_128350_("Damage", this.damage);
        compound.m_128405_("WitherLength", this.witherLength);
        compound.m_128405_("WitherLevel", this.witherLevel);
        compound.m_128379_("Glows", this.glows);
        compound.m_128405_("DespawnTime", this.despawnTime);
        compound.m_128405_("Life", this.life);
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // Missing keys read as 0 or false. A tag without "DespawnTime" therefore makes the part
        // despawn on its next server tick.
        this.setPart(compound.m_128451_("Part"));
        this.damage = compound.m_128457_("Damage");
        this.witherLength = compound.m_128451_("WitherLength");
        this.witherLevel = compound.m_128451_("WitherLevel");
        this.glows = compound.m_128471_("Glows");
        this.despawnTime = compound.m_128451_("DespawnTime");
        this.life = compound.m_128451_("Life");
    }

    @Override
    public Packet<?> m_5654_() {
        // Uses Forge's spawn packet so the client creates a matching entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 ticks means clips switch with no blending.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
