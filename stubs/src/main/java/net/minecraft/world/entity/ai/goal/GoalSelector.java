// Stand-in for Minecraft 1.19.2's GoalSelector: starts, stops and ticks a mob's goals by priority and control flags.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() { public boolean m_8036_() { return false; } }) {
        @Override public boolean m_7620_() { return false; }
    };
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public void m_148096_() { availableGoals.forEach(WrappedGoal::m_8041_); availableGoals.clear(); lockedFlags.clear(); }

    private static boolean hasAny(WrappedGoal g, EnumSet<Goal.Flag> flags) { for (Goal.Flag f : g.m_7684_()) if (flags.contains(f)) return true; return false; }
    private boolean replaceable(WrappedGoal g) { for (Goal.Flag f : g.m_7684_()) if (!lockedFlags.getOrDefault(f, NO_GOAL).m_25625_(g)) return false; return true; }

    public void m_25373_() {
        for (WrappedGoal g : availableGoals.toArray(new WrappedGoal[0]))
            if (g.m_7620_() && (hasAny(g, disabledFlags) || !g.m_8045_())) g.m_8041_();
        lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());
        for (WrappedGoal g : availableGoals.toArray(new WrappedGoal[0])) {
            if (!g.m_7620_() && !hasAny(g, disabledFlags) && replaceable(g) && g.m_8036_()) {
                for (Goal.Flag f : g.m_7684_()) { lockedFlags.getOrDefault(f, NO_GOAL).m_8041_(); lockedFlags.put(f, g); }
                g.m_8056_();
            }
        }
        m_186081_(true);
    }
    public void m_186081_(boolean all) {
        for (WrappedGoal g : availableGoals.toArray(new WrappedGoal[0])) if (g.m_7620_() && (all || g.m_183429_())) g.m_8037_();
    }
    public void m_25355_(Goal.Flag f) { disabledFlags.add(f); }
    public void m_25374_(Goal.Flag f) { disabledFlags.remove(f); }
    public void m_25360_(Goal.Flag f, boolean enabled) { if (enabled) m_25374_(f); else m_25355_(f); }
}
