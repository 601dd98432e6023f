// Stand-in for Minecraft 1.19.2's FlyingMoveControl: moves a flying mob toward its wanted position in three dimensions.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) { super(mob); this.maxTurn = maxTurn; this.hoversInPlace = hoversInPlace; }

    @Override
    public void m_8126_() {
        if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            f_24974_.m_20242_(true);
            double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
            if (dx * dx + dy * dy + dz * dz < 2.5000003E-7F) { f_24974_.m_21567_(0.0F); f_24974_.m_21564_(0.0F); return; }
            f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), (float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F, 90.0F));
            float speed = (float) (f_24978_ * f_24974_.m_21133_(f_24974_.m_20096_() ? Attributes.f_22279_ : Attributes.f_22280_));
            f_24974_.m_7910_(speed);
            double h = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5D || Math.abs(h) > 1.0E-5D) {
                f_24974_.m_146926_(m_24991_(f_24974_.m_146909_(), (float) (-(Math.atan2(dy, h) * (180F / Math.PI))), maxTurn));
                f_24974_.m_21567_(dy > 0.0D ? speed : -speed);
            }
        } else {
            if (!hoversInPlace) f_24974_.m_20242_(false);
            f_24974_.m_21567_(0.0F);
            f_24974_.m_21564_(0.0F);
        }
    }
}
