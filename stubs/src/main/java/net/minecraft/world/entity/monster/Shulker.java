// Stand-in for Minecraft 1.19.2's Shulker: a monster fixed in place that shoots homing shulker bullets at its target.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Minecraft's shulker also clings to a block face, opens its shell and teleports; none of that is
 * modeled here.
 */
public class Shulker extends PathfinderMob implements Enemy {
    public Shulker(EntityType<? extends Shulker> type, Level level) { super(type, level); this.f_21364_ = 5; }

    public static AttributeSupplier.Builder m_33477_() { return Mob.m_21552_().m_22268_(Attributes.f_22276_, 30.0D); }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F, 0.02F, true));
        f_21345_.m_25352_(4, new AttackGoal());
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this, getClass()).m_26044_());
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
    @Override public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.HOSTILE; }
    @Override public boolean m_5829_() { return m_6084_(); }
    @Override public void m_6478_(MoverType type, Vec3 mv) { if (type == MoverType.SHULKER_BOX) super.m_6478_(type, mv); }
    @Override public void m_20256_(Vec3 v) {}
    @Override public void m_6034_(double x, double y, double z) { super.m_6034_(Math.floor(x) + 0.5D, Math.floor(y), Math.floor(z) + 0.5D); }
    @Override public boolean m_20068_() { return true; }

    class AttackGoal extends Goal {
        private int attackTime;

        AttackGoal() { m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
        @Override public boolean m_8036_() { LivingEntity t = m_5448_(); return t != null && t.m_6084_() && f_19853_.m_46791_() != net.minecraft.world.Difficulty.PEACEFUL; }
        @Override public void m_8056_() { attackTime = 20; }
        @Override public boolean m_183429_() { return true; }
        @Override
        public void m_8037_() {
            LivingEntity target = m_5448_();
            if (target == null) return;
            m_21563_().m_24960_(target, 180.0F, 180.0F);
            // The cooldown only ticks within 20 blocks and a farther target is kept; Minecraft's
            // goal ticks it always and drops that target.
            if (m_20280_(target) < 400.0D && --attackTime <= 0) {
                attackTime = 20 + m_217043_().m_188503_(10) * 20 / 2;
                f_19853_.m_7967_(new ShulkerBullet(f_19853_, Shulker.this, target, Direction.Axis.Y));
            }
        }
    }
}
