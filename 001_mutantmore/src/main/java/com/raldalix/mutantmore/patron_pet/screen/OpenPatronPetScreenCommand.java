/*
 * Registers a command named concoctionw that opens the patron pet settings screen on the caller's
 * client. For a caller who passes PatronPetUtils.isPlayerAPatron, displayScreen reads their
 * patron-pet capability and sends its particle, active and audio flags in an
 * OpenPatronPetScreenPacket. Any other caller gets ERROR_NOT_PATRON, whose message is followed by
 * the clickable text built by getPatreonComponent.
 */
package com.raldalix.mutantmore.patron_pet.screen;

import com.raldalix.mutantmore.network.Messages;
import com.raldalix.mutantmore.patron_pet.PatronPetUtils;
import com.raldalix.mutantmore.patron_pet.player.PlayerPatronPetDataProvider;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

public class OpenPatronPetScreenCommand {

    /**
     * Built once during class initialisation, which calls getPatreonComponent, so the appended
     * clickable text is fixed for the life of the class.
     */
    private static final SimpleCommandExceptionType ERROR_NOT_PATRON = new SimpleCommandExceptionType(Component.m_237115_("command.fail.concoctionw.not_patron")
            .m_7220_(getPatreonComponent()));

    public OpenPatronPetScreenCommand(CommandDispatcher<CommandSourceStack> pDispatcher) {
        pDispatcher.register(Commands.m_82127_("concoctionw").executes((context) -> displayScreen(context.getSource())));
    }

    private int displayScreen(CommandSourceStack pSource) throws CommandSyntaxException {
        // A source with no player takes the else branch and yields 0 without any error message.
        if (pSource.m_230896_() != null) {
            if (PatronPetUtils.isPlayerAPatron(pSource.m_230896_())) {
                pSource.m_230896_().getCapability(PlayerPatronPetDataProvider.PLAYER_PATRON_PET_DATA).ifPresent(cap ->
                        Messages.sendToPlayer(new OpenPatronPetScreenPacket(cap.getSpawnParticles(), cap.getActive(), cap.getPlayAudio()), pSource.m_230896_())
                );
                // Reported as success even when the capability is absent, in which case no packet
                // is sent.
                return 1;
            }
            throw ERROR_NOT_PATRON.create();
        } else return 0;
    }

    public static Component getPatreonComponent() {
        Component component = Component.m_237115_("command.fail.concoctionw.not_patron_here").m_130940_(ChatFormatting.UNDERLINE).m_130940_(ChatFormatting.BOLD).m_130938_((style) ->
                style.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.patreon.com/examplecreator?fan_landing=true")));
        return component;
    }
}
