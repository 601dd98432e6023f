// Stand-in for Minecraft 1.19.2's ResourceLocationArgument: a namespace:path id argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
	public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); }

	public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, ResourceLocation.class); }

	@Override
	public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		String id = reader.readUnquotedString();
		ResourceLocation rl = ResourceLocation.m_135820_(id);
		if (rl == null || id.isEmpty()) {
			reader.setCursor(start);
			throw CommandSyntaxException.error("Invalid ID", reader);
		}
		return rl;
	}
}
