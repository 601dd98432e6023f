// Stand-in for GeckoLib 3.1's AnimatedTickingGeoModel: an animated model whose clock is the animatable's own tick count.
package software.bernie.geckolib3.model;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;

public abstract class AnimatedTickingGeoModel<T extends IAnimatable & IAnimationTickable> extends AnimatedGeoModel<T> {
    @Override
    protected double getCurrentTick(T animatable, float partialTick) { return animatable.tickTimer() + partialTick; }
}
