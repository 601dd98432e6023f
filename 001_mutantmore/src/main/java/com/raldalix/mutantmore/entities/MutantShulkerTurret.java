/*
 * Targeting goals choose the nearest LivingEntity that passes wouldTarget and m_6779_. Each server
 * AI step (m_8024_) drops a levitating target when configured to, writes the target's id to synced
 * data and counts down the three head cooldowns. When the target is in sight, that step fires
 * every head whose cooldown has reached zero and restarts it at shoot_cooldown. m_8107_ runs on
 * both sides and turns the middle and top heads toward the entity named by the synced id, so the
 * client can draw them without any AI of its own. Config values replace the built-in attributes
 * during spawn setup, and friendlyFireAllows and canHarmWithExplosion limit what the bullets harm.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerTurretCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.raldalix.mutantmore.interfaces.IHasCustomExplosion;
import com.raldalix.mutantmore.util.MiscUtils;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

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
 * A three-headed shulker turret that stays where it is placed and shoots at mobs tagged
 * MUTANT_SHULKER_TURRET_TARGETS. The bottom head aims with the turret's own look and fires Mutant
 * Shulker Bullets; the middle and top heads turn on their own and fire Shulker Bullets. Each head
 * has its own cooldown. It cracks as it loses health and is repaired with items tagged
 * REPAIRS_MUTANT_SHULKER_TURRET.
 */
public class MutantShulkerTurret extends Mob implements IAnimatable, IAnimationTickable, IHasCustomExplosion {
    /**
     * 0 means no target. Synced so the client can turn the middle and top heads.
     */
    private static final EntityDataAccessor<Integer> TARGETED_ENTITY_ID = SynchedEntityData.m_135353_(MutantShulkerTurret.class, EntityDataSerializers.f_135028_);
    /**
     * One animation factory per instance, handed to GeckoLib through getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);
    /**
     * Look angles of the middle and top heads in degrees, pitch down positive and yaw relative to
     * the body, like the bottom head's. They turn at most HEAD_TURN_SPEED per tick.
     */
    public float midHeadXRot;
    public float midHeadYRot;
    public float topHeadXRot;
    public float topHeadYRot;
    /**
     * In degrees per tick. A head at 0 needs 9 ticks to swing to 90.
     */
    private static final float HEAD_TURN_SPEED = 10.0F;
    /**
     * Ticks until each head may shoot again: 0 bottom, 1 middle, 2 top. The starting values
     * stagger the heads' shots.
     */
    public int[] headShootCooldowns = new int[]{0, 20, 40};

    /**
     * Quarter steps of the health fraction, as chosen by getCrackiness.
     */
    public enum Crackiness {
        NONE, LOW, MEDIUM, HIGH
    }

    public MutantShulkerTurret(EntityType<? extends MutantShulkerTurret> type, Level level) {
        super(type, level);
    }

    /**
     * Movement speed is the one attribute here that setConfigurableAttributeValues does not
     * replace, so it stays 0. The only goals registered are for looking and targeting.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // These defaults are replaced by the config values when m_6518_ runs.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 200.0D).m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22277_, 30.0D).m_22268_(Attributes.f_22284_, 10.0D).m_22268_(Attributes.f_22285_, 0.0D).m_22268_(Attributes.f_22278_, 1.0D);
    }

    /**
     * Reads the config at the moment it is called; m_6518_ calls it during spawn setup.
     */
    public void setConfigurableAttributeValues() {
        this.m_21051_(Attributes.f_22276_).m_22100_(MutantShulkerTurretCommonConfig.max_health.get());
        this.m_21051_(Attributes.f_22284_).m_22100_(MutantShulkerTurretCommonConfig.armour.get());
        this.m_21051_(Attributes.f_22285_).m_22100_(MutantShulkerTurretCommonConfig.armour_toughness.get());
        this.m_21051_(Attributes.f_22278_).m_22100_(MutantShulkerTurretCommonConfig.knockback_resistance.get());
        this.m_21051_(Attributes.f_22277_).m_22100_(MutantShulkerTurretCommonConfig.follow_range.get());
        // Health is set after max health changes, so a new turret starts at the configured maximum.
        this.m_21153_(this.m_21233_());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        this.setConfigurableAttributeValues();
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
        // Random interval 10, line of sight required and no path needed. The turret has no
        // movement goals, only RandomLookAroundGoal.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, this::wouldTarget));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Stays 0 until m_8024_ first writes a target.
        this.f_19804_.m_135372_(TARGETED_ENTITY_ID, 0);
    }

    public int getTargetedEntityID() {
        return this.f_19804_.m_135370_(TARGETED_ENTITY_ID);
    }

    public void setTargetedEntityID(int id) {
        this.f_19804_.m_135381_(TARGETED_ENTITY_ID, id);
    }

    /**
     * Tagged targets only, and with ignores_levitating_mobs none that already levitate.
     */
    public boolean wouldTarget(LivingEntity entity) {
        return entity.m_6095_().m_204039_(TagInit.EntityTypes.MUTANT_SHULKER_TURRET_TARGETS) && !(MutantShulkerTurretCommonConfig.ignores_levitating_mobs.get() && entity.m_21023_(MobEffects.f_19620_));
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // The team and tag rule and the default checks must both pass.
        return canTarget(target) && super.m_6779_(target);
    }

