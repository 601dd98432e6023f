/*
 * Drinkable filled jug whose use is handed to DrinkHelper, while func_77654_b applies the drink.
 * It cures potion effects tied to the stack when field_72995_K is false. For a server player it
 * also grants the "drank" criterion of the an_unlikely_refreshment advancement, calls
 * func_195061_cb, adds three effects and records the stat. Players without the
 * field_71075_bZ.field_75098_d flag lose one jug.
 */
package com.raldalix.mutantmore.items;

import com.raldalix.mutantmore.init.ItemInit;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DrinkHelper;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class FilledCactusJugItem extends Item {
    public FilledCactusJugItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World level, LivingEntity entity) {
        if (!level.field_72995_K) {
            entity.curePotionEffects(stack);
        }

        if (entity instanceof ServerPlayerEntity) {

            ServerPlayerEntity serverplayerentity = (ServerPlayerEntity)entity;

            // The advancement is looked up through ServerLifecycleHooks' current server. An
            // unknown id gives null, and in that case the grant is skipped.
            Advancement adv = ServerLifecycleHooks.getCurrentServer().func_191949_aK().func_192778_a(new ResourceLocation("mutantmore:mutantmore/an_unlikely_refreshment"));
            if (adv != null) {
                System.out.print(adv);
                serverplayerentity.func_192039_O().func_192750_a(adv, "drank");
            }

            serverplayerentity.func_195061_cb();
            // The durations are 10, 100 and 140 ticks, each at amplifier 0.
            serverplayerentity.func_195064_c(new EffectInstance(Effects.field_76443_y, 10, 0));
            serverplayerentity.func_195064_c(new EffectInstance(Effects.field_76444_x, 100, 0));
            serverplayerentity.func_195064_c(new EffectInstance(Effects.field_76428_l, 140, 0));

            serverplayerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));

        }

        if (entity instanceof PlayerEntity && !((PlayerEntity)entity).field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }

        // If shrinking left the stack empty, a fresh EMPTY_CACTUS_JUG is returned. Otherwise the
        // reduced stack is returned, so drinking from a stack of several jugs gives no empty jug.
        return stack.func_190926_b() ? new ItemStack(ItemInit.EMPTY_CACTUS_JUG.get()) : stack;
    }

    public int func_77626_a(ItemStack stack) {
        return 40;
    }

    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.DRINK;
    }

    public ActionResult<ItemStack> func_77659_a(World level, PlayerEntity player, Hand hand) {
        return DrinkHelper.func_234707_a_(level, player, hand);
    }
}
