// Stand-in for Minecraft 1.19.2's WaterAvoidingRandomStrollGoal: random strolling that picks dry spots.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    protected final float f_25985_;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 0.001F); }
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed, float probability) { super(mob, speed); this.f_25985_ = probability; }

    @Override public boolean m_8036_() { return super.m_8036_(); }
    @Override public boolean m_8045_() { return super.m_8045_(); }
    @Override
    protected Vec3 m_7037_() {
        // The game searches land-only spots and, with chance f_25985_, a plain stroll spot; this
        // stub never reads f_25985_.
        for (int i = 0; i < 10; ++i) {
            Vec3 v = DefaultRandomPos.m_148403_(f_25725_, f_25725_.m_20072_() ? 15 : 10, 7);
            if (v != null && !f_25725_.f_19853_.m_6425_(new net.minecraft.core.BlockPos((int) Math.floor(v.f_82479_), (int) Math.floor(v.f_82480_), (int) Math.floor(v.f_82481_))).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) return v;
        }
        return null;
    }
}
