/*
 * Rebuilds the villager hostiles sensor's static map so it also holds the mutant husk.
 */
package com.raldalix.mutantmore.world;

import com.raldalix.mutantmore.init.EntityTypeInit;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.brain.sensor.VillagerHostilesSensor;

public class SensorMapModifier
{
    public static void replaceSensorMaps()
    {
        // Villagers treat mutant husks as hostiles within 15 blocks
        ImmutableMap<EntityType<?>, Float> oldImmutableVillagerHostiles = VillagerHostilesSensor.field_220991_b;
        // The ImmutableMap cannot take new entries, so they go into a HashMap copy; put overwrites
        // any existing husk entry before the field gets a new immutable copy.
        Map<EntityType<?>, Float> villagerHostiles = new HashMap<>(oldImmutableVillagerHostiles);
        villagerHostiles.put(EntityTypeInit.MUTANT_HUSK.get(), 15.0F);
        VillagerHostilesSensor.field_220991_b = ImmutableMap.copyOf(villagerHostiles);
    }
}
