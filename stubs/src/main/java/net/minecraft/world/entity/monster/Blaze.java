// Stand-in for Minecraft 1.19.2's Blaze: a fire-immune monster that hovers down slowly and attacks with small fireballs or, up close, by touch.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

public class Blaze extends Monster {
    public Blaze(EntityType<? extends Blaze> type, Level level) { super(type, level); this.f_21364_ = 10; }

    public static AttributeSupplier.Builder m_32238_() { return Monster.m_33035_().m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22279_, 0.23F).m_22268_(Attributes.f_22277_, 48.0D); }

    @Override
    protected void m_8099_() {
        // Minecraft's blaze also registers a goal that returns it toward its home restriction,
        // which is missing here.
        f_21345_.m_25352_(4, new BlazeAttackGoal(this));
        f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
    @Override public boolean m_6126_() { return true; }
    @Override
    public void m_8107_() {
        // Only the slowed fall is kept; Minecraft's blaze also climbs toward a target above it
        // each server tick.
        if (!f_19861_ && m_20184_().f_82480_ < 0.0D) m_20256_(m_20184_().m_82542_(1.0D, 0.6D, 1.0D));
        super.m_8107_();
    }

    static class BlazeAttackGoal extends Goal {
        private final Blaze blaze;
        private int attackStep, attackTime, lastSeen;

        BlazeAttackGoal(Blaze blaze) { this.blaze = blaze; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
        @Override public boolean m_8036_() { LivingEntity t = blaze.m_5448_(); return t != null && t.m_6084_() && blaze.m_6779_(t); }
        @Override public void m_8056_() { attackStep = 0; }
        @Override public boolean m_183429_() { return true; }
        @Override
        public void m_8037_() {
            --attackTime;
            LivingEntity target = blaze.m_5448_();
            if (target == null) return;
            boolean sees = blaze.m_21574_().m_148306_(target);
            lastSeen = sees ? 0 : lastSeen + 1;
            double d = blaze.m_20280_(target);
            if (d < 4.0D) {
                if (!sees) return;
                if (attackTime <= 0) { attackTime = 20; blaze.m_7327_(target); }
                blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
            } else if (d < 48.0D * 48.0D && sees) {
                double dx = target.m_20185_() - blaze.m_20185_(), dy = target.m_20227_(0.5D) - blaze.m_20227_(0.5D), dz = target.m_20189_() - blaze.m_20189_();
                if (attackTime <= 0) {
                    ++attackStep;
                    // No charged flag is toggled with these steps, unlike Minecraft, so nothing
                    // shows the blaze powering up.
                    if (attackStep == 1) attackTime = 60; else if (attackStep <= 4) attackTime = 6; else { attackTime = 100; attackStep = 0; }
                    if (attackStep > 1) {
                        double spread = Math.sqrt(Math.sqrt(d)) * 0.5D;
                        SmallFireball ball = new SmallFireball(blaze.f_19853_, blaze, blaze.m_217043_().m_216328_(dx, 2.297D * spread), dy, blaze.m_217043_().m_216328_(dz, 2.297D * spread));
                        ball.m_6034_(ball.m_20185_(), blaze.m_20227_(0.5D) + 0.5D, ball.m_20189_());
                        blaze.f_19853_.m_7967_(ball);
                    }
                }
                blaze.m_21563_().m_24950_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 10.0F, 10.0F);
            } else if (lastSeen < 5) {
                blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
            }
        }
    }
}
