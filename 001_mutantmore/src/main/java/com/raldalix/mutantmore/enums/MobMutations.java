/*
 * Links a vanilla mob type to the mutant type it becomes, with an optional predicate the mob must
 * pass, and looks entries up from either side. Each side is held as a plain EntityType or as a
 * Lazy wrapping a RegistryObject, depending on which constructor overload the constant's arguments
 * select. The EntityTypeInit .get() calls in the constants run when this enum is first
 * initialized, so whatever they depend on must be ready before any code touches MobMutations.
 */
package com.raldalix.mutantmore.enums;

import com.raldalix.mutantmore.init.EntityTypeInit;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.RegistryObject;

public enum MobMutations {
	NONE(0,"none",(EntityType<?>)null,(EntityType<?>) null,null),
	MUTANT_WITHER_SKELETON(1,"mutant_wither_skeleton", EntityType.f_20497_,EntityTypeInit.MUTANT_WITHER_SKELETON.get(),null),
	MUTANT_BLAZE(2,"mutant_blaze",EntityType.f_20551_,EntityTypeInit.MUTANT_BLAZE.get(),null),
	MUTANT_SHULKER(3,"mutant_shulker",EntityType.f_20521_,EntityTypeInit.MUTANT_SHULKER.get(),null);

	public int id;
	public String name;
	/**
	 * For each side, at most one of the Lazy and plain fields is non-null, because every
	 * constructor sets the counterpart to null. The two lookups below read only the plain fields.
	 */
	@Nullable
	public final Lazy<? extends EntityType<?>> baseLazyEntityType;
	@Nullable
	public final EntityType<?> baseEntityType;

	@Nullable
	public final Lazy<? extends EntityType<?>> createdLazyEntityType;
	@Nullable
	public final EntityType<?> createdEntityType;

	@Nullable
	public Predicate<Entity> mutationPredicate;

	/**
	 * The four overloads cover each mix of RegistryObject and plain EntityType for the base and
	 * created type. NONE casts its nulls to EntityType so the compiler can pick one overload
	 * instead of reporting an ambiguous call.
	 */
	private MobMutations(int id, String name, @Nullable RegistryObject<? extends EntityType<?>> baseLazyEntityType, @Nullable RegistryObject<? extends EntityType<?>> createdLazyEntityType, Predicate<Entity> mutationPredicate){
		this.id = id;
		this.name = name;
		//Make lazySuppliers which evaluate the RegistryObject in one go
		baseEntityType = null;
		createdEntityType = null;
		this.mutationPredicate = mutationPredicate;
		if(baseLazyEntityType != null){
			this.baseLazyEntityType = Lazy.of(baseLazyEntityType::get);
		}else{
			this.baseLazyEntityType = null;
		}
		if (createdLazyEntityType != null) {
			this.createdLazyEntityType = Lazy.of(createdLazyEntityType::get);
		}else{
			this.createdLazyEntityType = null;
		}
	}
	private MobMutations(int id, String name, @Nullable EntityType<?> baseEntityType, @Nullable RegistryObject<? extends EntityType<?>> createdLazyEntityType, Predicate<Entity> mutationPredicate){
		this.id = id;
		this.name = name;
		baseLazyEntityType = null;
		createdEntityType = null;
		this.mutationPredicate = mutationPredicate;
		this.baseEntityType = baseEntityType;
		if (createdLazyEntityType != null) {
			this.createdLazyEntityType = Lazy.of(createdLazyEntityType::get);
		}else{
			this.createdLazyEntityType = null;
		}
	}
	private MobMutations(int id, String name, @Nullable EntityType<?> baseEntityType, @Nullable EntityType<?> createdEntityType, Predicate<Entity> mutationPredicate){
		this.id = id;
		this.name = name;
		baseLazyEntityType = null;
		createdLazyEntityType = null;
		this.mutationPredicate = mutationPredicate;
		this.baseEntityType = baseEntityType;
		this.createdEntityType = createdEntityType;
	}
	private MobMutations(int id, String name, @Nullable RegistryObject<? extends EntityType<?>> baseLazyEntityType, @Nullable EntityType<?> createdEntityType, Predicate<Entity> mutationPredicate){
		this.id = id;
		this.name = name;
		baseEntityType = null;
		createdLazyEntityType = null;
		this.mutationPredicate = mutationPredicate;
		if(baseLazyEntityType != null){
			this.baseLazyEntityType = Lazy.of(baseLazyEntityType::get);
		}else{
			this.baseLazyEntityType = null;
		}
		this.createdEntityType = createdEntityType;
	}

	/**
	 * Scans in declaration order and returns the first entry whose baseEntityType is the same
	 * reference as mob.m_6095_() and whose predicate is null or accepts the mob. Since every
	 * predicate is null, a mob whose m_6095_() is EntityType.f_20551_ yields MUTANT_BLAZE, and no
	 * match yields NONE.
	 */
	public static MobMutations byBaseMob(Mob mob){
		for(MobMutations mobMutationEnum : MobMutations.values()){
			if(mob.m_6095_() == mobMutationEnum.baseEntityType && ((mobMutationEnum.mutationPredicate != null && mobMutationEnum.mutationPredicate.test(mob)) || (mobMutationEnum.mutationPredicate == null))){
				return mobMutationEnum;
			}
		}
		return MobMutations.NONE;
	}

	/**
	 * Also an identity comparison. NONE comes first and has a null createdEntityType, so a null
	 * type returns NONE.
	 */
	public static MobMutations byCreatedMob(EntityType<?> type){
		for(MobMutations mobMutationEnum : MobMutations.values()){
			if(type == mobMutationEnum.createdEntityType){
				return mobMutationEnum;
			}
		}
		return MobMutations.NONE;
	}

}
