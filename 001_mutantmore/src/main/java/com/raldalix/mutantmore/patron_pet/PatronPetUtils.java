/*
 * Decides whether a player counts as a patron by asking a remote web endpoint once per name
 * string, then answers later calls from two static lists. isPlayerAPatron first checks
 * isPlayerVerified. Only for a name in neither list does it call isStringPatron, and it appends
 * the result's name to one list or the other. A name already in either list is not queried again.
 * A client-only helper opens PatronPetScreen with three flags.
 */
package com.raldalix.mutantmore.patron_pet;

import com.raldalix.mutantmore.patron_pet.screen.PatronPetScreen;
import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PatronPetUtils
{
    /**
     * Names whose remote answer was true, matched by exact string from m_7755_().getString().
     */
    public static List<String> verifiedPatrons = Lists.newArrayList();
    /**
     * Names whose answer was false. A failed lookup also yields false, so such a name lands here
     * and is not looked up again.
     */
    public static List<String> verifiedNonPatrons = Lists.newArrayList();

    /**
     * A null player returns false without touching either list. A cached name is answered from
     * verifiedPatrons alone. An unseen name triggers a network read that blocks the calling thread
     * until the response ends.
     */
    public static boolean isPlayerAPatron(Player player)
    {
        if(player != null)
        {
            if(isPlayerVerified(player))
            {
                return verifiedPatrons.contains(player.m_7755_().getString());
            }
            else
            {
                if(isStringPatron(player.m_7755_().getString()))
                {
                    verifiedPatrons.add(player.m_7755_().getString());
                    return true;
                }
                else
                {
                    verifiedNonPatrons.add(player.m_7755_().getString());
                    return false;
                }
            }
        }

        return false;
    }

    public static boolean isPlayerVerified(Player player)
    {
        return verifiedPatrons.contains(player.m_7755_().getString()) || verifiedNonPatrons.contains(player.m_7755_().getString());
    }

    /**
     * Returns true only if the whole body, with its lines joined without separators, parses as
     * "true" ignoring case. A body such as "false" or "yes", an empty body, or a caught
     * MalformedURLException or IOException all give false.
     */
    public static boolean isStringPatron(String patron)
    {
        StringBuilder response = new StringBuilder();

        try
        {
            // The name is URL-encoded as UTF-8 so spaces and symbols survive as a query value. A
            // null argument is sent as the text "null" because of String.valueOf.
            URL website = new URL("https://patrons.example/craft/idpatron.php?patron=" + URLEncoder.encode(String.valueOf(patron), StandardCharsets.UTF_8));

            URLConnection connection = website.openConnection();

            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String inputLine;

            while ((inputLine = in.readLine()) != null)
            {
                response.append(inputLine);
            }

            in.close();
        }
        catch (MalformedURLException ignore) {}
        catch (IOException ignore) {}


        return Boolean.parseBoolean(response.toString());
    }

    /**
     * Client-only. It builds a new PatronPetScreen from the pet's three current flags and hands it
     * to m_91152_ on the m_91087_() instance.
     */
    @OnlyIn(Dist.CLIENT)
    public static void displayPatronPetGUI(boolean shouldSpawnParticles, boolean active, boolean playAudio)
    {
        Minecraft.m_91087_().m_91152_(new PatronPetScreen(shouldSpawnParticles, active, playAudio));
    }
}
