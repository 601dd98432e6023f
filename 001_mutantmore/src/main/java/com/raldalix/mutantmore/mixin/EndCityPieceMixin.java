/*
 * Takes over End City data-marker handling for markers whose name starts with "Sentry". When
 * natural spawning is enabled and the position passes both box.m_71051_ and Level.m_46741_, it
 * spawns either a mutant shulker, chosen by a random roll against natural_spawn_chance, or a plain
 * shulker, then cancels the vanilla handler. Any other marker, or a failed precondition, leaves
 * the vanilla handler to run as usual.
 */
package com.raldalix.mutantmore.mixin;

import com.raldalix.mutantmore.config.MutantShulkerCommonConfig;
import com.raldalix.mutantmore.entities.MutantShulker;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.structures.EndCityPieces;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EndCityPieces.EndCityPiece.class)
public class EndCityPieceMixin
{
    @Inject(at = @At("HEAD"), method = "handleDataMarker", cancellable = true)
    protected void mutantmore_spawnMutantShulkers(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box, CallbackInfo callback)
    {
        // If spawning is off or either position check fails, nothing is cancelled and vanilla
        // handles the marker.
        if (MutantShulkerCommonConfig.spawns_naturally.get() && box.m_71051_(pos) && Level.m_46741_(pos))
        {
            if (marker.startsWith("Sentry"))
            {
                // A mutant shulker needs f_46443_ false on the level from m_6018_, a positive
                // natural_spawn_chance and a roll of 0; a chance of 0 skips the roll and always
                // gives a plain shulker.
                if (!level.m_6018_().f_46443_ && MutantShulkerCommonConfig.natural_spawn_chance.get() > 0
                        && random.m_188503_(MutantShulkerCommonConfig.natural_spawn_chance.get()) == 0)
                {
                    MutantShulker mutantShulker = (MutantShulker) EntityTypeInit.MUTANT_SHULKER.get().m_20615_(level.m_6018_());
                    // Centres the entity on the block: a marker at (10, 64, -3) places it at
                    // (10.5, 64, -2.5).
                    mutantShulker.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                    // Flags the mutant as structure-spawned; the plain-shulker branch sets no such
                    // flag.
                    mutantShulker.setSpawnedInStructure(true);
                    level.m_7967_(mutantShulker);
                } else
                {
                    Shulker shulker = EntityType.f_20521_.m_20615_(level.m_6018_());
                    shulker.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
                    level.m_7967_(shulker);
                }
                // Cancelling after either spawn keeps the vanilla handler from also processing the
                // same Sentry marker.
                callback.cancel();
            }
        }
    }
}
