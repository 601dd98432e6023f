// Stand-in for Forge 43's IClientItemExtensions: an item's client-side rendering hooks, gathered from Item.initializeClient.
package net.minecraftforge.client.extensions.common;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
    Map<Item, IClientItemExtensions> BY_ITEM = new IdentityHashMap<>();

    static IClientItemExtensions of(Item item) {
        return BY_ITEM.computeIfAbsent(item, i -> {
            IClientItemExtensions[] found = {DEFAULT};
            i.initializeClient(e -> found[0] = e);
            return found[0];
        });
    }

    static IClientItemExtensions of(ItemStack stack) { return of(stack.m_41720_()); }

    /**
     * Returns null in this stub, while Forge's default returns the game's shared
     * block-entity-without-level item renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }

    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) { return original; }
}
