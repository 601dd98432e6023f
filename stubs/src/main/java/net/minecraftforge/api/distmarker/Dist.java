// Stand-in for Forge's Dist: the physical side; the stand-in runs as the client (single player).
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER;

}
