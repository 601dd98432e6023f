// Stand-in for Forge's FMLEnvironment: the physical side; one process holds both halves, as the client does.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static final Dist dist = Dist.CLIENT;
}
