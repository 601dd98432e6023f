// Stand-in for Brigadier's CommandSyntaxException: a command error with its message and, when parsing, where in the line it happened.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		super(message.getString(), null, false, false);
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	/** A parse error at the reader's cursor, as Brigadier's built-in exceptions give. */
	public static CommandSyntaxException error(String text, StringReader reader) {
		return new CommandSyntaxException(null, new LiteralMessage(text), reader.getString(), reader.getCursor());
	}

	@Override
	public String getMessage() {
		if (input == null || cursor < 0) return message.getString();
		int c = Math.min(input.length(), cursor);
		return message.getString() + " at position " + cursor + ": " + (c > 10 ? "..." : "") + input.substring(Math.max(0, c - 10), c) + "<--[HERE]";
	}

	public CommandExceptionType getType() { return type; }

	public int getCursor() { return cursor; }
}
