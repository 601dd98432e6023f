package com.raldalix.mutantmore.init;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;

public class DamageSourceInit
{
	static Random rand = new Random();

	/**
	 * source is the direct cause and indirectEntity the indirect one; "fallingMob" is the message id.
	 */
	public static DamageSource fallingMob(LivingEntity source, Entity indirectEntity)
	{
		return (new IndirectEntityDamageSource("fallingMob", source, indirectEntity)).func_76349_b();
	}
}
