// Stand-in for Forge's PartEntity: a part of a multipart entity (hit and collided with on its own, saved with its parent).
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) { super(parent.m_6095_(), parent.f_19853_); this.parent = parent; }

    public T getParent() { return parent; }
}
