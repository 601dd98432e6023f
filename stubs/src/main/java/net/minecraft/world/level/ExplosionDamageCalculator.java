// Stand-in for Minecraft 1.19.2's ExplosionDamageCalculator: the type the mod's explosion helper takes (its callers pass none).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
