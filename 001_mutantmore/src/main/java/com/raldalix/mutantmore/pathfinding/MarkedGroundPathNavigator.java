/*
 * Ground navigator that, after the normal navigation tick, optionally marks its mob and current
 * path for testing. When createTestIndicators is set, it applies a 10-tick effect instance to the
 * mob each tick and emits particles at every path node. It also emits a marker at the node
 * returned by m_77395_.
 */
package com.raldalix.mutantmore.pathfinding;

import com.raldalix.mutantmore.init.ParticleTypeInit;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class MarkedGroundPathNavigator extends GroundPathNavigation {
    /**
     * This field is public and is also read by ClimberNavigation, whose own tick repeats these
     * markers.
     */
    public boolean createTestIndicators;


    public MarkedGroundPathNavigator(Mob mob, Level level, boolean createTestIndicators) {
        super(mob, level);
        this.createTestIndicators = createTestIndicators;
    }

    @Override
    public void m_7638_() {
        // The parent tick runs first, so the markers show the path as updated on this tick.
        super.m_7638_();
        if(createTestIndicators) {
            this.f_26494_.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 10, 1, true, false));
            if (this.m_26570_() != null) {
                for (int i = 0; i < this.m_26570_().m_77398_(); ++i) {
                    if (this.f_26495_.f_46443_) {
                        // On the f_46443_ branch, particles sit at node corners. The server branch
                        // instead sends two FIRE_TRAIL particles offset by 0.5 to the block
                        // centre.
                        this.f_26495_.m_7107_(ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), this.m_26570_().m_77396_(i).m_123341_(), this.m_26570_().m_77396_(i).m_123342_(), this.m_26570_().m_77396_(i).m_123343_(), 0.0D, 0.0D, 0.0D);
                    } else {
                        ((ServerLevel) this.f_26495_).m_8767_(ParticleTypeInit.FIRE_TRAIL.get(), (double) this.m_26570_().m_77396_(i).m_123341_() + 0.5, this.m_26570_().m_77396_(i).m_123342_(), (double) this.m_26570_().m_77396_(i).m_123343_() + 0.5, 2, 0.0D, 0.0D, 0.0D, 0D);
                    }
                }
                // The end marker always goes through the ServerLevel cast, with no f_46443_ check.
                if (this.m_26570_().m_77395_() != null) {
                    ((ServerLevel) this.f_26495_).m_8767_(ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), (double) this.m_26570_().m_77395_().m_77288_().m_123341_() + 0.5, this.m_26570_().m_77395_().m_77288_().m_123342_(), (double) this.m_26570_().m_77395_().m_77288_().m_123343_() + 0.5, 2, 0.0D, 0.0D, 0.0D, 0D);
                }
            }
        }
    }
}
