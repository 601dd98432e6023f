// Stand-in for Forge's EntityMobGriefingEvent: asks whether an entity may change the world; DEFAULT follows the mobGriefing game rule.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

@Event.HasResult
public class EntityMobGriefingEvent extends EntityEvent {
    public EntityMobGriefingEvent(Entity entity) { super(entity); }
}
