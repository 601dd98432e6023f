package com.raldalix.mutantmore.events;

import com.raldalix.mutantmore.entities.MutantWitherSkeleton;
import com.raldalix.mutantmore.init.TagInit;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.NearestVisibleLivingEntities;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mutantmore")
public class AddPiglinNemesisEvent {

    /**
     * Every five ticks of f_19797_, writes the MutantWitherSkeleton picked from the piglin's
     * visible-entity memory into the f_26333_ memory. With none in sight the memory is left as the
     * piglin's own sensor set it.
     */
    @SubscribeEvent
    public static void addPiglinNemesis(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof LivingEntity && event.getEntity().m_6095_().m_204039_(TagInit.EntityTypes.PIGLINS_THAT_ATTACK_MUTANT_WITHER_SKELETON)) {
            LivingEntity piglin = event.getEntity();
            if(piglin.f_19797_ % 5 == 0){
                Brain<?> brain = piglin.m_6274_();

                // If the memory is absent, m_186106_() stands in for it, so the search below
                // simply finds nothing.
                NearestVisibleLivingEntities visibleEntities = brain.m_21952_(MemoryModuleType.f_148205_).orElse(NearestVisibleLivingEntities.m_186106_());
                Optional<Mob> mutantWitherSkeleton = visibleEntities.m_186116_((target) -> target instanceof MutantWitherSkeleton).map(Mob.class::cast);

                if (mutantWitherSkeleton.isPresent()) brain.m_21886_(MemoryModuleType.f_26333_,mutantWitherSkeleton);
            }
        }
    }
}
