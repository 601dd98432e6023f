// Stand-in for Forge's LivingSpawnEvent and SpecialSpawn (fired when a mob is spawned with a reason, before finalizeSpawn; cancel to skip it).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
    private final LevelAccessor level;
    private final double x, y, z;
    private final Mob mob;

    public LivingSpawnEvent(Mob entity, LevelAccessor level, double x, double y, double z) { super(entity); this.mob = entity; this.level = level; this.x = x; this.y = y; this.z = z; }
    @Override public Mob getEntity() { return mob; }
    public LevelAccessor getLevel() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        private final MobSpawnType spawnReason;
        public SpecialSpawn(Mob entity, LevelAccessor level, double x, double y, double z, MobSpawnType spawnReason) { super(entity, level, x, y, z); this.spawnReason = spawnReason; }
        public MobSpawnType getSpawnReason() { return spawnReason; }
    }
}
