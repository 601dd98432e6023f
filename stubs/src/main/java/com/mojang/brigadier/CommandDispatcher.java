// Stand-in for Brigadier's CommandDispatcher: the command tree; parses a line against it and runs the command reached.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		return build;
	}

	public RootCommandNode<S> getRoot() { return root; }

	public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

	/**
	 * No redirect or fork is followed here, unlike Brigadier. Errors built here also carry a null
	 * exception type instead of Brigadier's built-in dispatcher types.
	 */
	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		StringReader reader = parse.getReader();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
			throw CommandSyntaxException.error(parse.getContext().getNodes().isEmpty() ? "Unknown command" : "Incorrect argument for command", reader);
		}
		CommandContext<S> context = parse.getContext().build(reader.getString());
		if (context.getCommand() == null) throw CommandSyntaxException.error("Unknown or incomplete command", reader);
		return context.getCommand().run(context);
	}

	public ParseResults<S> parse(String command, S source) {
		return parseNodes(root, new StringReader(command), new CommandContextBuilder<>(source));
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		List<ParseResults<S>> potentials = new ArrayList<>();
		int cursor = original.getCursor();
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(contextSoFar.getSource())) continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(original.getString());
			reader.setCursor(cursor);
			// Only CommandSyntaxException is caught, so a RuntimeException from a child's parse
			// escapes parse. Brigadier instead turns it into a parse error for that child.
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ') throw CommandSyntaxException.error("Expected whitespace to end one argument, but found trailing data", reader);
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			if (reader.canRead() && reader.getCursor() + 1 < reader.getString().length()) {
				reader.skip();
				potentials.add(parseNodes(child, reader, context));
			} else potentials.add(new ParseResults<>(context, reader, Collections.emptyMap()));
		}
		if (!potentials.isEmpty()) {
			potentials.sort(Comparator.<ParseResults<S>>comparingInt(p -> p.getReader().canRead() ? 1 : 0).thenComparingInt(p -> p.getExceptions().isEmpty() ? 0 : 1));
			return potentials.get(0);
		}
		return new ParseResults<>(contextSoFar, original, errors);
	}
}
