// Stand-in for Minecraft 1.19.2's Piglin: its brain remembers the living entities it sees and its nemesis (wither skeletons), which it attacks.
package net.minecraft.world.entity.monster.piglin;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Piglin extends AbstractPiglin {
    public Piglin(EntityType<? extends AbstractPiglin> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_34770_() { return Monster.m_33035_().m_22268_(Attributes.f_22276_, 16.0D).m_22268_(Attributes.f_22279_, 0.35F).m_22268_(Attributes.f_22281_, 5.0D); }

    /**
     * This brain only stores the two memories set below; the game's piglin brain runs its whole
     * behaviour, including its fights and its bartering.
     */
    @Override protected Brain<?> m_8075_() { return new Brain<Piglin>(List.of(MemoryModuleType.f_148205_, MemoryModuleType.f_26333_)); }
    @SuppressWarnings("unchecked") @Override public Brain<Piglin> m_6274_() { return (Brain<Piglin>) super.m_6274_(); }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Only the nemesis is sought as a target here; the game's piglin also goes after players
        // who wear no gold.
        f_21346_.m_25352_(2, new NemesisTargetGoal());
    }

    /** The sensors: every 20 ticks the living entities within 16 blocks (nearest first), and the nearest visible wither skeleton as nemesis. */
    @Override
    protected void m_8024_() {
        if (f_19797_ % 20 != 0) return;
        List<LivingEntity> near = f_19853_.m_6443_(LivingEntity.class, m_20191_().m_82377_(16.0D, 16.0D, 16.0D), e -> e != this && e.m_6084_());
        near.sort(Comparator.comparingDouble(this::m_20280_));
        NearestVisibleLivingEntities visible = new NearestVisibleLivingEntities(this, near);
        m_6274_().m_21879_(MemoryModuleType.f_148205_, visible);
        // Only wither skeletons become the nemesis here; the game's piglin sensor also takes the
        // wither.
        m_6274_().m_21886_(MemoryModuleType.f_26333_, visible.m_186116_(e -> e instanceof WitherSkeleton).map(Mob.class::cast));
    }

    class NemesisTargetGoal extends Goal {
        NemesisTargetGoal() { m_7021_(EnumSet.of(Flag.TARGET)); }
        @Override public boolean m_8036_() { return m_6274_().m_21952_(MemoryModuleType.f_26333_).filter(LivingEntity::m_6084_).isPresent(); }
        @Override public void m_8056_() { m_6710_(m_6274_().m_21952_(MemoryModuleType.f_26333_).orElse(null)); }
        @Override public boolean m_8045_() { Optional<Mob> n = m_6274_().m_21952_(MemoryModuleType.f_26333_); return n.isPresent() && n.get() == m_5448_() && n.get().m_6084_(); }
        @Override public void m_8041_() { m_6710_(null); }
    }
}
