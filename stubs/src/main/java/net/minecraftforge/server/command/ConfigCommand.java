// Stand-in for Forge's ConfigCommand: "/config showfile <modid> <type>" shows where a mod's config files are.
package net.minecraftforge.server.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class ConfigCommand {
	private static final DynamicCommandExceptionType NO_CONFIG = new DynamicCommandExceptionType(o -> new LiteralMessage("No config files of " + o));

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("config").then(Commands.m_82127_("showfile").requires(cs -> cs.m_6761_(0))
				.then(Commands.m_82129_("mod", StringArgumentType.word()).then(Commands.m_82129_("type", StringArgumentType.word()).executes(ConfigCommand::showFile)))));
	}

	private static int showFile(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		String modId = StringArgumentType.getString(context, "mod");
		String type = StringArgumentType.getString(context, "type");
		int found = 0;
		for (ModConfig c : ConfigTracker.INSTANCE.configs())
			if (c.getModId().equals(modId) && c.getType().extension().equals(type)) {
				context.getSource().m_81354_(Component.m_237113_("Config for " + modId + " of type " + type + " found at " + (c.getFullPath() != null ? c.getFullPath() : c.getFileName() + " (not loaded)")), true);
				found++;
			}
		// Forge's command reports a missing config as a normal message and returns 0, whereas this
		// stub throws NO_CONFIG and returns the number of matches.
		if (found == 0) throw NO_CONFIG.create(modId + " of type " + type);
		return found;
	}
}
