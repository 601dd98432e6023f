/*
 * Draws a custom row of heat hearts with OverlayUtils.renderCustomHearts when the client heat
 * value is at least 1, survival elements are shown, the show_heat_hearts config is on, and the
 * game options flag f_92062_ is false.
 */
package com.raldalix.mutantmore.gui.overlay;

import com.raldalix.mutantmore.capabilities.ClientEntityHeat;
import com.raldalix.mutantmore.config.HeatClientConfig;
import com.raldalix.mutantmore.util.OverlayUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class HeatHeartsOverlay {

    private static final ResourceLocation HEAT_HEARTS_LOCATION = new ResourceLocation("mutantmore", "textures/gui/heat_hearts.png");

    public static final IGuiOverlay HEAT_HEARTS = ((gui, poseStack, partialTick, screenWidth, screenHeight) -> {
        // Heat below 1 shows no hearts, while HeatOverlay starts drawing at any heat above 0.
        if (!(gui.getMinecraft().f_91066_.f_92062_) && gui.shouldDrawSurvivalElements() && ClientEntityHeat.getPlayerHeat() >= 1 && HeatClientConfig.show_heat_hearts.get()) {
            gui.setupOverlayRenderState(true, false);
            OverlayUtils.renderCustomHearts(gui, RandomSource.m_216327_(), screenWidth, screenHeight, poseStack, HEAT_HEARTS_LOCATION);
        }
    });

}
