// Stand-in for Minecraft 1.19.2's Minecraft (the client): its player, level, screens, HUD, renderers, sound and particles, as far as this mod uses them.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class Minecraft {
    private static final Music GAME_MUSIC = new Music(new SoundEvent(new ResourceLocation("music.game")), 12000, 24000, false);
    private static final Music MENU_MUSIC = new Music(new SoundEvent(new ResourceLocation("music.menu")), 20, 600, true);
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    /** Built when the client starts (standin.client.Client), as the game builds it in its constructor. */
    public ParticleEngine f_91061_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final ForgeGui f_91065_ = new ForgeGui(this);
    public final GameRenderer f_91063_ = new GameRenderer();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager f_91044_ = new MusicManager(this);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final SplashManager splashManager = new SplashManager();
    /** Client ticks run so far, and the part of a tick a frame is drawn at. */
    public int ticks;
    public float partialTick;

    public static Minecraft m_91087_() { return INSTANCE; }

    /** A single-player game pauses while a screen that pauses is open. */
    public boolean m_91104_() { return f_91080_ != null && f_91080_.m_7043_(); }

    public float m_91296_() { return partialTick; }

    public SoundManager m_91106_() { return soundManager; }

    public MusicManager m_91397_() { return f_91044_; }

    public ResourceManager m_91098_() { return ResourceManager.ASSETS; }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }

    public SplashManager m_91310_() { return splashManager; }

    public LocalPlayer m_91288_() { return f_91074_; }

    public Music m_91107_() { return f_91074_ != null ? GAME_MUSIC : MENU_MUSIC; }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, screenWidth(), screenHeight());
    }

    /** The GUI-scaled window size (854x480 at GUI scale 2). */
    public int screenWidth() { return 427; }

    public int screenHeight() { return 240; }
}
