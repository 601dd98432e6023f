// Stand-in for Minecraft 1.19.2's ParticleRenderType: how a particle sheet is drawn.
package net.minecraft.client.particle;

public class ParticleRenderType {
    public static final ParticleRenderType f_107431_ = new ParticleRenderType("PARTICLE_SHEET_TRANSLUCENT");
    private final String name;

    public ParticleRenderType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
