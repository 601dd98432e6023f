// Stand-in for Minecraft 1.19.2's AbstractWidget: a GUI element with bounds and a message.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import standin.client.Frame;

public abstract class AbstractWidget extends GuiComponent {
    public int f_93620_, f_93621_;
    protected int f_93618_, f_93619_;
    private Component f_93614_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.f_93614_ = message;
    }

    public void m_93666_(Component message) { f_93614_ = message; }

    public Component m_6035_() { return f_93614_; }

    public int m_5711_() { return f_93618_; }

    public int m_93694_() { return f_93619_; }

    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= f_93620_ && mouseY >= f_93621_ && mouseX < f_93620_ + f_93618_ && mouseY < f_93621_ + f_93619_;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
        // No click sound plays here, unlike the game, which plays the press sound before onClick.
        m_5716_(mouseX, mouseY);
        return true;
    }

    public void m_5716_(double mouseX, double mouseY) {}

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // Only logs the widget; the game also updates its hover state and draws it.
        if (!f_93624_) return;
        Frame.log(String.format("%s \"%s\" at %d,%d size %dx%d%s", getClass().getSimpleName(), f_93614_.getString(), f_93620_, f_93621_, f_93618_, f_93619_, f_93623_ ? "" : " inactive"));
    }
}
