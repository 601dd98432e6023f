// Stand-in for Brigadier's CommandContextBuilder: collects arguments and nodes while a line is parsed.
package com.mojang.brigadier.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public class CommandContextBuilder<S> {
	private final S source;
	private final Map<String, Object> arguments = new LinkedHashMap<>();
	private final List<CommandNode<S>> nodes = new ArrayList<>();
	private Command<S> command;

	public CommandContextBuilder(S source) { this.source = source; }

	public S getSource() { return source; }

	public CommandContextBuilder<S> withArgument(String name, Object value) {
		arguments.put(name, value);
		return this;
	}

	public CommandContextBuilder<S> withNode(CommandNode<S> node) {
		nodes.add(node);
		// Stands in for Brigadier's separate withCommand call after each node; as there, a node
		// without a command resets the command to null.
		command = node.getCommand();
		return this;
	}

	public List<CommandNode<S>> getNodes() { return nodes; }

	public Command<S> getCommand() { return command; }

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> c = new CommandContextBuilder<>(source);
		c.arguments.putAll(arguments);
		c.nodes.addAll(nodes);
		c.command = command;
		return c;
	}

	public CommandContext<S> build(String input) { return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command, new ArrayList<>(nodes)); }
}
