/*
 * Ground move control that handles three operations. STRAFE scales the requested forward and
 * sideways input to the attribute speed, checks that the resulting spot is WALKABLE, and otherwise
 * falls back to straight forward movement. MOVE_TO turns toward the target by at most maxRot, only
 * on ticks divisible by rotateInterval, and starts a jump when the target is high and close or the
 * mob is inside a block's collision shape. JUMPING keeps applying speed until m_20096_ holds and
 * then returns to WAIT. Any other operation zeroes forward speed.
 */
package com.raldalix.mutantmore.pathfinding;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ImprovedMoveControl extends MoveControl {
    /**
     * This is the per-turn yaw limit passed to m_24991_; larger values let the mob snap toward its
     * target.
     */
    public float maxRot;
    /**
     * This value is used as a modulus of the mob's tick count, so it must not be zero. A value of
     * 1 turns the mob every tick.
     */
    public int rotateInterval = 1;

    public ImprovedMoveControl(Mob mob, float maxRot, int rotateInterval) {
        super(mob);
        this.maxRot = maxRot;
        this.rotateInterval = rotateInterval;
    }

    public void m_8126_() {
        if (this.f_24981_ == MoveControl.Operation.STRAFE) {
            float movementSpeed = (float)this.f_24974_.m_21133_(Attributes.f_22279_);
            float speed = (float)this.f_24978_ * movementSpeed;
            float forward = this.f_24979_;
            float strafe = this.f_24980_;
            float length = Mth.m_14116_(forward * forward + strafe * strafe);
            // The length is raised to at least 1, so small inputs are not magnified. For example,
            // an input of (0.5, 0) becomes 0.5 * speed, while (3, 4) has length 5 and each part
            // becomes a fifth of speed.
            if (length < 1.0F) {
                length = 1.0F;
            }

            length = speed / length;
            forward *= length;
            strafe *= length;
            // The input is rotated by the mob's yaw into world X/Z offsets. These offsets are used
            // only for the walkability check.
            float sin = Mth.m_14031_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float cos = Mth.m_14089_(this.f_24974_.m_146908_() * ((float)Math.PI / 180F));
            float offsetX = forward * cos - strafe * sin;
            float offsetZ = strafe * cos + forward * sin;
            // If the offset spot is not WALKABLE, strafing becomes plain forward input of 1 with
            // no sideways part.
            if (!this.m_24996_(offsetX, offsetZ)) {
                this.f_24979_ = 1.0F;
                this.f_24980_ = 0.0F;
            }

            this.f_24974_.m_7910_(speed);
            this.f_24974_.m_21564_(this.f_24979_);
            this.f_24974_.m_21570_(this.f_24980_);
            // Strafing lasts a single tick unless it is requested again.
            this.f_24981_ = MoveControl.Operation.WAIT;
        } else if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
            this.f_24981_ = MoveControl.Operation.WAIT;
            double dx = this.f_24975_ - this.f_24974_.m_20185_();
            double dz = this.f_24977_ - this.f_24974_.m_20189_();
            double dy = this.f_24976_ - this.f_24974_.m_20186_();
            double distanceSq = dx * dx + dy * dy + dz * dz;
            // A squared distance under 2.5E-7 (about 0.0005 blocks) counts as arrived, so forward
            // speed is zeroed.
            if (distanceSq < (double)2.5000003E-7F) {
                this.f_24974_.m_21564_(0.0F);
                return;
            }

            float targetYaw = (float)(Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
            // only turn every rotateInterval ticks
            if (this.f_24974_.f_19797_ % rotateInterval == 0) this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), targetYaw, maxRot));

            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
            BlockPos blockpos = this.f_24974_.m_20183_();
            BlockState blockstate = this.f_24974_.f_19853_.m_8055_(blockpos);
            VoxelShape voxelshape = blockstate.m_60812_(this.f_24974_.f_19853_, blockpos);
            // A jump starts in either of two cases. The first is when the target is higher than
            // step height and horizontally within the larger of 1 or m_20205_. The second is when
            // the mob's y is below the top of a non-empty collision shape in its own block, and
            // that block is in neither tag.
            if (dy > (double)this.f_24974_.getStepHeight() && dx * dx + dz * dz < (double)Math.max(1.0F, this.f_24974_.m_20205_()) || !voxelshape.m_83281_() && this.f_24974_.m_20186_() < voxelshape.m_83297_(Direction.Axis.Y) + (double)blockpos.m_123342_() && !blockstate.m_204336_(BlockTags.f_13103_) && !blockstate.m_204336_(BlockTags.f_13039_)) {
                this.f_24974_.m_21569_().m_24901_();
                // Switching to JUMPING means later ticks only keep up speed until the mob lands.
                this.f_24981_ = MoveControl.Operation.JUMPING;
            }
        } else if (this.f_24981_ == MoveControl.Operation.JUMPING) {
            this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
            if (this.f_24974_.m_20096_()) {
                this.f_24981_ = MoveControl.Operation.WAIT;
            }
        } else {
            this.f_24974_.m_21564_(0.0F);
        }

    }

    /**
     * This returns false only when both a navigation and its evaluator exist and the cell at the
     * floored offset position, at the mob's block y, is not WALKABLE. A missing navigation or
     * evaluator counts as passable.
     */
    public boolean m_24996_(float offsetX, float offsetZ) {
        PathNavigation pathnavigation = this.f_24974_.m_21573_();
        if (pathnavigation != null) {
            NodeEvaluator nodeevaluator = pathnavigation.m_26575_();
            if (nodeevaluator != null && nodeevaluator.m_8086_(this.f_24974_.f_19853_, Mth.m_14107_(this.f_24974_.m_20185_() + (double)offsetX), this.f_24974_.m_146904_(), Mth.m_14107_(this.f_24974_.m_20189_() + (double)offsetZ)) != BlockPathTypes.WALKABLE) {
                return false;
            }
        }

        return true;
    }
}
