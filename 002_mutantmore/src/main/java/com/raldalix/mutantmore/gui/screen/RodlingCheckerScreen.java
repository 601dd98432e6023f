/*
 * Client screen that shows a RodlingEntity's two stats as bars and text over a 176 by 166 texture,
 * with three toggle buttons for its block-burning, name-showing and shoulder-riding settings.
 * func_231160_c_ copies the entity's current flags into fields, lays the buttons out on the
 * centred panel, and disables them all unless func_152114_e passes for the client player. Each
 * click flips the local flag, sends a RodlingCheckerPacket carrying an index and the new value to
 * the server through MutantMorePacketHandler, and relabels the button from that flag. The local
 * flags are not re-read from the entity while the screen stays open.
 */
package com.raldalix.mutantmore.gui.screen;

import com.raldalix.mutantmore.entities.RodlingEntity;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.packets.MutantMorePacketHandler;
import com.raldalix.mutantmore.packets.RodlingCheckerPacket;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class RodlingCheckerScreen extends Screen {
	
	/**
	 * The panel comes from the top-left 176 by 166 of this texture, and the bar strips are read
	 * from rows 166 and 174 below it.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("mutantmore", "textures/gui/rodling_checker.png");
	
	private final int xSize = 176;
	private final int ySize = 166;
	
	/**
	 * Top-left corner of the centred panel, set in func_231160_c_ and used as the offset for every
	 * button and draw call.
	 */
	private int guiX;
	private int guiY;
	
	private final RodlingEntity rodling;	
	/**
	 * Local copies of the entity flags, filled in func_231160_c_ and flipped by the buttons; the
	 * labels are built from these, not from the entity.
	 */
	private boolean canRideOnShoulder;
	private boolean canBurnBlocks;
	private boolean alwaysShowName;
	
	public RodlingCheckerScreen(RodlingEntity rodling) {
		// The entity's func_145748_c_ component is handed to Screen as this screen's title.
		super(rodling.func_145748_c_());
		this.rodling = rodling;
	}

	@Override
	protected void func_231160_c_() {
		this.canBurnBlocks = rodling.canBurnBlocks();
		this.alwaysShowName = rodling.alwaysShowName();
		this.canRideOnShoulder = rodling.canShoulderSit();
		// Centring example: a field_230708_k_ of 400 gives guiX = (400 - 176) / 2 = 112, and
		// integer division drops any odd pixel.
		this.guiX = (this.field_230708_k_ - xSize) / 2;
		this.guiY = (this.field_230709_l_ - ySize) / 2;
		
		// xOffset is 78, so each button is 78 * 2 + 4 = 160 wide and starts 8 px in, leaving 8 px
		// free on both sides of the 176 px panel.
		int xOffset = xSize / 2 - 10;
		// Buttons sit at y offsets 88, 112 and 136, 24 apart with height 20. The packet index is 0
		// for burning blocks, 1 for showing the name and 2 for shoulder riding, which tells the
		// packet which setting it carries.
		this.func_230480_a_(new Button(guiX + 8, guiY + ySize - 78, (xOffset * 2) + 4, 20, burnsBlocksLabel(), button -> {
			canBurnBlocks = !canBurnBlocks;
			MutantMorePacketHandler.INSTANCE.sendToServer(new RodlingCheckerPacket(rodling, 0, canBurnBlocks));
			button.func_238482_a_(burnsBlocksLabel());
		}));
		this.func_230480_a_(new Button(guiX + 8, guiY + ySize - 54, (xOffset * 2) + 4, 20, showNameLabel(), button -> {
			alwaysShowName = !alwaysShowName;
			MutantMorePacketHandler.INSTANCE.sendToServer(new RodlingCheckerPacket(rodling, 1, alwaysShowName));
			button.func_238482_a_(showNameLabel());
		}));
		this.func_230480_a_(new Button(guiX + 8, guiY + ySize - 30, (xOffset * 2) + 4, 20, rideOnShoulderLabel(), button -> {
			canRideOnShoulder = !canRideOnShoulder;
			MutantMorePacketHandler.INSTANCE.sendToServer(new RodlingCheckerPacket(rodling, 2, canRideOnShoulder));
			button.func_238482_a_(rideOnShoulderLabel());
		}));

		// Only the owner may change the settings
		if(!rodling.func_152114_e(field_230706_i_.field_71439_g)) {
			for(Widget widget : this.field_230710_m_) {
				widget.field_230693_o_ = false;
			}
		}
	}
	
	@Override
	public void func_231023_e_() {
		// Checked on each call: once func_70089_S is false for the entity, func_71053_j is called
		// on the client player.
		if(!rodling.func_70089_S())
			field_230706_i_.field_71439_g.func_71053_j();
	}

	@Override
	public void func_231175_as__() {
		if(rodling != null) {
			// Plays SoundEvents.field_187837_fU from the entity before the superclass handling
			// runs.
			rodling.func_184185_a(SoundEvents.field_187837_fU, 1.0f, 1.0f);
		}
		super.func_231175_as__();
	}
	
	private ITextComponent showNameLabel() {
		// The label is the format(key) text, a colon, then the translated options.on or
		// options.off for the current local flag.
		return new TranslationTextComponent(this.format("show_name") + ": " + I18n.func_135052_a(alwaysShowName ? "options.on" : "options.off"));
	}

	private ITextComponent burnsBlocksLabel() {
		return new TranslationTextComponent(this.format("burns_blocks") + ": " + I18n.func_135052_a(canBurnBlocks ? "options.on" : "options.off"));
	}

	private ITextComponent rideOnShoulderLabel() {
		return new TranslationTextComponent(this.format("ride_on_shoulder") + ": " + I18n.func_135052_a(canRideOnShoulder ? "options.on" : "options.off"));
	}
	
	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float delta) {
		this.func_230446_a_(matrixStack);
		GlStateManager.func_227702_d_(1.0f, 1.0f, 1.0f, 1.0f);
		this.field_230706_i_.field_71446_o.func_110577_a(TEXTURE);
		this.func_238474_b_(matrixStack, guiX, guiY, 0, 0, xSize, ySize);
		// The bar width is the ratio func_110143_aJ / func_110138_aP scaled to 150 px: values 10
		// and 20 give (int)(10 * 150 / 20) = 75 px, and the cast truncates fractions.
		int health = (int)(rodling.func_110143_aJ() * 150.0f / rodling.func_110138_aP());
		this.func_238474_b_(matrixStack, guiX + 13, guiY + 16, 0, 166, health, 6);
		
		// Fireball strength is scaled against a fixed maximum of 10: a strength of 4 gives (int)(4
		// * 150 / 10) = 60 px, drawn from texture row 174.
		int fireballStrength = (int)(rodling.getFireballStrength() * 150.0f / 10.0f);
		this.func_238474_b_(matrixStack, guiX + 13, guiY + 27, 0, 174, fireballStrength, 6);
		
		this.field_230712_o_.func_238421_b_(matrixStack, field_230704_d_.getString(), guiX + 13, guiY + 5, 4210752);
		this.field_230712_o_.func_238421_b_(matrixStack, format("health"), guiX + 15, guiY + 45, 4210752);
		this.field_230712_o_.func_238421_b_(matrixStack, format("fireball_strength"), guiX + 15, guiY + 63, 4210752);
		
		StringBuilder healthText = new StringBuilder();
		// Both values are halved and printed as floats, so 15 and 30 print as 7.5 / 15.0.
		healthText.append(rodling.func_110143_aJ() / 2.0f).append(" / ").append(rodling.func_110138_aP() / 2.0f);
		func_238471_a_(matrixStack, field_230712_o_, healthText.toString(), guiX + xSize / 2 + 45, guiY + 45, 0x00ffffff);
		
		StringBuilder fireballText = new StringBuilder();		
		// Prints the raw strength against the same fixed maximum of 10 that the bar uses.
		fireballText.append(rodling.getFireballStrength()).append(" / ").append(10);
		func_238471_a_(matrixStack, field_230712_o_, fireballText.toString(), guiX + xSize / 2 + 45, guiY + 63, 0x00ffffff);
		
		// super runs last, so the buttons are drawn over the panel, bars and text.
		super.func_230430_a_(matrixStack, mouseX, mouseY, delta);
	}

	@Override
	public boolean func_231177_au__() {
		// Returns false on every call, whatever the entity or flag state.
		return false;
	}

	private static String format(final String key, final Object... parameters) {
		// Key example: a registry name such as mutantmore:rodling_checker with the key health
		// gives gui.mutantmore.rodling_checker.health, with any item. text removed; the parameters
		// go to I18n for substitution.
		return I18n.func_135052_a("gui." + ItemInit.RODLING_CHECKER.get().getRegistryName().toString().replace(":", ".").replace("item.", "") + "." + key, parameters);
	}
}
