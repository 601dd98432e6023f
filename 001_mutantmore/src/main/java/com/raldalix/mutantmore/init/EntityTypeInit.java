/*
 * Registers every entity type in the mod with Forge through one deferred register under the
 * "mutantmore" namespace: hostile mobs, a pet, a shulker trap and turret, and the shots, bombs and
 * effects they use. Each field's lambda builds its EntityType only when Forge fires the entity
 * registry event, and that happens only once ENTITY_TYPES is registered on the mod event bus.
 * ItemInit's spawn eggs take the mob handles directly, so renaming or removing a field here breaks
 * those eggs.
 */
package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.entities.CustomShulkerBullet;
import com.raldalix.mutantmore.entities.FireSlash;
import com.raldalix.mutantmore.entities.MutantBlaze;
import com.raldalix.mutantmore.entities.MutantBlazeFireball;
import com.raldalix.mutantmore.entities.MutantBlazeRodProjectile;
import com.raldalix.mutantmore.entities.MutantBlazeShields;
import com.raldalix.mutantmore.entities.MutantShulker;
import com.raldalix.mutantmore.entities.MutantShulkerBullet;
import com.raldalix.mutantmore.entities.MutantShulkerTrap;
import com.raldalix.mutantmore.entities.MutantShulkerTurret;
import com.raldalix.mutantmore.entities.MutantWitherSkeleton;
import com.raldalix.mutantmore.entities.MutantWitherSkeletonBodyPart;
import com.raldalix.mutantmore.entities.MutationEffect;
import com.raldalix.mutantmore.entities.Rodling;
import com.raldalix.mutantmore.entities.RodlingFireball;
import com.raldalix.mutantmore.entities.TestClimber;
import com.raldalix.mutantmore.entities.ThrownMutationPotion;
import com.raldalix.mutantmore.entities.WitherBomb;
import com.raldalix.mutantmore.patron_pet.entity.ConcoctionW;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The class holds only static handles. Loading it runs every register call in declaration order,
 * so it must be loaded before the registry event fires. Touching ENTITY_TYPES is enough to load
 * it.
 */
