// Stand-in for Forge 43's ForgeGui: the HUD that draws the registered overlays in order.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import standin.Host;
import standin.client.Frame;

public class ForgeGui extends Gui {
    public final Map<ResourceLocation, IGuiOverlay> overlays = new HashMap<>();
    public final List<ResourceLocation> order = new ArrayList<>();
    public int leftHeight = 39;
    public int rightHeight = 39;

    public ForgeGui(Minecraft minecraft) {
        super(minecraft);
        for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) order.add(o.id());
    }

    public Minecraft getMinecraft() { return f_92986_; }

    public boolean shouldDrawSurvivalElements() { return f_92986_.f_91074_ != null && !f_92986_.f_91074_.m_7500_() && !f_92986_.f_91074_.m_5833_(); }

    /**
     * The depthTest argument is ignored here; Forge's version also turns the depth test on or off
     * to match it.
     */
    public void setupOverlayRenderState(boolean blend, boolean depthTest) {
        if (blend) RenderSystem.m_69478_();
        else RenderSystem.m_69461_();
        RenderSystem.m_157429_(1, 1, 1, 1);
    }

    /** Draws the boss bars shown to the player and the overlays that are not the game's own (the stand-in leaves the others undrawn). */
    @Override
    public void m_93030_(PoseStack poseStack, float partialTick) {
        f_92977_ = f_92986_.screenWidth();
        f_92978_ = f_92986_.screenHeight();
        leftHeight = rightHeight = 39;
        for (ServerBossEvent bar : ServerBossEvent.SHOWN) if (bar.shownTo(Host.player)) Frame.log("overlay " + VanillaGuiOverlay.BOSS_EVENT_PROGRESS.id() + ": boss bar " + bar);
        for (ResourceLocation id : order) {
            if ("minecraft".equals(id.m_135827_())) continue;
            Frame.log("overlay " + id);
            Frame f = Frame.current();
            String indent = f == null ? "" : f.indent;
            if (f != null) f.indent = indent + "  ";
            overlays.get(id).render(this, poseStack, partialTick, f_92977_, f_92978_);
            if (f != null) f.indent = indent;
        }
    }
}
