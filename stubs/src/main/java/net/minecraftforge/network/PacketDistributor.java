// Stand-in for Forge's PacketDistributor: the targets of a server-to-client message; the one local client is reached when the target includes the local player.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, p -> p.get() == standin.Host.player);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, p -> standin.Host.player != null);
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER, p -> true);
	/**
	 * True whenever a local player exists, whether or not it tracks the entity; Forge sends only
	 * to the entity's trackers and the entity itself.
	 */
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, p -> standin.Host.player != null);

	private final NetworkDirection direction;
	private final Function<Supplier<T>, Boolean> reachesLocal;

	private PacketDistributor(NetworkDirection direction, Function<Supplier<T>, Boolean> reachesLocal) {
		this.direction = direction;
		this.reachesLocal = reachesLocal;
	}

	public PacketTarget with(Supplier<T> input) { return new PacketTarget(direction, () -> reachesLocal.apply(input)); }

	public static final class TargetPoint {
		private final ServerPlayer excluded;
		private final double x, y, z, r2;

		/**
		 * The dim argument is dropped here, while Forge's TargetPoint keeps it to limit the target
		 * to that dimension.
		 */
		public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, Object dim) {
			this.excluded = excluded;
			this.x = x;
			this.y = y;
			this.z = z;
			this.r2 = r2;
		}

		public TargetPoint(double x, double y, double z, double r2, Object dim) { this(null, x, y, z, r2, dim); }
	}

	public static final class PacketTarget {
		private final NetworkDirection direction;
		private final Supplier<Boolean> reachesLocal;

		PacketTarget(NetworkDirection direction, Supplier<Boolean> reachesLocal) {
			this.direction = direction;
			this.reachesLocal = reachesLocal;
		}

		public NetworkDirection getDirection() { return direction; }

		/** Whether the message reaches the receiving side of this one process. */
		public boolean reachesLocal() { return reachesLocal.get(); }
	}
}
