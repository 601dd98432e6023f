// Stand-in for Forge's NetworkRegistry: makes the named channels the mods send their messages on.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		if (!clientAcceptedVersions.test(networkProtocolVersion.get()) || !serverAcceptedVersions.test(networkProtocolVersion.get()))
			throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + networkProtocolVersion.get());
		// No registry of names is kept here, so a second channel with the same name is accepted;
		// Forge rejects it.
		return new SimpleChannel(name);
	}

	public static class ChannelBuilder {
		private final ResourceLocation name;
		private Supplier<String> version = () -> "1";
		private Predicate<String> client = v -> true, server = v -> true;

		private ChannelBuilder(ResourceLocation name) { this.name = name; }

		public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
			this.version = version;
			return this;
		}

		public ChannelBuilder clientAcceptedVersions(Predicate<String> client) {
			this.client = client;
			return this;
		}

		public ChannelBuilder serverAcceptedVersions(Predicate<String> server) {
			this.server = server;
			return this;
		}

	}
}
