// Stand-in for GeckoLib 3.1's AnimatedGeoModel: a model whose bones are posed each frame by the animatable's controllers.
package software.bernie.geckolib3.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.resource.GeckoLibCache;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModel<T> {
    private final List<GeoBone> topLevelBones = new ArrayList<>();
    private final AnimationProcessor<T> animationProcessor = new AnimationProcessor<>(this, name -> {
        GeoBone bone = new GeoBone(name);
        topLevelBones.add(bone);
        return bone;
    });
    private ResourceLocation loadedModel;

    public abstract ResourceLocation getAnimationResource(T animatable);

    @SuppressWarnings("rawtypes")
    public AnimationProcessor getAnimationProcessor() { return animationProcessor; }

    public IBone getBone(String boneName) { return animationProcessor.getBone(boneName); }

    /** The clock the animations run on: the client's ticks (an animatable that ticks itself overrides this). */
    protected double getCurrentTick(T animatable, float partialTick) { return Minecraft.m_91087_().ticks + partialTick; }

    public void setLivingAnimations(T animatable, Integer uniqueID) { setLivingAnimations(animatable, uniqueID, null); }

    public void setLivingAnimations(T animatable, Integer uniqueID, AnimationEvent customPredicate) {
        AnimationData manager = animatable.getFactory().getOrCreateAnimationData(uniqueID);
        float partial = customPredicate != null ? customPredicate.getPartialTick() : Minecraft.m_91087_().m_91296_();
        double now = getCurrentTick(animatable, partial);
        if (manager.startTick < 0) manager.startTick = now;
        if (!Minecraft.m_91087_().m_91104_()) manager.tick = now - manager.startTick;
        AnimationEvent event = customPredicate != null ? customPredicate : new AnimationEvent<>(animatable, 0, 0, partial, false, Collections.emptyList());
        event.animationTick = manager.tick;
        animationProcessor.preAnimationSetup(animatable, manager.tick);
        animationProcessor.tickAnimation(animatable, uniqueID, manager.tick, event);
    }

    @Override
    public void setMolangQueries(IAnimatable animatable, double currentTick) {
        // Only these two queries are set, both in seconds (40 ticks give 2.0); GeckoLib also sets
        // world and entity queries such as time of day and health.
        GeckoLibCache.getInstance().parser.setValue("query.anim_time", currentTick / 20);
        GeckoLibCache.getInstance().parser.setValue("query.life_time", currentTick / 20);
    }

    @Override
    @SuppressWarnings("unchecked")
    public double getAnimationLength(String animationName, IAnimatable animatable) {
        return GeckoLibCache.getInstance().getAnimationLength(getAnimationResource((T) animatable), animationName);
    }

    /** The geometry file's bones when it is shipped, plus every bone asked for by name (which is made then). */
    @Override
    public GeoModel getModel(ResourceLocation location) {
        // When its cache holds no model for the location, GeckoLib throws; this stub has no such
        // check.
        if (!location.equals(loadedModel)) {
            loadedModel = location;
            topLevelBones.clear();
            animationProcessor.clearModelRendererList();
            for (String[] b : GeckoLibCache.getInstance().getGeoBones(location)) {
                GeoBone bone = new GeoBone(b[0]);
                bone.cubes = Integer.parseInt(b[2]);
                GeoBone parent = b[1] == null ? null : (GeoBone) animationProcessor.getModelRendererList().stream().filter(x -> x.getName().equals(b[1])).findFirst().orElse(null);
                if (parent == null) topLevelBones.add(bone);
                else {
                    bone.parent = parent;
                    parent.childBones.add(bone);
                }
                animationProcessor.registerModelRenderer(bone);
            }
        }
        return new GeoModel(location, topLevelBones);
    }
}
