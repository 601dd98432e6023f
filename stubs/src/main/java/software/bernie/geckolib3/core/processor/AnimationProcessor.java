// Stand-in for GeckoLib 3.1's AnimationProcessor: runs an animatable's controllers over the model's bones.
package software.bernie.geckolib3.core.processor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

public class AnimationProcessor<T extends IAnimatable> {
    private final IAnimatableModel<T> model;
    private final Function<String, IBone> boneMaker;
    private final Map<String, IBone> bones = new LinkedHashMap<>();

    public AnimationProcessor(IAnimatableModel<T> model, Function<String, IBone> boneMaker) {
        this.model = model;
        this.boneMaker = boneMaker;
    }

    /** The model files are not shipped, so a bone is made the first time its name is asked for. */
    public IBone getBone(String boneName) { return bones.computeIfAbsent(boneName, boneMaker); }

    public Collection<IBone> getModelRendererList() { return bones.values(); }

    public void registerModelRenderer(IBone bone) { bones.put(bone.getName(), bone); }

    public void clearModelRendererList() { bones.clear(); }

    public void preAnimationSetup(IAnimatable animatable, double seekTime) { model.setMolangQueries(animatable, seekTime); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickAnimation(IAnimatable entity, Integer uniqueID, double seekTime, AnimationEvent event) {
        // Before the controllers run, every bone is set to zero rotation and offset and unit
        // scale; GeckoLib instead eases each bone that no controller moved back toward its model's
        // rest pose.
        for (IBone bone : bones.values()) {
            bone.setRotationX(0); bone.setRotationY(0); bone.setRotationZ(0);
            bone.setPositionX(0); bone.setPositionY(0); bone.setPositionZ(0);
            bone.setScaleX(1); bone.setScaleY(1); bone.setScaleZ(1);
        }
        AnimationData data = entity.getFactory().getOrCreateAnimationData(uniqueID);
        for (AnimationController controller : data.getAnimationControllers().values()) {
            event.setController(controller);
            controller.process(seekTime, event, name -> model.getAnimationLength((String) name, entity));
        }
    }
}
