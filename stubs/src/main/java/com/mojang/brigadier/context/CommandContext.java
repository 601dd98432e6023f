// Stand-in for Brigadier's CommandContext: the source, the parsed arguments and the command of one parsed line.
package com.mojang.brigadier.context;

import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;
	private final Command<S> command;
	private final List<CommandNode<S>> nodes;

	public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command, List<CommandNode<S>> nodes) {
		this.source = source;
		this.input = input;
		this.arguments = arguments;
		this.command = command;
		this.nodes = nodes;
	}

	public S getSource() { return source; }

	public Command<S> getCommand() { return command; }

	public List<CommandNode<S>> getNodes() { return nodes; }

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		Object v = arguments.get(name);
		// Boxes only int, double, float, boolean and long, so byte, short or char classes always
		// fail here. Brigadier maps every primitive to its wrapper.
		Class<?> boxed = clazz == int.class ? Integer.class : clazz == double.class ? Double.class : clazz == float.class ? Float.class : clazz == boolean.class ? Boolean.class : clazz == long.class ? Long.class : clazz;
		if (!boxed.isInstance(v)) throw new IllegalArgumentException("Argument '" + name + "' is defined as " + v.getClass().getSimpleName() + ", not " + clazz);
		return (V) v;
	}
}
