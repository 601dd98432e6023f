// Stand-in for Minecraft 1.19.2's OwnableEntity: an entity with an owner.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
    UUID m_21805_();
    Entity m_21826_();
}
