package com.raldalix.mutantmore.util;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.gui.overlay.ForgeGui;

/**
 * Drawing helpers for the heat overlays.
 */
@OnlyIn(Dist.CLIENT)
public class OverlayUtils {

	/**
	 * Stretches the whole texture over the screen, drawn with the given opacity.
	 */
	public static void renderScreenOverlay(ResourceLocation texture, float alpha, int screenWidth, int screenHeight) {
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, alpha);
		RenderSystem.m_157456_(0, texture);
		GuiComponent.m_93133_(new PoseStack(), 0, 0, 0.0F, 0.0F, screenWidth, screenHeight, screenWidth, screenHeight);
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Draws the player's health hearts where the game draws them, in rows of ten above the
	 * hotbar, taking them from texture: the empty heart at u 0, a full heart at u 9 and a half
	 * heart at u 18, each 9 by 9. At 4 health or less the hearts jiggle as the game's do.
	 */
	public static void renderCustomHearts(ForgeGui gui, RandomSource random, int screenWidth, int screenHeight, PoseStack poseStack, ResourceLocation texture) {
		Player player = gui.getMinecraft().f_91074_;
		if (player == null) {
			return;
		}
		int health = (int) Math.ceil(player.m_21223_());
		int hearts = (int) Math.ceil(player.m_21233_() / 2.0F);
		int left = screenWidth / 2 - 91;
		int top = screenHeight - 39;
		RenderSystem.m_157456_(0, texture);
		for (int i = hearts - 1; i >= 0; --i) {
			int x = left + i % 10 * 8;
			int y = top - i / 10 * 10;
			if (health <= 4) {
				y += random.m_188503_(2);
			}
			gui.m_93228_(poseStack, x, y, 0, 0, 9, 9);
			if (i * 2 + 1 < health) {
				gui.m_93228_(poseStack, x, y, 9, 0, 9, 9);
			} else if (i * 2 + 1 == health) {
				gui.m_93228_(poseStack, x, y, 18, 0, 9, 9);
			}
		}
	}
}
