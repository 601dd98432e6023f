// Stand-in for GeckoLib 3.1's EntityModelData: the look angles and pose an entity renderer hands to its model.
package software.bernie.geckolib3.model.provider.data;

public class EntityModelData {
    public boolean isSitting;
    public boolean isChild;
    public float headPitch;
    public float netHeadYaw;
}
