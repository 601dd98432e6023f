// Stand-in for Minecraft 1.19.2's EntitySelector: common entity predicates.
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;

public final class EntitySelector {
    public static final Predicate<Entity> f_20406_ = e -> !(e instanceof Player p) || !p.m_5833_() && !p.m_7500_();

    public static Predicate<Entity> m_20421_(Entity entity) {
        // Ignores team collision rules, unlike the game.
        return e -> e.m_6094_() && !e.m_20365_(entity);
    }
}
