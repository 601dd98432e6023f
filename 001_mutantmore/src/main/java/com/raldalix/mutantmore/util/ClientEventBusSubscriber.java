/*
 * Client-only setup hooks on the mod event bus for the mod id "mutantmore". They register entity
 * and block entity renderers, a GeckoLib armour renderer, two HUD overlays and a "blocking" item
 * property for the shulker shield. Forge calls each static method when its event fires. The
 * registry objects' get() calls need those types to be registered by then.
 */
package com.raldalix.mutantmore.util;

import com.raldalix.mutantmore.gui.overlay.HeatHeartsOverlay;
import com.raldalix.mutantmore.gui.overlay.HeatOverlay;
import com.raldalix.mutantmore.init.BlockEntityTypeInit;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.items.MutantWitherSkeletonArmourItem;
import com.raldalix.mutantmore.patron_pet.entity.ConcoctionWRenderer;
import com.raldalix.mutantmore.renderers.armour.MutantWitherSkeletonArmourRenderer;
import com.raldalix.mutantmore.renderers.blockentities.CustomSkullBlockRenderer;
import com.raldalix.mutantmore.renderers.blockentities.HeatstormGeneratorBlockRenderer;
import com.raldalix.mutantmore.renderers.entities.CustomShulkerBulletRenderer;
import com.raldalix.mutantmore.renderers.entities.FireSlashRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantBlazeRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantBlazeRodProjectileRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantBlazeShieldsRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantShulkerBulletRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantShulkerRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantShulkerTrapRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantShulkerTurretRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantWitherSkeletonBodyPartRenderer;
import com.raldalix.mutantmore.renderers.entities.MutantWitherSkeletonRenderer;
import com.raldalix.mutantmore.renderers.entities.MutationEffectRenderer;
import com.raldalix.mutantmore.renderers.entities.RodlingRenderer;
import com.raldalix.mutantmore.renderers.entities.TestClimberRenderer;
import com.raldalix.mutantmore.renderers.entities.WitherBombRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * Limiting the subscriber to Dist.CLIENT keeps it, and the client renderer classes it references,
 * from loading on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ClientEventBusSubscriber {
    // Each entity type is paired with a factory that takes the renderer context. An entity type
    // that has no entry here gets no renderer from this method.
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityTypeInit.TEST_CLIMBER.get(), TestClimberRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.CONCOCTION_W.get(), ConcoctionWRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTATION_EFFECT.get(), MutationEffectRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_WITHER_SKELETON.get(), MutantWitherSkeletonRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_BLAZE.get(), MutantBlazeRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.RODLING.get(), RodlingRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.FIRE_SLASH.get(), FireSlashRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_SHULKER_BULLET.get(), MutantShulkerBulletRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.CUSTOM_SHULKER_BULLET.get(), CustomShulkerBulletRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_WITHER_SKELETON_BODY_PART.get(), MutantWitherSkeletonBodyPartRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_SHULKER.get(), MutantShulkerRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.WITHER_BOMB.get(), WitherBombRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_SHULKER_TURRET.get(), MutantShulkerTurretRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_SHULKER_TRAP.get(), MutantShulkerTrapRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_BLAZE_ROD_PROJECTILE.get(), MutantBlazeRodProjectileRenderer::new);
        event.registerEntityRenderer(EntityTypeInit.MUTANT_BLAZE_SHIELDS.get(), MutantBlazeShieldsRenderer::new);
        // These three projectile types reuse the vanilla ThrownItemRenderer and differ only in
        // scale: 1.0 for the mutation potion, 3.0 for the blaze fireball and 0.75 for the rodling
        // fireball.
        event.registerEntityRenderer(EntityTypeInit.THROWN_MUTATION_POTION.get(), (context) -> {
            return new ThrownItemRenderer<>(context, 1.0F, true);
        });
        event.registerEntityRenderer(EntityTypeInit.MUTANT_BLAZE_FIREBALL.get(), (context) -> {
            return new ThrownItemRenderer<>(context, 3.0F, true);
        });
        event.registerEntityRenderer(EntityTypeInit.RODLING_FIREBALL.get(), (context) -> {
            return new ThrownItemRenderer<>(context, 0.75F, true);
        });
        event.registerBlockEntityRenderer(BlockEntityTypeInit.CUSTOM_SKULL.get(), (manager) -> new CustomSkullBlockRenderer(manager));
        event.registerBlockEntityRenderer(BlockEntityTypeInit.HEATSTORM_GENERATOR.get(), (manager) -> new HeatstormGeneratorBlockRenderer(manager));
    }

    // This method shares its name with the one above but takes AddLayers, so Java overloads it and
    // Forge dispatches on the parameter type. It maps the armour item class to a supplier that
    // builds its renderer.
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.AddLayers event) {
        GeoArmorRenderer.registerArmorRenderer(MutantWitherSkeletonArmourItem.class, () -> new MutantWitherSkeletonArmourRenderer());
    }
    // The heat tint is drawn with the game's other screen tints, and the heat hearts over the
    // health bar.
    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        // registerAbove puts each layer directly after the named vanilla layer in draw order, and
        // that is what gives the placement described above.
        event.registerAbove(VanillaGuiOverlay.FROSTBITE.id(), "heat", HeatOverlay.HEAT_OVERLAY);
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "heat_hearts", HeatHeartsOverlay.HEAT_HEARTS);
    }

    // ItemProperties.register is deferred with enqueueWork so that it runs on the main thread
    // rather than during parallel mod setup.
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            ItemProperties.register(ItemInit.MUTANT_SHULKER_SHIELD.get(), new ResourceLocation("blocking"), (stack, level, living, id) -> {
                // The property reads 1.0 only when the holder is non-null, its m_6117_ check is
                // true and its m_21211_ stack is this same stack object. In every other case,
                // including a null holder, it reads 0.0.
                return living != null && living.m_6117_() && living.m_21211_() == stack ? 1.0F : 0.0F;
            });
        });
    }
}
