// Stand-in for GeckoLib 3.1's IAnimatableModel: what the animation processor asks of the model it animates.
package software.bernie.geckolib3.core;

public interface IAnimatableModel<E> {
    void setMolangQueries(IAnimatable animatable, double currentTick);

    /** Length in ticks of the named animation as the model's animation file gives it. */
    double getAnimationLength(String animationName, IAnimatable animatable);
}
