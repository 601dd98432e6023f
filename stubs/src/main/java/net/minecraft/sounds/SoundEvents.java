// Stand-in for Minecraft 1.19.2's SoundEvents: the vanilla sounds the mod plays, with their ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only ten of vanilla's sound events, so any other vanilla sound field is absent from this
 * stub.
 */
public class SoundEvents {
    public static final SoundEvent f_11675_ = register("item.armor.equip_generic");
    public static final SoundEvent f_11702_ = register("entity.blaze.burn");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11937_ = register("entity.generic.extinguish_fire");
    public static final SoundEvent f_12038_ = register("entity.hostile.death");
    public static final SoundEvent f_12411_ = register("entity.shulker_bullet.hurt");
    public static final SoundEvent f_12415_ = register("entity.shulker.hurt_closed");
    public static final SoundEvent f_12436_ = register("entity.splash_potion.break");
    public static final SoundEvent f_12437_ = register("entity.splash_potion.throw");
    public static final SoundEvent f_12444_ = register("entity.squid.death");

    private static SoundEvent register(String name) { SoundEvent e = new SoundEvent(new ResourceLocation(name)); ForgeRegistries.SOUND_EVENTS.register(e.m_11660_(), e); return e; }
}
