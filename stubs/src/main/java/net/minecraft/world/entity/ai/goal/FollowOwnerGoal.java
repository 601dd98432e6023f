// Stand-in for Minecraft 1.19.2's FollowOwnerGoal: a tamed animal follows its owner and teleports to it when far behind.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance, startDistance;

    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        // The game throws IllegalArgumentException unless the mob's navigation is ground or
        // flying; this stub accepts any navigation.
        this.tamable = tamable; this.speedModifier = speed; this.navigation = tamable.m_21573_();
        this.startDistance = startDistance; this.stopDistance = stopDistance; // canFly only lets the game's pets land on leaves, which the stand-in has none of
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity o = tamable.m_21826_();
        if (o == null || o.m_5833_() || tamable.m_21827_() || tamable.m_20280_(o) < startDistance * startDistance) return false;
        owner = o;
        return true;
    }
    @Override
    public boolean m_8045_() { return !navigation.m_26571_() && !tamable.m_21827_() && tamable.m_20280_(owner) > stopDistance * stopDistance; }
    /**
     * Unlike the game, no water pathfinding malus is zeroed here or restored in stop.
     */
    @Override public void m_8056_() { timeToRecalcPath = 0; }
    @Override public void m_8041_() { owner = null; navigation.m_26573_(); }
    @Override
    public void m_8037_() {
        tamable.m_21563_().m_24960_(owner, 10.0F, tamable.m_8132_());
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = m_186073_(10);
            // The game skips both teleporting and pathing while the pet is leashed or riding; this
            // stub always does one of them.
            if (tamable.m_20280_(owner) >= 144.0D) teleportToOwner(); else navigation.m_5624_(owner, speedModifier);
        }
    }
    private void teleportToOwner() {
        BlockPos p = owner.m_20183_();
        for (int i = 0; i < 10; ++i) {
            int x = p.m_123341_() + tamable.m_217043_().m_188503_(7) - 3, y = p.m_123342_() + tamable.m_217043_().m_188503_(3) - 1, z = p.m_123343_() + tamable.m_217043_().m_188503_(7) - 3;
            if (Math.abs(x - owner.m_20185_()) < 2.0D && Math.abs(z - owner.m_20189_()) < 2.0D) continue;
            BlockPos to = new BlockPos(x, y, z);
            if (WalkNodeEvaluator.m_77604_(tamable.f_19853_, to.m_122032_()) != BlockPathTypes.WALKABLE) continue;
            if (!tamable.f_19853_.m_45756_(tamable, tamable.m_20191_().m_82338_(to.m_121996_(tamable.m_20183_())))) continue;
            tamable.m_7678_(x + 0.5D, y, z + 0.5D, tamable.m_146908_(), tamable.m_146909_());
            navigation.m_26573_();
            return;
        }
    }
}
