// Stand-in for Minecraft 1.19.2's CommandSourceStack: who runs a command (server, level, position, entity) and where its output goes.
package net.minecraft.commands;

import java.util.function.Consumer;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
	private static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here"));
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

	public MinecraftServer m_81377_() { return server; }

	public ServerLevel m_81372_() { return level; }

	public Vec3 m_81371_() { return position; }

	public Entity m_81373_() { return entity; }

	public Entity m_81374_() throws CommandSyntaxException {
		if (entity == null) throw ERROR_NOT_ENTITY.create();
		return entity;
	}

	public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; }

	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer p) return p;
		throw ERROR_NOT_PLAYER.create();
	}

	public boolean m_6761_(int level) { return true; }

	public void m_81354_(Component message, boolean allowLogging) { output.accept(message.getString()); }

	public void m_81352_(Component message) { output.accept("Error: " + message.getString()); }
}
