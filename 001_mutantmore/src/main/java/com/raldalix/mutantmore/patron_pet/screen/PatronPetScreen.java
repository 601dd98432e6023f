/*
 * Client-only settings screen with three toggles for the patron pet: active, play audio and show
 * particles. It starts from the flags the server sent and holds them in its own fields. Each click
 * flips one field, writes it into the local player's capability, sends all three flags back in a
 * SyncPatronPetDataToServerPacket and relabels the button from the new value. Drawing centres a
 * 176 by 166 textured panel, writes the title on it, then lets Screen draw the buttons on top.
 */
package com.raldalix.mutantmore.patron_pet.screen;

import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetDataProvider;
import com.raldalix.mutantmore.patron_pet.player.SyncPatronPetDataToServerPacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PatronPetScreen extends Screen {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("mutantmore", "textures/gui/concoction_w.png");
    /**
     * Panel size in pixels; m_7856_, m_6305_ and renderBg all centre on these, so changing them
     * moves panel, title and buttons together.
     */
    protected int imageWidth = 176;
    protected int imageHeight = 166;

    public boolean shouldSpawnParticles;

    public boolean active;

    public boolean playAudio;

    /**
     * Captured once in the constructor, so the button handlers act on the player that existed when
     * the screen was built.
     */
    public Player player;


    public PatronPetScreen(boolean shouldSpawnParticles, boolean active, boolean playAudio) {
        super(Component.m_237115_("gui.mutantmore.patron_pet.title"));
        // Set here because player is read from it on the next line.
        this.f_96541_ = Minecraft.m_91087_();
        this.player = this.f_96541_.f_91074_;
        this.f_96547_ = this.f_96541_.f_91062_;
        this.shouldSpawnParticles = shouldSpawnParticles;
        this.active = active;
        this.playAudio = playAudio;
    }



    @Override
    protected void m_7856_() {
        super.m_7856_();
        // i and j are the panel's top-left corner: a 480 by 300 window gives i = (480 - 176) / 2 =
        // 152 and j = (300 - 166) / 2 = 67, so this first button sits at 170, 117.
        int i = (this.f_96543_ - this.imageWidth) / 2;
        int j = (this.f_96544_ - this.imageHeight) / 2;

        this.m_142416_(new Button(i + 18, j + 50, 140, 20, shouldSpawnTextComponent(), (button) -> {
            // The flip happens only when the capability is present; the sync packet below is sent
            // regardless and then carries the unchanged value.
            player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(cap -> {
                this.active =! active;
                cap.setActive(active);
            });
            // Argument order here is particles, audio, active, unlike the particles, active, audio
            // order of OpenPatronPetScreenPacket.
            Messages.sendToServer(new SyncPatronPetDataToServerPacket(shouldSpawnParticles, playAudio, active));
            button.m_93666_(shouldSpawnTextComponent());
        }));

        this.m_142416_(new Button(i + 18, j + 90, 140, 20, playsAudioTextComponent(), (button) -> {
            player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(cap -> {
                this.playAudio =! playAudio;
                cap.setPlayAudio(playAudio);
            });
            Messages.sendToServer(new SyncPatronPetDataToServerPacket(shouldSpawnParticles, playAudio, active));
            button.m_93666_(playsAudioTextComponent());
        }));

        this.m_142416_(new Button(i + 18, j + 130, 140, 20, showsParticlesTextComponent(), (button) -> {
            player.getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(cap -> {
                this.shouldSpawnParticles =! shouldSpawnParticles;
                cap.setSpawnParticles(shouldSpawnParticles);
            });
            Messages.sendToServer(new SyncPatronPetDataToServerPacket(shouldSpawnParticles, playAudio, active));
            button.m_93666_(showsParticlesTextComponent());
        }));
    }

    /**
     * Labels the toggle for active; it reads the field at call time, so calling it after the flip
     * shows the new state.
     */
    public Component shouldSpawnTextComponent() {
        return Component.m_237115_("gui.mutantmore.patron_pet.should_spawn").m_130946_(": ").m_130946_(I18n.m_118938_(active ? "options.on" : "options.off"));
    }

    public Component playsAudioTextComponent() {
        return Component.m_237115_("gui.mutantmore.patron_pet.plays_audio").m_130946_(": ").m_130946_(I18n.m_118938_(playAudio ? "options.on" : "options.off"));
    }

    public Component showsParticlesTextComponent() {
        return Component.m_237115_("gui.mutantmore.patron_pet.shows_particles").m_130946_(": ").m_130946_(I18n.m_118938_(shouldSpawnParticles ? "options.on" : "options.off"));
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // Order matters: background first, then panel and title, then super draws the buttons over
        // them.
        this.m_7333_(poseStack);
        this.renderBg(poseStack, partialTicks, mouseX, mouseY);

        int i = (this.f_96543_ - this.imageWidth) / 2;
        int j = (this.f_96544_ - this.imageHeight) / 2;
        // Centred at i + 88, half of imageWidth, so the title stays over the middle of the panel.
        m_93215_(poseStack, this.f_96547_, Component.m_237115_("gui.mutantmore.patron_pet.title"), i + 88, j + 17, 16777215);

        super.m_6305_(poseStack, mouseX, mouseY, partialTicks);
    }

    protected void renderBg(PoseStack poseStack, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE_LOCATION);
        int i = (this.f_96543_ - this.imageWidth) / 2;
        int j = (this.f_96544_ - this.imageHeight) / 2;
        this.m_93228_(poseStack, i, j, 0, 0, this.imageWidth, this.imageHeight);
    }

    public boolean m_7043_() {
        return false;
    }
}
