/*
 * On each special-spawn event, may convert a freshly spawned mob into one of three mutant types.
 * Each mutant is tried when its own spawns_naturally option or the grouped mutant_spawning_on
 * switch is on. Each try passes the vanilla type it may replace and that mutant's
 * natural_spawn_chance. A converted mob's non-empty equipment is copied onto the mutant, and
 * mutants implementing INaturallySpawningMutant are then told the spawn reason.
 */
package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.config.MutantBlazeCommonConfig;
import com.raldalix.mutantmore.config.MutantMoreGroupedOptionsCommonConfig;
import com.raldalix.mutantmore.config.MutantShulkerCommonConfig;
import com.raldalix.mutantmore.config.MutantWitherSkeletonCommonConfig;
import com.raldalix.mutantmore.init.EntityTypeInit;
import com.raldalix.mutantmore.interfaces.INaturallySpawningMutant;

import java.util.Random;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnMutantsEvent {

	public static Random random = new Random();

	@SubscribeEvent
	public static void replaceMobs(LivingSpawnEvent.SpecialSpawn event){
		// The grouped switch overrides a per-mutant false, so with mutant_spawning_on true all
		// three checks run. The three checks are independent, but a mob matches only the one whose
		// onlyReplaceType equals its m_6095_().
		if(MutantWitherSkeletonCommonConfig.spawns_naturally.get() || MutantMoreGroupedOptionsCommonConfig.mutant_spawning_on.get()){
			maybeReplaceMobWithMutant(event.getEntity(), EntityType.f_20497_, EntityTypeInit.MUTANT_WITHER_SKELETON.get(), event.getSpawnReason(), MutantWitherSkeletonCommonConfig.natural_spawn_chance.get());
		}
		if(MutantShulkerCommonConfig.spawns_naturally.get() || MutantMoreGroupedOptionsCommonConfig.mutant_spawning_on.get()){
			maybeReplaceMobWithMutant(event.getEntity(), EntityType.f_20521_, EntityTypeInit.MUTANT_SHULKER.get(), event.getSpawnReason(), MutantShulkerCommonConfig.natural_spawn_chance.get());
		}
		if(MutantBlazeCommonConfig.spawns_naturally.get() || MutantMoreGroupedOptionsCommonConfig.mutant_spawning_on.get()){
			maybeReplaceMobWithMutant(event.getEntity(), EntityType.f_20551_, EntityTypeInit.MUTANT_BLAZE.get(), event.getSpawnReason(), MutantBlazeCommonConfig.natural_spawn_chance.get());
		}
	}

	public static void maybeReplaceMobWithMutant(Mob mobToReplace, EntityType<?> onlyReplaceType, EntityType<?> mutantType, MobSpawnType spawnReason, int chanceToReplace){
		// A chanceToReplace of 0 or less turns replacement off before m_188503_ is called.
		// Otherwise m_188503_(chanceToReplace) must return exactly 0, so for a chance of 20 only
		// that one result converts. The mob must also match onlyReplaceType, and the f_46443_ flag
		// of its f_19853_ must be false.
		if(chanceToReplace > 0 && mobToReplace.m_6095_() == onlyReplaceType && mobToReplace.m_217043_().m_188503_(chanceToReplace) == 0 && !mobToReplace.f_19853_.f_46443_){
			System.out.print("\r\ntrying to convert "+ mobToReplace.m_7755_() + "to mutant");
			// The mutant comes from m_21406_ with false, and ForgeEventFactory.onLivingConvert
			// then reports the original and the mutant to listeners.
			Mob spawnedMutant = mobToReplace.m_21406_((EntityType<? extends Mob>) mutantType, false);
			ForgeEventFactory.onLivingConvert(mobToReplace, spawnedMutant);
			// Each equipment slot with a non-empty stack gets its own copy (m_41777_) on the
			// mutant, so the two mobs never share a stack. m_21409_ is then called with 0f for
			// that slot.
			for(EquipmentSlot equipmentslot : EquipmentSlot.values()) {
				ItemStack itemstack = mobToReplace.m_6844_(equipmentslot);
				if (!itemstack.m_41619_()) {
					spawnedMutant.m_8061_(equipmentslot, itemstack.m_41777_());
					spawnedMutant.m_21409_(equipmentslot, 0f);
				}
			}
			// Mutants that do not implement INaturallySpawningMutant are converted without hearing
			// the spawn reason.
			if(spawnedMutant instanceof INaturallySpawningMutant){
				((INaturallySpawningMutant) spawnedMutant).onMutantSpawned(spawnReason);
			}
		}
	}
}
