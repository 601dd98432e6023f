/*
 * Builds a new RodlingCheckerScreen for the given Rodling and passes it to the running client's
 * m_91152_.
 */
package com.raldalix.mutantmore.util;

import com.raldalix.mutantmore.entities.Rodling;
import com.raldalix.mutantmore.gui.screen.RodlingCheckerScreen;

import net.minecraft.client.Minecraft;

public class GuiUtils {
    //Opens the Rodling Checker GUI on the client.
    public static void displayRodlingCheckerGUI(Rodling rodlingGUIWillBeDisplayedFor) {
        Minecraft.m_91087_().m_91152_(new RodlingCheckerScreen(rodlingGUIWillBeDisplayedFor));
    }
}
