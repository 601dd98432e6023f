/*
 * Contract asking an implementer whether a given Entity may be harmed by its explosion.
 */
package com.raldalix.mutantmore.interfaces;

import net.minecraft.world.entity.Entity;

public interface IHasCustomExplosion
{
    public boolean canHarmWithExplosion(Entity entity);
}
