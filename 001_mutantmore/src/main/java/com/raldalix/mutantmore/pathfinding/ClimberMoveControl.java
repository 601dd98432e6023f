/*
 * Move control for a mob that moves through the air straight at its target. On each MOVE_TO
 * request it consumes the request, calls m_20242_(true), and sets speed from the movement
 * attribute, doubled when m_20096_ is false. It then sets a vertical speed of the same size toward
 * the target height, or halts vertical motion near that height. Turning only happens for
 * TestClimber mobs that are neither going up nor going down. Outside MOVE_TO it zeroes both speeds
 * and calls m_20242_(false) unless hoversInPlace is set.
 */
package com.raldalix.mutantmore.pathfinding;

import com.raldalix.mutantmore.entities.TestClimber;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public class ClimberMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public ClimberMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
            // The operation is reset to WAIT first, so the navigator has to issue a new target
            // each tick to keep the mob moving.
            this.f_24981_ = MoveControl.Operation.WAIT;
            this.f_24974_.m_20242_(true);
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double distanceSq = dx * dx + dy * dy + dz * dz;
            // A squared distance under 2.5E-7 means the mob is within about 0.0005 blocks of the
            // target. It counts as arrived, and both speeds are zeroed.
            if (distanceSq < (double)2.5000003E-7F) {
                this.f_24974_.m_21567_(0.0F);
                this.f_24974_.m_21564_(0.0F);
                return;
            }

            // The angle from m_14136_(dz, dx) is converted from radians to degrees, then offset by
            // 90 degrees to give the facing yaw.
            float targetYaw = (float)(Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
            if (f_24974_ instanceof TestClimber && !((TestClimber)f_24974_).isGoingUp() && !((TestClimber)f_24974_).isGoingDown()) {
                // Mobs that are not TestClimber never turn here. A TestClimber that is climbing up
                // or down keeps its current yaw.
                this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), targetYaw, 90.0F));
            }

            float speed = (float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_));
            if (this.f_24974_.m_20096_()) {
                this.f_24974_.m_7910_(speed);
            } else {
                // When m_20096_ is false the speed is doubled. For example, a factor of 1.0 with
                // an attribute of 0.25 gives 0.25 on the ground and 0.5 otherwise.
                this.f_24974_.m_7910_(speed * 2.0F);
            }

            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > (double)1.0E-5F || Math.abs(horizontalDistance) > (double)1.0E-5F) {
                float pitch = -((float)(Mth.m_14136_(dy, horizontalDistance) * (double)(180F / (float)Math.PI)));
                // close to the target height while still moving: stop vertical motion instead of overshooting
                if ((this.f_24974_.m_20186_() >= this.f_24976_ - 0.05D && this.f_24974_.m_20186_() < this.f_24976_ - 0.0D || this.f_24974_.m_20186_() <= this.f_24976_ + 0.05D && this.f_24974_.m_20186_() > this.f_24976_ - 0.0D) && (this.f_24974_.m_20184_().f_82480_ != 0.0D || this.f_24974_.m_20184_().f_82481_ != 0.0D || this.f_24974_.m_20184_().f_82479_ != 0.0D)) {
                    this.f_24974_.m_21567_(0.001F);
                    // Vertical velocity is zeroed while the horizontal components are kept. The
                    // band is within 0.05 of the target but not exactly at it: with a target of
                    // 64, a y of 63.97 qualifies and a y of 64 does not.
                    this.f_24974_.m_20334_(this.f_24974_.m_20184_().f_82479_, 0.0D, this.f_24974_.m_20184_().f_82481_);
                } else {
                    // The sign of dy alone chooses up or down, always at the full horizontal
                    // speed.
                    this.f_24974_.m_21567_(dy > 0.0D ? speed : -speed);
                }
            }
        } else {
            // Mobs built with hoversInPlace keep the m_20242_(true) state set during MOVE_TO, even
            // while idle.
            if (!this.hoversInPlace) {
                this.f_24974_.m_20242_(false);
            }

            this.f_24974_.m_21567_(0.0F);
            this.f_24974_.m_21564_(0.0F);
        }
    }
}