    boolean canTarget(Entity target) {
        // Passes this turret as both source and owner, with no extra predicate. The if/else
        // returns exactly the helper's result.
        if (MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TURRET_CANT_TARGET, this, target, this, null))
            return true;
        else
            return false;
    }

    /**
     * Without friendly fire (its own option or the grouped one) the turret's bullets only harm
     * what it would target.
     */
    public boolean friendlyFireAllows(Entity entity) {
        // Example: with both friendly-fire options off, a non-living entity is always spared. A
        // tagged mob that canTarget rejects is also spared, even though wouldTarget accepts it.
        return MutantShulkerTurretCommonConfig.friendly_fire.get() || MutantMoreGroupedOptionsCommonConfig.friendly_fire_on.get() || entity instanceof LivingEntity && this.wouldTarget((LivingEntity) entity) && this.canTarget(entity);
    }

    /**
     * Filters the explosions of the Mutant Shulker Bullets it fires.
     */
    @Override
    public boolean canHarmWithExplosion(Entity entity) {
        // Both checks must pass. Turning friendly fire on still leaves the bullet's own cant-hurt
        // tag in force.
        return this.friendlyFireAllows(entity) && MiscUtils.canHarmBasedOnTeamAndTag(TagInit.EntityTypes.MUTANT_SHULKER_TURRET_MUTANT_SHULKER_BULLET_CANT_HURT, this, entity, this, null);
    }

    public Crackiness getCrackiness() {
        // Example: 90 of 200 health gives 0.45, which is under 0.5 but not under 0.25, so MEDIUM.
        // Full health gives 1 and so NONE.
        float health = this.m_21223_() / this.m_21233_();
        if (health < 0.25F) {
            return Crackiness.HIGH;
        } else if (health < 0.5F) {
            return Crackiness.MEDIUM;
        } else if (health < 0.75F) {
            return Crackiness.LOW;
        } else {
            return Crackiness.NONE;
        }
    }

    /**
     * Repairing heals repair_heal_percent of max health and uses up one item; it needs missing
     * health.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // At full health the item is not used up, and the interaction falls through to the default
        // handling.
        if (itemStack.m_204117_(TagInit.Items.REPAIRS_MUTANT_SHULKER_TURRET) && this.m_21223_() < this.m_21233_()) {
            // Dividing by 100.0F turns the percent into a fraction. Example: 200 max health at 25
            // percent heals 50, and the heal is capped at max health.
            this.m_5634_(this.m_21233_() * (MutantShulkerTurretCommonConfig.repair_heal_percent.get() / 100.0F));
            // Shrinks the held stack by one on both client and server.
            itemStack.m_41774_(1);
            // Gives SUCCESS on the client and CONSUME on the server.
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8107_() {
        // Zeroing X and Z before the super call keeps knockback and pushes from sliding the
        // turret. Vertical speed is left as it is, so the turret can still fall.
        if (MutantShulkerTurretCommonConfig.locked_horizontal_movement.get()) {
            this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
        }
        super.m_8107_();
        // Heads are turned after movement on every living tick, on client and server alike.
        this.turnHeads();
    }

    /**
     * Runs on both sides from the synced target id; without a target the heads turn back to face
     * forward.
     */
    protected void turnHeads() {
        // Uses the synced id rather than m_5448_, because the client has no AI target, only that
        // id.
        Entity target = this.getTargetedEntityID() != 0 ? this.f_19853_.m_6815_(this.getTargetedEntityID()) : null;
        float midX = 0.0F, midY = 0.0F, topX = 0.0F, topY = 0.0F;
        if (target != null) {
            double dX = target.m_20185_() - this.m_20185_();
            double dZ = target.m_20189_() - this.m_20189_();
            double horizontal = Math.sqrt(dX * dX + dZ * dZ);
            // Yaw comes from the horizontal offset, shifted by 90 degrees and made relative to the
            // body yaw f_20883_. Example: a target due +Z (dX 0, dZ 1) gives 90 degrees, minus 90
            // is 0, so with body yaw 0 the heads face straight ahead.
            midY = topY = (float) (Mth.m_14136_(dZ, dX) * (180F / Math.PI)) - 90.0F - this.f_20883_;
            // Negated so that looking down is positive. Each head measures from its own height, so
            // the top head tilts further down toward a low target than the middle head does.
            midX = (float) -(Mth.m_14136_(target.m_20188_() - this.headY(1), horizontal) * (180F / Math.PI));
            topX = (float) -(Mth.m_14136_(target.m_20188_() - this.headY(2), horizontal) * (180F / Math.PI));
        }
        // Steps toward the wanted angle by at most HEAD_TURN_SPEED, taking the shorter way round.
        this.midHeadXRot = Mth.m_14094_(this.midHeadXRot, midX, HEAD_TURN_SPEED);
        this.midHeadYRot = Mth.m_14094_(this.midHeadYRot, midY, HEAD_TURN_SPEED);
        this.topHeadXRot = Mth.m_14094_(this.topHeadXRot, topX, HEAD_TURN_SPEED);
        this.topHeadYRot = Mth.m_14094_(this.topHeadYRot, topY, HEAD_TURN_SPEED);
    }

    /**
     * Height the given head shoots from: 0 bottom, 1 middle, 2 top.
     */
    public double headY(int head) {
        // Example for a turret of height h: bottom head at 0.35h, middle at 0.65h, top at 0.95h
        // above its feet.
        return this.m_20227_(0.35D + head * 0.3D);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        LivingEntity target = this.m_5448_();
        if (target != null && MutantShulkerTurretCommonConfig.ignores_levitating_mobs.get() && target.m_21023_(MobEffects.f_19620_)) {
            // Leaves a levitating target so the target goal can pick one that does not levitate.
            this.m_6710_(null);
            target = null;
        }
        // A removed target is written as 0, so clients stop turning toward it.
        this.setTargetedEntityID(target != null && !target.m_213877_() ? target.m_19879_() : 0);
        // Cooldowns count down even without a target, so waiting heads are ready as soon as a new
        // target shows up.
        for (int head = 0; head < this.headShootCooldowns.length; head++) {
            if (this.headShootCooldowns[head] > 0) {
                this.headShootCooldowns[head]--;
            }
        }
        if (target != null) {
            // Aims the turret's own look, which the bottom head uses.
            this.m_21563_().m_148051_(target);
            // A target behind blocks fires nothing, but the cooldowns keep counting. Every ready
            // head fires in the same tick, for example all three after a long wait.
            if (this.m_142582_(target)) {
                for (int head = 0; head < this.headShootCooldowns.length; head++) {
                    if (this.headShootCooldowns[head] <= 0) {
                        this.shoot(head, target);
                        // Every head restarts at the same cooldown, so the 0/20/40 stagger lasts
                        // only while the heads never have to wait for a target or for sight of
                        // one.
                        this.headShootCooldowns[head] = MutantShulkerTurretCommonConfig.shoot_cooldown.get();
                    }
                }
            }
        }
    }

    /**
     * Head 0 fires a Mutant Shulker Bullet from its own height, aimed in a straight line at the
     * target's mid-height with speed 1 and inaccuracy 1. Heads 1 and 2 fire a CustomShulkerBullet
     * from their own height, given this turret, the target and the Y axis.
     */
    public void shoot(int head, LivingEntity target) {
        if (head == 0) {
            MutantShulkerBullet bullet = EntityTypeInit.MUTANT_SHULKER_BULLET.get().m_20615_(this.f_19853_);
            bullet.damage = MutantShulkerTurretCommonConfig.mutant_shulker_bullet_damage.get().floatValue();
            bullet.griefing = MutantShulkerTurretCommonConfig.mutant_shulker_bullet_griefing.get();
            // Either option turns on block drops.
            bullet.griefingDropsBlocks = MutantShulkerTurretCommonConfig.mutant_shulker_bullet_griefing_drops_blocks.get() || MutantMoreGroupedOptionsCommonConfig.griefing_drops_blocks_on.get();
            bullet.explosionSize = MutantShulkerTurretCommonConfig.mutant_shulker_bullet_explosion_size.get().floatValue();
            bullet.levitationLength = MutantShulkerTurretCommonConfig.mutant_shulker_bullet_levitation_length.get();
            bullet.levitationLevel = MutantShulkerTurretCommonConfig.mutant_shulker_bullet_levitation_level.get();
            bullet.m_5602_(this);
            bullet.m_6034_(this.m_20185_(), this.headY(0), this.m_20189_());
            bullet.setTargetByID(target.m_19879_());
            bullet.m_6686_(target.m_20185_() - this.m_20185_(), target.m_20227_(0.5D) - this.headY(0), target.m_20189_() - this.m_20189_(), 1.0F, 1.0F);
            this.f_19853_.m_7967_(bullet);
        } else {
            CustomShulkerBullet bullet = new CustomShulkerBullet(this.f_19853_, this, target, Direction.Axis.Y);
            bullet.damage = MutantShulkerTurretCommonConfig.shulker_bullet_damage.get().floatValue();
            bullet.levitationLength = MutantShulkerTurretCommonConfig.shulker_bullet_levitation_length.get();
            bullet.levitationLevel = MutantShulkerTurretCommonConfig.shulker_bullet_levitation_level.get();
            bullet.m_6034_(this.m_20185_(), this.headY(head), this.m_20189_());
            this.f_19853_.m_7967_(bullet);
        }
        // One sound per shot, so heads that fire together play it several times in one tick.
        this.m_5496_(SoundEventInit.MUTANT_SHULKER_SHOOT.get(), 1.0F, this.m_6100_());
    }

    /**
     * Never despawns; f_20891_ is held at 0.
     */
    @Override
    public void m_6043_() {
        this.f_20891_ = 0;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The same looping idle animation plays at all times, whatever the target or crack level.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("mutant_shulker_turret_idle", ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public int tickTimer() {
        // Gives GeckoLib the entity's tick count f_19797_ as its animation clock.
        return this.f_19797_;
    }
}
