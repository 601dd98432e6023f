// Stand-in for Forge's LivingConversionEvent: Post is fired after a living entity turned into another one.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingConversionEvent extends LivingEvent {
    public LivingConversionEvent(LivingEntity entity) { super(entity); }

    public static class Post extends LivingConversionEvent {
        private final LivingEntity outcome;
        public Post(LivingEntity entity, LivingEntity outcome) { super(entity); this.outcome = outcome; }
    }
}
