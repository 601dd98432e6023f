// Stand-in for Forge's DistExecutor: runs code meant for one physical side; the stand-in is the client.
package net.minecraftforge.fml;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class DistExecutor {
	public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
		if (dist == FMLEnvironment.dist) toRun.get().run();
	}

	public static <T> T unsafeCallWhenOn(Dist dist, Supplier<Callable<T>> toRun) {
		if (dist != FMLEnvironment.dist) return null;
		try {
			return toRun.get().call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static <T> T unsafeRunForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
		return (FMLEnvironment.dist == Dist.CLIENT ? clientTarget : serverTarget).get().get();
	}
}
