// Stand-in for GeckoLib 3.1's AnimationData: one animatable instance's controllers and animation clock.
package software.bernie.geckolib3.core.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.controller.AnimationController;

@SuppressWarnings("rawtypes")
public class AnimationData {
    private final Map<String, AnimationController> animationControllers = new LinkedHashMap<>();
    public double tick;
    public double startTick = -1;

    public AnimationController addAnimationController(AnimationController value) {
        animationControllers.put(value.getName(), value);
        return value;
    }

    public Map<String, AnimationController> getAnimationControllers() { return animationControllers; }
}
