/*
 * A sword whose durability, enchantment value, repair material and main-hand attribute modifiers
 * are read from BlazingScimitarCommonConfig on each call. Both m_7203_ and the hit handler m_7579_
 * first check whether the holder wears all four MUTANT_WITHER_SKELETON armour items. m_7203_ uses
 * that check to choose between two config values for m_41524_, then hands off to shootProjectile,
 * which builds and spawns a FireSlash. On hits, the full set adds a MobEffectInstance to the
 * target and, when the target's m_21223_() has dropped to zero or below, heals the attacker
 * through m_5634_ and sends particles.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.config.BlazingScimitarCommonConfig;
import com.raldalix.mutantmore.entities.FireSlash;
import com.raldalix.mutantmore.enums.CameraShakePriority;
import com.raldalix.mutantmore.events.ShakeCameraEvent;
import com.raldalix.mutantmore.init.ItemInit;
import com.raldalix.mutantmore.init.ParticleTypeInit;
import com.raldalix.mutantmore.init.SoundEventInit;
import com.raldalix.mutantmore.init.TagInit;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BlazingScimitarItem extends SwordItem
{
    public BlazingScimitarItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties)
    {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    /**
     * Comes from config rather than from the Tier given to the constructor.
     */
    @Override
    public int getMaxDamage(ItemStack stack)
    {
        return BlazingScimitarCommonConfig.durability.get();
    }

    @Override
    public int m_6473_()
    {
        return BlazingScimitarCommonConfig.enchantment_value.get();
    }

    /**
     * Any stack in the REPAIRS_BLAZING_SCIMITAR item tag qualifies; toRepair is not consulted.
     */
    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem)
    {
        return repairItem.m_204117_(TagInit.Items.REPAIRS_BLAZING_SCIMITAR);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        // Collects the item in each ARMOR-type slot; the capacity of 4 matches EquipmentSlot's
        // four armour slots.
        List<Item> armorList = new ArrayList<>(4);

        for (EquipmentSlot slot : EquipmentSlot.values())
        {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR  && player.m_6844_(slot) != null)
            {
                armorList.add(player.m_6844_(slot).m_41720_());
            }
        }

        // containsAll ignores order, so only the presence of all four pieces matters; boots,
        // leggings and chestplate with any other head item gives false.
        boolean isWearingAll = armorList.containsAll(List.of(ItemInit.MUTANT_WITHER_SKELETON_BOOTS.get(), ItemInit.MUTANT_WITHER_SKELETON_LEGGINGS.get(), ItemInit.MUTANT_WITHER_SKELETON_CHESTPLATE.get(), ItemInit.MUTANT_WITHER_SKELETON_SKULL.get()));

        ItemStack itemstack = player.m_21120_(hand);
        boolean isCreative = player.m_150110_().f_35937_;

        player.m_6674_(hand);
        // Keyed on the held stack's item; the tick value switches to
        // fully_armoured_shoot_fire_slash_speed only when isWearingAll is true.
        player.m_36335_().m_41524_(itemstack.m_41720_(), isWearingAll ? BlazingScimitarCommonConfig.fully_armoured_shoot_fire_slash_speed.get() : BlazingScimitarCommonConfig.shoot_fire_slash_speed.get());
        ShakeCameraEvent.shake(level, 15, 0.04f, player.m_20183_(), 5, CameraShakePriority.PLAYER_ACTION);
        // Rotation 0 means the slash leaves along the plain view vector, with velocity 1.6 and
        // inaccuracy 1.0.
        shootProjectile(level, player, hand, itemstack, isCreative, 1.6f, 1.0f, 0.0f);

        return super.m_7203_(level, player, hand);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        // Same armour check as m_7203_, here on the attacker, which can be any LivingEntity.
        List<Item> armorList = new ArrayList<>(4);

        for (EquipmentSlot slot : EquipmentSlot.values())
        {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR  && attacker.m_6844_(slot) != null)
            {
                armorList.add(attacker.m_6844_(slot).m_41720_());
            }
        }

        boolean isWearingAll = armorList.containsAll(List.of(ItemInit.MUTANT_WITHER_SKELETON_BOOTS.get(), ItemInit.MUTANT_WITHER_SKELETON_LEGGINGS.get(), ItemInit.MUTANT_WITHER_SKELETON_CHESTPLATE.get(), ItemInit.MUTANT_WITHER_SKELETON_SKULL.get()));

        if(isWearingAll)
        {
            if(target.m_21223_() <= 0.0f)
            {
                // The full double goes to m_5634_ as a float, while the loop below truncates it:
                // with health_leech_amount 4.7 the attacker gets 4.7f and four particles are sent,
                // and with 0.5 none are sent.
                attacker.m_5634_(BlazingScimitarCommonConfig.health_leech_amount.get().floatValue());

                // The ServerLevel cast below relies on f_46443_ being false here.
                if(!attacker.f_19853_.f_46443_)
                {
                    for(int i = 0; i < BlazingScimitarCommonConfig.health_leech_amount.get().intValue(); ++i)
                    {
                        ((ServerLevel) attacker.f_19853_).m_8767_(ParticleTypeInit.WITHERING_HEART.get(), attacker.m_20208_(1.0D), attacker.m_20187_(), attacker.m_20262_(1.0D), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                    }
                }
            }

            // Applied on every hit while the full set is worn, using the config length and level
            // as the effect's duration and amplifier.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, BlazingScimitarCommonConfig.wither_mobs_length.get(), BlazingScimitarCommonConfig.wither_mobs_level.get()));
        }

        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Does nothing when level.f_46443_ is true, so the FireSlash, the durability loss and the
     * sound all happen together or not at all.
     */
    private static void shootProjectile(Level level, LivingEntity shooter, InteractionHand hand, ItemStack stack, boolean isCreative, float velocity, float inaccuracy, float rotation)
    {
        if (!level.f_46443_)
        {
            // Starts at the shooter's x and z with y taken from m_20188_() minus about 0.15;
            // damage, fire length and griefing are copied from config before launch.
            FireSlash fireAttack = new FireSlash(level, shooter, shooter.m_20185_(), shooter.m_20188_() - 0.15000000596046448D, shooter.m_20189_(), true);
            fireAttack.damage = BlazingScimitarCommonConfig.fire_slash_damage.get().floatValue();
            fireAttack.fireLength = BlazingScimitarCommonConfig.fire_slash_set_mob_on_fire_length.get();
            fireAttack.griefing = BlazingScimitarCommonConfig.fire_slash_griefing.get();

            Vec3 upVector = shooter.m_20289_(1.0F);
            // Rotates the view direction about the shooter's up vector by rotation degrees; with
            // the 0 passed from m_7203_ the quaternion is the identity and direction equals
            // viewVector.
            Quaternion quaternion = new Quaternion(new Vector3f(upVector), rotation, true);
            Vec3 viewVector = shooter.m_20252_(1.0F);
            Vector3f direction = new Vector3f(viewVector);
            direction.m_122251_(quaternion);
            fireAttack.m_6686_(direction.m_122239_(), direction.m_122260_(), direction.m_122269_(), velocity, inaccuracy);

            // Removes shoot_fire_slash_durability_consumption points; the lambda calls m_21190_ on
            // the shooter with the hand that fired.
            stack.m_41622_(BlazingScimitarCommonConfig.shoot_fire_slash_durability_consumption.get(), shooter, entity -> entity.m_21190_(hand));

            level.m_7967_(fireAttack);

            level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), SoundEventInit.MUTANT_WITHER_SKELETON_FIRE_SLASH.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot)
    {
        // A new builder on each call keeps both modifiers in step with current config; every slot
        // except MAINHAND gets an empty map.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", BlazingScimitarCommonConfig.attack_damage.get(), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", BlazingScimitarCommonConfig.attack_speed.get(), AttributeModifier.Operation.ADDITION));

        return (slot == EquipmentSlot.MAINHAND) ? builder.build() : ImmutableMultimap.of();
    }
}
