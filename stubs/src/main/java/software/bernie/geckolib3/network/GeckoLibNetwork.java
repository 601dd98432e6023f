// Stand-in for GeckoLib 3.1's GeckoLibNetwork: the registry of syncables, and the animation sync message sent to clients.
package software.bernie.geckolib3.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.PacketDistributor;

public class GeckoLibNetwork {
    private static final Map<String, ISyncable> SYNCABLES = new HashMap<>();

    public static void registerSyncable(ISyncable entry) {
        if (SYNCABLES.putIfAbsent(entry.getSyncKey(), entry) != null) throw new IllegalArgumentException("Syncable already registered for " + entry.getSyncKey());
    }

    public static ISyncable getSyncable(String key) { return SYNCABLES.get(key); }

    /** Encodes the sync message (syncable key, instance id, state); a client the target reaches decodes it and hands the state to its syncable. */
    public static void syncAnimation(PacketDistributor.PacketTarget target, ISyncable syncable, int id, int state) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130070_(syncable.getSyncKey());
        buf.m_130130_(id);
        buf.m_130130_(state);
        if (!target.reachesLocal()) return;
        standin.client.Client.deliver(() -> {
            String key = buf.m_130277_();
            int instance = buf.m_130242_(), value = buf.m_130242_();
            ISyncable receiver = getSyncable(key);
            if (receiver != null) receiver.onAnimationSync(instance, value);
        });
    }
}
