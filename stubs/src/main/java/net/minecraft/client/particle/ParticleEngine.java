// Stand-in for Minecraft 1.19.2's ParticleEngine: the registered particle providers and the live particles they made.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;
import standin.client.Frame;

public class ParticleEngine {
    /** The sprites of a particle type: its textures/particle images, named after the type (no particle JSON or atlas is loaded). */
    public static class MutableSpriteSet implements SpriteSet {
        final List<TextureAtlasSprite> sprites = new ArrayList<>();

        MutableSpriteSet(ResourceLocation type, int count) {
            for (int i = 0; i < count; i++)
                sprites.add(new TextureAtlasSprite(new ResourceLocation(type.m_135827_(), "particle/" + type.m_135815_() + (count > 1 ? "_" + i : ""))));
        }

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime)); }

        @Override
        public TextureAtlasSprite m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /** Sprites per sprite-set particle (the stand-in draws none, so a few named frames stand in). */
    public static final int SPRITES_PER_SET = 4;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    public void m_107342_(ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.m_107419_(new MutableSpriteSet(ForgeRegistries.PARTICLE_TYPES.getKey(type), SPRITES_PER_SET)));
    }

    @SuppressWarnings("unchecked")
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        if (provider == null) return null;
        Particle particle = provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (particle != null) m_107344_(particle);
        return particle;
    }

    /**
     * Adds straight to the live list with no limit; the game's engine queues new particles until
     * the next tick and drops the oldest past a cap per render type.
     */
    public void m_107344_(Particle particle) { particles.add(particle); }

    public void m_107388_() {
        // Ticks all live particles in one list; the game's engine keeps a separate list per render
        // type.
        for (Particle p : new ArrayList<>(particles)) {
            p.m_5989_();
            if (!p.m_107276_()) particles.remove(p);
        }
    }

    public List<Particle> particles() { return particles; }

    /** Logs the live particles (per class: how many, and the newest one's state) and draws their quads into the frame. */
    public void render(Frame frame, float partialTick) {
        Map<Class<?>, List<Particle>> byClass = new java.util.LinkedHashMap<>();
        for (Particle p : particles) byClass.computeIfAbsent(p.getClass(), c -> new ArrayList<>()).add(p);
        byClass.forEach((c, list) -> {
            Particle p = list.get(list.size() - 1);
            String sprite = p instanceof TextureSheetParticle t ? " sprite " + t.sprite() : "";
            String size = p instanceof SingleQuadParticle q ? String.format(" size %.3f", q.m_5902_(partialTick)) : "";
            Frame.log("particle " + c.getSimpleName() + " x" + list.size() + " " + p.m_7556_() + ", newest " + p.describe() + sprite + size);
            for (Particle each : list) if (each instanceof SingleQuadParticle q) q.render(frame.m_6299_(PARTICLES), partialTick);
        });
        frame.logQuads();
    }

    private static final RenderType PARTICLES = new RenderType("particle", new ResourceLocation("textures/atlas/particles.png")) {};
}
