// Stand-in for Forge 43's RegisterParticleProvidersEvent: the mod-bus event where particle providers are registered.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
    private final ParticleEngine particleEngine;

    public RegisterParticleProvidersEvent(ParticleEngine particleEngine) { this.particleEngine = particleEngine; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { particleEngine.m_107381_(type, provider); }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) { particleEngine.m_107378_(type, registration); }
}
