// Stand-in for Minecraft 1.19.2's MeleeAttackGoal: walks to the target and hits it when in reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private Path path;
    private int ticksUntilNextPathRecalculation, ticksUntilNextAttack;
    private long lastCanUseCheck = -20;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
        this.f_25540_ = mob; this.speedModifier = speed; this.followingTargetEvenIfNotSeen = followEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // The game times this 20-tick cooldown with the level's game time.
        if (f_25540_.f_19797_ - lastCanUseCheck < 20L) return false;
        lastCanUseCheck = f_25540_.f_19797_;
        LivingEntity target = f_25540_.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        path = f_25540_.m_21573_().m_6570_(target, 0);
        return path != null || m_6639_(target) >= f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }
    @Override
    public boolean m_8045_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        if (!followingTargetEvenIfNotSeen) return !f_25540_.m_21573_().m_26571_();
        // The game also stops once the target leaves the mob's home restriction; this stub has no
        // such check.
        return !(target instanceof Player p) || !p.m_5833_() && !p.m_7500_();
    }
    @Override
    public void m_8056_() {
        f_25540_.m_21573_().m_26536_(path, speedModifier);
        f_25540_.m_21561_(true);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }
    @Override
    public void m_8041_() {
        if (f_25540_.m_5448_() instanceof Player p && (p.m_5833_() || p.m_7500_())) f_25540_.m_6710_(null);
        f_25540_.m_21561_(false);
        f_25540_.m_21573_().m_26573_();
    }
    @Override public boolean m_183429_() { return true; }
    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) return;
        f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double d = f_25540_.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
        // The game also repaths only if the target has moved at least a block since the last path,
        // or on a 5% roll.
        if ((followingTargetEvenIfNotSeen || f_25540_.m_21574_().m_148306_(target)) && ticksUntilNextPathRecalculation <= 0) {
            ticksUntilNextPathRecalculation = 4 + f_25540_.m_217043_().m_188503_(7);
            if (d > 1024.0D) ticksUntilNextPathRecalculation += 10; else if (d > 256.0D) ticksUntilNextPathRecalculation += 5;
            if (!f_25540_.m_21573_().m_5624_(target, speedModifier)) ticksUntilNextPathRecalculation += 15;
            ticksUntilNextPathRecalculation = m_186073_(ticksUntilNextPathRecalculation);
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, d);
    }
    protected void m_6739_(LivingEntity target, double distSq) {
        if (distSq <= m_6639_(target) && ticksUntilNextAttack <= 0) {
            ticksUntilNextAttack = m_186073_(20);
            f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            f_25540_.m_7327_(target);
        }
    }
    protected double m_6639_(LivingEntity target) { return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_(); }
}
