/*
 * Listens for Forge's LivingSpawnEvent.CheckSpawn and may swap a spawning wither skeleton, blaze,
 * hoglin or husk for the matching mutant type from EntityTypeInit. Each of the four blocks reads
 * its own integer chance from MutantConfig and rolls the spawning entity's random source against
 * it. On success it builds the mutant at the original's position, and only if func_226668_i_
 * accepts it on the event's world does it run func_213386_a, pass it to the server world's
 * func_242417_l and call func_70106_y on the original. The blocks share no state and are tested
 * one after another in a fixed order.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.config.MutantConfig;
import com.raldalix.mutantmore.entities.MutantBlazeEntity;
import com.raldalix.mutantmore.entities.MutantHoglinEntity;
import com.raldalix.mutantmore.entities.MutantHuskEntity;
import com.raldalix.mutantmore.entities.MutantWitherSkeletonEntity;
import com.raldalix.mutantmore.init.EntityTypeInit;

import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.HoglinEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static handler below on Forge's event bus for the mod id
 * mutantmore, so no instance of this class is needed.
 */
@Mod.EventBusSubscriber(modid = "mutantmore")
public class ReplaceEntitiesEvent {

	// Replaces a spawning vanilla mob with its mutant variant, by the configured chance
	@SubscribeEvent
	public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
		// A chance of zero or below turns this replacement off, and it also keeps nextInt from
		// getting a non-positive bound, which would throw IllegalArgumentException.
		if (MutantConfig.mutant_wither_skeleton_spawn_chance.get() > 0 && event.getEntityLiving() instanceof WitherSkeletonEntity) {

			// The negated field_72995_K test guards the ServerWorld cast that follows.
			if(!event.getEntityLiving().field_70170_p.field_72995_K) {
				// nextInt(chance) == 0 succeeds with probability 1/chance: a configured 20
				// replaces about one wither skeleton in 20, and a 1 replaces every one that
				// reaches this point.
				if (event.getEntityLiving().func_70681_au().nextInt(MutantConfig.mutant_wither_skeleton_spawn_chance.get()) == 0) {
					ServerWorld serverworld = (ServerWorld) event.getEntityLiving().field_70170_p;
					MutantWitherSkeletonEntity mutant = EntityTypeInit.MUTANT_WITHER_SKELETON.get().func_200721_a(event.getEntityLiving().field_70170_p);
					// The mutant takes the original's block position from func_233580_cy_, with
					// zero for both angles.
					mutant.func_174828_a(event.getEntityLiving().func_233580_cy_(), 0.0f, 0.0f);
					// If func_226668_i_ rejects the mutant, it is never finalized or added and the
					// original mob stays.
					if(event.getWorld().func_226668_i_(mutant)) {
						// SpawnReason.STRUCTURE is passed here and in the blaze block, while the
						// hoglin and husk blocks pass NATURAL.
						mutant.func_213386_a(serverworld, event.getEntityLiving().field_70170_p.func_175649_E(event.getEntityLiving().func_233580_cy_()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
						serverworld.func_242417_l(mutant);
						// func_70106_y runs on the original only after the mutant has gone to
						// func_242417_l, so the original is touched only when the replacement went
						// ahead.
						event.getEntityLiving().func_70106_y();
					}
				}
			}
		}

		// Same steps as the wither skeleton block, using the blaze chance and the MUTANT_BLAZE
		// type.
		if (MutantConfig.mutant_blaze_spawn_chance.get() > 0 &&  event.getEntityLiving() instanceof BlazeEntity) {

			if(!event.getEntityLiving().field_70170_p.field_72995_K) {
				if (event.getEntityLiving().func_70681_au().nextInt(MutantConfig.mutant_blaze_spawn_chance.get()) == 0) {
					ServerWorld serverworld = (ServerWorld) event.getEntityLiving().field_70170_p;
					MutantBlazeEntity mutant = EntityTypeInit.MUTANT_BLAZE.get().func_200721_a(event.getEntityLiving().field_70170_p);
					mutant.func_174828_a(event.getEntityLiving().func_233580_cy_(), 0.0f, 0.0f);
					if(event.getWorld().func_226668_i_(mutant)) {
						mutant.func_213386_a(serverworld, event.getEntityLiving().field_70170_p.func_175649_E(event.getEntityLiving().func_233580_cy_()), SpawnReason.STRUCTURE, (ILivingEntityData)null, (CompoundNBT)null);
						serverworld.func_242417_l(mutant);
						event.getEntityLiving().func_70106_y();
					}
				}
			}
		}

		// Same steps for hoglins with MUTANT_HOGLIN; apart from the type, only the spawn reason
		// passed to func_213386_a differs.
		if (MutantConfig.mutant_hoglin_spawn_chance.get() > 0 && event.getEntityLiving() instanceof HoglinEntity) {

			if(!event.getEntityLiving().field_70170_p.field_72995_K) {
				if (event.getEntityLiving().func_70681_au().nextInt(MutantConfig.mutant_hoglin_spawn_chance.get()) == 0) {
					ServerWorld serverworld = (ServerWorld) event.getEntityLiving().field_70170_p;
					MutantHoglinEntity mutant = EntityTypeInit.MUTANT_HOGLIN.get().func_200721_a(event.getEntityLiving().field_70170_p);
					mutant.func_174828_a(event.getEntityLiving().func_233580_cy_(), 0.0f, 0.0f);

					if(event.getWorld().func_226668_i_(mutant)) {
						mutant.func_213386_a(serverworld, event.getEntityLiving().field_70170_p.func_175649_E(event.getEntityLiving().func_233580_cy_()), SpawnReason.NATURAL, (ILivingEntityData)null, (CompoundNBT)null);
						serverworld.func_242417_l(mutant);
						event.getEntityLiving().func_70106_y();
					}
				}
			}
		}
		// Husk replacement comes last; no block returns early, so each of the four class tests
		// runs for every event.
		if (MutantConfig.mutant_husk_spawn_chance.get() > 0 && event.getEntityLiving() instanceof HuskEntity) {

			if(!event.getEntityLiving().field_70170_p.field_72995_K) {
				if (event.getEntityLiving().func_70681_au().nextInt(MutantConfig.mutant_husk_spawn_chance.get()) == 0) {
					ServerWorld serverworld = (ServerWorld) event.getEntityLiving().field_70170_p;
					MutantHuskEntity mutant = EntityTypeInit.MUTANT_HUSK.get().func_200721_a(event.getEntityLiving().field_70170_p);
					mutant.func_174828_a(event.getEntityLiving().func_233580_cy_(), 0.0f, 0.0f);

					if(event.getWorld().func_226668_i_(mutant)) {
						mutant.func_213386_a(serverworld, event.getEntityLiving().field_70170_p.func_175649_E(event.getEntityLiving().func_233580_cy_()), SpawnReason.NATURAL, (ILivingEntityData)null, (CompoundNBT)null);
						serverworld.func_242417_l(mutant);
						event.getEntityLiving().func_70106_y();
					}
				}
			}
		}
	}
}
