/*
 * Binds the mod's custom particle types to the client-side factories that build their particles,
 * so each type spawned in the world has something to render it. Forge finds the class through its
 * annotation and calls its single static handler when RegisterParticleProvidersEvent is posted.
 * Nothing here keeps state or needs to be called by hand.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.particles.BrokenMutantBlazeShieldParticle;
import com.raldalix.mutantmore.particles.ConcoctionBubbleParticle;
import com.raldalix.mutantmore.particles.EnergyPopParticle;
import com.raldalix.mutantmore.particles.FireTrailParticle;
import com.raldalix.mutantmore.particles.HeatParticle;
import com.raldalix.mutantmore.particles.MutantBlazeChargeShotParticle;
import com.raldalix.mutantmore.particles.MutantBlazeHealParticle;
import com.raldalix.mutantmore.particles.MutantShulkerBulletParticle;
import com.raldalix.mutantmore.particles.MutantShulkerHealParticle;
import com.raldalix.mutantmore.particles.RodlingChargeShotParticle;
import com.raldalix.mutantmore.particles.ShadowSwirlParticle;
import com.raldalix.mutantmore.particles.WitherBombParticle;
import com.raldalix.mutantmore.particles.WitherSwirlParticle;
import com.raldalix.mutantmore.particles.WitheringHeartParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ApplyParticlesEvent {
    /**
     * Pairs each ParticleTypeInit entry with the Provider of its particle class, through the event,
     * since the game fires it while its particle engine is still being built. Each .get() needs
     * the particle type to be registered already. A new particle type needs its own line here, or
     * it has no provider.
     */
    @SubscribeEvent
    public static void registerParticleFactories(final RegisterParticleProvidersEvent event)
    {
        // Every line pairs a ParticleTypeInit entry with the Provider constructor of the matching
        // particle class. The lines name fourteen different entries, and none depends on what an
        // earlier one did.
        event.register(ParticleTypeInit.CONCOCTION_BUBBLE.get(), ConcoctionBubbleParticle.Provider::new);
        event.register(ParticleTypeInit.SHADOW_SWIRL.get(), ShadowSwirlParticle.Provider::new);
        event.register(ParticleTypeInit.ENERGY_POP.get(), EnergyPopParticle.Provider::new);
        event.register(ParticleTypeInit.WITHERING_HEART.get(), WitheringHeartParticle.Provider::new);
        event.register(ParticleTypeInit.FIRE_TRAIL.get(), FireTrailParticle.Provider::new);
        event.register(ParticleTypeInit.MUTANT_SHULKER_BULLET.get(), MutantShulkerBulletParticle.Provider::new);
        event.register(ParticleTypeInit.MUTANT_SHULKER_HEAL.get(), MutantShulkerHealParticle.Provider::new);
        event.register(ParticleTypeInit.WITHER_BOMB.get(), WitherBombParticle.Provider::new);
        event.register(ParticleTypeInit.WITHER_SWIRL.get(), WitherSwirlParticle.Provider::new);
        event.register(ParticleTypeInit.MUTANT_BLAZE_HEAL.get(), MutantBlazeHealParticle.Provider::new);
        event.register(ParticleTypeInit.HEAT.get(), HeatParticle.Provider::new);
        event.register(ParticleTypeInit.MUTANT_BLAZE_CHARGE_SHOT.get(), MutantBlazeChargeShotParticle.Provider::new);
        event.register(ParticleTypeInit.RODLING_CHARGE_SHOT.get(), RodlingChargeShotParticle.Provider::new);
        event.register(ParticleTypeInit.BROKEN_MUTANT_BLAZE_SHIELD.get(), BrokenMutantBlazeShieldParticle.Provider::new);
    }
}
