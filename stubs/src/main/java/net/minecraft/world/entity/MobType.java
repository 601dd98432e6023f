// Stand-in for Minecraft 1.19.2's MobType: the creature kind that some enchantments and effects look at.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType();
    public static final MobType f_21641_ = new MobType();
}
