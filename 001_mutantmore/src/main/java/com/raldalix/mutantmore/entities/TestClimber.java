/*
 * A test mob that climbs using ClimberNavigation and ClimberMoveControl, wanders, targets players
 * and iron golems, and plays one looping GeckoLib animation. Each m_6075_ call checks the blocks
 * around its position to set three synced flags: going up, going down and upside down. When a side
 * block is solid, it also turns its yaw toward it. The flags are registered in m_8097_, so they
 * work through the synced data. They are also written to and read from the saved tag. m_142535_
 * always returns false, and step height is 1.6.
 */
package com.raldalix.mutantmore.entities;

import com.raldalix.mutantmore.ai.goals.AllDirectionsTargetGoal;
import com.raldalix.mutantmore.ai.goals.ApproachTargetGoal;
import com.raldalix.mutantmore.pathfinding.ClimberMoveControl;
import com.raldalix.mutantmore.pathfinding.ClimberNavigation;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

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

public class TestClimber extends PathfinderMob implements IAnimatable, IAnimationTickable {
    /**
     * Each boolean accessor must be defined in m_8097_ before its getter or setter runs. The
     * getters and setters below read and write only these synced values.
     */
    private static final EntityDataAccessor<Boolean> GOING_UP = SynchedEntityData.m_135353_(TestClimber.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> GOING_DOWN = SynchedEntityData.m_135353_(TestClimber.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> UPSIDE_DOWN = SynchedEntityData.m_135353_(TestClimber.class, EntityDataSerializers.f_135035_);
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public TestClimber(EntityType<? extends TestClimber> type, Level level) {
        super(type, level);

        // Replaces the move control set by the superclass with ClimberMoveControl, passing 90 and
        // false, so goals steer through the climbing controller.
        this.f_21342_ = new ClimberMoveControl(this, 90, false);
    }


    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Supplies ClimberNavigation in place of the default, so paths can run along walls. The
        // control set in the constructor follows these paths.
        return new ClimberNavigation(this, level, true);
    }

    /**
     * The goal selector orders goals by priority number, not by insertion order. So the stroll at
     * 5 still ranks above the look goals at 6 to 8. Both target goals share priority 1 and pass
     * 6000 to m_26146_.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new ApproachTargetGoal(this, 0.0D, 1.0D, true));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Mob.class, 7.5F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, new AllDirectionsTargetGoal<>(this, Player.class, true).m_26146_(6000));
        this.f_21346_.m_25352_(1, new AllDirectionsTargetGoal<>(this, IronGolem.class, true).m_26146_(6000));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // All three flags start false. m_6075_ is what sets them during play.
        this.f_19804_.m_135372_(GOING_UP, false);
        this.f_19804_.m_135372_(GOING_DOWN, false);
        this.f_19804_.m_135372_(UPSIDE_DOWN, false);

    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("GoingUp", isGoingUp());
        compound.m_128379_("GoingDown", isGoingDown());
        compound.m_128379_("UpsideDown", isUpsideDown());
    }

    /**
     * Uses the setters rather than plain fields, so loaded values also reach the synced data.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        setGoingUp(compound.m_128471_("GoingUp"));
        setGoingDown(compound.m_128471_("GoingDown"));
        setUpsideDown(compound.m_128471_("UpsideDown"));
    }


    public boolean isGoingUp() {
        return this.f_19804_.m_135370_(GOING_UP);
    }

    public void setGoingUp(boolean goingUp) {
        this.f_19804_.m_135381_(GOING_UP, goingUp);
    }

    public boolean isGoingDown() {
        return this.f_19804_.m_135370_(GOING_DOWN);
    }

    public void setGoingDown(boolean goingDown) {
        this.f_19804_.m_135381_(GOING_DOWN, goingDown);
    }

    public boolean isUpsideDown() {
        return this.f_19804_.m_135370_(UPSIDE_DOWN);
    }

    public void setUpsideDown(boolean pUpsideDown) {
        this.f_19804_.m_135381_(UPSIDE_DOWN, pUpsideDown);
    }

    /**
     * Cases are checked in order. A solid block below clears every flag. Otherwise, any of the
     * eight side or corner neighbours being solid means climbing. Otherwise, a solid block above
     * sets upside-down. If none apply, for example in open air, all flags keep their previous
     * values.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();

        if (isntAir(this.m_20183_().m_7495_())) {
            setGoingUp(false);
            setGoingDown(false);
            setUpsideDown(false);
        } else if (isntAir(this.m_20183_().m_122012_())
                || isntAir(this.m_20183_().m_122029_())
                || isntAir(this.m_20183_().m_122019_())
                || isntAir(this.m_20183_().m_122024_())
                || isntAir(this.m_20183_().m_122012_().m_122024_())
                || isntAir(this.m_20183_().m_122019_().m_122029_())
                || isntAir(this.m_20183_().m_122012_().m_122029_())
                || isntAir(this.m_20183_().m_122019_().m_122024_())
        ) {
            // Vertical speed of exactly 0 counts as going down. Only a positive value sets going
            // up.
            if (this.m_20184_().f_82480_ > 0D) {
                setGoingUp(true);
                setGoingDown(false);
            } else {
                setGoingUp(false);
                setGoingDown(true);
            }
            setUpsideDown(false);

            // The first solid neighbour in this chain sets the yaw. For example, solid blocks at
            // both m_122019_ and m_122024_ give 0, since m_122019_ is checked first. The
            // m_122019_().m_122029_() corner appears in the condition above but not here, so
            // touching only that block leaves the yaw unchanged.
            if (isntAir(this.m_20183_().m_122019_())) {
                this.m_146922_(0);
            } else if (isntAir(this.m_20183_().m_122019_().m_122024_())) {
                this.m_146922_(45F);
            } else if (isntAir(this.m_20183_().m_122024_())) {
                this.m_146922_(90F);
            } else if (isntAir(this.m_20183_().m_122012_().m_122024_())) {
                this.m_146922_(135F);
            } else if (isntAir(this.m_20183_().m_122012_())) {
                this.m_146922_(180F);
            } else if (isntAir(this.m_20183_().m_122012_().m_122029_())) {
                this.m_146922_(-135F);
            } else if (isntAir(this.m_20183_().m_122029_())) {
                this.m_146922_(-90F);
            }
        } else if (isntAir(this.m_20183_().m_7494_())) {
            setGoingUp(false);
            setGoingDown(false);
            setUpsideDown(true);
        }
    }

    /**
     * True when the block state at the position fails m_60795_. Every neighbour test in m_6075_
     * uses it.
     */
    public boolean isntAir(BlockPos posAt) {
        return !this.f_19853_.m_8055_(posAt).m_60795_();
    }

    // So it can step onto blocks, makes the movement look more fluid
    @Override
    public float getStepHeight() {
        // At 1.6, the mob steps up a one-block ledge and then some, instead of jumping.
        return 1.6F;
    }

    /**
     * Starts from Mob.m_21552_ and sets seven attributes. Among them, f_22276_ is 250 and f_22281_
     * is 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 250D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22280_, 0.25D).m_22268_(Attributes.f_22277_, 64D).m_22268_(Attributes.f_22281_, 0D).m_22268_(Attributes.f_22284_, 10D).m_22268_(Attributes.f_22278_, 0.5D);
    }

    @Override
    public int tickTimer() {
        // Gives GeckoLib the entity's tick counter f_19797_ to drive animation timing.
        return f_19797_;
    }

    // Implement GeckoLib IAnimatable
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Always plays the same looping "test_climber" animation. The climbing flags do not change
        // what is played here.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("test_climber", ILoopType.EDefaultLoopTypes.LOOP));

        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The controller is named "controller" and uses a transition length of 2 ticks between
        // animations.
        data.addAnimationController(new AnimationController(this, "controller", 2, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
