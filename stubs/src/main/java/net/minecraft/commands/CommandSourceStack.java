// Stand-in for Minecraft 1.19.2's CommandSourceStack: who runs a command (server, level, position, entity) and where its output goes.
package net.minecraft.commands;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerLevel level;
	private final Vec3 position;
	private final Entity entity;
	private final Consumer<String> output;

	public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity, Consumer<String> output) {
		this.server = server;
		this.level = level;
		this.position = position;
		this.entity = entity;
		this.output = output;
	}

	public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; }

	/**
	 * Always grants here, whereas the game's source grants only when its own permission level is
	 * at least the one asked for.
	 */
	public boolean m_6761_(int level) { return true; }

	public void m_81354_(Component message, boolean allowLogging) { output.accept(message.getString()); }

	public void m_81352_(Component message) { output.accept("Error: " + message.getString()); }
}
