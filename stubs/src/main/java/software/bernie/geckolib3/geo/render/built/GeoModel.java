// Stand-in for GeckoLib 3.1's GeoModel: the bones of one model file as the renderer draws them.
package software.bernie.geckolib3.geo.render.built;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GeoModel {
    public final ResourceLocation location;
    public final List<GeoBone> topLevelBones;

    public GeoModel(ResourceLocation location, List<GeoBone> topLevelBones) {
        this.location = location;
        this.topLevelBones = topLevelBones;
    }
}
