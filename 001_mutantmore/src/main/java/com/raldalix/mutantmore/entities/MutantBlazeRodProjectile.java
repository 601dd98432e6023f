package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.init.DamageSourceInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.util.MiscUtils;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockState;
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
 * A rod thrown by a MutantBlaze, in its rod shot or as a part when it dies. Rods fall, burn and
 * hurt what they hit, and may break or light the block they hit. A rod that is not collectable is
 * gone after its first hit, and a rodling rod then becomes a hostile Rodling. A collectable rod
 * stops on the first block it meets and waits there until a player collects it: a rodling rod
 * becomes a Rodling tamed by that player, any other rod a blaze rod item. Whoever spawns a rod sets
 * its public fields; the four flags are synced because the model reads them.
 */
public class MutantBlazeRodProjectile extends Projectile implements IAnimatable {
    private static final EntityDataAccessor<Boolean> COLLECTABLE = SynchedEntityData.m_135353_(MutantBlazeRodProjectile.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_RODLING = SynchedEntityData.m_135353_(MutantBlazeRodProjectile.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HAS_ARMOUR = SynchedEntityData.m_135353_(MutantBlazeRodProjectile.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HAS_SHIELDS = SynchedEntityData.m_135353_(MutantBlazeRodProjectile.class, EntityDataSerializers.f_135035_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public float damage = 0.0F;
    /**
     * In seconds, like FireSlash.fireLength.
     */
    public int fireLength = 0;
    public boolean glows = false;
    /**
     * Ticks the rod lives, counted on the server from its creation and kept across saves.
     */
    public int despawnTime = 6000;
    public boolean ignoresInvulTime = true;
    public boolean griefing = false;
    public boolean griefingDropsBlocks = false;
    public boolean fireGriefing = false;
    /**
     * Set when a collectable rod meets a block; it stops hitting entities from then on.
     */
    public boolean landed = false;
    public int life = 0;
    /**
     * Each entity is hurt at most once by the same rod.
     */
    public List<Entity> alreadyHit = Lists.newArrayList();

    public MutantBlazeRodProjectile(EntityType<? extends MutantBlazeRodProjectile> type, Level level) {
        super(type, level);
    }

    public MutantBlazeRodProjectile(Level level, LivingEntity owner) {
        this(EntityTypeInit.MUTANT_BLAZE_ROD_PROJECTILE.get(), level);
        this.m_5602_(owner);
        this.m_6034_(owner.m_20185_(), owner.m_20188_(), owner.m_20189_());
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(COLLECTABLE, false);
        this.f_19804_.m_135372_(IS_RODLING, false);
        this.f_19804_.m_135372_(HAS_ARMOUR, false);
        this.f_19804_.m_135372_(HAS_SHIELDS, false);
    }

    public boolean isCollectable() {
        return this.f_19804_.m_135370_(COLLECTABLE);
    }

    public void setCollectable(boolean collectable) {
        this.f_19804_.m_135381_(COLLECTABLE, collectable);
    }

    public boolean isRodling() {
        return this.f_19804_.m_135370_(IS_RODLING);
    }

    public void setIsRodling(boolean rodling) {
        this.f_19804_.m_135381_(IS_RODLING, rodling);
    }

    /**
     * Armour and shields only matter for rodling rods; they are passed on to the Rodling.
     */
    public boolean hasArmour() {
        return this.f_19804_.m_135370_(HAS_ARMOUR);
    }

    public void setHasArmour(boolean armour) {
        this.f_19804_.m_135381_(HAS_ARMOUR, armour);
    }

    public boolean hasShields() {
        return this.f_19804_.m_135370_(HAS_SHIELDS);
    }

    public void setHasShields(boolean shields) {
        this.f_19804_.m_135381_(HAS_SHIELDS, shields);
    }

    @Override
    protected boolean m_5603_(Entity target) {
        return !this.landed && canHit(target) && super.m_5603_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.f_46443_) {
            // Parts also glow when the grouped option asks for it.
            this.m_146915_(this.glows || this.isCollectable() && MutantMoreGroupedOptionsCommonConfig.mutant_parts_glow_on.get());
            if (++this.life >= this.despawnTime) {
                this.m_146870_();
                return;
            }
            if (!this.landed) {
                HitResult hitResult = ProjectileUtil.m_37294_(this, this::m_5603_);
                if (hitResult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitResult)) {
                    this.m_6532_(hitResult);
                }
            }
        }
        if (this.m_213877_()) {
            return;
        }
        this.m_20101_();
        if (!this.m_20068_()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.05D, 0.0D));
        }
        this.m_6478_(MoverType.SELF, this.m_20184_());
        // A rod that bumped into a block while moving has met it, even where the ray check missed.
        if (!this.f_19853_.f_46443_ && !this.landed && (this.f_19861_ || this.f_19862_)) {
            this.land();
        }
        // 1% drag in the air; a rod resting on the ground slides to a stop.
        this.m_20256_(this.m_20184_().m_82490_(this.f_19861_ ? 0.7D : 0.99D));
        if (!this.landed) {
            this.m_37283_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.f_19853_.f_46443_) {
            Entity entity = result.m_82443_();
            Entity owner = this.m_37282_();
            if (!this.alreadyHit.contains(entity) && canHarm(entity)) {
                if (this.ignoresInvulTime) {
                    entity.f_19802_ = 0;
                }
                if (entity.m_6469_(DamageSourceInit.mutantBlazeRodProjectile(this, owner), this.damage)) {
                    entity.m_20254_(this.fireLength);
                    this.alreadyHit.add(entity);
                    if (owner instanceof LivingEntity) {
                        this.m_19970_((LivingEntity) owner, entity);
                    }
                }
            }
        }
    }

