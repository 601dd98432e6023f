/*
 * Goal that keeps an AbstractPatronPet near its owner. It starts once the owner is at least
 * startDistance away, measured against squared values. It then walks toward the owner,
 * recalculating on a tick countdown, and ends when navigation.m_26571_() holds or the pet is
 * within stopDistance. When m_20270_ to the owner is at least 15, or m_5830_() holds, it instead
 * tries up to ten random spots around the owner and moves to the first acceptable one. The owner
 * found in m_8036_ is cached for m_8045_, m_8037_ and the teleport helpers. m_8041_ clears it and
 * restores the water cost saved in m_8056_.
 */
package com.raldalix.mutantmore.patron_pet.ai;

import com.raldalix.mutantmore.patron_pet.entity.AbstractPatronPet;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class PatronPetFollowOwnerGoal extends Goal {
    public static final int TELEPORT_WHEN_DISTANCE_IS = 12;
    /**
     * Teleport offsets: x and z are drawn from -3..3 and y from -1..1. A spot is rejected when
     * both its x and z lie under 2 from the owner's coordinates.
     */
    private static final int MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 2;
    private static final int MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 3;
    private static final int MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING = 1;
    private final AbstractPatronPet tamable;
    /**
     * Set only when m_8036_ returns true and cleared in m_8041_. The tick and teleport code
     * dereference it, so they rely on m_8036_ having succeeded first.
     */
    private LivingEntity owner;
    private final LevelReader level;
    private final double speedModifier;
    private final PathNavigation navigation;
    /**
     * Counts down per tick. It is reset to 0 on start, so the first m_8037_ call recalculates at
     * once.
     */
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    /**
     * The water path cost saved before it is zeroed, so m_8041_ can put it back.
     */
    private float oldWaterCost;
    private final boolean canFly;

    /**
     * After storing its arguments, the constructor throws IllegalArgumentException if the pet's
     * navigation is neither GroundPathNavigation nor FlyingPathNavigation. Both distances are
     * squared before comparison, so 7.5 becomes 56.25 and 3 becomes 9.
     */
    public PatronPetFollowOwnerGoal(AbstractPatronPet pTamable, double pSpeedModifier, float pStartDistance, float pStopDistance, boolean pCanFly) {
        this.tamable = pTamable;
        this.level = pTamable.f_19853_;
        this.speedModifier = pSpeedModifier;
        this.navigation = pTamable.m_21573_();
        this.startDistance = pStartDistance;
        this.stopDistance = pStopDistance;
        this.canFly = pCanFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        if (!(pTamable.m_21573_() instanceof GroundPathNavigation) && !(pTamable.m_21573_() instanceof FlyingPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean m_8036_() {
        LivingEntity livingentity = this.tamable.getOwner();
        if (livingentity == null) {
            return false;
        } else if (livingentity.m_5833_()) {
            return false;
        } else if (this.tamable.m_20280_(livingentity) < (double)(this.startDistance * this.startDistance)) {
            return false;
        } else {
            this.owner = livingentity;
            return true;
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean m_8045_() {
        if (this.navigation.m_26571_()) {
            return false;
        } else {
            // Keeps going only while the squared distance is above stopDistance squared. With 3,
            // the goal ends once it is at or below 9.
            return !(this.tamable.m_20280_(this.owner) <= (double)(this.stopDistance * this.stopDistance));
        }
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.tamable.m_21439_(BlockPathTypes.WATER);
        // Water cost is zeroed while following so paths may cross water. The old value must be
        // read first because m_8041_ restores it.
        this.tamable.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Reset the task's internal state. Called when this task is interrupted by another one
     */
    @Override
    public void m_8041_() {
        this.owner = null;
        this.navigation.m_26573_();
        this.tamable.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void m_8037_() {
        this.tamable.m_21563_().m_24960_(this.owner, 10.0F, (float)this.tamable.m_8132_());
        if (--this.timeToRecalcPath <= 0) {
            // The countdown is reset from m_183277_(10), so path requests or teleport attempts
            // happen only when it runs out, not every tick.
            this.timeToRecalcPath = this.m_183277_(10);
            // Nothing moves while m_21523_() or m_20159_() holds; the look call above still runs.
            if (!this.tamable.m_21523_() && !this.tamable.m_20159_()) {
                // It walks toward the owner when m_20270_ is under 15 and m_5830_() is false, and
                // teleports otherwise.
                if (!(this.tamable.m_20270_(this.owner) >= 15.0D) && !this.tamable.m_5830_()) {
                    this.navigation.m_5624_(this.owner, this.speedModifier);
                } else {
                    this.teleportToOwner();
                }
            }
        }
    }

    /**
     * Tries at most ten random offsets around the owner's block and stops at the first that
     * succeeds. If all ten fail, the pet stays put until the next countdown expiry tries again.
     */
    private void teleportToOwner() {
        BlockPos blockpos = this.owner.m_20183_();

        for(int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING, MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
            int k = this.randomIntInclusive(-MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING, MAX_VERTICAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
            int l = this.randomIntInclusive(-MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING, MAX_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING);
            boolean teleported = this.maybeTeleportTo(blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l);
            if (teleported) {
                return;
            }
        }

    }

    private boolean maybeTeleportTo(int pX, int pY, int pZ) {
        // Example: owner at x 10.3 and target x 11 gives 0.7, under 2. The spot is refused only if
        // z is also under 2 away; a larger offset on either axis passes this test.
        if (Math.abs(pX - this.owner.m_20185_()) < MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING && Math.abs(pZ - this.owner.m_20189_()) < MIN_HORIZONTAL_DISTANCE_FROM_PLAYER_WHEN_TELEPORTING) {
            return false;
        } else if (!this.canTeleportTo(new BlockPos(pX, pY, pZ))) {
            return false;
        } else {
            // The pet is placed at the block's centre (+0.5 on x and z) and keeps its two rotation
            // values. Then navigation.m_26573_() is called.
            this.tamable.m_7678_((double)pX + 0.5D, (double)pY, (double)pZ + 0.5D, this.tamable.m_146908_(), this.tamable.m_146909_());
            this.navigation.m_26573_();
            return true;
        }
    }

    /**
     * A spot qualifies only if WalkNodeEvaluator rates it WALKABLE and the block below is not an
     * AirBlock. It must also pass level.m_45756_, which checks the box from m_20191_() shifted by
     * the offset from the pet's current block to the target.
     */
    private boolean canTeleportTo(BlockPos pPos) {
        if (WalkNodeEvaluator.m_77604_(this.level, pPos.m_122032_()) != BlockPathTypes.WALKABLE) {
            return false;
        }
        BlockState blockstate = this.level.m_8055_(pPos.m_7495_());
        if (blockstate.m_60734_() instanceof AirBlock) {
            return false;
        } else {
            BlockPos blockpos = pPos.m_121996_(this.tamable.m_20183_());
            return this.level.m_45756_(this.tamable, this.tamable.m_20191_().m_82338_(blockpos));
        }
    }

    /**
     * Uses bound pMax - pMin + 1 with pMin added. For -3..3 that bound is 7, so m_188503_(7) plus
     * -3 covers both ends of the range.
     */
    private int randomIntInclusive(int pMin, int pMax) {
        return this.tamable.m_217043_().m_188503_(pMax - pMin + 1) + pMin;
    }
}
