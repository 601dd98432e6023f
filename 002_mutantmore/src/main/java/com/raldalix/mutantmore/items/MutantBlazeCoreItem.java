/*
 * On use, plays a sound and passes this item and 60 to the player's func_184811_cZ tracker. If
 * func_233570_aj_ is false, it also adds 1 to the player's vertical motion. It then pushes each
 * nearby living entity accepted by tornadoMobPredicate toward a randomly offset point near the
 * player, and finally records the use stat.
 */
package com.raldalix.mutantmore.items;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class MutantBlazeCoreItem extends Item {

    private final EntityPredicate tornadoMobPredicate = new EntityPredicate().func_221013_a(50.0D).func_221010_e().func_221008_a().func_221011_b();

    public MutantBlazeCoreItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_77636_d(ItemStack stack) {
        return true;
    }

    public ActionResult<ItemStack> func_77659_a(World level, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);
        // nextFloat lies in [0, 1), so the pitch runs from 0.4/1.2 ≈ 0.33 up to just under 0.4/0.8
        // = 0.5.
        level.func_184148_a((PlayerEntity) null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187606_E, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        player.func_184811_cZ().func_185145_a(this, 60);
        if (!player.func_233570_aj_()) {
            player.field_70143_R = 0.0F;
            player.field_70133_I = true;
            player.func_213317_d(player.func_213322_ci().func_72441_c(0.0D, 1, 0.0D));
        }

        for (LivingEntity livingentity : player.field_70170_p.func_217374_a(LivingEntity.class, this.tornadoMobPredicate, player, player.func_174813_aQ().func_72314_b(7.5F, 2.0F, 7.5F))) {
            if (livingentity != player) {
                livingentity.field_70133_I = true;
                // X and Z aim at the player's position shifted by -2 to +1, because nextInt(4)
                // gives 0 to 3, and the result is halved. For example, a player at x=10, an entity
                // at x=14 and a roll of 3 give (10-2+3-14)*0.5 = -1.5. The Y value is not relative
                // to the entity: it is always 0.5 or 1.0.
                Vector3d pull = new Vector3d(player.func_226277_ct_() - 2.0D + field_77697_d.nextInt(4) - livingentity.func_226277_ct_(), 1 + field_77697_d.nextInt(2), player.func_226281_cx_() - 2.0D + field_77697_d.nextInt(4) - livingentity.func_226281_cx_()).func_186678_a(0.5D);
                livingentity.func_213317_d(pull);
            }
        }

        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        return ActionResult.func_233538_a_(itemstack, level.func_201670_d());
    }
}
