// Stand-in for Brigadier's StringReader: a cursor over a command line, reading words, numbers and quoted strings.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) { this.string = string; }

	public String getString() { return string; }

	public int getCursor() { return cursor; }

	public void setCursor(int cursor) { this.cursor = cursor; }

	public String getRemaining() { return string.substring(cursor); }

	public boolean canRead() { return cursor < string.length(); }

	public char peek() { return string.charAt(cursor); }

	public char read() { return string.charAt(cursor++); }

	public void skip() { cursor++; }

	public void expect(char c) throws CommandSyntaxException {
		if (!canRead() || peek() != c) throw CommandSyntaxException.error("Expected '" + c + "'", this);
		skip();
	}

	/**
	 * Also allows ':' and '/', which Brigadier's unquoted strings reject, so a word such as a:b/c
	 * reads whole here.
	 */
	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+' || c == ':' || c == '/';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek())) skip();
		return string.substring(start, cursor);
	}

	public String readQuotedString() throws CommandSyntaxException {
		if (!canRead()) return "";
		char quote = peek();
		if (quote != '"' && quote != '\'') throw CommandSyntaxException.error("Expected quote to start a string", this);
		skip();
		StringBuilder b = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = read();
			// Any character may follow a backslash here. Brigadier accepts only the quote or a
			// backslash and throws on any other escape.
			if (escaped) {
				b.append(c);
				escaped = false;
			} else if (c == '\\') escaped = true;
			else if (c == quote) return b.toString();
			else b.append(c);
		}
		throw CommandSyntaxException.error("Unclosed quoted string", this);
	}

	public String readString() throws CommandSyntaxException {
		return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
	}

	private String readNumber() {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) skip();
		return string.substring(start, cursor);
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String n = readNumber();
		try {
			return Integer.parseInt(n);
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.error(n.isEmpty() ? "Expected integer" : "Invalid integer '" + n + "'", this);
		}
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String n = readNumber();
		try {
			return Double.parseDouble(n);
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.error(n.isEmpty() ? "Expected double" : "Invalid double '" + n + "'", this);
		}
	}

	/**
	 * Reads a double and narrows it, so errors say double. Brigadier's readFloat parses with
	 * Float.parseFloat and reports a float.
	 */
	public float readFloat() throws CommandSyntaxException { return (float) readDouble(); }

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		String v = readString();
		if (v.equals("true")) return true;
		if (v.equals("false")) return false;
		cursor = start;
		throw CommandSyntaxException.error(v.isEmpty() ? "Expected bool" : "Invalid bool, expected true or false but found '" + v + "'", this);
	}
}
