// Stand-in for Forge's LogicalSide: which half of the one process (client or integrated server) runs some code.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

}
