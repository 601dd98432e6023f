// Stand-in for Minecraft 1.19.2's LookAtPlayerGoal: now and then a mob looks at the nearest entity of a kind (or its target).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    protected Entity f_25513_;
    protected final float f_25514_;
    private int lookTime;
    protected final float f_25515_;
    private final boolean onlyHorizontal;
    protected final Class<? extends LivingEntity> f_25516_;
    protected final TargetingConditions f_25517_;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) { this(mob, type, distance, 0.02F); }
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability) { this(mob, type, distance, probability, false); }
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability, boolean onlyHorizontal) {
        this.f_25512_ = mob; this.f_25516_ = type; this.f_25514_ = distance; this.f_25515_ = probability; this.onlyHorizontal = onlyHorizontal;
        m_7021_(EnumSet.of(Flag.LOOK));
        // For Player targets the game adds a selector that excludes entities riding this mob; this
        // stub adds none.
        this.f_25517_ = TargetingConditions.m_148353_().m_26883_(distance);
    }

    @Override
    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= f_25515_) return false;
        // The game runs the search even when a target exists, and its result, even null, replaces
        // the target; here the target wins.
        if (f_25512_.m_5448_() != null) f_25513_ = f_25512_.m_5448_();
        else f_25513_ = f_25512_.f_19853_.m_45963_(f_25516_, f_25517_, f_25512_, f_25512_.m_20185_(), f_25512_.m_20188_(), f_25512_.m_20189_(), f_25512_.m_20191_().m_82377_(f_25514_, 3.0D, f_25514_));
        return f_25513_ != null;
    }
    @Override
    public boolean m_8045_() {
        return f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= (double) (f_25514_ * f_25514_) && lookTime > 0;
    }
    @Override public void m_8056_() { lookTime = m_186073_(40 + f_25512_.m_217043_().m_188503_(40)); }
    @Override public void m_8041_() { f_25513_ = null; }
    @Override
    public void m_8037_() {
        if (f_25513_.m_6084_()) {
            f_25512_.m_21563_().m_24946_(f_25513_.m_20185_(), onlyHorizontal ? f_25512_.m_20188_() : f_25513_.m_20188_(), f_25513_.m_20189_());
            --lookTime;
        }
    }
}
