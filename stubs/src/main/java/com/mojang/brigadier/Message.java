// Stand-in for Brigadier's Message: a text shown to the command's user.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
