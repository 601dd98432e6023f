/*
 * Navigator for the climber mob, built on the marking ground navigator. Its PathFinder uses a
 * ClimberNodeEvaluator, which it stores in f_26508_; the four flag accessors at the end read and
 * write that evaluator. It treats the mob as able to follow a path when m_26576_ and m_26574_ both
 * hold, or whenever m_20159_ is false, and measures position from m_20182_. Its tick replaces the
 * parent tick entirely. It optionally draws path markers, advances past a node once the mob's
 * block coordinates match it, and hands the next node position to the mob's move control.
 */
package com.raldalix.mutantmore.pathfinding;

import com.raldalix.mutantmore.init.ParticleTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

public class ClimberNavigation extends MarkedGroundPathNavigator {

    public ClimberNavigation(Mob mob, Level level, boolean createTestIndicators) {
        super(mob, level, createTestIndicators);
    }

    protected PathFinder m_5532_(int maxVisitedNodes) {
        // The evaluator is kept in the field as well as passed to the PathFinder, so that m_26477_
        // through m_26492_ act on the same instance that plans paths.
        this.f_26508_ = new ClimberNodeEvaluator();
        this.f_26508_.m_77351_(true);
        return new PathFinder(this.f_26508_, maxVisitedNodes);
    }

    protected boolean m_7632_() {
        // If the mob's m_20159_ is false, this returns true regardless of the other two checks.
        return (this.m_26576_() && m_26574_()) || !this.f_26494_.m_20159_();
    }

    protected Vec3 m_7475_() {
        return this.f_26494_.m_20182_();
    }

    public Path m_6570_(Entity entity, int accuracy) {
        // The path targets the entity's block position; m_7864_ receives the accuracy unchanged.
        return this.m_7864_(entity.m_20183_(), accuracy);
    }

    @Override
    public void m_7638_() {
        // These markers copy the parent navigator's code, because this override does not call the
        // parent tick.
        if(createTestIndicators) {
            this.f_26494_.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 1, true, false));
            if (this.m_26570_() != null) {
                for (int i = 0; i < this.m_26570_().m_77398_(); ++i) {
                    // When f_46443_ is true, particles are added directly at node corners.
                    // Otherwise the level is cast to ServerLevel and sends two FIRE_TRAIL
                    // particles centred 0.5 into the block.
                    if (this.f_26495_.f_46443_) {
                        this.f_26495_.m_7107_(ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), this.m_26570_().m_77396_(i).m_123341_(), this.m_26570_().m_77396_(i).m_123342_(), this.m_26570_().m_77396_(i).m_123343_(), 0.0D, 0.0D, 0.0D);
                    } else {
                        ((ServerLevel) this.f_26495_).m_8767_(ParticleTypeInit.FIRE_TRAIL.get(), (double) this.m_26570_().m_77396_(i).m_123341_() + 0.5, this.m_26570_().m_77396_(i).m_123342_(), (double) this.m_26570_().m_77396_(i).m_123343_() + 0.5, 2, 0.0D, 0.0D, 0.0D, 0D);
                    }
                }
                if (this.m_26570_().m_77395_() != null) {
                    ((ServerLevel) this.f_26495_).m_8767_(ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), (double) this.m_26570_().m_77395_().m_77288_().m_123341_() + 0.5, this.m_26570_().m_77395_().m_77288_().m_123342_(), (double) this.m_26570_().m_77395_().m_77288_().m_123343_() + 0.5, 2, 0.0D, 0.0D, 0.0D, 0D);
                }
            }
        }

        // The tick counter advances before path handling, even when there is no path.
        ++this.f_26498_;
            if (this.f_26506_) {
                // A pending f_26506_ flag makes the path get recomputed before this tick follows
                // it.
                this.m_26569_();
            }

            if (!this.m_26571_()) {
                if (this.m_7632_()) {
                    this.m_7636_();
            } else if (this.f_26496_ != null && !this.f_26496_.m_77392_()) {
             Vec3 nextPos = this.f_26496_.m_77380_(this.f_26494_);
                // A node is skipped only when all three floored coordinates of its position equal
                // the mob's block coordinates. For example, a node at (10.5, 64.0, -3.2) matches a
                // mob standing in block (10, 64, -4).
                if (this.f_26494_.m_146903_() == Mth.m_14107_(nextPos.f_82479_) && this.f_26494_.m_146904_() == Mth.m_14107_(nextPos.f_82480_) && this.f_26494_.m_146907_() == Mth.m_14107_(nextPos.f_82481_)) {
                   this.f_26496_.m_77374_();
                }
            }

            // Path debug data is sent every tick, whether or not the path advanced.
            DebugPackets.m_133703_(this.f_26495_, this.f_26494_, this.f_26496_, this.f_26505_);
            if (!this.m_26571_()) {
                Vec3 nextPos = this.f_26496_.m_77380_(this.f_26494_);
                // The next node position and speed factor f_26497_ go to the move control, which
                // clears its request after one tick, so this call is repeated every tick.
                this.f_26494_.m_21566_().m_6849_(nextPos.f_82479_, nextPos.f_82480_, nextPos.f_82481_, this.f_26497_);
            }
        }
    }

    /**
     * These accessors delegate directly to f_26508_; m_148216_ and m_26492_ both return its
     * m_77357_ value.
     */
    public void m_26477_(boolean enabled) {
        this.f_26508_.m_77355_(enabled);
    }

    public boolean m_148216_() {
        return this.f_26508_.m_77357_();
    }

    public void m_148214_(boolean enabled) {
        this.f_26508_.m_77351_(enabled);
    }

    public boolean m_26492_() {
        return this.f_26508_.m_77357_();
    }

    public boolean m_6342_(BlockPos pos) {
        // Whether the position is accepted is left entirely to the block state at pos, checked
        // against this mob.
        return this.f_26495_.m_8055_(pos).m_60634_(this.f_26495_, pos, this.f_26494_);
    }
}
