/*
 * Sets up client rendering when the mod's client setup event fires. It queues a task that adds a
 * shoulder rodling layer to each player renderer in the skin map, binds a renderer factory to each
 * of thirteen mod entity types, and binds one to the custom skull tile entity type. The annotation
 * subscribes it only on the mod event bus and only on the client dist. displayRodlingCheckerGUI
 * separately opens the checker screen for a given rodling.
 */
package com.raldalix.mutantmore.util;

import com.raldalix.mutantmore.entities.RodlingEntity;
import com.raldalix.mutantmore.gui.screen.RodlingCheckerScreen;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.TileEntityTypeInit;
import com.raldalix.mutantmore.renderers.BlazeRodRenderer;
import com.raldalix.mutantmore.renderers.MutantBlazeRenderer;
import com.raldalix.mutantmore.renderers.MutantHoglinRenderer;
import com.raldalix.mutantmore.renderers.MutantHuskRenderer;
import com.raldalix.mutantmore.renderers.MutantShulkerBoxRenderer;
import com.raldalix.mutantmore.renderers.MutantShulkerRenderer;
import com.raldalix.mutantmore.renderers.MutantWitherSkeletonRenderer;
import com.raldalix.mutantmore.renderers.MutantWitherSkeletonShockwaveRenderer;
import com.raldalix.mutantmore.renderers.RodlingFireballRenderer;
import com.raldalix.mutantmore.renderers.RodlingRenderer;
import com.raldalix.mutantmore.renderers.SeismicWaveRenderer;
import com.raldalix.mutantmore.renderers.ThrownBlockRenderer;
import com.raldalix.mutantmore.renderers.WitherBodyPartRenderer;
import com.raldalix.mutantmore.renderers.layers.ShoulderRodlingLayer;
import com.raldalix.mutantmore.renderers.tileentity.CustomSkullTileEntityRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventBusSubscriber
{
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event)
    {
        // Attach the shoulder rodling layer to every player skin renderer
        DeferredWorkQueue.runLater(() ->
        {
            // DeferredWorkQueue.runLater runs this on the main thread after parallel mod setup, so
            // the renderer map is read and changed off the setup worker threads; iterating the
            // skin map's values reaches one renderer per player skin model.
            for (PlayerRenderer renderer : event.getMinecraftSupplier().get().func_175598_ae().getSkinMap().values())
            {
                // Each layer is built with the renderer it is added to as its parent, so no layer
                // instance is shared between skin models.
                renderer.func_177094_a(new ShoulderRodlingLayer<>(renderer));
            }
        });

        // Each get() needs the entity type already registered; the constructor reference is a
        // factory called later to build the renderer, not a renderer built now.
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MUTANT_HUSK.get(), MutantHuskRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), MutantWitherSkeletonRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MUTANT_BLAZE.get(), MutantBlazeRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.RODLING.get(), RodlingRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MUTANT_HOGLIN.get(), MutantHoglinRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MUTANT_SHULKER.get(), MutantShulkerRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MUTANT_SHULKER_BOX.get(), MutantShulkerBoxRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.WITHER_BODY_PART.get(), WitherBodyPartRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.BLAZE_ROD.get(), BlazeRodRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.RODLING_FIREBALL.get(), RodlingFireballRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.SEISMIC_WAVE.get(), SeismicWaveRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.THROWN_BLOCK.get(), ThrownBlockRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MUTANT_WITHER_SKELETON_SHOCKWAVE.get(), MutantWitherSkeletonShockwaveRenderer::new);

        // Same pattern for the custom skull tile entity type, where a renderer factory is bound
        // rather than a built renderer.
        ClientRegistry.bindTileEntityRenderer(TileEntityTypeInit.CUSTOM_SKULL.get(), CustomSkullTileEntityRenderer::new);
    }

    /**
     * Builds a new RodlingCheckerScreen for the given rodling and passes it to the client
     * Minecraft instance; it uses client-only classes, so it can only run on the physical client.
     */
    public static void displayRodlingCheckerGUI(RodlingEntity rodling)
    {
        Minecraft.func_71410_x().func_147108_a(new RodlingCheckerScreen(rodling));
    }
}
