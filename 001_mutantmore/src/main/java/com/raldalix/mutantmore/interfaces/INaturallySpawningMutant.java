/*
 * Contract with one callback that receives the MobSpawnType of a spawn.
 */
package com.raldalix.mutantmore.interfaces;

import net.minecraft.world.entity.MobSpawnType;

public interface INaturallySpawningMutant
{
    public void onMutantSpawned(MobSpawnType spawnType);

}
