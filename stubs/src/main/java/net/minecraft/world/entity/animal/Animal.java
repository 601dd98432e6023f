// Stand-in for Minecraft 1.19.2's Animal: an ageable creature that may be fed and bred.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /**
     * Fixed false; Minecraft's Animal accepts wheat.
     */
    public boolean m_6898_(ItemStack stack) { return false; }
    /**
     * Fixed false; Minecraft mates in-love same-class pairs.
     */
    public boolean m_7848_(Animal other) { return false; }
    @Override public InteractionResult m_6071_(Player player, InteractionHand hand) { return super.m_6071_(player, hand); }
    @Override public boolean m_6785_(double distSq) { return false; }
    @Override public int m_8100_() { return 120; }
}
