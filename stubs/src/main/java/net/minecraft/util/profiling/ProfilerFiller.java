// Stand-in for Minecraft 1.19.2's ProfilerFiller: named profiler sections.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
