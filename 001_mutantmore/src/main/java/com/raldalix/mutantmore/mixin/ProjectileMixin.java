/*
 * Makes every projectile treat ConcoctionW entities as unhittable by forcing canHitEntity to
 * return false before the vanilla check runs.
 */
package com.raldalix.mutantmore.mixin;

import com.raldalix.mutantmore.patron_pet.entity.ConcoctionW;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Projectile.class)
public class ProjectileMixin
{
    @Inject(at = @At("HEAD"), method = "canHitEntity", cancellable = true)
    private void mutantmore_stopProjectilesHittingPatronPet(Entity pTarget, CallbackInfoReturnable<Boolean> callback)
    {
        if (pTarget instanceof ConcoctionW)
        {
            // Setting the return value on the cancellable callback skips the vanilla body; any
            // other target falls through to it unchanged.
            callback.setReturnValue(false);
        }
    }
}
