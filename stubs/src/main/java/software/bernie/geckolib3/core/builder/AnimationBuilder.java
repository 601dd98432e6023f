// Stand-in for GeckoLib 3.1's AnimationBuilder: a queue of animations a controller plays in order.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final List<RawAnimation> animationList = new ArrayList<>();

    public AnimationBuilder addAnimation(String animationName, ILoopType loopType) {
        animationList.add(new RawAnimation(animationName, loopType));
        return this;
    }

    public List<RawAnimation> getRawAnimationList() { return animationList; }

    @Override
    public boolean equals(Object o) { return o instanceof AnimationBuilder b && b.animationList.equals(animationList); }

    @Override
    public int hashCode() { return animationList.hashCode(); }
}
