// Stand-in for Minecraft 1.19.2's ShaderInstance: a named shader program (nothing is compiled).
package net.minecraft.client.renderer;

public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
