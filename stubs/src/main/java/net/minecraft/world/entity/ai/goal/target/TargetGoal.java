// Stand-in for Minecraft 1.19.2's TargetGoal: keeps a mob's target while it stays attackable, in range and (if required) seen.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Team;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    private final boolean mustReach;
    private int unseenTicks;
    protected LivingEntity f_26137_;
    protected int f_26138_ = 60;

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.f_26135_ = mob; this.f_26136_ = mustSee; this.mustReach = mustReach; }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) target = f_26137_;
        if (target == null || !f_26135_.m_6779_(target)) return false;
        Team a = f_26135_.m_5647_(), b = target.m_5647_();
        if (a != null && a == b) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        if (f_26136_) {
            if (f_26135_.m_21574_().m_148306_(target)) unseenTicks = 0;
            else if (++unseenTicks > m_183277_(f_26138_)) return false;
        }
        if (target instanceof Player p && (p.m_150110_().f_35934_ || p.m_5833_())) return false;
        f_26135_.m_6710_(target);
        return true;
    }
    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }
    @Override public void m_8056_() { unseenTicks = 0; }
    @Override public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }
    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        // The game also rejects targets outside the mob's home restriction and, with mustReach
        // set, targets it cannot path to; this stub checks only the conditions, so mustReach is
        // never read.
        return target != null && conditions.m_26885_(f_26135_, target);
    }
    public TargetGoal m_26146_(int ticks) { f_26138_ = ticks; return this; }
}
