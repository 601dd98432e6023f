// Stand-in for Minecraft 1.19.2's Gui: the in-game HUD's state (the stand-in's HUD is ForgeGui).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class Gui extends GuiComponent {
    protected final Minecraft f_92986_;
    protected int f_92989_;
    protected int f_92977_;
    protected int f_92978_;

    public Gui(Minecraft minecraft) { this.f_92986_ = minecraft; }

    public void m_93030_(PoseStack poseStack, float partialTick) {}

    public void m_93066_() { f_92989_++; }
}
