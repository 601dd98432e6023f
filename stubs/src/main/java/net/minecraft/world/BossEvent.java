// Stand-in for Minecraft 1.19.2's BossEvent: a boss bar's name, progress, colour and style.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
	protected Component f_18840_;
	protected float f_146638_ = 1.0F;
	protected BossBarColor f_18842_;
	protected BossBarOverlay f_18843_;
	protected boolean f_18844_;

	/**
	 * Unlike Minecraft's, takes no UUID.
	 */
	public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
		this.f_18840_ = name; this.f_18842_ = color; this.f_18843_ = overlay;
	}

	public void m_6456_(Component name) { f_18840_ = name; }

	public void m_142711_(float progress) { f_146638_ = progress; }

	public BossEvent m_7003_(boolean darken) { f_18844_ = darken; return this; }

	@Override
	public String toString() { return String.format(java.util.Locale.ROOT, "\"%s\" %.0f%% %s %s", f_18840_.getString(), f_146638_ * 100.0F, f_18842_, f_18843_); }

	/**
	 * Has two of Minecraft's seven colours; the overlays two of five.
	 */
	public enum BossBarColor { YELLOW, PURPLE }

	public enum BossBarOverlay { NOTCHED_6, NOTCHED_12 }
}