public class EntityTypeInit
{
	/**
	 * Each register call returns a handle; call get() on it only after the entity registry event
	 * has run.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mutantmore");
	
	/**
	 * The id string passed last repeats the registry name, here "mutantmore:mutant_wither_skeleton";
	 * rename both together. This builder calls m_20719_() (immune to fire); decide on that call
	 * deliberately when copying an entry.
	 */
	public static final RegistryObject<EntityType<MutantWitherSkeleton>> MUTANT_WITHER_SKELETON = ENTITY_TYPES.register("mutant_wither_skeleton", () -> EntityType.Builder.m_20704_(MutantWitherSkeleton::new, MobCategory.MONSTER).m_20699_(1.2F, 3.6F).m_20719_().m_20712_(new ResourceLocation("mutantmore", "mutant_wither_skeleton").toString()));
	/**
	 * Like the skeleton, the blaze calls m_20719_. Its id string must stay in step with
	 * "mutant_blaze".
	 */
	public static final RegistryObject<EntityType<MutantBlaze>> MUTANT_BLAZE = ENTITY_TYPES.register("mutant_blaze", () -> EntityType.Builder.m_20704_(MutantBlaze::new, MobCategory.MONSTER).m_20699_(1.7F, 3F).m_20719_().m_20712_(new ResourceLocation("mutantmore", "mutant_blaze").toString()));
	/**
	 * At 0.4F and 0.8F, the rodling takes the smallest floats of the MONSTER entries. It still
	 * keeps m_20719_ like the larger blaze it shares a spawn-egg colour with.
	 */
	public static final RegistryObject<EntityType<Rodling>> RODLING = ENTITY_TYPES.register("rodling", () -> EntityType.Builder.m_20704_(Rodling::new, MobCategory.MONSTER).m_20699_(0.4F, 0.8F).m_20719_().m_20712_(new ResourceLocation("mutantmore", "rodling").toString()));
	/**
	 * Both floats are 1.7F here, while the skeleton and blaze pass a larger second value. Keep the
	 * id string matching "mutant_shulker" if either name changes.
	 */
	public static final RegistryObject<EntityType<MutantShulker>> MUTANT_SHULKER = ENTITY_TYPES.register("mutant_shulker", () -> EntityType.Builder.m_20704_(MutantShulker::new, MobCategory.MONSTER).m_20699_(1.7F, 1.7F).m_20719_().m_20712_(new ResourceLocation("mutantmore", "mutant_shulker").toString()));
	/**
	 * Of the MONSTER entries, only this one omits m_20719_. Adding the call to the chain would
	 * change that.
	 */
	public static final RegistryObject<EntityType<TestClimber>> TEST_CLIMBER = ENTITY_TYPES.register("test_climber", () -> EntityType.Builder.m_20704_(TestClimber::new, MobCategory.MONSTER).m_20699_(0.9F, 0.9F).m_20712_(new ResourceLocation("mutantmore", "test_climber").toString()));
	/**
	 * The pet, the trap and the turret are not hostile spawns, so they stay out of MONSTER.
	 */
	public static final RegistryObject<EntityType<ConcoctionW>> CONCOCTION_W = ENTITY_TYPES.register("concoction_w", () -> EntityType.Builder.m_20704_(ConcoctionW::new, MobCategory.CREATURE).m_20699_(0.6F, 0.6F).m_20712_(new ResourceLocation("mutantmore", "concoction_w").toString()));
	/**
	 * The trap omits m_20719_, and the turret below omits it too. Both are MISC and are built
	 * without a type witness, because the constructor reference alone fixes T here.
	 */
	public static final RegistryObject<EntityType<MutantShulkerTrap>> MUTANT_SHULKER_TRAP = ENTITY_TYPES.register("mutant_shulker_trap", () -> EntityType.Builder.m_20704_(MutantShulkerTrap::new, MobCategory.MISC).m_20699_(1F, 0.5F).m_20712_(new ResourceLocation("mutantmore", "mutant_shulker_trap").toString()));
	/**
	 * The turret's second float is twice the trap's, 2F against 0.5F, while both share 1F as the
	 * first.
	 */
	public static final RegistryObject<EntityType<MutantShulkerTurret>> MUTANT_SHULKER_TURRET = ENTITY_TYPES.register("mutant_shulker_turret", () -> EntityType.Builder.m_20704_(MutantShulkerTurret::new, MobCategory.MISC).m_20699_(1F, 2F).m_20712_(new ResourceLocation("mutantmore", "mutant_shulker_turret").toString()));
	
