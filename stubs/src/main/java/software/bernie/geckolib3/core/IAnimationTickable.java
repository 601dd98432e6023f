// Stand-in for GeckoLib 3.1's IAnimationTickable: the animatable's own tick count drives its animation clock.
package software.bernie.geckolib3.core;

public interface IAnimationTickable {
    int tickTimer();
}
