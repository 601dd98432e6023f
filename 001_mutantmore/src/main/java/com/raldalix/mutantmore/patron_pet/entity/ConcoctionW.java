/*
 * Drives a patron pet's animation, sound and particle behaviour. GeckoLib calls predicate through
 * the single controller to pick one of four animations: sit, walk, idle or rare idle. Which idle
 * plays depends on specialAnimationTick. m_6075_ starts that 30-tick counter on a random roll
 * while the pet is nearly still, then passes byte 4 to m_7605_. m_7822_ sets the same counter when
 * it receives byte 4, and m_6075_ counts it down.
 */
package com.raldalix.mutantmore.patron_pet.entity;

import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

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

public class ConcoctionW extends AbstractPatronPet implements IAnimatable, IAnimationTickable {
    /**
     * One factory per entity, built from this instance and handed out by getFactory.
     */
    private AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public int tickTimer() {
        return this.f_19797_;
    }
    private int specialAnimationTick;

    public ConcoctionW(EntityType<? extends ConcoctionW> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The checks run in order, so m_20159_() wins over movement and a sitting pet never walks.
     * Otherwise a limb swing strictly between -0.05 and 0.05 counts as standing: 0.04 gives an
     * idle and 0.05 gives the walk.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (this.m_20159_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("concoction_w_sit", ILoopType.EDefaultLoopTypes.LOOP));
        }
        else if (event.getLimbSwingAmount() > -0.05F && event.getLimbSwingAmount() < 0.05F) {
            // The rare idle plays only while the counter is still positive, that is for the calls
            // after m_6075_ or m_7822_ set it to 30.
            if (this.specialAnimationTick > 0) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("concoction_w_idle_rare", ILoopType.EDefaultLoopTypes.LOOP));
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("concoction_w_idle", ILoopType.EDefaultLoopTypes.LOOP));
            }
        }
        else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("concoction_w_walk", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The 5.0F is GeckoLib's transition length in ticks when predicate switches animations.
        data.addAnimationController(new AnimationController(this, "controller", 5.0F, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    protected SoundEvent m_7515_() {
        return SoundEventInit.CONCOCTION_W_AMBIENT.get();
    }

    protected float m_6121_() {
        return 0.5F;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Plays the step sound at 0.25F with m_6100_() as the last argument, whereas m_21229_ uses
        // 0.75F and a fixed 0.5f.
        this.m_5496_(SoundEventInit.CONCOCTION_W_STEP.get(), 0.25F, this.m_6100_());
    }

    @Override
    protected void m_21229_() {
        this.m_5496_(SoundEventInit.CONCOCTION_W_STEP.get(), 0.75F, 0.5f);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Vec3 deltaMovement = this.m_20184_();
        float groundSpeed = Mth.m_14116_((float)(deltaMovement.f_82479_ * deltaMovement.f_82479_ + deltaMovement.f_82481_ * deltaMovement.f_82481_));
        // All four conditions must hold: f_46443_ is false, ground speed is at most 0.1, no rare
        // idle is running, and m_188503_(250) returns 0. The ground speed comes from the f_82479_
        // and f_82481_ components of m_20184_(), squared and summed.
        if (!this.f_19853_.f_46443_ && groundSpeed <= 0.1F && this.specialAnimationTick <= 0 && this.f_19796_.m_188503_(250) == 0) {
            // The counter is set before the decrement below, so it reads 29 once this call ends.
            this.specialAnimationTick = 30;
            this.f_19853_.m_7605_(this, (byte)4);
            this.m_8032_();
        }
        if (this.specialAnimationTick > 0) {
            --this.specialAnimationTick;
        }
    }

    @Override
    public void spawnParticles() {
        // Emits one bubble only when m_188499_() is true. Each speed component is m_188583_()
        // scaled by 0.02, and the bubble starts 0.25 above m_20187_().
        if (this.f_19796_.m_188499_()) {
            double xSpeed = this.f_19796_.m_188583_() * 0.02D;
            double ySpeed = this.f_19796_.m_188583_() * 0.02D;
            double zSpeed = this.f_19796_.m_188583_() * 0.02D;
            this.f_19853_.m_7107_(ParticleTypeInit.CONCOCTION_BUBBLE.get(), this.m_20208_(1.0D), this.m_20187_() + 0.25D, this.m_20262_(1.0D), xSpeed, ySpeed, zSpeed);
        }
    }

    @Override
    public void m_7822_(byte b) {
        // Byte 4 is the value m_6075_ passes to m_7605_; here it only sets the counter. Every
        // other byte is handed to super.
        if (b ==4) {
            this.specialAnimationTick = 30;
        } else {
            super.m_7822_(b);
        }
    }
}
