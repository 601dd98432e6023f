// Stand-in for Forge's ForgeHooks: the entity attribute table filled by EntityAttributeCreationEvent, and the hooks the mod calls.
package net.minecraftforge.common;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ForgeHooks {
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

	/** The attribute sets the mods gave their entity types; DefaultAttributes looks here for non-vanilla types. */
	public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() { return Collections.unmodifiableMap(FORGE_ATTRIBUTES); }

	/** Posted by the loader on the mod bus after the registries are filled. */
	public static void modifyAttributes() { FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent(FORGE_ATTRIBUTES)); }

	/** Living entity hooks: true from onLivingTick/onLivingDeath/onLivingDrops means a listener cancelled. */
	public static boolean onLivingTick(LivingEntity entity) { return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity)); }
	public static boolean onLivingAttack(LivingEntity entity, DamageSource src, float amount) { return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, src, amount)); }
	public static float onLivingHurt(LivingEntity entity, DamageSource src, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(entity, src, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0.0F : event.getAmount();
	}
	public static boolean onLivingDeath(LivingEntity entity, DamageSource src) { return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, src)); }
	public static boolean onLivingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
		return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, source, drops, lootingLevel, recentlyHit));
	}
	/** No looting enchantment exists in the stand-in, so the level is always 0. */
	public static int getLootingLevel(Entity target, Entity killer, DamageSource cause) { return 0; }
}
