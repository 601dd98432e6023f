/*
 * Shows a client-only panel for one Rodling with its title, a health bar and health numbers,
 * armoured and shielded flags, a rendered entity preview and two toggle buttons. m_7856_ copies
 * burnsBlocks and alwaysShowsName into screen fields, and each button flips one field, sends both
 * values in a SyncRodlingCheckerUpdatesToServerPacket and relabels itself. m_6305_ stores the
 * mouse position, draws renderBg, then the text, then calls super. m_86600_ calls m_6915_ on the
 * client player once the rodling's m_6084_ check is false.
 */
package com.raldalix.mutantmore.gui.screen;

import com.raldalix.mutantmore.entities.Rodling;
import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.network.SyncRodlingCheckerUpdatesToServerPacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RodlingCheckerScreen extends Screen {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("mutantmore", "textures/gui/rodling_checker.png");
    /**
     * Size of the panel region in the texture. Every placement below centres it as (screen size -
     * image size) / 2; for example, width 176 on a 480-wide screen starts at x = 152.
     */
    protected int imageWidth = 176;
    protected int imageHeight = 166;

    /**
     * Screen-side copies of the rodling's flags, read in m_7856_. After that they are not re-read
     * from the rodling, so the labels show what this screen last sent.
     */
    public boolean burnBlocks;
    public boolean alwaysShowName;

    /**
     * Last mouse position stored by m_6305_, which renderBg uses to aim the entity preview.
     */
    private float xMouse;
    private float yMouse;

    public Rodling rodling;

    /**
     * Takes the title from rodling.m_5446_() and fills f_96541_ and f_96547_ already in the
     * constructor, from Minecraft.m_91087_().
     */
    public RodlingCheckerScreen(Rodling rodling) {
        super(rodling.m_5446_());
        this.f_96541_ = Minecraft.m_91087_();
        this.rodling = rodling;
        this.f_96547_ = this.f_96541_.f_91062_;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.burnBlocks = rodling.burnsBlocks();
        this.alwaysShowName = rodling.alwaysShowsName();
        int i = (this.f_96543_ - this.imageWidth) / 2;
        int j = (this.f_96544_ - this.imageHeight) / 2;

        // Each button is 140 wide at x offset 18 inside the 176-wide panel, leaving 18 pixels on
        // each side.
        this.m_142416_(new Button(i + 18, j + 100, 140, 20, this.burnBlocksTextComponent(), (component) -> {
            this.burnBlocks = !this.burnBlocks;
            // Both flags are sent, not just the toggled one, so every packet carries the full
            // state chosen on this screen.
            Messages.sendToServer(new SyncRodlingCheckerUpdatesToServerPacket(this.rodling, burnBlocks, alwaysShowName));
            component.m_93666_(this.burnBlocksTextComponent());
        }));

        this.m_142416_(new Button(i + 18, j + 130, 140, 20, this.alwaysShowNameTextComponent(), (component) -> {
            this.alwaysShowName = !this.alwaysShowName;
            Messages.sendToServer(new SyncRodlingCheckerUpdatesToServerPacket(this.rodling, burnBlocks, alwaysShowName));
            component.m_93666_(this.alwaysShowNameTextComponent());
        }));

    }

    public Component burnBlocksTextComponent() {
        return Component.m_237115_("gui.mutantmore.rodling_checker.burn_blocks").m_130946_(": ").m_130946_(I18n.m_118938_(this.burnBlocks ? "options.on" : "options.off"));
    }

    public Component alwaysShowNameTextComponent() {
        return Component.m_237115_("gui.mutantmore.rodling_checker.always_show_name").m_130946_(": ").m_130946_(I18n.m_118938_(this.alwaysShowName ? "options.on" : "options.off"));
    }

    public void m_86600_() {
        if (!this.rodling.m_6084_()) {
            this.f_96541_.f_91074_.m_6915_();
        }

    }

    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.xMouse = mouseX;
        this.yMouse = mouseY;
        this.m_7333_(poseStack);
        this.renderBg(poseStack, partialTick, mouseX, mouseY);

        int i = (this.f_96543_ - this.imageWidth) / 2;
        int j = (this.f_96544_ - this.imageHeight) / 2;

        this.f_96547_.m_92889_(poseStack, this.m_96636_(), i + 15, j + 5, 4210752);

        StringBuilder healthStringBuilder = new StringBuilder();
        // Builds the text ": current/max" from m_21223_ and m_21233_ and appends it to the
        // translated health label.
        healthStringBuilder.append(": ").append(this.rodling.m_21223_()).append("/").append(this.rodling.m_21233_());

        m_93215_(poseStack, this.f_96547_, Component.m_237115_("gui.mutantmore.rodling_checker.health").m_130946_(healthStringBuilder.toString()), i + 114, j + 44, 16777215);
        m_93215_(poseStack, this.f_96547_, Component.m_237115_("gui.mutantmore.rodling_checker.armoured").m_130946_(": ").m_130946_(I18n.m_118938_(this.rodling.isArmoured() ? "gui.yes" : "gui.no")), i + 114, j + 59, 16777215);
        m_93215_(poseStack, this.f_96547_, Component.m_237115_("gui.mutantmore.rodling_checker.shielded").m_130946_(": ").m_130946_(I18n.m_118938_(this.rodling.hasShields() ? "gui.yes" : "gui.no")), i + 114, j + 74, 16777215);

        // super runs last, so the buttons are drawn over the background and text.
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    protected void renderBg(PoseStack poseStack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE_LOCATION);
        int i = (this.f_96543_ - this.imageWidth) / 2;
        int j = (this.f_96544_ - this.imageHeight) / 2;
        this.m_93228_(poseStack, i, j, 0, 0, this.imageWidth, this.imageHeight);

        // Health bar is 150 pixels wide at full health
        int health = (int) (rodling.m_21223_() * 150 / rodling.m_21233_());
        // The bar comes from texture row v = 167, just below the 166-tall panel region, and is
        // drawn 6 high at panel offset (13, 24).
        this.m_93228_(poseStack, i + 13, j + 24, 0, 167, health, 6);

        // The preview sits at panel offset (43, 83) with scale 50. Its two direction arguments are
        // the panel point (43, 73) minus the stored mouse position.
        InventoryScreen.m_98850_(i + 43, j + 83, 50, (float) (i + 43) - xMouse, (float) (j + 73) - yMouse, this.rodling);
    }
}
