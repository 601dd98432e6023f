package com.raldalix.mutantmore.init;

import com.raldalix.mutantmore.entities.BlazeRodEntity;
import com.raldalix.mutantmore.entities.MutantBlazeEntity;
import com.raldalix.mutantmore.entities.MutantHoglinEntity;
import com.raldalix.mutantmore.entities.MutantHuskEntity;
import com.raldalix.mutantmore.entities.MutantShulkerBoxEntity;
import com.raldalix.mutantmore.entities.MutantShulkerEntity;
import com.raldalix.mutantmore.entities.MutantWitherSkeletonEntity;
import com.raldalix.mutantmore.entities.MutantWitherSkeletonShockwaveEntity;
import com.raldalix.mutantmore.entities.RodlingEntity;
import com.raldalix.mutantmore.entities.RodlingFireballEntity;
import com.raldalix.mutantmore.entities.SeismicWaveEntity;
import com.raldalix.mutantmore.entities.ThrownBlockEntity;
import com.raldalix.mutantmore.entities.WitherBodyPartEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityTypeInit
{
	/**
	 * Each register call returns a handle; call get() on it only after the entity registry event
	 * has run.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, "mutantmore");
	
	/**
	 * The id string passed last repeats the registry name, here "mutantmore:mutant_husk"; rename
	 * both together.
	 */
	public static final RegistryObject<EntityType<MutantHuskEntity>> MUTANT_HUSK = ENTITY_TYPES.register("mutant_husk", () -> EntityType.Builder.func_220322_a(MutantHuskEntity::new, EntityClassification.MONSTER).func_220321_a((float)1.9F, (float)3.9F).func_206830_a(new ResourceLocation("mutantmore", "mutant_husk").toString()));
	/**
	 * Unlike MUTANT_HUSK and MUTANT_HOGLIN, this builder calls func_220320_c(); decide on that
	 * call deliberately when copying an entry.
	 */
	public static final RegistryObject<EntityType<MutantWitherSkeletonEntity>> MUTANT_WITHER_SKELETON = ENTITY_TYPES.register("mutant_wither_skeleton", () -> EntityType.Builder.func_220322_a(MutantWitherSkeletonEntity::new, EntityClassification.MONSTER).func_220321_a((float)1.2F, (float)3.6F).func_220320_c().func_206830_a(new ResourceLocation("mutantmore", "mutant_wither_skeleton").toString()));
	public static final RegistryObject<EntityType<MutantBlazeEntity>> MUTANT_BLAZE = ENTITY_TYPES.register("mutant_blaze", () -> EntityType.Builder.func_220322_a(MutantBlazeEntity::new, EntityClassification.MONSTER).func_220321_a((float)1.7F, (float)3F).func_220320_c().func_206830_a(new ResourceLocation("mutantmore", "mutant_blaze").toString()));
	public static final RegistryObject<EntityType<RodlingEntity>> RODLING = ENTITY_TYPES.register("rodling", () -> EntityType.Builder.func_220322_a(RodlingEntity::new, EntityClassification.MONSTER).func_220321_a((float)0.4F, (float)0.8F).func_220320_c().func_206830_a(new ResourceLocation("mutantmore", "rodling").toString()));
	public static final RegistryObject<EntityType<MutantHoglinEntity>> MUTANT_HOGLIN = ENTITY_TYPES.register("mutant_hoglin", () -> EntityType.Builder.func_220322_a(MutantHoglinEntity::new, EntityClassification.MONSTER).func_220321_a((float)2.6F, (float)3F).func_206830_a(new ResourceLocation("mutantmore", "mutant_hoglin").toString()));
	public static final RegistryObject<EntityType<MutantShulkerEntity>> MUTANT_SHULKER = ENTITY_TYPES.register("mutant_shulker", () -> EntityType.Builder.func_220322_a(MutantShulkerEntity::new, EntityClassification.MONSTER).func_220321_a((float)1.7F, (float)1.7F).func_220320_c().func_206830_a(new ResourceLocation("mutantmore", "mutant_shulker").toString()));
	/**
	 * The box is registered as a MONSTER with the same size pair as MUTANT_SHULKER.
	 */
	public static final RegistryObject<EntityType<MutantShulkerBoxEntity>> MUTANT_SHULKER_BOX = ENTITY_TYPES.register("mutant_shulker_box", () -> EntityType.Builder.func_220322_a(MutantShulkerBoxEntity::new, EntityClassification.MONSTER).func_220321_a((float)1.7F, (float)1.7F).func_220320_c().func_206830_a(new ResourceLocation("mutantmore", "mutant_shulker_box").toString()));
	
	/**
	 * The type witness fixes T at the head of the chain, because Java does not infer it back
	 * through the chained calls. MISC keeps these out of the MONSTER category used for hostile
	 * spawning.
	 */
	public static final RegistryObject<EntityType<BlazeRodEntity>> BLAZE_ROD = ENTITY_TYPES.register("blaze_rod", () -> EntityType.Builder.<BlazeRodEntity>func_220322_a(BlazeRodEntity::new, EntityClassification.MISC).setTrackingRange(4).func_220321_a((float)0.7F, (float)0.7F).func_220320_c().func_206830_a(new ResourceLocation("mutantmore", "blaze_rod").toString()));
	public static final RegistryObject<EntityType<WitherBodyPartEntity>> WITHER_BODY_PART = ENTITY_TYPES.register("wither_body_part", () -> EntityType.Builder.<WitherBodyPartEntity>func_220322_a(WitherBodyPartEntity::new, EntityClassification.MISC).setTrackingRange(4).func_220321_a((float)0.7F, (float)0.7F).func_220320_c().func_206830_a(new ResourceLocation("mutantmore", "wither_body_part").toString()));
	/**
	 * From here on the entries call func_233606_a_(4), while the two above use
	 * setTrackingRange(4). 0.3125F is 5/16 of a block.
	 */
	public static final RegistryObject<EntityType<RodlingFireballEntity>> RODLING_FIREBALL = ENTITY_TYPES.register("rodling_fireball", () -> EntityType.Builder.<RodlingFireballEntity>func_220322_a(RodlingFireballEntity::new, EntityClassification.MISC).func_220321_a((float)0.3125F, (float)0.3125F).func_233606_a_(4).func_206830_a(new ResourceLocation("mutantmore", "rodling_fireball").toString()));
	public static final RegistryObject<EntityType<SeismicWaveEntity>> SEISMIC_WAVE = ENTITY_TYPES.register("seismic_wave", () -> EntityType.Builder.<SeismicWaveEntity>func_220322_a(SeismicWaveEntity::new, EntityClassification.MISC).func_220321_a((float)1F, (float)0.2F).func_233606_a_(4).func_206830_a(new ResourceLocation("mutantmore", "seismic_wave").toString()));
	public static final RegistryObject<EntityType<ThrownBlockEntity>> THROWN_BLOCK = ENTITY_TYPES.register("thrown_block", () -> EntityType.Builder.<ThrownBlockEntity>func_220322_a(ThrownBlockEntity::new, EntityClassification.MISC).func_220321_a((float)0.9F, (float)0.9F).func_233606_a_(4).func_206830_a(new ResourceLocation("mutantmore", "thrown_block").toString()));
	public static final RegistryObject<EntityType<MutantWitherSkeletonShockwaveEntity>> MUTANT_WITHER_SKELETON_SHOCKWAVE = ENTITY_TYPES.register("mutant_wither_skeleton_shockwave", () -> EntityType.Builder.<MutantWitherSkeletonShockwaveEntity>func_220322_a(MutantWitherSkeletonShockwaveEntity::new, EntityClassification.MISC).func_220321_a((float)1.2F, (float)0.1F).func_233606_a_(4).func_206830_a(new ResourceLocation("mutantmore", "mutant_wither_skeleton_shockwave").toString()));

}
