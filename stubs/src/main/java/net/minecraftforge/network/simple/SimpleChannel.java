// Stand-in for Forge's SimpleChannel: indexed messages encoded to bytes, decoded and handled on the receiving side of the one process.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Registration<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

	private final ResourceLocation name;
	private final Map<Integer, Registration<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) { this.name = name; }

	public ResourceLocation getName() { return name; }

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> direction) {
		if (byIndex.containsKey(index) || byType.containsKey(messageType)) throw new IllegalArgumentException("Message index " + index + " or type " + messageType.getName() + " registered twice on " + name);
		Registration<M> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer, direction);
		byIndex.put(index, r);
		byType.put(messageType, r);
	}

	/** The message's index and fields, as they would travel. */
	@SuppressWarnings("unchecked")
	public <M> byte[] encode(M message) {
		Registration<M> r = (Registration<M>) byType.get(message.getClass());
		if (r == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		FriendlyByteBuf buf = new FriendlyByteBuf();
		buf.writeByte(r.index());
		r.encoder().accept(message, buf);
		return buf.array();
	}

	/** Decodes the bytes into a new message and handles it as received in that direction. */
	@SuppressWarnings("unchecked")
	public void receive(byte[] bytes, NetworkDirection direction) {
		FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
		Registration<Object> r = (Registration<Object>) byIndex.get(buf.readUnsignedByte() & 0xFF);
		if (r.direction().isPresent() && r.direction().get() != direction) throw new IllegalStateException("Message " + r.type().getName() + " received going " + direction + ", registered for " + r.direction().get());
		Object message = r.decoder().apply(buf);
		if (buf.isReadable()) throw new IllegalStateException("Message " + r.type().getName() + " left " + buf.readableBytes() + " bytes unread");
		// The handler runs at once on the caller's thread with a new context, whereas Forge calls
		// it on the network thread of the receiving side.
		NetworkEvent.Context context = new NetworkEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? standin.Host.player : null);
		r.handler().accept(message, () -> context);
	}

	/**
	 * In Forge this goes over the client's connection, whereas here the server-bound handler runs
	 * in this process before the call returns.
	 */
	public <M> void sendToServer(M message) { receive(encode(message), NetworkDirection.PLAY_TO_SERVER); }

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		byte[] bytes = encode(message);
		// Only targets that reach this process get the message, whereas Forge sends it over the
		// network to the target's players.
		if (target.reachesLocal()) receive(bytes, target.getDirection());
	}

	public <M> void reply(M message, NetworkEvent.Context context) {
		receive(encode(message), context.getDirection() == NetworkDirection.PLAY_TO_SERVER ? NetworkDirection.PLAY_TO_CLIENT : NetworkDirection.PLAY_TO_SERVER);
	}

	public static class MessageBuilder<M> {
		private final SimpleChannel channel;
		private final Class<M> type;
		private final int id;
		private final Optional<NetworkDirection> direction;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		MessageBuilder(SimpleChannel channel, Class<M> type, int id, Optional<NetworkDirection> direction) {
			this.channel = channel;
			this.type = type;
			this.id = id;
			this.direction = direction;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public void add() { channel.registerMessage(id, type, encoder, decoder, consumer, direction); }
	}
}
