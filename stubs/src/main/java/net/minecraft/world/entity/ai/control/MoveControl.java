// Stand-in for Minecraft 1.19.2's MoveControl: turns a mob toward its wanted position and sets its walking speed, strafing and jumping.
package net.minecraft.world.entity.ai.control;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MoveControl implements Control {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    protected float f_24979_, f_24980_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed;
        if (f_24981_ != Operation.JUMPING) f_24981_ = Operation.MOVE_TO;
    }

    public void m_8126_() {
        // No method of this stub sets STRAFE; Minecraft's MoveControl enters it through
        // strafe(forward, right).
        if (f_24981_ == Operation.STRAFE) {
            float speed = (float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_));
            float fw = f_24979_, rt = f_24980_, len = (float) Math.sqrt(fw * fw + rt * rt);
            if (len < 1.0F) len = 1.0F;
            len = speed / len;
            fw *= len; rt *= len;
            float sin = (float) Math.sin(f_24974_.m_146908_() * ((float) Math.PI / 180F)), cos = (float) Math.cos(f_24974_.m_146908_() * ((float) Math.PI / 180F));
            if (!walkable(fw * cos - rt * sin, rt * cos + fw * sin)) { f_24979_ = 1.0F; f_24980_ = 0.0F; }
            f_24974_.m_7910_(speed);
            f_24974_.m_21564_(f_24979_);
            f_24974_.m_21570_(f_24980_);
            f_24981_ = Operation.WAIT;
        } else if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_(), dy = f_24976_ - f_24974_.m_20186_();
            if (dx * dx + dy * dy + dz * dz < 2.5000003E-7F) { f_24974_.m_21564_(0.0F); return; }
            float yaw = (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F;
            f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
            f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
            BlockPos pos = f_24974_.m_20183_();
            BlockState state = f_24974_.f_19853_.m_8055_(pos);
            VoxelShape shape = state.m_60812_(f_24974_.f_19853_, pos);
            if (dy > f_24974_.getStepHeight() && dx * dx + dz * dz < Math.max(1.0F, f_24974_.m_20205_())
                    || !shape.m_83281_() && f_24974_.m_20186_() < shape.m_83297_(Direction.Axis.Y) + pos.m_123342_() && !state.m_204336_(BlockTags.f_13103_) && !state.m_204336_(BlockTags.f_13039_)) {
                f_24974_.m_21569_().m_24901_();
                f_24981_ = Operation.JUMPING;
            }
        } else if (f_24981_ == Operation.JUMPING) {
            f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
            if (f_24974_.m_20096_()) f_24981_ = Operation.WAIT;
        } else {
            f_24974_.m_21564_(0.0F);
        }
    }
    private boolean walkable(float dx, float dz) {
        PathNavigation nav = f_24974_.m_21573_();
        NodeEvaluator ev = nav == null ? null : nav.m_26575_();
        return ev == null || ev.m_8086_(f_24974_.f_19853_, (int) Math.floor(f_24974_.m_20185_() + dx), f_24974_.m_146904_(), (int) Math.floor(f_24974_.m_20189_() + dz)) == BlockPathTypes.WALKABLE;
    }
    protected float m_24991_(float from, float to, float max) {
        float d = LookControl.wrap(to - from);
        d = Math.max(-max, Math.min(max, d));
        float r = from + d;
        if (r < 0.0F) r += 360.0F; else if (r > 360.0F) r -= 360.0F;
        return r;
    }

    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
