// Stand-in for Minecraft 1.19.2's TargetingConditions: whether one living entity may target or notice another (range, sight, combat rules, a selector).
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true, testInvisible = true;
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.isCombat = combat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }
    public static TargetingConditions m_148353_() { return new TargetingConditions(false); }
    public TargetingConditions m_26883_(double range) { this.range = range; return this; }
    public TargetingConditions m_148355_() { this.checkLineOfSight = false; return this; }
    public TargetingConditions m_26893_() { this.testInvisible = false; return this; }
    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) { this.selector = selector; return this; }

    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_142065_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (attacker == null) {
            return !isCombat || target.m_142066_() && target.f_19853_.m_46791_() != Difficulty.PEACEFUL;
        }
        if (isCombat && (!attacker.m_6779_(target) || !attacker.m_6549_(target.m_6095_()) || attacker.m_7307_(target))) return false;
        if (range > 0.0D) {
            double vis = testInvisible ? target.m_20968_(attacker) : 1.0D;
            double max = Math.max(range * vis, 2.0D);
            if (attacker.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > max * max) return false;
        }
        return !checkLineOfSight || !(attacker instanceof Mob mob) || mob.m_21574_().m_148306_(target);
    }
}
