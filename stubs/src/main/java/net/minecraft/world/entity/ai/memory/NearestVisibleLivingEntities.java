// Stand-in for Minecraft 1.19.2's NearestVisibleLivingEntities: the living entities a mob's sensor found nearby, nearest first, filtered to those it can see.
package net.minecraft.world.entity.ai.memory;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

public class NearestVisibleLivingEntities {
    private static final NearestVisibleLivingEntities EMPTY = new NearestVisibleLivingEntities();
    private final List<LivingEntity> nearbyEntities;
    private final Predicate<LivingEntity> lineOfSightTest;

    private NearestVisibleLivingEntities() { this.nearbyEntities = List.of(); this.lineOfSightTest = e -> false; }
    public NearestVisibleLivingEntities(LivingEntity self, List<LivingEntity> entities) {
        this.nearbyEntities = entities;
        // The game caches a per-entity targetability check here; this stub reruns a bare
        // line-of-sight test on each lookup.
        this.lineOfSightTest = e -> self.m_142582_(e);
    }

    public static NearestVisibleLivingEntities m_186106_() { return EMPTY; }
    public Optional<LivingEntity> m_186116_(Predicate<LivingEntity> p) {
        for (LivingEntity e : nearbyEntities) if (p.test(e) && lineOfSightTest.test(e)) return Optional.of(e);
        return Optional.empty();
    }
}
