// Stand-in for Forge's LogicalSide: which half of the one process (client or integrated server) runs some code.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isClient() { return this == CLIENT; }

	public boolean isServer() { return this == SERVER; }
}
