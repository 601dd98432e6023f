// Stand-in for Minecraft 1.19.2's BodyRotationControl: keeps a mob's body turned with its movement, and after a while with its head.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl implements Control {
    private final Mob mob;
    private int headStableTime;
    private float lastStableYHeadRot;

    public BodyRotationControl(Mob mob) { this.mob = mob; }

    public void m_8121_() {
        double dx = mob.m_20185_() - mob.f_19854_, dz = mob.m_20189_() - mob.f_19856_;
        if (dx * dx + dz * dz > 2.5000003E-7D) {
            mob.f_20883_ = mob.m_146908_();
            mob.f_20885_ = rotateIfNecessary(mob.f_20885_, mob.f_20883_, mob.m_8085_());
            lastStableYHeadRot = mob.f_20885_;
            headStableTime = 0;
        } else if (!(mob.m_146895_() instanceof Mob)) {
            if (Math.abs(mob.f_20885_ - lastStableYHeadRot) > 15.0F) {
                headStableTime = 0;
                lastStableYHeadRot = mob.f_20885_;
                mob.f_20883_ = rotateIfNecessary(mob.f_20883_, mob.f_20885_, mob.m_8085_());
            } else if (++headStableTime > 10) {
                float limit = Math.max(1.0F - Math.min(headStableTime - 10, 10) / 10.0F, 0.0F) * mob.m_8085_();
                mob.f_20883_ = rotateIfNecessary(mob.f_20883_, mob.f_20885_, limit);
            }
        }
    }
    private static float rotateIfNecessary(float current, float target, float max) {
        float d = LookControl.wrap(current - target);
        return d < -max ? target - max : d > max ? target + max : current;
    }
}
