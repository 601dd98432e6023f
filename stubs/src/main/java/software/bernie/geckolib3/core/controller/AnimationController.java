// Stand-in for GeckoLib 3.1's AnimationController: asks its predicate each frame and plays the queued animations.
package software.bernie.geckolib3.core.controller;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.ToDoubleFunction;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

/**
 * This stub tracks only the playing animation and its elapsed ticks in animationTime, whereas
 * GeckoLib's controller also takes the model's bones, applies keyframes and blends from bone
 * snapshots during a transition.
 */
public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    protected final T animatable;
    private final String name;
    public double transitionLengthTicks;
    protected IAnimationPredicate<T> animationPredicate;
    protected AnimationState animationState = AnimationState.Stopped;
    protected AnimationBuilder currentAnimationBuilder;
    protected RawAnimation currentAnimation;
    private final Deque<RawAnimation> animationQueue = new ArrayDeque<>();
    private boolean needsAnimationReload;
    private boolean resetTick;
    private double tickOffset;
    private double animationTime;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public String getName() { return name; }

    public AnimationState getAnimationState() { return animationState; }

    public void markNeedsReload() { needsAnimationReload = true; }

    public void setAnimation(AnimationBuilder builder) {
        if (builder == null || builder.getRawAnimationList().isEmpty()) {
            animationState = AnimationState.Stopped;
        } else if (!builder.equals(currentAnimationBuilder) || needsAnimationReload) {
            currentAnimationBuilder = builder;
            animationQueue.clear();
            animationQueue.addAll(builder.getRawAnimationList());
            currentAnimation = animationQueue.poll();
            animationState = transitionLengthTicks > 0 ? AnimationState.Transitioning : AnimationState.Running;
            resetTick = true;
            needsAnimationReload = false;
        }
    }

    /** Runs the predicate and advances the current animation to the given tick of the animatable's clock. */
    public void process(double tick, AnimationEvent<T> event, ToDoubleFunction<String> lengthOf) {
        event.setController(this);
        if (animationPredicate.test(event) == PlayState.STOP || currentAnimation == null) {
            animationState = AnimationState.Stopped;
            return;
        }
        if (resetTick) {
            tickOffset = tick;
            resetTick = false;
        }
        double elapsed = tick - tickOffset;
        if (animationState == AnimationState.Transitioning) {
            if (elapsed < transitionLengthTicks) {
                // Here the time is held at 0 for the whole transition, whereas GeckoLib
                // interpolates the bones over it.
                animationTime = 0;
                return;
            }
            animationState = AnimationState.Running;
            tickOffset += transitionLengthTicks;
            elapsed -= transitionLengthTicks;
        }
        if (animationState != AnimationState.Running) return;
        double length = lengthOf.applyAsDouble(currentAnimation.animationName);
        while (length > 0 && elapsed >= length) {
            if (currentAnimation.loopType.isRepeatingAfterEnd()) {
                tickOffset += length;
                elapsed -= length;
            } else if (!animationQueue.isEmpty()) {
                currentAnimation = animationQueue.poll();
                tickOffset += length;
                elapsed -= length;
                length = lengthOf.applyAsDouble(currentAnimation.animationName);
            } else {
                animationState = AnimationState.Stopped;
                elapsed = length;
                break;
            }
        }
        animationTime = elapsed;
    }

    @Override
    public String toString() {
        return name + ": " + (currentAnimation == null ? "none" : currentAnimation.animationName + " " + currentAnimation.loopType) + " " + animationState
            + (animationState == AnimationState.Running ? String.format(" at tick %.1f", animationTime) : "");
    }
}
