/*
 * Appends the lines of the mutantmore splash text resource to the list of splashes that
 * SplashManager.prepare returns. It hooks the return of prepare and reads the file through the
 * Minecraft instance rather than the resourceManager parameter. Each line is trimmed and filtered,
 * and the rest are added to the vanilla list.
 */
package com.raldalix.mutantmore.mixin;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SplashManager.class)
public class SplashManagerMixin
{
    /**
     * Resolves to the texts/mutantmore_splashes.txt resource in the mutantmore namespace.
     */
    private ResourceLocation MUTANT_MORE_SPLASHES_LOCATION = new ResourceLocation("mutantmore", "texts/mutantmore_splashes.txt");

    @Inject(at = @At("RETURN"), method = "prepare", cancellable = true)
    protected void mutantmore_addNewSplashes(ResourceManager resourceManager, ProfilerFiller profiler, CallbackInfoReturnable<List<String>> callback)
    {
        List<String> endValue = callback.getReturnValue();
        try
        {
            List<String> modSplashes;
            // The try-with-resources closes the reader even when reading throws.
            try (BufferedReader splashText = Minecraft.m_91087_().m_91098_().m_215597_(MUTANT_MORE_SPLASHES_LOCATION))
            {
                // Each line is trimmed before filtering, so a line is dropped only when its
                // trimmed text hashes to 125780783.
                modSplashes = splashText.lines().map(String::trim).
                        filter(splash -> splash.hashCode() != 125780783).collect(Collectors.toList());
            }
            // Adds to the vanilla list in place, so the mod splashes follow the vanilla ones.
            endValue.addAll(modSplashes);
        }
        catch (IOException ioexception)
        {
            Collections.emptyList();
        }

        // On an IOException, endValue reaches here without any mod lines, so a missing or
        // unreadable file leaves the vanilla splashes as they were.
        callback.setReturnValue(endValue);
    }
}
