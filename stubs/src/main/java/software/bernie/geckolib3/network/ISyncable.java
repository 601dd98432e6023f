// Stand-in for GeckoLib 3.1's ISyncable: an animatable that receives animation states sent from the server.
package software.bernie.geckolib3.network;

public interface ISyncable {
    void onAnimationSync(int id, int state);

    default String getSyncKey() { return getClass().getName(); }
}
