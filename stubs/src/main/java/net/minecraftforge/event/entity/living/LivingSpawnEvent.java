// Stand-in for Forge's LivingSpawnEvent and SpecialSpawn (fired when a mob is spawned with a reason, before finalizeSpawn; cancel to skip it).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
    public LivingSpawnEvent(Mob entity, LevelAccessor level, double x, double y, double z) { super(entity); }
    @Override public Mob getEntity() { return (Mob) super.getEntity(); }

    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        private final MobSpawnType spawnReason;
        public SpecialSpawn(Mob entity, LevelAccessor level, double x, double y, double z, MobSpawnType spawnReason) { super(entity, level, x, y, z); this.spawnReason = spawnReason; }
        public MobSpawnType getSpawnReason() { return spawnReason; }
    }
}