    /**
     * With griefing the hit block burns away if MutantBlaze.canBurnBlock allows it and it is not
     * UNBREAKABLE; with fireGriefing fire is placed in front of the hit face.
     */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.f_19853_.f_46443_) {
            BlockPos pos = result.m_82425_();
            BlockState state = this.f_19853_.m_8055_(pos);
            if (this.griefing && !state.m_204336_(TagInit.Blocks.UNBREAKABLE) && MutantBlaze.canBurnBlock(this.f_19853_, state.m_60734_(), state, pos)) {
                this.f_19853_.m_46953_(pos, this.griefingDropsBlocks, this);
            }
            BlockPos firePos = pos.m_121945_(result.m_82434_());
            if (this.fireGriefing && this.f_19853_.m_46859_(firePos)) {
                this.f_19853_.m_46597_(firePos, BaseFireBlock.m_49245_(this.f_19853_, firePos));
            }
        }
    }

    /**
     * Collectable rods fly on through entities but stop at the first block.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.f_19853_.f_46443_ && (result.m_6662_() == HitResult.Type.BLOCK || !this.isCollectable())) {
            this.land();
        }
    }

    /**
     * A collectable rod comes to rest; any other rod is used up, a rodling rod becoming a hostile
     * Rodling.
     */
    public void land() {
        if (this.isCollectable()) {
            this.landed = true;
            this.m_20256_(Vec3.f_82478_);
        } else {
            if (this.isRodling()) {
                this.spawnRodling(null);
            }
            this.m_146870_();
        }
    }

    /**
     * A collectable rod is collected with either hand, whatever it holds; other rods leave the
     * interaction to the default.
     */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!this.isCollectable() || this.m_213877_()) {
            return super.m_6096_(player, hand);
        }
        if (!this.f_19853_.f_46443_) {
            if (this.isRodling()) {
                if (!this.spawnRodling(player)) {
                    return InteractionResult.PASS;
                }
            } else {
                this.m_19998_(Items.f_42585_);
            }
            this.m_146870_();
        }
        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
    }

    /**
     * Turns this rod into a Rodling with its armour and shields: hostile without a tamer, tamed by
     * the tamer otherwise. False when Forge's tame event refused the taming.
     */
    public boolean spawnRodling(@Nullable Player tamer) {
        Rodling rodling = EntityTypeInit.RODLING.get().m_20615_(this.f_19853_);
        rodling.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        if (tamer != null) {
            if (ForgeEventFactory.onAnimalTame(rodling, tamer)) {
                return false;
            }
            // Tamed before the spawn setup, so it starts at the tamed maximum health.
            rodling.m_21828_(tamer);
        }
        rodling.m_6518_((ServerLevel) this.f_19853_, this.f_19853_.m_6436_(this.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        rodling.setArmoured(this.hasArmour());
        rodling.setHasShields(this.hasShields());
        this.f_19853_.m_7967_(rodling);
        if (tamer != null) {
            this.f_19853_.m_7605_(rodling, (byte) 7);
        }
        return true;
    }

    boolean canHarm(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_BLAZE_ROD_PROJECTILE_CANT_HURT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantBlaze)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantBlaze))) return true;
        return false;
    }

    boolean canHit(Entity entity) {
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_BLAZE_ROD_PROJECTILE_CANT_HIT, this, entity, this.m_37282_(), (mob) -> mob instanceof MutantBlaze)) return true;
        if (MiscUtils.canHarmBasedOnTeamAndTag(null, this, entity, this.m_37282_(), (mob) -> !(mob instanceof MutantBlaze))) return true;
        return false;
    }

    /**
     * Only collectable rods can be aimed at, so that players can collect them.
     */
    @Override
    public boolean m_6087_() {
        return this.isCollectable();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Keys must match the ones read in m_7378_.
        compound.m_128379_("Collectable", this.isCollectable());
        compound.m_128379_("IsRodling", this.isRodling());
        compound.m_128379_("HasArmour", this.hasArmour());
        compound.m_128379_("HasShields", this.hasShields());
        compound.m_128350_("Damage", this.damage);
        compound.m_128405_("FireLength", this.fireLength);
        compound.m_128379_("Glows", this.glows);
        compound.m_128405_("DespawnTime", this.despawnTime);
        compound.m_128405_("Life", this.life);
        compound.m_128379_("IgnoresInvulTime", this.ignoresInvulTime);
        compound.m_128379_("Griefing", this.griefing);
        compound.m_128379_("GriefingDropsBlocks", this.griefingDropsBlocks);
        compound.m_128379_("FireGriefing", this.fireGriefing);
        compound.m_128379_("Landed", this.landed);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setCollectable(compound.m_128471_("Collectable"));
        this.setIsRodling(compound.m_128471_("IsRodling"));
        this.setHasArmour(compound.m_128471_("HasArmour"));
        this.setHasShields(compound.m_128471_("HasShields"));
        this.damage = compound.m_128457_("Damage");
        this.fireLength = compound.m_128451_("FireLength");
        this.glows = compound.m_128471_("Glows");
        this.despawnTime = compound.m_128451_("DespawnTime");
        this.life = compound.m_128451_("Life");
        this.ignoresInvulTime = compound.m_128471_("IgnoresInvulTime");
        this.griefing = compound.m_128471_("Griefing");
        this.griefingDropsBlocks = compound.m_128471_("GriefingDropsBlocks");
        this.fireGriefing = compound.m_128471_("FireGriefing");
        this.landed = compound.m_128471_("Landed");
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * A rodling rod idles like a Rodling; a plain rod has no animation and only turns with its
     * flight.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.isRodling()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("rodling_idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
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