	/**
	 * The type witness fixes T at the head of the chain, because Java does not infer it back
	 * through the chained calls. MISC keeps these out of the MONSTER category used for hostile
	 * spawning.
	 */
	public static final RegistryObject<EntityType<MutantBlazeRodProjectile>> MUTANT_BLAZE_ROD_PROJECTILE = ENTITY_TYPES.register("mutant_blaze_rod_projectile", () -> EntityType.Builder.<MutantBlazeRodProjectile>m_20704_(MutantBlazeRodProjectile::new, MobCategory.MISC).m_20699_(0.7F, 0.7F).m_20719_().m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "mutant_blaze_rod_projectile").toString()));
	/**
	 * This entry matches the rod projectile above in its floats (0.7F, 0.7F), in m_20719_ and in
	 * m_20702_(4). A change to one is not picked up by the other.
	 */
	public static final RegistryObject<EntityType<MutantWitherSkeletonBodyPart>> MUTANT_WITHER_SKELETON_BODY_PART = ENTITY_TYPES.register("mutant_wither_skeleton_body_part", () -> EntityType.Builder.<MutantWitherSkeletonBodyPart>m_20704_(MutantWitherSkeletonBodyPart::new, MobCategory.MISC).m_20699_(0.7F, 0.7F).m_20719_().m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "mutant_wither_skeleton_body_part").toString()));
	/**
	 * The shields also call m_20719_, unlike the fireballs, the bomb and the potion further down.
	 */
	public static final RegistryObject<EntityType<MutantBlazeShields>> MUTANT_BLAZE_SHIELDS = ENTITY_TYPES.register("mutant_blaze_shields", () -> EntityType.Builder.<MutantBlazeShields>m_20704_(MutantBlazeShields::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20719_().m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "mutant_blaze_shields").toString()));
	/**
	 * Of the type-witness entries, this one omits m_20719_. It passes 4 to m_20702_ like most of
	 * them.
	 */
	public static final RegistryObject<EntityType<MutationEffect>> MUTATION_EFFECT = ENTITY_TYPES.register("mutation_effect", () -> EntityType.Builder.<MutationEffect>m_20704_(MutationEffect::new, MobCategory.MISC).m_20699_(1F, 1F).m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "mutation_effect").toString()));
	/**
	 * 0.3125F is 5/16 of a block.
	 */
	public static final RegistryObject<EntityType<RodlingFireball>> RODLING_FIREBALL = ENTITY_TYPES.register("rodling_fireball", () -> EntityType.Builder.<RodlingFireball>m_20704_(RodlingFireball::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F).m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "rodling_fireball").toString()));
	/**
	 * The blaze fireball omits m_20719_, even though the blaze's rod projectile and fire slash
	 * both call it.
	 */
	public static final RegistryObject<EntityType<MutantBlazeFireball>> MUTANT_BLAZE_FIREBALL = ENTITY_TYPES.register("mutant_blaze_fireball", () -> EntityType.Builder.<MutantBlazeFireball>m_20704_(MutantBlazeFireball::new, MobCategory.MISC).m_20699_(1F, 1F).m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "mutant_blaze_fireball").toString()));
	/**
	 * Among the projectile entries, FIRE_SLASH alone passes unequal floats: 1.5F first and 0.5F
	 * second.
	 */
	public static final RegistryObject<EntityType<FireSlash>> FIRE_SLASH = ENTITY_TYPES.register("fire_slash", () -> EntityType.Builder.<FireSlash>m_20704_(FireSlash::new, MobCategory.MISC).m_20699_(1.5F, 0.5F).m_20719_().m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "fire_slash").toString()));
	/**
	 * At 0.25F, the thrown potion takes the smallest floats in the register.
	 */
	public static final RegistryObject<EntityType<ThrownMutationPotion>> THROWN_MUTATION_POTION = ENTITY_TYPES.register("thrown_mutation_potion", () -> EntityType.Builder.<ThrownMutationPotion>m_20704_(ThrownMutationPotion::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "thrown_mutation_potion").toString()));
	/**
	 * The bomb reuses the 0.5F floats of the blaze shields and the mutant shulker bullet, but
	 * without m_20719_.
	 */
	public static final RegistryObject<EntityType<WitherBomb>> WITHER_BOMB = ENTITY_TYPES.register("wither_bomb", () -> EntityType.Builder.<WitherBomb>m_20704_(WitherBomb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20712_(new ResourceLocation("mutantmore", "wither_bomb").toString()));
	/**
	 * The two shulker bullets pass 8 to m_20702_, while every other entry that calls it passes 4.
	 */
	public static final RegistryObject<EntityType<MutantShulkerBullet>> MUTANT_SHULKER_BULLET = ENTITY_TYPES.register("mutant_shulker_bullet", () -> EntityType.Builder.<MutantShulkerBullet>m_20704_(MutantShulkerBullet::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(8).m_20712_(new ResourceLocation("mutantmore", "mutant_shulker_bullet").toString()));
	/**
	 * This bullet repeats the 0.3125F floats of the rodling fireball. Its id string must stay
	 * "custom_shulker_bullet" to match the registry name.
	 */
	public static final RegistryObject<EntityType<CustomShulkerBullet>> CUSTOM_SHULKER_BULLET = ENTITY_TYPES.register("custom_shulker_bullet", () -> EntityType.Builder.<CustomShulkerBullet>m_20704_(CustomShulkerBullet::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F).m_20702_(8).m_20712_(new ResourceLocation("mutantmore", "custom_shulker_bullet").toString()));

}
