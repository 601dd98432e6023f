/*
 * Contract giving a horizontal and a vertical range, a speed, and a per-LivingEntity check for
 * heating.
 */
package com.raldalix.mutantmore.interfaces;

import net.minecraft.world.entity.LivingEntity;

public interface IHeatSource
{
    public double heatRange();

    public double heatRangeY();

    public double heatSpeed();

    public boolean canHeat(LivingEntity livingEntity);
}
