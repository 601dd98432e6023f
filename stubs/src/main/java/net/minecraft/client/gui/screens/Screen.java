// Stand-in for Minecraft 1.19.2's Screen: a GUI screen with its title, widgets, mouse clicks and ticking.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import standin.client.Frame;

public abstract class Screen extends GuiComponent {
    protected final Component f_96539_;
    private final List<AbstractWidget> children = new ArrayList<>();
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.f_96539_ = title; }

    public Component m_96636_() { return f_96539_; }

    public List<AbstractWidget> m_6702_() { return children; }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    protected void m_169413_() { children.clear(); }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_86600_() {}

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children) widget.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    public void m_7333_(PoseStack poseStack) {
        // Without a level nothing is recorded, where the game draws the dirt background instead of
        // the gradient.
        if (f_96541_.f_91073_ != null) Frame.log(String.format("background gradient 0,0 to %d,%d", f_96543_, f_96544_));
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A hit does not set the focused element or start dragging, as the game's click handling
        // does.
        for (AbstractWidget widget : new ArrayList<>(children)) if (widget.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }

    public boolean m_7043_() { return true; }

    public void m_7861_() {}
}
