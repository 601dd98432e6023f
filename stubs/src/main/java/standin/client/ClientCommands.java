// The stand-in host's client console commands: frame, screen, click <button text>, sounds.
package standin.client;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

public class ClientCommands {
    /** The part of a tick frames are drawn at. */
    public static final float PARTIAL_TICK = 1.0F;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("frame").executes(c -> reply(c, frame())));
        dispatcher.register(Commands.m_82127_("screen").executes(c -> reply(c, screen())));
        dispatcher.register(Commands.m_82127_("sounds").executes(c -> reply(c, sounds())));
        dispatcher.register(Commands.m_82127_("click").then(Commands.m_82129_("text", StringArgumentType.greedyString())
            .executes(c -> reply(c, click(StringArgumentType.getString(c, "text"))))));
    }

    private static int reply(CommandContext<CommandSourceStack> c, String text) {
        c.getSource().m_81354_(Component.m_237113_(text.stripTrailing()), false);
        return 1;
    }

    /** Renders once: every entity (the local player as in third person), block entities, the player's held items, particles, HUD overlays and the open screen. */
    public static String frame() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return "the client has not started";
        Frame frame = Frame.begin();
        mc.partialTick = PARTIAL_TICK;
        Frame.log("frame at client tick " + mc.ticks);
        Entity camera = mc.f_91074_;
        Camera view = mc.f_91063_.m_109153_();
        view.setup(camera, PARTIAL_TICK);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(mc.f_91063_, view, PARTIAL_TICK, view.m_90590_(), view.m_90589_(), 0);
        MinecraftForge.EVENT_BUS.post(angles);
        Frame.log(String.format("camera at (%.2f, %.2f, %.2f) yaw %.2f pitch %.2f roll %.2f", view.m_90583_().f_82479_, view.m_90583_().f_82480_, view.m_90583_().f_82481_,
            angles.getYaw(), angles.getPitch(), angles.getRoll()));
        // Every entity is rendered, the local player included, whereas the game leaves out the
        // camera entity in first person.
        for (Entity e : mc.f_91073_.m_104735_()) {
            EntityRenderer<? super Entity> renderer = mc.m_91290_().m_114382_(e);
            String id = "#" + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + String.format(" at (%.2f, %.2f, %.2f)", e.m_20185_(), e.m_20186_(), e.m_20189_())
                + (e == camera ? " (the player, as the third-person view draws it)" : "") + (e.m_20159_() ? " riding #" + e.m_20202_().m_19879_() : "");
            if (renderer == null) {
                Frame.log(id + ": no renderer");
                continue;
            }
            int light = renderer.m_114505_(e, PARTIAL_TICK);
            Frame.log(id + " drawn by " + renderer.getClass().getSimpleName() + String.format(" (light block %d sky %d, shadow %.2f/%.2f)",
                LightTexture.m_109883_(light), LightTexture.m_109894_(light), renderer.shadow()[0], renderer.shadow()[1]));
            frame.indent = "  ";
            // PARTIAL_TICK is fixed at 1.0 here, whereas the game's partial tick runs from 0 to 1
            // between ticks, so this interpolation always gives the entity's current position: an
            // old x of 10.0 and an x of 12.0 give 12.0. The result is then made relative to the
            // player, so the player itself is drawn at (0, 0, 0).
            double x = e.f_19790_ + (e.m_20185_() - e.f_19790_) * PARTIAL_TICK, y = e.f_19791_ + (e.m_20186_() - e.f_19791_) * PARTIAL_TICK, z = e.f_19792_ + (e.m_20189_() - e.f_19792_) * PARTIAL_TICK;
            mc.m_91290_().m_114384_(e, x - camera.m_20185_(), y - camera.m_20186_(), z - camera.m_20189_(), e.m_5675_(PARTIAL_TICK), PARTIAL_TICK, new PoseStack(), frame, light);
            frame.logQuads();
            frame.indent = "";
        }
        for (BlockEntity be : mc.f_91073_.blockEntities()) {
            BlockEntityRenderer<BlockEntity> renderer = mc.m_167982_().m_112265_(be);
            if (renderer == null) continue;
            Frame.log("block entity " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(be.m_58903_()) + " at " + be.m_58899_().m_123341_() + " " + be.m_58899_().m_123342_() + " "
                + be.m_58899_().m_123343_() + " drawn by " + renderer.getClass().getSimpleName());
            frame.indent = "  ";
            int light = LightTexture.m_109885_(mc.f_91073_.m_45517_(net.minecraft.world.level.LightLayer.BLOCK, be.m_58899_()), mc.f_91073_.m_45517_(net.minecraft.world.level.LightLayer.SKY, be.m_58899_()));
            renderer.m_6922_(be, PARTIAL_TICK, new PoseStack(), frame, light, OverlayTexture.f_118083_);
            frame.logQuads();
            frame.indent = "";
        }
        if (mc.f_91074_ != null) hands(mc, mc.f_91074_, frame);
        frame.indent = "";
        mc.f_91061_.render(frame, PARTIAL_TICK);
        mc.f_91065_.m_93030_(new PoseStack(), PARTIAL_TICK);
        if (mc.f_91080_ != null) {
            Frame.log("screen " + mc.f_91080_.getClass().getSimpleName() + " \"" + mc.f_91080_.m_96636_().getString() + "\"");
            frame.indent = "  ";
            // The mouse is passed as the screen's centre, whereas the game passes the cursor's
            // real position.
            mc.f_91080_.m_6305_(new PoseStack(), mc.screenWidth() / 2, mc.screenHeight() / 2, PARTIAL_TICK);
            frame.indent = "";
        }
        return frame.end();
    }

    /** The local player's held items in first person. */
    private static void hands(Minecraft mc, Player player, Frame frame) {
        boolean right = player.m_5737_() == HumanoidArm.RIGHT;
        ItemStack[] stacks = {player.m_21205_(), player.m_21206_()};
        ItemTransforms.TransformType[] sides = {right ? ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND,
            right ? ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND : ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND};
        for (int i = 0; i < 2; i++) {
            if (stacks[i].m_41619_()) continue;
            Frame.log((i == 0 ? "main hand" : "off hand") + (player.m_6117_() && player.m_21211_() == stacks[i] ? " (in use)" : "") + ":");
            frame.indent = "  ";
            mc.m_91291_().m_174242_(player, stacks[i], sides[i], sides[i] == ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND, new PoseStack(), frame, mc.f_91073_,
                LightTexture.f_173040_, OverlayTexture.f_118083_, player.m_19879_() + i);
            frame.logQuads();
            frame.indent = "";
        }
    }

    /** The open screen's title, texts and buttons. */
    public static String screen() {
        Minecraft mc = Minecraft.m_91087_();
        Screen screen = mc.f_91080_;
        if (screen == null) return "no screen open";
        Frame frame = Frame.begin();
        Frame.log("screen " + screen.getClass().getSimpleName() + " \"" + screen.m_96636_().getString() + "\"" + (screen.m_7043_() ? " (pauses)" : ""));
        frame.indent = "  ";
        screen.m_6305_(new PoseStack(), mc.screenWidth() / 2, mc.screenHeight() / 2, PARTIAL_TICK);
        return frame.end();
    }

    /** Clicks (with the left button, at its centre) the open screen's widget whose text is, or starts with, the given text. */
    public static String click(String text) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) return "no screen open";
        List<AbstractWidget> widgets = screen.m_6702_();
        AbstractWidget target = widgets.stream().filter(w -> w.m_6035_().getString().equalsIgnoreCase(text)).findFirst()
            .orElse(widgets.stream().filter(w -> w.m_6035_().getString().toLowerCase().startsWith(text.toLowerCase())).findFirst().orElse(null));
        if (target == null) return "no button \"" + text + "\" on " + screen.getClass().getSimpleName();
        String before = target.m_6035_().getString();
        boolean handled = screen.m_6375_(target.f_93620_ + target.m_5711_() / 2.0, target.f_93621_ + target.m_93694_() / 2.0, 0);
        return "clicked \"" + before + "\"" + (handled ? "" : " (nothing happened)") + ", now \"" + target.m_6035_().getString() + "\"";
    }

    /** The sounds now playing, music marked. */
    public static String sounds() {
        Minecraft mc = Minecraft.m_91087_();
        List<SoundInstance> playing = mc.m_91106_().playing();
        StringBuilder s = new StringBuilder();
        s.append("situational music: ").append(mc.m_91107_().m_11631_().m_11660_()).append('\n');
        if (playing.isEmpty()) s.append("no sounds playing\n");
        for (SoundInstance sound : playing) {
            s.append(sound == mc.m_91397_().current() ? "music " : "sound ").append(sound.m_7904_()).append(" [").append(sound.getClass().getSimpleName()).append("] ")
                .append(sound.m_8070_().m_12676_());
            if (!sound.m_7796_()) s.append(String.format(" at (%.1f, %.1f, %.1f)", sound.m_7772_(), sound.m_7780_(), sound.m_7778_()));
            s.append(String.format(" volume %.2f pitch %.2f", sound.m_7769_(), sound.m_7783_())).append(sound.m_7775_() ? " looping" : "").append('\n');
        }
        return s.toString();
    }
}
