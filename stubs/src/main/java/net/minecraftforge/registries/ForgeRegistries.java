// Stand-in for Forge's ForgeRegistries: the game's registries, in the order their register events fire.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * This stub declares nine registries, whereas Forge's class holds many more, such as FLUIDS and
 * ENCHANTMENTS.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(Registry.f_122898_, "tags/sound_event");
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(Registry.f_122900_, "tags/mob_effect");
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Registry.f_122901_, "tags/blocks");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(Registry.f_122903_, "tags/entity_types");
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Registry.f_122904_, "tags/items");
	public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(Registry.f_122905_, "tags/potion");
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(Registry.f_122906_, "tags/particle_type");
	public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(ResourceKey.m_135788_(new ResourceLocation("attribute")), "tags/attribute");
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(Registry.f_122907_, "tags/block_entity_type");
}
