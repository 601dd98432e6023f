// Stand-in for Minecraft 1.19.2's HurtByTargetGoal: targets whoever last hurt the mob, and can alert others of its kind.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
    private boolean alertSameType;
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        int ts = f_26135_.m_21213_();
        LivingEntity attacker = f_26135_.m_21188_();
        if (ts == timestamp || attacker == null) return false;
        // The game also refuses a player attacker when the universal-anger game rule is on; this
        // stub never reads game rules.
        for (Class<?> c : toIgnoreDamage) if (c.isAssignableFrom(attacker.getClass())) return false;
        return m_26150_(attacker, HURT_BY_TARGETING);
    }
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) { this.alertSameType = true; this.toIgnoreAlert = toIgnoreAlert; return this; }
    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        f_26137_ = f_26135_.m_5448_();
        timestamp = f_26135_.m_21213_();
        f_26138_ = 300;
        if (alertSameType) m_26047_();
        super.m_8056_();
    }
    protected void m_26047_() {
        double d = m_7623_();
        AABB box = new AABB(f_26135_.m_20185_(), f_26135_.m_20186_(), f_26135_.m_20189_(), f_26135_.m_20185_() + 1.0D, f_26135_.m_20186_() + 1.0D, f_26135_.m_20189_() + 1.0D).m_82377_(d, 10.0D, d);
        // The game excludes spectators here and, for tamed mobs, mobs with a different owner; this
        // stub skips both checks.
        for (Mob other : f_26135_.f_19853_.m_6443_(f_26135_.getClass(), box, e -> true)) {
            if (other == f_26135_ || other.m_5448_() != null || other.m_7307_(f_26135_.m_21188_())) continue;
            boolean ignore = false;
            for (Class<?> c : toIgnoreAlert) if (other.getClass() == c) ignore = true;
            if (!ignore) m_5766_(other, f_26135_.m_21188_());
        }
    }
    protected void m_5766_(Mob mob, LivingEntity target) { mob.m_6710_(target); }
}
