/*
 * Layers up to five full-screen heat textures over the HUD whenever the client heat value is above
 * 0. Each layer has its own client config toggle and is drawn through
 * OverlayUtils.renderScreenOverlay, with the heat passed as a float. The layers are drawn in a
 * fixed order (pure orange, static flame, animated flame, orange edges, ash), so a later layer
 * paints over an earlier one. The animated layer picks its texture from the shared static
 * flameFrame counter.
 */
package com.raldalix.mutantmore.gui.overlay;

import com.raldalix.mutantmore.capabilities.ClientEntityHeat;
import com.raldalix.mutantmore.config.HeatClientConfig;
import com.raldalix.mutantmore.util.OverlayUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class HeatOverlay {

    /**
     * Grows by one for each animated-layer draw and is never reset. After overflowing to negative
     * values, flameFrame % 20 lies between -19 and 0, which always selects heat_outline_1.
     */
    public static int flameFrame;

    public static final IGuiOverlay HEAT_OVERLAY = ((gui, poseStack, partialTick, screenWidth, screenHeight) -> {
        if (ClientEntityHeat.getPlayerHeat() > 0) {
            if (HeatClientConfig.show_pure_orange_heat_overlay.get()) {
                gui.setupOverlayRenderState(true, false);
                ResourceLocation OVERLAY = new ResourceLocation("mutantmore", "textures/gui/pure_orange_heat_overlay.png");
                OverlayUtils.renderScreenOverlay(OVERLAY, (float) ClientEntityHeat.getPlayerHeat(), screenWidth, screenHeight);
            }

            if (HeatClientConfig.show_static_flame_heat_overlay.get()) {
                gui.setupOverlayRenderState(true, false);
                // The static flame shows heat_outline_0, the same texture the animated layer uses
                // for part of each 20-count cycle.
                ResourceLocation OVERLAY = new ResourceLocation("mutantmore", "textures/gui/heat_outline_0.png");
                OverlayUtils.renderScreenOverlay(OVERLAY, (float) ClientEntityHeat.getPlayerHeat(), screenWidth, screenHeight);
            }

            if (HeatClientConfig.show_animated_flame_heat_overlay.get()) {
                gui.setupOverlayRenderState(true, false);
                ResourceLocation OVERLAY = null;
                // The counter only advances while m_91104_() is false, so the flame holds its
                // current frame otherwise.
                if (!Minecraft.m_91087_().m_91104_()) {
                    flameFrame++;
                }

                // Alternate between the two flame frames every 10 counted frames
                if (flameFrame % 20 > 10) {
                    OVERLAY = new ResourceLocation("mutantmore", "textures/gui/heat_outline_0.png");
                } else {
                    OVERLAY = new ResourceLocation("mutantmore", "textures/gui/heat_outline_1.png");
                }

                OverlayUtils.renderScreenOverlay(OVERLAY, (float) ClientEntityHeat.getPlayerHeat(), screenWidth, screenHeight);
            }

            if (HeatClientConfig.show_orange_edges_heat_overlay.get()) {
                gui.setupOverlayRenderState(true, false);
                ResourceLocation OVERLAY = new ResourceLocation("mutantmore", "textures/gui/orange_edges_heat_overlay.png");
                OverlayUtils.renderScreenOverlay(OVERLAY, (float) ClientEntityHeat.getPlayerHeat(), screenWidth, screenHeight);
            }

            if (HeatClientConfig.show_ash_heat_overlay.get()) {
                gui.setupOverlayRenderState(true, false);
                ResourceLocation OVERLAY = new ResourceLocation("mutantmore", "textures/gui/ash_heat_overlay.png");
                OverlayUtils.renderScreenOverlay(OVERLAY, (float) ClientEntityHeat.getPlayerHeat(), screenWidth, screenHeight);
            }
        }
    });

}
