package com.raldalix.mutantmore.items;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Armour piece whose effects depend on its slot. Only the head slot gets the custom model.
 */
public class WitherSkeletonArmourItem extends ArmorItem {
    @OnlyIn(Dist.CLIENT)
    private BipedModel<?> mutantSkeletonArmor;

    public WitherSkeletonArmourItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(material, slot, properties);
    }

    /**
     * Runs every armour tick, so the effects are applied again each tick while worn, with duration
     * -1 and both flags false.
     */
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
        if (field_77881_a == EquipmentSlotType.HEAD) {
            player.func_195064_c(new EffectInstance(Effects.field_76422_e, -1, 0, false, false));
        }
        if (field_77881_a == EquipmentSlotType.CHEST) {
            // Amplifier is 1 while func_70051_ag() is true, otherwise 0.
            player.func_195064_c(new EffectInstance(Effects.field_76420_g, -1, player.func_70051_ag() ? 1 : 0, false, false));
        }
    }

    /**
     * Built on the first call and cached. Later calls return the same instance.
     */
    @OnlyIn(Dist.CLIENT)
    public BipedModel<?> getMutantWitherSkeletonArmour() {
        if (mutantSkeletonArmor == null) {
            mutantSkeletonArmor = new BipedModel(1.0F);
            mutantSkeletonArmor.field_78116_c = new ModelRenderer(mutantSkeletonArmor, 0, 0);
            mutantSkeletonArmor.field_78116_c.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.4F);
            ModelRenderer jaw = new ModelRenderer(mutantSkeletonArmor, 32, 0);
            jaw.func_228301_a_(-4.0F, -3.0F, -8.0F, 8.0F, 3.0F, 8.0F, 0.7F);
            jaw.func_78793_a(0.0F, -0.2F, 3.5F);
            jaw.field_78795_f = 0.29817477F;
            // Jaw and horns are children of field_78116_c, so they follow its transform.
            mutantSkeletonArmor.field_78116_c.func_78792_a(jaw);
            ModelRenderer horns = new ModelRenderer(mutantSkeletonArmor, 56, 19);
            horns.func_228301_a_(-6.5F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
            horns.func_228301_a_(4.5F, -11.0F, -8.0F, 2.0F, 11.0F, 2.0F, 0.0F);
            horns.func_78793_a(0.0F, -9.0F, 5.0F);
            horns.field_78795_f = 1.003564F;
            mutantSkeletonArmor.field_78116_c.func_78792_a(horns);
            // An empty ModelRenderer replaces field_178720_f, so that part draws no boxes.
            mutantSkeletonArmor.field_178720_f = new ModelRenderer(mutantSkeletonArmor);
        }
        return mutantSkeletonArmor;
    }

    @OnlyIn(Dist.CLIENT)
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot, A defaultModel) {
        // Other slots get null. This method never returns null, so the null check always passes.
        return (A) ((armorSlot == EquipmentSlotType.HEAD) && (getMutantWitherSkeletonArmour() != null) ? getMutantWitherSkeletonArmour() : null);
    }

}
