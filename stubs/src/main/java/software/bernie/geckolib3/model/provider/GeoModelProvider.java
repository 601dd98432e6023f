// Stand-in for GeckoLib 3.1's GeoModelProvider: names a model's geometry and texture for an object.
package software.bernie.geckolib3.model.provider;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
    public abstract ResourceLocation getModelResource(T object);

    public abstract ResourceLocation getTextureResource(T object);

    public abstract GeoModel getModel(ResourceLocation location);
}
